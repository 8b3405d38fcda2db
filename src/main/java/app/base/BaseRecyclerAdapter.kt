package app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener

/**
 * List adapter base: holds the rows, lets the subclass build and bind each row's holder, reports
 * row clicks to [itemListener] and asks [loadMoreListener] for the next page (see EndlessScrollListener).
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<T> = ArrayList()
    var itemListener: ListItemClickListener? = null
        private set
    var loadMoreListener: LoadMoreListener? = null
        private set
    private var page = 1
    private var loading = false
    private var noMore = false

    /** Subclasses that don't override onCreateViewHolder build their row holders here. */
    open fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("onCreateItemViewHolder")

    /** Subclasses that don't override onBindViewHolder bind their rows here. */
    open fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    open fun onItemClick(position: Int) {
        itemListener?.onItemClick(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItemViewHolder(holder, position)
    }

    fun setItemListener(listener: ListItemClickListener) {
        itemListener = listener
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    /** Replaces the rows with the first page. */
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: Collection<*>?) {
        items = ArrayList((list ?: emptyList<Any>()) as Collection<T>)
        page = 1
        loading = false
        noMore = false
        notifyDataSetChanged()
    }

    /** Appends the next page. */
    @Suppress("UNCHECKED_CAST")
    fun addItems(list: Collection<*>?) {
        val start = items.size
        items.addAll((list ?: emptyList<Any>()) as Collection<T>)
        page++
        loading = false
        notifyItemRangeInserted(start, list?.size ?: 0)
    }

    fun clearItems() {
        reset()
    }

    /** Drops all rows and starts paging again from the first page. */
    fun reset() {
        items.clear()
        page = 1
        loading = false
        noMore = false
        notifyDataSetChanged()
    }

    fun loadMoreComplete() {
        loading = false
    }

    fun noMoreData() {
        loading = false
        noMore = true
    }

    /** Asks for the page after the last one loaded, once at a time, until there is no more. */
    fun loadMore() {
        val l = loadMoreListener ?: return
        if (loading || noMore) return
        loading = true
        l.loadPage(page + 1)
    }
}
