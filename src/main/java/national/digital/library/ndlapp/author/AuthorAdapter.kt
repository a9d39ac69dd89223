/*
 * Shows a list of authors as cards in a RecyclerView, each with a name, a book count, a
 * Glide-loaded picture and a background color. onCreateViewHolder captures the parent's context
 * and builds the MyPersonalData helper, which onBindViewHolder then needs for text and colors, so
 * binding depends on creation having run first. Tapping a card opens SingleAuthorActivity with the
 * author's id, list position and titles.
 */
package national.digital.library.ndlapp.author

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import national.digital.library.MyPersonalData
import national.digital.library.R

class AuthorAdapter(private val mList: List<AuthorModel>, private val itemWidth: Int?=null,private val type_title: String?=null, private val bgColor: Int?=null) : RecyclerView.Adapter<AuthorAdapter.ViewHolder>() {
    var context:Context? = null
    lateinit var myPersonalData: MyPersonalData


    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the single_author view
        // that is used to hold list item

        context = parent.context
        // The parent's context must be an Activity or this cast throws, and the helper is rebuilt
        // for every new holder.
        myPersonalData = MyPersonalData((context as Activity))

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_author, parent, false)
        // When no width is given, the width from the single_author layout is kept.
        if (itemWidth != null) {
            view.layoutParams.width = itemWidth
        }
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val author = mList[position]
        // bookname receives the author's name and authorname receives the book count.
        holder.bookname.text = author.author_name
        // For a total_books of "12" this shows "12 " followed by the localized string for "books".
        val text = "${author.total_books} ${myPersonalData.langString("books")}"
        holder.authorname.text = text

        Glide
            .with(context!!)
            .load(author.author_img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.sample_book)
            .into(holder.imageView)


        // Get the next color from the list and set it to the cardView
        val nextColor = bgColor ?: myPersonalData.getNextColor(context!!,position)
        // A fixed bgColor applies to every card; otherwise getNextColor chooses the color from the
        // position.
        holder.bookbg.setCardBackgroundColor(nextColor)

        holder.click_button.setOnClickListener{
            val intent = Intent(this.context,SingleAuthorActivity::class.java)
            // With type_title "Authors" and author name "A", the title extra reads "Authors: A".
            intent.putExtra("title","$type_title: ${author.author_name}")
            intent.putExtra("author_id",author._id)
            intent.putExtra("main_title",type_title)
            intent.putExtra("author_pos",position)
            this.context?.startActivity(intent)

        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    // Holds the views for adding it to image and text
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bookname: TextView
        val authorname: TextView
        val imageView: ImageView
        val bookbg: CardView
        val click_button: RelativeLayout


        init {
            // Look up the item views
            bookname = itemView.findViewById(R.id.bookname)
            authorname = itemView.findViewById(R.id.authorname)
            imageView = itemView.findViewById(R.id.bookphoto)
            bookbg = itemView.findViewById(R.id.bookbg)
            click_button = itemView.findViewById(R.id.click_button)
        }
    }
}
