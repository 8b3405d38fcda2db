/*
 * Shows the detail screen of one ad target: a header built from the AdManagerBean passed as JSON,
 * and a pager holding a chart page and a change-history page. onPreInit reads the intent extras
 * before initData runs; initData fills the header, builds the two fragments, the pager and the
 * tabs, and last selects the page given by the position extra.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail

import android.view.View
import androidx.fragment.app.Fragment
import app.ad.targetchart.AdTargetChartFragment
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdTargetKeywordActivityBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import adtargetrecord.AdTargetRecordFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class AdTargetDetailActivity : BaseCoreActivity<LayoutAdTargetKeywordActivityBinding>() {
    private lateinit var chartFragment: AdTargetChartFragment
    private lateinit var recordFragment : AdTargetRecordFragment

    private var isKeyword = false
    private lateinit var intentTime: IntentTimeBean
    /**
     * Index of the page to open; 0, the chart page, when the extra is missing.
     */
    private var position = 0

    private var jsonString = ""
    private var adManagerBean : AdManagerBean = AdManagerBean()

    private var intentType = -1


    override fun onPreInit() {
        super.onPreInit()
        // A missing JSON extra becomes an empty string, which bindTargetInfo treats as no data.
        jsonString = intent.getStringExtra("string_json").orEmpty()
        isKeyword = intent.getBooleanExtra("is_keyword", false)
        intentType = intent.getIntExtra("type", -1)
        position = intent.getIntExtra("position", 0)
        val intent = intent.getParcelableExtra<IntentTimeBean>("time")
        // Without a time extra the range defaults to a dateScope of 7.
        intentTime = intent ?: IntentTimeBean().apply { dateScope = 7 }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_mananger_detail_title_product_target)
    }

    override fun initData() {
        bindTargetInfo()

        chartFragment = AdTargetChartFragment()
        recordFragment = AdTargetRecordFragment()

        ArrayList<String>()
        val pagerAdapter = PageFragmentAdapter(supportFragmentManager)

        val fragments = arrayListOf<Fragment>(
                chartFragment,
                recordFragment
        )
        // Titles pair with fragments by index: chart first, history second.
        pagerAdapter.setTitles(arrayListOf(FilterRadioLabels.getLocalizedString(R.string._ADOVERVIEW_TABLE_TAB), FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_DIALOG_MODIFY_HISTORY)))
        pagerAdapter.setDatas(fragments)
        binding.mViewPager.adapter = pagerAdapter
        // The limit equals the page count, so both pages stay alive while switching tabs.
        binding.mViewPager.offscreenPageLimit = fragments.size

        // Tabs are styled first; setupWithViewPager then links them to the pager, whose adapter is
        // already set.
        TabStyler.configureTabs(this, binding.mTab, autoClear = false, isBold = true, listener = TabSelectedListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)


        // Set after the tabs are linked so the matching tab is selected as well.
        binding.mViewPager.currentItem = position

    }

    /**
     * Selection needs no extra handling; the pager link already switches pages.
     */
    class TabSelectedListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) { }
    }

    /**
     * Leaves the header as laid out when there is no JSON.
     */
    private fun bindTargetInfo(){
        if (jsonString.isEmpty()){
            return
        }
        adManagerBean = Gson().fromJson(jsonString, AdManagerBean::class.java)
        val itemBean = adManagerBean.getExpressionAsinInfo()
        // A non-null expression ASIN info means a product target and shows the product card; otherwise the
        // keyword and match-type rows are shown.
        if (itemBean != null) {
            binding.tvTargetLabel.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING), "")
            binding.llProduct.visibility = View.VISIBLE
            binding.tvKeyword.visibility = View.GONE
            binding.tvType.visibility = View.GONE

            GlideImageLoader.loadRewrittenImage(this@AdTargetDetailActivity, itemBean.highQuantityImage(), binding.icProduct.ivProduct)
            // The name prefix depends on whether the expression text contains asinExpandedFrom; an
            // empty title shows "-".
            binding.icProduct.tvProductName.text = Ama4sellerUtils.buildColoredText(
                this@AdTargetDetailActivity,
                if (adManagerBean.expression?.contains("asinExpandedFrom") == true) FilterRadioLabels.getLocalizedString(R.string.ASINEXPANDEDFROM) else FilterRadioLabels.getLocalizedString(R.string.ASINSAMEAS),
                itemBean.title.ifEmpty { "-" },
                R.color.common_6,
                false
            )
            binding.icProduct.tvAsin.text =
                String.format(
                    getString(R.string.sale_asin),
                    itemBean.asin.ifEmpty { "-" }
                )
        }else {
            // Line breaks in the target name become spaces so the row reads as one line.
            binding.tvKeyword.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),adManagerBean.getTargetName(this).toString().replace("\n", " "))
            val matchType = adManagerBean.type
            // The match-type row shows only for a non-empty type; its text is set either way.
            binding.tvType.visibility = if (matchType.length > 0)  View.VISIBLE else View.GONE

            binding.tvType.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE), matchType)

        }
    }

}
