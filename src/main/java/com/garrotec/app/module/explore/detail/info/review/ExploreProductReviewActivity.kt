/*
 * Shows review analytics for one product and its variants: overall and per-variant ratings, star
 * shares, a pie chart of review counts per variant, and a stacked bar chart of star counts over
 * time. Reviews come from the list already cached in PackageState.variantList. When that list is
 * empty, a hidden WebView loads the review page and then ten page requests go out through
 * ReviewsRepository. Each page response is Base64-encoded and passed to a parser script in that
 * WebView, and the parsed reviews collect in reviews. When the completed count reaches the
 * expected count, processReviews groups them by star, day and month for the parent and for each
 * variant. Selecting a variant sets selectedVariant and rebinds its card and both charts; the star
 * checkboxes and the range group rebuild the bar chart from that variant's groups.
 */
package com.garrotec.app.module.explore.detail.info.review

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreProductReviewBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.WebViewManager
import com.garrotec.app.module.explore.detail.info.review.trend.ExploreReviewTrendActivity
import com.garrotec.app.module.review.action.AIReviewAnalysisActionActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels as StringResources
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import app.marketplace2.Marketplace
import app.marketplace.MarketplaceUtils
import app.auth.PackageState
import java.util.ArrayList
import java.util.HashMap

/**
 * Screen state lives in the fields below. It is filled in onPreInit from the intent extras, then
 * in initData, then in processReviews. The chart refresh methods read selectedVariant and the view
 * check states each time rather than caching results.
 */
class ExploreProductReviewActivity : BaseCoreActivity<LayoutExploreProductReviewBinding>() {

    /**
     * Offscreen WebView created only in initWebView, so it exists only when reviews were not
     * cached; onDestroy checks isInitialized before destroying it.
     */
    private lateinit var webView: WebView
    /**
     * Wraps webView for page loading and script evaluation. runReviewParser needs it, so page
     * responses must only arrive after initWebView has run.
     */
    private lateinit var webController: WebViewManager

    /**
     * Must equal the number of pages requested in requestAllReviewPages (ten); processReviews runs
     * only when completedRequestCount reaches this value.
     */
    private var expectedRequestCount = 10
    /**
     * Incremented once per page response, including empty or unparsable ones, so a bad page does
     * not stall the final processing.
     */
    private var completedRequestCount = 0

    private var adapter: ReviewsAdapter? = null
    /**
     * Guards the increment of completedRequestCount inside the script callback.
     */
    private val counterLock = Any()
    private val responseObserver = Observer<Any> { jsonParam ->
        if (!isFinishing && !isDestroyed) {
            runReviewParser(jsonParam as String)
        }
    }
    /**
     * When true, initData keeps the AI analysis menu hidden.
     */
    private var isDemo = false

    /**
     * Raw JSON of Details from the intent, also forwarded unchanged to
     * AIReviewAnalysisActionActivity; when it is empty, initData does nothing.
     */
    private var detailJson = ""
    /**
     * Optional JSON array of AsinVariant; when empty, variants stays empty until processReviews
     * adds the unattributed bucket.
     */
    private var variantJson = ""

    private var details = Details()
    private var variants: ArrayList<AsinVariant> = arrayListOf()

    /**
     * Aggregate over every loaded review; its reviewCount is the denominator for each variant's
     * share in bindVariantRating.
     */
    private var parentVariant: AsinVariant = AsinVariant()
    /**
     * Variant whose grouped reviews feed the bar chart. processReviews sets it to the first
     * variant, and the adapter callback sets it on each selection.
     */
    private var selectedVariant: AsinVariant = AsinVariant()

    /**
     * X-axis labels, one per bar and indexed by bar position; rebuilt in refreshBarChart and read
     * by the formatter set in setupBarChart.
     */
    private var chartDates: ArrayList<String> = arrayListOf()
    /**
     * Maps a date or month key to its reviews for the current range; the keys become chartDates in
     * iteration order.
     */
    private var displayedStarsItems: Map<String, List<ReviewsBean>> = HashMap()

    /**
     * Collects reviews from all pages. processReviews removes attributed reviews from it, so
     * afterwards it holds only the unattributed ones.
     */
    private var reviews: ArrayList<ReviewsBean> = arrayListOf()
    private lateinit var viewModel: ReviewsRepository

    /**
     * Marketplace domain passed to the page parser script with each response.
     */
    private var reviewPageUrl: String = ""

    // 获取前10页Review
    private fun requestAllReviewPages() {
        for (page in 1..10) {
            viewModel.loadReviews(page, details.asin)
        }
    }

    /**
     * Builds all aggregates, once every page has arrived or from the cached list. Order matters:
     * the parent is computed from the full list first. Each variant then claims its matching
     * reviews and removes them, so a review counts toward at most one variant: the first in list
     * order whose styleValue it contains. Whatever is left becomes the unattributed bucket.
     * Example: of 10 reviews, variant A claims 6 and variant B claims 3 of the remaining 4,
     * leaving 1 for the "-" bucket.
     */
    private fun processReviews() {
        // Same list object as reviews, not a copy, so the removals below also shrink reviews.
        val allReviews = reviews
        // Caches the full list before any removal; initData reuses it instead of reloading the
        // page when it is not empty.
        PackageState.variantList.apply {
            clear()
            addAll(allReviews)
        }
        if (allReviews.isNotEmpty()) {
            // Mean star value; for example, stars 5, 4 and 3 give 12 / 3 = 4.0. Skipped on an
            // empty list, which leaves the parent at its defaults.
            val averageRating = allReviews.sumOf { it.stars }.toFloat() / allReviews.size
            parentVariant.stars = averageRating
            parentVariant.reviewCount = allReviews.size
            parentVariant.starsItem["1"] = allReviews.filter { it.stars == 1 }
            parentVariant.starsItem["2"] = allReviews.filter { it.stars == 2 }
            parentVariant.starsItem["3"] = allReviews.filter { it.stars == 3 }
            parentVariant.starsItem["4"] = allReviews.filter { it.stars == 4 }
            parentVariant.starsItem["5"] = allReviews.filter { it.stars == 5 }
            // Sorting before groupBy keeps the keys in ascending postDate order, because groupBy
            // keeps first-seen key order; the bar chart's x positions follow that order.
            parentVariant.starsItemByDate = allReviews.sortedBy { it.postDate }.groupBy { it.postDate }
            // Month buckets back the all-time range; day buckets back the shorter ranges in
            // filterReviewsByDateRange.
            parentVariant.starsItemByMonth = allReviews.sortedBy { it.postDate }
                .groupBy { DateUtils2.toYearMonth(it.postDate) }
        }
        PackageState.asinVariant = parentVariant
        bindParentRating(parentVariant)

        variants.forEach { variant ->
            val subList = allReviews.filter {
                // A review belongs to a variant when its strip values contain every styleValue
                // entry; an empty styleValue therefore matches every remaining review.
                it.getStripsValueList().containsAll(variant.styleValue)
            }

            if (subList.isNotEmpty()) {
                variant.stars = subList.sumOf { r -> r.stars }.toFloat() / subList.size
                variant.reviewCount = subList.size
                variant.starsItemByDate = subList.sortedBy { it.postDate }.groupBy { it.postDate }
                variant.starsItemByMonth = subList.sortedBy { it.postDate }
                    .groupBy { DateUtils2.toYearMonth(it.postDate) }
                val oneStarReviews = subList.filter { it.stars == 1 }
                val twoStarReviews = subList.filter { it.stars == 2 }
                val threeStarReviews = subList.filter { it.stars == 3 }
                val fourStarReviews = subList.filter { it.stars == 4 }
                val fiveStarReviews = subList.filter { it.stars == 5 }
                // Removes the claimed reviews so later variants and the unattributed bucket cannot
                // count them again.
                allReviews.removeAll(oneStarReviews)
                allReviews.removeAll(twoStarReviews)
                allReviews.removeAll(threeStarReviews)
                allReviews.removeAll(fourStarReviews)
                allReviews.removeAll(fiveStarReviews)
                variant.starsItem["1"] = oneStarReviews
                variant.starsItem["2"] = twoStarReviews
                variant.starsItem["3"] = threeStarReviews
                variant.starsItem["4"] = fourStarReviews
                variant.starsItem["5"] = fiveStarReviews
            } else {
                // A variant with no matching review gets zero counts and is dropped by the
                // sort-and-filter step below.
                variant.stars = 0f
                variant.reviewCount = 0
            }
        }

        // 添加无归因的review列表
        if (allReviews.isNotEmpty()) {
            // The bucket uses asin "-", which refreshPieChart recognises and labels with the
            // localized unattributed text.
            variants.add(AsinVariant().apply {
                asin = "-"
                stars = allReviews.sumOf { it.stars }.toFloat() / allReviews.size
                reviewCount = allReviews.size
                val oneStarReviews = allReviews.filter { it.stars == 1 }
                val twoStarReviews = allReviews.filter { it.stars == 2 }
                val threeStarReviews = allReviews.filter { it.stars == 3 }
                val fourStarReviews = allReviews.filter { it.stars == 4 }
                val fiveStarReviews = allReviews.filter { it.stars == 5 }
                starsItem["1"] = oneStarReviews
                starsItem["2"] = twoStarReviews
                starsItem["3"] = threeStarReviews
                starsItem["4"] = fourStarReviews
                starsItem["5"] = fiveStarReviews
                starsItemByDate = allReviews.sortedBy { it.postDate }.groupBy { it.postDate }
                starsItemByMonth = allReviews.sortedBy { it.postDate }
                    .groupBy { DateUtils2.toYearMonth(it.postDate) }
            })
        }

        // Highest review count first, with zero-count variants removed, so the adapter and the pie
        // never show empty entries; for example, counts 3, 0, 6 become 6, 3.
        val sortedVariants = variants.sortedByDescending { it.reviewCount }.filter { it.reviewCount != 0 }
        variants.clear()
        variants.addAll(sortedVariants)
        if (variants.isNotEmpty()) {
            // Marks the first variant as selected before handing the list to the adapter.
            adapter?.let {
                it.setSelected(variants.first())
                it.updateItems(variants)
            }
            // 默认选中第一个，绑定数据
            selectedVariant = variants.first()
            displayedStarsItems = selectedVariant.starsItemByMonth
            bindVariantRating(variants.first())
        }
        // Hides the loading view even when no variant remains.
        binding.loading.root.visibility = View.GONE
    }

    /**
     * Puts the content on the clipboard as unlabeled plain text and confirms with a toast.
     */
    private fun copyToClipboard(content: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
        Ama4sellerUtils.showToast(this, StringResources.getLocalizedString(R.string.global_copy_success))
    }

    /**
     * Sets static texts, listeners and chart styling before any data arrives. It also fills
     * parentVariant's identity fields, which processReviews keeps while adding the aggregates. The
     * variant sections are shown only if the variants parsed from the intent are not empty at this
     * point.
     */
    private fun bindViews() {
        binding.rvVariant.visibility = if (variants.isNotEmpty()) View.VISIBLE else View.GONE
        binding.icVariantRating.root.visibility = if (variants.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clPie.visibility = if (variants.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clBar.visibility = if (variants.isNotEmpty()) View.VISIBLE else View.GONE
        setupPieChart()
        val barChart = binding.icBar.barChart
        setupBarChart(barChart)

        // Identity of the parent aggregate, taken from Details; stars and counts are added later
        // in processReviews.
        parentVariant.pasin = details.parentAsin
        parentVariant.asin = details.asin
        parentVariant.marketplaceId = details.marketplaceId
        // p-asin以及复制逻辑
        binding.icParentRating.tvPasin.text =
            Ama4sellerUtils.joinWithColon(
                this,
                StringResources.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                details.getPAsinValue()
            )
        binding.icParentRating.tvPasin.setOnClickListener {
            copyToClipboard(details.parentAsin)
        }
        // Star row labels are fixed at one to five; only the proportions and progress change per
        // binding.
        binding.icParentRating.tvStar5.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 5)
        binding.icParentRating.tvStar4.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 4)
        binding.icParentRating.tvStar3.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 3)
        binding.icParentRating.tvStar2.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 2)
        binding.icParentRating.tvStar1.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 1)

        binding.icBar.cbStar1.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 1)
        binding.icBar.cbStar2.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 2)
        binding.icBar.cbStar3.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 3)
        binding.icBar.cbStar4.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 4)
        binding.icBar.cbStar5.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 5)

        // review查看
        binding.icParentRating.tvReviewNum.visibility = View.VISIBLE
        binding.icParentRating.tvReviewNum.text =
            String.format(StringResources.getLocalizedString(R.string.ae_review_count_value), details.reviewCount)
        binding.icParentRating.tvReviewNum.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Opens the external review page for the current account; with no account the URL is
        // empty.
        binding.icParentRating.tvReviewNum.setOnClickListener {
            val url =
                UserAccountManager.findCurrentAccount()
                    ?.getAmazonReviewUrl(details.asin, details.marketplaceId) ?: ""
            Ama4sellerUtils.openWebUrl(this, url)
        }

        // review趋势查看
        binding.icParentRating.llTrend.visibility = View.VISIBLE
        binding.icParentRating.llTrend.setOnClickListener {
            startActivity(Intent(this, ExploreReviewTrendActivity::class.java))
        }

        binding.icBar.rbNinetyDay.text = String.format(StringResources.getLocalizedString(R.string.ae_filter_last_num_days), 90)
        binding.icBar.rbThirtyDay.text = String.format(StringResources.getLocalizedString(R.string.ae_filter_last_num_days), 30)

        // When checked, each star checkbox takes the same color as its stack segment in
        // refreshBarChart, and the neutral common_9 color when not. It then redraws, so an
        // unchecked star's counts become zero.
        binding.icBar.cbStar1.setOnClickListener {
            if (binding.icBar.cbStar1.isChecked) {
                binding.icBar.cbStar1.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.proportion_down))
            } else {
                binding.icBar.cbStar1.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_9))
            }
            refreshBarChart()
        }
        binding.icBar.cbStar2.setOnClickListener {
            if (binding.icBar.cbStar2.isChecked) {
                binding.icBar.cbStar2.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.frequency_high))
            } else {
                binding.icBar.cbStar2.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_9))
            }
            refreshBarChart()
        }
        binding.icBar.cbStar3.setOnClickListener {
            if (binding.icBar.cbStar3.isChecked) {
                binding.icBar.cbStar3.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.line7))
            } else {
                binding.icBar.cbStar3.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_9))
            }
            refreshBarChart()
        }
        binding.icBar.cbStar4.setOnClickListener {
            if (binding.icBar.cbStar4.isChecked) {
                binding.icBar.cbStar4.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.proportion_up))
            } else {
                binding.icBar.cbStar4.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_9))
            }
            refreshBarChart()
        }
        binding.icBar.cbStar5.setOnClickListener {
            if (binding.icBar.cbStar5.isChecked) {
                binding.icBar.cbStar5.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                binding.icBar.cbStar5.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_9))
            }
            refreshBarChart()
        }
        // Any range change refilters selectedVariant's reviews and redraws.
        binding.icBar.daysGroup.setOnCheckedChangeListener { _, _ ->
            refreshBarChart()
        }
        // The range selector is hidden, so the range stays at whichever button the layout checks.
        binding.icBar.daysGroup.visibility = View.GONE
    }

    /**
     * Configures the axes and interaction once. The x labels come from chartDates at draw time, so
     * later data changes need no reconfiguration.
     */
    private fun setupBarChart(mChart: BarChart) {
        mChart.setNoDataText(StringResources.getLocalizedString(R.string.global_nodata))
        mChart.description.isEnabled = false
        mChart.setDrawValueAboveBar(false)
        val xAxis = mChart.xAxis
        xAxis.setDrawGridLines(false)
        val legend = mChart.legend
        legend.isEnabled = false
        mChart.setDragEnabled(true)
        // setScaleEnabled(false) turns off scaling on both axes, then X is turned back on, leaving
        // horizontal zoom only. Swapping the two lines would disable all zoom.
        mChart.setScaleEnabled(false)
        mChart.isScaleXEnabled = true
        mChart.setDoubleTapToZoomEnabled(false)
        mChart.animateX(1000)
        mChart.setPinchZoom(true)
        val leftAxis = mChart.axisLeft
        leftAxis.axisMinimum = 0f
        val rightAxis = mChart.axisRight
        rightAxis.isEnabled = false
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMinimum = 0f
        // Granularity 1 keeps the left axis on whole review counts, matched by the integer
        // formatter below.
        leftAxis.granularity = 1f
        leftAxis.textSize = 10f
        val xbutton = mChart.xAxis
        xbutton.position = XAxis.XAxisPosition.BOTTOM
        xbutton.labelRotationAngle = 30f
        xbutton.granularity = 1f
        xbutton.textSize = 8f
        // Maps a bar position to its date or month key; a negative or out-of-range position gets
        // an empty label.
        xbutton.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < chartDates.size) {
                    chartDates[index]
                } else {
                    ""
                }
            }
        }
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return value.toInt().toString()
            }
        }
    }

    /**
     * Styles the pie as a solid chart with no hole, legend or description; its data comes later
     * from refreshPieChart.
     */
    private fun setupPieChart() {
        binding.pieChart.highlightValues(null)
        binding.pieChart.setExtraOffsets(10f, 10f, 10f, 10f)
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.holeRadius = 0f
        binding.pieChart.setDrawHoleEnabled(false)
        binding.pieChart.transparentCircleRadius = 0f
        binding.pieChart.setEntryLabelColor(Color.BLACK)
        binding.pieChart.setEntryLabelTextSize(10f)
        binding.pieChart.invalidate()
        binding.pieChart.setNoDataText(StringResources.getLocalizedString(R.string.global_nodata))
    }

    /**
     * Loads the review page in an offscreen WebView. Only after the page finishes does it evaluate
     * the script held in PackageState.currentSellerId, store the page cookies in AppState.baseUrl
     * and fire the ten page requests. Requests therefore never go out before the page has loaded.
     */
    private fun initWebView() {
        webView = WebView(this)
        webController = WebViewManager(webView, this, true)
        val reviewUrl =
            UserAccountManager.findCurrentAccount()
                ?.getAmazonReviewUrl(details.asin, details.marketplaceId) ?: ""
        webController.loadUrlWithMarketplace(reviewUrl, details.marketplaceId)
        webController.setPageListener(object : WebViewManager.PageFinishedListener {
            override fun onPageLoaded(view: WebView, url: String?) {
                webView.evaluateJavascript(PackageState.currentSellerId) {
                    try {
                        AppState.baseUrl = CookieManager.getInstance().getCookie(url)
                    } catch (e: Exception) {
                        // a missing cookie does not stop the page requests
                    }
                    requestAllReviewPages()
                }
            }
        })
    }

    /**
     * Fills the parent rating card using the AsinVariant helpers for the rating text, per-star
     * share and progress.
     */
    private fun bindParentRating(variant: AsinVariant) {
        binding.icParentRating.mRate.rating = variant.stars
        binding.icParentRating.tvRating.text = variant.getStars_2()
        binding.icParentRating.tvProportion5.text = variant.getProportion("5")
        binding.icParentRating.tvProportion4.text = variant.getProportion("4")
        binding.icParentRating.tvProportion3.text = variant.getProportion("3")
        binding.icParentRating.tvProportion2.text = variant.getProportion("2")
        binding.icParentRating.tvProportion1.text = variant.getProportion("1")
        binding.icParentRating.syncProgress5.progress = variant.getProgress("5")
        binding.icParentRating.syncProgress4.progress = variant.getProgress("4")
        binding.icParentRating.syncProgress3.progress = variant.getProgress("3")
        binding.icParentRating.syncProgress2.progress = variant.getProgress("2")
        binding.icParentRating.syncProgress1.progress = variant.getProgress("1")
    }

    /**
     * Binds one variant's card, then redraws the pie, highlighting this variant, and the bar
     * chart. Callers must set selectedVariant first, because refreshBarChart reads that field
     * rather than this argument.
     */
    private fun bindVariantRating(variant: AsinVariant) {
        // Share of all reviews; for example, 12 of 48 gives 0.25, shown as 25 after the times(100)
        // below.
        val proportion = variant.reviewCount.toFloat() / parentVariant.reviewCount
        binding.tvReviewProportion.text = Ama4sellerUtils.joinWithColon(
            this,
            StringResources.getLocalizedString(R.string.ae_share_of_reviews),
            Ama4sellerUtils.formatPercentageFloat(proportion.times(100))
        )
        // An empty asin is shown as "-".
        binding.icVariantRating.tvPasin.text =
            String.format(getString(R.string.item_asin), variant.asin.ifEmpty { "-" })
        binding.icVariantRating.tvPasin.setOnClickListener {
            copyToClipboard(variant.asin)
        }
        binding.icVariantRating.mRate.rating = variant.stars
        binding.icVariantRating.tvRating.text = variant.getStars_2()
        binding.icVariantRating.tvStar5.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 5)
        binding.icVariantRating.tvStar4.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 4)
        binding.icVariantRating.tvStar3.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 3)
        binding.icVariantRating.tvStar2.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 2)
        binding.icVariantRating.tvStar1.text = String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 1)
        binding.icVariantRating.tvProportion5.text = variant.getProportion("5")
        binding.icVariantRating.tvProportion4.text = variant.getProportion("4")
        binding.icVariantRating.tvProportion3.text = variant.getProportion("3")
        binding.icVariantRating.tvProportion2.text = variant.getProportion("2")
        binding.icVariantRating.tvProportion1.text = variant.getProportion("1")
        binding.icVariantRating.syncProgress5.progress = variant.getProgress("5")
        binding.icVariantRating.syncProgress4.progress = variant.getProgress("4")
        binding.icVariantRating.syncProgress3.progress = variant.getProgress("3")
        binding.icVariantRating.syncProgress2.progress = variant.getProgress("2")
        binding.icVariantRating.syncProgress1.progress = variant.getProgress("1")
        refreshPieChart(variant.asin)
        refreshBarChart()
    }

    /**
     * Picks the buckets for the checked range from selectedVariant. All time uses month buckets;
     * the other ranges keep the day buckets for which getDaysBetween, from the key to the
     * marketplace's today, is at most 365, 90 or 30. If no button id matches, the map keeps the
     * empty value set by refreshBarChart.
     */
    private fun filterReviewsByDateRange() {
        when (binding.icBar.daysGroup.checkedRadioButtonId) {
            R.id.rb_all_time -> {
                displayedStarsItems = selectedVariant.starsItemByMonth
            }

            R.id.rb_twelve_month -> {
                displayedStarsItems =
                    selectedVariant.starsItemByDate.filter {
                        DateUtils2.getDaysBetween(it.key, DateUtils2.getZoneToday(details.marketplaceId)) <= 365
                    }
            }

            R.id.rb_ninety_day -> {
                displayedStarsItems =
                    selectedVariant.starsItemByDate.filter {
                        DateUtils2.getDaysBetween(it.key, DateUtils2.getZoneToday(details.marketplaceId)) <= 90
                    }
            }

            R.id.rb_thirty_day -> {
                displayedStarsItems =
                    selectedVariant.starsItemByDate.filter {
                        DateUtils2.getDaysBetween(it.key, DateUtils2.getZoneToday(details.marketplaceId)) <= 30
                    }
            }
        }
    }

    /**
     * Rebuilds the stacked bar chart and its marker from selectedVariant, using the current range
     * and star checkboxes. Each bucket becomes one bar at x = its position, stacked from five-star
     * down to one-star to match the color order below; an unchecked star contributes 0. Example: a
     * bucket with 3 five-star and 1 one-star review, all stars checked, gives the stack [3, 0, 0,
     * 0, 1].
     */
    private fun refreshBarChart() {
        val values = ArrayList<BarEntry>()
        val chartBeanList = arrayListOf<ChartBean>()
        val star5 = ArrayList<String>()
        val star4 = ArrayList<String>()
        val star3 = ArrayList<String>()
        val star2 = ArrayList<String>()
        val star1 = ArrayList<String>()

        // Reset before filtering so an unmatched range id leaves an empty chart instead of the
        // previous data.
        displayedStarsItems = HashMap()
        chartDates.clear()
        filterReviewsByDateRange()
        // 生成一个x轴labels
        var i = 0
        // i is the bar index and also the chartDates index used by the x formatter.
        displayedStarsItems.forEach {
            val yVals1 = if (binding.icBar.cbStar1.isChecked) {
                it.value.filter { it.stars == 1 }.size.toFloat()
            } else {
                0f
            }
            val yVals2 = if (binding.icBar.cbStar2.isChecked) {
                it.value.filter { it.stars == 2 }.size.toFloat()
            } else {
                0f
            }
            val yVals3 = if (binding.icBar.cbStar3.isChecked) {
                it.value.filter { it.stars == 3 }.size.toFloat()
            } else {
                0f
            }
            val yVals4 = if (binding.icBar.cbStar4.isChecked) {
                it.value.filter { it.stars == 4 }.size.toFloat()
            } else {
                0f
            }
            val yVals5 = if (binding.icBar.cbStar5.isChecked) {
                it.value.filter { it.stars == 5 }.size.toFloat()
            } else {
                0f
            }

            // 生成每个柱子的详细数据，展示在Marker上
            star5.add(
                String.format(
                    StringResources.getLocalizedString(R.string.ae_review_add_num),
                    if (yVals5.toInt() == 0) "-" else yVals5.toInt()
                )
            )
            star4.add(
                String.format(
                    StringResources.getLocalizedString(R.string.ae_review_add_num),
                    if (yVals4.toInt() == 0) "-" else yVals4.toInt()
                )
            )
            star3.add(
                String.format(
                    StringResources.getLocalizedString(R.string.ae_review_add_num),
                    if (yVals3.toInt() == 0) "-" else yVals3.toInt()
                )
            )
            star2.add(
                String.format(
                    StringResources.getLocalizedString(R.string.ae_review_add_num),
                    if (yVals2.toInt() == 0) "-" else yVals2.toInt()
                )
            )
            star1.add(
                String.format(
                    StringResources.getLocalizedString(R.string.ae_review_add_num),
                    if (yVals1.toInt() == 0) "-" else yVals1.toInt()
                )
            )

            // Added in the same iteration as the entry, so chartDates[i] labels bar i.
            chartDates.add(it.key)

            // Stack order must match the colors list below: 5, 4, 3, 2, 1 stars.
            values.add(BarEntry(i.toFloat(), floatArrayOf(yVals5, yVals4, yVals3, yVals2, yVals1)))
            i++
        }

        // The first marker entry carries the date labels. One entry per checked star follows, in
        // five-to-one order, and each star list holds "-" where the count is zero.
        chartBeanList.add(
            ChartBean(
                R.color.common_9,
                "", "", chartDates
            )
        )

        if (binding.icBar.cbStar5.isChecked) {
            chartBeanList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 5), "", star5
                )
            )
        }
        if (binding.icBar.cbStar4.isChecked) {
            chartBeanList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.proportion_up),
                    String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 4), "", star4
                )
            )
        }
        if (binding.icBar.cbStar3.isChecked) {
            chartBeanList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.line7),
                    String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 3), "", star3
                )
            )
        }
        if (binding.icBar.cbStar2.isChecked) {
            chartBeanList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.frequency_high),
                    String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 2), "", star2
                )
            )
        }
        if (binding.icBar.cbStar1.isChecked) {
            chartBeanList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.proportion_down),
                    String.format(StringResources.getLocalizedString(R.string.ae_star_count_value), 1), "", star1
                )
            )
        }

        // Clears any highlight so the marker does not point at a bar from the old data.
        binding.icBar.barChart.highlightValues(null)
        val set1: BarDataSet = BarDataSet(values, "")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(this, R.color.colorPrimary))
        colors.add(ContextCompat.getColor(this, R.color.proportion_up))
        colors.add(ContextCompat.getColor(this, R.color.line7))
        colors.add(ContextCompat.getColor(this, R.color.frequency_high))
        colors.add(ContextCompat.getColor(this, R.color.proportion_down))
        set1.colors = colors
        // Value text size 0 hides the numbers on the bars; the counts show only in the marker.
        set1.valueTextSize = 0f
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        binding.icBar.barChart.data = data
        binding.icBar.barChart.setFitBars(true)
        binding.icBar.barChart.invalidate()
        // A new marker is built on each refresh so it holds this refresh's per-bar strings.
        val mv = PriceMarkerView(
            this,
            chartBeanList
        )
        binding.icBar.barChart.marker = mv
    }

    /**
     * Shows at most the first ten variants, which processReviews has sorted by review count, so
     * the largest ones appear. Each slice is sized by review count. The slice whose asin equals
     * variantAsin gets the highlight color and all others the neutral one. The "-" bucket is
     * labeled with the localized unattributed text.
     */
    private fun refreshPieChart(variantAsin: String) {
        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        (if (variants.size > 10) variants.subList(0, 10) else variants).forEach {
            if (it.asin == "-") {
                values.add(PieEntry(it.reviewCount.toFloat(), StringResources.getLocalizedString(R.string.ae_no_attributted)))
            } else {
                values.add(PieEntry(it.reviewCount.toFloat(), it.asin))
            }
            if (it.asin == variantAsin) {
                colors.add(Color.parseColor("#F8D042"))
            } else {
                colors.add(Color.parseColor("#EBE9F1"))
            }
        }

        binding.pieChart.highlightValues(null)
        val dataSet = PieDataSet(values, "")

        dataSet.valueLinePart1OffsetPercentage = 90f
        dataSet.valueLinePart1Length = 0.6f
        dataSet.valueLinePart2Length = 1f
        dataSet.sliceSpace = 2f
        dataSet.iconsOffset = MPPointF(0f, 0f)
        // With no selection shift, a tapped slice stays in place.
        dataSet.selectionShift = 0f
        dataSet.isUsingSliceColorAsValueLineColor = true

        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueTextSize = 0f
        dataSet.colors = colors

        val data = PieData(dataSet)
        binding.pieChart.data = data
        binding.pieChart.invalidate()
        binding.pieChart.animateXY(1000, 1000)
    }


    /**
     * Adds the AI analysis entry to the right menu, which forwards the raw detail JSON; initData
     * decides whether the menu is visible.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = StringResources.getLocalizedString(R.string.ae_function_review)
        Ama4sellerUtils.setDrawableSize(
            this,
            R.drawable.icon_ai_blue,
            StringResources.getLocalizedString(R.string.aireview_title),
            rightMenu, 20
        )
        rightMenu.setOnClickListener {
            val intent = Intent(this, AIReviewAnalysisActionActivity::class.java)
            intent.putExtra("detail_json", detailJson)
            startActivity(intent)
        }
    }

    /**
     * Clears the cookie string stored by initWebView and destroys the WebView only if it was
     * created. It also removes the forever observer, which is not lifecycle-bound and would
     * otherwise keep this activity referenced.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppState.baseUrl = ""
        if (::webView.isInitialized) {
            webView.destroy()
        }
        if (::viewModel.isInitialized) {
            viewModel.getResponseData().removeObserver(responseObserver)
        }
    }

    /**
     * Reads the intent extras before initData, which depends on them; missing strings become
     * empty.
     */
    override fun onPreInit() {
        super.onPreInit()
        detailJson = this.intent.getStringExtra("detail_json").orEmpty()
        variantJson = this.intent.getStringExtra("variant_json").orEmpty()
        isDemo = this.intent.getBooleanExtra("is_demo", false)
    }

    /**
     * Parses Details, sets up the viewModel and adapter, runs bindViews, then loads reviews from
     * the cache or the WebView, and only then observes responses. Returns without showing the
     * loading view when no detail JSON was passed.
     */
    override fun initData() {
        if (detailJson.isEmpty()) return
        binding.loading.root.visibility = View.VISIBLE
        details = Gson().fromJson(detailJson, Details::class.java)
        // The AI menu shows only for marketplaces in the AI list and outside demo mode.
        rightMenu.visibility =
            if (MarketplaceUtils.getAiReviewMarketId().contains(details.marketplaceId) && !isDemo) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (variantJson.isNotEmpty()) {
            variants = Gson().fromJson(variantJson, object : TypeToken<ArrayList<AsinVariant>>() {}.type)
        }

        // Sets the fallback domain only if it is still empty.
        if (AppState.fallbackUrl.isEmpty()) {
            AppState.fallbackUrl = MarketplaceUtils.getAmazonDomainUrl(details.marketplaceId)
        }

        // NewInstanceFactory creates a plain instance that is not stored for this activity, so a
        // recreated activity starts its own repository.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewsRepository::class.java)

        reviewPageUrl = MarketplaceUtils.getAmazonDomainUrl(details.marketplaceId)

        adapter =
            ReviewsAdapter(this).apply {
                // The selection updates selectedVariant before binding, since refreshBarChart
                // reads that field.
                setCallback(object : ReviewsAdapter.VariantSelectListener {
                    override fun onSelect(bean: AsinVariant) {
                        selectedVariant = bean
                        bindVariantRating(bean)
                    }
                })
            }

        binding.rvVariant.layoutManager =
            LinearLayoutManager(this).apply { this.orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvVariant.adapter = adapter
        bindViews()
        // Reuses the reviews cached by an earlier processReviews and skips the web load entirely.
        if (PackageState.variantList.isNotEmpty()) {
            reviews.clear()
            reviews.addAll(PackageState.variantList)
            processReviews()
        } else {
            initWebView()
        }
        // Each page response is passed through the WebView parser. Responses that arrive while the
        // screen is closing are dropped. A null payload throws here.
        // Observed forever (removed in onDestroy): every page must reach the counter, even while
        // the screen is in the background.
        viewModel.getResponseData().observeForever(responseObserver)
        // Any load-state change hides the loading view if it is still shown.
        viewModel.loadStateHolder.observe(this) {
            if (binding.loading.root.isVisible) {
                binding.loading.root.visibility = View.GONE
            }
        }
    }

    /**
     * Hands one raw page response to the ReviewAjaxPageParser script in the WebView and merges the
     * parsed list into reviews. The body is Base64-encoded so that quotes cannot break the script
     * string. Base64.DEFAULT inserts line breaks, which are stripped for the same reason.
     */
    private fun runReviewParser(jsonParam: String) {
        val strBase64 = Base64.encodeToString(jsonParam.toByteArray(), Base64.DEFAULT).replace("\n", "")
        val script = "javascript:ReviewAjaxPageParser.createBase64('${reviewPageUrl}','$strBase64').getList()"
        webController.evaluateScript(script) { jsonVariant ->
            synchronized(counterLock) {
                // Counted before parsing, so empty or failed pages still count toward
                // expectedRequestCount.
                completedRequestCount++
            }
            // An empty result and a JSON parse failure both become an empty page.
            val list: ArrayList<ReviewsBean> = if (jsonVariant!!.isEmpty()) {
                arrayListOf()
            } else {
                try {
                    Gson().fromJson(jsonVariant, object : TypeToken<ArrayList<ReviewsBean>>() {}.type)
                } catch (e: Exception) {
                    arrayListOf()
                }
            }
            reviews.addAll(list)
            // Runs processReviews once, when the last of the ten pages is counted.
            if (completedRequestCount == expectedRequestCount) {
                processReviews()
            }
        }
    }
}
