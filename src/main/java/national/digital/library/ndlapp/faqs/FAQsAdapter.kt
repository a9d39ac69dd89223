package national.digital.library.ndlapp.faqs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R

/**
 * recylcer view adapter class to display data
 */
class FAQsAdapter(private val mList: List<FAQsModel>) :
    RecyclerView.Adapter<FAQsAdapter.ViewHolder>() {
    var context: Context? = null
    lateinit var myPersonalData: MyPersonalData

    // creates a new view, invoked by layout manager
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast throws unless the parent's context is an Activity.
        context = parent.context
        val activity = context as Activity
        myPersonalData = MyPersonalData(activity)
        @SuppressLint("InflateParams") val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_faq, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // sets the title to the corresponding textview in recyclerview
        val singleQuestion: FAQsModel = mList[position]

        val question = myPersonalData.langString("question")
        // Numbering is 1-based. For example, position 0 shows "<question> 1".
        holder.qunum.text = "$question ${position + 1}"
        holder.questiontv.text = singleQuestion.title
        holder.anstv.text = singleQuestion.detail
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The id equals the position, so ids only stay stable while items are appended and never
     * removed or reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Holds the views of a single FAQ item
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val qunum: TextView = itemView.findViewById(R.id.qunum)
        val questiontv: TextView = itemView.findViewById(R.id.questiontv)
        val anstv: TextView = itemView.findViewById(R.id.anstv)
        val ll1: LinearLayout = itemView.findViewById(R.id.ll1)
    }
}
