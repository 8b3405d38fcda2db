/*
 * Shows the smart-pricing detail for one product passed in the intent as a SmartPriceBean. The
 * user can start or pause it, pick a pricing and a timing strategy, open the price settings or the
 * change history, or delete it. Each action goes through a confirm dialog or a bottom sheet into a
 * SmartPriceViewModel call. Results come back through four LiveData observers that update the
 * bean, rebind views and post SmartPriceChangedEvent on RxEventBus. The bean, the two selected
 * strategy ids and queryBody are shared state, and queryBody is copied back into the bean after a
 * successful update. Every handler depends on initData having set bean and viewModel, and the two
 * confirm listeners check this explicitly.
 */
package com.garrotec.app.module.product.management.smart.setting

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chart.BottomSheetListAdapter
import app.chart.SelectionBottomSheet
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutSmartPriceDetailBinding
import com.garrotec.app.module.product.management.smart.RadioPriceRule
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.widget.manager.BottomSheetDialogBean
import app.event.SmartPriceChangedEvent
import app.event.PriceRangeEvent
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import smartprice.SmartPriceViewModel
import java.util.ArrayList
import java.util.HashMap

class SmartPriceDetailActivity : BaseActionCoreActivity<LayoutSmartPriceDetailBinding>() {

    /**
     * Set only from the intent extra in initData, then changed in place by the result and event
     * handlers, so views are rebound from it after each change.
     */
    private lateinit var bean: SmartPriceBean
    private lateinit var viewModel: SmartPriceViewModel

    /**
     * Pending strategy choices. They start from the bean's ids, with null treated as 0, the
     * placeholder that means no strategy. They change as soon as the user picks one in a bottom
     * sheet, before the request is answered.
     */
    private var selectedStrategyId: Int = 0
    private var selectedTimingStrategyId: Int = 0
    /**
     * Last request body. It stays null until a strategy is submitted or the user starts smart
     * pricing. Keys mirror the bean's fields, and prices may be null, hence Any?.
     */
    private var queryBody: HashMap<String, Any?>? = null

    private var mSwitchDialog: AlertDialog? = null
    private var settingDialog: AlertDialog? = null

    private var mRuleBottomSheetManager: SelectionBottomSheet? = null
    private var mTimeRuleBottomSheetManager: SelectionBottomSheet? = null

    /**
     * Subscription to PriceRangeEvent, made in initData and disposed in onDestroy.
     */
    private var disposables: Disposable? = null

    /**
     * Strategy lists as last loaded, each with the placeholder id 0 entry at index 0.
     * fillBeanFromQuery looks strategy names up here.
     */
    private val ruleList = ArrayList<RadioPriceRule>()
    private val timeRuleList = ArrayList<RadioPriceRule>()

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.asin_detail_title)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_del)
        rightIcon.setOnClickListener { view -> onDeleteClick(view) }
    }

    /**
     * Asks for confirmation with an empty third label. The listener acts only on index 1.
     */
    private fun onDeleteClick(view: View) {
        val title = FilterRadioLabels.getLocalizedString(R.string.global_confirm)
        val cancel = FilterRadioLabels.getLocalizedString(R.string.global_button_cancel)
        val message = FilterRadioLabels.getLocalizedString(R.string.global_msgbox_recheck1)
        Ama4sellerUtils.showConfirmDialog(
            this,
            title,
            cancel,
            "",
            message,
            SmartPriceDeleteListener(this)
        )
    }

    private class SmartPriceDeleteListener(
        private val activity: SmartPriceDetailActivity
    ) : OnIndexChangedListener {
        override fun onIndexChanged(index: Int) {
            // Index 1 is the only one that deletes. viewModel is assigned after bean in initData,
            // so this check also covers an intent without the extra, where initData returned
            // before either was set.
            if (index != 1 || !activity::viewModel.isInitialized) return
            val bean = activity.bean
            activity.viewModel.deleteSmartPrice(bean.sku)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops PriceRangeEvent delivery, so handlePriceRangeEvent cannot touch the bean and
        // binding of a destroyed activity.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun initData() {
        // Without the extra the method returns here and leaves bean, viewModel, both bottom sheets
        // and every observer unset.
        bean = intent.getParcelableExtra<SmartPriceBean>("intent_smart_bean") ?: return
        selectedStrategyId = bean.strategyId ?: 0
        selectedTimingStrategyId = bean.timingStrategyId ?: 0
        // NewInstanceFactory only instantiates the class. The model is not kept in this activity's
        // ViewModelStore, so each initData call gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SmartPriceViewModel::class.java)
        bindProductHeader()
        mRuleBottomSheetManager = SelectionBottomSheet(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY_choose)
        )
        mTimeRuleBottomSheetManager = SelectionBottomSheet(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_SCHEDULING_STRATEGY_choose)
        )
        // These observers are tied to this activity's lifecycle. The Rx subscription below is not,
        // which is why onDestroy disposes it.
        viewModel.smartPriceStatus.observe(this, FunctionObserver { value ->
            handleSettingResult(this, value)
        })
        viewModel.deleteResult.observe(this, FunctionObserver { value ->
            handleSwitchResult(this, value)
        })
        // Each emission of either strategy list opens the matching bottom sheet with that list.
        viewModel.rules.observe(this, FunctionObserver { value ->
            handleRuleList(this, value as ArrayList<RadioPriceRule>)
        })
        viewModel.timeRules.observe(this, FunctionObserver { value ->
            handleTimeRuleList(this, value as ArrayList<RadioPriceRule>)
        })
        disposables = RxEventBus.observeEvents(PriceRangeEvent::class.java)
            .subscribe { event ->
                handlePriceRangeEvent(this, event)
            }
    }

    /**
     * Always hides the loading view first. Status 0 shows only the failure toast. Any other value
     * runs the success path, even one the when does not match: the bean is filled from queryBody,
     * the header is rebound, other screens are notified and the switch is refreshed.
     */
    private fun handleSettingResult(activity: SmartPriceDetailActivity, status: Int?) {
        activity.hideLoadView()
        // -1 paused, 1 started, 0 request failed
        when (status) {
            -1 -> activity.bean.status = 20
            1 -> activity.bean.status = 10
            0 -> Toast.makeText(activity, activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
        }
        if (status != 0) {
            Toast.makeText(activity, activity.getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
            activity.settingDialog?.dismiss()
            activity.hideKeyboard()
            // fillBeanFromQuery has to run before bindProductHeader so the rebound views show the
            // submitted prices and strategy names.
            activity.fillBeanFromQuery()
            activity.bindProductHeader()
            RxEventBus.postEvent(SmartPriceChangedEvent())
            activity.updateSwitchStatus(activity.bean.isListingRun)
        }
    }

    /**
     * Bound to deleteResult. A failure only shows a toast and leaves this screen open.
     */
    private fun handleSwitchResult(activity: SmartPriceDetailActivity, success: Boolean) {
        if (success) {
            Toast.makeText(activity, activity.getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
            // A successful delete closes this screen, and SmartPriceChangedEvent tells other screens
            // to reload.
            activity.mSwitchDialog?.dismiss()
            RxEventBus.postEvent(SmartPriceChangedEvent())
            activity.finish()
        } else {
            Toast.makeText(activity, activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            activity.mSwitchDialog?.dismiss()
        }
    }

    /**
     * Writes the new range into the bean and, if a request body exists, into that body as well. A
     * later start through SmartPriceSubmitListener then sends the new prices. Only the price rows
     * are rebound, not the header.
     */
    private fun handlePriceRangeEvent(activity: SmartPriceDetailActivity, event: PriceRangeEvent) {
        activity.bean.maxPrice = event.maxPrice
        activity.bean.minPrice = event.minPrice
        activity.bean.standardPrice = event.standardPrice
        activity.queryBody?.let { body ->
            body["maxPrice"] = event.maxPrice
            body["minPrice"] = event.minPrice
            body["standardPrice"] = event.standardPrice
        }
        activity.bindPriceViews()
        RxEventBus.postEvent(SmartPriceChangedEvent())
    }

    /**
     * Resets the header from the bean. It hides the shop name and action, shows SKU, ASIN and sale
     * status, and styles the lowest-price tag with flag true and the buy-box tag with flag false.
     */
    private fun bindProductHeader() {
        binding.productHeader.tvShopName.visibility = View.GONE
        binding.productHeader.tvSku.visibility = View.VISIBLE
        binding.productHeader.tvAsin.visibility = View.VISIBLE
        binding.productHeader.tvSale.visibility = View.VISIBLE
        binding.productHeader.action.visibility = View.GONE
        GlideImageLoader.loadRewrittenImage(
            this,
            bean.imageHighQuantity,
            binding.productHeader.img
        )
        binding.productHeader.name.text = bean.title
        binding.productHeader.tvSku.text = bean.skuName
        binding.productHeader.tvAsin.text = bean.getAsinName(this)
        binding.productHeader.tvSale.text = bean.getSellStatus(this)
        binding.productHeader.tvSale.setBackgroundResource(bean.getSellStatusBackgroundColor())
        binding.productHeader.tvSale.setTextColor(
            ContextCompat.getColor(this, bean.getSellStatusTextColor())
        )
        binding.tvLowPrice.setBackgroundResource(bean.getTagBackgroundColor(true))
        binding.tvLowPrice.setTextColor(bean.getTagTextColor(this, true))
        binding.tvLowPrice.text = bean.lowTagText
        binding.tvLowPrice.visibility =
            if (bean.showLowestPrice()) View.VISIBLE else View.GONE
        val currentTitle = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_CURRENT_PRICE)
        val includeShip = String.format(
            FilterRadioLabels.getLocalizedString(R.string.brackets),
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
        )
        // Each label pairs a localized title with a bracketed including-shipping note on a second
        // line, passed with colour common_9 and size 10.
        binding.tvCurrentPriceLabel.text = Ama4sellerUtils.buildSizedSpan(
            this,
            currentTitle,
            "\n$includeShip",
            R.color.common_9,
            10
        )
        // Listing price followed by the shipping price. For example, listingPrice "19.99" with
        // shipPrice "3.00" gives the parts "19.99" and "+3.00".
        binding.tvCurrentPrice.text = Ama4sellerUtils.buildSizedSpan(
            this,
            bean.listingPrice,
            "+${bean.shipPrice}",
            R.color.common_3,
            10
        )
        binding.tvBuyBox.setBackgroundResource(bean.getTagBackgroundColor(false))
        binding.tvBuyBox.setTextColor(bean.getTagTextColor(this, false))
        binding.tvBuyBox.text = bean.buyBoxTagText
        binding.tvBuyBox.visibility = if (bean.showBuyBox()) View.VISIBLE else View.GONE
        val rangeTitle = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_PRICE_RANGE)
        val rangeInclude = String.format(
            FilterRadioLabels.getLocalizedString(R.string.brackets),
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
        )
        binding.tvPriceRangeLabel.text = Ama4sellerUtils.buildSizedSpan(
            this,
            rangeTitle,
            "\n$rangeInclude",
            R.color.common_9,
            10
        )
        binding.tvMaxPriceLabel.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HIGHEST_PRICE),
            "",
            R.color.common_3,
            true
        )
        binding.tvMinPriceLabel.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_LOWEST_PRICE),
            "",
            R.color.common_3,
            true
        )
        val defaultTitle = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_STANDARD_PRICE)
        val defaultInclude = String.format(
            FilterRadioLabels.getLocalizedString(R.string.brackets),
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
        )
        binding.tvDefaultPriceLabel.text = Ama4sellerUtils.buildSizedSpan(
            this,
            defaultTitle,
            "\n$defaultInclude",
            R.color.common_9,
            10
        )
        // Rule colours are chosen from the strategy names, so they follow the names that
        // fillBeanFromQuery last wrote.
        binding.tvRule.text = bean.ruleStatus
        binding.tvRule.setTextColor(
            ContextCompat.getColor(this, bean.getRuleColor(bean.strategyName))
        )
        binding.tvTimeRule.text = bean.timeRuleStatus
        binding.tvTimeRule.setTextColor(
            ContextCompat.getColor(this, bean.getRuleColor(bean.timingStrategyName))
        )
        updateSwitchStatus(bean.isListingRun)
        // Listeners are set again on every call and replace the earlier ones. This method runs in
        // initData and after each successful setting.
        binding.llSwitch.setOnClickListener { view -> onSwitchClick(view) }
        // The price range row and the default price row both open the same setting screen with the
        // current bean.
        binding.llPriceRange.setOnClickListener { _ ->
            val intent = Intent(this, SmartPriceSettingActivity::class.java)
            intent.putExtra("intent_smart_bean", bean)
            startActivity(intent)
        }
        binding.llDefaultPrice.setOnClickListener { view -> onDefaultPriceClick(this, view) }
        binding.llRule.setOnClickListener { view -> onRuleClick(this, view) }
        binding.llTimeRule.setOnClickListener { view -> onTimeRuleClick(this, view) }
        binding.llHistory.setOnClickListener { view -> onHistoryClick(this, view) }
        bindPriceViews()
    }

    /**
     * The dialog message comes from bean.actionText, so it follows the bean's current state.
     */
    private fun onSwitchClick(view: View) {
        val title = FilterRadioLabels.getLocalizedString(R.string.global_confirm)
        val cancel = FilterRadioLabels.getLocalizedString(R.string.global_button_cancel)
        Ama4sellerUtils.showConfirmDialog(
            this,
            title,
            cancel,
            "",
            bean.actionText,
            SmartPriceSubmitListener(this)
        )
    }

    private fun onDefaultPriceClick(activity: SmartPriceDetailActivity, view: View) {
        val intent = Intent(activity, SmartPriceSettingActivity::class.java)
        intent.putExtra("intent_smart_bean", activity.bean)
        activity.startActivity(intent)
    }

    private fun onRuleClick(activity: SmartPriceDetailActivity, view: View) {
        activity.showRuleDialog()
    }

    private fun onTimeRuleClick(activity: SmartPriceDetailActivity, view: View) {
        activity.showTimeRuleDialog()
    }

    private fun onHistoryClick(activity: SmartPriceDetailActivity, view: View) {
        val intent = Intent(activity, SmartPriceRecordActivity::class.java)
        // Logs the click with fixed tracking strings, then opens the change record screen with the
        // SKU under searchKey.
        Ama4sellerUtils.logItemClick("智能调价", "43003", "变更记录")
        intent.putExtra("searchKey", activity.bean.sku)
        activity.startActivity(intent)
    }

    private class SmartPriceSubmitListener(
        private val activity: SmartPriceDetailActivity
    ) : OnIndexChangedListener {
        override fun onIndexChanged(index: Int) {
            // Same guard as the delete listener: only index 1, and only once initData has set
            // viewModel and bean.
            if (index != 1 || !activity::viewModel.isInitialized) return
            val bean = activity.bean
            // A running listing is paused with just the SKU, so no body is built and nothing is
            // validated.
            if (bean.isListingRun) {
                activity.showLoadView()
                activity.viewModel.disableSmartPrice(bean.sku)
                return
            }
            // Built from the bean only when no earlier body exists. An existing body keeps the
            // strategy ids set by submitQueryBody and the prices set by handlePriceRangeEvent.
            if (activity.queryBody == null) {
                activity.queryBody = HashMap<String, Any?>().apply {
                    this["sku"] = bean.sku
                    this["status"] = bean.status
                    this["strategyId"] = bean.strategyId ?: 0
                    this["timingStrategyId"] = bean.timingStrategyId ?: 0
                    this["maxPrice"] = bean.maxPrice
                    this["minPrice"] = bean.minPrice
                    this["standardPrice"] = bean.standardPrice
                }
            }
            val body = activity.queryBody!!
            // 10 is also the value handleSettingResult writes to bean.status for a started
            // listing.
            body["status"] = 10
            // Starting needs at least one strategy and a complete price range
            val validStrategy = (body["strategyId"] as Int == 0
                && body["timingStrategyId"] as Int == 0) ||
                (bean.maxPrice == null || bean.minPrice == null || bean.standardPrice == null)
            if (validStrategy) {
                Ama4sellerUtils.showToast(
                    activity,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_open_tip)
                )
            } else {
                activity.showLoadView()
                activity.viewModel.enableSmartPrice(body as HashMap<String, Any>)
            }
        }
    }

    /**
     * Fetches the strategies on every open. The sheet itself opens later, from handleRuleList,
     * when viewModel.rules emits.
     */
    private fun showRuleDialog() {
        showLoadView()
        viewModel.loadRules()
    }

    private fun handleRuleList(
        activity: SmartPriceDetailActivity,
        rules: ArrayList<RadioPriceRule>
    ) {
        activity.hideLoadView()
        // Clearing first keeps repeated opens from piling up entries.
        activity.ruleList.clear()
        activity.ruleList.addAll(rules)
        val emptyRule = RadioPriceRule().apply {
            this.id = 0
            this.name = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
        }
        // The placeholder goes first. With three loaded rules the sheet shows four items: key "0"
        // and then the three ids.
        activity.ruleList.add(0, emptyRule)
        val items = ArrayList<BottomSheetDialogBean>()
        for (rule in activity.ruleList) {
            val item = BottomSheetDialogBean()
            item.key = rule.id.toString()
            item.name = rule.name
            items.add(item)
        }
        // The current selection is passed as a string so it has the same form as the item keys
        // built above.
        activity.mRuleBottomSheetManager?.let { manager ->
            manager.configure(
                items,
                activity.selectedStrategyId.toString(),
                RuleSelectListener(activity)
            )
            manager.show()
        }
    }

    private class RuleSelectListener(
        private val activity: SmartPriceDetailActivity
    ) : BottomSheetListAdapter.SelectionCallback {
        override fun onItemSelected(bean: BottomSheetDialogBean) {
            // A key that does not parse as a number is treated as 0, the placeholder.
            val id = bean.key.toIntOrNull() ?: 0
            // Clearing the strategy is refused while the listing runs. Any other choice is stored
            // and sent at once.
            if (id == 0 && activity.bean.isListingRun) {
                Ama4sellerUtils.showToast(
                    activity,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_STRATEGY)
                )
            } else {
                activity.selectedStrategyId = id
                activity.submitQueryBody()
            }
        }
    }

    /**
     * Fetches the timing strategies on every open. handleTimeRuleList opens the sheet when
     * viewModel.timeRules emits.
     */
    private fun showTimeRuleDialog() {
        showLoadView()
        viewModel.loadTimeRules()
    }

    private fun handleTimeRuleList(
        activity: SmartPriceDetailActivity,
        rules: ArrayList<RadioPriceRule>
    ) {
        activity.hideLoadView()
        activity.timeRuleList.clear()
        activity.timeRuleList.addAll(rules)
        val emptyRule = RadioPriceRule().apply {
            this.id = 0
            this.name = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
        }
        // Same placeholder as the pricing list, so id 0 means no timing strategy.
        activity.timeRuleList.add(0, emptyRule)
        val items = ArrayList<BottomSheetDialogBean>()
        for (rule in activity.timeRuleList) {
            val item = BottomSheetDialogBean()
            item.key = rule.id.toString()
            item.name = rule.name
            items.add(item)
        }
        activity.mTimeRuleBottomSheetManager?.let { manager ->
            manager.configure(
                items,
                activity.selectedTimingStrategyId.toString(),
                TimeRuleSelectListener(activity)
            )
            manager.show()
        }
    }

    private class TimeRuleSelectListener(
        private val activity: SmartPriceDetailActivity
    ) : BottomSheetListAdapter.SelectionCallback {
        override fun onItemSelected(bean: BottomSheetDialogBean) {
            val id = bean.key.toIntOrNull() ?: 0
            // Same rules as RuleSelectListener, applied to the timing strategy.
            if (id == 0 && activity.bean.isListingRun) {
                Ama4sellerUtils.showToast(
                    activity,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_STRATEGY)
                )
            } else {
                activity.selectedTimingStrategyId = id
                activity.submitQueryBody()
            }
        }
    }

    /**
     * Replaces queryBody with a new body. Prices and status come from the bean, and only the two
     * strategy ids come from the selections.
     */
    private fun submitQueryBody() {
        showLoadView()
        queryBody = HashMap<String, Any?>().apply {
            put("sku", bean.sku)
            put("status", bean.status)
            put("strategyId", selectedStrategyId)
            put("timingStrategyId", selectedTimingStrategyId)
            put("maxPrice", bean.maxPrice)
            put("minPrice", bean.minPrice)
            put("standardPrice", bean.standardPrice)
        }
        viewModel.updateSmartPrice(queryBody as HashMap<String, Any>)
    }

    // Applies the last submitted values and the chosen rule names to the bean
    private fun fillBeanFromQuery() {
        // Values that are not Double become null through as?, and missing strategy ids become 0.
        queryBody?.let { body ->
            bean.maxPrice = body["maxPrice"] as? Double
            bean.minPrice = body["minPrice"] as? Double
            bean.standardPrice = body["standardPrice"] as? Double
            bean.strategyId = (body["strategyId"] ?: 0) as Int
            bean.timingStrategyId = (body["timingStrategyId"] ?: 0) as Int
        }
        // Names are found only if the lists were loaded. If they were not, the names stay as they
        // were unless the id is 0.
        for (rule in ruleList) {
            if (rule.id == selectedStrategyId) {
                bean.strategyName = rule.name
            }
        }
        for (rule in timeRuleList) {
            if (rule.id == selectedTimingStrategyId) {
                bean.timingStrategyName = rule.name
            }
        }
        // These checks run after the loops, so id 0 gives an empty name rather than the
        // placeholder's no-setting label that the loop would have matched.
        if (selectedStrategyId == 0) {
            bean.strategyName = ""
        }
        if (selectedTimingStrategyId == 0) {
            bean.timingStrategyName = ""
        }
    }

    /**
     * A running listing shows pause and a stopped one shows start, matching what
     * SmartPriceSubmitListener does on confirm.
     */
    private fun updateSwitchStatus(running: Boolean) {
        if (running) {
            binding.switchStatus.setImageResource(R.drawable.icon_pause)
            binding.statusName.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_OPTION_PAUSE)
        } else {
            binding.switchStatus.setImageResource(R.drawable.icon_start)
            binding.statusName.text = FilterRadioLabels.getLocalizedString(R.string.app_price_action_open)
        }
    }

    /**
     * Reads only the bean's price fields, so handlePriceRangeEvent can refresh the prices without
     * rebinding the header.
     */
    private fun bindPriceViews() {
        binding.tvMaxPrice.text = bean.listingMaxPrice
        binding.tvMinPrice.text = bean.listingMinPrice
        binding.tvDefaultPrice.text = Ama4sellerUtils.buildSizedSpan(
            this,
            bean.listingDefaultPrice,
            "+${bean.shipPrice}",
            R.color.common_3,
            10
        )
    }

    /**
     * Adapts a lambda to LiveData's Observer, passing each value to it unchanged.
     */
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
