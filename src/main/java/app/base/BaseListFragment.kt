/*
 * Base for paged list screens that connects a RecyclerView to an adapter and a view model, then
 * turns page updates from the view model into adapter calls. Loading starts lazily: onLazyLoad
 * calls requestData. Paging continues through loadPage, which records the page number and calls
 * setupView. mAdapter and viewModel are lateinit, so subclasses must assign both before initList
 * or initListWithLoad. Those two methods wire up the list and observe pageData and errorMessage
 * against the view lifecycle.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import androidx.viewbinding.ViewBinding

abstract class BaseListFragment<BEAN, VB : ViewBinding> : LazyFragment(), LoadMoreListener, ListItemClickListener {

    private val vbDelegate = FragmentBindingDelegate<VB>()

    /**
     * Lets callers check mAdapter before using it, because reading an unassigned lateinit property
     * throws.
     */
    fun hasAdapter(): Boolean {
        return this::mAdapter.isInitialized
    }
    
    open val binding: VB
        get() {
            return vbDelegate.binding
        }

    lateinit var mAdapter: BaseRecyclerAdapter<*>
    /**
     * Starts at 1, is set back to 1 by resetPage and is overwritten by loadPage.
     */
    var pageNumber: Int = 1
    lateinit var viewModel: SalesPageViewModel

    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    /**
     * The adapter reset is guarded, so this can be called before mAdapter is assigned; only
     * pageNumber changes then.
     */
    open fun resetPage() {
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.reset()
        }
    }

    fun hasViewModel(): Boolean {
        return this::viewModel.isInitialized
    }

    protected open fun onRestoreState(savedInstanceState: Bundle) {
    }

    override fun onAttach(base: Context) {
        super.onAttach(LanguageUtil.applyDefaultLocale(base))
    }

    fun initList(list: RecyclerView) {
        mAdapter.setLoadMoreListener(this)
        mAdapter.setItemListener(this)
        list.layoutManager = LinearLayoutManager(context)
        // The cast holds because the line above assigns a LinearLayoutManager.
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = mAdapter
        // viewLifecycleOwner is only available while the view exists, so this must be called from
        // onViewCreated or later; the observers stop when the view is destroyed.
        viewModel.pageData.observe(viewLifecycleOwner, this::observePageState)
        viewModel.errorMessage.observe(viewLifecycleOwner, this::observeError)
    }

    fun initListWithLoad(list: RecyclerView) {
        mAdapter.setLoadMoreListener(this)
        mAdapter.setItemListener(this)
        list.layoutManager = LinearLayoutManager(context)
        list.addOnScrollListener(EndlessScrollListener(list.layoutManager as LinearLayoutManager))
        list.adapter = mAdapter
        // Unlike initList, this calls setupView right after the adapter is attached and before the
        // view model is observed.
        setupView()
        viewModel.pageData.observe(viewLifecycleOwner, this::observePageStateWithInit)
        viewModel.errorMessage.observe(viewLifecycleOwner, this::observeErrorWithInit)
    }

    open fun createBindingView(fragment: Fragment, inflater: LayoutInflater, group: ViewGroup?) : View{
        return with(vbDelegate) { fragment.createViewWithBinding(inflater, group) }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return createBindingView(this, inflater, group)
    }

    protected abstract fun requestData()

    abstract fun setupView()

    /**
     * showList runs before the adapter changes, for append and replace alike.
     */
    open fun showEmpty() {
        mAdapter.clearItems()
    }

    open fun showList() {
    }

    /**
     * Adds a page after the existing items, whereas showBeans replaces them and showEmpty clears
     * them.
     */
    open fun appendBeans(beans: ArrayList<BEAN>) {
        showList()
        mAdapter.addItems(beans)
    }

    abstract fun hideLoading()

    open fun showBeans(beans: ArrayList<BEAN>) {
        showList()
        mAdapter.setItems(beans)
    }

    abstract fun showError()

    /**
     * pageNumber is updated before setupView, so setupView sees the requested page.
     */
    override fun loadPage(page: Int) {
        pageNumber = page
        setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A bundle from arguments reaches onRestoreState before the superclass call and before
        // onInitView.
        val state = arguments
        if (state != null) {
            onRestoreState(state)
        }
        super.onViewCreated(view, savedInstanceState)
        onInitView(view)
    }

    /**
     * LazyFragment calls this once the fragment is ready and visible, and at most once until the
     * view is destroyed.
     */
    override fun onLazyLoad() {
        requestData()
    }

    override fun onLazyHidden() {
    }

    protected open fun onInitView(view: View) {
    }

    private fun observePageState(data: PageLiveData<*>) {
        // Loading is hidden for every status. 0 shows empty, 1 ends paging, 2 replaces the list,
        // 3 appends a page (PageResult.getPageStatus); any other value only hides loading.
        hideLoading()
        when (data.pageStatus) {
            0 -> showEmpty()
            1 -> mAdapter.noMoreData()
            // Only the ArrayList type is checked at runtime, because the element type BEAN is
            // erased.
            2 -> showBeans(data.mBeans as ArrayList<BEAN>)
            3 -> appendBeans(data.mBeans as ArrayList<BEAN>)
        }
    }

    /**
     * Every error hides loading and leaves the display to the subclass's showError.
     */
    private fun observeError(msg: String) {
        hideLoading()
        showError()
    }

    /**
     * Observer registered by initListWithLoad; it handles each page status the same way as
     * observePageState.
     */
    private fun observePageStateWithInit(data: PageLiveData<*>) {
        hideLoading()
        when (data.pageStatus) {
            0 -> showEmpty()
            1 -> mAdapter.noMoreData()
            2 -> showBeans(data.mBeans as ArrayList<BEAN>)
            3 -> appendBeans(data.mBeans as ArrayList<BEAN>)
        }
    }

    private fun observeErrorWithInit(msg: String) {
        hideLoading()
        showError()
    }
}
