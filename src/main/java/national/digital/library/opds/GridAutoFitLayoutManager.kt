package national.digital.library.opds

import android.content.Context
import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose column count follows the list's width: as many columns of columnWidth dp as fit,
 * at least one.
 */
class GridAutoFitLayoutManager(context: Context, columnWidth: Int) : GridLayoutManager(context, 1) {

    private val columnWidthPx: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        columnWidth.toFloat(),
        context.resources.displayMetrics
    ).toInt()
    private var lastTotalSpace = -1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val totalSpace = if (orientation == VERTICAL) {
            width - paddingRight - paddingLeft
        } else {
            height - paddingTop - paddingBottom
        }
        // The span count is worked out again only when the available space changes.
        if (totalSpace > 0 && columnWidthPx > 0 && totalSpace != lastTotalSpace) {
            spanCount = maxOf(1, totalSpace / columnWidthPx)
            lastTotalSpace = totalSpace
        }
        super.onLayoutChildren(recycler, state)
    }
}
