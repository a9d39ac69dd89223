/*
 * Fills a RecyclerView with one author header followed by that author's books. Positions are
 * shifted by one for the header: getItemViewType marks position 0 as the header, getItemCount adds
 * one for it, and onBindViewHolder subtracts one to index mList. onCreateViewHolder stores the
 * parent's context and builds MyPersonalData from it, and onBindViewHolder then uses both, so
 * binding depends on a view holder having been created first. Tapping a book starts
 * BookPreviewActivity with the book's index in mList and the type_title given to the adapter.
 */
package national.digital.library.ndlapp.author

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.books.BookPreviewActivity

/**
 * itemWidth, when not null, replaces the layout width of every book row. type_title is passed
 * unchanged to BookPreviewActivity on each tap.
 */
class SingleAuthorAdapter(private val mList: List<BookModel>,private val authorModel: AuthorModel?,
                          private val type_title: String? = null,
                          private val itemWidth: Int? = null,private val bgColor: Int? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    lateinit var myPersonalData: MyPersonalData


    companion object {
        private val VIEW_TYPE_HEADER = 0
        private val VIEW_TYPE_ITEM = 1
    }
    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // The cast only succeeds when the RecyclerView was inflated with an Activity context; any
        // other Context type makes it throw here, before any row is built.
        myPersonalData = MyPersonalData(context as Activity)

        if (viewType == VIEW_TYPE_HEADER) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.author_preview, parent, false)
            return HeaderViewHolder(v)
        }else{
            val v = LayoutInflater.from(parent.context).inflate(R.layout.single_book_of_author, parent, false)
            // Only book rows take itemWidth; the header row keeps the width from its layout.
            if (itemWidth != null){
                v.layoutParams.width = itemWidth
            }
            return ViewHolder(v)
        }
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewType = getItemViewType(pos)
        if (viewType == VIEW_TYPE_HEADER) {
            val hh = holder as HeaderViewHolder
            hh.author_name.setText(authorModel?.author_name ?: "--")
            // The count is followed by the localized word returned by langString("books"), so 12
            // books shows as "12" plus that word.
            hh.totalbooks.setText("${authorModel!!.total_books} ${myPersonalData.langString("books")}")
            hh.author_detail.setText(authorModel?.author_desc ?: "--")
            Glide.with(context!!)
                .load(authorModel?.author_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.sample_book)
                .into(hh.author_photo)
        }else{
            // the header occupies position 0
            val position =pos-1
            // The list index is one less than the adapter position: adapter position 3 binds
            // mList[2], and the last position, mList.size, binds the last book.
            val bookModel = mList[position]
            val vh = holder as ViewHolder
            vh.bookname.setText(bookModel?.book_title)
            vh.authorname.setText(bookModel?.book_desc)

            Glide.with(context!!)
                .load(bookModel?.book_cover_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.sample_book)
                .into(vh.imageView)
            // The listener keeps the list index computed during this bind, so "bookpos" is the
            // book's index in mList, not its adapter position.
            vh.click_button.setOnClickListener {

                var intent = Intent(context, BookPreviewActivity::class.java)
                intent.putExtra("bookpos", position)
                intent.putExtra("type_title", type_title)
                intent.putExtra("type", "favorite")
                context?.startActivity(intent)
            }

            // The text is only filled for ratings above zero: 4.5 shows "4.5", while 0.0 leaves it
            // empty. The bar below still receives the raw value in both cases.
            vh.book_language.setText(if(bookModel?.avg_rating!! > 0.0f){bookModel.avg_rating.toString()}else{""})
            vh.rBar.rating = bookModel.avg_rating


        }
    }

    /**
     * Holds the four views of the header row, looked up once when the holder is created.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val author_name: TextView = itemView.findViewById(R.id.author_name)
        val totalbooks: TextView = itemView.findViewById(R.id.totalbooks)
        val author_detail: TextView = itemView.findViewById(R.id.author_detail)
        val author_photo: ImageView = itemView.findViewById(R.id.author_photo)

    }
    // Return the size of the list
    override fun getItemCount() = mList.size + 1


    /**
     * The id equals the adapter position, so the header gets id 0 and the book at mList[i] gets id
     * i + 1.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong() // return position as unique ID
    }

    /**
     * Position 0 is the header; every later position is a book row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            VIEW_TYPE_HEADER
        else
            VIEW_TYPE_ITEM
    }

    /**
     * Looks up the views of a book row once, so that binding can reuse them when rows are
     * recycled.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bookname: TextView = itemView.findViewById(R.id.bookname)
        val authorname: TextView = itemView.findViewById(R.id.authorname)
        val book_language: TextView = itemView.findViewById(R.id.book_language)
        val imageView: ImageView = itemView.findViewById(R.id.bookphoto)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)
        val bgView: View = itemView.findViewById(R.id.bggray)
        val rBar: RatingBar = itemView.findViewById(R.id.rBar)

    }
}
