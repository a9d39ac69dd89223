/*
 * Shows a celebration screen when a book is finished. It reads the book stored under
 * "completion_book" in MyPersonalData and shows its title and cover, confetti, a GIF, a success
 * sound and chained bounce and flash animations, then sets up the share and cancel buttons. The
 * order in onCreate matters: the binding must be inflated before setToolbar and set_data use its
 * views, and extras_data must set bookpos before set_data captures it in the cancel listener. If
 * no book is stored, none of the content, animations, sound or button listeners are set up.
 * onDestroy releases the MediaPlayer that set_data creates.
 */
package national.digital.library.ndlapp.books

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.BookCompletionPageBinding
import national.digital.library.ndlapp.BaseActivity

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import render.animations.Attention
import render.animations.Bounce
import render.animations.Render

class BookCompletionActivity : BaseActivity() {
    private var _binding: BookCompletionPageBinding? = null
    /**
     * Throws if read before onCreate inflates _binding.
     */
    private val binding get() = _binding!!
    lateinit var myPersonalData: MyPersonalData
    /**
     * Taken from the "bookpos" extra and passed on to mark_book_compltetion_api when the user
     * cancels.
     */
    var bookpos: Int = 0
    private var mediaPlayer: MediaPlayer? = null
    var type_title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BookCompletionPageBinding.inflate(layoutInflater)
        myPersonalData = MyPersonalData(this)
        setToolbar()
        extras_data()
        find_elements()
        set_lang_value()
        set_data()
        setContentView(binding.root)
    }

    fun extras_data(){
        // getInt already returns 0 for a missing key; the elvis covers a null intent or a null
        // extras bundle.
        bookpos = intent?.extras?.getInt("bookpos") ?: 0
    }

    fun share_app(app_detail: String) {
    }

    fun setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    fun find_elements() {

    }

    fun set_lang_value(){
    }

    fun set_data(){
        // When getBookModel returns null, this whole block is skipped and the screen stays at its
        // layout defaults.
        myPersonalData.getBookModel("completion_book")?.let { bookModel ->
            binding.bookname.text = bookModel.book_title
            set_book_image(bookModel.book_cover_img,binding.bookimage)
            set_particles_anim()
            initialize_mediaplayer()

            val render = Render(this)
            render.setRepeatCountValue(5)
            val techniques = Bounce()
            render.setAnimation(techniques.In(binding.bookcover))
            render.start()

            val sequinsetcompletion_animatior = AnimatorSet()
            val bookcover_anim = Bounce().In(binding.bookcover)
            val congration_anim = Attention().Flash(binding.congrationtv)
            val shareWithFriends_anim = Attention().Flash(binding.shareWithFriends)
            val viewCourse_anim = Attention().Flash(binding.viewCourse)

            // The four animators run one after another: the cover bounces in, then the
            // congratulation text, the share button and the view-course button each flash in turn.
            sequinsetcompletion_animatior.playSequentially(bookcover_anim,congration_anim,shareWithFriends_anim,viewCourse_anim)

            render.setAnimation(sequinsetcompletion_animatior)
            render.start()

            binding.cancelCourse.setOnClickListener {
                // Cancel sends the stored book's _id, false and this screen's bookpos to
                // mark_book_compltetion_api.
                myPersonalData.mark_book_compltetion_api(this@BookCompletionActivity,bookModel._id,false,bookpos)
            }

            Glide.with(this)
                .asGif()
                .load(R.drawable.successparticles)
                .into(binding.successparticlesimage);
            // This only sets the share button's listener; the share intent is built when the
            // button is tapped.
            share_book(bookModel.book_title,bookModel.book_desc)
        }
    }

    fun set_particles_anim() {
        // Particles start on a line from 50 px left of the screen to 50 px past its right edge, 50
        // px above the top. They are aimed between 180 and 359 degrees and each lives 2000 ms. The
        // emitter releases 300 particles per second for 2000 ms.
        binding.viewKonfetti.build()
            .addColors(Color.YELLOW, Color.RED, Color.parseColor("#800080"))
            .setDirection(180.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(Size(8))
            .setPosition(-50f, resources.displayMetrics.widthPixels + 50f, -50f, -50f)
            .streamFor(300, 2000L)
    }

    fun initialize_mediaplayer(){
        // MediaPlayer.create returns null if the sound cannot be prepared, which is why the
        // following calls are null-safe. Looping is off, so the sound plays once.
        mediaPlayer = MediaPlayer.create(this, R.raw.success_sound)
        mediaPlayer?.setLooping(false)
        mediaPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources. This also works when set_data never created a
        // player, because the call is null-safe.
        mediaPlayer?.release();
    }

    fun set_book_image(imageUrl: String?,imageView: ImageView){
        Glide.with(this)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.sample_book)
            .into(imageView)
    }
    fun share_book(book_name : String,book_detail :String){
        binding.shareWithFriends.setOnClickListener {
            val share = Intent()
            share.setAction(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, "Hey Check out this $book_name Book")
            // The body contains the book name, its description and a Play Store link built from
            // the app_address string resource.
            share.putExtra(Intent.EXTRA_TEXT, "$book_name Book\n$book_detail\n\nApp Link: http://play.google.com/store/apps/details?id=${getString(R.string.app_address)}")
            share.setType("text/plain")

            // createChooser asks the user to pick a target app every time, instead of using a
            // saved default.
            startActivity(Intent.createChooser(share, "Share To:"))
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Toolbar's up arrow, enabled in setToolbar, closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
