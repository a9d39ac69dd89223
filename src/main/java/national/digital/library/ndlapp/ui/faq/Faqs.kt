/*
 * Shows a fixed list of ten question-and-answer pairs in a vertical RecyclerView, under a toolbar
 * whose title comes from MyPersonalData.langString. onCreate must set the layout and create
 * myPersonalData before setToolbar runs, because setToolbar reads both the toolbar view and that
 * object. It then builds faqList and hands it to SetFaqRecylcer, which attaches a FaqAdapter.
 * Tapping the toolbar's up arrow closes the screen through onOptionsItemSelected.
 */
package national.digital.library.ndlapp.ui.faq

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity

class Faqs : BaseActivity() {
    lateinit var recyclerview: RecyclerView
    /**
     * Stays null if SetFaqRecylcer gets a null list, and in that case the RecyclerView is given a
     * null adapter.
     */
    var faqAdapter: FaqAdapter? = null
    var faqList: MutableList<FaqModel>? = null
    lateinit var myPersonalData:MyPersonalData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq);
        // Must be created before setToolbar, which reads it for the title; otherwise the lateinit
        // access throws UninitializedPropertyAccessException.
        myPersonalData = MyPersonalData(this)
        recyclerview = findViewById(R.id.faqrecycler)
        setToolbar()
        // The order of the adds is the order shown on screen.
        faqList = ArrayList()
        faqList!!.add(FaqModel("How can I download an e-book?", "To download an e-book, go to the e-book store in the app, select the book you want to download, and tap the download button. The e-book will be added to your library."))
        faqList!!.add(FaqModel("Can I read e-books offline?", "Yes, once you have downloaded an e-book, you can read it offline without an internet connection."))
        faqList!!.add(FaqModel("How do I adjust the font size in an e-book?", "You can adjust the font size by tapping on the 'Aa' icon in the reading menu. This will open a settings menu where you can increase or decrease the font size."))
        faqList!!.add(FaqModel("Is there a night mode for reading?", "Yes, our app offers a night mode which you can enable by going to the settings menu while reading an e-book. This will reduce eye strain in low light conditions."))
        faqList!!.add(FaqModel("How do I bookmark a page?", "To bookmark a page, tap the bookmark icon at the top of the screen while reading. You can access all your bookmarks from the bookmarks menu."))
        faqList!!.add(FaqModel("Can I highlight text in an e-book?", "Yes, you can highlight text by selecting the text you want to highlight and tapping the highlight button. You can view all your highlights in the highlights section."))
        faqList!!.add(FaqModel("How do I search for a specific word or phrase in an e-book?", "To search for a specific word or phrase, tap the search icon in the reading menu and enter your search query. The app will highlight all occurrences of the word or phrase in the e-book."))
        faqList!!.add(FaqModel("Can I sync my e-books across multiple devices?", "Yes, if you are logged into the same account on multiple devices, your e-books and reading progress will be synced across all devices."))
        faqList!!.add(FaqModel("How do I delete an e-book from my library?", "To delete an e-book, go to your library, tap and hold the e-book you want to delete, and select the delete option from the menu that appears."))
        faqList!!.add(FaqModel("Is there a way to share my e-book with others?", "Currently, the app does not support sharing e-books with others. However, you can recommend the e-book to your friends through the share feature in the app."))
        SetFaqRecylcer(faqList)
    }
    fun setToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The up arrow's tap reaches onOptionsItemSelected with the id android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title text is looked up under the key faqs through MyPersonalData rather than read
        // from a string resource.
        var heading = myPersonalData.langString("faqs")
        supportActionBar?.setTitle(heading)
    }

    private fun SetFaqRecylcer(mFaqList: List<FaqModel>?) {
        // Vertical and not reversed, so rows appear top to bottom in the order they were added to
        // the list.
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = linearLayoutManager
        // A null list builds no adapter, and the RecyclerView then shows no rows.
        faqAdapter = mFaqList?.let { FaqAdapter(this, it) }
        recyclerview.setAdapter(faqAdapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // Finishing returns to the previous screen, and returning true marks the tap as
                // handled.
                finish()
                return true
            }
        }

        // Any other menu item falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }
}
