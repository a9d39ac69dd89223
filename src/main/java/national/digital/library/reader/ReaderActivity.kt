package national.digital.library.reader

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import national.digital.library.R
import national.digital.library.ReadingSessionUtils
import national.digital.library.bookshelf.BookDatabase
import national.digital.library.databinding.ActivityEpubBinding
import national.digital.library.domain.model.Book
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import timber.log.Timber

/**
 * Shows a stored book that BookshelfViewModel.openBook opened (ReaderRepository holds its
 * publication) in an [EpubReaderFragment], saves each new locator as the book's progression, and
 * records a reading session from opening to closing. Started by [ReaderActivityContract], which
 * gets the arguments back when the reader closes.
 */
class ReaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEpubBinding
    private lateinit var database: BookDatabase
    private lateinit var readerArguments: ReaderActivityContract.Arguments
    lateinit var publication: Publication
    var book: Book? = null
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readerArguments = ReaderActivityContract.parseIntent(this)
        database = BookDatabase(this)
        book = database.getBook(readerArguments.bookId)

        val openedPublication = ReaderRepository[readerArguments.bookId]
        if (book == null || openedPublication == null) {
            // The book was not opened in this process (or was deleted): nothing to show.
            finish()
            return
        }
        publication = openedPublication
        opened = true

        binding = ActivityEpubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = book?.title

        if (savedInstanceState == null) {
            ReadingSessionUtils(this).createReadingSession(this)
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_content, EpubReaderFragment(), READER_FRAGMENT_TAG)
                .commitNow()
        }
    }

    /** Where the reader starts: the stored progression, or the first page. */
    fun initialLocator(): Locator? =
        book?.progression?.let { Locator.fromJSON(JSONObject(it)) }

    /** Stores [locator] as the book's progression. */
    fun saveProgression(locator: Locator) {
        val progression = locator.toJSON().toString()
        database.saveProgression(readerArguments.bookId, progression)
        book = book?.copy(progression = progression)
    }

    /** Turns to the next page; false at the last one. */
    fun goForward(): Boolean = readerFragment()?.goForward() ?: false

    /** Turns to the previous page; false at the first one. */
    fun goBackward(): Boolean = readerFragment()?.goBackward() ?: false

    private fun readerFragment(): EpubReaderFragment? =
        supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG) as? EpubReaderFragment

    override fun finish() {
        setResult(Activity.RESULT_OK, ReaderActivityContract.resultIntent(readerArguments))
        if (opened) {
            opened = false
            try {
                ReadingSessionUtils(this).saveReadingSession()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        database.close()
        super.onDestroy()
    }

    companion object {
        private const val READER_FRAGMENT_TAG = "reader"
    }
}
