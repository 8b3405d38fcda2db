/*
 * Shows the ad detail of one ASIN taken from the "time" and "header" extras: header info, ad spend
 * and ACoS totals with a chart, tracking status and category rank. initData registers observers on
 * the view model's LiveData and then calls refreshData, which requests the keyword summary and
 * then the tracking status. The date range in intentTime is shared: the days group gets the same
 * object, and a custom date picker result rewrites it before a reload. The view model is created
 * as AsinViewModel but cast to AdKeywordSummaryViewModel for the summary data, so those calls
 * depend on that instance also being of that type, or the cast throws.
 */
package com.garrotec.app.module.analysis.ad.target.detail

import ad.dashboard.AdKeywordSummaryViewModel
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.asin.viewmodel.AsinViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdTargetAsinDetailBinding
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.at.spy.bean.ATAsinAddBody
import com.garrotec.app.module.at.spy.bean.ATCategoryBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.graph.LineChart2
import app.event.FilterCallback
import app.auth.PackageState

class AdTargetAsinDetailActivity : BaseCoreActivity<LayoutAdTargetAsinDetailBinding>(), FilterCallback {
    /**
     * Date range used by every summary load; a fresh IntentTimeBean when the "time" extra is
     * absent, and rewritten in place when a custom range comes back.
     */
    private var intentTime = IntentTimeBean()
    /**
     * Assigned in onPreInit, falling back to an empty BaseAsinBean; initData and every later load
     * read it, so onPreInit must run before them.
     */
    private lateinit var header: BaseAsinBean
    private lateinit var viewModel: AsinViewModel

    /**
     * Empty until initData reads the current account, and stays empty when there is no account.
     */
    private var currencySymbol = ""

    override fun onPreInit() {
        super.onPreInit()
        intentTime = intent.getParcelableExtra("time") ?: IntentTimeBean()
        header = intent.getParcelableExtra("header") ?: BaseAsinBean()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.target_asin)
    }

    /**
     * Only resultCode 1000 is checked, not the request code; if either date extra is missing,
     * nothing changes and no reload happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            val s = data.getStringExtra("START_DATE") ?: return
            val e = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), s, e)
            binding.loading.isRefreshing = true
            // The same intentTime object is the one the days group holds, so both see the custom
            // range.
            intentTime.apply {
                scope = false
                startDate = s
                endDate = e
            }
            refreshData()
        }
    }

    /**
     * PackageState is shared state; leaving this screen always nulls scopeTimeAlt, whoever set it.
     */
    override fun onDestroy() {
        super.onDestroy()
        PackageState.scopeTimeAlt = null
    }

    /**
     * currencySymbol is read first because updateTitles formats it into the spend title and
     * updateTrackStatus prefixes sales with it.
     */
    override fun initData() {
        val account = UserAccountManager.findCurrentAccount()
        currencySymbol = account?.currencySymbol ?: ""
        header.setImage(this,binding.innerImg)
        updateHeaderInfo()
        binding.header.action.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                openAmazon()
            }
        }
        binding.date.daysGroup.setRefresh(binding.loading,this)
        binding.date.daysGroup.setDefaultDateScope(intentTime)
        binding.date.selfDefineDay.setOnClickListener {
            openCustomDatePicker()
        }
        // Calling the factory directly makes a plain new instance that is not kept in this
        // activity's ViewModelStore, so it is rebuilt whenever the activity is recreated.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinViewModel::class.java)
        viewModel.mContext = this
        updateTitles()
        // The "%" unit goes on the right axis, matching ACoS as the second header title; cost is
        // the first.
        binding.adChart.setRightUnit("%")
        binding.adChart.updateHeader(getString(R.string.ad_cost), getString(R.string.ad_sku_acos))
        (viewModel as AdKeywordSummaryViewModel).chartLiveData.observe(this, Observer { showChart(it) })
        (viewModel as AdKeywordSummaryViewModel).keywordLiveData.observe(this, Observer { showAdSpendAndAcos(it) })
        binding.actionTrack.setOnClickListener { trackAsin() }
        // A track request reports here; onTrackResult then reloads the status, which comes back
        // through beanLiveData.
        viewModel.asinLiveData.observe(this, Observer { onTrackResult(it) })
        // Load-state messages are observed but dropped by ignoreMessage.
        viewModel.loadStateHolder.observe(this, Observer { ignoreMessage(it) })
        viewModel.beanLiveData.observe(this, Observer { updateTrackStatus(it) })
        (viewModel as AdKeywordSummaryViewModel).trendLiveData.observe(this, Observer { checkOutOfDate(it) })
        viewModel.dataLiveData.observe(this, Observer { showCategory(it) })
        // 加载数据
        refreshData()
        // Pull-to-refresh reloads both the summary and the tracking status.
        binding.loading.setOnRefreshListener { onRefresh() }
    }

    override fun onRefresh() {
        refreshData()
    }

    private fun updateHeaderInfo() {
        binding.innerTitle.text = header.title
        binding.subAsinValue.text = header.asin
        header.setHeader(binding.header.labelOne, binding.header.labelTwo, binding.header.labelThree,
                binding.header.name, binding.header.img)
    }

    /**
     * The formatted spend title must contain "(", since indexOf returns -1 otherwise and the span
     * start would be invalid.
     */
    private fun updateTitles() {
        val spendTitle = String.format(getString(R.string.ad_sku_cost), currencySymbol)
        val spendText = SpannableString(spendTitle)
        // The span starts at the first "(" of the formatted title (the currency part).
        spendText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_home)),
                spendTitle.indexOf("("), spendTitle.length, 0)
        binding.adSpendTitle.text = spendText
        binding.acosTitle.text = getString(R.string.ad_sku_acos)
    }

    /**
     * Request code 1000 matches nothing in onActivityResult, which keys on resultCode 1000 from
     * the picker instead.
     */
    private fun openCustomDatePicker() {
        val intent = Intent(this, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "ad")
        Ama4sellerUtils.logItemClick("广告分析", "17014", "广告数据_店铺分析数据_自定义时间")
        startActivityForResult(intent, 1000)
    }

    /**
     * Opens the parent ASIN's page, not the child ASIN; does nothing when parentAsin is empty, and
     * with no current account an empty url is passed to openUrl.
     */
    private fun openAmazon() {
        if (!TextUtils.isEmpty(header.parentAsin)) {
            Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
            val account = UserAccountManager.findCurrentAccount()
            val url = account?.getAmazonUrl(header.parentAsin) ?: ""
            Ama4sellerUtils.openUrl(this, url)
        }
    }

    /**
     * The two series are copied into new ArrayLists for init; this is the only place the refresh
     * spinner is turned off, so it spins until a chart arrives.
     */
    private fun showChart(data: Pair<List<LineChart2.ChartPoint>, List<LineChart2.ChartPoint>>) {
        binding.adChart.setRightYVisible(true)
        binding.adChart.setYInt(false)
        binding.adChart.init(ArrayList(data.first), ArrayList(data.second), "")
        binding.loading.isRefreshing = false
    }

    /**
     * Spend is shown as the raw float with no currency symbol.
     */
    private fun showAdSpendAndAcos(bean: AdKeywordBean) {
        binding.adSpend.text = bean.spend.toString()
        binding.acos.text = bean.getAcosText()
    }

    /**
     * Turns the spinner on, loads the summary for the parent and child ASIN over intentTime, then
     * the tracking status.
     */
    fun refreshData() {
        binding.loading.isRefreshing = true
        (viewModel as AdKeywordSummaryViewModel).apply {
            loadAdKeywordSummary(intentTime, header.parentAsin, header.asin)
        }
        loadAsinStatus()
    }

    /**
     * With no current account the site is empty, and the request is still sent.
     */
    private fun loadAsinStatus() {
        val asin = header.asin
        val account = UserAccountManager.findCurrentAccount()
        val site = account?.marketPlaceId ?: ""
        viewModel.acceptAsin(asin, site)
    }

    /**
     * Sends a one-item list, and only when both the site and the ASIN are non-empty; otherwise the
     * tap does nothing.
     */
    private fun trackAsin() {
        val beans = arrayListOf<ATAsinAddBody>()
        val account = UserAccountManager.findCurrentAccount()
        val site = account?.marketPlaceId ?: ""
        if (!TextUtils.isEmpty(site) && !TextUtils.isEmpty(header.asin)) {
            beans.add(ATAsinAddBody(header.asin, site))
            viewModel.acceptBeans(beans)
        }
    }

    /**
     * A null or empty message counts as success; any other text is shown as is. In both cases the
     * status is reloaded so the track button and rank section follow.
     */
    private fun onTrackResult(message:String?) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.add_track_success), Toast.LENGTH_SHORT).show()
        }
        loadAsinStatus()
    }

    private fun ignoreMessage(message: String?) {
    }

    /**
     * Null hides both the track button and the rank section; isTracked 1 shows the rank section,
     * where null sales or units show the estimated text, e.g. sales 12.5 with symbol "$" shows
     * "$12.5"; any other isTracked shows the track button.
     */
    private fun updateTrackStatus(bean: AdTargetAsinStatusBean?) {
        bean?:run {
            binding.actionTrack.visibility = View.GONE
            binding.rankLayout.visibility = View.GONE
            return
        }
        if (bean.isTracked == 1) {
            binding.actionTrack.visibility = View.GONE
            binding.rankLayout.visibility = View.VISIBLE
            if (bean.sales == null) {
                binding.value.text = getString(R.string.ad_target_asin_estimated)
            } else {
                binding.value.text = currencySymbol + bean.sales
            }
            if (bean.units == null) {
                binding.quantity.text = getString(R.string.ad_target_asin_estimated)
            } else {
                binding.quantity.text = bean.units.toString()
            }
        } else {
            binding.actionTrack.visibility = View.VISIBLE
            binding.rankLayout.visibility = View.GONE
        }
    }

    /**
     * Only ever disables the track button; nothing here enables it again.
     */
    private fun checkOutOfDate(bean: KeyWordBean) {
        if (bean.isOutOfDate()) {
            binding.actionTrack.isEnabled = false
        }
    }

    /**
     * The label falls back to "-", but the rank lookup still gets the raw, possibly empty,
     * defaultCategory.
     */
    private fun showCategory(bean: ATCategoryBean) {
        binding.category.text = if (!TextUtils.isEmpty(bean.defaultCategory)) bean.defaultCategory else "-"
        binding.categoryRank.text = bean.getAsinLast24hRankInfo(bean.defaultCategory)
    }
}
