/*
 * Hosts MyEventsFragment inside fragment_container beneath a styled toolbar whose up arrow acts
 * like the back key. Back handling first pops any fragments pushed onto the back stack and
 * finishes the activity only when none remain. The toolbar is looked up in the layout, so
 * setToolbar must run after setContentView.
 */
package national.digital.library.ndlapp.certificates

import android.graphics.PorterDuff
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.EventParticipationBinding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.ui.myevents.MyEventsFragment

class EventParticipation : BaseActivity() {

    private lateinit var binding: EventParticipationBinding

    lateinit var myPersonalData: MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventParticipationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myPersonalData = MyPersonalData(this)

        setToolbar()

        // The initial fragment is not added to the back stack, so back from it finds zero entries
        // and closes the activity. This replace runs on every onCreate, including recreation, and
        // swaps out any restored fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, MyEventsFragment())
            .commit()
    }

    fun setToolbar() {
        // A nullable lookup means every styling call below is skipped when the layout has no
        // toolbar.
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "My Participants"
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        // Sends the up arrow through onBackPressed so it follows the same back-stack rule as the
        // device back key.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Fragments later pushed with addToBackStack are popped one per press before the activity
        // itself is finished.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }


    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }
}
