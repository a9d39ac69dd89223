/*
 * Shows reading preferences as cards where a single choice is held by adapter position in
 * selectedItem, reusing the mentor card layout. Each bind chooses a background color by cycling
 * through colorArray by position and hands it, with the selection flag, to
 * ReadingPrefrenceViewHolder.bind. That method loads the preference image with Glide and builds
 * the card background. A tap toggles the single selection, redraws the previously and newly
 * selected rows, and then passes the tapped model to onReadingPrefrenceClick.
 */
package national.digital.library.ndlapp.Auth.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import national.digital.library.R
import national.digital.library.ndlapp.Auth.model.ReadingPreference

class ReadingPrefrenceAdapter(
    private val preferences: List<ReadingPreference>,
    private val onReadingPrefrenceClick: (ReadingPreference) -> Unit
) : RecyclerView.Adapter<ReadingPrefrenceAdapter.ReadingPrefrenceViewHolder>() {

    /**
     * -1 stands for no selection; any other value is the position of the one selected card.
     */
    private var selectedItem = -1
    /**
     * This list has three entries, so the color pattern here repeats every three rows.
     */
    private val colorArray = arrayOf(
        Color.parseColor("#307E0D"),
        Color.parseColor("#FF95BD"),
        Color.parseColor("#C69CE9")
    )

    class ReadingPrefrenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.card_text)
        private val icon: ImageView = itemView.findViewById(R.id.card_icon)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)

        fun bind(readingPreference: ReadingPreference, isSelected: Boolean, bgColor: Int) {
            text.text = readingPreference.name

            Glide.with(itemView.context)
                .load(readingPreference.image)
                .placeholder(R.drawable.father) // Placeholder while loading
                .into(icon)

            // Set background color dynamically
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The fill shows the selection state, white when unselected, while the stroke
                // always uses the row color so unselected cards still show their color as an
                // outline.
                setColor(if (isSelected) bgColor else Color.WHITE)
                cornerRadius = 30f
                setStroke(4,bgColor)
            }
            // A new drawable is built on every bind, so no state carries over from the view's
            // earlier row.
            itemView.background = background
            text.setTextColor(if (!isSelected) Color.BLACK else Color.WHITE)
            tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingPrefrenceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mentor_card_item, parent, false)
        return ReadingPrefrenceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingPrefrenceViewHolder, position: Int) {
        val model = preferences[position]
        val isSelected = position == selectedItem
        // Get the color for this item from the color array
        val bgColor = colorArray[position % colorArray.size]
        holder.bind(model,isSelected,bgColor)

        holder.itemView.setOnClickListener {
            // The isSelected value here was captured at bind time. Tapping the selected card
            // clears selectedItem to -1, while tapping another card moves the selection there, and
            // both affected positions are rebound.
            val previousSelected = selectedItem
            // Update selected item
            selectedItem = if (isSelected) -1 else position
            // Refresh the previous and the new selection
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedItem)
            // The callback fires on every tap, after the refreshes are queued, including taps that
            // clear the selection.
            onReadingPrefrenceClick(model)
        }
    }

    override fun getItemCount(): Int = preferences.size

}
