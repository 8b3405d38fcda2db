package app.swipe

import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.util.Attributes

/**
 * RecyclerView adapter whose rows hold a SwipeLayout; itemManager keeps which rows are open and,
 * in Single mode, closes the others when one opens.
 */
abstract class BaseSwipeAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val itemManager = SwipeItemRecyclerMangerImpl(this)

    /** Id of the row's SwipeLayout. */
    abstract fun getSwipeViewResourceId(position: Int): Int

    fun setMode(mode: Attributes.Mode) {
        itemManager.mode = mode
    }
}
