/*
 * Hosts an EpubNavigatorFragment as a child fragment for the publication its ReaderActivity holds.
 * The navigator starts at that activity's initialLocator, and each locator change goes back to
 * saveProgression. The Compose overlay's buttons call goBackward and goForward, which pass the
 * call to the navigator while a view exists and return false otherwise.
 */
package national.digital.library.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import national.digital.library.R
import national.digital.library.databinding.FragmentReaderBinding
import org.readium.r2.navigator.epub.EpubNavigatorFragment

/**
 * The reader's page: the EPUB navigator in fragmentReaderContainer, and previous / next buttons in
 * the overlay. Each locator the navigator reports is saved by [ReaderActivity].
 */
class EpubReaderFragment : Fragment() {

    private var _binding: FragmentReaderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var navigator: EpubNavigatorFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be a ReaderActivity whose publication is already set.
        val readerActivity = requireActivity() as ReaderActivity

        // A new navigator each time, so a recreated reader starts again from the stored progression.
        val navigatorFragment = EpubNavigatorFragment.newInstance(readerActivity.publication, readerActivity.initialLocator())
        navigatorFragment.onLocatorChanged = { locator -> readerActivity.saveProgression(locator) }
        // commitNow attaches the navigator at once, so it is in place before the overlay buttons
        // can reach it.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_reader_container, navigatorFragment)
            .commitNow()
        navigator = navigatorFragment

        binding.overlay.setContent {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Button(onClick = { goBackward() }) { Text("Previous") }
                Button(onClick = { goForward() }) { Text("Next") }
            }
        }
    }

    /**
     * Returns the navigator's own answer, or false when there is no view and navigator is null.
     */
    fun goForward(): Boolean = navigator?.goForward() ?: false

    fun goBackward(): Boolean = navigator?.goBackward() ?: false

    override fun onDestroyView() {
        // Both references are dropped with the view, so the fragment does not hold the old view or
        // navigator after they are gone.
        navigator = null
        _binding = null
        super.onDestroyView()
    }
}
