/*
 * Exposes one fixed text as read-only LiveData, and the mutable holder stays private.
 */
package national.digital.library.ndlapp.ui.myevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyEventsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is My Events Fragment"
    }
    val text: LiveData<String> = _text
}
