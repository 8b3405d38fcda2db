/*
 * Shows the newest order on a home-screen card, or an empty tip when there is none. loadData
 * creates the view model, observes its two LiveData and subscribes to OrderRefreshEvent, so it
 * must run before refreshView, which uses the lateinit viewModel. refreshView checks that the
 * fragment is added, that the shop is not empty and that the feature flag is on, then asks the
 * view model to pull. The result comes back to bindLatestOrder, which fills the card. The header
 * click routes to the auth screens or the orders list, while a row or adapter click hands the
 * stored order to the detail screen.
 */
package app.orderhome

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppConfig
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.event.OrderRefreshEvent
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMoreOrdersItemBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderDetailActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.orders.LatestOrderItemAdapter
import com.garrotec.app.module.orders.OrdersActivity
import com.garrotec.app.module.orders.OrdersRefreshListener
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

class LatestOrderFragment : BaseBindingFragment<LayoutMoreOrdersItemBinding>(), OrdersRefreshListener {
    /**
     * Holds the event-bus subscription made in loadData; onDestroyView disposes it so refresh
     * events stop reaching a view that is gone.
     */
    private var disposables: Disposable? = null
    /**
     * Created on the first bind and cleared in onDestroyView, so the next view builds a new
     * adapter and layout manager.
     */
    private var orderAdapter: LatestOrderItemAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private lateinit var viewModel: LatestOrderViewModel

    /**
     * Set by every bind, and null after an empty result; both click paths read it to choose the
     * order for the detail screen.
     */
    private var latestOrder : Orders? = null

    override fun loadData() {
        // NewInstanceFactory calls the constructor directly, so each loadData call gets a new view
        // model that is not kept across configuration changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(LatestOrderViewModel::class.java)
        viewModel.latestOrder.observe(this, this::onLatestOrderUpdated)
        viewModel.emptyState.observe(this, this::onEmptyStateChanged)
        // Each OrderRefreshEvent reruns refreshView with all of its guards and then a new pull.
        disposables = RxEventBus.observeEvents(OrderRefreshEvent::class.java)
                .subscribe(this::onRefreshEvent)
    }

    private fun onLatestOrderUpdated(orders: Orders){
        bindLatestOrder(orders)
    }

    /**
     * Only true clears the card; a false value comes with a latestOrder update, and that observer
     * does the binding.
     */
    private fun onEmptyStateChanged(empty: Boolean){
        if (empty) {
            bindLatestOrder(null)
        }
    }

    private fun onRefreshEvent(event: OrderRefreshEvent) {
        refreshView()
    }

    override fun bindEvents() {
        binding.asinCategoryHeader.headerTitle.setText(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER))
        binding.asinCategoryHeader.root.setOnClickListener { this.onHeaderClick(it) }
        binding.lastestOrderHaveData.setOnClickListener { this.onLatestOrderClick(it) }
    }

    private fun onHeaderClick(view: View) {
        onCardClick()
    }

    /**
     * Does nothing until an order has been bound.
     */
    private fun onLatestOrderClick(view: View) {
        val orders = latestOrder
        orders?.let {
            val intent = Intent(activity, SalesProfitAnalysisOrderDetailActivity::class.java)
            // The detail screen gets the order through the shared PackageState.orderHistory rather
            // than an intent extra, so it is set before startActivity.
            PackageState.orderHistory = orders
            startActivity(intent)
        }
    }

    private fun showEmptyState() {
        if (isAdded) {
            binding.emptyOrderTip.visibility = View.VISIBLE
            binding.lastestOrderHaveData.visibility = View.GONE
        }
    }

    private fun bindLatestOrder(orders: Orders?) {
        // LiveData or the bus may deliver after the view is detached; return before touching
        // binding or calling requireActivity.
        if (!isAdded || activity == null) {
            return
        }
        latestOrder = orders
        // Starts from the data-visible state; the null branch below switches back through
        // showEmptyState.
        binding.emptyOrderTip.visibility = View.GONE
        binding.lastestOrderHaveData.visibility = View.VISIBLE
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(activity)
        }
        // The list is set up once per view, with this fragment as the row listener so that
        // onOrdersChanged receives item clicks.
        if (orderAdapter == null) {
            binding.lastestOrderItems.setHasFixedSize(true)
            binding.lastestOrderItems.layoutManager = layoutManager
            orderAdapter = LatestOrderItemAdapter(requireActivity())
            orderAdapter?.setClickListener(this)
            binding.lastestOrderItems.adapter = orderAdapter
        }
        if (orders == null) {
            binding.lastOrder.visibility = View.VISIBLE
            showEmptyState()
        } else {
            binding.lastOrder.visibility = View.VISIBLE
            binding.lastestOrderTime.text = orders.realOrderTime
            binding.lastestOrderType.text = orders.ordersSales
            // Only a value of 1 shows the type label from getOrderTypeValue; any other value hides
            // it.
            if (orders.isBusinessOrder == 1) {
                binding.lastestOrderType.visibility = View.VISIBLE
                binding.lastestOrderType.text = orders.getOrderTypeValue(activity as Context)
            } else {
                binding.lastestOrderType.visibility = View.GONE
            }
            binding.lastestOrderMoney.text = orders.ordersSales

            // While the order is still being pulled, the spinner takes the place of the count and
            // the item list.
            if (orders.isOrderInPulling) {
                binding.loading.visibility = View.VISIBLE
                binding.lastOrderNum.visibility = View.GONE
                binding.lastestOrderItems.visibility = View.GONE
            } else {
                // 加载完毕，显示加载完毕
                binding.loading.visibility = View.GONE
                // 显示订单数量
                binding.lastOrderNum.visibility = View.VISIBLE
                binding.lastestOrderItems.visibility = View.VISIBLE
                // When the order is not pulling, latestOrderItems must be non-null, or this
                // throws.
                val list = orders.latestOrderItems!!
                val size = list.size
                // For example, 3 items use last_order_more_orders with 3, while 0 to 2 items use
                // last_order_orders.
                if (size > 2) {
                    // 多于2个
                    binding.lastOrderNum.text = String.format(
                            getString(R.string.last_order_more_orders),
                            size
                    )
                } else {
                    binding.lastOrderNum.text = String.format(
                            getString(R.string.last_order_orders),
                            size
                    )
                }
                orderAdapter?.setOrders(orders)
            }
        }
    }

    /**
     * 点击订单卡片
     */
    private fun onCardClick() {
        // With no current account the click is ignored.
        val bean = UserAccountManager.findCurrentAccount() ?: return
        try {
            if (!isAdded) {
                return
            }
            // In legacy mode the click is logged and opens account auth instead of the orders
            // list.
            if (AppConfig.isLegacyMode) {
                Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                startActivity(Intent(activity, AccountAuthActivity::class.java))
                return
            }

            // An empty shop opens AuthActivity with the card title and skips the orders list.
            if (bean.isEmptyShop) {
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("title", FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER))
                startActivity(intent)
                return
            }
            Ama4sellerUtils.logItemClick("最新订单", "15001", "首页_最新订单列表")
            val intent = Intent(activity, OrdersActivity::class.java)
            intent.putExtra("position", 0)
            startActivity(intent)
        } catch (e: Exception) {
            Ama4sellerUtils.logItemClick("最新订单", "15001", "首页_最新订单列表")
            startActivity(Intent(activity, OrdersActivity::class.java))
        }

    }

    override fun refreshView() {
        if (!isAdded) {
            return
        }
        // isShopEmpty also shows the empty tip as a side effect, so an empty shop never triggers a
        // pull.
        if (isShopEmpty()) {
            return
        }
        if (!FeatureManager.isFeatureEnabled("business-tracker")) {
            return
        }
        binding.lastOrder.visibility = View.VISIBLE
        // The result arrives later through the LiveData observers registered in loadData.
        viewModel.pullLatestOrder()
    }

    fun isShopEmpty(): Boolean {
        // A missing account counts as not empty.
        val bean = UserAccountManager.findCurrentAccount() ?: return false
        if (bean.isEmptyShop) {
            showEmptyState()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        orderAdapter = null
        layoutManager = null
    }

    /**
     * 点击订单卡片
     */
    override fun onOrdersChanged() {
        val orders = latestOrder
        orders?.let {
            val intent = Intent(activity, SalesProfitAnalysisOrderDetailActivity::class.java)
            PackageState.orderHistory = orders
            startActivity(intent)
        }
    }
}
