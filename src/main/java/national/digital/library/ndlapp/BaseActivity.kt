package national.digital.library.ndlapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import national.digital.library.MyPersonalData

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every screen takes the theme picked in the settings.
        MyPersonalData(this).apply_theme()
        super.onCreate(savedInstanceState)
    }
}
