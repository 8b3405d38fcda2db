/*
 * Lets a seller write a message to one buyer about one order. The order arrives as JSON in the
 * "order" extra and fills the preview lines. Text typed in tvMsg is copied into the preview and
 * checked against a 2000-character limit. A draft for each order is read from AppState.tagMap at
 * start and written back in onDestroy. ReviewOrderViewModel supplies the buyer's language, which
 * also wires the AI-optimization button, and reports a sent reply, after which the success page
 * opens and this screen closes. The template and AI screens hand text back through
 * onActivityResult.
 */
package com.garrotec.app.module.connection

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.review.ReviewOrderViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutConnectionBuyerBinding
import com.garrotec.app.module.notification.buyermessage.email.ai.EmailAiLanguages
import com.garrotec.app.module.notification.buyermessage.email.ai.EmailAiOptimizationReplyActivity
import com.garrotec.app.module.notification.buyermessage.email.template.ReplyTemplateActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class ConnectionBuyerActivity : BaseCoreActivity<LayoutConnectionBuyerBinding>() {
    /**
     * Empty when the extra is missing, which makes initData return before any view or view model
     * is set up.
     */
    private val orderJson by lazy { intent.getStringExtra("order") ?: "" }
    /**
     * Replaced by the parsed order in initData; this default has an empty amazonOrderId, so
     * onDestroy saves no draft when no order was passed.
     */
    private var order: ConnectionBuyerOrderBean = ConnectionBuyerOrderBean()
    private var viewModel: ReviewOrderViewModel? = null
    /**
     * Saved text for this order, taken from AppState.tagMap by amazonOrderId; empty when none is
     * stored.
     */
    private var draft: String = ""

    override fun onPreInit() {
        super.onPreInit()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.contactbuyer_btn)
    }

    override fun initData() {
        if (orderJson.isEmpty()) return
        order = Gson().fromJson(orderJson, ConnectionBuyerOrderBean::class.java)
        draft = AppState.tagMap[order.amazonOrderId] ?: ""
        setupViews()
        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewOrderViewModel::class.java)
        // Asks for the buyer's locale; the answer arrives through localeResult, observed on the
        // next line.
        viewModel?.loadReviewLocale(order.sellerId, order.marketplaceId, order.amazonOrderId ?: "")
        viewModel?.localeResult?.observe(this) { showBuyerLanguage(it) }
        viewModel?.replyResult?.observe(this) {
            // Clearing the field before finish means onDestroy stores an empty draft for this
            // order, so a sent message is not restored the next time.
            binding.tvMsg.setText("")
            // 联系买家动作
            startActivity(Intent(this, ConnectionBuyerSuccessActivity::class.java))
            finish()
        }
    }

    private fun setupViews() {
        binding.tvStep1.text = "1." + FilterRadioLabels.getLocalizedString(R.string.contactbuyer_editmessage)
        binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.contactbuyer_messagetype1)
        binding.tvMsg.hint = "${FilterRadioLabels.getLocalizedString(R.string.contactbuyer_messagetype1_tip_app)}\n${FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_optimization_tip)}"
        binding.tvStep2.text = "2." + FilterRadioLabels.getLocalizedString(R.string.contactbuyer_preview)
        binding.tvAddressee.text = Ama4sellerUtils.buildColoredText(this, "${FilterRadioLabels.getLocalizedString(R.string.contactbuyer_to)}", FilterRadioLabels.getLocalizedString(R.string.contactbuyer_buyernamelimit), R.color.common_6, true)
        binding.tvTopic.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.contactbuyer_subject), "${String.format(FilterRadioLabels.getLocalizedString(R.string.contactbuyer_subject_content), order.amazonOrderId)}", R.color.common_6, false)
        binding.tvOrder.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_FIELD_ORDER_ID), "${order.amazonOrderId ?: "-"}", R.color.common_6, true)
        binding.tvProduct.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT), order.title, R.color.common_6,true)
        binding.tvTip.text = String.format(FilterRadioLabels.getLocalizedString(R.string.contactbuyer_messagegreet1_app), order.shopName)
        binding.tvSellerLabel.text = String.format(FilterRadioLabels.getLocalizedString(R.string.contactbuyer_messagepreview), order.shopName)
        binding.tvBottomTip.text = String.format(FilterRadioLabels.getLocalizedString(R.string.contactbuyer_messageending_app), order.shopName)

        // The watcher is registered before the draft is set below, so that setText call runs it
        // once and sets up the preview, counter and send button even when the draft is empty.
        binding.tvMsg.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Visibility uses the raw text while the preview shows it trimmed, so input of
                // only spaces shows an empty preview line.
                binding.tvSellerMsg.visibility = if (binding.tvMsg.text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.tvSellerMsg.text = binding.tvMsg.text.trim()
                onTextEdited()
            }
        })
        if (draft.isNotEmpty()) {
            binding.tvMsg.setText(draft)
            // A loaded draft over 2000 characters is highlighted at once rather than when the
            // field loses focus.
            if (draft.length > 2000) {
                Ama4sellerUtils.highlightOverLimit(binding.tvMsg, 2000, "#F43F3F")
            }
        } else {
            binding.tvMsg.setText("")
        }
        binding.actionCancel.setOnClickListener {
            binding.tvMsg.setText("")
        }
        binding.actionSend.setOnClickListener {
            // 发送
            viewModel?.postReviewReply(order.sellerId, order.marketplaceId, order.amazonOrderId ?: "",binding.tvMsg.text.trim().toString())
            Ama4sellerUtils.logItemClick("联系买家", "72071", "按钮_发送意外问题")
        }
        binding.tvSelect.setOnClickListener {
            // Request code 2022 is shared with the AI screen, so onActivityResult tells the two
            // apart only by result code.
            startActivityForResult(Intent(this, ReplyTemplateActivity::class.java), 2022)
        }
        // Stops the parent scroll view from taking down and move gestures so the multi-line field
        // can scroll its own text; returning false still lets the field handle the event.
        binding.tvMsg.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE)
                view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.tvMsg.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                Ama4sellerUtils.highlightOverLimit(binding.tvMsg, 2000, "#F43F3F")
            }
        }
        // Tapping outside the field clears its focus, which runs the over-limit highlight set up
        // just above.
        binding.scroll.setOnClickListener {
            binding.tvMsg.clearFocus()
        }
    }

    /**
     * Counter and send state follow the untrimmed length. For example, 2001 characters show a
     * colored 2001/2000 and disable sending, while 2000 spaces show 2000/2000 but still disable
     * sending because the trimmed text is empty.
     */
    private fun onTextEdited() {
        if (binding.tvMsg.text.length > 2000) {
            binding.tvNewWordsNum.text = Ama4sellerUtils.buildSlashSpan(this, binding.tvMsg.text.length.toString(), "2000", R.color.proportion_down)
        } else {
            binding.tvNewWordsNum.text = String.format(getString(R.string.slant), binding.tvMsg.text.length, 2000)
        }
        if (binding.tvMsg.text.length <= 2000 &&  binding.tvMsg.text.trim().isNotEmpty()){
            binding.actionSend.alpha = 1.0f
            binding.actionSend.isEnabled = true
        } else {
            binding.actionSend.alpha = 0.3f
            binding.actionSend.isEnabled = false
        }
    }

    private fun showBuyerLanguage(language: String?) {
        // The AI button gets its click handler only after the locale arrives, and it passes the
        // current trimmed text and this language to the AI screen.
        val localeText = Ama4sellerUtils.buildColoredText(this, String.format(FilterRadioLabels.getLocalizedString(R.string.contactbuyer_buyerlanguage), EmailAiLanguages.localizedLanguageName(language!!)), "\n" + FilterRadioLabels.getLocalizedString(R.string.contactbuyer_buyerlanguagetip), R.color.common_9, false)
        binding.tvLang.text = localeText
        binding.tvAiOptimization.setOnClickListener {
            val intent = Intent(this, EmailAiOptimizationReplyActivity::class.java)
            intent.putExtra("optimization_text", binding.tvMsg.text.trim().toString())
            intent.putExtra("language", language)
            startActivityForResult(intent, 2022)
        }
    }

    /**
     * 接收模板
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2021 appends the returned content on a new line after the trimmed existing
        // text, or sets it if the field is blank; result code 1 replaces the text outright.
        if (resultCode == 2021 && requestCode == 2022 && data != null) {
            val content = data.getStringExtra("content")
            if (binding.tvMsg.text.trim().toString().isEmpty()) {
                // 为空直接赋值
                binding.tvMsg.setText(content)
            } else {
                binding.tvMsg.setText("${binding.tvMsg.text.trim()}\n$content")
            }
        } else if (resultCode == 1 && requestCode == 2022 && data != null) {
            val content = data.getStringExtra("content")
            binding.tvMsg.setText(content)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit, including after a send, and stores the trimmed text even when empty,
        // so it overwrites any earlier draft.
        if (order.amazonOrderId != null && !order.amazonOrderId.isNullOrEmpty()) {
            AppState.tagMap[order.amazonOrderId ?: ""] = binding.tvMsg.text.trim().toString()
        }
    }
}
