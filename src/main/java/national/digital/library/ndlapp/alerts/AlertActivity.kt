/*
 * Shows stored alerts one at a time, paging with back and next buttons. The list is read as Gson
 * JSON from the "NDL_APP" shared preferences under the key "alerts". onCreate runs in a fixed
 * order: myPersonalData is set before the toolbar because the title uses langString, the extras
 * set the starting index, the views are bound, and only then is the list loaded and the first
 * alert shown. alertpos is the shared index that the buttons change. setNextbutton hides whichever
 * button would move the index past either end.
 */
package national.digital.library.ndlapp.alerts

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity

class AlertActivity : BaseActivity() {
    lateinit var nextbtn: Button
    lateinit var myPersonalData: MyPersonalData
    lateinit var titletv: TextView
    lateinit var message: TextView
    lateinit var backbutton: Button
    lateinit var imageView: ImageView
    lateinit var recyclerview: RecyclerView
    lateinit var adapter: AlertAdapter
    var alertpos = 0
    /**
     * onCreate replaces this with the stored list, which is null when nothing is stored under the
     * key.
     */
    var saveddata: List<AlertsModel>? = ArrayList<AlertsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_single)
        // Must run before setToolbar, which reads a language string through this object.
        this.myPersonalData = MyPersonalData(this)
        setToolbar()
        // Sets alertpos before set_data shows the first alert.
        extras_data()
        // The lateinit views must be bound before set_data touches them, or it throws
        // UninitializedPropertyAccessException.
        find_elements()
        saveddata = getAlertsList("alerts")
        set_data(alertpos)
        back_nextbtn()
    }

    fun back_nextbtn() {
        backbutton.setOnClickListener {
            // The buttons stay in range only because setNextbutton hides back at index 0 and next
            // at the last index.
            alertpos--
            set_data(alertpos)
        }
        nextbtn.setOnClickListener {
            alertpos++
            set_data(alertpos)
        }
    }

    fun extras_data() {
        val bundle: Bundle? = intent?.extras
        // Falls back to 0 when there are no extras or the key is missing.
        alertpos = bundle?.getInt("alertpos", 0) ?: 0

    }

    fun find_elements() {
        nextbtn = findViewById(R.id.nextbutton)
        backbutton = findViewById(R.id.backbutton)
        titletv = findViewById(R.id.title)
        message = findViewById(R.id.message)
        imageView = findViewById(R.id.imageView)
    }

    fun setToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))
        supportActionBar?.setTitle(myPersonalData.langString("notification"))
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        );
    }

    fun set_data(position: Int) {
        // If saveddata is null, model is null and the else branch runs.
        val model = saveddata?.get(position)
        if (model != null) {

            titletv.text = myPersonalData.decodeBase64(model.title)
            message.text = myPersonalData.decodeBase64(model.message)

            // The image shows only when both the raw link and its decoded form are non-empty.
            // Otherwise the ImageView is removed from the layout with GONE.
            if (model.link != "" && !myPersonalData.decodeBase64(model.link).equals("")) {
                Glide.with(this)
                    .load(myPersonalData.decodeBase64(model.link))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
            // Button visibility is recomputed after every alert shown.
            setNextbutton(position)
        } else {
            hide_nodata_box()
        }
    }

    fun hide_nodata_box() {

    }

    fun setNextbutton(position: Int) {
        // For example, with 3 alerts, position 0 hides back and position 2 hides next. With a
        // single alert, both are hidden. INVISIBLE keeps the buttons' layout space.
        if (position == 0) {
            backbutton.visibility = View.INVISIBLE
        } else {
            backbutton.visibility = View.VISIBLE
        }
        // The !! holds because this is only called after set_data found a model in a non-null
        // list.
        if (position == saveddata!!.size - 1) {
            nextbtn.visibility = View.INVISIBLE
        } else {
            nextbtn.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the list in the same file, key and JSON format that getAlertsList reads. apply()
     * saves asynchronously.
     */
    fun saveAlertsList(key: String, list: List<AlertsModel>?) {
        val sharedPreferences =
            getSharedPreferences("NDL_APP", MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        val json = Gson().toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun getAlertsList(key: String?): List<AlertsModel>? {
        val gson = Gson()
        var json = getSharedPreferences("NDL_APP", MODE_PRIVATE).getString(key, null)

        // The TypeToken keeps the generic List element type, which Gson needs to build AlertsModel
        // objects.
        val type = object : TypeToken<List<AlertsModel?>?>() {}.type

        // Gson returns null for null JSON, so a missing key yields a null list.
        return gson.fromJson<List<AlertsModel>>(json, type)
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
        when (item.itemId) {
            // The toolbar's up arrow closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
