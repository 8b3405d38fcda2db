/*
 * Base for a bottom-sheet dialog that shows a paged list and leaves the concrete views to
 * subclasses. `setAdapter` and an assignment to `viewModel` must both happen before `setupList`.
 * `setupList` wires the adapter's load-more and click callbacks to this dialog and observes
 * `pageData` and `errorMessage` with the given lifecycle owner. `loadPage` and `reload` move
 * `displayMode` and so drive which page the subclass's `refresh` asks for.
 */
package app.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import androidx.viewbinding.ViewBinding

abstract class BaseListDialog<VM : SalesPageViewModel, BEAN, VB : ViewBinding>(context: Context, lifecycleOwner: LifecycleOwner) : AdjustableBottomSheetDialog(context),
    LoadMoreListener,ListItemClickListener {

    /**
     * Must be set through `setAdapter` before `setupList` or `reload` run, or the lateinit access
     * throws.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<*>
    protected lateinit var binding: VB
    lateinit var viewModel: VM
    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    // 显示状态
    var displayMode: Int = 1
        /**
         * Starts at 1, is put back to 1 by `reload` and takes whatever page number `loadPage`
         * receives.
         */
        private set

    abstract fun refresh()

    abstract fun showMoreData(beans: ArrayList<BEAN>)

    abstract fun showRefreshedData(beans: ArrayList<BEAN>)

    abstract fun showEmpty()

    abstract fun showContent()

    abstract fun onQueryChanged()

    abstract fun resetView()

    fun setAdapter(adapter: BaseRecyclerAdapter<*>) {
        mAdapter = adapter
    }

    /**
     * The `mBeans` casts are unchecked because of erasure, so an element of the wrong type would
     * fail only where the subclass reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setupList(list: RecyclerView) {
        mAdapter.setLoadMoreListener(this)
        mAdapter.setItemListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        // The scroll listener is built on the same manager assigned just above, which is why the
        // cast on the previous line holds.
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter
        // 监听数据
        viewModel.pageData.observe(mLifecycleOwner) {
            // Updates that arrive while the dialog is hidden are dropped, and a status outside 0–3
            // only resets the view.
            if (isShowing) {
                resetView()
                // page status codes of PageResult.getPageStatus: 0 first page empty, 1 no more
                // pages, 2 first page, 3 next page.
                when (it.pageStatus) {
                    0 -> { showEmpty() }
                    1 -> { mAdapter.noMoreData() }
                    2 -> { showRefreshedData(it.mBeans as ArrayList<BEAN>) }
                    3 -> { showMoreData(it.mBeans as ArrayList<BEAN>) }
                }
            }
        }
        // The error payload itself is not read; the view is reset and the subclass is told to
        // re-run its query handling.
        viewModel.errorMessage.observe(mLifecycleOwner) {
            if (isShowing) {
                resetView()
                onQueryChanged()
            }
        }

    }

    open fun reload() {
        displayMode = 1
        // Clears the adapter but does not call `refresh`, so the caller must trigger the reload.
        mAdapter.reset()
    }

    override fun loadPage(page: Int) {
        // displayMode is set before refresh() so the refresh reads the newly asked page.
        displayMode = page
        refresh()
    }
}
