/*
 * Shows the order list for the host SalesProfitAnalysisActivity and lets the user narrow it
 * through a filter popup that drops down from the toolbar. requestData clears the filters and,
 * when the current account has a non-empty shop, sets up the view model, adapter, pull-to-refresh
 * and the refresh-event subscription. setupView then reads the time range, time zone, search key
 * and marketplace from the activity and asks OrderViewModel to load with the shared params map.
 * The filter fields hold the committed choice. Each time the popup opens its widgets are set from
 * those fields, and only the confirm button reads the widgets back into fields and params before
 * reloading; cancel or a tap outside changes neither.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.graphics.drawable.ColorDrawable
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitOrderAdapter as SalesProfitAnalysisOrderAdapter
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAnalyticOrderBinding
import com.garrotec.app.databinding.LayoutOrderFilterPopBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.orders.OrderViewModel
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.event.OrderRefreshEvent
import io.reactivex.disposables.Disposable
import java.util.HashMap

class SalesProfitOrderFragment : BaseListFragment<Orders, LayoutAnalyticOrderBinding>() {
    /**
     * Kept so onDestroyView can end the OrderRefreshEvent subscription opened in requestData.
     */
    private var disposables: Disposable? = null
    /**
     * Null until the first showEmpty inflates the emptyContent stub; showList checks for null
     * before hiding it.
     */
    private var emptyView: View? = null
    private var timeZoneId = ""
    /**
     * Committed filter values, mirrored into params by the collect methods; "" (or -1 for
     * promotionFlag) means no filter, and the matching params key is then removed rather than sent
     * empty.
     */
    private var status = ""
    private var fulfillmentChannel = ""
    private var promotionFlag = -1
    private var tagIds = ""
    /**
     * Query map reused for every load: filter keys, searchKey and currentPage are added or removed
     * in place, so whatever is in it carries over to the next request.
     */
    private val params = HashMap<String, Any>()
    private var timeBean: IntentTimeBean = IntentTimeBean()

    private lateinit var dialogView: View
    private lateinit var dialogBinding: LayoutOrderFilterPopBinding
    private var filterDialog: PopupWindow? = null

    /**
     * The stub is inflated only on the first call; later calls just make the view it produced
     * visible again.
     */
    override fun showEmpty() {
        binding.list.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.emptyContent.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Every filter field and its params key is cleared before anything loads, so a new request
     * never carries over the popup's last choice.
     */
    override fun requestData() {
        binding.llContent.setBackgroundResource(R.color.colorBase)
        binding.llEditText.visibility = View.GONE
        // 重置筛选状态
        status = ""
        fulfillmentChannel = ""
        promotionFlag = -1
        tagIds = ""
        params.remove("status")
        params.remove("fulfillmentChannel")
        params.remove("isPromotion")
        params.remove("tagIds")
        // no current account or an empty shop: show the empty view
        if (UserAccountManager.findCurrentAccount()
                ?.isEmptyShop() != false
        ) {
            showEmpty()
            // This branch creates no view model, so a pull-to-refresh has nothing to load and only
            // stops the spinner.
            binding.refresh.setOnRefreshListener { binding.refresh.isRefreshing = false }
        } else {
            // The view model and adapter are created only on this branch, which is why setupView
            // checks hasViewModel and hasAdapter before using them.
            viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
            mAdapter = SalesProfitAnalysisOrderAdapter(requireContext())

            val list = binding.list

            initListWithLoad(list)
            binding.refresh.setOnRefreshListener { refreshList() }
            // Any load state, success or failure, ends the refresh spinner.
            viewModel.loadState.observe(this, { hideLoading() })

            // Each OrderRefreshEvent reloads through setupView with the current page and filters;
            // unlike refreshList it does not reset the page.
            disposables = RxEventBus.instance.observeEvents(OrderRefreshEvent::class.java)
                .subscribe {
                    setupView()
                }
        }
    }

    /**
     * The isAdded guard keeps event-bus and refresh callbacks from touching the activity after the
     * fragment is detached. The casts throw ClassCastException if the host is not
     * SalesProfitAnalysisActivity.
     */
    override fun setupView() {
        if (!isAdded) return
        binding.refresh.isRefreshing = true
        timeBean =
            (activity as SalesProfitAnalysisActivity).getOrCreateTimeBean()
        timeZoneId = (activity as SalesProfitAnalysisActivity).timeZoneId
        val searchKey =
            (activity as SalesProfitAnalysisActivity).searchKeyword
        // 设置新参数
        val marketplaceId =
            (activity as SalesProfitAnalysisActivity).marketplaceId
        // currentPage comes from the base class's pageNumber; refreshList calls resetPage before
        // this, so a filter change does not reuse an old page number.
        params["currentPage"] = pageNumber
        // A null or empty search key removes the key instead of sending an empty string.
        if (!TextUtils.isEmpty(searchKey))
            params["searchKey"] = searchKey
        else
            params.remove("searchKey")

        if (hasAdapter()) {
            (this.mAdapter as SalesProfitAnalysisOrderAdapter).setMarketplaceId(marketplaceId)
        }

        if (hasViewModel()) {
            (viewModel as OrderViewModel).loadOrdersByTimeZone(timeZoneId, timeBean, params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Returns true only if a showing popup was dismissed; it returns false when the popup was
     * never built or is already hidden.
     */
    fun closeFilterPopup(): Boolean {
        val dialog = filterDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss(); return true
        }
        return false
    }

    fun refreshList() {
        resetPage(); setupView()
    }

    // 打开筛选弹窗
    fun showFilterPopup() {
        // The popup and all its listeners are built once and reused; later opens only re-sync the
        // widgets from the committed fields.
        if (filterDialog == null) {
            dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_order_filter_pop, null)
            dialogBinding = LayoutOrderFilterPopBinding.bind(dialogView)
            filterDialog = PopupWindow(
                dialogView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                isOutsideTouchable = true
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
            }
            // Tapping this area dismisses the popup like cancel does, so unconfirmed widget
            // changes are dropped.
            dialogBinding.settledTypeOutside.setOnClickListener { filterDialog?.dismiss() }
            // Checking one fulfillment box unchecks the other two through
            // updateFulfillmentCheckboxes, so the three act as a single choice; unchecked events
            // are ignored.
            dialogBinding.fulfillFbm.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) updateFulfillmentCheckboxes("MFN")
            }
            dialogBinding.fulfillFba.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) updateFulfillmentCheckboxes("AFN")
            }
            dialogBinding.fulfillAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) updateFulfillmentCheckboxes("")
            }
            // Order: widgets are read into fields and params first, then the popup closes and
            // refreshList reloads with the new params.
            dialogBinding.actionConfirm.setOnClickListener {
                collectFulfillmentChannel()
                collectStatus()
                collectPromotion()
                collectTagIds()
                filterDialog?.dismiss()
                refreshList()
            }
            dialogBinding.actionCancel.setOnClickListener { filterDialog?.dismiss() }
        }
        val dialog = filterDialog
        dialog ?: return
        // Resetting the widgets on every open throws away any edits left from an earlier cancel.
        updateFulfillmentCheckboxes(fulfillmentChannel)
        updateStatusGroup()
        updatePromotionGroup()
        updateTagChecks()
        // On API level N exactly, the popup is placed at window coordinates just below the
        // toolbar's bottom edge; on every other level it drops down from the toolbar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val local = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(local)
            dialog.showAtLocation(
                activity?.window?.decorView,
                Gravity.NO_GRAVITY,
                0,
                local[1] + (activity as BaseCoreActivity<*>).toolBar.height
            )
        } else {
            dialog.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    /**
     * AFN hides orderStatusNeedShip and MFN or anything else shows it. Exactly one box ends up
     * checked, and any value other than AFN or MFN, including "", checks fulfillAll.
     */
    private fun updateFulfillmentCheckboxes(value: String) {
        when (value) {
            "AFN" -> {
                dialogBinding.orderStatusNeedShip.visibility = View.INVISIBLE
                // A hidden "need ship" choice falls back to all statuses, so it is not sent with FBA.
                if (dialogBinding.orderStatusNeedShip.isChecked) dialogBinding.orderGroups.check(R.id.order_all_status)
                dialogBinding.fulfillFbm.isChecked = false
                dialogBinding.fulfillFba.isChecked = true
                dialogBinding.fulfillAll.isChecked = false
            }
            "MFN" -> {
                dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
                dialogBinding.fulfillFbm.isChecked = true
                dialogBinding.fulfillFba.isChecked = false
                dialogBinding.fulfillAll.isChecked = false
            }
            else -> {
                dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
                dialogBinding.fulfillFbm.isChecked = false
                dialogBinding.fulfillFba.isChecked = false
                dialogBinding.fulfillAll.isChecked = true
            }
        }
    }

    /**
     * Inverse of collectStatus: "" or any unknown string checks order_all_status.
     */
    private fun updateStatusGroup() {
        val id = when (status) {
            "Refund" -> R.id.order_refund
            "Pending" -> R.id.order_shipping
            "Shipped" -> R.id.order_done
            "Unshipped" -> R.id.order_status_need_ship
            else -> R.id.order_all_status
        }
        dialogBinding.orderGroups.check(id)
    }

    /**
     * Substring checks on the comma-joined ids: "2,3" checks both boxes, while "2" checks only
     * orderTagSelf.
     */
    private fun updateTagChecks() {
        dialogBinding.orderTagSelf.isChecked = tagIds.contains("2")
        dialogBinding.orderTagAd.isChecked = tagIds.contains("3")
    }

    /**
     * Inverse of collectPromotion: -1 or any value other than 0 or 1 selects sort_promotion_all.
     */
    private fun updatePromotionGroup() {
        val id = when (promotionFlag) {
            0 -> R.id.sort_no_promotion
            1 -> R.id.sort_promotion
            else -> R.id.sort_promotion_all
        }
        dialogBinding.orderPromotionGroup.check(id)
    }

    /**
     * fulfillAll wins if it is checked; otherwise fulfillFba gives AFN, and anything else,
     * including no box checked, gives MFN. Example: only fulfillFbm checked stores "MFN" in the
     * field and in params.
     */
    private fun collectFulfillmentChannel() {
        fulfillmentChannel = when {
            dialogBinding.fulfillAll.isChecked -> ""
            dialogBinding.fulfillFba.isChecked -> "AFN"
            else -> "MFN"
        }
        if (TextUtils.isEmpty(fulfillmentChannel)) params.remove("fulfillmentChannel") else params["fulfillmentChannel"] =
            fulfillmentChannel
    }

    /**
     * Any unmapped radio id, including -1 when nothing is checked, yields "", which removes status
     * from params.
     */
    private fun collectStatus() {
        status = when (dialogBinding.orderGroups.checkedRadioButtonId) {
            R.id.order_shipping -> "Pending"
            R.id.order_refund -> "Refund"
            R.id.order_done -> "Shipped"
            R.id.order_status_need_ship -> "Unshipped"
            else -> ""
        }
        if (TextUtils.isEmpty(status)) params.remove("status") else params["status"] = status
    }

    /**
     * Builds a comma-joined id list. Both boxes give "2,3,", and the trailing comma is then cut to
     * make "2,3"; one box gives "2"; none leaves "" and removes tagIds from params.
     */
    private fun collectTagIds() {
        tagIds = ""
        if (dialogBinding.orderTagSelf.isChecked) {
            tagIds += "2,"
        }
        if (dialogBinding.orderTagAd.isChecked) {
            tagIds += "3,"
        }
        if (tagIds.indexOf(",") != -1) {
            tagIds = tagIds.substring(0, tagIds.length - 1)
        }
        if (TextUtils.isEmpty(tagIds)) params.remove("tagIds") else params["tagIds"] = tagIds
    }

    /**
     * isPromotion is sent as the Int 1 or 0; -1, for the all choice or any unknown id, removes it.
     */
    private fun collectPromotion() {
        promotionFlag = when (dialogBinding.orderPromotionGroup.checkedRadioButtonId) {
            R.id.sort_promotion_all -> -1
            R.id.sort_promotion -> 1
            R.id.sort_no_promotion -> 0
            else -> -1
        }
        if (promotionFlag == -1) params.remove("isPromotion") else params["isPromotion"] =
            promotionFlag
    }

}
