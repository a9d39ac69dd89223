/*
 * Shows a list of book cards in a RecyclerView and handles opening, progress display, completion
 * marking and deletion for each card. onCreateViewHolder picks a history/library layout or a plain
 * card layout from type_title, and it also sets the shared context and myPersonalData that every
 * other helper depends on. onBindViewHolder fills each card, reading reading progress through
 * myPersonalData and bookshelfViewModel. Deleting a card updates the server record and the local
 * database, removes the item from mList, saves the reduced list and redraws the whole list.
 */
package national.digital.library.ndlapp.books

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.Locale

import kotlinx.coroutines.runBlocking

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.domain.model.Book

import org.json.JSONObject

class BookAdapter(
    private val mList: MutableList<BookModel>,
    private val type_title: String? = null,
    private val title_lang_key: String? = null,
    private val itemWidth: Int? =null,
    private val bgColor: Int? =null,
    private val bookshelfViewModel: BookshelfViewModel? = null,
    private val callback: AdapterCallback? = null,
    private val homePos:Int = 0,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so every helper that dereferences it with !! must run only
     * after at least one view holder has been created.
     */
    var context: Context? = null
    /**
     * Rebuilt on each onCreateViewHolder call from the parent's context, which must be an Activity
     * or the cast throws.
     */
    lateinit var myPersonalData: MyPersonalData

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        //for progress
        myPersonalData = MyPersonalData(context as Activity)

        // Cards listed under the history or library titles get the larger layout with delete and
        // completion controls; every other title gets the compact card.
        return if (this.type_title == context!!.resources.getString(R.string.books_history) || this.type_title == context!!.resources.getString(R.string.books_library) ) {

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_book_of_history, parent, false)

            MyBookViewHolder(itemView)
        }else{
                val itemView =LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_book_activity, parent, false)
            // A fixed width, when given, overrides the inflated layout's width for each compact
            // card.
            itemWidth?.let { itemView.layoutParams.width = it }
            // return a new view holder
             ViewHolder(itemView)
        }

    }

    /**
     * A non-zero bgColor paints every card the same colour. Otherwise the index is offset by
     * homePos times five, so position 3 in a list with homePos 2 asks for colour index 13.
     */
    fun get_next_color(position: Int): Int {
        return if (this.bgColor !=null && this.bgColor != 0){
            bgColor
        }else{
            myPersonalData.getNextColor((context)!!,position + (homePos * 5))
        }

    }
    fun set_book_image(imageUrl: String?, imageView: ImageView) {
        Glide.with(context!!).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.sample_book).into(imageView)
    }
    /**
     * The listener reads mList at click time using the position captured at bind, so the list must
     * not shrink between binding and the click.
     */
    fun set_book_click(click_button: RelativeLayout, position: Int) {
        click_button.setOnClickListener {
            val intent = Intent(context, BookPreviewActivity::class.java)
            // The preview receives the book's id, the list position and titles.
            intent.putExtra("bookid",mList[position]._id)
            intent.putExtra("bookpos",position)
            intent.putExtra("type_title",type_title)
            intent.putExtra("title_lang_key",title_lang_key)
            context?.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun setBookProgress(booklink: String, progress_layout: LinearLayout,done: LinearLayout, remain: LinearLayout){
        if(bookshelfViewModel != null ){
            val progress_value = get_progress_value(myPersonalData.get_books_progress(booklink, bookshelfViewModel))
            if (progress_value > 0) {
                setProgressLine(progress_value, done, remain)
                progress_layout.visibility = View.VISIBLE
            }else{
                progress_layout.visibility = View.GONE
            }
        }else{
            progress_layout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun setMarkasCompleteButton(
        booklink: String,
        textView: TextView,
        position: Int) {
        if(bookshelfViewModel != null ){
            val progress_value = get_progress_value(myPersonalData.get_books_progress(booklink, bookshelfViewModel))
            Log.d("progress_value",progress_value.toString())
            if (progress_value > 80) {
                textView.setOnClickListener {
                    mark_as_complete_alert(position)
                 }
                textView.visibility = View.VISIBLE
            }else{
                textView.visibility = View.GONE
            }
        }else{
            textView.visibility = View.GONE
        }
    }

    fun mark_as_complete_alert(position: Int) {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!)
        builder.setTitle(R.string.mark_as_completed_alert)
        builder.setMessage(R.string.mark_as_completed_alert_message)

        // A translated label is used when langString returns text; an empty result falls back to
        // the bundled string resource.
        val positiv_btn = if (myPersonalData.langString("yes").isNotEmpty()) {myPersonalData.langString("yes")} else {context!!.resources.getString(R.string.yes)}
        val negativ_btn = if (myPersonalData.langString("no").isNotEmpty()) {myPersonalData.langString("no")} else {context!!.resources.getString(R.string.no)}

        builder.setPositiveButton(positiv_btn) { dialog, which ->
            // If the user confirms, mark the book as completed
            myPersonalData.saveRecentBook("completion_book", this.mList[position])
            val book_id= this.mList[position]?._id
            myPersonalData.mark_book_compltetion_api(context!!,book_id!!,true,position)
        }

        builder.setNegativeButton(negativ_btn) { dialog, which ->
        }
        // Show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    fun set_book_longclick(click_button: RelativeLayout, position_new: Int) {
        // Returning true consumes the long press, so no ordinary click follows it.
        click_button.setOnLongClickListener {
            deleteBookalert(position_new)
            return@setOnLongClickListener true
        }
    }

    /**
     * Titles and message come only from langString, with no resource fallback; only the button
     * labels fall back to resources.
     */
    fun deleteBookalert(position_new: Int) {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!)
        builder.setTitle(myPersonalData.langString("confirm_remove_book_title"))
        builder.setMessage(myPersonalData.langString("confirm_remove_book_text"))

        val positiv_btn = if (myPersonalData.langString("yes").isNotEmpty()) {myPersonalData.langString("yes")} else {context!!.resources.getString(R.string.yes)}
        val negativ_btn = if (myPersonalData.langString("no").isNotEmpty()) {myPersonalData.langString("no")} else {context!!.resources.getString(R.string.no)}

        builder.setPositiveButton(positiv_btn) { dialog, which ->
            // If the user confirms, delete the book
            deleteBook(position_new)
        }

        builder.setNegativeButton(negativ_btn) { dialog, which ->
        }
        // Show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // book_link and is_completed are dereferenced with !! below, so a book missing either
        // throws during binding.
        val bookModel = mList[position]

        if(holder is MyBookViewHolder){
            holder.bookname.text = bookModel?.book_title
            holder.authorname.text = bookModel?.author_name
            holder.bookbg.setCardBackgroundColor(get_next_color(position))
            set_book_image(bookModel?.book_cover_img,holder.imageView)
            set_book_click(holder.click_button,position)

            setBookProgress(bookModel?.book_link!!, holder.progress_layout, holder.done, holder.remain)
            // The position is read once at bind time and reused by both delete triggers, so a
            // stale value can point at a different item after the list changes.
            val adapterPosition = holder.bindingAdapterPosition
            set_book_longclick(holder.click_button,adapterPosition)

            holder.delete_book_imageview.setOnClickListener {
                deleteBookalert(adapterPosition)
            }

            if (bookModel != null){
                // Completed books show the completed label; other books may show the
                // mark-as-complete button, depending on their progress.
                if (bookModel?.is_completed!!){
                    holder.mark_as_complete.visibility = View.GONE
                    holder.complete_book.visibility = View.VISIBLE
                }else{
                    holder.complete_book.visibility = View.GONE
                    setMarkasCompleteButton(bookModel?.book_link!!, holder.mark_as_complete, position)
                }
            }
        }else if (holder is ViewHolder ){
            holder.bookname.text = bookModel?.book_title
            holder.authorname.text = bookModel?.author_name
            val bookLink = bookModel?.book_link
            // The circle marker is shown only for links ending in .epub, in any letter case.
            if (bookLink?.endsWith(".epub", ignoreCase = true) == true) {
                holder.circleBg.visibility = View.VISIBLE
            } else {
                holder.circleBg.visibility = View.GONE
            }
            holder.bookbg.setCardBackgroundColor(get_next_color(position))
            set_book_image(bookModel?.book_cover_img,holder.imageView)
            set_book_click(holder.click_button,position)
            setBookProgress(bookModel?.book_link!!, holder.progress_layout, holder.done, holder.remain)
            val adapterPosition = holder.bindingAdapterPosition

        }
    }

    /**
     * Any exception anywhere in this method is swallowed, so a failed delete leaves no message and
     * the list may be only partly updated.
     */
    fun deleteBook(position: Int) {
        try {
            val book_to_delete = mList[position]
            // The library entry for this id is updated through myPersonalData before any local
            // cleanup happens.
            myPersonalData.upsert_userbook(this.context!!, book_to_delete._id,0,true,0)
            try {
                val book_url =Uri.parse(book_to_delete?.book_link).toString()
                // Both lookups block the calling thread on the view model's database queries. An
                // id of zero or less means no local copy exists, so nothing is deleted from the
                // database.
                val book_id = get_bookid(book_url)
                if (book_id > 0){
                    val book = get_book(book_id)
                    bookshelfViewModel!!.deleteBook(book)
                }
            } catch (e: Exception) {}

            val recentBookModel:BookModel? = myPersonalData.getBookModel("recentBookModel")
            // The saved recent book is cleared only when its link matches the deleted book's link.
            if (recentBookModel != null && recentBookModel?.book_link == book_to_delete?.book_link){
                myPersonalData.clearpref("recentBookModel")
            }

            mList.removeAt( position)
            // The reduced list is saved before notifyDataSetChanged so that a later reload from
            // storage matches what is shown.
            save_new_list(mList)
            notifyDataSetChanged()
            callback?.onRefresh()
            Toast.makeText(this.context,"Book deleted from your library",Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    fun save_new_list(mList: MutableList<BookModel>){
        // The storage key is derived from type_title plus "_books", so type_title must be non-null
        // here or the !! throws.
        val type_title_pref = myPersonalData.convert_sentence_to_name(type_title!!)
        myPersonalData.saveBooksList(type_title_pref+"_books", mList)
    }

    fun get_book(bookId: Long): Book{
        // Throws if the database returns no book for the id, and deleteBook's catch absorbs that.
        return runBlocking {   bookshelfViewModel!!.getBookfromDatabase(bookId)!!}
    }

    fun get_bookid(bookUrl: String): Long{
        return runBlocking {   bookshelfViewModel!!.getBookidfromDatabase(bookUrl)}
    }

    /**
     * Expects JSON with locations.totalProgression as a fraction from 0 to 1, rounds it to one
     * decimal and scales it to percent: 0.46 becomes "0.5" and then 50. Any parse failure returns
     * 0.
     */
    fun get_progress_value(string:String): Float{
        try {
            val json = JSONObject(string)
            val locations = json.getJSONObject("locations")
            val total_progression = locations.getDouble("totalProgression")
            // Locale.US keeps the decimal point so the value can be parsed back
            val rounded = String.format(Locale.US, "%.1f",total_progression)
            return  (rounded.toDouble() * 100).toFloat()
        }catch (e:Throwable){}
        return 0f
    }

    fun setProgressLine(current_score: Float, done:LinearLayout, remaining:LinearLayout){
        // The two weights always add up to 100, so the two layouts share the bar's width; a score
        // of 30 gives weights 30 and 70.
        val layoutparams_done = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            current_score
        )
        val layoutparams_remain = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            100.0f - current_score
        )
        done.layoutParams = layoutparams_remain
        remaining.layoutParams = layoutparams_done
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {

        return mList.size
    }
    /**
     * Ids are positions, so they are not stable across deletions.
     */
    override fun getItemId(position: Int): Long {
        return  position.toLong()
    }
    /**
     * Every position gets its own view type, so a holder created for one position is never reused
     * for another, and onCreateViewHolder runs once per position.
     */
    override fun getItemViewType(position: Int): Int {
        return  position
    }

    /**
     * Compact card holder. circleBg is the epub marker, and done/remain are the two segments of
     * the progress bar.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val bookname: TextView = itemView.findViewById(R.id.bookname)
        val authorname: TextView = itemView.findViewById(R.id.authorname)
        val circleBg: FrameLayout = itemView.findViewById(R.id.circleBackground)
        val imageView: ImageView = itemView.findViewById(R.id.bookphoto)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)
        val bookbg: CardView = itemView.findViewById(R.id.bookbg)
        val progress_layout: LinearLayout = itemView.findViewById(R.id.line_progress)
        val done: LinearLayout = itemView.findViewById(R.id.done)
        val remain: LinearLayout = itemView.findViewById(R.id.remain)
    }

    /**
     * History/library holder, which adds the delete icon, the mark-as-complete button and the
     * completed label to the compact card's views.
     */
    class MyBookViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val bookname: TextView = itemView.findViewById(R.id.bookname)
        val authorname: TextView = itemView.findViewById(R.id.authorname)
        val imageView: ImageView = itemView.findViewById(R.id.bookphoto)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)
        val bookbg: CardView = itemView.findViewById(R.id.bookbg)
        val progress_layout: LinearLayout = itemView.findViewById(R.id.line_progress)
        val done: LinearLayout = itemView.findViewById(R.id.done)
        val remain: LinearLayout = itemView.findViewById(R.id.remain)
        val delete_book_imageview: ImageView = itemView.findViewById(R.id.delete_book)
        val mark_as_complete:TextView = itemView.findViewById(R.id.mark_as_complete)
        val complete_book:TextView = itemView.findViewById(R.id.complete_book)
    }
}
