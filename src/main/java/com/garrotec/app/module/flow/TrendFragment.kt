/*
 * Loads a sorted, paged trend list through SalesTrendRepository and switches between the list and
 * an empty panel as results arrive. initSortParameters seeds the query with sales-descending
 * order, page size 10 and a 7-day scope. It also wires pull-to-refresh and a shop picker, and
 * subscribes to MarketplaceRequest events so a shop change relabels the filter and reloads. The
 * pickers built in initDateBean report to onDateScopeSelected, which rewrites the sort keys and
 * restarts from the top. Every fetch goes through refreshView, which writes the current page into
 * cache first.
 */
package com.garrotec.app.module.flow

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.FragmentCommonFilterPageBinding
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import app.event.MarketplaceRequest
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSwitchPopup
import app.flow.SalesTrendRepository
import app.flow.TrendAdapter

/**
 * Shows one trend list, for parent or child by the isParent argument. Query options are kept in
 * cache and passed to loadFlow on every refresh.
 */
class TrendFragment : BaseSortFilterFragment<AsinWithAdBean, FragmentCommonFilterPageBinding>() {

    /**
     * Inflated from binding.empty on the first empty result; later calls only toggle its
     * visibility.
     */
    lateinit var emptyView: View
    /**
     * Created on the first tap of the shop label and reused afterwards.
     */
    private lateinit var simpleDialog: ShopSwitchPopup
    /**
     * Subscription to MarketplaceRequest events, released in onDestroyView.
     */
    private lateinit var disposables: Disposable

    override fun initSortParameters() {
        intentPackage = "business"
        // 获取日期bean
        val intentTimeBean = IntentTimeBean()
        intentTimeBean.dateScope = 7
        timeBean = intentTimeBean
        // Only a null arguments bundle falls back to 1; a bundle lacking the key makes getInt
        // return 0.
        val isParent = arguments?.getInt("isParent") ?: 1
        // NewInstanceFactory builds the view model directly, outside any ViewModelStore, so it is
        // not kept across configuration changes.
        setViewModel(ViewModelProvider.NewInstanceFactory().create(SalesTrendRepository::class.java))
        // The starting sort, sumAmount descending, matches the sort_trend_sales_desc choice.
        cache.put("sortColumn", "sumAmount")
        cache.put("sortType", "desc")
        cache.put("pageSize", 10)
        cache.put("isParent", isParent)
        setAdapter(TrendAdapter(requireContext(), timeBean, isParent == 1))
        setupList(binding.list)

        binding.refreshLoading.setOnRefreshListener {
            resetAndReload()
        }
        binding.filter.sortLeft.setOnClickListener {
            if (!this@TrendFragment::simpleDialog.isInitialized) {
                simpleDialog = ShopSwitchPopup(requireContext(), "business-trend")
            }
            if (!simpleDialog.isShowing) {
                simpleDialog.refreshSelection()
                // Assumes the host is MarketTrendActivity and anchors the popup under its tab
                // strip; any other host makes the cast throw.
                val tabLayout = (activity as MarketTrendActivity).binding.mTab
                simpleDialog.showAt(tabLayout)
            }
        }

        loadShopInfo()
        // Each event relabels the shop filter and restarts paging from the top.
        disposables = RxEventBus.observeEvents(MarketplaceRequest::class.java).subscribe {
            loadShopInfo()
            resetAndReload()
        }
    }

    /**
     * 获取店铺信息
     */
    private fun loadShopInfo() {
        // Nothing is drawn when there is no current account or the account has no shop.
        UserAccountManager.findCurrentAccount()?.let { account ->
            account.shop?.run {
                setMarketplaceLabel(Marketplace.getRegionIconByMarketplace(this.marketplaceId), this.name)
            }
        }
    }

    private fun setMarketplaceLabel(regionResId: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), regionResId, R.drawable.icon_filter_down, shopName, binding.filter.sortLeft, 20)
    }

    override fun initDateBean() {
        // Clearing the existing list lets repeated calls avoid stacking duplicate picker entries.
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // This picker is anchored to sort_mid, and its height is the screen height less 250dp. For
        // example, a 2000px screen at 3x density gives 2000 - 750 = 1250px.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_trend_new_type_select
            hostActionId = R.id.sort_mid
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            height = DeviceUtils.getScreenHeight() - DeviceUtils.dp2pxFloat(250).toInt()
        })
        // The date picker sits on sort_right and sets no height of its own.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select2
            hostActionId = R.id.sort_right
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
    }


    override fun loadPage(position: Int) {
        // Paging only records the page and refetches, without the list reset and scroll that
        // resetAndReload does.
        page = position
        refreshView()
    }

    override fun refreshView() {
        // Written before loadFlow so the request carries the current page in the same cache map as
        // the sort keys.
        cache.put("currentPage", page)
        (viewModel as SalesTrendRepository).loadFlow(timeBean, cache)
        // The spinner stays on until hideLoading or showEmpty clears it.
        binding.refreshLoading.isRefreshing = true
    }

    override fun onDateScopeSelected(selectRes: Int) {
        // Each option sets a column and a direction. An id not listed leaves the previous sort
        // unchanged.
        when (selectRes) {
            R.id.sort_trend_visit_desc -> {
                cache.put("sortColumn", "sumVisits")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_sell_count_desc -> {
                cache.put("sortColumn", "sumQuantity")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_conversion_desc -> {
                cache.put("sortColumn", "unitSessionPercentage")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_conversion_order_desc -> {
                cache.put("sortColumn", "orderSessionPercentage")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_sales_desc -> {
                cache.put("sortColumn", "sumAmount")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_pv_desc -> {
                cache.put("sortColumn", "pageVisits")
                cache.put("sortType", "desc")
            }
            R.id.sort_trend_buybtn_desc -> {
                cache.put("sortColumn", "buyButtonRate")
                cache.put("sortType", "desc")
            }

            R.id.sort_trend_visit_asc -> {
                cache.put("sortColumn", "sumVisits")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_sell_count_asc -> {
                cache.put("sortColumn", "sumQuantity")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_conversion_asc -> {
                cache.put("sortColumn", "unitSessionPercentage")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_conversion_order_asc -> {
                cache.put("sortColumn", "orderSessionPercentage")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_sales_asc -> {
                cache.put("sortColumn", "sumAmount")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_pv_asc -> {
                cache.put("sortColumn", "pageVisits")
                cache.put("sortType", "asc")
            }
            R.id.sort_trend_buybtn_asc -> {
                cache.put("sortColumn", "buyButtonRate")
                cache.put("sortType", "asc")
            }
        }
        // Every id except self_define_day resets and reloads, including date choices not handled
        // above.
        if (selectRes != R.id.self_define_day) {
            resetAndReload()
        }
    }

    override fun showEmptyState() = showEmpty()

    fun showEmpty() {
        // Stops the refresh spinner, since no list will follow.
        binding.refreshLoading.isRefreshing = false
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        // The sub-tip text is set every time, whether the panel was just inflated or shown again.
        emptyView.findViewById<TextView>(R.id.empty_sub_tip).text = FilterRadioLabels.getLocalizedString(R.string._TREND_NO_PERMISSION_DESC)

        binding.list.visibility = View.GONE
    }

    /**
     * Errors reuse the empty panel, so failures show the same sub-tip text as empty results.
     */
    override fun showError() {
        showEmpty()
    }

    override fun bindEvents() {

    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun initListeners() {
    }

    override fun showList() {
        // The check avoids touching emptyView when no empty result has inflated it yet.
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun reloadData() = resetAndReload()

    fun resetAndReload() {
        // reload runs before refreshView, so any paging state it resets is in place before
        // currentPage is written into cache.
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    companion object {
        /**
         * The isParent value reaches both TrendAdapter and the repository query through
         * initSortParameters.
         */
        fun newInstance(isParent: Int): TrendFragment {
            val fragment = TrendFragment()
            val bundle = Bundle()
            bundle.putInt("isParent", isParent)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against a view destroyed before the subscription was made, and against a
        // subscription already disposed.
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
