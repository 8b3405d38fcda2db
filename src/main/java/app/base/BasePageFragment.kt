package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.base.PageLiveData
import androidx.viewbinding.ViewBinding

/**
 * Base for paged list fragments; BEAN is the element type handed to the adapter, VB the binding
 * type.
 */
abstract class BasePageFragment<BEAN, VB: ViewBinding> : BaseBindingFragment<VB>(), LoadMoreListener,
    ListItemClickListener {
    var page = 1

    lateinit  var viewModel: SalesPageViewModel

    lateinit  var adapter: BaseRecyclerAdapter<BEAN>

    fun hasAdapter() : Boolean  = this::adapter.isInitialized
    fun hasViewModel() : Boolean  = this::viewModel.isInitialized

    @JvmName("assignAdapter")
    fun setAdapter(adapter: BaseRecyclerAdapter<BEAN>) {
        this.adapter = adapter
    }

    @JvmName("assignViewModel")
    fun setViewModel(model: SalesPageViewModel) {
        viewModel = model
    }

    fun canLoadPage(): Boolean = hasAdapter() && hasViewModel()

    open fun initAdapter() {}

    open fun initListener() {}

    override fun loadData() {
        initAdapter()
    }

    override fun bindEvents() {
        initListener()
    }

    open fun showList() {}

    open fun showEmptyState() {}

    override fun onItemClick(position: Int) {}


    /**
     * Goes back to the first page and empties the adapter. adapter must be assigned first, or
     * reading the lateinit throws.
     */
    open fun reload() {
        page = 1
        adapter.clearItems()
    }

    /**
     * adapter and viewModel must be assigned before this call. refreshView runs once here to
     * start the first load, and both observers use the fragment's view lifecycle as owner.
     */
    fun setupList(list: RecyclerView) {
        adapter.setLoadMoreListener(this)
        adapter.setItemListener(this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = adapter
        refreshView()
        viewModel.pageData.observe(viewLifecycleOwner, this::onPageStatusChanged)
        viewModel.errorMessage.observe(viewLifecycleOwner, this::onErrorMessage)
    }

    /**
     * Same wiring as setupList, but without refreshView, so the caller starts the first load
     * itself.
     */
    fun setupListWithoutInit(list: RecyclerView) {
        adapter.setLoadMoreListener(this)
        adapter.setItemListener(this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = adapter
        viewModel.pageData.observe(viewLifecycleOwner, this::onPageStatusChangedRetry)
        viewModel.errorMessage.observe(viewLifecycleOwner, this::onErrorMessageRetry)
    }

    // page status codes of PageResult.getPageStatus: 0 first page empty, 1 no more pages, 2 first page, 3 next page
    private fun onPageStatusChanged(data: PageLiveData<*>) {
        // Loading is hidden for every status first.
        hideLoading()
        when (data.pageStatus) {
            0 -> onEmpty()

            1 -> if (hasAdapter()) adapter.noMoreData()

            2 -> setData(data.mBeans as ArrayList<BEAN>)

            3 -> appendData(data.mBeans as ArrayList<BEAN>)
        }
    }

    private fun onErrorMessage(message: String) {
        hideLoading()
        showError()
    }

    private fun onPageStatusChangedRetry(data: PageLiveData<*>) {
        hideLoading()
        when (data.pageStatus) {
            0 -> onEmpty()

            1 -> if (hasAdapter()) adapter.noMoreData()

            2 -> setData(data.mBeans as ArrayList<BEAN>)

            3 -> appendData(data.mBeans as ArrayList<BEAN>)
        }
    }

    private fun onErrorMessageRetry(message: String) {
        hideLoading()
        showError()
    }

    open  fun onEmpty() {
        showEmptyState()
        // Skipped while adapter is unassigned, since reading an uninitialized lateinit throws.
        if(hasAdapter())
        adapter.clearItems()
    }

    open  fun appendData(beans: ArrayList<BEAN>) {
        showList()
        if(hasAdapter())
        adapter.addItems(beans)
    }

    open  fun setData(beans: ArrayList<BEAN>) {
        showList()
        if(hasAdapter())
        adapter.setItems(beans)
    }

    abstract fun hideLoading()

    abstract fun showError()

    /**
     * Stores the selected page, then reloads the view for it.
     */
    override fun loadPage(page: Int) {
        this.page = page
        refreshView()
    }
}
