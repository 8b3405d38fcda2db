/*
 * Shows one buyer email thread, identified by the msgId extra, and lets the seller mark it, answer
 * it manually or with AI, and download attachments. initData wires everything to
 * MessageViewModel's LiveData. The detail feed fills the adapter and the order header. When the
 * thread has an order id, it also starts an order fetch, and that fetched order is what the header
 * click opens. Results of marking and of "no reply needed" come back through errorMessage. An AI
 * reply is a two-step flow: the clicked email is stored, a usage check runs, and the enoughCredit
 * or allowed callbacks then open the AI screen. A ReplySentEvent subscription reloads the thread
 * until onDestroy disposes it.
 */
package com.garrotec.app.module.notification.buyermessage.email.detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.base.RxEventBus
import app.event.BuyerMessageChangedEvent
import app.event.ReplySentEvent
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutEmailMessageBinding
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.module.notification.buyermessage.email.ai.EmailAiReplyActivity
import com.garrotec.app.module.notification.buyermessage.email.reply.EmailReplyActivity
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.orders.detail.OrderInfoActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.DownloadRequest
import com.garrotec.app.util.FileDownloadUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable

class EmailMessageActivity : BaseCoreActivity<LayoutEmailMessageBinding>() {

    private var messageAdapter: EmailDetailAdapter? = null
    private var loadingView: View? = null
    private var mTipDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Zero means no id was passed; initData then returns before creating the view model or
     * registering any listener.
     */
    private var msgId = 0L
    private var buyerName = ""
    /**
     * Only 0 shows the mark-as-replied menu; any other value leaves it hidden.
     */
    private var isReply = 0
    private var disposables: Disposable? = null
    /**
     * Holds the download request only between launching the document picker and receiving its
     * result.
     */
    private var pendingDownload: DownloadRequest? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val createDownloadDocument =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val request = pendingDownload
            // Cleared on every result, including a cancelled pick, so a stale request cannot be
            // reused by a later result.
            pendingDownload = null
            val uri = result.data?.data
            // The copy runs only when the pick succeeded and both the pending request and the
            // chosen URI exist; any other case ends silently with no toast.
            if (result.resultCode == Activity.RESULT_OK && request != null && uri != null) {
                // lifecycleScope cancels the copy if the activity is destroyed mid-download.
                lifecycleScope.launch {
                    val success =
                        FileDownloadUtils.downloadToDocument(this@EmailMessageActivity, request, uri)
                    showDownloadResult(success)
                }
            }
        }
    private lateinit var viewModel: MessageViewModel
    private var orderId: String = ""
    private var order: Orders? = null

    //上一条用户的信息
    private var lastBuyerMessage: EmailMessage? = null
    // 当前被点击的邮件
    private var selectedEmail: EmailMessage? = null

    override fun onPreInit() {
        super.onPreInit()
        msgId = intent.getLongExtra("msgId", 0)
        buyerName = intent.getStringExtra("buyer_name") ?: ""
        isReply = intent.getIntExtra("reply", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed)
            disposables!!.dispose()
    }

    override fun initData() {
        if (msgId == 0L) return
        titleView.text = buyerName
        // NewInstanceFactory builds the view model directly, outside the activity's
        // ViewModelStore, so each initData call gets a new instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MessageViewModel::class.java)
        if (isReply == 0) {
            rightMenu.visibility = View.VISIBLE
            rightMenu.text = getString(R.string.buyer_email_mark_reply)
            rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            rightMenu.setOnClickListener { markAsRead() }
        }
        viewModel.errorMessage.observe(this, { requestResult(it) })
        binding.messageList.layoutManager = LinearLayoutManager(this)
        messageAdapter = EmailDetailAdapter(
            this,
            ::downloadAttachment
        ).apply {
            // Stores the email first because the usage check answers later, through enoughCredit
            // or allowed, and openAiReply reads selectedEmail at that point.
            setReplyCallback { email ->
                // 保存被点的邮件
                selectedEmail = email
                viewModel.checkPackageUsage(
                    this@EmailMessageActivity,
                    0.5f,
                    true,
                    "ai_message"
                )
            }
        }
        binding.messageList.adapter = messageAdapter
        viewModel.getEmailMessage(msgId)

        // For new package users, point visibility follows the quota result (full quota hides
        // points). Everyone else always sees points.
        if (PackageState.isNewPackageUser()) {
            viewModel.checkQuota()
        } else {
            messageAdapter?.setShowPoints(true)
        }
        viewModel.detailLiveData.observe(this, {
            // The title falls back to the first email's buyer name only when the intent gave none,
            // and to "-" when the thread is empty.
            if (buyerName.isEmpty()) {
                buyerName = it.emails.firstOrNull()?.buyerName ?: "-"
                titleView.text = buyerName
            }
            // A null order id is stored as "". That takes the no-order branch, which shows only
            // the marketplace flag and shop name.
            orderId = it.orderId ?: ""
            if (TextUtils.isEmpty(it.orderId)) {
                binding.orderLayout.visibility = View.GONE
                binding.noOrderLayout.visibility = View.VISIBLE
                binding.ivFlg.setImageResource(Marketplace.getRegionImageByMarketplace(it.marketplaceId))
                binding.tvShopName.text = it.shopName
            } else {
                binding.orderLayout.visibility = View.VISIBLE
                binding.noOrderLayout.visibility = View.GONE
                GlideImageLoader.loadRewrittenImage(
                    this@EmailMessageActivity,
                    it.getShowImageUrl(),
                    binding.img
                )
                binding.flg.setImageResource(Marketplace.getRegionImageByMarketplace(it.marketplaceId))
                binding.shopName.text = it.shopName
                binding.orderId.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels
                        .getLocalizedString(R.string._PRODUCT_ANALYSIS_REVIEW_ORDER_ID),
                    it.orderId ?: "-",
                    R.color.black,
                    true
                )
                binding.orderCount.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels
                        .getLocalizedString(R.string._CUSTOMER_MANAGER_PRODUCT_TYPE),
                    it.getOrderCount(),
                    R.color.black,
                    true
                )
                binding.orderSum.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels
                        .getLocalizedString(R.string._GLOBAL_PARAMETER_QTY),
                    it.getOrderSum(),
                    R.color.black,
                    true
                )
                binding.orderSale.text = Ama4sellerUtils.buildColoredText(
                    this,
                    getString(R.string.myorder_orderAmount),
                    it.getOrderSales(),
                    R.color.colorPrimary,
                    true
                )

                // The order arrives later through orderLiveData. Until then a tap on the order
                // layout does nothing.
                viewModel.getOrder(orderId, it.marketplaceId, it.sellerId)
            }
            val adapter = messageAdapter!!
            adapter.replaceData(it.emails)

            // The newest email sent by the buyer, used to prefill the manual reply screen. It is
            // null when the buyer has sent nothing.
            lastBuyerMessage = it.emails.lastOrNull { item ->
                item.isBuyer()
            }
            // The guard avoids scrolling to position -1 on an empty thread.
            if (adapter.itemCount > 0) {
                binding.messageList.smoothScrollToPosition(adapter.itemCount - 1)
            }
        })
        viewModel.quotaLiveData.observe(this, { quotaFull ->
            messageAdapter?.setShowPoints(!quotaFull)
        })

        // The credit path opens AI reply with is_package false.
        viewModel.enoughCredit.observe(this, {
            if (it) {
                openAiReply(false)
            }
        })
        // Allowed by package: for example, true opens AI reply with is_package true and hides
        // points, while false only shows points.
        viewModel.allowed.observe(this, {
            if (it) {
                openAiReply(true)
            }
            messageAdapter?.setShowPoints(!it)
        })

        //订单详情
        binding.orderLayout.setOnClickListener {
            val order = order ?: return@setOnClickListener
            val intent = Intent(this, OrderInfoActivity::class.java)
            intent.putExtra("byOrderId", false)
            // The order is handed over through the static PackageState.orders rather than as an
            // intent extra.
            PackageState.orders = order
            startActivity(intent)
        }
        viewModel.orderLiveData.observe(this, {
            if (it != null) {
                order = it as Orders
            }
        })
        // The loading view started here is hidden again in requestResult once errorMessage emits.
        binding.actionNoReply.setOnClickListener {
            val params = HashMap<String, Any>()
            params.put("isNoResponseNeeded", 1)
            showLoading()
            viewModel.replyNoContent(msgId, params)
        }
        binding.actionReply.setOnClickListener {
            val intent = Intent(this, EmailReplyActivity::class.java)
            intent.putExtra("msgId", msgId)
            intent.putExtra("buyer_name", buyerName)
            intent.putExtra("last_content", lastBuyerMessage?.content ?: "")
            // The AI draft is added only for a message where isReply is true and hosting matched,
            // and the countdown only when showAiMode is true. With no buyer message, only an empty
            // last_content is sent.
            if (lastBuyerMessage?.isReply() == true) {
                if (lastBuyerMessage?.hostingStatus == "MATCH_SUCCESS") {
                    intent.putExtra("ai_reply", lastBuyerMessage?.hostingReply ?: "")
                }
                if (lastBuyerMessage?.showAiMode() == true) {
                    intent.putExtra("reply_time", lastBuyerMessage?.remainingSecond ?: 0L)
                }
            }
            startActivity(intent)
        }
        // Every ReplySentEvent refetches the whole thread, which re-runs the detail observer
        // above.
        disposables = RxEventBus.instance.observeEvents(ReplySentEvent::class.java)
            .subscribe {
                viewModel.getEmailMessage(msgId)
            }
    }

    private fun requestResult(result: String) {
        hideLoading()
        // Only "ok" and "noReply" count as success. Success notifies other screens, sets
        // AppState.isLoggedIn, and hides the mark menu so it cannot be tapped again. Any other
        // string shows the failure toast.
        if (TextUtils.equals(result, "ok") || TextUtils.equals(result, "noReply")) {
            RxEventBus.instance.postEvent(BuyerMessageChangedEvent(1))
            AppState.isLoggedIn = true
            Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
            rightMenu.visibility = View.GONE
        } else {
            Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoading() {
        // The stub is inflated only on first use; later calls just make the inflated view visible
        // again.
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView!!.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * On the first mark ever, a tip is shown and marking waits until it is dismissed. After that,
     * marking happens at once.
     */
    private fun markAsRead() {
        val show = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("EMAIL_FIRST_MARK", false)
        if (!show) {
            // The flag is saved before the dialog appears, so the tip shows once even if marking
            // later fails.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("EMAIL_FIRST_MARK", true).apply()
            if (mTipDialog == null) {
                mTipDialog = MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.buyer_message_mark_tip))
                    .setPositiveButton(
                        getString(R.string.welcome_know)
                    ) { dialog, _ -> dialog.dismiss() }
                    .create()
            }
            mTipDialog!!.show()
            // The listener is set on each first-time call, and marking fires on any dismissal,
            // whether from the button or an outside tap.
            mTipDialog!!.setOnDismissListener {
                val contents = ArrayList<Long>()
                contents.add(msgId)
                viewModel.markEmail(contents)
            }
        } else {
            val contents = ArrayList<Long>()
            contents.add(msgId)
            viewModel.markEmail(contents)
        }
    }

    private fun downloadAttachment(url: String, fileName: String) {
        val request = FileDownloadUtils.createRequest(url, fileName)
        // On API 29 and above the file goes to the system download queue, and only a failed
        // enqueue shows a toast. Older versions first ask the user for a destination document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!FileDownloadUtils.enqueueSystemDownload(this, request)) {
                showDownloadResult(false)
            }
            return
        }
        // Must be set before launch, because the result callback reads and clears it.
        pendingDownload = request
        createDownloadDocument.launch(FileDownloadUtils.buildCreateDocumentIntent(request))
    }

    private fun showDownloadResult(success: Boolean) {
        val msg = getString(
            if (success) R.string.ae_download_suceess else R.string.common_request_error
        )
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing if no email was clicked. is_package tells the AI screen whether the package
     * allowance or the credit check approved the reply.
     */
    private fun openAiReply(isPackage: Boolean) {
        val email = selectedEmail ?: return
        val intent = Intent(this, EmailAiReplyActivity::class.java).apply {
            putExtra("msgId", email.id)
            putExtra("buyer_content", email.content)
            putExtra("is_package", isPackage)
        }
        startActivity(intent)
    }
}
