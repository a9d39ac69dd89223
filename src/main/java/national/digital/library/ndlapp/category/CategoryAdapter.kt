/*
 * Binds each category to a row that shows its name, its book count and its image, and opens
 * BooksActivity when a row is tapped. Rows read straight from the list the adapter was given, so
 * CategoryActivity can append to that same list and then announce the new range.
 * onCreateViewHolder sets context and myPersonalData, which onBindViewHolder then relies on.
 */
package national.digital.library.ndlapp.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity

class CategoryAdapter(private val mList: List<CategoryModel>, private val bgColor: Int? = null,private val type_title:String? = null) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    var context: Context? = null
    lateinit var myPersonalData: MyPersonalData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the single_cat view that is used to hold list item
        context=parent.getContext();
         // The parent's context must be an Activity, or this cast throws.
         myPersonalData = MyPersonalData(context as Activity)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_cat, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // sets the text to the textview from our itemHolder class
        val category = mList[position]

        holder.bookname.text = category.category_name
        // The count is followed by the translated word for books.
        holder.authorname.text = category.total_books.toString()+" "+myPersonalData.langString("books")

        // Glide caches the image on disk and shows the placeholder until the image loads.
        Glide.with(context!!).
        load(category.category_img_url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.genre_dummy)
            .into(holder.imageView)


        // Uses the same extra keys that CategoryActivity reads: the title gets a "Category: "
        // prefix, the language key is the bare name, and book_cat carries the category id.
        holder.click_button.setOnClickListener{
            val intent = Intent(context, BooksActivity::class.java)
            intent.putExtra("title","Category: ${category.category_name}" )
            intent.putExtra("title_lang_key","${category.category_name}" )
            intent.putExtra("book_cat",category._id )
            context?.startActivity(intent)
        }


    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so an item's id is its index in the list.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Holds the views for adding it to image and text
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val bookname: TextView = itemView.findViewById(R.id.bookname)
        val authorname: TextView = itemView.findViewById(R.id.authorname)
        val imageView: ImageView = itemView.findViewById(R.id.card_icon)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)

    }
}
