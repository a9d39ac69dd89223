/*
 * Shows FAQ question and answer rows in a RecyclerView, with at most one row's answer panel open
 * at a time. The adapter keeps the open row's position in one field. Binding compares each row's
 * position with it to pick panel visibility and the arrow icon. A tap updates that field and
 * redraws every row.
 */
package national.digital.library.ndlapp.ui.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import national.digital.library.R

class FaqAdapter(private val context: Context, private val faqList: List<FaqModel>) : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {
    /**
     * -1 means no row is open; storing a single position is what closes the previous row when
     * another opens.
     */
    private var previousExpandedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.faq_layout, parent, false)
        return FaqHolder(view)
    }

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        // The listener below uses this value as it was at bind time, which stays correct because
        // every tap rebinds all rows.
        val isExpendable = position == previousExpandedPosition
        val model = faqList[position]
        holder.question.text = model.question
        holder.answer.text = model.answer
        holder.expandableLayout.visibility = if (isExpendable) View.VISIBLE else View.GONE
        holder.arrowDown.setImageResource(if (isExpendable) R.drawable.arrow_up else R.drawable.arrowdown)

        holder.itemView.setOnClickListener {
            // Tapping the open row stores -1, closing it; tapping row 3 while row 1 is open stores
            // 3, so row 1 closes on redraw.
            previousExpandedPosition = if (isExpendable) -1 else position
            model.isExpendable = !model.isExpendable
            // Both the old and new rows change, so the whole list is refreshed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    inner class FaqHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val question: TextView = itemView.findViewById(R.id.question)
        val answer: TextView = itemView.findViewById(R.id.answer)
        val expandableLayout: RelativeLayout = itemView.findViewById(R.id.expandableLayout)
        val arrowDown: ImageView = itemView.findViewById(R.id.arrowDown)
    }
}
