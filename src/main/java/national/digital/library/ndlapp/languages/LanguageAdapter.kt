/*
 * Lists languages as colored cards that show the language name and its book count, and opens
 * BooksActivity for the chosen language when the card's click area is tapped. onCreateViewHolder
 * stores the parent context and a MyPersonalData built from it. onBindViewHolder depends on both
 * for colors, the count label and the click intent, so it only works after a holder has been
 * created.
 */
package national.digital.library.ndlapp.languages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity

class LanguageAdapter(
    private val mList: List<LanguagesModel>,
    private val bgColor: Int? = null,
    private val type_title: String?=null
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    lateinit var myPersonalData: MyPersonalData
    var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // Requires the parent's context to be an Activity; otherwise the cast throws before any
        // row is inflated.
        myPersonalData = MyPersonalData(context as Activity)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_lang, parent, false)


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = mList[position]

        holder.bookname.text = language.language
        // For a book_count of 12 this reads as 12, a space, then the text langString returns for
        // the "books" key.
        holder.authorname.text =
            "${language.book_count} ${myPersonalData.langString("books")}"
        val colors: MutableList<Int> =
            arrayOf(
                ContextCompat.getColor(context!!, R.color.color1),
                ContextCompat.getColor(context!!, R.color.color2),
                ContextCompat.getColor(context!!, R.color.color3),
                ContextCompat.getColor(context!!, R.color.color4),
                ContextCompat.getColor(context!!, R.color.color5),
                ContextCompat.getColor(context!!, R.color.color6),
                ContextCompat.getColor(context!!, R.color.color7),
                ContextCompat.getColor(context!!, R.color.color8),
                ContextCompat.getColor(context!!, R.color.color9),
            ).toMutableList()
        // Nine colors cycle by position: position 10 gives 10 % 9 = 1, the second color.
        val color = colors[position % colors.size]

           holder.bookbg.setCardBackgroundColor(color)

        // The whole click_button layout, not just the text, starts BooksActivity with the same
        // three extras as the home adapter.
        holder.click_button.setOnClickListener {
            val intent = Intent(context, BooksActivity::class.java)
            intent.putExtra("title", "Language: ${language.language}")
            intent.putExtra("title_lang_key", language.language)
            intent.putExtra("language_id", language._id)
            context?.startActivity(intent)
        }


    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is a separate view type, so holders are never recycled between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bookname: TextView = itemView.findViewById(R.id.bookname)
        val authorname: TextView = itemView.findViewById(R.id.authorname)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)
        val bookbg: CardView = itemView.findViewById(R.id.bookbg)
    }

}
