/*
 * Shows the detail of one order, reached by one of two paths chosen in initEvents from intent
 * extras. When "byOrderId" is true, the presenter requests the order by id and answers through
 * showReviewOrder, which copies the ReviewOrder into an Orders and passes it to showOrder.
 * Otherwise the Orders already held in PackageState.orders goes straight to showOrder. showOrder
 * fills the header, buyer email and channel rows and gives the Orders to the adapter for the item
 * list, and onDestroy clears PackageState.orders.
 */
package com.garrotec.app.module.orders.detail

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutOrderInfoBinding
import com.garrotec.app.module.notification.comment.bean.ReviewOrder
import com.garrotec.app.module.orders.bean.OrderItem
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import orderinfo.OrderDetailPresenter
import orderinfo.OrderDetailView
import orderinfo.OrderInfoAdapter
import orderinfo.ReviewOrderPresenter

class OrderInfoActivity : BaseCommonActivity<OrderDetailPresenter, LayoutOrderInfoBinding>(), OrderDetailView {
    private lateinit var mOrderAdapter: OrderInfoAdapter

    private var hideChannel = false

    override fun initData() {
        // The presenter is assigned here rather than in initPresenter, which is empty, and
        // initEvents calls requestReviewOrder on it.
        presenter = ReviewOrderPresenter(this)
    }

    override fun showReviewOrder(order: ReviewOrder) {
        binding.header.orderTimeHeader.visibility = View.GONE
        binding.emailLayout.visibility = View.VISIBLE
        binding.orderItemBuyerEmail.text = order.buyerEmail

        binding.header.orderItemId.text = order.amazonOrderId

        val itemList=order.orderDetails
        val orders = Orders()
        val list = arrayListOf<OrderItem>()
        // Each order detail becomes one OrderItem carrying only image, title, SKU, ASIN and
        // quantity; other OrderItem fields keep their defaults.
        for (item in itemList) {
            val oi = OrderItem()
            oi.image = item.imageHighQuantity
            oi.title = item.title

            oi.sku = item.sellerSku
            oi.asin = item.asin
            oi.quantity = item.quantityOrdered

            list.add(oi)
        }
        orders.latestOrderItems = arrayListOf()
        // The list was assigned on the line above, so the non-null assertion holds here.
        orders.latestOrderItems!!.addAll(list)
        orders.buyerName = order.buyerName
        orders.fulfillmentChannel = order.fulfillmentChannel
        // A missing total and a zero total both give 0f; for example, a null orderTotal gives 0f
        // and an amount of 12.5 gives 12.5.
        if((order.orderTotal?.amount ?: 0f)==0f){
            orders.sumAmount = 0f
        }else{
            orders.sumAmount = order.orderTotal!!.amount
        }
        orders.orderId = order.amazonOrderId
        orders.orderStatus = order.orderStatus

        orders.buyerEmail = order.buyerEmail
        // With latestOrder false, showOrder hides the time header and shows the email row.
        orders.latestOrder = false


       showOrder(orders)


    }

    override fun bindViews() {
        super.bindViews()
        titleView.text =FilterRadioLabels.getLocalizedString ( R.string._NEGATIVEREVIEWALERT_ORDER_DETAIL)


    }
    
    override fun initEvents() {
        Ama4sellerUtils.logItemClick("最新订单", "15002", "订单详情")
        val byOrderId = intent.getBooleanExtra("byOrderId", false)
        // Stored in a field because showOrder reads it later to show or hide the sales channel
        // row.
        hideChannel = intent.getBooleanExtra("hidechannel", false)
        if (byOrderId) {
            val orderId = intent.getStringExtra("orderId")
            // Without an orderId extra nothing is requested and the screen stays unfilled.
            orderId?.let {
                presenter.requestReviewOrder(orderId)
            }

        } else {
            // When no shared order is set, nothing is shown.
            PackageState.orders?.let {
                showOrder(it)
            }
        }

    }

    private fun showOrder(orders: Orders) {
        if (!orders.latestOrder) {
            binding.header.orderTimeHeader.visibility = View.GONE
            binding.emailLayout.visibility = View.VISIBLE
            binding.orderItemBuyerEmail.text = orders.buyerEmail
        }

        binding.orderItems.setHasFixedSize(true)
        binding.orderItems.layoutManager = LinearLayoutManager(this)
        // A new adapter is created and attached on each showOrder call.
        mOrderAdapter = OrderInfoAdapter(this)

        binding.orderItems.adapter = mOrderAdapter
        binding.header.orderItemId.text = orders.orderId
        if(orders.isBusinessOrder==1){
            binding.header.orderItemType.visibility = View.VISIBLE
            binding.header.orderItemType.text=orders.getOrderTypeValue(this)
        }else{
            binding.header.orderItemType.visibility = View.GONE
        }
        binding.header.orderItemStatus.text = orders.getOrderStatusValue(this)
        binding.header.orderItemTime.text = orders.realOrderTime
        if(orders.isBusinessOrder==1){
            binding.header.orderItemType.visibility = View.VISIBLE
            binding.header.orderItemType.text=orders.getOrderTypeValue(this)
        }else{
            binding.header.orderItemType.visibility = View.GONE
        }
        binding.orderMoney.text = orders.ordersSales
        val list = orders.latestOrderItems
        // When latestOrderItems is null, the item count, email, channel rows and adapter update
        // are all skipped, but the header is still filled.
        list?.let { orderList ->
            val size = orderList.size
            // The item count comes from the list size; for example, three items format the string
            // with 3.
            binding.orderNum.text = String.format(getString(R.string.last_order_orders), size)
            // A null or empty email hides the row, even though it was shown above for orders that
            // are not latest.
            if (TextUtils.isEmpty(orders.buyerEmail)) {
                binding.emailLayout.visibility = View.GONE
            } else {
                binding.emailLayout.visibility = View.VISIBLE
                binding.orderItemBuyerEmail.text = orders.buyerEmail
            }

            if (hideChannel) {
                binding.saleChannelLayout.visibility = View.GONE
            } else {
                binding.saleChannelLayout.visibility = View.VISIBLE
            }
            binding.orderItemChannel.text = orders.salesChannel
            binding.orderItemDistributionChannel.text = orders.getShipType(this)

            mOrderAdapter.updateOrders(orders)
        }
    }

    override fun initPresenter() {}

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared order so it does not outlive this screen.
        PackageState.orders = null
    }
}
