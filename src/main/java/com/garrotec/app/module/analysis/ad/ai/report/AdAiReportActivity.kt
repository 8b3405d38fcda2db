/*
 * Shows the weekly AI advertising report for one date range and lets the user pick another week or
 * ask for the report to be rebuilt. initData resolves the range, wires the views and observers,
 * then loads the report. Results come back through the view model's LiveData: report content goes
 * to bindContent, which either fills the summary, action counts and plan lists or falls back to
 * showEmptyState. The dateRange field is shared by the filter, loading and regeneration, and each
 * of them returns early while it is null. Regeneration is guarded by the regenerating flag, which
 * is set before the request and cleared by either the count or the status callback.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import app.adreport.AdAiReportMapper
import app.adreport.AdAiReportViewModel
import app.adreport.DateRange
import app.adreport.ReportPlanAdapter
import app.adreport.WeekCalculator
import app.adreport.AdAiReportPlanItem as ReportPlanItemVO
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdAiReportBinding
import com.garrotec.app.module.notification.setting.MultiNotificationSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import contract.IntentContract
import app.summary.ProductSummaryAdapter
import java.util.TimeZone

class AdAiReportActivity : BaseCoreActivity<LayoutAdAiReportBinding>() {

    private lateinit var viewModel: AdAiReportViewModel
    private lateinit var summaryAdapter: ProductSummaryAdapter
    private lateinit var excellentPlanAdapter: ReportPlanAdapter
    private lateinit var attentionPlanAdapter: ReportPlanAdapter
    private lateinit var weekPickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Replaced in initDateRange by the account's timezone when one exists. Used to compute the
     * default week, passed to the week picker, and used to format the update time.
     */
    private var timeZoneId = "America/Los_Angeles"
    /**
     * Stays null when the launch extras are incomplete and WeekCalculator returns no weeks. The
     * filter text, the picker, loading and regeneration then all do nothing.
     */
    private var dateRange: DateRange? = null
    /**
     * True from the regenerate request until the count or status callback arrives. It blocks
     * repeated taps and dims the button through setRegenerating.
     */
    private var regenerating = false

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_weekly_report)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.APP_settings_notification)
        rightMenu.setOnClickListener {
            startActivity(Intent(this, MultiNotificationSettingActivity::class.java))
        }
    }

    /**
     * initDateRange must run first, because updateFilterText in setupViews and loadReport both
     * read dateRange. The observers are attached before the first load is requested.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this)[AdAiReportViewModel::class.java]

        initDateRange()
        setupViews()
        observeData()
        loadReport()
    }

    private fun setupViews() {
        initRecyclerViews()
        updateFilterText()

        // Sends the current range to the picker so it can open on that week. The tap is ignored
        // when there is no range.
        binding.tvFilter.setOnClickListener {
            val currentRange = dateRange ?: return@setOnClickListener
            val intent = Intent(this, AdAiReportWeekPickerActivity::class.java).apply {
                putExtra("TIME_ZONE_ID", timeZoneId)
                putExtra("START_DATE", currentRange.startDate)
                putExtra("END_DATE", currentRange.endDate)
            }
            weekPickerLauncher.launch(intent)
        }
        // Taps are dropped while a regeneration is in flight. The confirm dialog is shown only
        // when the flag is clear.
        binding.tvRegenerate.setOnClickListener {
            if (regenerating) return@setOnClickListener
            confirmRegenerate()
        }

        // Fixed labels for the four action groups. Each group's header number and two sub-numbers
        // are filled in later by bindActions.
        binding.icBid.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_placement_BidAdjustment)
        binding.icBid.tvLabel1.text = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_SUGGEST_LABEL_SHORT_1)
        binding.icBid.tvLabel2.text = FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_LOWER_PRICE)

        binding.icBudget.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._ADBUDGET_PAGE_EDITYS)
        binding.icBudget.tvLabel1.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_reallocate_budget)
        binding.icBudget.tvLabel2.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_budget_raise)

        binding.icTarget.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_target_harvest)
        binding.icTarget.tvLabel1.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_keyword_harvest)
        binding.icTarget.tvLabel2.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_asin_harvest)

        binding.icNegative.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_NEGATIVE_TARGET)
        binding.icNegative.tvLabel1.text = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_NEGATIVE_TARGET_BTN_ADD)
        binding.icNegative.tvLabel2.text = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_NEGATIVE_PRODUCTS_ADD)

        binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_action_count)
        binding.tvExcellentPlanTitle.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_high_perform)
        binding.tvAttentionPlanTitle.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_attention)
    }

    private fun initDateRange() {
        // Falls back to the same zone as the field default when there is no current account or it
        // has no timezone.
        timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        val startDate = intent.getStringExtra(EXTRA_START_DATE).orEmpty()
        val endDate = intent.getStringExtra(EXTRA_END_DATE).orEmpty()
        // Both push extras must be non-empty to be used. If only one is present, both are ignored
        // and the first week computed in the user's timezone is used instead.
        dateRange = if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            DateRange(startDate, endDate)
        } else {
            WeekCalculator.getWeekRanges(TimeZone.getTimeZone(timeZoneId)).firstOrNull()
        }
        // Reacts only to result code 1004 that carries both dates. Any other result leaves the
        // range, the filter text and the shown report unchanged. A valid result replaces the
        // range, then refreshes the text and reloads.
        weekPickerLauncher = registerForActivityResult(IntentContract()) { result ->
            if (result.resultCode != 1004) return@registerForActivityResult
            val rangeStartDate = result.data?.getStringExtra("START_DATE") ?: return@registerForActivityResult
            val rangeEndDate = result.data?.getStringExtra("END_DATE") ?: return@registerForActivityResult
            dateRange = DateRange(rangeStartDate, rangeEndDate)
            updateFilterText()
            loadReport()
        }
    }

    private fun observeData() {
        viewModel.reportLiveData.observe(this, Observer {
            bindContent(it)
        })
        // Every emission hides the status row and clears the content, even a null or empty
        // message. Only a non-empty message is also shown as a toast.
        viewModel.loadStateHolder.observe(this, Observer {
            binding.llReportStatus.isVisible = false
            showEmptyState()
            if (!it.isNullOrEmpty()) {
                Ama4sellerUtils.showToast(this, it)
            }
        })
        // Always re-enables the regenerate button. Result 1 marks the report as processing locally
        // and shows a success tip. Result 3 shows a refusal tip. Any other value only re-enables
        // the button.
        viewModel.countLiveData.observe(this, Observer { res ->
            setRegenerating(false)
            if (res == 1) {
                // Uses the loaded content, or a default one if nothing has loaded yet. It is
                // copied as existing and processing so only the status row is rebound, with no
                // reload.
                val old = viewModel.reportLiveData.value ?: AdAiReportContent()
                bindReportStatus(old.copy(exists = true, status = "PROCESSING"))
                Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_regenerate_confirm_tip), FilterRadioLabels.getLocalizedString(R.string._COMMON_SUBMIT_SUCCESS), FilterRadioLabels.getLocalizedString(R.string.global_ok))
            } else if (res == 3) {
                Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_regenerate_refuse), "", FilterRadioLabels.getLocalizedString(R.string.global_ok))
            }
        })
        // Ends the regenerating state and toasts any non-empty message.
        viewModel.statusLiveData.observe(this, Observer {
            setRegenerating(false)
            if (!it.isNullOrEmpty())
                Ama4sellerUtils.showToast(this, it)
        })
    }

    private fun loadReport() {
        val currentRange = dateRange ?: return
        viewModel.loadAdAiReport(currentRange.startDate, currentRange.endDate)
    }

    /**
     * The flag is checked again because the dialog confirmation arrives some time after the tap
     * that opened it.
     */
    private fun regenerateReport() {
        val currentRange = dateRange ?: return
        if (regenerating) return
        setRegenerating(true)
        viewModel.regenerateAdAiReport2(currentRange.startDate, currentRange.endDate)
    }

    /**
     * Keeps the flag, the enabled state and the alpha in step: half transparent while busy, fully
     * opaque otherwise.
     */
    private fun setRegenerating(value: Boolean) {
        regenerating = value
        binding.tvRegenerate.isEnabled = !value
        binding.tvRegenerate.alpha = if (value) 0.5f else 1f
    }

    private fun confirmRegenerate() {
        dateRange ?: return
        // Only a callback index of 1 starts regeneration. Any other index closes the dialog
        // without a request.
        Ama4sellerUtils.showConfirmDialog(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "",
            FilterRadioLabels.getLocalizedString(R.string.ai_ad_report_regenerate_confirm_again),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        regenerateReport()
                    }
                }
            },
            1
        )
    }

    private fun updateFilterText() {
        val currentRange = dateRange ?: return
        // Fills the start_to_end resource pattern with the raw start and end strings, in that
        // order.
        binding.tvFilter.text = String.format(getString(R.string.start_to_end), currentRange.startDate, currentRange.endDate)
    }

    /**
     * The summary scrolls horizontally with year-over-year hidden. Nested scrolling is turned off
     * on all three lists.
     */
    private fun initRecyclerViews() {
        summaryAdapter = ProductSummaryAdapter(this)
        summaryAdapter.setShowYoy(false)
        binding.rvSum.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSum.adapter = summaryAdapter
        binding.rvSum.isNestedScrollingEnabled = false

        excellentPlanAdapter = ReportPlanAdapter(this)
        binding.rvGoodList.layoutManager = LinearLayoutManager(this)
        binding.rvGoodList.adapter = excellentPlanAdapter
        binding.rvGoodList.isNestedScrollingEnabled = false

        attentionPlanAdapter = ReportPlanAdapter(this)
        binding.rvBadList.layoutManager = LinearLayoutManager(this)
        binding.rvBadList.adapter = attentionPlanAdapter
        binding.rvBadList.isNestedScrollingEnabled = false
    }

    /**
     * The status row and currency code are bound whatever the content holds. Full data is shown
     * only when the report exists, is COMPLETED, has data and carries a report. For example,
     * COMPLETED with hasData false shows the done status over zeroed content.
     */
    private fun bindContent(content: AdAiReportContent) {
        bindReportStatus(content)
        summaryAdapter.setCurrencyCode(content.currencyCode.orEmpty())
        val report = content.report
        if (!content.exists || content.reportStatus != AdAiReportStatus.COMPLETED || !content.hasData || report == null) {
            showEmptyState()
            return
        }
        summaryAdapter.setItems(AdAiReportMapper.buildRevenueSummary(report.currentMetrics, report.previousMetrics))
        bindActions(report.aiActions)
        bindExcellentPlans(AdAiReportMapper.buildExcellentPlans(report.excellentPlans))
        bindAttentionPlans(AdAiReportMapper.buildAttentionPlans(report.attentionPlans))
    }

    /**
     * Builds the summary from zero metrics used as both the current and the previous period, sets
     * default action counts, and passes empty plan lists so both empty placeholders appear.
     */
    private fun showEmptyState() {
        val emptyMetrics = AdAiReportMetrics()
        summaryAdapter.setItems(AdAiReportMapper.buildRevenueSummary(emptyMetrics, emptyMetrics))
        bindActions(AdAiReportActions())
        bindExcellentPlans(emptyList())
        bindAttentionPlans(emptyList())
    }

    private fun bindReportStatus(content: AdAiReportContent) {
        // A missing report shows as PENDING, and PENDING or PROCESSING both show as PROCESSING.
        // Otherwise the stored status is used, with a null status also shown as PENDING.
        val status = when {
            !content.exists -> AdAiReportStatus.PENDING
            content.reportStatus == AdAiReportStatus.PENDING || content.reportStatus == AdAiReportStatus.PROCESSING -> AdAiReportStatus.PROCESSING
            else -> content.reportStatus ?: AdAiReportStatus.PENDING
        }
        val statusText = when (status) {
            AdAiReportStatus.PENDING -> FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_WAITING)
            AdAiReportStatus.PROCESSING -> FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_CREATING)
            AdAiReportStatus.COMPLETED -> FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_DONE)
            AdAiReportStatus.FAILED -> FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_FAIL)
        }
        binding.llReportStatus.isVisible = true
        binding.tvReportStatus.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.ad_manager_status), statusText)
        val updatedAt = content.updatedAt
        // The update time appears only for a completed report that has a timestamp. It is
        // formatted to the minute in the user's timezone.
        binding.tvReportUpdatedAt.isVisible = status == AdAiReportStatus.COMPLETED && updatedAt != null
        if (binding.tvReportUpdatedAt.isVisible && updatedAt != null) {
            binding.tvReportUpdatedAt.text = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_UPDATE_TIME) + DateFormatUtils.formatMinutesInZone(updatedAt, timeZoneId)
        }

        // Hidden only while an existing report is still pending or processing. It is visible when
        // no report exists (status PENDING, exists false), or when the report is completed or
        // failed.
        binding.tvRegenerate.isVisible =
            !(content.exists && status != AdAiReportStatus.COMPLETED && status != AdAiReportStatus.FAILED)
    }

    /**
     * The list and its empty placeholder are shown in turn, never both, depending on whether any
     * plans exist.
     */
    private fun bindAttentionPlans(plans: List<ReportPlanItemVO>) {
        attentionPlanAdapter.setItems(plans)
        binding.rvBadList.isVisible = plans.isNotEmpty()
        binding.clBadListEmpty.isVisible = plans.isEmpty()
    }

    private fun bindExcellentPlans(plans: List<ReportPlanItemVO>) {
        excellentPlanAdapter.setItems(plans)
        binding.rvGoodList.isVisible = plans.isNotEmpty()
        binding.clGoodListEmpty.isVisible = plans.isEmpty()
    }

    /**
     * Each group's header number comes from summarizeActions, while its two sub-numbers are read
     * directly from the detail counts. The total is also taken from the summary.
     */
    private fun bindActions(actions: AdAiReportActions) {
        val summary = AdAiReportMapper.summarizeActions(actions)
        val detail = actions.detail

        binding.tvTotal.text = Ama4sellerUtils.formatInteger(summary.total)

        binding.icBid.tvNumber.text = Ama4sellerUtils.formatInteger(summary.bidChanges)
        binding.icBid.tvNumber1.text = Ama4sellerUtils.formatInteger(detail.bidIncrease)
        binding.icBid.tvNumber2.text = Ama4sellerUtils.formatInteger(detail.bidDecrease)

        binding.icBudget.tvNumber.text = Ama4sellerUtils.formatInteger(summary.budgetChanges)
        binding.icBudget.tvNumber1.text = Ama4sellerUtils.formatInteger(detail.budgetReallocate)
        binding.icBudget.tvNumber2.text = Ama4sellerUtils.formatInteger(detail.budgetTempAdjust)

        binding.icTarget.tvNumber.text = Ama4sellerUtils.formatInteger(summary.keywordAdds)
        binding.icTarget.tvNumber1.text = Ama4sellerUtils.formatInteger(detail.addKeyword)
        binding.icTarget.tvNumber2.text = Ama4sellerUtils.formatInteger(detail.addAsin)

        binding.icNegative.tvNumber.text = Ama4sellerUtils.formatInteger(summary.negativeChanges)
        binding.icNegative.tvNumber1.text = Ama4sellerUtils.formatInteger(detail.addNegativeKeyword)
        binding.icNegative.tvNumber2.text = Ama4sellerUtils.formatInteger(detail.addNegativeAsin)
    }

    companion object {
        /**
         * Launch extra keys for the report's start and end dates. They are read once in
         * initDateRange.
         */
        private const val EXTRA_START_DATE = "push_startDate"
        private const val EXTRA_END_DATE = "push_endDate"
    }
}
