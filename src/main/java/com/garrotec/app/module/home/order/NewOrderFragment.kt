/*
 * Drives the home screen's latest-order card. Orders arrive from the view model's LiveData and go
 * through showLatestOrder, which switches between an empty tip and the order's details and item
 * list. A refresh event on RxBus re-runs loadData, which fetches only for an added fragment, a
 * shop that is not empty and a user with the "business-tracker" permission. bindViewModel must run
 * before loadData, because the view model is lateinit. The list adapter is created on the first
 * update and dropped in onDestroyView, together with the bus subscription.
 */
package com.garrotec.app.module.home.order

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutMoreOrdersItemBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderDetailActivity
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.orders.OrdersRefreshListener as OrderClickListener
import com.garrotec.app.module.orders.LatestOrderItemAdapter as OrderItemAdapter
import app.orderhome.LatestOrderViewModel as NewOrderViewModel
import com.garrotec.app.module.orders.OrdersActivity
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.OrderRefreshEvent

class NewOrderFragment : BaseBindingFragment3<LayoutMoreOrdersItemBinding>(),OrderClickListener {
    /**
     * Assigned only in bindViewModel, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NewOrderViewModel
    private var orderAdapter: OrderItemAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds the order last passed to showLatestOrder and is null after an empty result; both click
     * handlers read it, so taps do nothing until an order arrives.
     */
    private var latestOrder:Orders?=null
    /**
     * Holds the RxBus subscription made in bindViewModel, which onDestroyView disposes.
     */
    private var disposables:Disposable?=null
    override fun bindViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(NewOrderViewModel::class.java)
        // Every emitted value, null included, goes through showLatestOrder.
        viewModel.latestOrder.observe(this,{
            showLatestOrder(it)
        })
        // Only true clears the card; false is ignored, so the order already shown stays.
        viewModel.emptyState.observe(this,{
            if(it)
                showLatestOrder(null)
        })
        // Any OrderRefreshEvent re-runs loadData, which returns early when the fragment is not
        // added.
        disposables=RxBus.toObservable(OrderRefreshEvent::class.java).subscribe {
            loadData()
        }
    }

    override fun initView() {
        binding.asinCategoryHeader.headerTitle.text=ResourceHelper.getString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER)
        binding.asinCategoryHeader.root.setOnClickListener {
            openOrdersPage()
        }
        // The order is handed to PackageInfoManager before the detail activity starts; with no
        // order yet, the tap is ignored.
        binding.lastestOrderHaveData.setOnClickListener {
            latestOrder?.let{
                val intent = Intent(activity,SalesProfitAnalysisOrderDetailActivity::class.java)
                PackageInfoManager.setCurrentOrder(it)
                startActivity(intent)
            }
        }
    }

    /**
     * The guards run in order: a detached fragment, then an empty shop (which shows the tip), then
     * a missing "business-tracker" permission, which leaves the card untouched and skips the
     * fetch.
     */
    override fun loadData() {
        if(!isAdded)
            return
        if(checkEmptyShop())
            return
        if(AppSettings.hasPermission("business-tracker")) {
            binding.lastOrder.visibility = View.VISIBLE
            viewModel.pullLatestOrder()
        }
    }

    fun checkEmptyShop(): Boolean{
        // With no current account this counts as not empty, so loadData goes on to the permission
        // check.
        val currentUser = UserAccountManager.getCurrentAccount()?:return false
        if(currentUser.isEmptyShop) {
            showEmptyTip()
            return true
        }
        return false
    }
    private fun showLatestOrder(order: Orders?) {
        val context =activity
        // Observers can fire while the fragment has no host, so the views are left alone then.
        if(!isAdded || context == null)
            return
        // Stored before the views change, so after a null order the click handlers stop opening
        // details.
        latestOrder=order
        binding.emptyOrderTip.visibility=View.GONE
        binding.lastestOrderHaveData.visibility=View.VISIBLE
        // The layout manager and adapter are created once per view and reused on every later update.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
        if (orderAdapter == null) {
            binding.lastestOrderItems.setHasFixedSize(true)
            binding.lastestOrderItems.layoutManager = layoutManager
            orderAdapter = OrderItemAdapter(requireActivity())
            orderAdapter?.setClickListener(this)
            binding.lastestOrderItems.adapter = orderAdapter
        }

        // A null order shows the empty tip, which hides the data container that was just made
        // visible above.
        if (order == null) {
            binding.lastOrder.visibility=View.VISIBLE
            showEmptyTip()
        } else {
            binding.lastOrder.visibility=View.VISIBLE
            // 时间
            binding.lastestOrderTime.text = order.realOrderTime
            binding.lastestOrderType.text = order.ordersSales
            // 状态
            if (order.isBusinessOrder == 1) {
                binding.lastestOrderType.visibility = View.VISIBLE
                binding.lastestOrderType.text = order.getOrderTypeValue(context)
            } else {
                binding.lastestOrderType.visibility = View.GONE
            }
            // 金额
            binding.lastestOrderMoney.text = order.ordersSales
            //如果正在拉取 显示加载并隐藏订单数和列表
            if(order.isOrderInPulling){
                // Returning here leaves the count text and the adapter holding the previous
                // order's items.
                binding.loading.visibility=View.VISIBLE
                binding.lastOrderNum.visibility=View.GONE
                binding.lastestOrderItems.visibility=View.GONE
                return
            }else{
                binding.loading.visibility=View.GONE
                binding.lastOrderNum.visibility=View.VISIBLE
                binding.lastestOrderItems.visibility=View.VISIBLE
            }
            //items
            val orderNum = order.latestOrderItems!!.size
            // The threshold is more than two items, so 3 items use the more-orders string and 2
            // use the plain one.
            binding.lastOrderNum.text = if(orderNum>2){
                String.format(getString(R.string.last_order_more_orders),orderNum)
            }else{
                String.format(getString(R.string.last_order_orders),orderNum)
            }
            orderAdapter?.setOrders(order)
        }
    }
    private fun showEmptyTip() {
        if(!isAdded)
            return
        binding.emptyOrderTip.visibility=View.VISIBLE
        binding.lastestOrderHaveData.visibility=View.GONE
    }
    /**
     * Opens the same detail screen as a tap on the card, for the stored order, and does nothing
     * when none is stored.
     */
    override fun onOrdersChanged() {
        if(latestOrder!=null) {
            val detailIntent = Intent(activity, SalesProfitAnalysisOrderDetailActivity::class.java)
            PackageInfoManager.setCurrentOrder(latestOrder!!)
            startActivity(detailIntent)
        }
    }
    private fun openOrdersPage() {
        // With no account this returns silently. Otherwise a required authorization wins first,
        // then an empty shop opens AuthActivity titled like the header, and any other case opens
        // OrdersActivity at position 0.
        val currentUser = UserAccountManager.getCurrentAccount()?:return
        try {
            if(isAdded) {
                if(UserSession.isAuthRequired()) {
                    Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                    startActivity(Intent(activity, AccountAuthActivity::class.java))
                }else if(currentUser.isEmptyShop){
                    val intent = Intent(activity, AuthActivity::class.java)
                    intent.putExtra("title",ResourceHelper.getString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER))
                    startActivity(intent)
                }else {
                    Ama4sellerUtils.logItemClick("最新订单", "15001", "首页_最新订单列表")
                    val intent = Intent(activity, OrdersActivity::class.java)
                    intent.putExtra("position",0)
                    startActivity(intent)
                }
            }
        }catch (e: Exception) {
            // If anything in the try block throws, the same click is still logged and
            // OrdersActivity opens without the position extra.
            Ama4sellerUtils.logItemClick("最新订单", "15001", "首页_最新订单列表")
            startActivity(Intent(activity, OrdersActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both makes the next showLatestOrder build a fresh adapter and attach it to the
        // new view's RecyclerView instead of keeping the old one.
        orderAdapter = null
        layoutManager = null
        disposables?.run {
            if(!isDisposed)
                dispose()
        }
    }
}
