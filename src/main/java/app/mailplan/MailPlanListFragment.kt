/*
 * Shows the paged mail plan list with swipe refresh, endless scrolling and an empty view, and
 * implements MailPlanView for the presenter's callbacks. initView creates the presenter and
 * adapter only when a current account with a shop exists. Otherwise it shows the empty view and a
 * refresh listener that just stops the spinner. onResume and pull-to-refresh both reset to page 1,
 * clear the adapter and load again. Later pages come from the adapter's load-more listener through
 * loadPage. Every view callback checks isAdded first, because results can arrive after detach.
 */
package app.mailplan

import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import app.base.BasePresenterFragment
import app.base.EndlessScrollListener
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.mailplan.bean.MailPlanBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class MailPlanListFragment : BasePresenterFragment<MailPlanPresenter,LayoutCommonFragmentListBinding>(),
    MailPlanView, LoadMoreListener,ListItemClickListener {

    private lateinit var mAdapter: MailPlanAdapter
    /**
     * Read once when the fragment is constructed, so an account or shop change is not seen by this
     * instance.
     */
    private val accountBean = UserAccountManager.findCurrentAccount()

    private var mEmpty: View? = null
    private var pageNum = 1

    override fun onRetry() {
        isAdded
    }

    override fun onReload() {
        isAdded
    }

    override fun onResume() {
        super.onResume()
        // Same condition as in initView, so the spinner-stopping refresh listener is installed
        // again on every resume while there is no shop.
        if (accountBean == null || accountBean.userInfo.currentShop == null) {
            showEmpty()
            createBinding().refresh.setOnRefreshListener {
                createBinding().refresh.isRefreshing = false
            }
        } else {
            // Returns early when initView skipped setup, which also keeps the uninitialized
            // mAdapter from being touched.
            if (!hasPresenter()) return
            pageNum = 1
            // Clearing before loading page 1 makes the first-page result replace the list instead
            // of adding to stale rows.
            mAdapter.clearItems()
            presenter.loadPage(pageNum)
        }
    }

    override fun initView() {
        // Same guard as onResume: the adapter and presenter are only created when a shop is
        // selected.
        if (accountBean == null || accountBean.userInfo.currentShop == null) {
            showEmpty()
            // With no shop there is nothing to load, so pulling to refresh only turns the spinner
            // off.
            createBinding().refresh.setOnRefreshListener {
                createBinding().refresh.isRefreshing = false
            }
        } else {
            setPresenter(MailPlanListPresenter(this))
            mAdapter = MailPlanAdapter(requireContext())
            mAdapter.setLoadMoreListener(this)
            mAdapter.setItemListener(this)
            createBinding().list.layoutManager = LinearLayoutManager(context)
            createBinding().list.addOnScrollListener(EndlessScrollListener(createBinding().list.layoutManager as LinearLayoutManager))
            createBinding().list.adapter = mAdapter
            // The spinner starts on so it is visible until the first page or an error arrives.
            createBinding().refresh.isRefreshing = true
            createBinding().refresh.setOnRefreshListener {
                createBinding().refresh.isRefreshing = true
                pageNum = 1
                mAdapter.clearItems()
                presenter.loadPage(pageNum)
            }
        }

    }

    override fun initListener() {

    }

    override fun showFirstPage(beans: ArrayList<MailPlanBean>) {
        if (!isAdded) {
            return
        }
        mAdapter.setItems(beans)
        // mEmpty is null if the empty view was never inflated, in which case there is nothing to
        // hide.
        mEmpty?.visibility = View.GONE
        createBinding().refresh.isRefreshing = false
    }

    override fun showEmpty() {
        if (!isAdded) {
            return
        }
        if (mEmpty == null) {
            // A view stub can be inflated only once, so later calls toggle the visibility of the
            // view it produced.
            mEmpty = createBinding().empty.inflate()
        } else {
            mEmpty!!.visibility = View.VISIBLE
        }
        createBinding().refresh.isRefreshing = false
    }

    override fun appendPage(beans: ArrayList<MailPlanBean>) {
        if (!isAdded) {
            return
        }
        mAdapter.addItems(beans)
        createBinding().refresh.isRefreshing = false
    }

    override fun showLoadEnd() {
        if (!isAdded) {
            return
        }
        // Called for an empty later page or a page past totalPage; it tells the adapter that there
        // is nothing more to load.
        mAdapter.noMoreData()
    }

    override fun stopLoading() {
        if (!isAdded) {
            return
        }
        createBinding().refresh.isRefreshing = false
    }

    /**
     * This is the LoadMoreListener entry point, called through the adapter's loadMore; it forwards
     * the page number to the presenter's method of the same name.
     */
    override fun loadPage(page: Int) = onLoadMore(page)

    fun onLoadMore(nextPage: Int) {
        // Skips requests once the fragment is detached.
        if (!isAdded) return
        presenter.loadPage(nextPage)
    }

}
