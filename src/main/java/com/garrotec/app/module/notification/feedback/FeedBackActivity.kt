/*
 * Shows a paged list of feedback for the current account, filtered by feedback type. When the
 * account is ready, onAccountReady builds the presenter and adapter, loads page 1 with every type,
 * and wires four filter toggles and pull-to-refresh. Each of these resets the page to 1, clears
 * the adapter and reloads. The presenter answers through showList, appendList, showEmpty and
 * showContent, which switch between the list and a lazily inflated empty view and stop the refresh
 * spinner. With no account, nothing is loaded, and onAccountMissing shows the empty view.
 */
package com.garrotec.app.module.notification.feedback

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseActivity
import com.garrotec.app.databinding.LayoutCommonEmptyBinding
import com.garrotec.app.databinding.LayoutUserFeedBackBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import app.feedback.FeedBackAdapter
import feedback.FeedBackPresenter
import app.feedback.FeedBackPresenter as FeedBackPresenterImpl
import feedback.FeedBackView
import app.base.EndlessScrollListener

class FeedBackActivity : BaseActivity<FeedBackPresenter, LayoutUserFeedBackBinding>(), FeedBackView, LoadMoreListener, ListItemClickListener {
    /**
     * Every filter change and refresh resets this to 1, while loadByPage uses its own parameter of
     * the same name instead of this field.
     */
    private var pageIndex: Int = 1
    private var adapter: FeedBackAdapter? = null
    /**
     * Read once when the activity is created, and onAccountReady gives up if it is null.
     */
    private var account: AccountBean? = UserAccountManager.findCurrentAccount()

    /**
     * Inflated from the stub on the first showEmpty call and reused after that.
     */
    private var emptyView: View? = null
    /**
     * Sent with every load, and the toggles set it to 1 (mNegation), 2 (mModerate), 3
     * (mGoodReview), or all three (mAll).
     */
    private var filterTypes: Array<Int> = arrayOf(1, 2, 3)
    override fun initViews() {

    }

    override fun initToolbar() {
        super.initToolbar()
        toolbarTitle!!.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_FEEDBACK)
    }

    override fun onAccountReady() {
        // With no account the spinner is stopped and no presenter, adapter or listeners are set
        // up.
        if (account == null) {
            viewBinding.mRefresh?.isRefreshing = false
            return
        }
        mPresenter = FeedBackPresenterImpl(this)
        adapter = FeedBackAdapter(this)
        adapter!!.setLoadMoreListener(this)
        adapter!!.setItemListener(this)
        pageIndex = 1
        viewBinding.mList.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.mList.layoutManager = linearLayoutManager
        viewBinding.mList.addOnScrollListener(EndlessScrollListener(linearLayoutManager))
        // The first load asks for page 1 with all three types and does not turn the spinner on.
        mPresenter.loadFeedBack(filterTypes, 1)
        // Resets to all types and unchecks the other three toggles so only one filter looks
        // selected, and each of the other toggles follows the same pattern for its own type.
        viewBinding.mAll.setOnClickListener {
            viewBinding.mRefresh.isRefreshing = true
            pageIndex = 1
            adapter!!.clearItems()
            filterTypes = arrayOf(1, 2, 3)
            mPresenter.loadFeedBack(filterTypes,  1)
            viewBinding.mModerate.isChecked = false
            viewBinding.mGoodReview.isChecked = false
            viewBinding.mNegation.isChecked = false
        }
        viewBinding.mNegation.setOnClickListener {
            pageIndex = 1
            adapter!!.clearItems()
            filterTypes = arrayOf(1)
            viewBinding.mRefresh.isRefreshing = true
            viewBinding.mAll.isChecked = false
            viewBinding.mModerate.isChecked = false
            viewBinding.mGoodReview.isChecked = false

            // Each filter click calls Ama4sellerUtils.logItemClick with that toggle's own id
            // before loading.
            Ama4sellerUtils.logItemClick("反馈信息", "28005", "反馈_差评")
            mPresenter.loadFeedBack(filterTypes, pageIndex)
        }
        viewBinding.mModerate.setOnClickListener {
            pageIndex = 1
            adapter!!.clearItems()
            filterTypes = arrayOf(2)

            Ama4sellerUtils.logItemClick("反馈信息", "28004", "反馈_中评")
            viewBinding.mRefresh.isRefreshing = true
            viewBinding.mAll.isChecked = false
            viewBinding.mNegation.isChecked = false
            viewBinding.mGoodReview.isChecked = false
            mPresenter.loadFeedBack(filterTypes, pageIndex)
        }
        viewBinding.mGoodReview.setOnClickListener {
            pageIndex = 1
            adapter!!.clearItems()
            filterTypes = arrayOf(3)

            Ama4sellerUtils.logItemClick("反馈信息", "28003", "反馈_好评")

            viewBinding.mRefresh.isRefreshing = true
            viewBinding.mAll.isChecked = false
            viewBinding.mModerate.isChecked = false
            viewBinding.mNegation.isChecked = false
            mPresenter.loadFeedBack(filterTypes, pageIndex)
        }
        // A refresh keeps the current filterTypes and reloads from page 1 after clearing the
        // adapter.
        viewBinding.mRefresh.setOnRefreshListener {
             pageIndex = 1
            adapter!!.clearItems()
            mPresenter.loadFeedBack(filterTypes, pageIndex)
        }
    }

    override fun onAccountMissing() {
        showEmpty()
        // Pull-to-refresh only stops the spinner here, because there is no account to load for.
        viewBinding.mRefresh.setOnRefreshListener {
            viewBinding.mRefresh.isRefreshing = false
        }
    }

    /**
     * This fetches nothing and only tells the adapter that there is no more data.
     */
    override fun onLoadMore() {
        adapter!!.noMoreData()
    }

    override fun showList(list: ArrayList<Any>) {
        emptyView?.visibility = View.GONE
        // showEmpty hid the list; a first page after an empty result shows it again.
        viewBinding.mList.visibility = View.VISIBLE
        // Replaces the adapter's items, unlike appendList, which adds to them.
        adapter!!.setItems(list)
        if (viewBinding.mRefresh != null) {
            viewBinding.mRefresh.isRefreshing = false
        }
    }

    override fun showEmpty() {
        if (emptyView == null) {
            // Inflation happens once, but the image and text are bound again on every call.
            emptyView = viewBinding.mEmptyLayout.inflate()
        }
        emptyView?.let {
            LayoutCommonEmptyBinding.bind(it).apply {
                emptyImage.setImageResource(R.drawable.no_order_detail_tip)
                emptyTip.text = getString(R.string.common_empty_tip)
            }
        }
        emptyView?.visibility = View.VISIBLE
        viewBinding.mList.visibility = View.GONE
        if (viewBinding.mRefresh != null) {
            viewBinding.mRefresh.isRefreshing = false
        }
    }

    override fun appendList(moreList: ArrayList<Any>) {
        emptyView?.visibility = View.GONE
        // Adds the next page to the items already shown and leaves mList visibility unchanged.
        adapter!!.addItems(moreList)
        if (viewBinding.mRefresh != null) {
            viewBinding.mRefresh.isRefreshing = false
        }
    }

    override fun showEmptyState() {
        showEmpty()
    }

    /**
     * Switches the views back to the list without touching the adapter's items.
     */
    override fun showContent() {
        emptyView?.visibility = View.GONE
        viewBinding.mList.visibility = View.VISIBLE
        if (viewBinding.mRefresh != null) {
            viewBinding.mRefresh.isRefreshing = false
        }
    }

    override fun loadPage(page: Int) = loadByPage(page)

    fun loadByPage(pageIndex: Int) {
        // Reuses the current filterTypes, so a later page stays on the same filter.
        mPresenter.loadFeedBack(filterTypes, pageIndex)
    }
}
