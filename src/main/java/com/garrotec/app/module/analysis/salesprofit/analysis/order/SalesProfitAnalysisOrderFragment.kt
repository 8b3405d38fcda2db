/*
 * Lists orders for the sales-profit analysis screen and lets the user filter them by fulfillment
 * channel, status, promotion and tags in a popup under the toolbar. Confirmed choices are kept in
 * the fields and in queryParams, which is shared state: each collect method writes or removes one
 * key. showLoading adds the page and search key, then passes the params with the host activity's
 * time range to OrderViewModel. Reload, pull-to-refresh and OrderRefreshEvent all end in
 * showLoading, and the orderData observer only stops the spinner. When the current shop is missing
 * or empty, no view model or adapter is set up and the empty state is shown.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAnalyticOrderBinding
import com.garrotec.app.databinding.LayoutOrderFilterPopBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.orders.OrderViewModel
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import io.reactivex.disposables.Disposable
import app.event.OrderRefreshEvent

class SalesProfitAnalysisOrderFragment : LazyBasePageFragment<Orders, LayoutAnalyticOrderBinding>() {
    /**
     * Confirmed status filter; an empty string means all statuses and removes "status" from the
     * query.
     */
    private var orderStatus = ""
    private var fulfillmentChannel = ""
    /**
     * Comma-separated checked tag ids, e.g. "2,3"; empty means no tag filter.
     */
    private var tagIds = ""
    // promotionType: -1.全部;0.无促销;1.有促销
    private var promotionType = -1
    // 时间参数配置
    private var intentTime: IntentTimeBean = IntentTimeBean()
    private var timeType = ""
    /**
     * Kept across requests, so a filter stays in the query until its collect method removes it.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * Null until showEmptyState first runs.
     */
    private var emptyView: View? = null

    private var disposables: Disposable? = null

    private var filterDialog: PopupWindow? = null
    private lateinit var dialogBinding: LayoutOrderFilterPopBinding
    private lateinit var dialogView: View

    override fun showEmptyState() {
        binding.list.visibility = View.GONE
        // Only the first call inflates emptyContent; later calls reuse the kept view and make it
        // visible again.
        if (emptyView == null) {
            emptyView = binding.emptyContent.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    override fun initLazyLoad() {
        binding.llContent.setBackgroundResource(R.color.colorBase)
        binding.llEditText.visibility = View.GONE
        orderStatus = ""
        fulfillmentChannel = ""
        promotionType = -1

        val shopBean = UserAccountManager.getCurrentShop()
        // Without a usable shop the method returns before the view model, adapter and event
        // subscription are created, and pull-to-refresh only stops its spinner.
        if (shopBean == null || shopBean.isEmptyShop()) {
            showEmptyState()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        // Created directly by the factory rather than through a ViewModelProvider owner, so it is
        // not kept in this fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
        mAdapter = SalesProfitAnalysisOrderAdapter(requireContext())
        setUpList(binding.list)
        binding.refresh.setOnRefreshListener {
            reload()
        }
        // 返回数据
        viewModel.orderData.observe(this, Observer {
            hideLoading()
        })
        // Any OrderRefreshEvent re-runs the query with the current filters and page.
        disposables = RxBus.toMainThreadObservable(OrderRefreshEvent::class.java).subscribe {
            showLoading()
        }
    }

    override fun showLoading() {
        // Skipped when the fragment is not attached, because the activity casts below need a host.
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = true
        // 获取选择时间区间
        intentTime = (activity as SalesProfitAnalysisActivity).getIntentTimeBean()
        timeType = (activity as SalesProfitAnalysisActivity).getTimeType()
        val key = (activity as SalesProfitAnalysisActivity).getSearchKey()
        val currency = (activity as SalesProfitAnalysisActivity).getCurrency()

        // reload calls refresh before this, so the page value sent is whatever refresh leaves.
        queryParams["currentPage"] = page
        // An empty search key removes "searchKey", so an earlier search is not carried into this
        // request.
        if (key.isNotEmpty()) {
            queryParams["searchKey"] = key
        } else {
            queryParams.remove("searchKey")
        }
        // These guards matter because initLazyLoad returns early for an empty shop and leaves no
        // adapter or view model.
        if (hasAdapter()) {
            (mAdapter as SalesProfitAnalysisOrderAdapter).setCurrency(currency)
        }
        // 刷新订单
        if (hasViewModel()) {
            (viewModel as OrderViewModel).getOrderList(timeType, intentTime, queryParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed with the view, so refresh events stop reaching showLoading once the view is
        // gone.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun onLoadError() {
        showEmptyState()
    }

    override fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    fun dismissFilterPopup(): Boolean {
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.dismiss()
            return true
        }
        return false
    }

    fun reload() {
        refresh()
        showLoading()
    }
    // 展示筛选框
    fun showFilterPopup() {
        // The popup is built once; its listeners are attached only on this first call and reused
        // afterwards.
        if (filterDialog == null) {
            dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_filter_pop, null)
            dialogBinding = LayoutOrderFilterPopBinding.bind(dialogView)
            filterDialog = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            filterDialog!!.isOutsideTouchable = true
            filterDialog!!.isTouchable = true
            filterDialog!!.setBackgroundDrawable(ColorDrawable(-0x50000000))

            filterDialog!!.let {
                dialogBinding.settledTypeOutside.setOnClickListener {
                    filterDialog?.dismiss()
                }

                dialogBinding.fulfillFbm.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        applyFulfillmentType("MFN")
                    }
                }
                dialogBinding.fulfillFba.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        applyFulfillmentType("AFN")
                    }
                }
                dialogBinding.fulfillAll.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        applyFulfillmentType("")
                    }
                }
                // Confirm copies the popup's checks into the fields and queryParams, closes the
                // popup and reloads. Cancel and outside taps close it without changing any filter.
                dialogBinding.actionConfirm.setOnClickListener {
                    collectFulfillmentChannel()
                    collectStatus()
                    collectPromotionType()
                    collectTagIds()
                    filterDialog?.dismiss()
                    reload()
                }
                dialogBinding.actionCancel.setOnClickListener {
                    filterDialog?.dismiss()
                }
            }
        }
        // 选项回显
        applyFulfillmentType(fulfillmentChannel)
        // Together with the fulfillment call above, this resets the checks from the last confirmed
        // values each time the popup opens, so choices from a cancelled session are dropped.
        restoreStatusGroup()
        restorePromotionGroup()
        restoreTagChecks()
        // On API 24 only, the popup is placed by hand at the toolbar's window y plus its height;
        // on other versions it drops down from the toolbar.
        if (Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).getToolbar().getLocationInWindow(location)
            val y = location[1]
            filterDialog?.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, y + (activity as BaseCoreActivity<*>).getToolbar().height)
        } else {
            filterDialog?.showAsDropDown((activity as BaseCoreActivity<*>).getToolbar(), 0, 0)
        }

    }
    // 配送类型
    private fun applyFulfillmentType(type: String) {
        // Setting isChecked fires the radio listeners, which call back here with the same type.
        // The states already match, so the re-entry changes nothing further.
        if (type == "AFN") {
            dialogBinding.orderStatusNeedShip.visibility = View.INVISIBLE
            // A hidden "need ship" choice falls back to all statuses, so it is not sent with FBA.
            if (dialogBinding.orderStatusNeedShip.isChecked) dialogBinding.orderGroups.check(R.id.order_all_status)
            dialogBinding.fulfillFbm.isChecked = false
            dialogBinding.fulfillFba.isChecked = true
            dialogBinding.fulfillAll.isChecked = false
        } else if (type == "MFN") {
            // MFN and all channels show the need-ship option again but leave the status choice
            // unchanged.
            dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
            dialogBinding.fulfillFbm.isChecked = true
            dialogBinding.fulfillFba.isChecked = false
            dialogBinding.fulfillAll.isChecked = false
        } else {
            dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
            dialogBinding.fulfillFbm.isChecked = false
            dialogBinding.fulfillFba.isChecked = false
            dialogBinding.fulfillAll.isChecked = true
        }
    }

    // 订单状态
    private fun restoreStatusGroup() {
        // Works as the inverse of collectStatus: each status string checks its button, and an
        // empty or unknown one checks all statuses.
        dialogBinding.orderGroups.check(
            when (orderStatus) {
                "Pending" -> R.id.order_shipping
                "Shipped" -> R.id.order_done
                "Unshipped" -> R.id.order_status_need_ship
                "Refund" -> R.id.order_refund
                else -> R.id.order_all_status
            }
        )
    }

    // 订单标签
    private fun restoreTagChecks() {
        // Uses contains on the joined string: "2,3" checks both boxes, while "3" checks only the
        // ad tag.
        dialogBinding.orderTagSelf.isChecked = tagIds.contains("2")
        dialogBinding.orderTagAd.isChecked = tagIds.contains("3")
    }

    private fun restorePromotionGroup() {
        dialogBinding.orderPromotionGroup.check(
            when (promotionType) {
                0 -> R.id.sort_no_promotion
                1 -> R.id.sort_promotion
                else -> R.id.sort_promotion_all
            }
        )
    }

    private fun collectFulfillmentChannel() {
        // fulfillAll is tested first, so it wins if several boxes are checked; with none checked
        // the channel becomes "MFN".
        fulfillmentChannel = when {
            dialogBinding.fulfillAll.isChecked -> ""
            dialogBinding.fulfillFba.isChecked -> "AFN"
            else -> "MFN"
        }
        if (fulfillmentChannel.isEmpty()) {
            queryParams.remove("fulfillmentChannel")
        } else {
            queryParams["fulfillmentChannel"] = fulfillmentChannel
        }
    }

    private fun collectStatus() {
        // Any button not listed, including all statuses, gives an empty status and removes the
        // key.
        orderStatus = when (dialogBinding.orderGroups.checkedRadioButtonId) {
            R.id.order_shipping -> "Pending"
            R.id.order_refund -> "Refund"
            R.id.order_done -> "Shipped"
            R.id.order_status_need_ship -> "Unshipped"
            else -> ""
        }
        if (orderStatus.isEmpty()) {
            queryParams.remove("status")
        } else {
            queryParams["status"] = orderStatus
        }
    }

    private fun collectTagIds() {
        // Builds the list with a trailing comma and then strips it: both boxes give "2,3," and
        // then "2,3"; only the ad box gives "3".
        tagIds = ""
        if (dialogBinding.orderTagSelf.isChecked) {
            tagIds += "2"
            tagIds += ","
        }
        if (dialogBinding.orderTagAd.isChecked) {
            tagIds += "3"
            tagIds += ","
        }
        if (tagIds.indexOf(",") != -1) {
            tagIds = tagIds.substring(0, tagIds.length - 1)
        }
        if (tagIds.isEmpty()) {
            queryParams.remove("tagIds")
        } else {
            queryParams["tagIds"] = tagIds
        }
    }

    private fun collectPromotionType() {
        promotionType = when (dialogBinding.orderPromotionGroup.checkedRadioButtonId) {
            R.id.sort_promotion -> 1
            R.id.sort_no_promotion -> 0
            else -> -1
        }
        // -1 means all promotions, so "isPromotion" is removed; 0 and 1 are sent as numbers.
        if (promotionType == -1) {
            queryParams.remove("isPromotion")
        } else {
            queryParams["isPromotion"] = promotionType
        }
    }

}
