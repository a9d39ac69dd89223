/*
 * Shows mentors as cards where at most one can be selected at a time, tracked by adapter position
 * in selectedItem. onBindViewHolder picks a cycling color from colorArray by position and passes
 * it, with the selection flag, to MentorViewHolder.bind, which loads the mentor image with Glide
 * and builds a new rounded background. A tap toggles the single selection, refreshes the old and
 * new rows, and then hands the tapped model to onMentorClick.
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
import national.digital.library.ndlapp.Auth.model.MentorApiModel

class MentorAdapter(
    private val mentors: List<MentorApiModel>,
    private val onMentorClick: (MentorApiModel) -> Unit
) : RecyclerView.Adapter<MentorAdapter.MentorViewHolder>() {

    /**
     * -1 means no card is selected; otherwise this holds the adapter position of the selected
     * card, not the mentor itself.
     */
    private var selectedItem = -1
    private val colorArray = arrayOf(
        Color.parseColor("#307E0D"),
        Color.parseColor("#56B9D6"),
        Color.parseColor("#FF95BD"),
        Color.parseColor("#C69CE9")
    )

    class MentorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.card_text)
        private val icon: ImageView = itemView.findViewById(R.id.card_icon)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)

        fun bind(mentor: MentorApiModel, isSelected: Boolean, bgColor: Int) {
            text.text = mentor.role

            Glide.with(itemView.context)
                .load(mentor.image)
                .placeholder(R.drawable.father) // Placeholder while loading
                .into(icon)

            // Set background color dynamically
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Selected cards are filled with the row color and unselected ones are white,
                // while the 4-pixel stroke in that color is always drawn, so every card keeps its
                // colored outline.
                setColor(if (isSelected) bgColor else Color.WHITE)
                cornerRadius = 30f
                setStroke(4,bgColor)
            }
            // Each bind sets a freshly built drawable, which replaces whatever background the
            // recycled view had.
            itemView.background = background
            text.setTextColor(if (!isSelected) Color.BLACK else Color.WHITE)
            tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mentor_card_item, parent, false)
        return MentorViewHolder(view)
    }

    override fun onBindViewHolder(holder: MentorViewHolder, position: Int) {
        val model = mentors[position]
        val isSelected = position == selectedItem
        // Colors repeat every four rows: for example, position 5 gives 5 % 4 = 1, the second
        // color.
        val bgColor = colorArray[position % colorArray.size]
        holder.bind(model,isSelected,bgColor)

        holder.itemView.setOnClickListener {
            // The isSelected value used below is the one captured when this row was bound. With
            // card 2 selected, tapping card 4 sets selectedItem to 4 and refreshes rows 2 and 4.
            // Tapping card 4 again sets it back to -1.
            val previousSelected = selectedItem
            // Update selected item
            selectedItem = if (isSelected) -1 else position
            // Refresh the previous and the new selection
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedItem)
            // The callback runs on every tap, whether the tap selected or deselected the card.
            onMentorClick(model)
        }
    }

    override fun getItemCount(): Int = mentors.size

}
