/*
 * Lets the seller write and send a reply to one buyer message, identified by the "msgId" extra.
 * `onPreInit` reads all intent extras before `initData` uses them. `initData` shows an AI banner
 * built from the reply time and AI reply, wires a character counter limited to 4000, and sends the
 * trimmed text through `MessageViewModel.replyContent` under a loading overlay. The view model's
 * `errorMessage` LiveData reports the outcome, and only "Reply" counts as success. The template
 * and AI optimization screens both return text through `onActivityResult` under request code 2022.
 */
package com.garrotec.app.module.notification.buyermessage.email.reply

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutEmailReplyBinding
import com.garrotec.app.module.notification.buyermessage.email.ai.EmailAiOptimizationReplyActivity
import com.garrotec.app.module.notification.buyermessage.email.detail.MessageViewModel
import com.garrotec.app.module.notification.buyermessage.email.template.ReplyTemplateActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import app.auth.AppConfig
import app.base.RxEventBus
import app.event.BuyerMessageChangedEvent
import app.event.ReplySentEvent

class EmailReplyActivity : BaseCoreActivity<LayoutEmailReplyBinding>() {

    private lateinit var viewModel: MessageViewModel

    /**
     * Zero means no message was passed, and `initData` then stops before any setup.
     */
    private var messageId: Long = 0
    private var buyerName: String = ""
    private var lastContent: String = ""
    private var aiReply: String = ""
    /**
     * Treated as seconds: `refreshAiSection` divides it by 3600 and by 60.
     */
    private var replyTime: Long = 0

    /**
     * Null until the first `showLoading` call inflates the stub; later calls only toggle
     * visibility.
     */
    private var loadingView: View? = null

    override fun onPreInit() {
        super.onPreInit()
        messageId = intent.getLongExtra("msgId", 0)
        buyerName = intent.getStringExtra("buyer_name") ?: ""
        lastContent = intent.getStringExtra("last_content") ?: ""
        aiReply = intent.getStringExtra("ai_reply") ?: ""
        replyTime = intent.getLongExtra("reply_time", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2021 appends the returned text after the trimmed editor text on a new line,
        // so "Hi " plus "Thanks" becomes "Hi\nThanks". Result code 1 replaces the editor text
        // instead.
        if (resultCode == 2021 && requestCode == 2022) {
            if (data != null) {
                val content = data.getStringExtra("content")
                val sourceText = binding.content.text.toString().trim()
                binding.content.setText("${sourceText}\n${content}")
            }
        } else if (resultCode == 1 && requestCode == 2022) {
            if (data != null) {
                val content = data.getStringExtra("content")
                binding.content.setText(content)
            }
        }
    }

    override fun initData() {
        // Without a message id nothing below runs: no view model is created and no listeners are
        // set.
        if (messageId == 0L) return
        // Runs before the text watcher is attached, so setting the AI reply does not trigger the
        // watcher; `refreshAiSection` updates the counter itself instead.
        refreshAiSection()
        // Created directly by the factory rather than through the activity's `ViewModelProvider`
        // store, so this instance belongs to this activity object alone.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MessageViewModel::class.java)
        titleView.text = buyerName
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateWordCount()
            }
        })

        binding.actionSend.setOnClickListener {
            val content = binding.content.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, getString(R.string.send_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Uses the same 4000-character limit on trimmed text as `updateWordCount`, so a red
            // counter means sending will be refused.
            if (content.length > 4000) {
                Toast.makeText(this, getString(R.string.send_too_long), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Request body: a reply is needed, and no files are attached (an empty JSON array sent
            // as a string).
            val obj = HashMap<String, Any>()
            obj["isNoResponseNeeded"] = 0
            obj["content"] = content
            obj["attachments"] = "[]"
            // The overlay stays up until the `errorMessage` observer hides it, on either outcome.
            showLoading()
            viewModel.replyContent(messageId, obj)
        }

        // Outside legacy mode the AI button is `INVISIBLE`, which keeps its layout space, while
        // the tip is `GONE`.
        binding.tvAiOptimization.visibility = if (!AppConfig.isLegacyMode) View.INVISIBLE else View.VISIBLE
        binding.tvTip.visibility = if (!AppConfig.isLegacyMode) View.GONE else View.VISIBLE
        binding.tvAiOptimization.setOnClickListener {
            val intent = Intent(this, EmailAiOptimizationReplyActivity::class.java)
            intent.putExtra("last_content", lastContent)
            intent.putExtra("optimization_text", binding.content.text.toString().trim())
            // Shares request code 2022 with the template picker; only the result code decides
            // whether text is appended or replaced.
            startActivityForResult(intent, 2022)
        }
        viewModel.errorMessage.observe(this) {
            hideLoading()
            // Any value other than "Reply", including null, is shown as a failed request.
            if (TextUtils.equals("Reply", it)) {
                Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
                AppState.isLoggedIn = true
                // Listeners are notified before `finish`, so other screens can refresh the message
                // list.
                RxEventBus.postEvent(BuyerMessageChangedEvent(1))
                RxEventBus.postEvent(ReplySentEvent())
                finish()
            } else {
                Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            }
        }
        binding.actionSelectTemplate.setOnClickListener {
            startActivityForResult(Intent(this, ReplyTemplateActivity::class.java), 2022)
        }
    }

    private fun showLoading() {
        if (loadingView == null) {
            // A `ViewStub` can be inflated only once, which is why later calls go through the
            // `else` branch.
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateWordCount() {
        val text = binding.content.text
        // Counts characters of the trimmed text, not words; 4001 characters or more switches to
        // the red slash span.
        val wordCount = text.toString().trim().length
        if (wordCount > 4000) {
            binding.tvWordsNum.text = Ama4sellerUtils.buildSlashSpan(this, wordCount.toString(), "4000", R.color.proportion_down)
        } else {
            binding.tvWordsNum.text = String.format(getString(R.string.slant), wordCount, 4000)
        }
    }

    private fun refreshAiSection() {
        // Subtracts 21600 from the reply time. For example, 25200 gives 3600, so hour is 1 and the
        // hours string shows 1. 23400 gives 1800, so hour is 0 and the minutes string shows 30.
        // Any value up to 21600 hides the banner and leaves the time empty.
        val interval = replyTime - 21600
        binding.clAi.visibility = if (interval > 0) View.VISIBLE else View.GONE
        var time = ""
        if (interval > 0) {
            val hour = interval / 3600
            time = if (hour < 1) {
                String.format(FilterRadioLabels.getLocalizedString(R.string.se_time_unit), interval / 60)
            } else {
                String.format(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_HOURS), hour)
            }
        }

        // A non-empty AI reply gets the matched styling and prefills the editor; an empty one gets
        // the failure styling and leaves the editor untouched.
        if (aiReply.isNotEmpty()) {
            // 说明AI回复成功
            binding.clAi.setBackgroundResource(R.drawable.bg_1a3cd8ea_radius4)
            // Prefixes the time with the `space_empty` string before formatting it into the
            // matched message.
            binding.tvAi.text = String.format(FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched), getString(R.string.space_empty) + time)
            binding.tvAi.setTextColor(ContextCompat.getColor(this, R.color.line7))
            binding.content.setText(aiReply)
        } else {
            binding.clAi.setBackgroundResource(R.drawable.bg_1af43f3f_radius4)
            binding.tvAi.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched_failed)
            binding.tvAi.setTextColor(ContextCompat.getColor(this, R.color.proportion_down))
        }

        // Needed here because the watcher is not yet attached when the AI reply is set.
        updateWordCount()
    }

}
