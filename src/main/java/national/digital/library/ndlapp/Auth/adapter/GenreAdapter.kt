package national.digital.library.ndlapp.Auth.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.R
import national.digital.library.ndlapp.Auth.model.GenreModel

/**
 * Multi-select list of genres. Selection is keyed by genre id, not position, so it follows an item
 * if the list is reordered, and items sharing an id select and clear together.
 */
class GenreAdapter(val categories: List<GenreModel>)
    : RecyclerView.Adapter<GenreAdapter.GenreViewHolder>() {

    private val selectedItemsIds = mutableSetOf<Int>()  // Use a Set of IDs to track selected genres

    class GenreViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.card_text)
        private val icon: ImageView = itemView.findViewById(R.id.card_icon)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)
        fun bind(genre: GenreModel, isSelected: Boolean) {
            text.text = genre.category_name
            set_image(genre.category_img_url, icon) // Set image from URL
            // Update the view based on selection state
            itemView.setBackgroundResource(if (isSelected) R.drawable.card_bg_unselected else R.drawable.card_bg)
            // Selected cards get white text, others black.
            text.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)
            // Show the tick icon if the item is selected
            tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        // Method to set image using Glide
        private fun set_image(imageUrl: String, imageView: ImageView) {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)  // Caches images
                .placeholder(R.drawable.genre_dummy)  // Placeholder image
                .into(imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.genre_card_item, parent, false)
        return GenreViewHolder(view, parent.context)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val model = categories[position]
        holder.bind(model, selectedItemsIds.contains(model.id))

        // The listener captures this row's model, and each bind replaces the listener
        // set on the recycled view.
        holder.itemView.setOnClickListener {
            // Toggle selection by adding/removing the genre ID
            if (selectedItemsIds.contains(model.id)) {
                selectedItemsIds.remove(model.id)
            } else {
                selectedItemsIds.add(model.id)
            }
            // Every row with this id changes, not just the tapped one.
            categories.forEachIndexed { i, genre -> if (genre.id == model.id) notifyItemChanged(i) }
        }
    }

    override fun getItemCount(): Int = categories.size

    fun selectAll() {
        selectedItemsIds.clear()  // Clear the previous selections
        categories.forEach { selectedItemsIds.add(it.id) }  // Select all by using the IDs
        // Every row may change state, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedItemsIds.clear()  // Clear all selections
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, not a copy, so later toggles show up in it.
     */
    fun getSelectedIds(): Set<Int> {
        return selectedItemsIds  // Return the set of selected genre IDs
    }
}
