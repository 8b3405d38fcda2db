/*
 * Shows a paged list of order overview entries with pull-to-refresh, an empty state and a filter
 * popup. requestData runs once to check the current account, build the view model and adapter, and
 * subscribe to order refresh events. setupView then reads the time range, store id, search keyword
 * and marketplace from the host SalesProfitAnalysisActivity and asks the view model for one page
 * using queryParams. The filter popup writes its chosen order and settlement status into the same
 * queryParams and restarts from the first page.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseListFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutAnalyticOrderBinding
import com.garrotec.app.databinding.LayoutOrderFilterPopBinding
import app.event.OrderRefreshEvent
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import io.reactivex.disposables.Disposable

class OrderOverviewFragment :
    BaseListFragment<OrderOverviewBean, LayoutAnalyticOrderBinding>() {

    /**
     * Replaced from the host activity on every setupView call, so the initial instance only stands
     * until the first request.
     */
    private var intentTimeBean = IntentTimeBean()
    /**
     * Lives as long as the fragment, so filter keys carry over between pages and refreshes until
     * the popup changes them; currentPage is overwritten on each request.
     */
    private var queryParams = HashMap<String, Any>()
    /**
     * Only set the first time showFilterPopup runs, so the restore and read helpers must not be
     * called before the popup has been built.
     */
    private lateinit var filterBinding: LayoutOrderFilterPopBinding

    private var filterDialog: PopupWindow? = null
    private var disposables: Disposable? = null
    private var emptyView: View? = null
    private var dialogView: View? = null

    /**
     * Read from the activity intent extra "mode_type" (default 0) in requestData and used to
     * choose which filter sections the popup shows.
     */
    private var modeType = 0

    private var storeId = ""

    /**
     * Empty means all orders; otherwise it is "Shipped" or "Refund" and is sent under the "status"
     * key.
     */
    private var orderStatus = ""

    /**
     * Empty means all; "0" and "1" match the deferred and settled radios and are sent under
     * "payStatus".
     */
    private var payStatus = ""

    override fun showEmpty() {
        binding.list.visibility = View.GONE
        // A ViewStub can be inflated only once, so later calls just make the already inflated view
        // visible again.
        if (emptyView == null) {
            val viewStub = binding.emptyContent
            emptyView = viewStub.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Errors reuse the empty layout instead of a separate error view.
     */
    override fun showError() {
        showEmpty()
    }

    /**
     * 恢复订单状态选项
     */
    private fun restoreOrderStatusRadio() {
        // Any value other than "" or "Shipped" selects the refund radio.
        val id = when (orderStatus) {
            "" -> R.id.pay_status_all
            "Shipped" -> R.id.pay_status_payed
            else -> R.id.pay_status_refund
        }
        filterBinding.payStatusGroup.check(id)
    }
    /**
     * 恢复“已结算/待结算”选项
     */
    private fun restorePayStatusRadio() {
        // An empty or unknown value falls back to the "all" radio.
        val id = when (payStatus) {
            "0" -> R.id.rb_pay_status_deferred
            "1" -> R.id.rb_pay_status_settled
            else -> R.id.rb_pay_status_all
        }
        filterBinding.rgPayStatusGroup.check(id)
    }
    /**
     * 获取订单类型筛选项
     */
    private fun readOrderStatus() {
        orderStatus = when {
            filterBinding.payStatusAll.isChecked -> {
                ""
            }
            filterBinding.payStatusPayed.isChecked -> {
                "Shipped"
            }
            else -> {
                "Refund"
            }
        }
        // The key is removed rather than sent empty, so a request without a filter carries no
        // status.
        if (TextUtils.isEmpty(orderStatus)) {
            queryParams.remove("status")
        } else {
            queryParams["status"] = orderStatus
        }
    }
    /** 获取结算状态筛选项 */
    private fun readPayStatus() {
        // If no radio is checked this also falls back to "", which clears the filter.
        payStatus = when {
            filterBinding.rbPayStatusAll.isChecked -> {
                ""
            }
            filterBinding.rbPayStatusDeferred.isChecked -> {
                "0"
            }
            filterBinding.rbPayStatusSettled.isChecked -> "1"
            else -> ""
        }
        if (TextUtils.isEmpty(payStatus)) {
            queryParams.remove("payStatus")
        } else {
            queryParams["payStatus"] = payStatus
        }
    }

    override fun requestData() {
        modeType = requireActivity().intent.getIntExtra("mode_type",0)

        binding.llContent.setBackgroundResource(R.color.colorBase)

        binding.llEditText.visibility=View.GONE

        val accountBean = UserAccountManager.findCurrentAccount()
        // With no account or no shop, no view model or adapter is created and pull-to-refresh only
        // stops the spinner; later setupView calls do nothing because hasViewModel is false.
        if(accountBean == null || accountBean.isEmptyShop()) {
            showEmpty()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        // 初始化viewModel
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(OrderOverviewViewModel::class.java)

        // 初始化adapter
        mAdapter = OrderOverviewAdapter(requireContext())

        // 注册订单列表组件
        initListWithLoad(binding.list)

        // 下拉刷新
        binding.refresh.setOnRefreshListener { refreshList() }

        // 注册页面状态监听
        viewModel.loadState.observe(this) { hideLoading() }

        // 事件监听订单刷新
        disposables = RxEventBus.instance.observeEvents(OrderRefreshEvent::class.java)
            .subscribe{ setupView() }
    }

    override fun setupView() {

        // Events can arrive after the fragment has been detached, when binding and activity are no
        // longer usable.
        if (!isAdded) return

        binding.refresh.isRefreshing = true

        // The cast fails with a ClassCastException unless the host is SalesProfitAnalysisActivity.
        intentTimeBean = (activity as SalesProfitAnalysisActivity).getOrCreateTimeBean()
        storeId = (activity as SalesProfitAnalysisActivity).timeZoneId
        val searchKey= (activity as SalesProfitAnalysisActivity).searchKeyword
        val marketplaceId= (activity as SalesProfitAnalysisActivity).marketplaceId

        // 拼装请求参数
        queryParams["currentPage"] = pageNumber
        if (!TextUtils.isEmpty(searchKey)) {
            queryParams["searchKey"] = searchKey
        } else {
            queryParams.remove("searchKey")
        }
        if (hasAdapter()) {
            (mAdapter as OrderOverviewAdapter).setMarketplaceId(marketplaceId)
        }

        if (hasViewModel()) {
            (viewModel as OrderOverviewViewModel).getFinancialOrder(
                storeId,
                intentTimeBean,
                queryParams
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * 关闭popup
     */
    fun closeFilterPopup(): Boolean {
        filterDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                return true
            }
        }
        return false
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        resetPage()
        setupView()
    }

    /**
     * 显示弹框
     */
    fun showFilterPopup() {
        // The popup and its bindings are built only once; later calls reuse them and just restore
        // the radios.
        if (filterDialog == null) {
            dialogView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_order_filter_pop, null)
            filterBinding = LayoutOrderFilterPopBinding.bind(dialogView!!)
            filterDialog = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            filterDialog?.apply {
                isOutsideTouchable = true
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(-0x50000000))
            }
            filterBinding.let {
                // modeType 0 shows the ship, time and first mode sections; any other value shows
                // the second and third mode sections instead.
                it.shipLayout.visibility = if (modeType == 0) View.VISIBLE else View.GONE
                it.llTime.visibility = if (modeType == 0) View.VISIBLE else View.GONE
                it.layoutMode1.visibility = if (modeType == 0) View.VISIBLE else View.GONE
                it.layoutMode2.visibility = if (modeType != 0) View.VISIBLE else View.GONE
                it.layoutMode3.visibility = if (modeType != 0) View.VISIBLE else View.GONE
                it.settledTypeOutside.setOnClickListener{filterDialog?.dismiss()}
                // Both statuses are read into queryParams before the list is refreshed, so the
                // first page already uses the new filters.
                it.actionConfirm.setOnClickListener {
                    readOrderStatus()
                    readPayStatus()
                    filterDialog?.dismiss()
                    refreshList()
                }
                it.actionCancel.setOnClickListener { filterDialog?.dismiss() }
            }
        }
        // The radios are reset to the last confirmed values each time, so choices left after a
        // cancel or outside tap are discarded.
        restoreOrderStatusRadio()
        restorePayStatusRadio()
        // On API 24 the popup is placed at an absolute position just below the toolbar, using
        // window coordinates; every other version drops it down from the toolbar itself.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // android 7.0 按工具栏位置计算弹框位置
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
            filterDialog?.showAtLocation(
                activity?.window?.decorView,
                Gravity.NO_GRAVITY,
                0,
                location[1] + (activity as BaseCoreActivity<*>).toolBar.height
            )
        } else {
            filterDialog?.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }
}
