/*
 * Displays one buyer message thread taken from MessageStore, together with the buyer's orders and
 * reply, ignore and share actions. init reads the stored message, sets up the buttons and message
 * list, and asks the presenter for orders by buyer email. The presenter answers through the
 * BuyerMessageDetailView callbacks, such as showOrders, showMessages, onSubmitSuccess and
 * onRequestFailed. The loading dialog and the ignore confirmation dialog are built on first use
 * and shared, and each result callback dismisses whichever of them is showing. Several handlers
 * dereference messageBean with !!, so they rely on init having found a message.
 */
package com.garrotec.app.module.notification.buyermessage.detail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.BuildConfig
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.module.OrderStore
import com.garrotec.app.module.notification.NotificationShare
import com.garrotec.app.module.notification.buyermessage.MessageStore
import com.garrotec.app.module.notification.buyermessage.bean.MessageBeanData
import com.garrotec.app.module.notification.buyermessage.detail.bean.IgnoreBeanBody
import com.garrotec.app.module.notification.buyermessage.detail.reply.ReplyMessageActivity
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.orders.detail.OrderInfoActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.auth.AppConfig
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.util.DeviceUtils as DimenConverter

class BuyerMessageDetailActivity : BaseCommonActivity<BuyerMessageDetailPresenterApi>(),
    BuyerMessageDetailView {
    /**
     * Each view property calls findViewById on every access; no view is cached.
     */
    private val switchMoreOrder get() = findViewById<TextView>(R.id.switchMoreOrder)
    private val mOrderList get() = findViewById<RecyclerView>(R.id.mOrderList)
    private val mMessageList get() = findViewById<RecyclerView>(R.id.mMessageList)
    private val action_layout get() = findViewById<LinearLayout>(R.id.action_layout)
    private val mReply get() = findViewById<TextView>(R.id.mReply)
    private val mIgnore get() = findViewById<TextView>(R.id.mIgnore)
    private val actionShare get() = findViewById<TextView>(R.id.actionShare)
    private val mOrderInfoHeader get() = findViewById<RelativeLayout>(R.id.mOrderInfoHeader)
    private val mOrderId get() = findViewById<TextView>(R.id.mOrderId)
    private val mOrderImage get() = findViewById<ImageView>(R.id.mOrderImage)
    private val mOrderInfo get() = findViewById<TextView>(R.id.mOrderInfo)
    private val mOrderSales get() = findViewById<TextView>(R.id.mOrderSales)

    /**
     * Both dialogs are created lazily and reused; showMessage, onRequestFailed and onSubmitSuccess
     * dismiss them if they are showing.
     */
    private var loadingDialog: AlertDialog? = null
    private var ignoreDialog: AlertDialog? = null
    private lateinit var adapter: MessageDetailAdapter
    private lateinit var orderAdapter: OrderListAdapter
    /**
     * Set in init from MessageStore; if the store returns null, init returns early and nothing is
     * loaded.
     */
    private var messageBean: MessageBeanData? = null

    private var messageId: String = ""
    private var buyerName: String = ""

    override fun initPresenter() {
        mPresenter = BuyerMessageDetailPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun initTitle() {
        super.initTitle()
        // An empty buyerName falls back to the tab_amazon string as the title.
        if (!TextUtils.isEmpty(buyerName)) {
            getTitleView().text = buyerName
        } else {
            getTitleView().setText(R.string.tab_amazon)
        }
    }

    /**
     * All setup and loading happen in init instead.
     */
    override fun initData() {}

    @SuppressLint("CheckResult")
    override fun showOrders(result: ArrayList<Orders>) {
        // An empty result leaves the order header and the extra-order views untouched.
        if (result.size == 0) {
            return
        }
        //设置订单信息
        if (result.size > 0) {
            // The sub-order list starts hidden and is filled only when switchMoreOrder is tapped.
            mOrderList.visibility = View.GONE
            if (result.size > 1) {
                // Every order after the first becomes a sub-order; e.g. 4 results give 3
                // sub-orders, which is more than 2, so the list height is capped at 130dp
                // converted to pixels.
                val subOrders = ArrayList<Orders>(result.subList(1, result.size))
                if (subOrders.size > 2) {
                    val mLayoutParams = mOrderList.layoutParams
                    mLayoutParams.height = DimenConverter.dpToPx(130).toInt()
                    mOrderList.layoutParams = mLayoutParams
                }
                switchMoreOrder.visibility = View.VISIBLE
                switchMoreOrder.setOnClickListener { view ->
                    onSwitchMoreOrderClick(subOrders, view)
                }
            } else {
                switchMoreOrder.visibility = View.GONE
            }
            // 订单id
            val orderItem = result[0]
            mOrderInfoHeader.visibility = View.VISIBLE
            var asinSize = 0
            // getLatestOrderItems() is asserted non-null, and only the first item's image is
            // shown.
            if (!orderItem.getLatestOrderItems()!!.isEmpty()) {
                orderItem.getLatestOrderItems()!![0].setImage(this, mOrderImage)
                asinSize = orderItem.getLatestOrderItems()!!.size
            }
            mOrderId.text = orderItem.getOrderId()
            // 购买金额
            mOrderSales.text = orderItem.getOrdersSales()
            // 采购信息
            mOrderInfo.text = String.format(
                getString(R.string.order_buyer_info),
                asinSize.toString(), orderItem.getOrdersQuantity().toString()
            )
            mOrderInfoHeader.setOnClickListener {
                onOrderInfoClick(orderItem, it)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        mReply.setOnClickListener { onReplyClick(it) }
        mIgnore.setOnClickListener { onIgnoreClick(it) }
    }

    override fun onRequestFailed() {
        // Both dialogs are dismissed before the failure toast so no spinner or prompt is left on
        // screen.
        ignoreDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        loadingDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        Toast.makeText(
            this,
            getString(R.string.notice_request_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun init() {
        messageBean = MessageStore.getMessage()
        if (messageBean == null) return
        messageId = messageBean!!.id
        buyerName = messageBean!!.buyerName

        // Type 1 messages hide the ignore button. Outside the googleplay flavor weightSum stays 2
        // in both cases; in googleplay it drops to 1 when ignore is hidden.
        if (BuildConfig.FLAVOR != "googleplay") {
            if (messageBean!!.messageType.toInt() == 1) {
                mIgnore.visibility = View.GONE
                action_layout.weightSum = 2f
            } else {
                mIgnore.visibility = View.VISIBLE
                action_layout.weightSum = 2f
            }
        } else {
            // 仅谷歌逻辑
            if (messageBean!!.messageType.toInt() == 1) {
                mIgnore.visibility = View.GONE
                action_layout.weightSum = 1f
            } else {
                mIgnore.visibility = View.VISIBLE
                action_layout.weightSum = 2f
            }
        }
        mMessageList.setHasFixedSize(true)
        // 请求订单信息
        mPresenter.loadBuyerOrders(messageBean!!.buyerEmail)
        mMessageList.layoutManager = LinearLayoutManager(this)
        adapter = MessageDetailAdapter(this)
        mMessageList.adapter = adapter
        //加载数据
        showMessages(messageBean!!)
        actionShare.setOnClickListener {
            onShareClick(it)
        }
    }

    /**
     * A new adapter is built on each call; the button hides itself, so a second tap is not
     * possible without it being shown again.
     */
    private fun onSwitchMoreOrderClick(subOrders: ArrayList<Orders>, view: View) {
        switchMoreOrder.visibility = View.GONE
        mOrderList.visibility = View.VISIBLE
        mOrderList.setHasFixedSize(true)
        mOrderList.layoutManager = LinearLayoutManager(this)
        orderAdapter = OrderListAdapter(this)
        mOrderList.adapter = orderAdapter
        orderAdapter.setData(subOrders)
    }

    private fun onOrderInfoClick(orderItem: Orders, view: View) {
        val orderInfoIntent = Intent(this, OrderInfoActivity::class.java)
        // The order is passed to OrderInfoActivity through OrderStore rather than as an extra,
        // with byOrderId set to false.
        orderInfoIntent.putExtra("byOrderId", false)
        OrderStore.setOrder(orderItem)
        startActivity(orderInfoIntent)
    }

    private fun onReplyClick(view: View) {
        // Sent with request code 1200; onActivityResult checks the result code, not the request
        // code, against 1200.
        startActivityForResult(Intent(this, ReplyMessageActivity::class.java), 1200)
    }

    private fun onIgnoreClick(view: View) {
        if (ignoreDialog == null) {
            ignoreDialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.buyer_message_item_title)
                .setMessage(getString(R.string.buyer_message_ignore))
                .setPositiveButton(R.string.common_comfirm) { dialog: DialogInterface, which: Int ->
                    onIgnoreConfirm(
                        dialog,
                        which
                    )
                }
                .setNegativeButton(R.string.common_cancel) { dialog: DialogInterface, which: Int ->
                    onIgnoreCancel(
                        dialog,
                        which
                    )
                }
                .create()
        }
        ignoreDialog!!.show()
    }

    /**
     * Shows the loading dialog and then sends the ignore request. The presenter answers through
     * onSubmitSuccess, onRequestFailed or showMessage, and each of these dismisses the dialogs.
     */
    private fun onIgnoreConfirm(dialog: DialogInterface, which: Int) {
        showLoadingDialog()
        val ignore = IgnoreBeanBody(messageId)
        mPresenter.ignoreMessage(ignore, messageBean!!)
    }

    private fun onIgnoreCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onSubmitSuccess() {
        ignoreDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        loadingDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        Toast.makeText(
            this, getString(R.string.notice_submit_success),
            Toast.LENGTH_SHORT
        ).show()
        // After a successful submit the screen closes.
        finish()
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = MaterialAlertDialogBuilder(this)
                .setView(R.layout.layout_common_load)
                .setTitle(R.string.buyer_message_processing)
                .create()
        }
        loadingDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen finishes only when the result code is 1200 and the returned data has REPLY
        // set to true; data is asserted non-null in that case.
        if (resultCode == 1200) {
            if (data!!.getBooleanExtra("REPLY", false)) {
                finish()
            }
        }
    }

    private fun onShareClick(view: View) {
        // In restricted mode a toast replaces sharing. Without a current shop the method returns
        // without sharing anything.
        if (AppConfig.isRestrictedMode()) {
            Toast.makeText(this, getString(R.string.safe_mode_tip), Toast.LENGTH_SHORT).show()
        } else {
            val map = HashMap<String, Any?>()
            val userInfo = UserAccountManager.getCurrentAccount()
            val currentShop = userInfo?.userInfo?.getCurrentShop() ?: return
            // The shared payload carries only the buyer email, and the share title begins with the
            // shop name.
            map["buyerEmail"] = messageBean!!.buyerEmail
            val shareTitle = currentShop.getName() + "店铺这个问题咋回呀？"
            NotificationShare.share(
                "/subPackage/share/pages/notice/buyermsg/detail/detail",
                map,
                shareTitle,
                "客户有个新问题",
                R.drawable.share_buyer_message_detail_webp,
                this
            )
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Type 1 messages are reloaded on every resume; the catch also absorbs a null
            // messageBean or a messageType that cannot be parsed.
            if ((messageBean!!.messageType.toInt() == 1)) {
                mPresenter.loadMessage(messageBean!!.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Network errors get the same dialog dismissal and toast as failed requests.
     */
    override fun onNetworkError() {
        onRequestFailed()
    }

    override fun showMessage(message: String) {
        ignoreDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        loadingDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        Toast.makeText(
            this, message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showMessages(messages: MessageBeanData) {
        // Dismisses the loading dialog, replaces the adapter data and scrolls to the last message
        // body; e.g. 5 bodies scroll to position 4. If the body list is null, the resulting
        // exception is caught.
        loadingDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        adapter.setData(messages)
        try {
            mMessageList.scrollToPosition(messages.getMessageBodyList()!!.size - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
