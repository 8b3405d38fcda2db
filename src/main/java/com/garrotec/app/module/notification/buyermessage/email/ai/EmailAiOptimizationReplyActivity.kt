/*
 * Runs a screen where the user's draft (limited to 2000 characters) is rewritten by AI into a
 * chosen or fixed language, with the result then translated. Clicks go through validateAndSubmit
 * to the view model's usage check, whose enoughCredit or allowed LiveData call
 * requestOptimization. The optimize result then starts translateContent, and its result arrives in
 * the translation observer. The callbacks share state through fields such as originalText,
 * editedText, aiResponse, sourceLanguage and firstLoad. A soft keyboard is detected from page
 * layout height changes, measured against a threshold taken on the first window focus.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutEmailAiOptimizationReplyBinding
import com.garrotec.app.databinding.LayoutWarningDialogBinding
import app.tools.fba.SpinnerItemAdapter as SymbolsAdapter
import dialog.DialogBuilder
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import app.auth.AppConfig

/**
 * AI 优化再次编辑页面
 */
class EmailAiOptimizationReplyActivity : BaseCoreActivity<LayoutEmailAiOptimizationReplyBinding>() {

    /**
     * Created in initData; the feedback listener checks isInitialized before using it because the
     * dialog is built independently of the observers.
     */
    private lateinit var viewModel: EmailAiReplyViewModel

    /**
     * Language code to display name map stored by setupLanguageFilter, used by the spinner
     * listener to turn a chosen name back into its code.
     */
    private lateinit var currencyMap: HashMap<String, String>

    /**
     * Panel heights are captured once in onWindowFocusChanged and reapplied when the keyboard
     * closes, undoing the MATCH_PARENT heights set while it is open.
     */
    private var originalHeight = 0
    private var optimizationHeight = 0
    private var clPageHeight = 0
    /**
     * One third of the page height; with an 1800 px page it is 600, so a bottom change larger than
     * 600 px counts as the keyboard opening or closing.
     */
    private var keyboardThreshold = 0

    /**
     * Set to true only when the template button hands content back to the caller.
     */
    private var hasResult = false
    /**
     * Built on first use; "agree" dismisses and finishes without setting a result, "cancel" only
     * closes the dialog.
     */
    private val warningDialog by lazy {
        val v = View.inflate(this, R.layout.layout_warning_dialog, null)
        val b = LayoutWarningDialogBinding.bind(v)
        DialogBuilder(this).setView(v).create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            b.actionCancel.setOnClickListener {
                dismiss()
            }
            b.actionAgree.setOnClickListener {
                dismiss()
                finish()
            }
            b.statement.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_btn_close)
        }
    }

    private var feedback: AiFeedbackDialog? = null

    /**
     * Text translated once on first load so that its detected source language can preselect the
     * filter.
     */
    private var lastContent = ""
    private var sourceLanguage = ""
    /**
     * When non-empty, the target language is fixed: the filter is hidden and this value goes
     * straight to the optimize request.
     */
    private var buyerLanguage = ""
    private var originalText = ""
    /**
     * aiResponse holds the last AI text and editedText the trimmed editor content; the translation
     * panel shows only while the two are equal.
     */
    private var aiResponse = ""
    private var editedText = ""
    /**
     * While true, the next translation result configures the language filter instead of being
     * displayed.
     */
    private var firstLoad = true

    override fun onPreInit() {
        super.onPreInit()
        lastContent = intent.getStringExtra("last_content").orEmpty()
        originalText = intent.getStringExtra("optimization_text").orEmpty()
        sourceLanguage = intent.getStringExtra("from").orEmpty()
        buyerLanguage = intent.getStringExtra("language").orEmpty()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_btn_re_optimization)
        // Leaving with non-empty edited text asks for confirmation first; otherwise it closes
        // right away.
        toolBar.setNavigationOnClickListener {
            if (editedText.isNotEmpty()) {
                warningDialog.show()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Measures until both panel heights are non-zero; if either measured zero, the next focus
        // change measures again and also refreshes the threshold.
        if (originalHeight != 0 && optimizationHeight != 0) {
            return
        }
        originalHeight = binding.llOriginal.measuredHeight
        optimizationHeight = binding.llOptimization.measuredHeight
        clPageHeight = binding.clPage.measuredHeight
        keyboardThreshold = clPageHeight / 3
    }

    override fun initData() {
        // Back press shows the same confirmation as the toolbar but finishes directly, without
        // onBeforeFinish or hiding the keyboard.
        onBackPressedDispatcher.addCallback(this) {
            if (editedText.isNotEmpty()) {
                warningDialog.show()
            } else {
                finish()
            }
        }

        viewModel = ViewModelProvider.NewInstanceFactory().create(EmailAiReplyViewModel::class.java)

        setupViews()

        // With a buyer language the tip names it and no detection runs; otherwise the filter is
        // shown and, when no source language was given but lastContent exists, a translation is
        // started only to detect its language, leaving firstLoad true.
        if (buyerLanguage.isNotEmpty()) {
            firstLoad = false
            val prefix = String.format(
                FilterRadioLabels.getLocalizedString(R.string.contactbuyer_buyerlanguage),
                EmailAiLanguages.localizedLanguageName(buyerLanguage)
            )
            binding.tvTip.text = Ama4sellerUtils.buildColoredText(
                this, prefix,
                "\n" + FilterRadioLabels.getLocalizedString(R.string.contactbuyer_buyerlanguagetip),
                R.color.common_9, false
            )
            binding.llFilter.isVisible = false
        } else {
            binding.tvTip.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.buyer_message_lan_picker_title), "")
            if (sourceLanguage.isEmpty()) {
                setupLanguageFilter("")
                if (lastContent.isNotEmpty()) {
                    showLoading()
                    viewModel.translateContent(this, lastContent)
                } else {
                    firstLoad = false
                }
            } else {
                firstLoad = false
                setupLanguageFilter(sourceLanguage)
            }
            binding.llFilter.isVisible = true
        }

        // In the first-load case, it.from (the detected language) feeds setupLanguageFilter; later
        // results are hidden when source equals target, else their dst segments are joined, e.g.
        // "Hello " and "world" become "Hello world".
        viewModel.getTranslationResult().observe(this) {
            hideLoading()
            if (firstLoad) {
                setupLanguageFilter(it.from)
                firstLoad = false
            } else {
                if (!it.from.isNullOrEmpty() && it.from == it.to) {
                    binding.llTranslation.isVisible = false
                    return@observe
                }
                binding.llTranslation.isVisible = true
                var content = ""
                it.trans_result.forEach { item -> content += item.dst }
                binding.tvNewTranslationText.setText(content)
            }
        }

        // Enough credit requests with withAllowed false; the allowed path below requests with
        // withAllowed true.
        viewModel.enoughCredit.observe(this) {
            if (it) {
                requestOptimization(false)
            }
        }

        // The points icons show only when the feature is not allowed for free.
        viewModel.allowed.observe(this) { isAllowed ->
            binding.ivPoints.isVisible = !isAllowed
            binding.ivPoints1.isVisible = !isAllowed
            if (isAllowed) {
                requestOptimization(true)
            }
        }

        viewModel.getQuotaAvailable().observe(this) { isAllowed ->
            binding.ivPoints.isVisible = !isAllowed
            binding.ivPoints1.isVisible = !isAllowed
        }

        // Switches from the first-run button to the "again" button and template action, then
        // stores the trimmed response as both aiResponse and editedText so the translation panel
        // counts as unedited.
        viewModel.getAiOptimizeResult().observe(this) { bean ->
            binding.llOptimization.isVisible = true
            binding.llAiOptimization.isVisible = false
            binding.llAiAgain.isVisible = true
            binding.actionSelectTemplate.isVisible = true

            aiResponse = bean.response.trim().toString()
            editedText = bean.response.trim().toString()
            binding.tvNewText.setText(bean.response.trim().toString())
            // An empty response ends here, so loading is hidden now; otherwise it stays visible
            // until the translation observer hides it.
            if (bean.response.trim().toString().isEmpty()) {
                hideLoading()
                binding.llTranslation.isVisible = false
                return@observe
            }

            viewModel.translateContent(this, bean.response.trim().toString())
        }

        viewModel.errorMessage.observe(this) {
            hideLoading()
            Ama4sellerUtils.showToast(this@EmailAiOptimizationReplyActivity, it)
        }

        viewModel.checkPackageQuota()

        // Selected image ids arrive as Int and are widened to Long for the submit call.
        feedback = AiFeedbackDialog(this, object : AiFeedbackDialog.FeedbackSubmitListener {
            override fun onSubmit(typeCode: String, images: ArrayList<Int>) {
                if (this@EmailAiOptimizationReplyActivity::viewModel.isInitialized) {
                    showLoading()
                    viewModel.submitAiFeedback(ArrayList(images.map { it.toLong() }), typeCode)
                }
            }
        })
        // After a feedback result the dialog is cleared and hidden so a later show starts empty.
        viewModel.getAiFeedbackResult().observe(this) {
            hideLoading()
            Ama4sellerUtils.showToast(this@EmailAiOptimizationReplyActivity, it)
            feedback?.let { fb ->
                fb.reset()
                fb.hide()
            }
        }
    }

    private fun setupViews() {
        binding.tvOriginalLabel.text = Ama4sellerUtils.joinWithColon(
            this, FilterRadioLabels.getLocalizedString(R.string.buyer_message_user_input), ""
        )
        binding.tvNewLabel.text = Ama4sellerUtils.joinWithColon(
            this, FilterRadioLabels.getLocalizedString(R.string.buyer_message_optimization_result_title), ""
        )

        binding.tvOriginalText.setText(originalText)
        // Characters beyond 2000 are highlighted in red; the same is done again whenever the
        // editor loses focus.
        if (originalText.length > 2000) {
            Ama4sellerUtils.highlightOverLimit(binding.tvOriginalText, 2000, "#F43F3F")
        }
        updateWordCount()

        // Zero bottoms (first layout) are ignored. A drop above the threshold means the keyboard
        // opened, so the focused editor's panel fills the page and the other is hidden; a rise
        // above it restores the captured heights.
        binding.clPage.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom == 0 || bottom == 0) {
                return@addOnLayoutChangeListener
            } else if (oldBottom - bottom > keyboardThreshold) {
                // 键盘弹出
                if (binding.tvNewText.isFocused) {
                    binding.llOptimization.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.llTranslation.isVisible = false
                    binding.llOriginal.isVisible = false
                } else {
                    binding.llOriginal.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.llOptimization.isVisible = false
                }
                binding.space.isVisible = false
                // 键盘收起
            } else if (bottom - oldBottom > keyboardThreshold) {
                binding.llOriginal.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, originalHeight)
                binding.llOptimization.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, optimizationHeight)
                binding.llOriginal.isVisible = true
                // Translation returns only if the edited text still equals the AI response.
                binding.llTranslation.isVisible = aiResponse == editedText
                binding.space.isVisible = true
                // Before any result, llAiAgain is hidden, so the optimization panel stays
                // INVISIBLE and keeps its space instead of reappearing empty.
                if (binding.llAiAgain.visibility == View.VISIBLE) {
                    binding.llOptimization.visibility = View.VISIBLE
                } else {
                    binding.llOptimization.visibility = View.INVISIBLE
                }
            }
        }

        binding.tvOriginalText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stored trimmed, so the counter and the 2000 limit apply to the trimmed length.
                originalText = binding.tvOriginalText.text.toString().trim()
                updateWordCount()
            }
        })

        binding.tvNewText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editedText = binding.tvNewText.text.toString().trim()
                binding.llTranslation.isVisible = aiResponse == editedText
            }
        })

        binding.tvOriginalText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                Ama4sellerUtils.highlightOverLimit(binding.tvOriginalText, 2000, "#F43F3F")
            }
        }

        // Both buttons run the same check; focusing the page first moves focus off the editors
        // before the keyboard is hidden.
        binding.llAiOptimization.setOnClickListener {
            validateAndSubmit()
            binding.clPage.requestFocus()
            hideKeyboard()
        }

        binding.llAiAgain.setOnClickListener {
            validateAndSubmit()
            binding.clPage.requestFocus()
            hideKeyboard()
        }

        binding.actionSelectTemplate.setOnClickListener {
            if (editedText.isNotEmpty() || originalText.isNotEmpty()) {
                hasResult = true
                val data = Intent()
                // Returns the edited text, or the original when the edit is empty, with result
                // code 1; if both are empty the screen finishes without a result.
                data.putExtra("content", editedText.ifEmpty { originalText })
                setResult(1, data)
            }
            finish()
        }

        binding.clPage.setOnClickListener {
            binding.clPage.requestFocus()
            hideKeyboard()
        }

        // The feedback entry is hidden when AppConfig.isModern is true.
        binding.tvFeedback.isVisible = !AppConfig.isModern
        binding.tvFeedback.setOnClickListener {
            feedback?.show()
        }
    }

    /**
     * Looks up the display name for initValue, stopping at the first match; an empty or unknown
     * code falls back to "en" with the English label, so "" becomes "en".
     */
    private fun setupLanguageFilter(initValue: String) {
        val map = EmailAiLanguages.languageOptions()
        currencyMap = map
        sourceLanguage = initValue

        var selectType = ""
        run {
            map.forEach { entry ->
                if (TextUtils.equals(entry.key, sourceLanguage)) {
                    selectType = entry.value
                    return@run
                }
            }
        }
        if (selectType.isEmpty()) {
            sourceLanguage = "en"
            selectType = FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_ADD_TEMPLATE_DIALOG_LANGUAGE_ENGLISH)
        }
        val names = map.values.toList()
        binding.tvFilter.setAdapter(SymbolsAdapter(this, names, selectType))
        binding.tvFilter.setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reverse lookup from the chosen name to its code; if two codes share a name, the
                // first entry in map order wins. The adapter's defaultSelect is updated to mark
                // the current choice.
                val selectName = names[position]
                run {
                    currencyMap.forEach { (k, v) ->
                        if (TextUtils.equals(v, selectName)) {
                            sourceLanguage = k
                            return@run
                        }
                    }
                }
                (binding.tvFilter.adapter as SymbolsAdapter).defaultSelect = selectName
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        })
        // Selecting the stored language makes the spinner match sourceLanguage; nothing is
        // selected if the name is not among the options.
        val currentSelect = map[sourceLanguage] ?: ""
        val defaultIndex = names.indexOf(currentSelect)
        if (defaultIndex != -1) {
            binding.tvFilter.setSelection(defaultIndex)
        }
    }

    /**
     * Empty input shows a toast. Over 2000 characters asks for confirmation, and only index 1
     * opens the credit dialog. Otherwise usage is checked, and its outcome reaches
     * requestOptimization through the enoughCredit or allowed observers.
     */
    private fun validateAndSubmit() {
        if (originalText.isEmpty()) {
            Ama4sellerUtils.showToast(this, getString(R.string.send_empty))
            return
        }
        if (originalText.length > 2000) {
            Ama4sellerUtils.showConfirmDialog(
                this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_YES),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL),
                "",
                FilterRadioLabels.getLocalizedString(R.string.buyer_message_optimization_text_limit_tip),
                object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        if (index == 1) {
                            viewModel.showCreditDialog(this@EmailAiOptimizationReplyActivity, 0.5f, true)
                        }
                    }
                }
            )
            return
        }
        viewModel.checkPackageUsage(this, 0.5f, true, "ai_message")
    }

    /**
     * Shows loading, which the optimize observer or errorMessage hides later; a buyer language is
     * sent as given, otherwise the selected code is converted with EmailAiLanguages.languageName.
     */
    private fun requestOptimization(withAllowed: Boolean) {
        showLoading()
        if (buyerLanguage.isNotEmpty()) {
            viewModel.requestAiOptimize(originalText, buyerLanguage, withAllowed)
        } else {
            viewModel.requestAiOptimize(originalText, EmailAiLanguages.languageName(sourceLanguage), withAllowed)
        }
    }

    /**
     * Above the limit the count is a colored slash span, e.g. 2150 gives "2150/2000"; otherwise
     * the slant format string receives the length and 2000.
     */
    private fun updateWordCount() {
        if (originalText.length > 2000) {
            binding.tvOriginalWordsNum.text = Ama4sellerUtils.buildSlashSpan(
                this, originalText.length.toString(), "2000", R.color.proportion_down
            )
        } else {
            binding.tvOriginalWordsNum.text = String.format(getString(R.string.slant), originalText.length, 2000)
        }
    }

    /**
     * Inflated from binding.loading on the first showLoading; after that it is only toggled
     * between VISIBLE and GONE.
     */
    private var loadingView: View? = null

    private fun showLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing before the first showLoading, since the view does not exist yet.
     */
    private fun hideLoading() {
        loadingView?.visibility = View.GONE
    }
}
