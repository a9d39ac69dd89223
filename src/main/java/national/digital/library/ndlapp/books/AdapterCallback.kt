/*
 * Declares a single onRefresh callback for refresh requests.
 */
package national.digital.library.ndlapp.books

interface AdapterCallback {
    fun onRefresh()
}
