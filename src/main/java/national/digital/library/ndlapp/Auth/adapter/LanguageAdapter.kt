package national.digital.library.ndlapp.Auth.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.R
import national.digital.library.ndlapp.languages.LanguagesModel

/**
 * Multi-select list of languages keyed by _id. A null list gives zero rows.
 */
class LanguageAdapter(private val languages: List<LanguagesModel>?)
    : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private val selectedItemsIds = mutableSetOf<Int>()  // Use a Set of IDs to track selected languages

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.card_text)
        // card_icon is a TextView in this layout, so the language's image value is shown as text.
        private val icon: TextView = itemView.findViewById(R.id.card_icon)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)

        fun bind(language: LanguagesModel?, isSelected: Boolean) {
            // For a null model nothing is updated, so the recycled view keeps whatever it showed
            // when last bound.
            language?.let {
                // Update the text with the language
                text.text = it.language

                // Set the icon text using the image
                icon.text = language.image

                // Set the background resource based on selection
                val backgroundResource = if (isSelected) R.drawable.card_bg_unselected else R.drawable.card_bg
                itemView.setBackgroundResource(backgroundResource)

                // Update text color based on selection
                text.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)

                // Update the icon colors based on the selection state
                icon.setTextColor(if (isSelected) Color.WHITE else ContextCompat.getColor(itemView.context, R.color.red))  // Icon text color change
                // The tint recolours the icon's existing background instead of replacing it:
                // dark_yellow when selected, light_grey otherwise.
                icon.backgroundTintList = ColorStateList.valueOf(
                    if (isSelected) ContextCompat.getColor(itemView.context, R.color.dark_yellow)
                    else ContextCompat.getColor(itemView.context, R.color.light_grey)
                )  // Icon background tint change

                // Show the tick icon if the item is selected
                tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lang_card_item, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = languages?.get(position)  // Safe null check
        // A null model always counts as unselected.
        holder.bind(model, model?.let { selectedItemsIds.contains(it._id) } ?: false)  // Check if _id is selected

        holder.itemView.setOnClickListener {
            model?.let {
                // Toggle selection by adding/removing language ID
                if (selectedItemsIds.contains(it._id)) {
                    selectedItemsIds.remove(it._id)
                } else {
                    selectedItemsIds.add(it._id)
                }
                notifyItemChanged(position)  // Refresh the specific position
            }
        }
    }

    override fun getItemCount(): Int = languages?.size ?: 0

    fun selectAll() {
        selectedItemsIds.clear()  // Clear the previous selections
        // With a null list nothing is selected.
        languages?.forEach { selectedItemsIds.add(it._id) }  // Add all _id to selectedItemsIds
        notifyDataSetChanged()  // Refresh the entire dataset to reflect the selection
    }

    fun deselectAll() {
        selectedItemsIds.clear()  // Clear all selections
        notifyDataSetChanged()  // Refresh the entire dataset to reflect the deselection
    }

    /**
     * This is the same set the adapter mutates, not a snapshot, so it reflects later taps.
     */
    fun getSelectedIds(): Set<Int> {
        return selectedItemsIds  // Return the set of selected language IDs
    }
}
