/*
 * Shows a list of CategoryModel entries in a RecyclerView, each row with the category name and a
 * Glide-loaded image. Tapping a row opens BooksActivity for that category. The context saved in
 * onCreateViewHolder is shared state: set_image and the click handler both read it. They therefore
 * depend on a holder having been created first, which RecyclerView does before any bind.
 */
package national.digital.library.ndlapp.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity

class HomeCategoryAdapter(
    private val mList: List<CategoryModel>,
    private val bgColor: Int? = null
) : RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder>() {

    /**
     * Set from the parent's context in onCreateViewHolder and read later by set_image and the row
     * click handler.
     */
    var context: Context? = null
    lateinit var myPersonalData: MyPersonalData

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val catname: TextView = itemView.findViewById(R.id.catname)
        val icon: ImageView = itemView.findViewById(R.id.card_icon)
        val card: LinearLayout = itemView.findViewById(R.id.langCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The cast throws ClassCastException unless the RecyclerView sits in an Activity context.
        // A fresh instance replaces the previous one each time a holder is created.
        myPersonalData = MyPersonalData(context as Activity)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.genre_card_item_home, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.catname.text = model.category_name
        set_image(model.category_img_url, holder.icon)

        // The lambda captures this position's model. For example, name "History" with _id 4 sends
        // title "Category: History", title_lang_key "History" and book_cat 4.
        holder.card.setOnClickListener {
            val intent = Intent(context, BooksActivity::class.java)
            intent.putExtra("title", "Category: ${model.category_name}")
            intent.putExtra("title_lang_key", model.category_name)
            intent.putExtra("book_cat", model._id)
            context?.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = mList.size

    private fun set_image(imageUrl: String, imageView: ImageView) {
        // context!! throws if this runs before any onCreateViewHolder. The placeholder stays
        // visible until the image loads from cache or network.
        Glide.with(context!!)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.genre_dummy)
            .into(imageView)
    }

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Returning the position gives every row its own view type, so holders are never shared
     * between positions and onCreateViewHolder runs for each newly shown position.
     */
    override fun getItemViewType(position: Int): Int = position
}
