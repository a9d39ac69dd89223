package national.digital.library.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts [ReaderActivity] on a stored book and hands its [Arguments] back when the reader closes.
 */
class ReaderActivityContract :
    ActivityResultContract<ReaderActivityContract.Arguments, ReaderActivityContract.Arguments?>() {

    data class Arguments(val bookId: Long)

    override fun createIntent(context: Context, input: Arguments): Intent =
        Intent(context, ReaderActivity::class.java).putExtra(EXTRA_BOOK_ID, input.bookId)

    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? =
        intent?.takeIf { it.hasExtra(EXTRA_BOOK_ID) }?.let { Arguments(it.getLongExtra(EXTRA_BOOK_ID, -1)) }

    companion object {

        private const val EXTRA_BOOK_ID = "bookId"

        fun parseIntent(activity: Activity): Arguments =
            Arguments(activity.intent.getLongExtra(EXTRA_BOOK_ID, -1))

        /** The result the reader sets before it closes. */
        fun resultIntent(arguments: Arguments): Intent =
            Intent().putExtra(EXTRA_BOOK_ID, arguments.bookId)
    }
}
