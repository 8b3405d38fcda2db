/*
 * Shows the detail of one ad goal. onPreInit reads the goal as JSON from the "detail" extra and
 * the date range from "intent_time", and initViews then builds a header with the goal name and
 * first product. Below the header, three pages (chart overview, campaigns, product list) sit in a
 * ViewPager. selectedFragments records which pages are already refreshed for the current filters.
 * A date change, a submitted search or new ViewModel filter data clears it and refreshes only the
 * visible page, while other pages refresh when their tab is next selected. The header sets the
 * account's localShopId, which onDestroy undoes with recoverShop.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import app.base.PageFragmentAdapter
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdAiTargetDetailBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import contract.IntentContract
import app.marketplace2.Marketplace
import app.chart.TabStyler
import app.marketplace.MarketplaceUtils
import app.store.AdDashBoardViewModel

/**
 * 广告目标详情
 */
class AdAiTargetDetailActivity : BaseFilterActivity<LayoutAdAiTargetDetailBinding>() {

    private lateinit var viewModel: AdDashBoardViewModel
    /**
     * Index of the selected tab: 0 is overview, 1 is campaigns and 2 is products. It must match
     * the order of the fragments list built in initViews.
     */
    private var currentTab = 0
    /**
     * Replaced as a whole by each emission of viewModel.adPerformanceData.
     */
    private var filterMap = hashMapOf<String, Any>()
    private var overviewFragment: AdAiTargetChartFragment? = null
    private var campaignFragment: AdAiTargetProductFragment? = null
    private var productFragment: AdAiTargetProductListFragment? = null
    /**
     * Pages already refreshed under the current filters. It starts with all three pages, so
     * switching tabs refreshes nothing until a filter change clears the list.
     */
    private val selectedFragments: ArrayList<Fragment> = ArrayList()
    private var targetBean: AdAiTargetBean = AdAiTargetBean()
    private var beanJson: String = ""
    /**
     * Trimmed search text, updated on every edit, even before a search is submitted.
     */
    var keyword: String = ""
    override fun initViews() {
        if (beanJson.isNotEmpty()) {
            // Only an extra that is present replaces the default empty AdAiTargetBean.
            targetBean = Gson().fromJson(beanJson, AdAiTargetBean::class.java)
        }
        // 初始化界面
        initView()
        // 初始化ViewModel
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(AdDashBoardViewModel::class.java)
        // Marketplace time zone, passed later to the date picker as "timezoneId".
        timeZoneId = MarketplaceUtils.getTimeZoneId(targetBean.marketplaceId)
        // 广告活动列表
        campaignFragment = AdAiTargetProductFragment.newInstance(targetBean.marketplaceId, targetBean.planId)
        // 总的数据展示
        overviewFragment = AdAiTargetChartFragment.newInstance(targetBean.marketplaceId, targetBean.planId)
        // 初始化数据控制器
        val adapter =
            PageFragmentAdapter(supportFragmentManager)
        // This list order fixes the tab indices that refreshCurrentFragment switches on.
        val fragments =
            arrayListOf<Fragment>(overviewFragment!!, campaignFragment!!)
        // 标题数据
        val tabData = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string._ADOVERVIEW_TABLE_TAB),
            FilterRadioLabels.getLocalizedString(R.string.global_campaign)
        )
        // 产品数据
        productFragment = AdAiTargetProductListFragment.newInstance(targetBean.marketplaceId, targetBean.planId)
        fragments.add(productFragment!!)
        tabData.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT))
        adapter.setTitles(tabData)
        adapter.datas = fragments
        // 初始化tab选中状态
        selectedFragments.addAll(fragments)
        binding.tabLayout.mViewPager.adapter = adapter
        // The page limit equals the page count (3), so every page stays alive while another page
        // is shown.
        binding.tabLayout.mViewPager.offscreenPageLimit = fragments.size
        // Selecting a tab records its index and refreshes that page only if it is stale.
        TabStyler.configureTabs(this, binding.tabLayout.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                refreshCurrentFragment()
            }
        })
        binding.tabLayout.mTab.setupWithViewPager(binding.tabLayout.mViewPager)
        // Each emission stores the filters and marks every page stale through onFiltersChanged.
        viewModel.adPerformanceData.observe(this) {
            this.onFiltersChanged(it)
        }
    }

    // 只刷新当前页中尚未刷新过的页面
    private fun refreshCurrentFragment() {
        // For example, a date change on tab 1 clears the list, refreshes campaignFragment and adds
        // it back. Moving to tab 0 later refreshes the overview because it is missing, and
        // returning to tab 1 does nothing.
        when (currentTab) {
            0 -> {
                overviewFragment?.takeIf {
                    !selectedFragments.contains(it)
                }?.let {
                    it.refresh()
                    selectedFragments.add(it)
                }
            }

            1 -> {
                campaignFragment?.takeIf {
                    !selectedFragments.contains(it)
                }?.let {
                    it.refresh()
                    selectedFragments.add(it)
                }
            }

            2 -> {
                productFragment?.takeIf {
                    !selectedFragments.contains(it)
                }?.let {
                    // The product list page is reloaded with reload rather than refresh.
                    it.reload()
                    selectedFragments.add(it)
                }
            }
        }
    }

    private fun onFiltersChanged(filters: HashMap<String, Any>) {
        this.filterMap = filters
        selectedFragments.clear()
        refreshCurrentFragment()
    }

    private fun initView() {
        // Registered during initViews. onDateScopeChanged checks isInitialized before launching,
        // and the callback asserts the result is non-null.
        launcher =
            registerForActivityResult(IntentContract()) {
                onDateRangeResult(it!!)
            }
        // The goal name shows "-" when planName is null or empty.
        binding.tvValue1.text =
            Ama4sellerUtils.buildColoredText(
                this, FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_name),
                (targetBean.planName ?: "").ifEmpty { "-" }, R.color.common_3, true
            )
        // Only the first product is shown; an empty product list hides the whole product block.
        val productBean = targetBean.productsValue.firstOrNull()
        if (productBean != null) {
            binding.llProduct.visibility = View.VISIBLE
            binding.tvValue2.text = Ama4sellerUtils.joinWithColon(
                this, FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_PRODUCT
                ), ""
            )
            GlideImageLoader.loadRewrittenImage(this, productBean.imageHighQuantity, binding.product.ivProduct)
            // For a multi-SKU goal, the SKU and ASIN are hidden and productSummary replaces the
            // product title.
            val isMultipleProduct = targetBean.isMultiSku
            binding.product.tvSku.visibility = if (isMultipleProduct) View.GONE else View.VISIBLE
            binding.product.tvShop.visibility = View.VISIBLE
            // 获取店铺和站点信息
            val shop = UserAccountManager.findShopByMarketplace(
                targetBean.marketplaceId,
                targetBean.sellerId
            )
            // Points the current account at the goal's shop, or at 0 when no shop matches.
            // onDestroy reverses this.
            UserAccountManager.getCurrentAccount()?.localShopId = shop?.id ?: 0
            val resId = Marketplace.getRegionImageByMarketplace(targetBean.marketplaceId)
            val shopName = shop?.name ?: ""
            // Shows the shop name with its marketplace region icon, sized to 12dp.
            Ama4sellerUtils.setDrawableSize(
                this, resId, shopName,
                binding.product.tvShop, DeviceUtils.dp2pxFloat(12).toInt()
            )
            binding.product.tvProductName.text =
                if (isMultipleProduct) targetBean.productSummary else productBean.titleValue
            binding.product.tvAsin.visibility = if (isMultipleProduct) View.GONE else View.VISIBLE
            binding.product.tvAsin.text = productBean.getAsinName(this)
            binding.product.tvSku.text = productBean.skuName
        } else {
            binding.llProduct.visibility = View.GONE
        }
        binding.llEdit.visibility = View.GONE
        binding.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_CAMPAIGN)
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptying the field, whether by typing or through ivCancel, refreshes the current
            // page at once without clearing selectedFragments, so only a page not yet refreshed
            // reloads. Non-empty text only shows the cancel button and waits for the search
            // action.
            override fun afterTextChanged(s: Editable?) {
                keyword = binding.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                    binding.ivCancel.visibility = View.GONE
                    refreshCurrentFragment()
                }else{
                    binding.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.ivCancel.setOnClickListener {
            clearSearch(it)
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
    }

    private fun clearSearch(view: View) {
        // Setting empty text fires afterTextChanged, which hides ivCancel and runs the refresh.
        binding.etSearch.setText("")
    }

    private fun onSearchAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The keyboard is hidden first. An empty query then returns false and refreshes nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                return false
            }
            // A non-empty query marks every page stale and refreshes the visible one.
            selectedFragments.clear()
            refreshCurrentFragment()
            return true
        }
        return false
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun initListeners() {
        // Reuses the list if the base class already created it, so repeated calls do not add
        // duplicate sort entries.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // The single entry is the date-range popup, opened from tv_filter.
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
    }

    override fun onDateScopeChanged(filterId: Int) {
        val manager = timeBean
        // Preset ids set a relative range (scope = true) with dateScope 0, 1, 7, 15 or 30.
        when (filterId) {
            R.id.last_today -> {
                manager.dateScope = 0
                manager.scope = true
            }
            R.id.last_yester_day -> {
                manager.dateScope = 1
                manager.scope = true
            }
            R.id.last_seven_day -> {
                manager.dateScope = 7
                manager.scope = true
            }
            R.id.last_fifteen_day -> {
                manager.dateScope = 15
                manager.scope = true
            }
            R.id.last_thirty_day -> {
                manager.dateScope = 30
                manager.scope = true
            }
            R.id.self_define_day -> {
                // A custom range opens DatePickerActivity. The refresh waits for onDateRangeResult
                // instead of happening here.
                val intent = Intent(this, DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "ad")
                    putExtra("timezoneId", timeZoneId)
                    putExtra("is_multi", false)
                    val userInfo = UserAccountManager.getCurrentAccount()?.userInfo
                    // "limit_day" is added only when user info exists and showAdArchiveView()
                    // returns false.
                    if (userInfo != null && !userInfo.showAdArchiveView()) {
                        putExtra("limit_day", 541)
                    }
                }
                if (::launcher.isInitialized) {
                    launcher.launch(intent)
                }
            }
        }
        // Presets apply at once, so every page is marked stale and the visible one is refreshed.
        if (filterId != R.id.self_define_day) {
            selectedFragments.clear()
            refreshCurrentFragment()
        }
    }

    private fun onDateRangeResult(activityResult: ActivityResult) {
        // Only result code 1000 is accepted. If either date is missing, the method returns without
        // touching timeBean.
        if (activityResult.resultCode != 1000) {
            return
        }
        val startDate = activityResult.data?.getStringExtra("START_DATE")?: return
        val endDate = activityResult.data?.getStringExtra("END_DATE")?: return
        timeBean.let {
            // scope = false marks an explicit start and end date instead of a relative preset.
            it.scope = false
            it.startDate = startDate
            it.endDate = endDate
        }
        selectedFragments.clear()
        refreshCurrentFragment()
        // Updates the shown date text after the pages are refreshed.
        refreshDateText()
    }

    override fun onPreInit() {
        super.onPreInit()
        // 检查并获取intent中的timeBean
        timeBean = intent.getParcelableExtra<IntentTimeBean>("intent_time") ?: IntentTimeBean()
        // An absent extra leaves beanJson empty, so initViews keeps the default bean.
        beanJson = intent.getStringExtra("detail") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ai_ad_detail_page)
    }

    /**
     * Undoes the localShopId change made when the header was built.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 恢复本页面修改过的店铺
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }
}
