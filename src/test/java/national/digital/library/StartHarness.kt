package national.digital.library

import android.widget.VideoView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): the app launched from its launcher activity against the backend stand-in.
 * `-Dndl.signedIn=true` starts as a signed-in user. Prints the screen reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartHarness {
    @Test
    fun start() {
        println("Backend stand-in: " + Host.server.url)
        if (System.getProperty("ndl.signedIn") == "true") Host.signIn("reader@example.com")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        val screen = Host.follow()
        Host.idleUntil(3000)
        println("Screen reached: " + screen.javaClass.name)
        Host.texts(screen).forEach { println("  " + it) }
    }
}
