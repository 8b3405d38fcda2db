package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AdNoticeListener
import app.event.EventListener
import androidx.viewbinding.ViewBinding

/**
 * Base for paged list fragments; BEAN is the element type handed to the adapter, VB the binding
 * type.
 */
abstract class BasePageFragment<BEAN, VB: ViewBinding> : BaseBindingFragment<VB>(), EventListener,
    AdNoticeListener {
    var page = 1

    lateinit  var viewModel: SalesPageViewModel

    lateinit  var mAdapter: BaseRecyclerAdapter

    fun hasAdapter() : Boolean  = this::mAdapter.isInitialized
    fun hasViewModel() : Boolean  = this::viewModel.isInitialized


    /**
     * Goes back to the first page and empties the adapter. mAdapter must be assigned first, or
     * reading the lateinit throws.
     */
    open fun reload() {
        page = 1
        mAdapter.clearItems()
    }

    /**
     * mAdapter and viewModel must be assigned before this call. refreshView runs once here to
     * start the first load, and both observers use the fragment as lifecycle owner.
     */
    fun setupList(list: RecyclerView) {
        mAdapter.setEventListener(this)
        mAdapter.setNoticeListener(this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = mAdapter
        refreshView()
        viewModel.pageData.observe(this, this::onPageStatusChanged)
        viewModel.errorMessage.observe(this, this::onErrorMessage)
    }

    /**
     * Same wiring as setupList, but without refreshView, so the caller starts the first load
     * itself.
     */
    fun setupListWithoutInit(list: RecyclerView) {
        mAdapter.setEventListener(this)
        mAdapter.setNoticeListener(this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = mAdapter
        viewModel.pageData.observe(this, this::onPageStatusChangedRetry)
        viewModel.errorMessage.observe(this, this::onErrorMessageRetry)
    }

    // page status codes of PageLiveData
    private fun onPageStatusChanged(data: PageLiveData) {
        // Loading is hidden for every status first; status 0 then shows it again.
        hideLoading()
        when (data.pageStatus) {
            0 -> showLoading()

            1 -> onEmpty()

            2 -> appendData(data.mBeans)

            3 -> setData(data.mBeans)
        }
    }

    private fun onErrorMessage(message: String) {
        hideLoading()
        showError()
    }

    private fun onPageStatusChangedRetry(data: PageLiveData) {
        hideLoading()
        when (data.pageStatus) {
            0 -> showLoading()

            1 -> onEmpty()

            2 -> appendData(data.mBeans)

            3 -> setData(data.mBeans)
        }
    }

    private fun onErrorMessageRetry(message: String) {
        hideLoading()
        showError()
    }

    open  fun onEmpty() {
        hideStatus()
        // Skipped while mAdapter is unassigned, since reading an uninitialized lateinit throws.
        if(hasAdapter())
        mAdapter.showEmpty()
    }

    open  fun appendData(beans: ArrayList<BEAN>) {
        hideStatus()
        if(hasAdapter())
        mAdapter.appendItems(beans)
    }

    open  fun setData(beans: ArrayList<BEAN>) {
        hideStatus()
        if(hasAdapter())
        mAdapter.setItems(beans)
    }

    abstract fun hideLoading()

    abstract fun showError()

    /**
     * Stores the selected page, then reloads the view for it.
     */
    override fun onPageSelected(page: Int) {
        this.page = page
        refreshView()
    }
}
