/*
 * Builds the home screen list, where position 0 is a header holding a search bar, a profile
 * prompt, a visitor count and a banner slider, and each later position shows one section from
 * mList with its own horizontal inner list. onCreateViewHolder stores the parent's context and
 * creates the MyPersonalData helper, and the binds and set_* helpers rely on both. Each section
 * bind picks an inner adapter from the model's type string and a background color number, and the
 * book and author helpers also save their list through MyPersonalData. Banner setup in the header
 * is guarded by isInitialized and undone in onViewRecycled, which reads the page callback back
 * from the ViewPager2 tag.
 */
package national.digital.library.ndlapp.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.coding.imagesliderwithdotindicatorviewpager2.adapters.ImageAdapter
import com.coding.imagesliderwithdotindicatorviewpager2.models.BannerDataModel

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.agegroups.AgeGroupsActivity
import national.digital.library.ndlapp.agegroups.HomeAgeGroupAdapter
import national.digital.library.ndlapp.author.AuthorAdapter
import national.digital.library.ndlapp.author.AuthorModel
import national.digital.library.ndlapp.author.AuthorsActivity
import national.digital.library.ndlapp.books.BookAdapter
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.category.CategoryActivity
import national.digital.library.ndlapp.category.CategoryModel
import national.digital.library.ndlapp.category.HomeCategoryAdapter
import national.digital.library.ndlapp.languages.HomeLanguageAdapter
import national.digital.library.ndlapp.languages.LanguagesActivity
import national.digital.library.ndlapp.languages.LanguagesModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.AgeGroupModel
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.ui.profile.EditProfileActivity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is used only to build the Retrofit client for the visitor count; mList holds the
 * sections shown from position 1 onward, and bannerList feeds the header slider.
 */
class HomeSectionAdapter(
    private val activity: Activity,
    private val mList: List<HomeDataSectionModel>,
    private val bannerList: List<BannerDataModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AUTO_SLIDE_DELAY is in milliseconds, because it is passed straight to Handler.postDelayed,
     * so banners advance every three seconds.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val AUTO_SLIDE_DELAY = 3000L
    }
    /**
     * Stays null until the first onCreateViewHolder runs, and several methods dereference it with
     * !!, so no bind or set_* helper may run before a holder has been created.
     */
    var context:Context? = null
    /**
     * Replaced by a new instance on every onCreateViewHolder call; reading it before the first one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var myPersonalData: MyPersonalData


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // The cast requires the RecyclerView to sit in an Activity's context, because
        // MyPersonalData takes an Activity.
        myPersonalData = MyPersonalData(context as Activity)
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.home_topbar, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.books_section, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val headerHolder = holder as HeaderViewHolder

                // When search bar is clicked
                headerHolder.search_bar.setOnClickListener {
                    val intent = Intent(it.context, BooksActivity::class.java)
                    intent.putExtra("title", "Search")
                    intent.putExtra("title_lang_key", "Search")
                    intent.putExtra("search_word", "All")
                    it.context?.startActivity(intent)
                }

                // Only the first saved user is read; username stays empty when there is no list,
                // no user or no name.
                val user_data_list = myPersonalData.getUserList("userdata")
                var user_data: UserModel? = null
                if (user_data_list != null) {
                    user_data = user_data_list.get(0)
                }
                var username = ""
                if (user_data != null) {
                    if (user_data.name != null) {
                        username = user_data.name
                    }
                }

                // An empty username shows the profile card and at once starts EditProfileActivity
                // and finishes the hosting Activity, so the home screen closes as soon as the
                // header binds without a saved name.
                if (username!=null && username!=""){
                    headerHolder.profile_edit_card.visibility = View.GONE
                }
                else{
                    headerHolder.profile_edit_card.visibility = View.VISIBLE
                    val intent = Intent(context, EditProfileActivity::class.java)
                    context?.startActivity(intent)
                    (context as Activity).finish()
                }

                // Unlike the missing-name case above, this opens the profile editor without
                // finishing the current screen.
                headerHolder.profile_button.setOnClickListener {
                    val intent = Intent(context, EditProfileActivity::class.java)
                    context?.startActivity(intent)
                }

                // Display Number of visitors
                    show_visitor_count(headerHolder.vistor_count_tv)

                // Prefers the translated label from MyPersonalData and falls back to the string
                // resource when it is empty; any exception is swallowed, so the layout's own text
                // stays.
                try {
                    if (myPersonalData.langString("vistors_reader_count") != ""){
                        headerHolder.vistor_count.setText(myPersonalData.langString("vistors_reader_count"))
                    }
                    else{
                        headerHolder.vistor_count.setText(this.context!!.getString(R.string.vistors_reader_count))
                    }
                }
                catch (e:Exception){

                }


                if (bannerList.isEmpty()) {
                    headerHolder.viewpager2.visibility = View.GONE
                } else {
                    // Stops a rebind of the same header from adding a second set of dots, a second
                    // page callback and a second auto-slide loop.
                    if (!headerHolder.isInitialized) {
                        headerHolder.viewpager2.visibility = View.VISIBLE
                        val customImageAdapter = ImageAdapter()
                        headerHolder.viewpager2.adapter = customImageAdapter
                        customImageAdapter.submitList(bannerList)

                        // Handle Dots
                        if (bannerList.size == 1) {
                            // With a single banner no dots are drawn, and because startAutoSlide
                            // is only called in the else branch, the slider does not move on its
                            // own.
                            headerHolder.slideDotLL.visibility = View.GONE
                        } else {
                            headerHolder.slideDotLL.visibility = View.VISIBLE
                            // One dot per banner, so three banners give three ImageViews added to
                            // slideDotLL in page order.
                            val dots = Array(bannerList.size) { ImageView(context) }
                            dots.forEach { dot ->
                                dot.setImageResource(R.drawable.non_active_dot)
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // These margins are raw pixels, so the space between dots
                                    // changes with screen density.
                                    setMargins(8, 0, 8, 0)
                                }
                                headerHolder.slideDotLL.addView(dot, params)
                            }
                            // The first dot starts active to match page 0 of the freshly attached
                            // slider adapter.
                            dots[0].setImageResource(R.drawable.active_dot)

                            val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
                                // Lights only the dot whose index equals the selected page; with
                                // three banners and page 2 selected, dots[2] turns active and
                                // dots[0] and dots[1] turn inactive.
                                override fun onPageSelected(position: Int) {
                                    dots.forEachIndexed { index, imageView ->
                                        imageView.setImageResource(
                                            if (position == index) R.drawable.active_dot else R.drawable.non_active_dot
                                        )
                                    }
                                    super.onPageSelected(position)
                                }
                            }
                            headerHolder.viewpager2.registerOnPageChangeCallback(pageChangeListener)
                            // Posts the first slide step, which then reposts itself; the callback
                            // is kept in the tag below so onViewRecycled can unregister it.
                            headerHolder.startAutoSlide()
                            // Keep the callback so it can be unregistered when the view is recycled
                            headerHolder.viewpager2.tag = pageChangeListener
                        }
                        headerHolder.isInitialized = true
                    }
                }
            }

            VIEW_TYPE_ITEM -> {
                // Removes the header's slot from the index, so position 1 reads mList[0] and
                // position 5 reads mList[4].
                val adjustedPosition = position - 1
                val model: HomeDataSectionModel? = mList[adjustedPosition]
                // Kotlin's toString on a null value yields the text "null", so these strings are
                // never null but can read "null".
                val type_title = model?.title.toString()
                val title_lang_key = model?.title_lang_key.toString()
                val total_count = model?.total_count.toString()
                val lang_title = myPersonalData.langString(title_lang_key)
                var extra_count = ""
                // The "null" check catches a missing count turned into text; a count of 25 gives "
                // (25)" and a missing count gives no suffix.
                if (total_count!=null && total_count!="" && total_count!= "null"){
                    extra_count = " ("+total_count + ")"
                }
                var title_txt = type_title + extra_count
                // A translated title replaces the model's title but keeps the count, so a
                // translation "X" with 25 items shows "X (25)".
                if (lang_title!=null && lang_title!=""){
                    title_txt = lang_title + extra_count
                }

                val viewHolder = holder as ViewHolder
                viewHolder.title.setText(title_txt)

                val cat_type = model?.type
                // The width comes from MyPersonalData's measure of the inner list and is handed on
                // to the inner adapters that take it.
                val itemwidth = myPersonalData.get_item_width(viewHolder.inner_recyclerView)

                // Set colors to each section
                val bgColorNumber = if (
                    (myPersonalData.get_current_theme()==null || myPersonalData.get_current_theme()== "")
                    || cat_type in setOf("category", "language", "agegroup")
                    || myPersonalData.get_current_theme()==context?.getString(R.string.defaulttheme)
                ) {
                    // A color from getNextColor is picked when no theme is saved, the default
                    // theme is active, or the section is a category, language or age group; for
                    // example, a book section under any other theme gets 0. The color follows
                    // adjustedPosition.
                    myPersonalData.getNextColor(this.context!!, adjustedPosition)
                } else {
                    0
                }

                when {
                    // Each branch also needs that type's data list; a section whose type matches
                    // no branch, or whose list is null, gets no inner adapter set in this bind.
                    cat_type == "book" && model!!.books_data != null -> {
                        set_books_recylerview(viewHolder.inner_recyclerView, model.books_data, bgColorNumber, itemwidth, type_title, title_lang_key, adjustedPosition)
                    }
                    // Only the category, language and age group lists get the left margin from
                    // set_margin_automatic.
                    cat_type == "category" && model!!.cat_data != null -> {
                        set_margin_automatic(viewHolder.inner_recyclerView)
                        set_category_recylerview(viewHolder.inner_recyclerView, model.cat_data, bgColorNumber, itemwidth)
                    }
                    cat_type == "language" && model!!.lang_data != null -> {
                        set_margin_automatic(viewHolder.inner_recyclerView)
                        set_language_recylerview(viewHolder.inner_recyclerView, model.lang_data, bgColorNumber, itemwidth)
                    }
                    cat_type == "agegroup" && model!!.agegroup_data != null -> {
                        set_margin_automatic(viewHolder.inner_recyclerView)
                        set_agegroup_recylerview(viewHolder.inner_recyclerView, model.agegroup_data, bgColorNumber, itemwidth)
                    }
                    cat_type == "author" && model!!.author_data != null -> {
                        set_authors_recylerview(viewHolder.inner_recyclerView, model.author_data, bgColorNumber, itemwidth, type_title)
                    }
                }

                // The click repeats the bind's type and data checks, so only a section that got an
                // inner list opens a full screen, and each screen receives the section's title and
                // language key.
                viewHolder.section_bar.setOnClickListener {
                    when {
                        cat_type == "book" && model!!.books_data != null -> {
                            val intent = Intent(context, BooksActivity::class.java)
                            intent.putExtra("title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            context?.startActivity(intent)
                        }
                        cat_type == "category" && model!!.cat_data != null -> {
                            val intent = Intent(context, CategoryActivity::class.java)
                            intent.putExtra("title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            context?.startActivity(intent)
                        }
                        cat_type == "language" && model!!.lang_data != null -> {
                            val intent = Intent(context, LanguagesActivity::class.java)
                            intent.putExtra("title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            context?.startActivity(intent)
                        }
                        cat_type == "author" && model!!.author_data != null -> {
                            val intent = Intent(context, AuthorsActivity::class.java)
                            intent.putExtra("title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            // This is the raw adapter position, counting the header, so it is one
                            // more than the mList index passed to BookAdapter as homePos.
                            intent.putExtra("author_pos", position)
                            context?.startActivity(intent)
                        }
                        cat_type == "agegroup" && model!!.agegroup_data != null -> {
                            val intent = Intent(context, AgeGroupsActivity::class.java)
                            intent.putExtra("title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            context?.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites only the left margin, taking it from the margin_16dp resource in pixels; the cast
     * requires the inner list's parent to supply margin layout params.
     */
    fun set_margin_automatic(recyclerView: RecyclerView){
        val layoutParams = (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = context!!.getResources().getDimensionPixelSize(R.dimen.margin_16dp)
        }
        recyclerView.setLayoutParams(layoutParams)
    }

    /**
     * Lays the books out horizontally and saves the list through MyPersonalData under a key made
     * from the converted section title followed by "_books".
     */
    fun set_books_recylerview(recyclerView: RecyclerView, books_data: ArrayList<BookModel>, bgColor:Int, itemWidth:Int, type_title:String, title_lang_key:String, homePos:Int){
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = BookAdapter(books_data, type_title, title_lang_key, itemWidth, bgColor, homePos = homePos)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        myPersonalData.saveBooksList(myPersonalData.convert_sentence_to_name(type_title)+"_books", books_data)
    }

    /**
     * Fetches the count asynchronously with Retrofit, whose Android callbacks run on the main
     * thread so the TextView can be set directly. A null body shows "---", a non-successful
     * response leaves the text as it was, and a failure is only logged.
     */
    fun show_visitor_count(textView: TextView){
        try {
            // A missing user id becomes the text "null" through toString and is sent as it is.
            val active_user_id = myPersonalData.readSharedPref("user_id")
            val call = RetrofitClient.create(activity).getVisitorCount(active_user_id.toString())
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // string() reads the whole response body once; a second call would find it
                        // already consumed.
                        val res = response.body()?.string()
                        if (res == null){
                            textView.text = "---"
                        }
                        else{
                            textView.text = res
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    myPersonalData.show_log("Error - "+t.message)
                }
            })
        }
        catch (e:Exception){
            //pass
        }
    }

    /**
     * Uses the system's display metrics rather than the activity's, and toInt truncates, so 16dp
     * at density 2.0 gives 32 and at density 1.5 gives 24.
     */
    fun dpToPixels(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Horizontal category list whose adapter gets only the data and background color.
     */
    fun set_category_recylerview(recyclerView: RecyclerView, cat_data: ArrayList<CategoryModel>, bgColor:Int, itemWidth:Int){
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)



        val adapter = HomeCategoryAdapter(cat_data, bgColor)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
    }

    /**
     * Horizontal language list whose adapter gets only the data and background color.
     */
    fun set_language_recylerview(recyclerView: RecyclerView, language_data: ArrayList<LanguagesModel>, bgColor:Int, itemWidth:Int){
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = HomeLanguageAdapter(language_data, bgColor)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
    }

    /**
     * Horizontal age group list whose adapter gets only the data and background color.
     */
    fun set_agegroup_recylerview(recyclerView: RecyclerView, agegroup_data: ArrayList<AgeGroupModel>, bgColor:Int, itemWidth:Int){
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = HomeAgeGroupAdapter(agegroup_data, bgColor)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
    }

    /**
     * Besides the item width and title, the authors are saved under "authors" followed by the
     * converted title, a prefix where the book key uses a suffix.
     */
    fun set_authors_recylerview(recyclerView: RecyclerView, list_data: ArrayList<AuthorModel>, bgColor:Int, itemWidth:Int, type_title:String){
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = AuthorAdapter(list_data, itemWidth, type_title, bgColor)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        myPersonalData.saveAuthorsList("authors"+myPersonalData.convert_sentence_to_name(type_title), list_data)
    }

    /**
     * One more than the number of sections, so 5 sections give 6 rows with the header at 0.
     */
    override fun getItemCount(): Int = mList.size + 1 // Add 1 for the header view

    /**
     * The id is the position itself, so the header always has id 0 and each section's id shifts if
     * the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only position 0 is the header, and each other position is a section.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * Holds the views of the books_section layout that each section bind fills and wires.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val section_bar: RelativeLayout = itemView.findViewById(R.id.section_bar)
        val title: TextView = itemView.findViewById(R.id.title)
        val view_more: TextView = itemView.findViewById(R.id.view_more)
        val inner_recyclerView: RecyclerView = itemView.findViewById(R.id.inner_recyclerView)

    }

    /**
     * Owns the banner auto-slide state: a main-thread Handler and one Runnable built once in init
     * and reused by start and stop.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val search_bar: EditText = itemView.findViewById(R.id.search_bar)
        val profile_button: Button = itemView.findViewById(R.id.profile_button)
        val profile_edit_card: CardView = itemView.findViewById(R.id.profile_edit_card)
        val vistor_count_tv: TextView = itemView.findViewById(R.id.vistor_count_tv)
        val vistor_count: TextView = itemView.findViewById(R.id.vistor_count)
        val viewpager2: ViewPager2 = itemView.findViewById(R.id.viewpager2)
        val slideDotLL: LinearLayout = itemView.findViewById(R.id.slideDotLL)

        /**
         * Bound to the main looper, so the slide Runnable changes the ViewPager2 on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var runnable: Runnable? = null

        /**
         * Guards the banner setup so the slider adapter, dots and page callback are built only once
         * per header holder, even if the header is bound again; recycling clears it.
         */
        var isInitialized = false

        init {
            setupAutoSlide()
        }

        /**
         * The Runnable moves one page ahead with animation and reposts itself, wrapping at the
         * end; with three pages, page 2 goes to (2 + 1) % 3 = 0. It stops reposting once the
         * slider has no adapter.
         */
        private fun setupAutoSlide() {
            runnable = object : Runnable {
                override fun run() {
                    val adapter = viewpager2.adapter
                    if (adapter != null) {
                        val currentItem = viewpager2.currentItem
                        val nextItem = (currentItem + 1) % adapter.itemCount
                        viewpager2.setCurrentItem(nextItem, true)
                        handler.postDelayed(this, AUTO_SLIDE_DELAY)
                    }
                }
            }
        }

        /**
         * Each call starts another repost chain, so it should run once per setup, which the
         * isInitialized guard ensures during binding.
         */
        fun startAutoSlide() {
            handler.postDelayed(runnable!!, AUTO_SLIDE_DELAY)
        }

        /**
         * Removes any pending post of the shared Runnable, which ends the self-reposting chain.
         */
        fun stopAutoSlide() {
            handler.removeCallbacks(runnable!!)
        }
    }

    // Clean up when the view is recycled
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The page-change callback, dots and auto-slide are removed here; the next bind sets them
        // up again.
        if (holder is HeaderViewHolder) {
            (holder.viewpager2.tag as? ViewPager2.OnPageChangeCallback)?.let {
                // The tag holds a callback only when the banner was set up with more than one
                // image; in other cases the safe cast gives null and nothing is unregistered.
                holder.viewpager2.unregisterOnPageChangeCallback(it)
            }
            holder.slideDotLL.removeAllViews()
            holder.stopAutoSlide()
            // Clearing the flag lets the next header bind rebuild the slider adapter, dots,
            // callback and auto-slide from scratch.
            holder.isInitialized = false
        }
    }
}
