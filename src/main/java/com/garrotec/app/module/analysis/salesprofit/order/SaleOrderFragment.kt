/*
 * Shows the current shop's order list for sales-profit analysis, with a search box and a popup
 * filter for date range, fulfillment channel, order status, promotion and tags. Filter choices are
 * kept in fields and copied into queryParams only when the popup's Confirm is pressed. requestData
 * adds the page and the trimmed search text, then asks OrderViewModel to load orders using the
 * shop's time zone id and intentTimeBean. The popup is built once and re-synced from those fields
 * each time it opens, so the fields, not the widgets, hold the applied filter. onInitData must run
 * before any request, since it creates the view model and adapter and wires every listener.
 */
package com.garrotec.app.module.analysis.salesprofit.order

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAnalyticOrderBinding
import com.garrotec.app.databinding.LayoutOrderFilterPopBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderAdapter
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.orders.OrderViewModel
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.event.OrderRefreshEvent

class SaleOrderFragment :
    BaseCorePageV2Fragment<Orders, LayoutAnalyticOrderBinding>() {
    /**
     * Event-bus subscription made at the end of onInitData; it is not created when onInitData
     * returns early for a missing or empty shop.
     */
    private lateinit var disposables: Disposable
    private var shopId: String = ""

    // 对应于弹窗view里得到的筛选结果
    private var orderStatus: String = ""
    /**
     * Mirrors the promotion radio group; readPromotionFilter sends it as "isPromotion" only when
     * it is 0 or 1.
     */
    private var promotionFlag: Int = -1 //-1 所有 1 只包含 0 不包含
    private var tagIds: String = "" //2-我的标签，3-广告标签，多选时id用逗号分隔
    private var fulfillmentChannel = "" // ""-全部，AFN-FBA，MFN-FBM
    private var searchKey = ""
    private var intentTimeBean = IntentTimeBean()
    /**
     * Custom range returned by the date picker during the current popup session; cleared on every
     * showFilterDialog so a picked but unconfirmed range is dropped.
     */
    private var pendingStartDate: String? = null
    private var pendingEndDate: String? = null

    /**
     * Inflated lazily from the emptyContent stub the first time the empty state is shown.
     */
    private lateinit var mEmpty: View

    /**
     * Built once on first showFilterDialog and reused afterwards; other code checks isInitialized
     * before touching it or dialogBinding.
     */
    private lateinit var mFilterDialog: PopupWindow

    private lateinit var mDialogView: View
    private lateinit var dialogBinding: LayoutOrderFilterPopBinding

    /**
     * Accumulated request parameters; a filter set back to "all" removes its key so the server
     * sees no constraint.
     */
    private var queryParams = HashMap<String, Any>()

    /**
     * Selects the date radio button from intentTimeBean. For a preset scope, a dateScope outside
     * 0, 1, 7, 15 and 30 falls back to the seven-day button; for a custom range, the button label
     * is set to the stored start and end first.
     */
    private fun updateDateChecks() {
        val dateCheckId = if (intentTimeBean.scope) {
            when (intentTimeBean.dateScope) {
                0 -> R.id.last_today
                1 -> R.id.last_yester_day
                7 -> R.id.last_seven_day
                15 -> R.id.last_fifteen_day
                30 -> R.id.last_thirty_day
                else -> R.id.last_seven_day
            }
        } else {
            dialogBinding.date.selfDefineDay.text =
                String.format(getString(R.string.start_to_end), intentTimeBean.startDate, intentTimeBean.endDate)
            R.id.self_define_day

        }
        dialogBinding.date.daysGroup.check(dateCheckId)
    }

    /**
     * Makes the three fulfillment checkboxes behave as a single choice and hides the "need ship"
     * status for FBA. Unchecking the other boxes fires their listeners with isChecked false, which
     * they ignore, so the calls do not loop.
     */
    private fun updateFulfillmentChecks(fulFill: String) {
        if (fulFill == "AFN") {
            dialogBinding.orderStatusNeedShip.visibility = View.GONE
            // A hidden "need ship" choice falls back to all statuses, so it is not sent with FBA.
            if (dialogBinding.orderStatusNeedShip.isChecked) dialogBinding.orderGroups.check(R.id.order_all_status)
            dialogBinding.fulfillFbm.isChecked= false
            dialogBinding.fulfillFba.isChecked = true
            dialogBinding.fulfillAll.isChecked = false
        } else if (fulFill == "MFN") {
            dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
            dialogBinding.fulfillFbm.isChecked= true
            dialogBinding.fulfillFba.isChecked= false
            dialogBinding.fulfillAll.isChecked = false
        } else {
            dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
            dialogBinding.fulfillFbm.isChecked= false
            dialogBinding.fulfillFba.isChecked= false
            dialogBinding.fulfillAll.isChecked = true
        }
    }

    /**
     * Inverse of readStatusFilter: e.g. orderStatus "Unshipped" checks order_status_need_ship, and
     * an empty or unknown value checks all statuses.
     */
    private fun updateStatusChecks() {
        val statusCheckId = when (orderStatus) {
            "Pending" -> R.id.order_shipping
            "Shipped" -> R.id.order_done
            "Unshipped" -> R.id.order_status_need_ship
            "Refund" -> R.id.order_refund
            else -> R.id.order_all_status
        }
        dialogBinding.orderGroups.check(statusCheckId)
    }

    /**
     * A box is checked when its id appears in the stored comma-separated list, e.g. "2,3" checks
     * both boxes.
     */
    private fun updateTagChecks() {
        dialogBinding.orderTagSelf.isChecked = tagIds.contains("2")
        dialogBinding.orderTagAd.isChecked = tagIds.contains("3")
    }

    private fun updatePromotionChecks() {
        val promotionCheckId = when (promotionFlag) {
            1 -> R.id.sort_promotion
            0 -> R.id.sort_no_promotion
            else -> R.id.sort_promotion_all
        }
        dialogBinding.orderPromotionGroup.check(promotionCheckId)
    }

    /**
     * Calls refresh() from the base class before requestData, so a new query does not go through
     * the plain pull-to-append path.
     */
    private fun reload() {
        refresh()
        requestData()
    }

    private fun readDateFilter() {
        // For self_define_day, a range picked in this session is applied; otherwise the stored
        // range is kept as is.
        when (dialogBinding.date.daysGroup.checkedRadioButtonId) {
            R.id.self_define_day -> {
                val start = pendingStartDate
                val end = pendingEndDate
                if (start != null && end != null) {
                    intentTimeBean.scope = false
                    intentTimeBean.startDate = start
                    intentTimeBean.endDate = end
                }
            }
            R.id.last_today -> {
                intentTimeBean.dateScope = 0
                intentTimeBean.scope = true
            }
            R.id.last_yester_day -> {
                intentTimeBean.dateScope = 1
                intentTimeBean.scope = true
            }
            R.id.last_seven_day -> {
                intentTimeBean.dateScope = 7
                intentTimeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                intentTimeBean.dateScope = 15
                intentTimeBean.scope = true
            }
            R.id.last_thirty_day -> {
                intentTimeBean.dateScope = 30
                intentTimeBean.scope = true
            }
        }
    }

    /**
     * With neither FBA nor "all" checked, the channel becomes "MFN". The mutual-exclusion
     * listeners normally keep exactly one box checked.
     */
    private fun readFulfillmentFilter() {
        fulfillmentChannel = if(dialogBinding.fulfillAll.isChecked) ""
        else {
            if (dialogBinding.fulfillFba.isChecked) "AFN"
            else "MFN"
        }
        if (TextUtils.isEmpty(fulfillmentChannel)) {
            queryParams.remove("fulfillmentChannel")
        } else {
            queryParams["fulfillmentChannel"] = fulfillmentChannel
        }
    }

    private fun readStatusFilter() {
        orderStatus = when (dialogBinding.orderGroups.checkedRadioButtonId) {
            R.id.order_shipping -> "Pending"
            R.id.order_done -> "Shipped"
            R.id.order_status_need_ship -> "Unshipped"
            R.id.order_refund -> "Refund"
            else -> ""
        }
        if (TextUtils.isEmpty(orderStatus)) {
            queryParams.remove("status")
        } else {
            queryParams["status"] = orderStatus
        }
    }

    /**
     * Builds the list by appending each id with a trailing comma, then trims the last character.
     * Both boxes give "2,3," and then "2,3"; only "my tags" gives "2"; neither gives "" and the
     * key is removed.
     */
    private fun readTagFilter() {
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
        if (TextUtils.isEmpty(tagIds)) {
            queryParams.remove("tagIds")
        } else {
            queryParams["tagIds"] = tagIds
        }
    }

    /**
     * Both the "all" button and no selection map to -1, which drops "isPromotion" from the
     * request.
     */
    private fun readPromotionFilter() {
        promotionFlag = when (dialogBinding.orderPromotionGroup.checkedRadioButtonId) {
            R.id.sort_no_promotion -> 0
            R.id.sort_promotion -> 1
            R.id.sort_promotion_all -> -1
            else -> -1
        }
        if (promotionFlag == -1) {
            queryParams.remove("isPromotion")
        } else {
            queryParams["isPromotion"] = promotionFlag
        }
    }

    private fun showFilterDialog() {
        if (!this::mFilterDialog.isInitialized) {
            mDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_filter_pop, null)
            dialogBinding = LayoutOrderFilterPopBinding.bind(mDialogView)
            mFilterDialog = PopupWindow(mDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            mFilterDialog.isOutsideTouchable = true
            mFilterDialog.isTouchable = true
            // Translucent backdrop for the popup; setting a background drawable is what lets
            // isOutsideTouchable dismiss it on outside taps.
            val dw = ColorDrawable(-0x50000000)
            mFilterDialog.setBackgroundDrawable(dw)

            dialogBinding.llTime.visibility = View.VISIBLE
            dialogBinding.settledTypeOutside.setOnClickListener { mFilterDialog.dismiss() }
            // Opens the date picker; the chosen range comes back through onActivityResult and is
            // stored only on Confirm.
            dialogBinding.date.selfDefineDay.setOnClickListener {
                val intent = Intent(activity, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "business")
                startActivityForResult(intent, 1000)
            }
            dialogBinding.fulfillFbm.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateFulfillmentChecks("MFN")
                }
            }
            dialogBinding.fulfillFba.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateFulfillmentChecks("AFN")
                }
            }
            dialogBinding.fulfillAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateFulfillmentChecks("")
                }
            }

            // Copies every control into the fields and queryParams, closes the popup, and reloads
            // the list from the start with the new filter.
            dialogBinding.actionConfirm.setOnClickListener {
                readFulfillmentFilter()
                readDateFilter()
                readStatusFilter()
                readPromotionFilter()
                readTagFilter()
                mFilterDialog.dismiss()
                reload()
            }
            dialogBinding.actionCancel.setOnClickListener { mFilterDialog.dismiss() }
        }
        // 弹窗初始化
        pendingStartDate = null
        pendingEndDate = null
        updateDateChecks()
        updateFulfillmentChecks(fulfillmentChannel)
        updateStatusChecks()
        updatePromotionChecks()
        updateTagChecks()

        // On this one API level the popup is placed by window coordinates. Its top is set at the
        // anchor's bottom edge, i.e. the anchor's y in the window plus its height. Other levels
        // drop it directly below the anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).anchorView.getLocationInWindow(location) //获取在当前窗口内的绝对坐标
            mFilterDialog.showAtLocation((activity?.window)?.decorView, Gravity.NO_GRAVITY, 0,
                (location[1] + (activity as BaseCoreActivity<*>).anchorView.height)
            )
        } else {
            mFilterDialog.showAsDropDown((activity as BaseCoreActivity<*>).anchorView, 0, 0)
        }
    }

    /**
     * The stub's first inflate() also makes the content visible, so only later calls need to set
     * visibility.
     */
    override fun showEmptyState() {
        binding.list.visibility = View.GONE
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.emptyContent.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every loading-state emission, whatever its value, and only stops the refresh
     * spinner; the isAdded guard avoids touching the binding after the fragment is detached.
     */
    override fun showLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matched on resultCode, not requestCode. A missing START_DATE or END_DATE extra ends
        // handling without changing anything.
        if (resultCode == 1000 && data != null) {
            val startTime = data.getStringExtra("START_DATE") ?: return
            val endTime = data.getStringExtra("END_DATE") ?: return

            // The popup may not exist yet, so the label update is skipped in that case while the
            // pending dates are still recorded.
            if (this::dialogBinding.isInitialized) {
                dialogBinding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), startTime, endTime)
            }
            // The picked range is held until Confirm, where readDateFilter() stores it.
            pendingStartDate = startTime
            pendingEndDate = endTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers the early return in onInitData, where no subscription is
        // made.
        if (this::disposables.isInitialized && !disposables.isDisposed) disposables.dispose()
    }

    override fun onLoadError() {
        showEmptyState()
    }

    override fun showListState() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun onInitData() {
        //所有重置数据优先重置
        orderStatus = ""
        fulfillmentChannel = ""
        promotionFlag = -1

        val account = UserAccountManager.currentAccount()
        // Without an account or with an empty shop, only the empty state is shown and
        // pull-to-refresh just stops its spinner. The view model, adapter and search listeners are
        // never set up in that case.
        if (account == null || account.isEmptyShop()) {
            showEmptyState()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        // Falls back to local id -1 when there is no current shop.
        shopId = UserAccountManager.shopIdOf(UserAccountManager.currentShop()?.localShopId ?: -1)
        searchKey = requireActivity().intent.getStringExtra("searchKey") ?: ""
        // Without a "time" extra, a new IntentTimeBean with dateScope 7 is used, which
        // updateDateChecks shows as the seven-day option.
        intentTimeBean = requireActivity().intent.getParcelableExtra("time")
            ?: IntentTimeBean().apply {
                dateScope = 7
            }
        // 搜索关键词从Intent传入
        binding.searchContent.setText(searchKey)

        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
        adapter = SalesProfitAnalysisOrderAdapter(requireContext())
        (adapter as SalesProfitAnalysisOrderAdapter).setShopId(shopId)
        setUpList(binding.list)
        binding.refresh.setOnRefreshListener {
            refresh()
            requestData()
        }
        viewModel.loadingState().observe(this) { showLoading() }

        // 初始化toolbar搜索框和筛选
        binding.searchContent.hint = ResourceHelper.getString(R.string._COMMON_PLACEHOLDER_ORDER_SKU_C_ASIN)
        binding.actionFilter.text = ResourceHelper.getString(R.string._SALES_ANALYSIS_SELECT)
        binding.searchContent.addTextChangedListener(object : TextWatcher { //监听用户输入
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the box, by typing or via cancelAction, reloads the unfiltered list.
            // Non-empty text only shows the clear button; the search itself runs from the
            // keyboard's search action.
            override fun afterTextChanged(s: Editable?) {

                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                    reload()
                    binding.cancelAction.visibility = View.GONE

                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.cancelAction.setOnClickListener {
            binding.searchContent.setText("")
        }
        binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                // Empty text returns false, so the editor action is not consumed and no reload
                // happens.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) return@setOnEditorActionListener false
                else {
                    reload()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.actionFilter.setOnClickListener { showFilterDialog() }
        // An OrderRefreshEvent re-requests data without calling refresh() first, unlike reload().
        disposables = RxBus.observe(OrderRefreshEvent::class.java).subscribe {
            requestData()
        }
    }

    override fun onInitViewDone() {

    }

    /**
     * Called for the first page and for later pages; page comes from the base class and is written
     * on every call.
     */
    override fun requestData() {
        binding.refresh.isRefreshing = true
        queryParams["currentPage"] = page
        // 搜索搜索参数添加searchKey
        val searchText = binding.searchContent.text?.trim().toString()
        if (!TextUtils.isEmpty(searchText)) {
            queryParams["searchKey"] = searchText
        } else {
            queryParams.remove("searchKey")
        }
        (viewModel as OrderViewModel).loadOrders(TimezoneUtils.getTimeZoneId(shopId), intentTimeBean, queryParams)
    }
}
