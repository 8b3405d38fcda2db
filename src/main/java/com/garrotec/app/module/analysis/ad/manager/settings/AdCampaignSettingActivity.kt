/*
 * Edits the settings of the ad campaign held in AdManagerSelection.selectedBean: name, daily
 * budget, portfolio, enabled/paused/archived state, end date and, for SP campaigns, bidding
 * strategy, placement, business and audience bid percentages plus the Off Amazon budget strategy.
 * initData seeds every validMap key to true, copies the bean's mutable values into fields, and
 * binds the views. Text watchers then flip single keys, and updateSaveButton enables saving only
 * while no key is false. A save click builds an AdManagerBody from the views and those fields and
 * hands it to the view model. onSaveSuccess posts reload events and closes the screen, and
 * onDestroy clears the shared selection.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.RxEventBus
import app.event.CampaignListReloadEvent
import app.event.EditedCampaignReloadEvent
import admanager.AdManagerViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutAdCampaignGroupBinding
import com.garrotec.app.databinding.LayoutAdCampaignSettingBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdPortfolioBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.CampaignType
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.ErrorEditTextView

/**
 * @ClassName AdCampaignSettingActivity
 * @Description 广告管理 广告活动设置
 */
class AdCampaignSettingActivity : BaseActionCoreActivity<LayoutAdCampaignSettingBinding>() {
    /**
     * Portfolio picker sheet, built on the first showGroupSheet call and reused afterwards.
     */
    private lateinit var mBottomSheet: AdjustableBottomSheetDialog
    /**
     * State picker sheet, built on the first showActiveSheet call and reused afterwards.
     */
    private lateinit var mBottomSheet1: AdjustableBottomSheetDialog
    private lateinit var mAdapter: PortfolioAdapter
    private lateinit var mActiveAdapter: PortfolioAdapter

    /**
     * Bidding strategy text: starts as the bean's strategy and is then one of LEGACY_FOR_SALES,
     * AUTO_FOR_SALES or MANUAL once setBiddingStrategy runs; it is sent only for SP campaigns and
     * also scales the audience example.
     */
    private var strategy: String = ""
    /**
     * Lowercased bean state, replaced by the value picked in the state sheet; it preselects that
     * sheet's row and is sent on save.
     */
    private var state: String = ""
    /**
     * Starts as the bean's portfolio, is replaced by the group sheet's choice, and is matched
     * against the loaded list to show the portfolio name.
     */
    private var portfolioId: Long = 0L
    /**
     * Stays empty until portfolioLiveData delivers, and showGroupSheet refuses to open while it is
     * empty.
     */
    private var groupList: ArrayList<AdPortfolioBean> = ArrayList()
    /**
     * Filled with the three fixed state options on the first showActiveSheet call.
     */
    private var activeList: ArrayList<AdPortfolioBean> = ArrayList()
    lateinit var viewModel: AdManagerViewModel


    /**
     * Keys into validMap, one per validated input; KEY_BUSINESS and KEY_AUDIENCE only change for
     * SP campaigns, where their sections are bound.
     */
    private val KEY_CAMPAIGN_NAME = "campaign_name"
    private val KEY_BUDGET = "budget"
    private val KEY_TOP = "top"
    private val KEY_OTHER = "other"
    private val KEY_PRODUCT = "product"
    private val KEY_BUSINESS = "business"
    private val KEY_AUDIENCE = "audience"

    /**
     * 校验表单数据
     */
    private val validMap: HashMap<String, Boolean> = HashMap()

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_manager_setting)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val bean = AdManagerSelection.selectedBean
        // With no selected bean nothing is bound and no view model or observers are set up.
        bean ?: return
        // Every key starts true, so the saved values count as valid until a watcher reports
        // otherwise.
        validMap[KEY_CAMPAIGN_NAME] = true
        validMap[KEY_BUDGET] = true
        validMap[KEY_TOP] = true
        validMap[KEY_OTHER] = true
        validMap[KEY_PRODUCT] = true
        validMap[KEY_BUSINESS] = true
        validMap[KEY_AUDIENCE] = true

        // Mutable copies of the bean's values, changed by the sheets and strategy buttons and read
        // back when the save body is built.
        portfolioId = bean.portfolioId
        state = bean.state.lowercase().trim()
        strategy = bean.biddingEntity?.strategy ?: ""

        // bindBean does not touch viewModel until a save click, so it can run before the view
        // model exists.
        bindBean(bean)

        // Calls the factory directly, so a new instance is made here rather than one looked up in
        // the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        viewModel.context = this
        // The list arrives later through portfolioLiveData, which fills groupList and the
        // portfolio name.
        viewModel.loadPortfolios()
        viewModel.portfolioLiveData.observe(this, FunctionObserver(::updateGroupName))
        // This observer only hides the loading view.
        viewModel.loadStateHolder.observe(this, ::onGroupsSaved)
        viewModel.saveResultLiveData.observe(this, ::onSaveSuccess)
    }

    @SuppressLint("SetTextI18n")
    private fun bindBean(b: AdManagerBean) {
        // 广告活动名称
        binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
            this, "*", getString(R.string.ad_campaign_name),
            R.color.common_6, false
        )
        // 广告活动名称
        binding.etCampaign.edit.setText(b.name)
        // 广告活动类型
        binding.tvType.text = Ama4sellerUtils.buildColoredText(
            this, FilterRadioLabels.getLocalizedString(R.string.ad_manager_type), b.adCampaignTypeFullName, R.color.black, true
        )
        // 每日预算
        binding.tvBudgetName.text = Ama4sellerUtils.buildColoredText(
            this, "*", getString(R.string.global_ad_budget),
            R.color.common_6, false
        )
        // 每日预算
        binding.etBudget.init(account?.currencySymbol ?: "-", "",InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.etBudget.initEditFilters()
        // 活动启用/暂停
        binding.tvActiveName.text = Ama4sellerUtils.buildColoredText(
            this, "*", getString(R.string.ad_manager_active_paused),
            R.color.common_6, false
        )
        // 投放状态
        binding.tvStatus.text = Ama4sellerUtils.buildColoredText(
            this, FilterRadioLabels.getLocalizedString(R.string.ad_manager_status), b.getServiceStatus(this), R.color.black,
            true
        )
        // 活动启用/暂停
        binding.tvActive.text = b.getAdStatus(this)
        // 开始结束日期
        binding.startDateValue.text = b.getStartDate(this)
        binding.endDateValue.text = b.getEndDate(this)

        // The name watcher is added after the name is set, so the initial name is not checked;
        // validMap already holds true for it.
        binding.etCampaign.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("ResourceType")
            override fun afterTextChanged(s: Editable?) {
                val name = binding.etCampaign.edit.text.toString()
                if (TextUtils.isEmpty(name)) {
                    binding.etCampaign.setError(FilterRadioLabels.getLocalizedString(R.string.ad_manager_settings_tip2))
                    validMap[KEY_CAMPAIGN_NAME] = false
                    updateSaveButton()
                } else if (name.trim().length > 256) {
                    binding.etCampaign.setError(String.format(getString(R.string.ad_manager_input_len_tip), 256))
                    validMap[KEY_CAMPAIGN_NAME] = false
                    updateSaveButton()
                } else {
                    binding.etCampaign.setError("")
                    validMap[KEY_CAMPAIGN_NAME] = true
                    updateSaveButton()
                }
            }
        })

        // The budget watcher is added before the budget text is set, so the bean's budget is
        // validated as soon as bindBean sets it.
        binding.etBudget.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            @SuppressLint("ResourceType")
            override fun afterTextChanged(s: Editable?) {
                val budgetStr = binding.etBudget.edit.text.toString()
                if (TextUtils.isEmpty(budgetStr)) {
                    binding.etBudget.setError(getString(R.string.ad_manager_settings_tip1));
                    validMap[KEY_BUDGET] = false
                    updateSaveButton()
                } else {
                    // Text that does not parse, such as a lone ".", falls to 0f and clears the
                    // field; that nested change first marks the budget empty and invalid, then
                    // this call goes on to validate 0f and its result overwrites the key.
                    var budget = 0f
                    try {
                        budget = budgetStr.toFloat()
                    } catch (e: Exception) {
                        budget = 0f
                        binding.etBudget.edit.setText("")
                    }
                    // With no account or shop the validator gets an empty marketplace id.
                    val marketplaceId = account?.userInfo?.currentShop?.marketplaceId ?: ""
                    val errorMsg =
                        BudgetValidator.validateBudget(marketplaceId, b.getAdCampaignTypeValue(false), budget)
                    // The validator returns an empty string when the budget is acceptable and an
                    // error message otherwise.
                    if (errorMsg.isNotEmpty()) {
                        binding.etBudget.setError(errorMsg);
                        validMap[KEY_BUDGET] = false
                        updateSaveButton()
                    } else {
                        binding.etBudget.setError("");
                        validMap[KEY_BUDGET] = true
                        updateSaveButton()
                    }
                }
            }
        })
        binding.etBudget.edit.setText(b.budget.toString())
        // Opens the single-date picker for the end date; onActivityResult handles it only when the
        // result code is 1001, the same number passed here as the "response" extra and as the
        // request code.
        binding.endDateValue.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("previous", -1)
            //可选日期
            intent.putExtra("next", 36)
            //日期选择器为单/双个日期选择器类型
            intent.putExtra("range", false)
            intent.putExtra("response", 1001)
            intent.putExtra(
                "arg_intent_package",
                "ad_set"
            )
            startActivityForResult(intent, 1001)
        }

        // campaignType holds the enum ordinal as text, so each branch compares it with
        // CampaignType.X.ordinal.toString(); SP shows the strategy section and SD shows targeting
        // and cost type.
        val campaignType = b.campaignType
        if (campaignType == CampaignType.SP.ordinal.toString()) {
            binding.llStrategy.visibility = View.VISIBLE
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
        } else if (campaignType == CampaignType.SD.ordinal.toString()) {
            binding.tvTarget.visibility = View.VISIBLE
            binding.tvCostType.visibility = View.VISIBLE
            binding.tvTarget.text = Ama4sellerUtils.buildColoredText(
                this, FilterRadioLabels.getLocalizedString(R.string.ad_manager_campaign_targeting), b.getAdTypeFullName(), R.color.black,
                true
            )
            binding.tvCostType.text = Ama4sellerUtils.buildColoredText(
                this, FilterRadioLabels.getLocalizedString(R.string.ad_manager_titie1), b.getCostTypeName(), R.color.black,
                true
            )
        }

        binding.tvGroupName.setOnClickListener {
            showGroupSheet()
        }

        binding.tvActive.setOnClickListener {
            showActiveSheet()
        }

        // The tap has already toggled the button, so a tap that leaves it unchecked is undone and
        // changes nothing; a selected strategy cannot be cleared by tapping it.
        binding.rbDown.setOnClickListener {
            if (!binding.rbDown.isChecked) {
                binding.rbDown.isChecked = true
                return@setOnClickListener
            }
            setBiddingStrategy(R.id.rb_down)
        }

        binding.rbUpDown.setOnClickListener {
            if (!binding.rbUpDown.isChecked) {
                binding.rbUpDown.isChecked = true
                return@setOnClickListener
            }
            setBiddingStrategy(R.id.rb_up_down)
        }

        binding.rbFixed.setOnClickListener {
            if (!binding.rbFixed.isChecked) {
                binding.rbFixed.isChecked = true
                return@setOnClickListener
            }
            setBiddingStrategy(R.id.rb_fixed)
        }

        // 切换竞价策略
        binding.llDown.setOnClickListener {
            if (binding.rbDown.isChecked) return@setOnClickListener
            binding.rbDown.isChecked = true
            setBiddingStrategy(R.id.rb_down)
        }

        binding.llUpDown.setOnClickListener {
            if (binding.rbUpDown.isChecked) return@setOnClickListener
            binding.rbUpDown.isChecked = true
            setBiddingStrategy(R.id.rb_up_down)
        }

        binding.llFixed.setOnClickListener {
            if (binding.rbFixed.isChecked) return@setOnClickListener
            binding.rbFixed.isChecked = true
            setBiddingStrategy(R.id.rb_fixed)
        }

        // strategy 转大写后选中对应的竞价策略
        when (strategy.uppercase().trim()) {
            "LEGACY_FOR_SALES" -> binding.rbDown.isChecked = true
            "AUTO_FOR_SALES" -> binding.rbUpDown.isChecked = true
            "MANUAL" -> binding.rbFixed.isChecked = true
        }

        // 广告位竞价
        binding.tvPlacement.setOnClickListener {
            Ama4sellerUtils.showTipDialog(
                this,
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_placement_bid_dtip_instr),
                "",
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_BUTTON_CLOSE
                )
            )
        }

        binding.etTop.init(InputType.TYPE_CLASS_NUMBER)
        binding.etOther.init(InputType.TYPE_CLASS_NUMBER)
        binding.etProduct.init(InputType.TYPE_CLASS_NUMBER)
        // Each placement field takes the percentage of the matching placementBidding entry, or "0"
        // if there is none; these values are set before the watchers are added, so they are not
        // validated here.
        binding.etTop.edit.setText(b.biddingEntity?.placementBidding?.firstOrNull { it.placement == "PLACEMENT_TOP" }?.percentage?.toString() ?: "0")
        binding.etOther.edit.setText(b.biddingEntity?.placementBidding?.firstOrNull { it.placement == "PLACEMENT_REST_OF_SEARCH" }?.percentage?.toString() ?: "0")
        binding.etProduct.edit.setText(b.biddingEntity?.placementBidding?.firstOrNull { it.placement == "PLACEMENT_PRODUCT_PAGE" }?.percentage?.toString() ?: "0")
        binding.etTop.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validatePercentage(binding.etTop, binding.tvTopEg)
            }
        })
        binding.etProduct.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validatePercentage(binding.etProduct, binding.tvProductEg)
            }
        })
        binding.etOther.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validatePercentage(binding.etOther, binding.tvOtherEg)
            }
        })
        // Audience, business and Off Amazon sections are bound only for SP campaigns.
        if (b.campaignType == CampaignType.SP.ordinal.toString()) {
            bindSpAudience(b)
        }
        // Runs once every field holds its initial value, so the example texts match the loaded
        // percentages.
        refreshEstimates()
        binding.actionSave.setOnClickListener {
            val newName = binding.etCampaign.edit.text.toString()
            // Saving is enabled only while KEY_BUDGET is true, which needs non-empty budget text.
            val newBudget = binding.etBudget.edit.text.toString().toFloat()
            val body = AdManagerBody()
            body.apply {
                campaignId = b.id
                profileId = b.profileId
                state = this@AdCampaignSettingActivity.state
                name = newName
                budget = newBudget
                portfolioId = this@AdCampaignSettingActivity.portfolioId
            }

            // SP-only fields: strategy, bidding entity with audience adjustments, and the
            // placement list.
            if (b.campaignType == CampaignType.SP.ordinal.toString()) {
                body.strategy = strategy
                body.biddingEntity = buildBiddingRequest(b)
                body.biddingEntity.strategy = strategy
                // Parsing stops at the first field that is not an integer, and entries already
                // added stay; for example, top "10" with other empty sends only the top entry.
                try {
                    val topPlacement = Entity(
                        binding.etTop.edit.text.toString().toInt(),
                        "PLACEMENT_TOP"
                    )
                    val otherPlacement = Entity(
                        binding.etOther.edit.text.toString().toInt(),
                        "PLACEMENT_REST_OF_SEARCH"
                    )
                    val productPlacement =
                        Entity(
                            binding.etProduct.edit.text.toString().toInt(),
                            "PLACEMENT_PRODUCT_PAGE"
                        )
                    body.biddingEntity.placementBidding.add(topPlacement)
                    body.biddingEntity.placementBidding.add(otherPlacement)
                    body.biddingEntity.placementBidding.add(productPlacement)
                    if (binding.cbBusinessBids.isChecked) {
                        val businessPlacement = Entity(
                            binding.etBusiness.edit.text.toString().toInt(),
                            "SITE_AMAZON_BUSINESS"
                        )
                        body.biddingEntity.placementBidding.add(businessPlacement)
                    }
                } catch (e: java.lang.Exception) { }
                // adjustments receives the same entries as placementBidding, including the
                // business one when present.
                body.adjustments.addAll(body.biddingEntity.placementBidding)

                // Off Amazon 预算控制策略
                body.offAmazonSettingsEntity = OffAmazonSettingsEntity(
                    if (binding.rbOffAmazonMinSpend.isChecked) "MINIMIZE_SPEND" else "MAXIMIZE_REACH",
                )
            }
            // 开始/结束日期
            body.startDate = binding.startDateValue.text.toString().replace("-", "")
            // Dashes are removed, so a value shown as digit groups separated by dashes is sent as
            // the digits alone.
            val endDate = binding.endDateValue.text.toString().replace("-", "")
            // 取消结束时间
            if (TextUtils.equals(
                    endDate,
                    getString(R.string.ad_manager_input_end_date)
                )
            ) {
                // The placeholder label means no end date, so the field is sent as null.
                body.endDate = null
            } else {
                body.endDate = endDate
            }

            // The loading view stays until loadStateHolder or saveResultLiveData emits.
            showLoadView()
            viewModel.saveAdManagerSetting(body)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result code 1001 with data is handled; other results leave the end
        // date unchanged.
        if (resultCode == 1001 && data != null) {
            // Today's shop date and the picked date are compared as dash-free digit strings of
            // equal length, so string order equals date order.
            var startdate = DateUtil.getShopDate().replace("-", "")
            var enddate = data.getStringExtra("DATE") ?: ""
            // An empty pick clears the end date by showing the placeholder, which the save step
            // turns into null.
            if (TextUtils.isEmpty(enddate)) {
                binding.endDateValue.text = getString(R.string.ad_manager_input_end_date)
                return
            } else {
                // An end date before today's shop date is rejected with a toast, and the previous
                // value stays.
                if (startdate > enddate.replace("-", "")) {
                    Toast.makeText(this, getString(R.string.ad_manager_end_must_start), Toast.LENGTH_SHORT)
                        .show()
                    return
                } else {
                    binding.endDateValue.text = enddate
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection; initData returns early when it is null, so it has to be set
        // before each launch.
        AdManagerSelection.selectedBean = null
    }

    private fun showGroupSheet() {
        // Portfolios load asynchronously, so until they arrive the sheet is not shown and a
        // loading toast appears instead.
        if (groupList.isEmpty()) {
            Ama4sellerUtils.showToast(this, getString(R.string.loading))
            return
        }
        // The sheet, adapter and callback are built only once; picking a row updates portfolioId
        // and the label, then closes the sheet.
        if (!this::mBottomSheet.isInitialized) {
            mBottomSheet = AdjustableBottomSheetDialog(this)
            val container: View =
                View.inflate(this, R.layout.layout_ad_campaign_group, null)
            val binding = LayoutAdCampaignGroupBinding.bind(container)
            mBottomSheet.setContentView(container)
            mBottomSheet.setPeekHeight(ScreenUtils.dp2pxFloat(300).toInt())
            binding.bottomIcon.setOnClickListener {
                if (mBottomSheet.isShowing) {
                    mBottomSheet.dismiss()
                }
            }
            mAdapter = PortfolioAdapter(this)
            binding.showItems.layoutManager = LinearLayoutManager(this)
            binding.showItems.adapter = mAdapter
            mAdapter.setCallBack(object : PortfolioAdapter.PortfolioSelectCallback {
                override fun onPortfolioSelected(bean: AdPortfolioBean) {
                    portfolioId = bean.portfolioId
                    this@AdCampaignSettingActivity.binding.tvGroupName.text = bean.name
                    mBottomSheet.dismiss()
                }
            })
        }
        // The current list and portfolioId are pushed on every show, so the adapter marks the
        // latest choice.
        mAdapter.updateItems(groupList, portfolioId)
        mBottomSheet.show()
    }

    private fun updateGroupName(list: ArrayList<AdPortfolioBean>) {
        // The label falls back to empty when no loaded portfolio matches portfolioId, such as 0.
        binding.tvGroupName.text = list.firstOrNull { it.portfolioId == portfolioId }?.name ?: ""
        groupList.clear()
        groupList.addAll(list)
    }

    /**
     * Only hides the loading view; the state text is not read.
     */
    private fun onGroupsSaved(state: String) {
        hideLoadView()
    }

    private fun onSaveSuccess(state: String) {
        // Tells campaign list and edited campaign screens to reload before this screen closes.
        RxEventBus.postEvent(CampaignListReloadEvent())
        RxEventBus.postEvent(EditedCampaignReloadEvent())
        hideLoadView()
        finish()
    }

    private fun showActiveSheet() {
        // The three state options are built once; portfolioId is reused as the row index 0, 1 and
        // 2 because the adapter marks its selection by portfolioId.
        if (!this::mBottomSheet1.isInitialized) {
            activeList.add(AdPortfolioBean().apply {
                name = getString(R.string.global_enabled)
                value = "enabled"
                portfolioId = 0
            })
            activeList.add(AdPortfolioBean().apply {
                name = getString(R.string.global_paused)
                value = "paused"
                portfolioId = 1
            })
            activeList.add(AdPortfolioBean().apply {
                name = getString(R.string.global_ad_archived)
                value = "archived"
                portfolioId = 2
            })
            mBottomSheet1 = AdjustableBottomSheetDialog(this)
            val container: View =
                View.inflate(this, R.layout.layout_ad_campaign_group, null)
            val binding = LayoutAdCampaignGroupBinding.bind(container)
            mBottomSheet1.setContentView(container)
            mBottomSheet1.setPeekHeight(ScreenUtils.dp2pxFloat(300).toInt())
            binding.bottomIcon.setOnClickListener {
                if (mBottomSheet1.isShowing) {
                    mBottomSheet1.dismiss()
                }
            }
            binding.actionCancel.text =
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_active_paused)
            mActiveAdapter = PortfolioAdapter(this)
            binding.showItems.layoutManager = LinearLayoutManager(this)
            binding.showItems.adapter = mActiveAdapter
            mActiveAdapter.setCallBack(object : PortfolioAdapter.PortfolioSelectCallback {
                override fun onPortfolioSelected(bean: AdPortfolioBean) {
                    // The picked row's value becomes the state sent on save.
                    state = bean.value
                    this@AdCampaignSettingActivity.binding.tvActive.text = bean.name
                    mBottomSheet1.dismiss()
                }
            })
        }
        // Marks the row whose value equals state; for example "paused" selects id 1, and an
        // unmatched state selects row 0.
        mActiveAdapter.updateItems(activeList, activeList.firstOrNull { it.value == state }?.portfolioId ?: 0L)
        mBottomSheet1.show()
    }

    /**
     * Unchecks the other two buttons, records the strategy text, then refreshes the examples
     * because getFirstPageExample changes when the up/down option is checked.
     */
    private fun setBiddingStrategy(i: Int) {
        when (i) {
            R.id.rb_down -> {
                binding.rbUpDown.isChecked = false
                binding.rbFixed.isChecked = false
                strategy = "LEGACY_FOR_SALES"
            }
            R.id.rb_up_down -> {
                binding.rbDown.isChecked = false
                binding.rbFixed.isChecked = false
                strategy = "AUTO_FOR_SALES"
            }
            R.id.rb_fixed -> {
                binding.rbUpDown.isChecked = false
                binding.rbDown.isChecked = false
                strategy = "MANUAL"
            }
        }
        refreshEstimates()
    }

    /**
     * Empty placement fields count as 0; text that fails toInt throws and the catch skips the
     * remaining updates.
     */
    private fun refreshEstimates() {
        try {
            binding.tvTopEg.text = if (binding.etTop.edit.text.toString().isEmpty()) {
                getFirstPageExample(0, true)
            } else {
                getFirstPageExample(binding.etTop.edit.text.toString().toInt(), true)
            }
            binding.tvProductEg.text = if (binding.etProduct.edit.text.toString().isEmpty()) {
                getFirstPageExample(0, false)
            } else {
                getFirstPageExample(binding.etProduct.edit.text.toString().toInt(), false)
            }
            binding.tvOtherEg.text = if (binding.etOther.edit.text.toString().isEmpty()) {
                getFirstPageExample(0, false)
            } else {
                getFirstPageExample(binding.etOther.edit.text.toString().toInt(), false)
            }
            // Business and audience examples are refreshed only while their sections are in use.
            if (binding.cbBusinessBids.isChecked) {
                binding.tvBusinessEg.text = getBusinessExample(binding.etBusiness.edit.text.toString().toIntOrNull() ?: 0)
            }
            if (binding.llAudienceBidContent.visibility == View.VISIBLE) {
                binding.tvAudienceEg.text = getAudienceExample(binding.etAudience.edit.text.toString().toIntOrNull() ?: 0)
            }
        } catch (e: Exception) { }
    }

    /**
     * Builds a placement bid example from a base bid of 1.0 and a percentage i, with amounts
     * formatted for the account marketplace, or "-" when there is no account.
     */
    private fun getFirstPageExample(i: Int, limit: Boolean): String {
        // With dynamic up/down, three amounts fill the template: 1.0, 1 + i/100, and that value
        // times 2.0 for the top placement (limit) or times 1.5 elsewhere; for i = 50 that is 1.5,
        // then 3.0 for top and 2.25 for the others.
        if (binding.rbUpDown.isChecked) {
            val placeFirstPage = account?.marketPlaceId ?: "-"
            val placeMarked = account?.marketPlaceId ?: "-"
            val num = (i / 100.0 + 1) * if (limit) 2.0 else 1.5
            val placeSetting = account?.marketPlaceId ?: "-"
            return String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_eg2),
                "",
                Ama4sellerUtils.formatWithMarketplaceFlag(placeFirstPage, 1.0, true),
                "",
                Ama4sellerUtils.formatWithMarketplaceFlag(placeMarked, (i / 100.0 + 1), true),
                "",
                Ama4sellerUtils.formatWithMarketplaceFlag(placeSetting, num, true)
            )
        } else {
            // Otherwise only the base bid and 1 + i/100 fill the template.
            val placeFirstPage = account?.marketPlaceId ?: "-"
            val placeSetting = account?.marketPlaceId ?: "-"
            return String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_first_page_eg),
                "",
                Ama4sellerUtils.formatWithMarketplaceFlag(placeFirstPage, 1.0, true),
                "",
                Ama4sellerUtils.formatWithMarketplaceFlag(placeSetting, (i / 100.0 + 1), true)
            )
        }
    }

    /**
     * Each placement amount is (1 + placement%/100) × (1 + business%/100); for example, top 50 and
     * business 20 give 1.5 × 1.2 = 1.8, and unparsable fields count as 0.
     */
    private fun getBusinessExample(i: Int): String {
        var topNum: Int = binding.etTop.edit.text.toString().toIntOrNull() ?: 0
        var business = (1.0 + topNum / 100.0) * 1 * (i / 100.0 + 1)
        var otherNum: Int = binding.etOther.edit.text.toString().toIntOrNull() ?: 0
        var other = (1.0 + otherNum / 100.0) * 1 * (i / 100.0 + 1)
        var productNum: Int = binding.etProduct.edit.text.toString().toIntOrNull() ?: 0
        var product = (1.0 + productNum / 100.0) * 1 * (i / 100.0 + 1)
        val placeDefault = account?.marketPlaceId ?: "-"
        val result = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_business_placement_tip2)
        val tokens = listOf(
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, 1.0, true),
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, business, true),
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, other, true),
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, product, true)
        ).iterator()
        // Each "%s" is replaced by the next token in order, and any placeholder beyond the eight
        // tokens is left as is.
        return result.replace(Regex("%s")) {
            if (tokens.hasNext()) tokens.next() else it.value
        }
    }

    /**
     * The example bid is 1 + i/100, doubled when the strategy contains AUTO_FOR_SALES in any case;
     * for example, i = 30 with that strategy gives 2.6.
     */
    private fun getAudienceExample(i: Int): String {
        val base = 1.0 + i / 100.0
        val multiplier = if (strategy.trim().contains("AUTO_FOR_SALES", true)) 2 else 1
        val increasedBid = base * 1 * multiplier
        val placeDefault = account?.marketPlaceId ?: "-"
        val result = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_audience_bids_example)
        val tokens = listOf(
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, 1.0, true),
            "", Ama4sellerUtils.formatWithMarketplaceFlag(placeDefault, increasedBid, true)
        ).iterator()
        return result.replace(Regex("%s")) {
            if (tokens.hasNext()) tokens.next() else it.value
        }
    }

    // 获取已有audience列表，取第一个
    private fun bindSpAudience(bean: AdManagerBean) {
        // Only the first non-null audience adjustment is shown and edited; buildBiddingRequest
        // writes the edit back to that same entry.
        val first = bean.biddingEntity?.audienceBidAdjustments?.filterNotNull()?.firstOrNull()
        binding.tvAudienceTitle.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_audience)
        binding.tvAudienceName.text = first?.audienceName?.takeIf { it.isNotBlank() } ?: "-"
        binding.etAudience.init(InputType.TYPE_CLASS_NUMBER)
        binding.etAudience.edit.setText((first?.percentage ?: 0).toString())
        binding.tvAudienceEg.text = getAudienceExample(first?.percentage ?: 0)
        binding.etAudience.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { validateAudienceBid() }
        })
        // The audience section is shown only when an adjustment exists, and its loaded value is
        // checked at once.
        updateAudienceVisibility(first != null)
        if (first != null) validateAudienceBid()
        binding.cbBusinessBids.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_bidsForBusiness)
        binding.tvBusinessPlacement.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_business_placement)
        // The business checkbox starts checked exactly when a SITE_AMAZON_BUSINESS entry exists,
        // and its percentage fills the field, or 0 when there is none.
        val businessPct = bean.biddingEntity?.placementBidding?.firstOrNull { it.placement == "SITE_AMAZON_BUSINESS" }?.percentage
        binding.etBusiness.init(InputType.TYPE_CLASS_NUMBER)
        binding.etBusiness.edit.setText((businessPct ?: 0).toString())
        binding.cbBusinessBids.isChecked = businessPct != null
        binding.llBusinessBidContent.visibility = if (businessPct != null) View.VISIBLE else View.GONE
        binding.tvBusinessEg.text = getBusinessExample(businessPct ?: 0)
        // Unchecking hides the field and marks it valid, since a business entry is only sent while
        // the box is checked.
        binding.cbBusinessBids.setOnCheckedChangeListener { _, isChecked ->
            binding.llBusinessBidContent.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) validateBusinessBid()
            else {
                binding.etBusiness.setError(""); validMap[KEY_BUSINESS] = true; updateSaveButton()
            }
        }
        binding.etBusiness.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.cbBusinessBids.isChecked) validateBusinessBid()
            }
        })
        // The loaded business value is checked only when it came from the bean.
        if (businessPct != null) validateBusinessBid()
        binding.tvOffAmazonTitle.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_offAmazon)
        binding.rbOffAmazonMaxReach.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_offAmazon_MaxReach)
        binding.rbOffAmazonMinSpend.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_offAmazon_MinSpend)
        val offStrategy = bean.offAmazonSettingsEntity?.offAmazonBudgetControlStrategy
        // Any stored value other than MINIMIZE_SPEND, including none, selects maximize reach.
        if (offStrategy == "MINIMIZE_SPEND") binding.rbOffAmazonMinSpend.isChecked = true
        else binding.rbOffAmazonMaxReach.isChecked = true
    }

    private fun updateAudienceVisibility(show: Boolean) {
        binding.tvAudienceValue.text = FilterRadioLabels.getLocalizedString(
            if (show) R.string.ad_manage_settings_audience_bids_plus else R.string.ad_manage_settings_no_audience
        )
        binding.llAudienceBidContent.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun validateAudienceBid() {
        // A hidden audience section always counts as valid.
        if (binding.llAudienceBidContent.visibility != View.VISIBLE) {
            binding.etAudience.setError(""); validMap[KEY_AUDIENCE] = true; updateSaveButton()
            return
        }
        val raw = binding.etAudience.edit.text
        val value = raw.toString().toIntOrNull()
        // Accepts whole numbers from 0 to 900; empty text is invalid but shows no message, and
        // anything else out of range shows alert5.
        if (value == null || value !in 0..900) {
            binding.etAudience.setError(if (raw.isNullOrEmpty()) "" else getString(R.string.ad_manager_settings_alert5))
            validMap[KEY_AUDIENCE] = false; updateSaveButton(); return
        }
        binding.etAudience.setError("")
        // The example is refreshed only for accepted values.
        binding.tvAudienceEg.text = getAudienceExample(value)
        validMap[KEY_AUDIENCE] = true; updateSaveButton()
    }

    private fun validateBusinessBid() {
        // Same rules as the audience bid; the callers only run this while the business checkbox is
        // checked.
        val value = binding.etBusiness.edit.text.toString().toIntOrNull()
        if (value == null || value !in 0..900) {
            binding.etBusiness.setError(
                if (binding.etBusiness.edit.text.isNullOrEmpty()) "" else getString(R.string.ad_manager_settings_alert5)
            )
            validMap[KEY_BUSINESS] = false; updateSaveButton(); return
        }
        binding.etBusiness.setError("")
        binding.tvBusinessEg.text = getBusinessExample(value)
        validMap[KEY_BUSINESS] = true; updateSaveButton()
    }

    private fun validatePercentage(view: ErrorEditTextView, tv: TextView) {
        val str = view.edit.text.toString()
        // Empty text blocks saving without showing a message.
        if (str.isEmpty()) { view.setError(""); setFieldValid(false, view); return }
        val value: Int
        try { value = str.toInt() } catch (e: Exception) { view.setError(getString(R.string.ad_manager_settings_alert5)); setFieldValid(false, view); return }
        if (value !in 0..900) { view.setError(getString(R.string.ad_manager_settings_alert5)); setFieldValid(false, view); return }
        // Only the top field uses the 2.0 multiplier; the business example is refreshed as well
        // because it depends on all three placement values.
        tv.text = getFirstPageExample(value, view == binding.etTop)
        if (binding.cbBusinessBids.isChecked) binding.tvBusinessEg.text =
            getBusinessExample(binding.etBusiness.edit.text.toString().toIntOrNull() ?: 0)
        view.setError(""); setFieldValid(true, view)
    }

    private fun setFieldValid(valid: Boolean, view: ErrorEditTextView) {
        // Maps the three placement fields to their keys; any other view changes no key but still
        // refreshes the button.
        when (view) {
            binding.etTop -> validMap[KEY_TOP] = valid
            binding.etOther -> validMap[KEY_OTHER] = valid
            binding.etProduct -> validMap[KEY_PRODUCT] = valid
        }
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // One false entry is enough to grey out and disable saving.
        val hasInvalid = validMap.values.contains(false)
        if (hasInvalid) {
            binding.actionSave.setBackgroundResource(R.color.segmentation_line)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        } else {
            binding.actionSave.setBackgroundResource(R.color.colorPrimary)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        binding.actionSave.isEnabled = !hasInvalid
    }

    private fun buildBiddingRequest(bean: AdManagerBean): BiddingEntityRequest {
        val existing = bean.biddingEntity?.audienceBidAdjustments
        // Without an audience list a plain request is returned; otherwise every non-null
        // adjustment is copied, and the first takes the edited percentage when it parses.
        if (existing == null) return BiddingEntityRequest()
        val editedBid = binding.etAudience.edit.text.toString().toIntOrNull()
        // For example, a stored list [null, A 10, B 20] with "35" typed gives [A 35, B 20].
        return AudienceBiddingEntityRequest(
            audienceBidAdjustments = ArrayList(existing.filterNotNull().mapIndexed { i, item ->
                AudienceBidAdjustmentRequest(item.audienceId, item.audienceName, if (i == 0) editedBid ?: item.percentage else item.percentage)
            })
        )
    }
}
