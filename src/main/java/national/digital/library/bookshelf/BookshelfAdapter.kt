/*
 * Lists the stored books as cards showing their titles. ListAdapter compares each submitted list
 * with BookDiff and rebinds only the rows that changed. A tap or a long press hands the bound Book
 * to one of the two callbacks passed in, and those callbacks decide what opening or deleting does.
 */
package national.digital.library.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.R
import national.digital.library.databinding.ItemRecycleBookBinding
import national.digital.library.domain.model.Book

/**
 * The stored books, filled through submitList. A tap opens the book, a long press asks to delete
 * it.
 */
class BookshelfAdapter(
    private val onOpen: (Book) -> Unit,
    private val onDelete: (Book) -> Unit
) : ListAdapter<Book, BookshelfAdapter.ViewHolder>(BookDiff()) {

    class ViewHolder(val binding: ItemRecycleBookBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecycleBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = getItem(position)
        holder.binding.bookshelfTitleText.text = book.title
        // A stored book keeps no cover, so every row shows the sample cover.
        holder.binding.bookshelfCoverImage.setImageResource(R.drawable.sample_book)
        // The listeners are set again on every bind, so a recycled card always reports the book it
        // shows now, not the one it showed before.
        holder.binding.bookshelfCardView.setOnClickListener {
            onOpen(book)
        }
        holder.binding.bookshelfCardView.setOnLongClickListener {
            onDelete(book)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    private class BookDiff : DiffUtil.ItemCallback<Book>() {
        /**
         * Rows with equal ids are the same book; a changed title or progression then rebinds that
         * row in place through areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean = oldItem == newItem
    }
}
