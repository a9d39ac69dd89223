/*
 * Shows age groups as a list of cards, each labelled with its range and an icon picked from that
 * range text, and opens BooksActivity for the tapped group. View creation captures the parent's
 * context, which the click listener later uses to start the activity, so binding relies on view
 * creation having run first.
 */
package national.digital.library.ndlapp.agegroups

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

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.signin.AgeGroupModel

class AgeGroupAdapter(
    private
    val mList: List<AgeGroupModel>, private val bgColor: Int? = null,
    private val type_title: String? = null
) : RecyclerView.Adapter<AgeGroupAdapter.ViewHolder>() {
    var context: Context? = null

    lateinit var myPersonalData: MyPersonalData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the single_agegroup view
        // that is used to hold list item
        context = parent.context
        // The parent's context is cast to Activity, so the RecyclerView's context must be an
        // Activity or this cast throws.
        myPersonalData = MyPersonalData(this.context as Activity)
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_agegroup, parent, false)
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = mList[position]

        // For example, an agegroup of "8 to 11" reads "8 to 11 Years".
        holder.itemText.text = model.agegroup + " Years"
        // Icons are chosen by exact string match on the range; any value not listed, even with
        // different spacing, falls back to the same icon as "3 to 8".
        when (model.agegroup) {
            "3 to 8" -> {
                holder.itemIcon.setImageResource(R.drawable.sample_icon_age_group)
            }

            "8 to 11" -> {
                holder.itemIcon.setImageResource(R.drawable.image11)
            }

            "11 to 14" -> {
                holder.itemIcon.setImageResource(R.drawable.image8)
            }

            "14+" -> {
                holder.itemIcon.setImageResource(R.drawable.image14)
            }

            else -> {
                holder.itemIcon.setImageResource(R.drawable.sample_icon_age_group)
            }
        }
        holder.click_button.setOnClickListener {
            val intent = Intent(context, BooksActivity::class.java)
            // The extras carry a display title, a language key built from the range, and the
            // group's _id for the next screen.
            intent.putExtra("title", "Age Group: " + model.agegroup)
            intent.putExtra("title_lang_key", "Books for Age "+model.agegroup+" Years")
            intent.putExtra("agegroup_id", model._id)
            context?.startActivity(intent)

        }
    }

// return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        // Each item's id is its position, and AgeGroupsActivity turns stable ids on for this
        // adapter.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports its own view type, so a recycled holder is only handed back for
        // the same position.
        return position
    }

    // Holds the views for adding it to image and text
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(R.id.item_text)
        val itemIcon: ImageView = itemView.findViewById(R.id.item_icon)
        val click_button: RelativeLayout = itemView.findViewById(R.id.click_button)
        val bookbg: CardView = itemView.findViewById(R.id.bookbg)
    }
}
