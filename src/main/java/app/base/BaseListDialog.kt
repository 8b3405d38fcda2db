package app.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AdNoticeListener
import app.event.EventListener
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import androidx.viewbinding.ViewBinding

abstract class BaseListDialog(context: Context, lifecycleOwner: LifecycleOwner) : AdjustableBottomSheetDialog(context),
    EventListener,AdNoticeListener {

    lateinit var mAdapter: BaseRecyclerAdapter<*>
    protected lateinit var binding: ViewBinding
    lateinit var viewModel: SalesPageViewModel
    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    // 显示状态
    var displayMode: Int = 1
        private set

    abstract fun refresh()

    abstract fun showMoreData(data: ArrayList<*>?)

    abstract fun showRefreshedData(data: ArrayList<*>?)

    abstract fun onQueryChanged()

    abstract fun resetView()

    fun setupList(list: RecyclerView) {
        // mAdapter and viewModel are lateinit, so both must be assigned before this runs.
        mAdapter.setEventListener(this)
        mAdapter.setAdNoticeListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter
        // 监听数据
        viewModel.getPageData().observe(mLifecycleOwner) {
            // Observers follow mLifecycleOwner, not the dialog, so updates that arrive while the
            // dialog is hidden are dropped rather than drawn.
            if (isShowing) {
                resetView()
                // Any other pageStatus only resets the view.
                when (it.pageStatus) {
                    0 -> { showIdleState() }
                    1 -> { showLoading() }
                    2 -> { showRefreshedData(it.mBeans) }
                    3 -> { showMoreData(it.mBeans) }
                }
            }
        }
        viewModel.getMessage().observe(mLifecycleOwner) {
            if (isShowing) {
                resetView()
                onQueryChanged()
            }
        }

    }

    open fun showLoading() {
        showLoadingState()
        mAdapter.startLoading()
    }

    open fun reload() {
        displayMode = 1
        mAdapter.reset()
    }

    override fun onItemSelected(position: Int) {
        // displayMode is set before refresh() so the refresh reads the newly selected mode.
        displayMode = position
        refresh()
    }
}
