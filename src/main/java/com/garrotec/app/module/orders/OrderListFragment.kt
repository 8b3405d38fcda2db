/*
 * Fragment that lists one week of orders for a single fulfillment channel, chosen by the boolean
 * passed to create. loadData reads that argument, builds a fresh OrderViewModel and the order
 * adapter, and hooks pull-to-refresh and two event-bus events to the same reload path. refreshView
 * fills the shared query map with the page, the channel and a time window in the current
 * marketplace's time zone, then asks the view model to load. Empty and error results both show the
 * same inflated empty view, and onDestroy disposes both event subscriptions.
 */
package com.garrotec.app.module.orders

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BasePageFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import app.event.MarketplaceRequest
import app.event.OrderRefreshEvent
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitOrderAdapter as SalesProfitAnalysisOrderAdapter
import com.garrotec.app.util.DateUtil
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.disposables.Disposable

class OrderListFragment : BasePageFragment<Orders, LayoutCommonContentListLoadingBinding>() {

    /**
     * Reused by every refresh, so each key is overwritten in place rather than rebuilt.
     */
    private val queryParams: HashMap<String, Any> = HashMap()

    /**
     * Holds "AFN" until loadData sets the value from the fragment argument.
     */
    private var fulfillmentChannel = "AFN"
    private var shopKey = ""

    private var emptyView: View? = null

    private var orderDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null

    companion object Factory {
        /**
         * The flag is stored under "ARG_IS_FBA". loadData maps true to "AFN", and false or a
         * missing argument to "MFN".
         */
        fun create(isFba: Boolean): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.run {
                putBoolean("ARG_IS_FBA", isFba)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun showEmptyState() {
        // The empty view is inflated and given its text and image only on the first call. Later
        // calls just make the stored view visible again.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
            emptyView?.findViewById<TextView>(R.id.empty_tip)?.text = getString(R.string.last_order_no_tip)
            emptyView?.findViewById<ImageView>(R.id.empty_image)?.setImageResource(R.drawable.lastest_order)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Errors show the same screen as an empty result.
     */
    override fun showError() {
        showEmptyState()
    }

    override fun hideLoading() {
        // Skips the call when the fragment is not added, for example when an error message arrives
        // after it has been removed.
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != eventDisposable && !eventDisposable!!.isDisposed) {
            eventDisposable!!.dispose()
        }
        if (null != orderDisposable && !orderDisposable!!.isDisposed) {
            orderDisposable!!.dispose()
        }
    }

    override fun loadData() {
        fulfillmentChannel = if (arguments?.getBoolean("ARG_IS_FBA", false) == true) {
            "AFN"
        } else {
            "MFN"
        }
        // NewInstanceFactory builds a new OrderViewModel on each call instead of taking one kept
        // by a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
        adapter = SalesProfitAnalysisOrderAdapter(requireContext())
        setupList(binding.list)
        // Any error message only stops the refresh spinner; the message text itself is ignored.
        viewModel.errorMessage.observe(this, Observer<String> { hideLoading() })
        binding.loading.setOnRefreshListener {
            reload()
            refreshView()
        }
        // Both events rerun the full reload. Both subscriptions are released in
        // onDestroy.
        eventDisposable = RxEventBus.observeEvents(OrderRefreshEvent::class.java).subscribe { reloadAndRefresh() }
        orderDisposable = RxEventBus.observeEvents(MarketplaceRequest::class.java).subscribe { reloadAndRefresh() }
    }

    override fun refreshView() {
        queryParams["currentPage"] = page
        queryParams["fulfillmentChannel"] = fulfillmentChannel
        binding.loading.isRefreshing = true

        val account = UserAccountManager.getCurrentAccount()
        // With no current account, -1 is passed as the shop id.
        shopKey = UserAccountManager.getMarketplaceIdByShopId(account?.localShopId ?: -1)
        (adapter as SalesProfitAnalysisOrderAdapter).setMarketplaceId(shopKey)

        // 每页加载近一周的订单
        val zoneId = MarketplaceUtils.getTimeZoneId(shopKey)
        // The window ends at the end of the next day in the marketplace zone and starts 7 × 86400
        // × 1000 = 604,800,000 ms earlier. That product still fits in an Int.
        val endTime = DateUtils.endOfNextDayMillis(DateUtil.getTodayInZone(zoneId), zoneId).toLong()
        val startTime = endTime - 7 * 86400 * 1000
        // Both bounds are sent as strings of epoch milliseconds.
        queryParams["startTimestamp"] = startTime.toString()
        queryParams["endTimestamp"] = endTime.toString()
        (viewModel as OrderViewModel).loadOrders(queryParams)
    }

    override fun bindEvents() {
    }

    fun reloadAndRefresh() {
        // reload runs before refreshView, so the query is built from whatever page value reload
        // leaves behind.
        reload()
        refreshView()
    }


}
