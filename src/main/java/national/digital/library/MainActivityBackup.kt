/*
 * Hosts a bottom navigation bar wired to a navigation host fragment, and starts importing a
 * publication when launched with a data URI. The import is handed to BookshelfViewModel, which
 * viewModels() keeps across configuration changes.
 */
package national.digital.library

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import national.digital.library.bookshelf.BookshelfViewModel

class MainActivityBackup : AppCompatActivity() {

    private val viewModel: BookshelfViewModel by viewModels()

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Process intent
        if (intent.data != null) {
            // Begin import publication flow
            intent.data?.let {
                viewModel.importPublicationFromUri(it)
            }
        }

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navView.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The navigation graph handles Up first, and the default activity behaviour applies only
        // when it has no entry to go back to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
