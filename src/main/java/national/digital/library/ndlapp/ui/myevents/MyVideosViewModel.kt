/*
 * A ViewModel that declares no state or methods of its own.
 */
package national.digital.library.ndlapp.ui.myevents

import androidx.lifecycle.ViewModel

class MyVideosViewModel : ViewModel()
