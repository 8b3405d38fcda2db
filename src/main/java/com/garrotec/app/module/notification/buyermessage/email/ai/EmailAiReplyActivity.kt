/*
 * Shows an AI-generated reply to a buyer message and lets the user edit it, translate it, change
 * it and send it. The view model's live data drives the screen. A generation result fills the
 * editor and starts a translation, and the translation result hides the loader. The credit and
 * permission flags start a new generation, and errorResult also reports a successful send. Edits,
 * template picks and optimized text all pass through the text watcher into optimizationText, which
 * controls the character counter, the translation panel and sending. The loading view is shown
 * before each request and hidden by the observer that handles its result.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutEmailAiReplyBinding
import com.garrotec.app.module.notification.buyermessage.email.template.ReplyTemplateActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels

import app.base.RxEventBus
import app.auth.AppConfig
import app.event.BuyerMessageChangedEvent
import app.event.ReplySentEvent

import java.util.ArrayList

class EmailAiReplyActivity : BaseCoreActivity<LayoutEmailAiReplyBinding>() {
    private lateinit var viewModel: EmailAiReplyViewModel
    private var loadingView: View? = null
    /**
     * Read from the "msgId" extra, with 0 when it is missing, and passed to replyContent when
     * sending.
     */
    private var messageId = 0L
    private var isPackage = false
    private var feedbackHelper: AiFeedbackDialog? = null
    private var buyerContent = ""
    /**
     * The last AI-generated reply; the translation panel is shown only while the editor still
     * matches it.
     */
    private var replyText = ""
    /**
     * The trimmed current editor text, refreshed on every change, including programmatic setText
     * calls.
     */
    private var optimizationText = ""
    /**
     * The source language from the latest translation result, forwarded to the optimization
     * screen; it may be null.
     */
    private var fromLanguage: String? = ""

    override fun onPreInit() {
        super.onPreInit()
        messageId = intent.getLongExtra("msgId", 0L)
        buyerContent = intent.getStringExtra("buyer_content") ?: ""
        isPackage = intent.getBooleanExtra("is_package",false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_btn_ai)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the template page and the optimization page return with request code 2022. Result
        // code 2021 appends the content on a new line, so "Hi" plus template "Thanks" gives
        // "Hi\nThanks". Result code 1 replaces the whole text.
        if (resultCode == 2021 && requestCode == 2022) {
            data?.run {
                val content = getStringExtra("content")
                binding.tvNewText.setText("$optimizationText\n$content")
            }
        } else if (resultCode == 1 && requestCode == 2022) {
            data?.run {
                val content = getStringExtra("content")
                binding.tvNewText.setText(content)
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(EmailAiReplyViewModel::class.java)
        setupViews()
        // 1. 请求智能回复 api
        showLoading()
        // The first request passes isPackage as the package flag. Regenerations pass false or true
        // depending on which observer fires.
        viewModel.requestAiGenerate(buyerContent, "", isPackage)
        viewModel.getAiGenerateResult().observe(this) { ai ->
            replyText = ai.response
            binding.tvNewText.setText(replyText)
            // The loader stays visible through translation, because only the translation observer
            // hides it.
            viewModel.translateContent(this, replyText)
        }
        // 2. 请求百度翻译 api
        viewModel.getTranslationResult().observe(this) { result ->
            hideLoading()
            fromLanguage = result.from
            // The panel is hidden when the source and target languages are the same and non-empty,
            // for example "en" to "en".
            if (!result.from.isNullOrEmpty() && result.from == result.to) {
                // 语言无需翻译
                binding.llTranslation.visibility = View.GONE
                return@observe
            }
            binding.llTranslation.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            // Translated segments are joined with no separator between them.
            result.trans_result.forEach {
                stringBuilder.append(it.dst)
            }
            binding.tvNewTranslationText.setText(stringBuilder.toString())
        }

        // When enough credit is reported, the reply is regenerated with the package flag set to
        // false.
        viewModel.enoughCredit.observe(this) {
            if (it) {
                // 点数充足
                showLoading()
                viewModel.requestAiGenerate(buyerContent, "", false)
            }
        }

        viewModel.allowed.observe(this) {
            if (it) {
                showLoading()
                viewModel.requestAiGenerate(buyerContent, "", true)
            }
            // The points icon is visible whenever allowed is false, even when no regeneration
            // happens.
            binding.ivPoints.visibility = if (it) View.GONE else View.VISIBLE

        }

        viewModel.errorResult.observe(this) { event ->
            hideLoading()
            // The value "Reply" signals a successful send: the activity notifies listeners through
            // the event bus and closes. Any other value is treated as a failure.
            if (TextUtils.equals("Reply", event)) {
                Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
                AppState.isLoggedIn = true
                RxEventBus.postEvent(BuyerMessageChangedEvent(1))
                RxEventBus.postEvent(ReplySentEvent())
                finish()
            } else {
                Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.getFeedbackError().observe(this){
            hideLoading()
            Ama4sellerUtils.showToast(this,it)
            
        }

        feedbackHelper = AiFeedbackDialog(this, object : AiFeedbackDialog.FeedbackSubmitListener {
            override fun onSubmit(content: String, reasons: ArrayList<Int>) {
                // viewModel is assigned at the start of initData, before the dialog exists, so
                // this check passes once initData has run.
                if (this@EmailAiReplyActivity::viewModel.isInitialized) {
                    showLoading()
                    // The dialog's Int reason ids are copied into a new list of Longs.
                    viewModel.submitAiFeedback(ArrayList(reasons.map { it.toLong() }), content)
                }
            }
        })
        viewModel.getAiFeedbackResult().observe(this){
            hideLoading()
            Ama4sellerUtils.showToast(this, it)
            feedbackHelper?.reset()
            feedbackHelper?.hide()
        }
    }

    private fun setupViews() {
        binding.ivPoints.visibility = if (isPackage) View.GONE else View.VISIBLE
        // The counter starts at "0" against the 4000-character limit.
        binding.tvNewWordsNum.text = String.format(getString(R.string.slant), "0", 4000.toString())
        binding.actionSelectTemplate.setOnClickListener { openTemplatePage(it) }
        binding.actionSend.setOnClickListener { sendReply(it) }
        binding.tvNewText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                optimizationText=binding.tvNewText.text.toString().trim()
                updateWordCount()
                // 当前输入需要展示的翻译结果
                if (replyText.trim() == optimizationText) {
                    binding.llTranslation.visibility = View.VISIBLE
                } else {
                    binding.llTranslation.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.tvNewText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // 超限编辑后展示 UI
                Ama4sellerUtils.highlightOverLimit(binding.tvNewText, 4000, "#F43F3F")
            }
        }
        binding.llAiAgain.setOnClickListener {
            // 点击重新生成进入付费逻辑
            viewModel.checkPackageUsage(this, 0.5f, true, "ai_message")
        }
        binding.tvAiOptimization.setOnClickListener {
            // The optimization screen receives the buyer message, the current text and the source
            // language. It returns result code 1 so that its text replaces the editor content.
            val intent = Intent(this, EmailAiOptimizationReplyActivity::class.java)
            intent.putExtra("last_content",buyerContent)
            intent.putExtra("optimization_text",optimizationText)
            intent.putExtra("from",fromLanguage)
            startActivityForResult(intent, 2022)
        }
        // The feedback entry is hidden when AppConfig.isModern is set.
        binding.tvFeedback.visibility = if (AppConfig.isModern) View.GONE else View.VISIBLE
        binding.tvFeedback.setOnClickListener {
            feedbackHelper?.show()
        }
    }

    private fun updateWordCount() {
        // Past the limit, for example at 4120 characters, the counter shows count/limit in the
        // proportion_down color instead of plain text.
        if (optimizationText.length > 4000) {
            val warnSpan = Ama4sellerUtils.buildSlashSpan(
                this,
                optimizationText.length.toString(),
                4000.toString(),
                R.color.proportion_down
            )
            binding.tvNewWordsNum.text = warnSpan
        } else {
            binding.tvNewWordsNum.text =
                String.format(
                    getString(R.string.slant),
                    optimizationText.length.toString(),
                    4000.toString()
                )
        }
    }


    private fun openTemplatePage(view: View) {
        startActivityForResult(Intent(this, ReplyTemplateActivity::class.java), 2022)
    }

    private fun sendReply(view: View) {
        when {
            // Because optimizationText is trimmed, a reply made only of whitespace counts as
            // empty. Length is checked only after emptiness.
            TextUtils.isEmpty(optimizationText) -> {
                Toast.makeText(this, getString(R.string.send_empty), Toast.LENGTH_SHORT).show()
            }
            optimizationText.length > 4000 -> {
                // 回复内容长度
                Toast.makeText(this, getString(R.string.send_too_long), Toast.LENGTH_SHORT).show()
            }
            else -> {
                val map = hashMapOf<String, Any>()
                // attachments is sent as the literal string "[]", not as a list.
                map["isNoResponseNeeded"] = 0
                map["content"] = optimizationText
                map["attachments"] = "[]"
                // 提交回复
                showLoading()
                viewModel.replyContent(messageId, map)
            }
        }
    }

    private fun showLoading() {
        // The stub is inflated on the first call, which also makes it visible. Later calls reuse
        // the cached view, since a ViewStub can be inflated only once.
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        // Does nothing if the loader was never shown.
        loadingView?.visibility = View.GONE
    }
}
