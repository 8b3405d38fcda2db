/*
 * Shows one payment record passed in through the intent and lets the user edit its remark.
 * onPreInit reads the record before initData fills the views, picks the settled icon and the
 * transfer-status text and colour, and wires the two popups. A remark save goes from the edit
 * popup through saveRemark to the view model. The result comes back on messageData to
 * onRemarkSaved, which shows the text kept in remarkText and posts an event on the bus.
 */
package com.garrotec.app.module.payment.detail

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutPaymentRecordDetailBinding
import com.garrotec.app.module.payment.PaymentRecordBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.ConfirmPopup
import com.garrotec.app.widget.EditPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.base.RxEventBus
import app.event.RemarkSavedEvent
import app.marketplace2.Marketplace
import app.remark.RemarkEditViewModel

/**
 * 回款记录详情
 */
class PaymentRecordDetailActivity : BaseActionCoreActivity<LayoutPaymentRecordDetailBinding>() {

    // 数据项
    private var record: PaymentRecordBean = PaymentRecordBean()
    /**
     * One map is reused for every save, and each save overwrites the same four keys.
     */
    private val remarkParams = HashMap<String, Any?>()
    private lateinit var viewModel: RemarkEditViewModel
    private var detailPopup: ConfirmPopup? = null

    // 编辑备注
    private var remarkPopup: EditPopup? = null
    /**
     * Keeps the last content sent to the view model, because the save result carries only a
     * message and not the saved text. If a second save starts before the first returns, the later
     * text is shown.
     */
    private var remarkText = ""

    override fun onPreInit() {
        super.onPreInit()
        // If the extra is missing, record stays the empty default bean, and its null fields show
        // as "-" or blank.
        val bean = intent.getParcelableExtra<PaymentRecordBean>("intent_record_detail_bean")
                ?: return
        record = bean
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.payment_record_detail)
    }

    override fun initData() {
        // Creates a new instance on each call, not one kept in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RemarkEditViewModel::class.java)
        val options = RequestOptions()
        options.placeholder(R.drawable.loading)
        // Only the exact string "Open" counts as unsettled. Any other value, including null, shows
        // the settled icon and text.
        if ("Open" == record.processingStatus) {
            Glide.with(this).applyDefaultRequestOptions(options)
                    .load(R.drawable.icon_unsettled).thumbnail(0.1f)
                    .into(binding.ivStatus)
            binding.tvStatus.text = getString(R.string.unsettled)
        } else {
            Glide.with(this).applyDefaultRequestOptions(options)
                    .load(R.drawable.icon_settled).thumbnail(0.1f)
                    .into(binding.ivStatus)
            binding.tvStatus.text = getString(R.string.settled)
        }
        Glide.with(this).applyDefaultRequestOptions(options)
                .load(Marketplace.getRegionImageByMarketplace(record.marketplaceId ?: "")).thumbnail(0.1f)
                .into(binding.ivCountry)

        binding.tvShop.text = record.shopName
        binding.tvCycleValue.text = String.format(getString(R.string.start_to_end), record.startDate, record.endDate)
        // A null amount leaves the text null. Otherwise the value is converted to Double before
        // formatting.
        binding.tvSumValue.text = record.userCurrencyTotalAmount?.let { Ama4sellerUtils.formatCurrencyAmount(it.toDouble()) }
        binding.tvTransferDataValue.text = record.fundTransferTime_2
        binding.tvRemarkValue.text = record.remark ?: "-"
        // A null or unknown status shows "-" and keeps the default text colour.
        when (record.fundTransferStatus) {
            "Processing" -> {
                binding.tvTransferStatusValue.text = getString(R.string.transfer_processing)
                binding.tvTransferStatusValue.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
            "Succeeded" -> {
                binding.tvTransferStatusValue.text = getString(R.string.transfer_succeeded)
                binding.tvTransferStatusValue.setTextColor(ContextCompat.getColor(this, R.color.ad_status_run))
            }
            "Failed" -> {
                binding.tvTransferStatusValue.text = getString(R.string.transfer_failed)
                binding.tvTransferStatusValue.setTextColor(ContextCompat.getColor(this, R.color.down_tip))
            }
            else -> binding.tvTransferStatusValue.text = "-"
        }
        binding.tvTailNumValue.text = record.accountTail ?: "-"
        binding.tvBankValue.text = record.traceId ?: "-"
        // 点击详情
        binding.rlDetail.setOnClickListener {
            showDetailPopup(it)
        }
        // 编辑备注
        binding.tvEditRemark.setOnClickListener {
            showRemarkPopup(it)
        }
        // 订阅结果
        viewModel.messageData.observe(this, Observer {
            onRemarkSaved(it)
        })
        viewModel.loadStateHolder.observe(this) {
        }
    }

    private fun showDetailPopup(view: View) {
        // The popup is built once and reused. A tap while it is already showing does nothing.
        if (detailPopup == null) {
            val text = HtmlCompat.fromHtml(getString(R.string.goto_detail), HtmlCompat.FROM_HTML_MODE_LEGACY)
            detailPopup = ConfirmPopup(this, text)
            detailPopup!!.setDismissOnPageClick(true)
        }
        if (!detailPopup!!.isShowing) {
            detailPopup?.showAsDropDown(toolBar, 0, 0)
        }
    }

    private fun showRemarkPopup(view: View) {
        if (remarkPopup == null) {
            // The popup takes record.remark only when it is first created. record is not updated
            // after a save.
            remarkPopup = EditPopup(this, record.remark ?: "").apply {
                setCallback(object : EditPopup.InputCallback {
                    override fun onInput(content: String) {
                        saveRemark(content)
                    }
                })
            }
        }
        if (!remarkPopup!!.isShowing) {
            remarkPopup?.showAsDropDown(toolBar, 0, 0)
        }
    }

    /**
     * 保存备注
     */
    fun saveRemark(content: String) {
        // Content over 200 characters gets a toast and no request. Exactly 200 characters is
        // allowed.
        if (content.length > 200) {
            Toast.makeText(this, getString(R.string.text_num_limit), Toast.LENGTH_SHORT).show()
            return
        }
        this.remarkText = content
        remarkParams["groupId"] = record.groupId
        remarkParams["marketplaceId"] = record.marketplaceId
        remarkParams["remark"] = content
        remarkParams["sellerId"] = record.sellerId
        // The cast is needed because the map holds nullable values. Null fields such as a missing
        // groupId are sent as they are.
        @Suppress("UNCHECKED_CAST")
        viewModel.editRecordRemark(remarkParams as HashMap<String, Any>)
    }

    /**
     * 保存备注返回
     */
    private fun onRemarkSaved(result: String?) {
        // A null result leaves the shown remark unchanged and posts no event.
        if (result != null) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
            binding.tvRemarkValue.text = remarkText
            // Lets other subscribers on the bus learn that a remark changed.
            RxEventBus.postEvent(RemarkSavedEvent())
        }
    }
}
