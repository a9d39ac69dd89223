/*
 * Pairs one Event with the books listed under it in the same reply.
 */
package national.digital.library.ndlapp.books

import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("event") val event: Event,
    @SerializedName("books") val books: List<BookModel>
)
