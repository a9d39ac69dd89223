/*
 * Shows each LanguagesModel as a card labeled with its language name, tinted from a six-color
 * cycle by position, and opens BooksActivity for that language when the label is tapped.
 * onCreateViewHolder stores the parent context, and onBindViewHolder reads it for colors and for
 * starting the activity, so binding relies on a holder having been created first.
 */
package national.digital.library.ndlapp.languages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.books.BooksActivity

class HomeLanguageAdapter(private val mList: List<LanguagesModel>, private val bgColor: Int? = null) : RecyclerView.Adapter<HomeLanguageAdapter.ViewHolder>() {

    lateinit var myPersonalData: MyPersonalData
    var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The parent's context must be an Activity or this cast throws; myPersonalData is rebuilt
        // on every holder creation.
        myPersonalData = MyPersonalData(context as Activity)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_book_cat, parent, false)


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = mList[position]
        holder.catname.text = language.language
        val colors: MutableList<Int> =
            arrayOf(
                ContextCompat.getColor(context!!, R.color.color1),
                ContextCompat.getColor(context!!, R.color.color2),
                ContextCompat.getColor(context!!, R.color.color3),
                ContextCompat.getColor(context!!, R.color.color4),
                ContextCompat.getColor(context!!, R.color.color5),
                ContextCompat.getColor(context!!, R.color.color6),
            ).toMutableList()

     // Colors repeat every six rows: position 7 gives 7 % 6 = 1, the second color.
     val color = colors[position % colors.size]


            holder.cardView.setCardBackgroundColor(color)


        // Only the label is clickable; the extras pass the display title, the raw language name
        // and the language id to BooksActivity.
        holder.catname.setOnClickListener {
            val intent = Intent(context, BooksActivity::class.java)
            intent.putExtra("title", "Language: ${language.language}")
            intent.putExtra("title_lang_key", language.language)
            intent.putExtra("language_id", language._id)
            context?.startActivity(intent)
        }


    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder from another position and creates one per row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val catname: TextView = itemView.findViewById(R.id.catname)
        val cardView: CardView =
            itemView.findViewById(R.id.langCard)
    }

}
