/*
 * Shows the fixed theme list in a grid, with each cell displaying a theme's image and name.
 * Positions map straight to indexes in themes, and the item ID is the position itself. Tapping a
 * cell saves that theme's key and applies it through the shared MyPersonalData, then loads the
 * splash screen.
 */
package national.digital.library.ndlapp.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import national.digital.library.MyPersonalData
import national.digital.library.R

/**
 * The order of this list sets each theme's grid position.
 */
internal val themes = listOf(
    Theme(
        theme_key = "defaultTheme",
        imageResourceId = R.drawable.default_icon,
        name = "Default Theme"
    ),
    Theme(
        theme_key = "kidsTheme",
        imageResourceId = R.drawable.kids_theme,
        name = "Kids Theme"
    ),
)
private val theme_colors = listOf(R.color.purple_500, R.color.teal_500,R.color.green)


class ThemeAdapter(private val context: Context,private val myPersonalData: MyPersonalData) : BaseAdapter() {

    override fun getCount(): Int {
        return themes.size
    }

    override fun getItem(position: Int): Any {
        return themes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // A fresh view is inflated on every call; convertView is never reused.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val theme = getItem(position) as Theme

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_theme_custom, parent, false)

        val imageView = view.findViewById<ImageView>(R.id.imageViewTheme)
        imageView.setImageResource(theme.imageResourceId)

        val textViewName = view.findViewById<TextView>(R.id.textViewThemeName)
        textViewName.text = theme.name
        view.setOnClickListener {
            onThemeSelected(theme)
        }
        return view
    }

    // The key is saved before apply_theme runs, and load_splash_screen is called last.
    fun onThemeSelected(theme: Theme) {
        myPersonalData.save_theme(theme.theme_key)
        myPersonalData.apply_theme()
        myPersonalData.load_splash_screen()
    }
}
