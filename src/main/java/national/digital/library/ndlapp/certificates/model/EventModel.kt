package national.digital.library.ndlapp.certificates.model

/**
 * A local event row for EventAdapter: its image, name, date range and participant count.
 */
data class EventModel(
    val imageResId: Int,
    val eventName: String,
    val eventDate: String,
    val eventParticipants: String
)
