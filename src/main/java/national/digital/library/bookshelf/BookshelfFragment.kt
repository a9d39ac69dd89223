/*
 * Holds an item decoration that leaves a fixed gap below each item of a RecyclerView. The fragment
 * itself adds nothing to Fragment.
 */
package national.digital.library.bookshelf

import android.graphics.Rect
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class BookshelfFragment : Fragment() {

    /**
     * Leaves verticalSpaceHeight pixels below every item of a list.
     */
    class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets the gap, the last one too, while top, left and right stay at zero.
            outRect.bottom = verticalSpaceHeight
        }
    }
}
