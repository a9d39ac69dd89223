/*
 * Sets up a screen from aboutapp_layout and fills its toolbar title and two text views with text
 * that MyPersonalData gives for string keys. onCreate sets the content view first, because the
 * later steps look views up with findViewById. It also creates myPersonalData before setToolbar
 * and set_lang_value, since both read that lateinit field and would throw if it were still unset.
 * The toolbar's up arrow ends the activity through onOptionsItemSelected, and any other menu item
 * goes to the base class.
 */
package national.digital.library.ndlapp.other_pages

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity

class AboutAppActivity : BaseActivity() {

    lateinit var myPersonalData: MyPersonalData
    lateinit var testbutton:Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aboutapp_layout)

        myPersonalData = MyPersonalData(this)
        setToolbar()
        setDesign()
        set_lang_value()
    }

    fun set_lang_value(){
        myPersonalData.setlangString("app_name",findViewById<TextView>(R.id.teststring))
        myPersonalData.setlangString("app_intro",findViewById<TextView>(R.id.appdetails))
    }

    fun setToolbar() {

        //toolbar
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        //navigation back arrow
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //color
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color)) // changing the background color
        // The title comes from MyPersonalData under the aboutapp key, not from a string resource.
        supportActionBar?.title = myPersonalData.langString("aboutapp")
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white)) // changing the title color
        // SRC_ATOP keeps the arrow's shape but paints it fully white.
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        ) // changing back arrow color
    }
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // This is the id of the up arrow enabled in setToolbar; returning true marks the
            // selection as handled.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    fun setDesign() {

    }

}
