/*
 * Shows the detail screen for one ASIN and search query. It reads the dates, period mode and a
 * JSON-encoded ASIN from the launching intent, fills a header and plots summary data from
 * SqpViewModel. initData sets up the chart, adapter and observer before bindHeader and the first
 * loadData run. Each period chosen in MultiPeriodPickerActivity replaces the dates and triggers a
 * reload, whose results come back through the summary LiveData observer.
 */
package com.garrotec.app.module.performance.detail.keyword

import app.adapter.ProductSummaryAdapter
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShopPerformanceKeywordDetailActivityBinding
import com.garrotec.app.module.datepicker.MultiPeriodPickerActivity
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.gson.Gson
import contract.IntentContract
import sqp.SqpViewModel

class ShopPerformanceKeywordDetailActivity : BaseCoreActivity<LayoutShopPerformanceKeywordDetailActivityBinding>() {
    /**
     * Reused across loads; loadData overwrites the same five keys each time rather than building a
     * new map.
     */
    private var queryParams = HashMap<String, Any>()
    private var startDate = ""
    private var endDate = ""
    private var periodMode = ""
    private var asinInfo = ""
    /**
     * Placeholder until initData parses asinInfo into it; bindHeader and loadData read its fields.
     */
    private var asinBean = ShopPerformanceAsinBean()

    private lateinit var adapter: ProductSummaryAdapter
    private lateinit var chartControlManager: TrendChartController
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var viewModel: SqpViewModel

    override fun onPreInit() {
        super.onPreInit()
        // Any missing extra becomes an empty string, so later formatting and query params never
        // see null.
        startDate = intent.getStringExtra("start_date") ?: ""
        endDate = intent.getStringExtra("end_date") ?: ""
        periodMode = intent.getStringExtra("type") ?: ""
        asinInfo = intent.getStringExtra("asin_info") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Search_Query_Performance_detail)
    }

    override fun initData() {
        // Without asin_info the method stops here, so viewModel, adapter and chartControlManager
        // stay uninitialized and neither bindHeader nor loadData runs.
        if (asinInfo.isNullOrEmpty())
            return
        viewModel = ViewModelProvider(this).get(SqpViewModel::class.java)
        // Gson throws on malformed JSON, so asin_info must be a serialized
        // ShopPerformanceAsinBean.
        asinBean = Gson().fromJson(asinInfo, ShopPerformanceAsinBean::class.java)

        chartControlManager = TrendChartController(this, binding.icData.icChart, binding.icData.rvList)

        adapter = ProductSummaryAdapter(this@ShopPerformanceKeywordDetailActivity)
        adapter.setShowPop(false)
        adapter.setShowYoy(false)
        chartControlManager.setAnimated(false)
        // Two localized series names, query volume and total impressions, are handed to the chart
        // along with the adapter.
        val correctNames = arrayListOf(FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume),
                FilterRadioLabels.getLocalizedString(R.string.SQP_totalQueryImpressionCount))
        chartControlManager.bindAdapter(adapter, correctNames)
        chartControlManager.setSymbol("")
        val lineChart = chartControlManager.getLineChart()
        // Pinning both axes at zero keeps small values from being drawn against a shifted
        // baseline.
        lineChart.axisLeft.axisMinimum = 0f
        lineChart.axisRight.axisMinimum = 0f

        // Each summary emission hides the loading overlay that loadData showed. It is paired with
        // whatever chart data the view model holds at that moment, or an empty list if none.
        viewModel.getSummaryData().observe(this) {
            binding.icData.icLoading.root.visibility = View.GONE
            chartControlManager.setData(it, viewModel.getChartData().value
                    ?: emptyList<String>())
        }
        activityResultLauncher = registerForActivityResult(IntentContract()) {
            // Only result code 1001 is handled. Extras are read in order, so if END_DATE is
            // missing, startDate is already updated but no reload happens.
            if (it.resultCode == 1001) {
                startDate = it.data?.getStringExtra("START_DATE") ?: return@registerForActivityResult
                endDate = it.data?.getStringExtra("END_DATE") ?: return@registerForActivityResult
                // The period mode is lowercased before being stored and sent as the "type" query
                // param.
                periodMode = it.data?.getStringExtra("PERIOD_MODE")?.lowercase() ?: return@registerForActivityResult
                binding.tvFilter.text = String.format(getString(R.string.start_to_end), startDate, endDate)
                loadData()
            }
        }
        // bindHeader must run after asinBean is parsed and the launcher is registered, because its
        // filter click uses the launcher.
        bindHeader()
        loadData()
    }

    private fun bindHeader() {
        binding.icData.tipLine.visibility = View.GONE
        binding.icData.tvLabelName.visibility = View.GONE
        binding.header.name.text = asinBean.title
        GlideImageLoader.loadRewrittenImage(this, asinBean.getImageHighQuantity(), binding.header.img)
        binding.header.tvAsin.visibility = View.VISIBLE
        binding.header.tvAsin.text = Ama4sellerUtils.joinWithColon(this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                asinBean.asin)
        // With no matching shop, the flag and shop name are left unset.
        val shopBean: Shop? = UserAccountManager.findShopByMarketplace(asinBean.marketplaceId, asinBean.sellerId)
        if (shopBean != null) {
            val flagFesId = Marketplace.getRegionImageByMarketplace(shopBean.marketplaceId)
            Ama4sellerUtils.setDrawableSize(this, flagFesId, shopBean.name, binding.header.tvShopName, DeviceUtils.dp2pxFloat(12).toInt())
        }
        binding.header.action.setOnClickListener {
            // If there is no current account, an empty URL is passed to openUrl.
            val amazonUrl = UserAccountManager.findCurrentAccount()?.getAmazonUrl(asinBean.asin) ?: ""
            Ama4sellerUtils.openUrl(this, amazonUrl)
        }
        // Shows "-" when the bean has no search query.
        binding.tvKeyword.text = if (asinBean.searchQuery.isNullOrEmpty()) "-" else asinBean.searchQuery
        binding.tvFilter.setOnClickListener {
            activityResultLauncher?.launch(Intent(this, MultiPeriodPickerActivity::class.java))
        }
        binding.tvFilter.text = String.format(getString(R.string.start_to_end), startDate, endDate)
    }

    private fun loadData() {
        binding.icData.icLoading.root.visibility = View.VISIBLE
        queryParams["startDate"] = startDate
        queryParams["endDate"] = endDate
        queryParams["type"] = periodMode
        queryParams["asin"] = asinBean.asin
        // A null search query is sent as an empty string.
        queryParams["searchQuery"] = asinBean.searchQuery ?: ""
        viewModel.loadSearchQuery(queryParams)
    }

}
