package national.digital.library.ndlapp.languages

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import national.digital.library.R

/**
 * Single-choice language list with search. selectedPosition indexes the displayed, filtered list,
 * not languages.
 */
class LanguageAdapterList(
    private var languages: List<LanguagesModel>,
    private var selectedPosition: Int,
    private val listener: LanguageClickListener
) : RecyclerView.Adapter<LanguageAdapterList.LanguageViewHolder>() {

    // List to hold languages after applying search filter
    private var filteredLanguages: List<LanguagesModel> = languages

    // The language that the radio mark belongs to, kept while a search hides it
    private var selectedLanguage: LanguagesModel? = languages.getOrNull(selectedPosition)

    interface LanguageClickListener {
        fun onLanguageClicked(language: LanguagesModel)

        fun onFilteredListEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_item, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(filteredLanguages[position], position)
    }

    override fun getItemCount(): Int = filteredLanguages.size

    // Filter the languages based on the search query and return whether any language matched
    fun filter(query: String): Boolean {
        // An empty query restores every language. Otherwise a name matches if it contains the
        // query in any case, e.g. "hin" matches "Hindi".
        filteredLanguages = if (query.isEmpty()) {
            languages.toMutableList() // Return the full list if the query is empty
        } else {
            languages.filter {
                it.language.contains(query, ignoreCase = true) // Case-insensitive search
            }.toMutableList()
        }

        // Positions shift after filtering, so selectedPosition follows the selected language
        // (-1 while it is filtered out) and every row is rebound.
        selectedPosition = selectedLanguage?.let { filteredLanguages.indexOf(it) } ?: -1
        notifyDataSetChanged() // Notify adapter of changes

        return filteredLanguages.isNotEmpty() // Return true if there are results, false if empty
    }

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val languageText: TextView = view.findViewById(R.id.language_text)
        private val cardView: LinearLayoutCompat = view.findViewById(R.id.card_view_language)
        private val radioImage: ImageView = view.findViewById(R.id.radio_image)
        private val langIcon: ImageView = view.findViewById(R.id.language_icon)

        fun bind(language: LanguagesModel, position: Int) {
            languageText.text = language.language



            Glide.with(itemView.context)
                .load(language.image)  // Load the language image
                .placeholder(R.drawable.lang_book)  // Placeholder while the image is loading
                .into(langIcon)



            // Bind the radio image state


            if (position == selectedPosition) {
                radioImage.setImageResource(R.drawable.radio_selected)

            } else {
                radioImage.setImageResource(R.drawable.radio_unseleted) // Unselected state radio image

            }

            // Apply the unselected background and stroke colors from resources
            val background = cardView.background as? GradientDrawable
            // Skipped when the background is not a GradientDrawable. The stroke width is 2 pixels.
            background?.apply {

                setColor(ContextCompat.getColor(itemView.context, R.color.unselected_background_color))

                setStroke(2, ContextCompat.getColor(itemView.context, R.color.unselected_stroke_color)) // Unselected color (use color from resources)
            }

            // Handle Item Click
            itemView.setOnClickListener {
                // position is the value captured at bind time. The listener fires even when this
                // row was already selected.
                updateSelection(position)
                listener.onLanguageClicked(language)
            }

            // Handle Radio Button Click
            radioImage.setOnClickListener {
                updateSelection(position)
                listener.onLanguageClicked(language)
            }



        }

        /**
         * Rebinds every row so the previously selected row's radio image turns back to unselected.
         * Clicking the already selected row does nothing here.
         */
        private fun updateSelection(position: Int) {
            if (selectedPosition != position) {
                selectedPosition = position
                selectedLanguage = filteredLanguages[position]
                notifyDataSetChanged()
            }
        }
    }
}
