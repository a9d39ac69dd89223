/*
 * Shows events as RecyclerView rows with an image, name, date and participant count, and opens the
 * UsersCertificate screen when a row is tapped. onCreateViewHolder inflates event_item, the holder
 * finds its views once, and onBindViewHolder fills them by position and attaches the click
 * handler. A tap sends the whole certificate list to the new screen as a parcelable list under the
 * key "certificatesList".
 */
package national.digital.library.ndlapp.ui.myevents

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import national.digital.library.R
import national.digital.library.ndlapp.certificates.UsersCertificate
import national.digital.library.ndlapp.certificates.model.EventModel
import national.digital.library.ndlapp.certificates.model.UserCertificate

/**
 * Every event row receives the same certificateList.
 */
class EventAdapter(
    private val eventList: List<EventModel>,
    private val certificateList: List<UserCertificate>) :
    RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imgEvent: ImageView = view.findViewById(R.id.imgEvent)
        val txtEventName: TextView = view.findViewById(R.id.txtEventName)
        val txtEventDate: TextView = view.findViewById(R.id.txtEventDate)
        val txtEventParticipants: TextView = view.findViewById(R.id.txtEventParticipants)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.event_item, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // eventList is read-only and this adapter has no update method, so the rows stay fixed
        // once it is built.
        val event = eventList[position]

        holder.imgEvent.setImageResource(event.imageResId)
        holder.txtEventName.text = event.eventName
        holder.txtEventDate.text = event.eventDate

        // Set participant count
        holder.txtEventParticipants.text = certificateList.size.toString()

        // Handle item click
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, UsersCertificate::class.java)

            // Pass certificate data as ArrayList
            intent.putParcelableArrayListExtra("certificatesList", ArrayList(certificateList))

            context.startActivity(intent)
        }
    }

    /**
     * The row count comes only from eventList. For example, 3 events and 40 certificates give 3
     * rows, each showing "40".
     */
    override fun getItemCount() = eventList.size
}
