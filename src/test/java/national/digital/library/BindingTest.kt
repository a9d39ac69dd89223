/*
 * Checks that the login screen's generated view binding inflates and that its send-OTP button
 * field is the same view the inflated layout holds under that id.
 */
package national.digital.library

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import national.digital.library.databinding.ActivityLoginBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun loginLayoutInflatesThroughItsBinding() {
        // The application context is wrapped in the app's no-action-bar style so that the layout's
        // views inflate under that theme rather than a bare one.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppThemeNoAction)
        val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
        // assertSame compares instances: the binding's field must be the very view found under
        // that id in its root, not an equal copy.
        assertSame(binding.sendOtpButton, binding.root.findViewById(R.id.sendOtpButton))
    }
}
