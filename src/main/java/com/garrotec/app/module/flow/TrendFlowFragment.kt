/*
 * Shows a paged, sortable trend list on top of AdManagerListFragment, filling in its inherited
 * requestParams, currentPage, viewModel and adapter. initViews seeds the request with sumAmount
 * descending, 10 rows per page, a 7-day scope and the isParent argument. It also wires
 * pull-to-refresh, the shop-switch popup and account-switch events from RxBus. Sort and date
 * choices rewrite requestParams, then reloadList resets the page, scrolls to the top and calls
 * loadData, which hands the parameters to TrendFlowViewModel.fetch. A no-permission or empty
 * result swaps the list for a lazily inflated stub view.
 */
package com.garrotec.app.module.flow

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.FragmentCommonFilterPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerListFragment
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.ResourceHelper
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.event.MarketplaceRequest as AccountSwitchEvent
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace as MarketplaceHelper

class TrendFlowFragment: AdManagerListFragment<AsinWithAdBean, FragmentCommonFilterPageBinding>() {

    override fun initViews() {
        moduleType = "business"
        intentTimeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        // Defaults to 1 only when there are no arguments at all; a Bundle without the key yields 0
        // from getInt. The adapter receives isParent == 1 as a flag.
        val isParent = arguments?.getInt("isParent") ?: 1

        viewModel = ViewModelProvider.NewInstanceFactory().create(TrendFlowViewModel::class.java)
        requestParams["sortColumn"] = "sumAmount"
        requestParams["sortType"] = "desc"
        requestParams["pageSize"] = 10
        requestParams["isParent"] = isParent
        adapter = TrendFlowAdapter(requireContext(), intentTimeBean, isParent == 1)
        binding.list.setupRecyclerView()
        binding.refreshLoading.setOnRefreshListener { reloadList() }
        binding.filter.sortLeft.setOnClickListener(this::onSortClick)
        updateSortLabel()

        // The subscription is kept in disposables so onDestroyView can end it; each account switch
        // refreshes the shop label and reloads from the first page.
        disposables = RxBus.observeEvent(AccountSwitchEvent::class.java).subscribe {
            updateSortLabel()
            reloadList()
        }
    }

    private fun updateSortLabel() {
        // With no current account or no shop the label is left as it was.
        val user = UserAccountManager.getCurrentAccount() ?: return
        val shop = user.getShop() ?: return
        showSortLabel(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
    }

    private fun showSortLabel(icon: Int, name: String) {
        Ama4sellerUtils.setSortLabel(requireContext(),
                icon, R.drawable.icon_filter_down, name, binding.filter.sortLeft, 20)
    }

    private fun onSortClick(view: View) {
        // The popup is created once and reused; refreshSelection runs before every show so it
        // reflects the current shop.
        if (simpleDialog == null) {
            simpleDialog = ShopSelectDialog(requireContext(), "business-trend")
        }
        if (!simpleDialog!!.isShowing) {
            simpleDialog!!.refreshSelection()
            // Anchors on MarketTrendActivity's tab, so this fragment must be hosted by that
            // activity or the cast throws.
            simpleDialog?.showAt((activity as MarketTrendActivity).binding.mTab)
        }
    }

    /**
     * The sort list is cleared and refilled rather than appended to, so repeated calls do not
     * duplicate entries. The type panel hangs off sort_mid and the date panel off sort_right.
     */
    override fun buildFilterOptions() {

        if (hasSortItems()) {
            getSortItems().clear()
        } else {
            setSortItems(arrayListOf())
        }

        getSortItems().apply {
            this.add(SortParameterBean().apply {
                this.inflaterLayoutId = R.layout.layout_sort_trend_new_type_select
                this.hostActionId = R.id.sort_mid
                this.groupId = R.id.sort_type_group
                this.outside = R.id.sort_type_outside
                // Screen height minus 250dp in pixels; e.g. a 2000px screen at density 3 gives
                // 2000 - 750 = 1250px.
                this.height = DisplayUtils.getScreenHeight() - DisplayUtils.dp2pxFloat(250).toInt()
            })
            this.add(SortParameterBean().apply {
                this.inflaterLayoutId = R.layout.layout_sort_date_select2
                this.hostActionId = R.id.sort_right
                this.groupId = R.id.days_group
                this.outside = R.id.date_type_outside
            })
        }
    }

    override fun onInitData() {
    }

    override fun reloadList() {
        // The page is reset before loadData, because loadData copies currentPage into the request.
        resetPage()
        binding.list.smoothScrollToPosition(0)
        loadData()
    }

    /**
     * Each id sets one sort column and a direction. Any id, listed here or not, then triggers a
     * reload, except self_define_day, which changes nothing and does not reload.
     */
    override fun onSortItemSelected(actionId: Int) {
        when (actionId) {
            R.id.sort_trend_visit_desc -> {
                requestParams["sortColumn"] = "sumVisits"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_sell_count_desc -> {
                requestParams["sortColumn"] = "sumQuantity"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_conversion_desc -> {
                requestParams["sortColumn"] = "unitSessionPercentage"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_conversion_order_desc -> {
                requestParams["sortColumn"] = "orderSessionPercentage"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_sales_desc -> {
                requestParams["sortColumn"] = "sumAmount"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_pv_desc -> {
                requestParams["sortColumn"] = "pageVisits"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_buybtn_desc -> {
                requestParams["sortColumn"] = "buyButtonRate"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_trend_visit_asc -> {
                requestParams["sortColumn"] = "sumVisits"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_sell_count_asc -> {
                requestParams["sortColumn"] = "sumQuantity"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_conversion_asc -> {
                requestParams["sortColumn"] = "unitSessionPercentage"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_conversion_order_asc -> {
                requestParams["sortColumn"] = "orderSessionPercentage"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_sales_asc -> {
                requestParams["sortColumn"] = "sumAmount"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_pv_asc -> {
                requestParams["sortColumn"] = "pageVisits"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_trend_buybtn_asc -> {
                requestParams["sortColumn"] = "buyButtonRate"
                requestParams["sortType"] = "asc"
            }
        }
        if (actionId != R.id.self_define_day) {
            reloadList()
        }
    }

    /**
     * Unlike reloadList, this does not reset the page or scroll; it loads with the current
     * currentPage and the new scope.
     */
    override fun onDateScopeSelected(day: Int) {
        updateDateScope(day)
        loadData()
    }

    override fun onFilterReset() {
    }

    /**
     * The stub is inflated on first use and only made visible afterwards. Its subtitle is set
     * every time, and the list is hidden while the spinner is stopped.
     */
    override fun showNoPermission() {
        binding.refreshLoading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        mEmpty.findViewById<TextView>(R.id.empty_sub_tip).text = ResourceHelper.getString(R.string._TREND_NO_PERMISSION_DESC)
        binding.list.visibility = View.GONE
    }

    override fun hideNoPermission() {
        // If the stub was never inflated, only the list needs showing.
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun loadData() {
        // currentPage is written on each load so the request carries whatever page the base class
        // has advanced to.
        requestParams["currentPage"] = currentPage
        (viewModel as TrendFlowViewModel).fetch(intentTimeBean, requestParams)
        binding.refreshLoading.isRefreshing = true
    }

    override fun onEmptyState() {
        // An empty result reuses the no-permission view and message.
        showNoPermission()
    }

    override fun stopRefreshing() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only a live subscription; a null one is skipped by the safe call.
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

    private var disposables: Disposable? = null

    /**
     * Inflated from binding.empty on demand; callers check isInitialized before touching it.
     */
    lateinit var mEmpty: View

    private var simpleDialog: ShopSelectDialog? = null

    companion object {
        /**
         * Stores isParent in the arguments, where initViews reads it into the request and the
         * adapter.
         */
        fun newInstance(isParent: Int): TrendFlowFragment {
            return TrendFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt("isParent", isParent)
                }
            }
        }
    }
}
