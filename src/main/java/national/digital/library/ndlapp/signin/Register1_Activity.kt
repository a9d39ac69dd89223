/*
 * Shows a registration entry screen whose sign-in button opens SignInActivity. onCreate inflates
 * the view binding, creates MyPersonalData for this activity, runs the setup methods, and only
 * then sets the binding root as the content view. Choosing the Home item in the options menu
 * closes the screen, and the context menu is filled from main_menu.
 */
package national.digital.library.ndlapp.signin

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.Register1Binding
import national.digital.library.ndlapp.BaseActivity

class Register1_Activity : BaseActivity() {
    private var _binding: Register1Binding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    lateinit var myPersonalData : MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before set_data, because the binding getter throws while _binding is still
        // null.
        _binding = Register1Binding.inflate(layoutInflater)
        myPersonalData = MyPersonalData(this)
        extras_data()
        find_elements()
        set_data()

        val rootView = binding.root
        setContentView(rootView)
    }


    fun extras_data() {
        val launchIntent = intent
        if (launchIntent != null) {
            launchIntent.extras
        }
    }

    fun find_elements() {

    }

    fun set_data() {
        binding.guestUserButton.setOnClickListener(View.OnClickListener {
        })
        binding.signinButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, SignInActivity::class.java)
            startActivity(intent)
        })

    }

    fun setToolbar() {
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // The toolbar Home item finishes this activity, and every other item is passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        else {
            return super.onOptionsItemSelected(item)
        }
    }

}
