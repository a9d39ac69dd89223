/*
 * Lists alerts, each with its title and message passed through decodeBase64, plus an optional
 * image. Tapping a row opens AlertActivity, passing only the row's position. AlertActivity reloads
 * its own list from shared preferences, so the tapped row opens the matching alert only if mList
 * has the same order as the stored list. The context is captured in onCreateViewHolder and used
 * later by binding and the click listeners.
 */
package national.digital.library.ndlapp.alerts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.MyPersonalData
import national.digital.library.R

class AlertAdapter(
    private val mList: List<AlertsModel>
) :
    RecyclerView.Adapter<AlertAdapter.ViewHolder>() {
    lateinit var myPersonalData: MyPersonalData
    var context: Context? = null
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The parent's context must be an Activity, or this cast throws.
        this.myPersonalData = MyPersonalData(context as Activity)
        // inflates the alert view
        // that is used to hold list item

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_alert, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val alert = mList[position]
        holder.questiontv.text = myPersonalData.decodeBase64(alert.title)
        holder.anstv.text = myPersonalData.decodeBase64(alert.message)
        // The listener captures position at bind time and sends it as "alertpos", the index
        // AlertActivity starts from.
        holder.ll1.setOnClickListener(View.OnClickListener {

            val intent = Intent(context, AlertActivity::class.java)
            intent.putExtra("alertpos", position)
            context?.startActivity(intent)
        })
        // Uses the same rule as AlertActivity: the image shows only when both the raw and decoded
        // links are non-empty.
        if(alert.link!="" && !myPersonalData.decodeBase64(alert.link).equals("")){
            // context is non-null here because onCreateViewHolder always runs before a holder is
            // bound.
            Glide.with(context!!)
                .load(myPersonalData.decodeBase64(alert.link))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView)
            holder.imageView.visibility=View.VISIBLE
        }else{
            holder.imageView.visibility=View.GONE
        }


    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val questiontv: TextView = itemView.findViewById(R.id.questiontv)
        val anstv: TextView = itemView.findViewById(R.id.anstv)
        val ll1: LinearLayout = itemView.findViewById(R.id.ll1)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
