/*
 * Shows an AI review analysis for the review id passed in the intent. initData asks the view model
 * to load the detail and observes it. On each emission the activity stores the bean, reports a
 * view when the bean is not yet marked viewed, fills the header and rebuilds seven category tabs
 * in a ViewPager. The detail link sends a trimmed copy of the bean as JSON to the chart screen.
 * refreshFragments calls refresh on every tab fragment built by setupTabs.
 */
package com.garrotec.app.module.review.detail

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutAiReviewAnalysisDetailBinding
import com.garrotec.app.module.review.detail.chart.AiReviewAnalysisChartActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class AiReviewAnalysisDetailActivity: BaseCoreActivity<LayoutAiReviewAnalysisDetailBinding>() {

    /**
     * Set once in onPreInit from the "id" extra, or "" when that extra is missing.
     */
    private var reviewId = ""

    private val viewModel: AiReviewAnalysisViewModel by viewModels()

    /**
     * Can be read from outside but is set only in the observer, so it holds the latest emitted
     * detail.
     */
    var detailBean = AiReviewAnalysisDetailBean()
        private set

    private lateinit var prosFragment: AiReviewAnalysisDetailFragment
    private lateinit var consFragment: AiReviewAnalysisDetailFragment
    private lateinit var purchaseMotivationFragment: AiReviewAnalysisDetailFragment
    private lateinit var usageScenariosFragment: AiReviewAnalysisDetailFragment
    private lateinit var customerExpectationsFragment: AiReviewAnalysisDetailFragment
    private lateinit var customerProfileFragment: AiReviewAnalysisDetailFragment
    private lateinit var desiredImprovementsFragment: AiReviewAnalysisDetailFragment

    /**
     * Stays empty until the first detail arrives, because only setupTabs fills it.
     */
    private var fragments = ArrayList<Fragment>()

    var lazyLoadEnabled = false

    override fun onPreInit() {
        super.onPreInit()
        reviewId = intent.getStringExtra("id") ?: ""
    }

    override fun initData() {
        // Without an id, no load starts and no observer is attached, so the header and tabs stay
        // unfilled.
        if(reviewId.isEmpty()) return

        // The load starts before the observer is attached. LiveData hands an observer its current
        // value once the activity is active, so a value that arrives early is still shown.
        viewModel.loadAnalysisDetail(reviewId)

        viewModel.detailLiveData.observe(this) { detail: AiReviewAnalysisDetailBean ->

            detailBean = detail
            // The report is sent on every emission whose view flag is false, not just the first.
            if(!detailBean.view) viewModel.reportAnalysisView(reviewId)

            titleView.text = detailBean.asin
            bindHeader()
            // Runs again on every emission, replacing all seven fragments and the adapter with new
            // ones.
            setupTabs()
        }
    }

    private fun setupTabs() {

        // Each fragment gets a category key and the marketplace id. The order of these keys must
        // match the order of titles below, because the adapter pairs them by position.
        prosFragment = AiReviewAnalysisDetailFragment.newInstance("Pros", detailBean.marketplaceId)
        consFragment = AiReviewAnalysisDetailFragment.newInstance("Cons", detailBean.marketplaceId)
        purchaseMotivationFragment = AiReviewAnalysisDetailFragment.newInstance("PurchaseMotivation", detailBean.marketplaceId)
        usageScenariosFragment = AiReviewAnalysisDetailFragment.newInstance("UsageScenarios", detailBean.marketplaceId)
        customerExpectationsFragment = AiReviewAnalysisDetailFragment.newInstance("CustomerExpectations", detailBean.marketplaceId)
        customerProfileFragment = AiReviewAnalysisDetailFragment.newInstance("CustomerProfile", detailBean.marketplaceId)
        desiredImprovementsFragment = AiReviewAnalysisDetailFragment.newInstance("DesiredImprovements", detailBean.marketplaceId)
        val adapter = PageFragmentAdapter(supportFragmentManager)
        fragments = arrayListOf(prosFragment, consFragment, purchaseMotivationFragment, usageScenariosFragment,
            customerExpectationsFragment, customerProfileFragment, desiredImprovementsFragment)
        val titles = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string.aireview_pros),
            FilterRadioLabels.getLocalizedString(R.string.aireview_cons),
            FilterRadioLabels.getLocalizedString(R.string.aireview_purchasemotivation),
            FilterRadioLabels.getLocalizedString(R.string.aireview_usagescenario),
            FilterRadioLabels.getLocalizedString(R.string.aireview_buyerexpectation),
            FilterRadioLabels.getLocalizedString(R.string.aireview_buyportrait),
            FilterRadioLabels.getLocalizedString(R.string.aireview_desiredimprovement))
        adapter.setTitles(titles)
        adapter.setDatas(fragments)
        binding.mViewPager.adapter = adapter
        // A limit of 7 keeps every page alive, so refreshFragments reaches fragments that are not
        // visible.
        binding.mViewPager.offscreenPageLimit = fragments.size
        // The selection callback is empty, so the tab setup only applies styling here.
        TabStyler.configureTabs(this, binding.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.tvDetail.setOnClickListener { _: View? ->
            val intent = Intent(this, AiReviewAnalysisChartActivity::class.java)
            // Only asin, sizes and the three star and country distributions are copied. Every
            // other field keeps its default, which keeps the JSON extra small.
            val detail = AiReviewAnalysisDetailBean()
            detail.apply {
                asin = detailBean.asin
                sizes = detailBean.sizes
                reports.starDistributions = detailBean.reports.starDistributions
                reports.variantsStarDistributions = detailBean.reports.variantsStarDistributions
                reports.countryDistributions = detailBean.reports.countryDistributions
            }

            // The copy is serialized with Gson and passed under the key "detail".
            intent.putExtra("detail", Gson().toJson(detail))
            startActivity(intent)
        }
    }

    private fun bindHeader() {
        val imageUrl = detailBean.imageUrl
        GlideImageLoader.loadRewrittenImage(this, imageUrl, binding.ivProduct)
        // The review count from sizes is formatted and shown after its label in the product color.
        binding.tvReviewNum.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.ae_reviews_count),
            Ama4sellerUtils.formatIntString(detailBean.sizes), R.color.amazon_product_color, true)
        // The creation time is formatted as a date and shown after the report-date label.
        binding.tvTime.text = Ama4sellerUtils.buildColoredText(
            this, FilterRadioLabels.getLocalizedString(R.string.aireview_report_date),
            DateUtils.formatDateTime(detailBean.createTime), R.color.common_6, true
        )
    }

    fun refreshFragments(){
        // Does nothing before the first detail arrives, because the list is still empty. Each
        // element must be a BaseBindingFragment2, or the cast throws.
        for(fragment in fragments) (fragment as BaseBindingFragment2<*>).refresh()
    }
}
