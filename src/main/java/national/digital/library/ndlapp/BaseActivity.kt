package national.digital.library.ndlapp

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
