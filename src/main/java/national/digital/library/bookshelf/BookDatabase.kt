/*
 * Keeps imported books in one SQLite table, one row per import, and turns rows back into Book
 * objects. SQLiteOpenHelper creates the table on first open, and when DATABASE_VERSION rises it
 * drops and recreates the table, so every stored row is lost. Writes go through writableDatabase
 * and reads through readableDatabase. Every query selects all columns and maps them with
 * Cursor.toBook, which finds columns by name. AUTOINCREMENT means the id of a deleted row is not
 * handed out again.
 */
package national.digital.library.bookshelf

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import national.digital.library.domain.model.Book

/**
 * Keeps the bookshelf's books in SQLite. Every value goes in as a parameter.
 */
class BookDatabase(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // author and progression are the only nullable columns, which matches the nullable fields
        // of Book.
        db.execSQL(
            "CREATE TABLE $TABLE (" +
                "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$HREF TEXT NOT NULL, " +
                "$TITLE TEXT NOT NULL, " +
                "$AUTHOR TEXT, " +
                "$PATH TEXT NOT NULL, " +
                "$PROGRESSION TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade removes only the table; the EPUB files named in the path column stay on disk.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /** Stores [book] and returns its new id, or -1 when the insert failed. */
    fun insertBook(book: Book): Long {
        // The id is left out so that SQLite assigns it; any id already set on book is ignored.
        val values = ContentValues().apply {
            put(HREF, book.href)
            put(TITLE, book.title)
            put(AUTHOR, book.author)
            put(PATH, book.path)
            put(PROGRESSION, book.progression)
        }
        return writableDatabase.insert(TABLE, null, values)
    }

    /**
     * Returns null when no row has this id.
     */
    fun getBook(id: Long): Book? =
        readableDatabase.rawQuery("SELECT * FROM $TABLE WHERE $ID = ?", arrayOf(id.toString())).use { cursor ->
            if (cursor.moveToFirst()) cursor.toBook() else null
        }

    /** The newest book imported from [href], or null. */
    fun getBookByHref(href: String): Book? =
        readableDatabase.rawQuery(
            "SELECT * FROM $TABLE WHERE $HREF = ? ORDER BY $ID DESC LIMIT 1", arrayOf(href)
        ).use { cursor ->
            if (cursor.moveToFirst()) cursor.toBook() else null
        }

    fun getBooks(): List<Book> =
        readableDatabase.rawQuery("SELECT * FROM $TABLE ORDER BY $ID DESC", null).use { cursor ->
            val books = ArrayList<Book>()
            // The cursor starts before the first row, so the loop visits every row, highest id
            // first. An empty table gives an empty list.
            while (cursor.moveToNext()) books.add(cursor.toBook())
            books
        }

    fun saveProgression(id: Long, progression: String) {
        val values = ContentValues().apply { put(PROGRESSION, progression) }
        // Only the progression column changes. An unknown id updates no row and raises no error.
        writableDatabase.update(TABLE, values, "$ID = ?", arrayOf(id.toString()))
    }

    fun deleteBook(id: Long) {
        // Only the row is removed; deleting the file at path is left to the caller, as
        // BookshelfViewModel.deleteBook does.
        writableDatabase.delete(TABLE, "$ID = ?", arrayOf(id.toString()))
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing, and getString returns null for a NULL
     * author or progression.
     */
    private fun Cursor.toBook(): Book = Book(
        id = getLong(getColumnIndexOrThrow(ID)),
        href = getString(getColumnIndexOrThrow(HREF)),
        title = getString(getColumnIndexOrThrow(TITLE)),
        author = getString(getColumnIndexOrThrow(AUTHOR)),
        path = getString(getColumnIndexOrThrow(PATH)),
        progression = getString(getColumnIndexOrThrow(PROGRESSION))
    )

    companion object {
        private const val DATABASE_NAME = "bookshelf.db"
        // Raising this number makes onUpgrade drop every stored book.
        private const val DATABASE_VERSION = 1
        private const val TABLE = "books"
        private const val ID = "id"
        private const val HREF = "href"
        private const val TITLE = "title"
        private const val AUTHOR = "author"
        private const val PATH = "path"
        private const val PROGRESSION = "progression"
    }
}
