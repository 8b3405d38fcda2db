/*
 * Shows advertising performance for one product ASIN (parent or child), one ad campaign or one ad
 * group, with four metric items, a comparison against a second data set and a two-series line
 * chart. onPreInit reads the intent extras and picks levelType. initData then sets up the layout
 * and metric types for that level, creates the view model, checks permission, calls loadData and
 * subscribes to the view model's LiveData. Emitted beans and chart points are cached in fields.
 * updateItemValues, updateCompareValues and updateChart redraw from that cache whenever data
 * arrives or the user picks another metric type in the selector dialog.
 */
package com.garrotec.app.module.analysis.ad

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.widget.graph.LineChart2
import app.event.FilterCallback
import ad.dashboard.AdDashboardViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdAsinBinding
import com.garrotec.app.databinding.LayoutAtRankCategorySelectorBinding
import com.garrotec.app.module.analysis.ad.campaign.AdRelateCampaignActivity
import com.garrotec.app.module.analysis.ad.group.AdRelateCampaignGroupActivity
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.target.AdTargetAsinActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.report.bean.CompareFloatBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The activity is its own CategoryChangeListener: the type adapter calls back into
 * onCategoryChanged. It is also handed to the date group through setRefresh.
 */
class AdAsinActivity : BaseCoreActivity<LayoutAdAsinBinding>(), FilterCallback, CategoryChangeListener {

    // Level of the shown data: child ASIN, parent ASIN, ad group or campaign
    private var childLevel = 0
    private val parentLevel = 1
    private val groupLevel = 2
    private val campaignLevel = 3

    /**
     * Set once in onPreInit from the extras and read by every load and render branch. The initial
     * 1 equals parentLevel until then.
     */
    private var levelType = 1
    /**
     * Read in initData. When false, the natural click and order values of a parent ASIN are
     * replaced by no-permission tips.
     */
    private var rankPermission = false

    /**
     * Passed as the "header" extra to every screen opened from here, and used by the product-level
     * loaders.
     */
    private lateinit var asinBean: BaseAsinBean
    /**
     * Filled by asinBean.setHeader only for parent and child levels. For campaign and group it
     * stays empty, so openAmazon does nothing.
     */
    private var asin = ""
    private var campaignName = ""
    private var campaignId = ""
    private var groupName = ""
    private var groupId = ""

    private lateinit var viewModel: AdDashboardViewModel
    private lateinit var timeBean: IntentTimeBean
    /**
     * startDate and endDate come only from the date picker result and are copied into timeBean,
     * which is what loadData actually reads.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Shown as the unit on money titles and passed to the chart. It is "-" when no account could
     * be read at construction.
     */
    private var currencySymbol = "-"
    /**
     * Null until dashboardLiveData emits. updateChart reads fixed key pairs from it: 0/1, 2/3, 4/5
     * or 6/7, depending on type and level.
     */
    private var pointList: SparseArray<java.util.ArrayList<LineChart2.ChartPoint>>? = null

    /**
     * The current figures. Item values need only this bean, but comparisons also need
     * preAdSaleVolumeBean, and both stay uninitialised until their LiveData emits.
     */
    private lateinit var adSaleVolumeBean: AdSaleVolumeBean
    private lateinit var preAdSaleVolumeBean: AdSaleVolumeBean
    /**
     * Options shown in the type selector. initData fills the list per level, so a level only ever
     * offers the types its render branches handle.
     */
    private var typeList: ArrayList<String> = ArrayList()
    /**
     * typeDialog and typeAdapter are built on the first showTypeSelector call, so other code
     * checks isInitialized before touching them.
     */
    private lateinit var typeDialog: AlertDialog
    private lateinit var typeAdapter: CategoryAdapter
    /**
     * Holds a localized label, not a key. Every branch compares it with getString results, so it
     * must be set from the same string resources. Its starting value is the sales label.
     */
    private var selectedType = ""

    /**
     * Runs at construction, before onCreate. The !! throws when there is no current account, and
     * the catch turns that into "-".
     */
    init {
        currencySymbol = try {
            UserAccountManager.findCurrentAccount()!!.currencySymbol
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Companion helpers take the activity as a parameter and can still reach its private fields
     * because the companion is nested in the class.
     */
    companion object {

        /**
         * 打开Amazon
         */
        private fun openAmazon(context: AdAsinActivity, view: View) {
            // No-op for campaign and group levels, where asin is never set.
            if (!TextUtils.isEmpty(context.asin)) {
                Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
                // A missing account or URL yields an empty string, which is still passed to
                // openUrl.
                val amazonUrl = UserAccountManager.findCurrentAccount()?.getAmazonUrl(context.asin)?:""
                Ama4sellerUtils.openUrl(context, amazonUrl)
            }
        }

        /**
         * 打开日期
         */
        private fun openDatePicker(context: AdAsinActivity, view: View) {
            // Started for a result with request code 1000. The returned dates are handled in
            // onActivityResult.
            val selectIntent = Intent(context, DatePickerActivity::class.java)
            selectIntent.putExtra("arg_intent_package", "ad")
            // The extra is added only when showAdArchiveView returns exactly false. With no
            // account the chain is null, null == false is false, and the picker gets no day limit.
            if (UserAccountManager.getCurrentAccount()?.userInfo?.showAdArchiveView() == false) {
                selectIntent.putExtra("limit_day", 541)
            }
            context.startActivityForResult(selectIntent, 1000)
        }

        /**
         * 广告投放
         */
        private fun openCampaign(context: AdAsinActivity, view: View) {
            // The four open* launchers differ only in the target activity. Each forwards the same
            // "header" bean and the current timeBean, so the next screen uses the same date
            // choice.
            val intent = Intent(context, AdRelateCampaignActivity::class.java)
            intent.putExtra("header", context.asinBean)
            intent.putExtra("time", context.timeBean)
            context.startActivity(intent)
        }

        /**
         * 广告投放
         */
        private fun openTargetAsin(context: AdAsinActivity, view: View) {
            val intent = Intent(context, AdTargetAsinActivity::class.java)
            intent.putExtra("header", context.asinBean)
            intent.putExtra("time", context.timeBean)
            context.startActivity(intent)
        }

        /**
         * 打开Keyword
         */
        private fun openKeyword(context: AdAsinActivity, view: View) {
            val intent = Intent(context, AdKeywordActivity::class.java)
            intent.putExtra("header", context.asinBean)
            intent.putExtra("time", context.timeBean)
            context.startActivity(intent)
        }

        /**
         * 查看广告分组
         */
        private fun openCampaignGroup(context: AdAsinActivity, view: View) {
            val intent = Intent(context, AdRelateCampaignGroupActivity::class.java)
            intent.putExtra("header", context.asinBean)
            intent.putExtra("time", context.timeBean)
            context.startActivity(intent)
        }

        /**
         * 打开筛选器
         */
        private fun showTypeSelector(context: AdAsinActivity, view: View) {
            // The first call inflates the layout, builds the dialog and adapter, and wires the
            // close button. Later calls reuse them.
            if (!context::typeDialog.isInitialized) {
                val view =
                    View.inflate(context, R.layout.layout_at_rank_category_selector, null)
                val categoriesBinding = LayoutAtRankCategorySelectorBinding.bind(view)
                context.typeDialog = MaterialAlertDialogBuilder(context).setView(view).create()
                // A transparent window background lets the inflated layout's own background show
                // instead of the dialog frame.
                context.typeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                context.typeAdapter = CategoryAdapter(context)
                categoriesBinding.categories.setAdapter(context.typeAdapter)
                categoriesBinding.categories.setLayoutManager(LinearLayoutManager(context))
                categoriesBinding.selectClose.setOnClickListener { view -> dismissTypeSelector(context,view) }
            }
            // The adapter is refreshed with the list and current selection on every show, so it
            // reflects the latest selectedType. setListener makes a pick call onCategoryChanged.
            context.typeAdapter.updateCategories(context.typeList, context.selectedType)
            context.typeAdapter.setListener(context)
            context.typeDialog.show()
        }

        /**
         * 关闭筛选器
         */
        private fun dismissTypeSelector(context: AdAsinActivity, view: View) {
            context.typeDialog.dismiss()
        }

        /**
         * 下拉刷新
         */
        private fun refreshFromSwipe(context: AdAsinActivity) {
            // Same path as onRefresh: reloads with whatever timeBean holds.
            context.loadData()
        }
    }

    /**
     * Chooses the level from the extras. A non-empty campaignId with an empty groupId gives
     * campaignLevel (3); non-empty ids for both give groupLevel (2). With no campaignId,
     * asinBean.isParent chooses parentLevel (1) or childLevel (0). Missing parcelables fall back
     * to default beans.
     */
    override fun onPreInit() {
        asinBean = intent.getParcelableExtra("header") ?: BaseAsinBean()
        campaignName = intent.getStringExtra("campaign") ?: ""
        groupName = intent.getStringExtra("adgroup") ?: ""
        campaignId = intent.getStringExtra("campaignId") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean()
        levelType = if (!TextUtils.isEmpty(campaignId)) {
            if (TextUtils.isEmpty(groupId)) {
                campaignLevel
            } else {
                groupLevel
            }
        } else if (asinBean.isParent) {
            parentLevel
        } else {
            childLevel
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_sku_info)
    }

    /**
     * Reloads using the current timeBean, whether it holds a preset scope or a picked range.
     */
    override fun onRefresh() {
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the returned result code is 1000 and data is present. Any other result
        // leaves dates and data unchanged.
        if (resultCode == 1000 && data != null) {
            // If either date extra is missing the method returns at once and no reload happens.
            startDate = data.getStringExtra("START_DATE") ?: return
            endDate = data.getStringExtra("END_DATE") ?: return
            binding.product.date.selfDefineDay.text = String.format(
                getString(R.string.start_end_date),
                startDate,
                endDate
             )
            binding.product.loading.isRefreshing = true
            // Setting scope to false moves loadData to the explicit date-range loaders on this and
            // later loads.
            timeBean.scope = false
            timeBean.endDate = endDate
            timeBean.startDate = startDate
            loadData()
        }
    }

    /**
     * Re-renders from cached data without a new request. The spinner is turned on and off within
     * the same call, and the dialog is closed if it is open.
     */
    override fun onCategoryChanged() {
        binding.product.loading.isRefreshing = true
        if (::typeAdapter.isInitialized) {
            // The guard covers calls made before the selector was ever built. In that case
            // selectedType keeps its earlier value.
            selectedType = typeAdapter.currentCategory
            binding.product.layoutTypeAd.type.text = typeAdapter.currentCategory
        }
        updateItemValues()
        updateCompareValues()
        updateChart()
        if (::typeDialog.isInitialized) {
            if (typeDialog.isShowing) {
                typeDialog.dismiss()
            }
        }
        binding.product.loading.isRefreshing = false
    }

    override fun initData() {
        // The default type is sales, which every level's typeList contains.
        selectedType = getString(R.string.report_sales)
        // Child ASINs get sales, views and orders; parent ASINs also get ROI. The action rows that
        // open keyword, campaign, target and group screens are shown only for parents.
        if (levelType == parentLevel || levelType == childLevel) {
            if (levelType == childLevel) {
                typeList = arrayListOf(
                    getString(R.string.report_sales),
                    getString(R.string.report_view_title),
                    getString(R.string.ad_sku_order1)
                )
                binding.product.actionLayout.visibility = View.GONE
                binding.product.actionLayoutCampaign.visibility = View.GONE
            } else {
                typeList = arrayListOf(
                    getString(R.string.report_sales),
                    getString(R.string.ad_roi),
                    getString(R.string.report_view_title),
                    getString(R.string.ad_sku_order1)
                )
                binding.product.actionLayout.visibility = View.VISIBLE
                binding.product.actionLayoutCampaign.visibility = View.VISIBLE
            }
            // setHeader fills the header views and returns the ASIN used by openAmazon.
            asin = asinBean.setHeader(
                binding.product.header.labelOne,
                binding.product.header.labelTwo,
                binding.product.header.labelThree,
                binding.product.header.name,
                binding.product.header.img
            )
            binding.product.header.productHeader.visibility = View.VISIBLE
            binding.product.group.visibility = View.GONE
            binding.product.campaign.visibility = View.GONE
            binding.product.header.action.visibility = View.VISIBLE
            binding.product.header.action.setOnClickListener { openAmazon(this, it) }
        } else if (levelType == campaignLevel || levelType == groupLevel) {
            binding.product.layoutPartTwo.visibility = View.GONE
            typeList = arrayListOf(
                getString(R.string.report_sales),
                getString(R.string.ad_roi),
                getString(R.string.report_view_title)
            )
            binding.product.actionLayout.visibility = View.GONE
            binding.product.actionLayoutCampaign.visibility = View.GONE
            binding.product.header.productHeader.visibility = View.GONE
            // A group shows both its own name and its campaign's name. A campaign shows only its
            // name.
            if (levelType == campaignLevel) {
                binding.product.group.visibility = View.GONE
                binding.product.campaign.visibility = View.VISIBLE
                binding.product.cpcName.text = campaignName
            } else {
                binding.product.group.visibility = View.VISIBLE
                binding.product.campaign.visibility = View.VISIBLE
                binding.product.cpcGroupName.text = groupName
                binding.product.cpcName.text = campaignName
            }
        }
        // Created directly from NewInstanceFactory, so the instance belongs to this activity
        // object and is not kept in a ViewModelStore.
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        viewModel.context = this
        // Reads the account property the activity already has; the local account below is a
        // separate lookup. A null account gives false.
        rankPermission = account?.getRankPageViewPermission() ?: false
        viewModel.storeVolumeEnabled = rankPermission
        // The date group gets the spinner and this callback so a preset pick can refresh. Its
        // default scope comes from the incoming timeBean.
        binding.product.date.daysGroup.setRefresh(binding.product.loading, this)
        binding.product.date.daysGroup.setDefaultDateScope(timeBean)
        binding.product.date.selfDefineDay.setOnClickListener { openDatePicker(this, it) }
        binding.product.loading.isRefreshing = true
        val account = UserAccountManager.findCurrentAccount()
        // Without ad analysis permission the method shows the unauthorized view and returns before
        // any listener, load or observer is set. A null account skips the check and continues.
        if (account != null) {
            if (!account.getAdAnalysisPermission()) {
                binding.product.loading.isRefreshing = false
                binding.product.normal.visibility = View.GONE
                binding.product.noSalesContent.visibility = View.VISIBLE
                binding.product.noImageTip.setImageResource(R.drawable.un_auth_sub)
                return
            }
        }
        binding.product.layoutTypeAd.type.setOnClickListener { view -> showTypeSelector(this,view) }
        binding.product.loading.setOnRefreshListener { refreshFromSwipe(this) }
        // The load starts before the observers are attached. Because LiveData delivers its latest
        // value when an observer becomes active, results posted in between still arrive.
        loadData()
        binding.product.adChart.setRightUnit("%")
        // Current figures refresh both the item values and the comparisons.
        viewModel.adVolumeLiveData.observe(this) { bean ->
            adSaleVolumeBean = bean
            updateItemValues()
            updateCompareValues()
        }
        // The second bean affects only the comparisons, so item values are not redrawn here.
        viewModel.campaignVolumeLiveData.observe(this) { bean ->
            preAdSaleVolumeBean = bean
            updateCompareValues()
        }
        // A true summary flag fills the items; either flag stops the spinner (false: the summary
        // failed).
        viewModel.summaryLiveData.observe(this) { summary ->
            if (summary) {
                updateItemValues()
            }
            binding.product.loading.isRefreshing = false
        }
        // Chart data also sets the titles through updateChart and stops the spinner.
        viewModel.dashboardLiveData.observe(this) { pointsList ->
            pointList = pointsList
            updateChart()
            binding.product.loading.isRefreshing = false
        }
        binding.product.actionKeyword.setOnClickListener { view -> openKeyword(this,view) }
        binding.product.actionCampaign.setOnClickListener { view -> openCampaign(this,view) }
        binding.product.actionTargetAsin.setOnClickListener { view -> openTargetAsin(this,view) }
        binding.product.actionCampaignGroup.setOnClickListener { view -> openCampaignGroup(this,view) }
        // Items two to four receive the permission flag; item one is not given one.
        binding.product.itemThree.setOnClickEvent(rankPermission)
        binding.product.itemTwo.setOnClickEvent(rankPermission)
        binding.product.itemFour.setOnClickEvent(rankPermission)
    }

    /**
     * Picks a loader by two inputs. A true timeBean.scope passes the preset dateScope; otherwise
     * the explicit startDate and endDate are passed. For campaigns and groups the dashboard
     * loaders take names only, so the same call is made in both branches. For products the
     * dashboard loader takes dates only in the range branch.
     */
    private fun loadData() {
        binding.product.loading.isRefreshing = true
        if (timeBean.scope) {
            if (levelType == parentLevel || levelType == childLevel) {
                viewModel.loadAsinProfit(asinBean, timeBean.dateScope)
                viewModel.loadAsinDashboard(asinBean)
            } else if (levelType == campaignLevel) {
                viewModel.loadCampaignManage(campaignId, timeBean.dateScope)
                viewModel.loadDashboardCampaignData(campaignName)
            } else if (levelType == groupLevel) {
                viewModel.loadAdGroupCampaign(campaignId, groupId, timeBean.dateScope)
                viewModel.loadAdGroupDashboard(campaignName, groupName)
            }
        } else {
            if (levelType == parentLevel || levelType == childLevel) {
                viewModel.loadAsinDueProfit(
                    asinBean,
                    timeBean.startDate,
                    timeBean.endDate
                )
                viewModel.loadAsinDueDashboard(asinBean, timeBean.startDate, timeBean.endDate)
            } else if (levelType == campaignLevel) {
                viewModel.loadCampaignDateRange(campaignId, timeBean.startDate, timeBean.endDate)
                viewModel.loadDashboardCampaignData(campaignName)
            } else if (levelType == groupLevel) {
                viewModel.loadAdGroupDateRange(
                    campaignId, groupId, timeBean.startDate, timeBean.endDate
                )
                viewModel.loadAdGroupDashboard(campaignName, groupName)
            }
        }
    }

    /**
     * The title setters only change labels and units. updateChart calls them, so titles change
     * when chart data arrives or the type changes.
     */
    private fun setCostTitles() {
        binding.product.itemOne.setTitles(getString(R.string.ad_sku_cost), currencySymbol)
        binding.product.itemTwo.setTitles(getString(R.string.ad_sku_acos), "")
        binding.product.itemThree.setTitles(getString(R.string.ad_sku_cpc), "")
        binding.product.itemFour.setTitles(getString(R.string.ad_sku_roas), "")
    }

    /**
     * Sets only items one and two. Items three and four keep older titles, but every caller hides
     * layoutPartTwo there.
     */
    private fun setClickTitles() {
        binding.product.itemOne.setTitles(getString(R.string.rank_ad_click), "")
        binding.product.itemTwo.setTitles(getString(R.string.rank_ad_conversion), "")
    }

    private fun setOriginClickTitles() {
        binding.product.itemOne.setTitles(getString(R.string.rank_ad_click), "")
        binding.product.itemTwo.setTitles(getString(R.string.rank_origin_click), "")
        binding.product.itemThree.setTitles(getString(R.string.ad_all_click), "")
        binding.product.itemFour.setTitles(getString(R.string.ad_click_percent), "")
    }

    /**
     * Runs only once both beans exist. Each item takes current from the current bean and lastCyc
     * from the same field of the second bean. Integer counts become Float. Items a branch does not
     * fill keep a default CompareFloatBean; for example, a campaign on sales leaves items three
     * and four default.
     */
    private fun updateCompareValues() {
        if (::adSaleVolumeBean.isInitialized && ::preAdSaleVolumeBean.isInitialized) {
            val itemOneBean = CompareFloatBean()
            val itemTwoBean = CompareFloatBean()
            val itemThreeBean = CompareFloatBean()
            val itemFourBean = CompareFloatBean()
            if (selectedType == getString(R.string.report_sales)) {
                if (levelType == parentLevel || levelType == childLevel) {
                    itemOneBean.current = adSaleVolumeBean.sales
                    itemOneBean.lastCyc = preAdSaleVolumeBean.sales
                    itemTwoBean.current = adSaleVolumeBean.natureSales
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.natureSales
                    itemThreeBean.current = adSaleVolumeBean.principal
                    itemThreeBean.lastCyc = preAdSaleVolumeBean.principal
                    itemFourBean.current = adSaleVolumeBean.adSalePercentOrigin
                    itemFourBean.lastCyc = preAdSaleVolumeBean.adSalePercentOrigin
                } else if (levelType == campaignLevel || levelType == groupLevel) {
                    itemOneBean.current = adSaleVolumeBean.sales
                    itemOneBean.lastCyc = preAdSaleVolumeBean.sales
                    itemTwoBean.current = adSaleVolumeBean.orders.toFloat()
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.orders.toFloat()
                }
            } else if (selectedType == getString(R.string.ad_roi)) {
                if (levelType == parentLevel || levelType == childLevel) {
                    itemOneBean.current = adSaleVolumeBean.spend
                    itemOneBean.lastCyc = preAdSaleVolumeBean.spend
                    itemTwoBean.current = adSaleVolumeBean.acos
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.acos
                    itemThreeBean.current = adSaleVolumeBean.cpc
                    itemThreeBean.lastCyc = preAdSaleVolumeBean.cpc
                    itemFourBean.current = adSaleVolumeBean.roas
                    itemFourBean.lastCyc = preAdSaleVolumeBean.roas
                } else if (levelType == campaignLevel || levelType == groupLevel) {
                    itemOneBean.current = adSaleVolumeBean.spend
                    itemOneBean.lastCyc = preAdSaleVolumeBean.spend
                    itemTwoBean.current = adSaleVolumeBean.acos
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.acos
                }
            } else if (selectedType == getString(R.string.report_view_title)) {
                // Views split by level: parents compare clicks, natural clicks, all clicks and
                // click share, while the other levels compare clicks and conversion rate only.
                if (levelType == parentLevel) {
                    itemOneBean.current = adSaleVolumeBean.clicks.toFloat()
                    itemOneBean.lastCyc = preAdSaleVolumeBean.clicks.toFloat()
                    itemTwoBean.current = adSaleVolumeBean.natureClicks.toFloat()
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.natureClicks.toFloat()
                    itemThreeBean.current = adSaleVolumeBean.allClicks.toFloat()
                    itemThreeBean.lastCyc = preAdSaleVolumeBean.allClicks.toFloat()
                    itemFourBean.current = adSaleVolumeBean.adClickPercentOrigin
                    itemFourBean.lastCyc = preAdSaleVolumeBean.adClickPercentOrigin
                } else if (levelType == campaignLevel || levelType == groupLevel || levelType == childLevel) {
                    itemOneBean.current = adSaleVolumeBean.clicks.toFloat()
                    itemOneBean.lastCyc = preAdSaleVolumeBean.clicks.toFloat()
                    itemTwoBean.current = adSaleVolumeBean.cr
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.cr
                }
            } else if (selectedType == getString(R.string.ad_sku_order1)) {
                if (levelType == parentLevel) {
                    itemOneBean.current = adSaleVolumeBean.orders.toFloat()
                    itemOneBean.lastCyc = preAdSaleVolumeBean.orders.toFloat()
                    itemTwoBean.current = adSaleVolumeBean.natureOrder.toFloat()
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.natureOrder.toFloat()
                    itemThreeBean.current = adSaleVolumeBean.allOrder.toFloat()
                    itemThreeBean.lastCyc = preAdSaleVolumeBean.allOrder.toFloat()
                    itemFourBean.current = adSaleVolumeBean.adOrderPercentOrigin
                    itemFourBean.lastCyc = preAdSaleVolumeBean.adOrderPercentOrigin
                } else if (levelType == childLevel) {
                    itemOneBean.current = adSaleVolumeBean.orders.toFloat()
                    itemOneBean.lastCyc = preAdSaleVolumeBean.orders.toFloat()
                    itemTwoBean.current = adSaleVolumeBean.acos
                    itemTwoBean.lastCyc = preAdSaleVolumeBean.acos
                    itemThreeBean.current = adSaleVolumeBean.cpc
                    itemThreeBean.lastCyc = preAdSaleVolumeBean.cpc
                    itemFourBean.current = adSaleVolumeBean.roas
                    itemFourBean.lastCyc = preAdSaleVolumeBean.roas
                }
            }
            binding.product.itemOne.setCompareValue(itemOneBean)
            binding.product.itemTwo.setCompareValue(itemTwoBean)
            binding.product.itemThree.setCompareValue(itemThreeBean)
            binding.product.itemFour.setCompareValue(itemFourBean)
        }
    }

    /**
     * Makes values visible on items two to four. The fill paths call it, so a value does not stay
     * hidden after a no-permission tip was shown.
     */
    private fun showValueItems() {
        binding.product.itemTwo.showValueVisiable(true)
        binding.product.itemThree.showValueVisiable(true)
        binding.product.itemFour.showValueVisiable(true)
    }

    private fun setOrderTitles() {
        binding.product.itemOne.setTitles(getString(R.string.rank_ad_order), "")
        binding.product.itemTwo.setTitles(getString(R.string.ad_sku_acos), "")
        binding.product.itemThree.setTitles(getString(R.string.ad_sku_cpc), "")
        binding.product.itemFour.setTitles(getString(R.string.ad_sku_roas), "")
    }

    private fun setOriginOrderTitles() {
        binding.product.itemOne.setTitles(getString(R.string.rank_ad_order), "")
        binding.product.itemTwo.setTitles(getString(R.string.rank_origin_order), "")
        binding.product.itemThree.setTitles(getString(R.string.rank_all_order), "")
        binding.product.itemFour.setTitles(getString(R.string.ad_order_percent), "")
    }

    private fun setSalesTitles() {
        binding.product.itemOne.setTitles(getString(R.string.ad_sku_sales), currencySymbol)
        binding.product.itemTwo.setTitles(getString(R.string.rank_ad_order), "")
        binding.product.itemThree.setTitles(getString(R.string.rank_detail_sales_real), currencySymbol)
        binding.product.itemFour.setTitles(getString(R.string.ad_sale_percent), "")
    }

    private fun setNatureSalesTitles() {
        binding.product.itemOne.setTitles(getString(R.string.ad_sku_sales), currencySymbol)
        binding.product.itemTwo.setTitles(getString(R.string.ad_nature_sale), currencySymbol)
        binding.product.itemThree.setTitles(getString(R.string.rank_detail_sales_real), currencySymbol)
        binding.product.itemFour.setTitles(getString(R.string.ad_sale_percent), "")
    }

    /**
     * Does nothing while pointList is null or empty. Each type and level selects a pair of series,
     * a header, whether the right axis shows and whether the Y axis uses integers. Example: a
     * parent on orders draws series 6 and 7 on an integer axis with no right axis.
     */
    private fun updateChart() {
        pointList?.also { points ->
            if (points.size() > 0) {
                if (selectedType == getString(R.string.report_sales)) {
                    if (levelType == parentLevel || levelType == childLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.ad_sales),
                            getString(R.string.global_sales)
                        )
                        binding.product.adChart.setRightYVisible(false)
                        binding.product.adChart.setYInt(false)
                        initChart(points[0], points[1])
                        setNatureSalesTitles()
                    } else if (levelType == campaignLevel || levelType == groupLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.ad_sales),
                            getString(R.string.rank_ad_order)
                        )
                        binding.product.adChart.setRightYVisible(false)
                        binding.product.adChart.setYInt(false)
                        initChart(points[0], points[1])
                        setSalesTitles()
                    }
                } else if (selectedType == getString(R.string.ad_roi)) {
                    binding.product.adChart.updateHeader(
                        getString(R.string.ad_cost),
                        getString(R.string.ad_sku_acos)
                    )
                    binding.product.adChart.setRightYVisible(true)
                    binding.product.adChart.setYInt(false)
                    initChart(points[2], points[3])
                    setCostTitles()
                } else if (selectedType == getString(R.string.report_view_title)) {
                    if (levelType == parentLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.rank_ad_click),
                            getString(R.string.rank_origin_click)
                        )
                        binding.product.adChart.setRightYVisible(false)
                        binding.product.adChart.setYInt(true)
                        initChart(points[4], points[5])
                        setOriginClickTitles()
                    } else if (levelType == campaignLevel || levelType == groupLevel || levelType == childLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.rank_ad_click),
                            getString(R.string.rank_ad_conversion)
                        )
                        binding.product.adChart.setRightYVisible(true)
                        binding.product.adChart.setYInt(true)
                        // For views, campaigns and groups draw series 4 and 5, while a child ASIN
                        // draws series 2 and 3 under the same header.
                        if (levelType != childLevel) {
                            initChart(points[4], points[5])
                        } else {
                            initChart(points[2], points[3])
                        }
                        setClickTitles()
                    }
                } else if (selectedType == getString(R.string.ad_sku_order1)) {
                    if (levelType == parentLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.rank_ad_order),
                            getString(R.string.rank_origin_order)
                        )
                        binding.product.adChart.setRightYVisible(false)
                        binding.product.adChart.setYInt(true)
                        initChart(points[6], points[7])
                        setOriginOrderTitles()
                    } else if (levelType == childLevel) {
                        binding.product.adChart.updateHeader(
                            getString(R.string.rank_ad_order),
                            getString(R.string.ad_sku_acos)
                        )
                        binding.product.adChart.setRightYVisible(true)
                        binding.product.adChart.setYInt(false)
                        initChart(points[4], points[5])
                        setOrderTitles()
                    }
                }
            }
        }
    }

    /**
     * Puts the no-permission trend tip, with mode 1, on items two to four. It is used for parent
     * views and orders when rankPermission is false.
     */
    private fun showNoAuthTips() {
        binding.product.itemTwo.showTip(getString(R.string.no_auth_trend), 1)
        binding.product.itemThree.showTip(getString(R.string.no_auth_trend), 1)
        binding.product.itemFour.showTip(getString(R.string.no_auth_trend), 1)
    }

    /**
     * Needs only the current bean. Some values come pre-formatted from the bean (for example
     * spendText and acosText) and others are formatted here. layoutPartTwo visibility is set per
     * branch to match how many items are filled.
     */
    private fun updateItemValues() {
        if (::adSaleVolumeBean.isInitialized) {
            if (selectedType == getString(R.string.report_sales)) {
                if (levelType == parentLevel || levelType == childLevel) {
                    binding.product.layoutPartTwo.visibility = View.VISIBLE
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatTwoDecimals(adSaleVolumeBean.sales))
                    binding.product.itemTwo.setValue(adSaleVolumeBean.natureSaleFormat)
                    binding.product.itemFour.setValue(adSaleVolumeBean.adSalePercent)
                    showValueItems()
                    binding.product.itemThree.setValue(Ama4sellerUtils.formatTwoDecimals(
                        adSaleVolumeBean.principal
                    ))
                } else if (levelType == campaignLevel || levelType == groupLevel) {
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatTwoDecimals(adSaleVolumeBean.sales))
                    binding.product.itemTwo.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.orders
                    ))
                }
            } else if (selectedType == getString(R.string.ad_roi)) {
                if (levelType == parentLevel || levelType == childLevel) {
                    showValueItems()
                    binding.product.layoutPartTwo.visibility = View.VISIBLE
                    binding.product.itemOne.setValue(adSaleVolumeBean.spendText)
                    binding.product.itemTwo.setValue(adSaleVolumeBean.acosText)
                    binding.product.itemThree.setValue(Ama4sellerUtils.formatTwoDecimals(adSaleVolumeBean.cpc))
                    binding.product.itemFour.setValue(adSaleVolumeBean.roasPercent)
                } else if (levelType == campaignLevel || levelType == groupLevel) {
                    binding.product.layoutPartTwo.visibility = View.GONE
                    binding.product.itemOne.setValue(adSaleVolumeBean.spendText)
                    binding.product.itemTwo.setValue(adSaleVolumeBean.acosText)
                }
            } else if (selectedType == getString(R.string.report_view_title)) {
                if (levelType == parentLevel) {
                    binding.product.layoutPartTwo.visibility = View.VISIBLE
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.clicks
                    ))
                    // Items three and four are set before the permission branch, so the
                    // no-permission case still writes their values before the tips are shown.
                    binding.product.itemThree.setValue(adSaleVolumeBean.allPageClick)
                    binding.product.itemFour.setValue(adSaleVolumeBean.adClickPercent)
                    if (rankPermission) {
                        showValueItems()
                        binding.product.itemTwo.setValue(Ama4sellerUtils.formatInteger(
                            adSaleVolumeBean.natureClicks
                        ))
                    } else {
                        showNoAuthTips()
                    }
                } else if (levelType == childLevel || levelType == campaignLevel || levelType == groupLevel) {
                    binding.product.layoutPartTwo.visibility = View.GONE
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.clicks
                    ))
                    binding.product.itemTwo.setValue(adSaleVolumeBean.crText)
                }
            } else if (selectedType == getString(R.string.ad_sku_order1)) {
                // The orders type is reached only by parent and child levels, and both fill all
                // four items, so the lower row is shown for both.
                binding.product.layoutPartTwo.visibility = View.VISIBLE
                if (levelType == parentLevel) {
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.orders
                    ))
                    binding.product.itemThree.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.allOrder
                    ))
                    binding.product.itemFour.setValue(adSaleVolumeBean.adOrderPercent)
                    if (rankPermission) {
                        showValueItems()
                        binding.product.itemTwo.setValue(Ama4sellerUtils.formatInteger(
                            adSaleVolumeBean.natureOrder
                        ))
                    } else {
                        showNoAuthTips()
                    }
                } else if (levelType == childLevel) {
                    binding.product.itemOne.setValue(Ama4sellerUtils.formatInteger(
                        adSaleVolumeBean.orders
                    ))
                    binding.product.itemTwo.setValue(adSaleVolumeBean.acosText)
                    // CPC is first rounded to two places by roundDouble2 and then passed to
                    // formatTwoDecimals.
                    binding.product.itemThree.setValue(Ama4sellerUtils.formatTwoDecimals(
                        Ama4sellerUtils.roundDouble2(
                            adSaleVolumeBean.cpc.toDouble()
                        )
                    ))
                    binding.product.itemFour.setValue(adSaleVolumeBean.roasPercent)
                }
            }
        }
    }

    /**
     * Draws the first list as the main series and the second as the compare series, with the
     * currency symbol as the unit.
     */
    private fun initChart(
        originList: java.util.ArrayList<LineChart2.ChartPoint>, compareList: java.util.ArrayList<LineChart2.ChartPoint>
    ) {
        binding.product.adChart.init(originList, compareList, currencySymbol)
    }
}
