/*
 * Shows the last seven days of orders for the current shop as a paged, pull-to-refresh list,
 * filtered by a fulfillment channel taken from the fragment arguments. initData builds the view
 * model and adapter, wires pull-to-refresh and subscribes to two bus events. Every reload path
 * calls refresh() and then loadData(), which fills the shared queryParams map and asks
 * OrderViewModel to fetch. Messages from the view model stop the spinner, and a load error shows a
 * lazily inflated empty view that showList hides again.
 */
package com.garrotec.app.module.orders

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderAdapter
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.event.MarketplaceRequest as AccountSwitchEvent
import app.event.OrderRefreshEvent

class OrderFragment : BaseCorePageV2Fragment<Orders, LayoutCommonContentListLoadingBinding>() {

    private var disposables: Disposable? = null
    private var mDisposable: Disposable? = null
    private var mEmpty: View? = null
    /**
     * Reused across loads, so each loadData overwrites the same four keys instead of building a
     * fresh map.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * initData always overwrites this default: a true argument keeps "AFN", while false or a
     * missing flag gives "MFN".
     */
    private var fulfillmentChannel = "AFN"
    private var shopId = ""

    override fun initData() {
        fulfillmentChannel = if (arguments?.getBoolean(ARG_IS_FBA, false) == true) "AFN" else "MFN"

        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
        mAdapter = SalesProfitAnalysisOrderAdapter(requireContext())
        setUpList(binding.list)
        // Any message only stops the refresh spinner through showLoading; the message content is
        // ignored.
        viewModel.getMessage().observe(this) {
            showLoading()
        }
        binding.loading.setOnRefreshListener {
            refresh()
            loadData()
        }

        // Either event triggers a full reload. Both subscriptions stay live until onDestroyView
        // disposes them.
        disposables = RxBus.toObservable(OrderRefreshEvent::class.java).subscribe {
            reloadData()
        }
        mDisposable = RxBus.toObservable(AccountSwitchEvent::class.java).subscribe {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables?.isDisposed == false) disposables?.dispose()
        if (mDisposable?.isDisposed == false) mDisposable?.dispose()
    }

    override fun loadData() {
        queryParams.apply {
            put("currentPage", page)
            put("fulfillmentChannel", fulfillmentChannel)
        }
        binding.loading.isRefreshing = true
        // With no current account, -1 is passed as the local shop id. The adapter gets the same
        // shop id as the query.
        shopId = UserAccountManager.getShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        (mAdapter as SalesProfitAnalysisOrderAdapter).setShopId(shopId)
        // 查询最近一周订单
        val timestamp = DateUtils.getTodayOverTime(0, TimezoneUtils.getTimeZoneId(shopId)).toLong()
        // The window starts 7*24*60*60*1000 = 604,800,000 ms before the timestamp returned for the
        // shop's time zone, so the query spans seven days.
        queryParams["startTimestamp"] = (timestamp - 7 * 24 * 60 * 60 * 1000).toString()
        queryParams["endTimestamp"] = timestamp.toString()
        (viewModel as OrderViewModel).fetchOrders(queryParams)
    }

    override fun showList() {
        mEmpty?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        val empty = mEmpty
        if (empty == null) {
            // The view is inflated only on the first empty state, so its text and image are set
            // once; later calls only toggle visibility.
            mEmpty = binding.empty.inflate()
            mEmpty?.apply {
                findViewById<TextView>(R.id.empty_tip).text = getString(R.string.last_order_no_tip)
                findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.lastest_order)
            }
        } else {
            empty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showLoading() {
        // Skips the binding when the fragment is not attached.
        if (!isAdded) return
        binding.loading.isRefreshing = false
    }

    /**
     * 主动调用刷新
     */
    fun reloadData() {
        // This uses the same order as the pull-to-refresh listener: refresh() runs before
        // loadData().
        refresh()
        loadData()
    }

    override fun onLoadError() {
        showEmptyState()
    }

    override fun onPreload() {
    }

    companion object {
        private const val ARG_IS_FBA = "ARG_IS_FBA"
        /**
         * Factory method; the flag it stores is read back in initData to pick the channel.
         */
        fun newInstance(isFba: Boolean) = OrderFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_FBA, isFba) }
        }
    }
}
