package national.digital.library.ndlapp.events

import android.content.Intent
import android.os.Bundle
import android.view.View

import national.digital.library.HomeActivity
import national.digital.library.databinding.SuucessScreenBinding
import national.digital.library.ndlapp.BaseActivity

/**
 * Shown after BookScreen submitted a story. Back closes it; Home goes to the home screen.
 */
class SuccessScreen : BaseActivity() {

    private lateinit var binding: SuucessScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuucessScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // No screen shows a submitted story, so that button stays hidden.
        binding.viewStoryButton.visibility = View.GONE

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.homeButton.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // Clears the story screens above an existing home screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }
}
