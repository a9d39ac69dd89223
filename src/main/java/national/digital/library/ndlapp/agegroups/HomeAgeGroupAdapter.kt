/*
 * Shows age groups as cards in a RecyclerView. Each card shows its group followed by " Years" and
 * an icon picked by exact match on the group string. Tapping a card starts BooksActivity with the
 * group's title text and id as extras. The context and myPersonalData are set only in
 * onCreateViewHolder, so binding relies on a holder having been created first.
 */
package national.digital.library.ndlapp.agegroups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.signin.AgeGroupModel

class HomeAgeGroupAdapter(
    private val mList: List<AgeGroupModel>,
    private val bgColor: Int? = null
) :
    RecyclerView.Adapter<HomeAgeGroupAdapter.ViewHolder>() {
    lateinit var myPersonalData: MyPersonalData
    var context: Context? = null
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Saved on every holder creation because the click listeners set in onBindViewHolder start
        // activities with it later.
        context = parent.context
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        this.myPersonalData = MyPersonalData(context as Activity)
        // inflates the card view
        // that is used to hold list item

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.genre_card_item_age_group, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ageGroup = mList[position]

        // For example, "8 to 11" is shown as "8 to 11 Years".
        holder.itemText.text = ageGroup.agegroup+" Years"
        // Matching is on the exact string, so any other spelling, such as "8-11", falls through to
        // the default icon.
        when (ageGroup.agegroup) {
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
        // Each bind replaces the listener, and the new one captures this position's ageGroup, so a
        // reused card opens the group it now shows.
        holder.cardView.setOnClickListener(View.OnClickListener {

            val intent = Intent(context, BooksActivity::class.java)
            intent.putExtra("title", "Age Group: " + ageGroup.agegroup)
            intent.putExtra("title_lang_key", "Books for Age " + ageGroup.agegroup + " Years")
            // BooksActivity receives the group's _id under the key "agegroup_id".
            intent.putExtra("agegroup_id", ageGroup._id)
            context?.startActivity(intent)
        })

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val itemIcon: ImageView = itemView.findViewById(R.id.item_icon)
        val itemText: TextView = itemView.findViewById(R.id.item_text)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position is given its own view type, so RecyclerView only reuses a holder for the same
     * position. For example, position 3 is always type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
