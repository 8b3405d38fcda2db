/*
 * Shows one order's details, taken from the shared PackageState.orderHistory rather than from the
 * intent, with its product lines, transaction records, remarks and tags. initData resolves the
 * current shop's marketplace id first, because both the header amounts and the transaction adapter
 * format money with it. It then binds the header, loads product lines from the order and asks the
 * view model for transactions by order id. Remarks and tags are read again from PackageState on
 * each OrderRefreshEvent, so edits made to that shared order show up here. onDestroy clears
 * PackageState.orderHistory and drops the event subscription.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSalesProfitOrderDetailBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.order.tag.OrderTagActivity
import com.garrotec.app.module.connection.ConnectionBuyerActivity
import com.garrotec.app.module.connection.ConnectionBuyerOrderBean
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.event.OrderRefreshEvent
import io.reactivex.disposables.Disposable

class SalesProfitAnalysisOrderDetailActivity : BaseCoreActivity<LayoutSalesProfitOrderDetailBinding>() {
    private lateinit var viewModel: SalesProfitAnalysisOrderDetailViewModel
    private lateinit var mOrderAdapter: ProductListAdapter
    private lateinit var mAdapter: OrderOverviewAdapter
    /**
     * Holds the OrderRefreshEvent subscription made in initData, so onDestroy can dispose it.
     */
    private var disposables: Disposable? = null
    /**
     * Resolved from the current account's shop in initData; stays empty if no order is set.
     */
    private var marketplaceId = ""

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_ORDER_DETAIL)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_V)
        rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        rightMenu.setOnClickListener {
            openOrderTagPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared order as this page closes, so anything reading
        // PackageState.orderHistory afterwards sees null until another order is set.
        PackageState.orderHistory = null
        // dispose is skipped when no subscription was made (no shared order) or when it has
        // already ended.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun initData() {
        // Obtained through this activity's ViewModelStore, so the instance is cleared when the page
        // is destroyed and kept across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SalesProfitAnalysisOrderDetailViewModel::class.java).apply {
            viewModel = this
        }
        // With no shared order, nothing is bound, the adapters are never created and no request or
        // subscription is made.
        PackageState.orderHistory?.let { order ->
            marketplaceId = UserAccountManager.let {
                // Falls back to shop id -1 when there is no current account.
                it.getMarketplaceIdByShopId(it.getCurrentAccount()?.localShopId ?: -1)
            }
            // bindOrderDetail runs after marketplaceId is set, because it formats the order and
            // promotion amounts with it.
            bindOrderDetail(order)
            bindRemarksAndTags()
            // 创建一个LinearLayoutManager
            binding.rvOrder.layoutManager = LinearLayoutManager(this)
            binding.orderItems.layoutManager = LinearLayoutManager(this)
            // 创建一个适配器
            mOrderAdapter = ProductListAdapter(this)
            mAdapter = OrderOverviewAdapter(this).apply {
                setMarketplaceId(marketplaceId)
            }
            // 设置适配器
            binding.orderItems.adapter = mOrderAdapter
            binding.rvOrder.adapter = mAdapter
            // A null item list gives an empty product list rather than an exception.
            mOrderAdapter.setItems(order.latestOrderItems?: arrayListOf())
            // The !! throws if the shared order has no id, so orderId must be set here.
            viewModel.pullOrderInfo(order.orderId!!)
            // Observed with this activity as owner, so results posted from the background request
            // reach the adapter only while the page is started.
            viewModel.orderList.observe(this) {
                mAdapter.updateItems(it)
            }
            // Only remarks and tags are rebound on refresh events; the header and both lists keep
            // what was bound when the page opened.
            disposables = RxEventBus.instance.observeEvents(OrderRefreshEvent::class.java).subscribe {
                bindRemarksAndTags()
            }
        }
    }

    private fun bindOrderDetail(orderInfo: Orders) {
        binding.tvAmountLabel.text =
            FilterRadioLabels.getLocalizedString(R.string.myorder_orderAmount) + getString(R.string.colon)
        binding.tvPromotionAmountLabel.text = getString(R.string.last_order_promotion)
        //显示有优惠券
        if (orderInfo.isPromotion) {
            binding.tvTwo.visibility = View.VISIBLE
            binding.tvTwo.text =
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION)
            binding.tvPromotionAmountLabel.visibility = View.VISIBLE
            binding.tvPromotionAmount.visibility = View.VISIBLE
            // For promotion orders the amount shown here is receiptsAmount, not orderAmount,
            // formatted for the current marketplace.
            binding.tvPromotionAmount.text = Ama4sellerUtils.formatCurrencySafe(marketplaceId, orderInfo.receiptsAmount)
        } else {
            binding.tvTwo.visibility = View.GONE
            binding.tvPromotionAmountLabel.visibility = View.GONE
            binding.tvPromotionAmount.visibility = View.GONE
        }
        // The order-type badge appears only when isBusinessOrder is exactly 1; any other value
        // hides it.
        if (orderInfo.isBusinessOrder == 1) {
            binding.tvFive.visibility = View.VISIBLE
            binding.tvFive.text = orderInfo.getOrderTypeValue(this)
        } else {
            binding.tvFive.visibility = View.GONE
        }
        binding.orderPreview.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_WAITING_TIP)
        binding.tvOne.text = orderInfo.getShipType(this)
        binding.tvOrder.text = Ama4sellerUtils.buildColoredText(this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS),
            orderInfo.orderId ?: "",
            R.color.black
            , true)
        binding.tvStatus.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_STATUS), orderInfo.getOrderStatusValue(this),
            R.color.black
            , true)
        binding.tvTime.text = Ama4sellerUtils.buildColoredText(this, getString(R.string._SALES_ANALYSIS_ORDER_DATE), orderInfo.realOrderTime,
            R.color.black
            , true)
        binding.tvName.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_MAIL_MANAGE_BUYER_NAME),
            (orderInfo.buyerName ?: "-"),
            R.color.black
            , true)
        binding.tvChannel.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SALE_CHANNELS),orderInfo.salesChannel
            ?:"-", R.color.black, true)
        binding.tvAmount.text = Ama4sellerUtils.formatCurrencySafe(marketplaceId, (orderInfo.orderAmount))
        // Pending orders show a collapsible waiting notice; every other status hides it.
        if (orderInfo.orderStatus == "Pending") {
            binding.llOrderPreview.visibility = View.VISIBLE
        } else {
            binding.llOrderPreview.visibility = View.GONE
        }
        binding.llOrderPreview.setOnClickListener() {
            // The first tap expands the notice only if maxLines is 1 at that moment; any other
            // value collapses it to one line. The arrow icon follows the state.
            if (binding.orderPreview.maxLines == 1) {
                binding.ivOpen.setImageResource(R.drawable.icon_open_up)
                binding.orderPreview.maxLines = 10
            } else {
                binding.orderPreview.maxLines = 1
                binding.ivOpen.setImageResource(R.drawable.icon_open_down)
            }
        }
        binding.remarksTitle.setOnClickListener {
            openOrderTagPage()
        }
        binding.remarks.setOnClickListener {
            openOrderTagPage()
        }
        // 联系买家
        binding.viewRelateOrder.alpha = if (orderInfo.orderStatus == "Pending") 0.3f else 1.0f
        binding.viewRelateOrder.setOnClickListener {
            // Pending orders dim the button to 0.3 alpha, and a tap only shows an unavailable tip.
            // It returns before logging or opening the buyer page.
            if (orderInfo.orderStatus == "Pending") {
                FilterRadioLabels.apply {
                    Ama4sellerUtils.showTipDialog(
                        this@SalesProfitAnalysisOrderDetailActivity,
                        getLocalizedString(R.string.contactbuyer_unavailabletip),
                        "",
                        FilterRadioLabels.getLocalizedString(R.string.global_yes),
                    )
                }
                return@setOnClickListener
            }
            //连接买家
            Ama4sellerUtils.logItemClick(
                "联系买家",
                "72070",
                "按钮_订单列表"
            )
            val intent = Intent(this, ConnectionBuyerActivity::class.java)
            // The buyer page receives the order as a JSON string under "order", serialized by Gson
            // from ConnectionBuyerOrderBean.
            val buyerOrder = Gson()
            val bean = ConnectionBuyerOrderBean()
            bean.amazonOrderId = orderInfo.orderId
            bean.marketplaceId = marketplaceId
            UserAccountManager.let {
                // Seller id and shop name fall back to shop id 0 when there is no current account,
                // while the marketplace id above falls back to -1.
                bean.sellerId = it.getSellerIdByShopId(it.getCurrentAccount()?.localShopId ?: 0)
                bean.title = orderInfo.allTitle
                bean.shopName = it.findShopById(it.getCurrentAccount()?.localShopId ?: 0).name
                intent.putExtra("order", buyerOrder.toJson(bean))
                this@SalesProfitAnalysisOrderDetailActivity.startActivity(intent)
            }
        }
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_right_step_grey)
        // setCompoundDrawables draws the drawable at its own bounds, so they are set to a 16dp
        // square first; without them the icon would have zero size.
        drawable?.setBounds(0, 0, ScreenUtils.dp2pxFloat(16).toInt(), ScreenUtils.dp2pxFloat(16).toInt())
        binding.remarksTitle.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Reads remarks and tags from PackageState each time rather than from the order given to
     * bindOrderDetail, so a rebind after OrderRefreshEvent picks up changes to that shared object.
     */
    private fun bindRemarksAndTags() {
        // 备注
        val remarks = PackageState.orderHistory?.remarks ?: ""
        // Empty or missing remarks hide the remarks view; otherwise the view shows the text.
        if (TextUtils.isEmpty(remarks)) {
            binding.remarks.visibility = View.GONE
        } else {
            binding.remarks.visibility = View.VISIBLE
            binding.remarks.text = PackageState.orderHistory?.remarks
        }
        // 订单标签
        if (PackageState.orderHistory?.orderTags?.isEmpty() == true) {
            binding.tvThree.visibility = View.GONE
            binding.tvFour.visibility = View.GONE
        } else {
            binding.tvThree.visibility = View.GONE
            binding.tvFour.visibility = View.GONE
            PackageState.orderHistory?.orderTags?.forEach {
                // Only tag ids 2 and 3 have views, and any other id is ignored. A duplicate id
                // just sets the same text again.
                if (it.id == 2) {
                    binding.tvThree.visibility = View.VISIBLE
                    binding.tvThree.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_CLICK_FARM)
                } else if (it.id == 3) {
                    binding.tvFour.visibility = View.VISIBLE
                    binding.tvFour.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_AD)
                }
            }
        }
    }


    private fun openOrderTagPage() {
        // The tag page opens only when the "order_tag" feature is on; otherwise the update dialog
        // is shown. The toolbar menu, remarks title and remarks text all route here.
        if (PackageState.isFeatureOpen("order_tag")) {
            startActivity(Intent(this, OrderTagActivity::class.java))
            return
        }
        Ama4sellerUtils.showUpdateDialog(this)
    }


}
