package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the list's [BaseRecyclerAdapter] for the next page once the last row scrolls into view.
 */
class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val adapter = recyclerView.adapter as? BaseRecyclerAdapter<*> ?: return
        if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            adapter.loadMore()
        }
    }
}
