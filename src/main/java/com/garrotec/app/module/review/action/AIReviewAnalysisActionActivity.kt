/*
 * Drives a screen where the user picks groups of product reviews, submits them for AI analysis and
 * waits for the report. Reviews come from one of two places. One is the detail JSON in the intent
 * plus PackageState.variantList. The other is a WebView that loads the marketplace site, parses
 * the product page with injected scripts, then requests and parses 10 pages for each of 5 star
 * filters. Fetched reviews are grouped by getStripsValue, filtered by a day range and shown
 * through one VariantReviewAdapter shared by the folded and unfolded lists. Submitting checks
 * quota or credits through ReviewAnalysisViewModel, posts the selection in chunks and polls every
 * 5 seconds until the report is DONE.
 */
package com.garrotec.app.module.review.action

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAiReviewActionBinding
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.WebViewManager
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.garrotec.app.module.explore.detail.info.review.ReviewsReportBean
import com.garrotec.app.module.review.AIReviewHistoryBean
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailActivity
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState as AmazonWebState
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import app.base.RxEventBus
import app.marketplace.MarketplaceUtils
import app.event.PaymentDoneEvent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import skeleton.SkeletonBinder
import skeleton.SkeletonHandle
import app.auth.PackageState
import kotlin.math.ceil

/**
 * AI评论分析要操作的界面
 */
class AIReviewAnalysisActionActivity : BaseCoreActivity<LayoutAiReviewActionBinding>() {

    private lateinit var viewModel: ReviewAnalysisViewModel
    private var asin: String = ""
    private var marketplaceId: String = ""
    /**
     * Server id of the submitted report, set from history or add-on results. It is used by polling
     * and passed as "id" to the detail screen.
     */
    private var reviewId: String = ""
    private var imageUrl: String = ""
    private lateinit var webViewHelper: WebViewManager
    /**
     * Counts answered review-page scripts; grouping runs only when this reaches ajaxRequestCount.
     */
    private var ajaxResponseCount: Int = 0
    /**
     * Matches the 5 star filters times 10 pages issued by requestAllReviewPages, so both must
     * change together.
     */
    private var ajaxRequestCount: Int = 50
    private var subscription: Disposable? = null
    private var productTitle: String = ""
    /**
     * Set after a payment event so that a later credit balance update refreshes the selection even
     * without detail JSON.
     */
    private var reportRequested: Boolean = false
    /**
     * Both defaults are replaced in initData from marketplaceId before any page is loaded.
     */
    private var countryCode: String = "US"
    private var siteUrl: String = "https://www.amazon.com"

    /**
     * The full selection converted for the report. It is kept after the first request so the
     * add-on request can send the entries past index 500.
     */
    private val reportReviews = mutableListOf<ReviewsReportBean>()
    /**
     * Shared by the first request and the add-on request; onReportStatusPending only overwrites
     * "status" and "reviews", so marketplaceId, asin, dates and priority carry over.
     */
    private val reportParams = hashMapOf<String, Any>()
    /**
     * Remaining package quota from packageQuota, shown by showUsageTip when the package pays.
     */
    private var remainingPoints = 0
    /**
     * Points the current selection costs, recomputed in refreshSelectionState and compared with
     * pointsRate to enable the action button.
     */
    private var chargeRate = 0f
    /**
     * The user's point balance, updated by creditBalance and creditsLiveData.
     */
    private var pointsRate = 0f
    /**
     * True when package quota or the usage check allows the analysis; no points are shown and
     * "priority" is sent as "package".
     */
    private var packagePriority = false
    /**
     * Every review fetched so far, before grouping and date filtering; buildReviewGroups always
     * starts again from this list.
     */
    private val fetchedReviews = arrayListOf<ReviewsBean>()
    /**
     * Unfiltered groups keyed by getStripsValue, replaced on each buildReviewGroups call.
     */
    private var reviewsByStrips = mapOf<String, List<ReviewsBean>>()
    /**
     * Non-empty, date-filtered groups sorted largest first; the adapter gets this list both as its
     * items and as its default selection.
     */
    private val reviewGroups = arrayListOf<List<ReviewsBean>>()
    /**
     * Sum of the filtered group sizes; when it equals the selected count, the select-all boxes
     * show checked.
     */
    private var totalReviewCount = 0
    /**
     * Scope of the running status poll; null when no poll is active.
     */
    private var pollingScope: CoroutineScope? = null
    private lateinit var reviewAdapter: VariantReviewAdapter
    private var emptyView: View? = null
    private var primarySkeletonScreen: SkeletonHandle? = null
    private var secondarySkeletonScreen: SkeletonHandle? = null
    private var loadingView: View? = null
    /**
     * Guards the increment of ajaxResponseCount, since script callbacks update it.
     */
    private val responseLock = Any()
    /**
     * Kept as a field so onDestroy can remove the same instance that was registered with
     * observeForever.
     */
    private val reviewsAjaxObserver = Observer<String> { html -> onHtmlFetched(html) }
    /**
     * When non-empty, reviews come from PackageState.variantList and no WebView is created.
     */
    private var detailJson: String = ""

    /**
     * Reads the launch extras; any missing extra becomes an empty string.
     */
    override fun onPreInit() {
        super.onPreInit()
        asin = intent.getStringExtra("asin") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        imageUrl = intent.getStringExtra("image") ?: ""
        productTitle = intent.getStringExtra("title") ?: ""
        detailJson = intent.getStringExtra("detail_json") ?: ""
    }

    /**
     * The back button first collapses the unfolded list back to the normal layout and finishes the
     * screen only when the list is already folded.
     */
    override fun initToolbar() {
        super.initToolbar()
        toolBar.setNavigationOnClickListener { view ->
            if (binding.flUnfoldList.visibility == View.VISIBLE) {
                binding.flUnfoldList.visibility = View.GONE
                binding.clProduct.visibility = View.VISIBLE
                binding.tvFilterTip.visibility = View.VISIBLE
                binding.scroll.visibility = View.VISIBLE
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    /**
     * viewModel is removed from explicitly because observeForever is not tied to the lifecycle.
     * Polling is cancelled so the IO loop stops calling the view model after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::webViewHelper.isInitialized) {
            webViewHelper.destroyWebView()
        }
        subscription?.takeIf { !it.isDisposed }?.dispose()
        cancelPolling()
        if (::viewModel.isInitialized) {
            viewModel.reviewsAjaxLiveData.removeObserver(reviewsAjaxObserver)
        }
    }

    /**
     * Order matters: marketplace fields are set before loadProductPage reads siteUrl and
     * countryCode, and the adapter exists before any observer calls refreshSelectionState.
     */
    override fun initData() {
        setupViews()
        AmazonWebState.fallbackUrl = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
        countryCode = Marketplace.getCountryCode(marketplaceId)
        siteUrl = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
        titleView.text = asin

        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewAnalysisViewModel::class.java)
        reviewAdapter = VariantReviewAdapter(this)

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@AIReviewAnalysisActionActivity)
            adapter = reviewAdapter
        }

        binding.rvUnfoldList.apply {
            layoutManager = LinearLayoutManager(this@AIReviewAnalysisActionActivity)
            adapter = reviewAdapter
        }

        reviewAdapter.setListener {
            refreshSelectionState()
        }

        // Skeletons stay until bindProductInfo and refreshReviewList hide them, or until the empty
        // state does.
        showSkeletons()

        // Without a seller id the config is loaded first; xmlLiveData then stores it through
        // onSessionUpdated, which calls loadProductPage.
        if (PackageState.currentSellerId.isEmpty()) {
            viewModel.loadXmlConfig()
        } else {
            loadProductPage()
        }

        viewModel.checkPackageQuota("ai_review_insight")

        // A positive quota means the package pays; on the detail-JSON path the reviews are already
        // grouped, so the selection state is refreshed now.
        viewModel.packageQuota.observe(this) { point ->
            remainingPoints = point
            packagePriority = point > 0
            if (point > 0 && detailJson.isNotEmpty()) {
                refreshSelectionState()
            }
        }

        viewModel.creditBalance.observe(this) { rate ->
            pointsRate = rate
            if (detailJson.isNotEmpty() || reportRequested) {
                refreshSelectionState()
            }
        }

        viewModel.creditsLiveData.observe(this) { rate ->
            pointsRate = rate
            chargeRate = rate
            updateChargeTip(rate)
        }

        // enoughCredit and allowed both answer the check started from the action button; true
        // submits, false removes the loading overlay that the click showed.
        viewModel.enoughCredit.observe(this) { ok ->
            if (ok) {
                submitReportRequest()
            } else {
                hideLoading()
            }
        }

        viewModel.allowed.observe(this) { allowed ->
            packagePriority = allowed
            if (allowed) {
                submitReportRequest()
            } else {
                hideLoading()
            }
        }

        viewModel.deductedCredits.observe(this) { point ->
            updateChargeTip(point)
        }

        // A non-zero count shows the remaining uses; zero falls back to loading the user's point
        // balance.
        viewModel.usageLeft.observe(this) { point ->
            if (point != 0) {
                showUsageTip(point)
            } else {
                viewModel.loadUserCredits()
            }
        }

        // Each fetched review page arrives here as HTML and is handed to requestAjaxReviews.
        viewModel.reviewsAjaxLiveData.observeForever(reviewsAjaxObserver)

        viewModel.xmlLiveData.observe(this) { configXml ->
            onSessionUpdated(configXml)
        }

        viewModel.historyLiveData.observe(this) { result ->
            onReportStatusPending(result)
        }

        viewModel.addOnLiveData.observe(this) { result ->
            onReportStatusSubmitted(result)
        }

        // Fired by each poll of loadAnalysisDetail with the report's progress and status.
        viewModel.detailLiveData.observe(this) { status ->
            onReportProgress(status)
        }

        viewModel.errorLiveData.observe(this) { error ->
            onReportError(error)
        }

        // After a payment completes, the balance is fetched again so the enable rule and the
        // charge tip reflect the new points.
        subscription = RxEventBus
            .observeEvents(PaymentDoneEvent::class.java)
            .subscribe { event ->
                onSessionReady(event)
            }
    }

    private fun loadProductPage() {
        // When detail JSON was passed in, the WebView is never created and reviews come from
        // PackageState.variantList. webViewHelper then stays uninitialized, which is why
        // onDestroy checks it.
        if (detailJson.isNotEmpty()) {
            val details = Gson().fromJson(detailJson, Details::class.java)
            imageUrl = details.image
            asin = details.asin
            marketplaceId = details.marketplaceId
            productTitle = details.title
            titleView.text = asin
            bindProductInfo(details)
            fetchedReviews.clear()
            fetchedReviews.addAll(PackageState.variantList)
            // A day value of 0 means no date filter.
            buildReviewGroups(0)
            return
        }

        // The URL list is reset before the home page is registered with and without the trailing
        // slash.
        AmazonWebState.urlList.clear()
        webViewHelper = WebViewManager(binding.webView, this, true)
        val host = "$siteUrl/"
        AmazonWebState.addUrl(host)
        AmazonWebState.addUrl(siteUrl)
        webViewHelper.loadUrl(siteUrl)

        webViewHelper.setPageListener(object : WebViewManager.PageFinishedListener {
            // Two phases share this listener. The first page to finish is the home page and leads
            // to the review URL; any other URL counts as the product review page and is parsed.
            override fun onPageLoaded(view: WebView, url: String?) {
                if (siteUrl + "/" != url && siteUrl != url) {
                    webViewHelper.fetchPageHtml(ValueCallback { html ->
                        // Run the parser script on the loaded page, then parse the fetched html
                        webViewHelper.evaluateScript(PackageState.currentSellerId, ValueCallback {
                            try {
                                // The page's cookies are stored in baseUrl; a failure here is
                                // ignored and parsing goes on.
                                AmazonWebState.baseUrl = CookieManager.getInstance().getCookie(url)
                            } catch (e: Exception) {
                            }
                            val page = html!!
                                .replace("\\u003C", "<")
                                .replace("\\\"", "\"")
                                .replace("\\n", "")
                            // A captcha form instead of product content means no data can be read,
                            // so the empty state is shown.
                            if (page.contains("action=\"/errors/validateCaptcha\"")) {
                                showEmptyState()
                            } else {
                                requestReviewPage(page)
                            }
                        })
                    })
                    return
                }

                // Reached when the home page finished loading; without a current account the URL
                // is empty and the empty state is shown.
                val account = UserAccountManager.getCurrentAccount()

                var webUrl = account?.getAmazonReviewUrl(asin, marketplaceId) ?: ""

                if (webUrl.isEmpty()) {
                    showEmptyState()
                } else {
                    // The marketplace locale tag is appended so the review page matches the
                    // marketplace.
                    webUrl += "&language=" + Marketplace.getLocaleTag(marketplaceId)
                    AmazonWebState.addUrl(webUrl)
                    webViewHelper.loadUrl(webUrl)
                }
            }
        })
    }

    private fun setupViews() {
        binding.rbNinetyDay.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90)
        binding.rbThirtyDay.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30)
        binding.tvFold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
        binding.tvUnfold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)

        // Each radio maps to a day window, and any other id maps to 0 (all time). Regrouping
        // rebuilds the list and selects every group again.
        binding.daysGroup.setOnCheckedChangeListener { group, checkedId ->
            val rbDays = when (checkedId) {
                R.id.rb_twelve_month -> 365
                R.id.rb_ninety_day -> 90
                R.id.rb_thirty_day -> 30
                else -> 0
            }
            buildReviewGroups(rbDays)
        }

        // Both select-all boxes drive the same shared adapter, so notifyDataSetChanged updates the
        // folded and unfolded lists together.
        binding.cbAllSelect.setOnClickListener { view ->
            if (::reviewAdapter.isInitialized) {
                if (binding.cbAllSelect.isChecked) {
                    reviewAdapter.setSelectedItems(reviewGroups)
                    binding.cbAllSelect.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    reviewAdapter.setSelectedItems(arrayListOf())
                    binding.cbAllSelect.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                }
                reviewAdapter.notifyDataSetChanged()
            }
        }

        binding.cbUnfoldSelect.setOnClickListener { view ->
            if (::reviewAdapter.isInitialized) {
                if (binding.cbUnfoldSelect.isChecked) {
                    reviewAdapter.setSelectedItems(reviewGroups)
                    binding.cbUnfoldSelect.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    reviewAdapter.setSelectedItems(arrayListOf())
                    binding.cbUnfoldSelect.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                }
                reviewAdapter.notifyDataSetChanged()
            }
        }

        // This first handler starts the quota or credit check; showPreviewReport replaces it once
        // the report is done.
        binding.llAiOptimization.setOnClickListener { view ->
            showLoading()
            if (::viewModel.isInitialized) {
                viewModel.checkPackageUsage(this, chargeRate, false, "ai_review_insight")
            }
        }

        // Unfolding shows the full-height list and hides the product header, filter tip and scroll
        // area; fold and back reverse this.
        binding.tvUnfold.setOnClickListener { view ->
            binding.flUnfoldList.visibility = View.VISIBLE
            binding.clProduct.visibility = View.GONE
            binding.tvFilterTip.visibility = View.GONE
            binding.scroll.visibility = View.GONE
        }

        binding.tvFold.setOnClickListener { view ->
            binding.flUnfoldList.visibility = View.GONE
            binding.clProduct.visibility = View.VISIBLE
            binding.tvFilterTip.visibility = View.VISIBLE
            binding.scroll.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the submit click handler, so the same button now opens the report detail for
     * reviewId.
     */
    private fun showPreviewReport() {
        binding.llAiOptimization.alpha = 1f
        binding.llAiOptimization.isEnabled = true
        binding.tvAction.text = FilterRadioLabels.getLocalizedString(R.string.aireview_previewreport)
        binding.llAiOptimization.setOnClickListener { view ->
            startActivity(Intent(this, AiReviewAnalysisDetailActivity::class.java).apply {
                putExtra("id", reviewId)
            })
        }
        binding.llProgress.visibility = View.GONE
    }

    /**
     * Dims and disables the filters, selection and action button so the selection cannot change
     * while the report is generated.
     */
    private fun submitReportRequest() {
        binding.tvBottomTip.visibility = View.GONE
        binding.llProgress.visibility = View.VISIBLE
        binding.rbAllTime.isEnabled = false
        binding.rbTwelveMonth.isEnabled = false
        binding.rbNinetyDay.isEnabled = false
        binding.rbThirtyDay.isEnabled = false
        binding.daysGroup.alpha = 0.3f
        binding.cbAllSelect.isEnabled = false
        binding.cbAllSelect.alpha = 0.3f
        binding.rvList.alpha = 0.3f
        binding.tvUnfold.alpha = 0.3f
        binding.tvUnfold.isEnabled = false
        binding.tvSearchQuantity.alpha = 0.3f
        binding.llAiOptimization.alpha = 0.3f
        binding.llAiOptimization.isEnabled = false
        binding.ivPoints.visibility = View.GONE
        binding.tvAction.text = FilterRadioLabels.getLocalizedString(R.string.aireview_reportgenerating) + "..."

        // The adapter's selection is a list of groups; it is flattened into single reviews here.
        val selectedItems = arrayListOf<Any>()
        if (::reviewAdapter.isInitialized) {
            reviewAdapter.setEnabled(false)
            reviewAdapter.selectedItems.forEach { group ->
                selectedItems.addAll(group)
            }
        }

        reportReviews.clear()
        selectedItems.forEach { item ->
            val reviewItem = item as ReviewsBean
            val reportReview = ReviewsReportBean().apply {
                id = reviewItem.id
                title = reviewItem.title
                stars = reviewItem.stars
                country = reviewItem.postCountry
                formatStrips = reviewItem.getStripsValueString("")
                body = reviewItem.body
                postDate = reviewItem.postDate
            }
            reportReviews.add(reportReview)
        }

        reportParams["marketplaceId"] = marketplaceId
        reportParams["asin"] = asin
        // maxOf and minOf throw on an empty list; the action button is disabled when nothing is
        // selected, so at least one review is expected here.
        reportParams["endDate"] = reportReviews.maxOf { it.postDate }
        reportParams["startDate"] = reportReviews.minOf { it.postDate }

        // The first 500 reviews are sent now, the rest after the server confirms the pending report
        if (reportReviews.size > 500) {
            reportParams["status"] = "PENDING"
            // Example: 1,230 selected reviews send entries 0 to 499 as PENDING now.
            // onReportStatusPending then sends the other 730 as SUBMITTED.
            reportParams["reviews"] = reportReviews.subList(0, 500).toMutableList()
        } else {
            reportParams["status"] = "SUBMITTED"
            reportParams["reviews"] = reportReviews
        }

        // Tells the server whether package quota or points pay for this report.
        if (packagePriority) {
            reportParams["priority"] = "package"
        } else {
            reportParams["priority"] = "credit"
        }

        viewModel.reportAnalysis(reportParams)
    }

    /**
     * Any earlier poll is cancelled first so only one loop runs. Errors from a single call are
     * swallowed so the loop continues, and it ends only through cancelPolling, on DONE or in
     * onDestroy.
     */
    private fun startStatusPolling(interval: Long) {
        hideLoading()
        cancelPolling()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            while (isActive) {
                try {
                    viewModel.loadAnalysisDetail(reviewId)
                } catch (e: Exception) {
                }
                delay(interval)
            }
        }
        pollingScope = scope
    }

    /**
     * Groups are rebuilt from fetchedReviews on every call, so switching the day range never loses
     * reviews.
     */
    private fun buildReviewGroups(days: Int) {
        reviewGroups.clear()
        totalReviewCount = 0

        val zoneToday = DateUtil.getZoneToday(marketplaceId)
        // LinkedHashMap keeps groups in first-seen order, which stays the order among equal-sized
        // groups after the stable sort below.
        val groupedByStrips = LinkedHashMap<String, ArrayList<ReviewsBean>>()
        for (review in fetchedReviews) {
            val key = review.getStripsValue()
            var group = groupedByStrips[key]
            if (group == null) {
                group = arrayListOf()
                groupedByStrips[key] = group
            }
            group.add(review)
        }
        reviewsByStrips = groupedByStrips

        for (entry in groupedByStrips) {
            // Example: key A has 3 reviews, one of them within 30 days, and key B has 2 older
            // ones. With 30 days only A with 1 review remains, and totalReviewCount is 1.
            val filtered = if (days == 0) {
                entry.value
            } else {
                entry.value.filter { item ->
                    DateUtil.getDaysBetween(item.postDate, zoneToday) <= days
                }
            }
            totalReviewCount += filtered.size
            if (filtered.isNotEmpty()) {
                reviewGroups.add(filtered)
            }
        }

        // Largest groups first
        if (reviewGroups.size > 1) {
            reviewGroups.sortWith(Comparator { a, b ->
                b.size.compareTo(a.size)
            })
        }

        refreshReviewList()
    }

    /**
     * Recomputes select-all state, cost, tip text and whether the action button is enabled from
     * the adapter's current selection.
     */
    private fun refreshSelectionState() {
        hideSecondarySkeleton()
        if (!::reviewAdapter.isInitialized) {
            return
        }

        binding.ivPoints.visibility = if (packagePriority) View.GONE else View.VISIBLE

        // Example: 401 selected gives ceil(401 / 200) = 3 blocks, so chargeRate is 1.5 points;
        // exactly 200 gives 0.5.
        var selectedCount = 0
        reviewAdapter.selectedItems.forEach { group -> selectedCount += group.size }

        // Equality also holds when both counts are 0, so an empty list shows the boxes checked.
        if (totalReviewCount == selectedCount) {
            binding.cbAllSelect.isChecked = true
            binding.cbAllSelect.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.cbUnfoldSelect.isChecked = true
            binding.cbUnfoldSelect.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            binding.cbAllSelect.isChecked = false
            binding.cbAllSelect.setTextColor(ContextCompat.getColor(this, R.color.common_6))
            binding.cbUnfoldSelect.isChecked = false
            binding.cbUnfoldSelect.setTextColor(ContextCompat.getColor(this, R.color.common_6))
        }

        // 0.5 points per started block of 200 reviews
        chargeRate = (ceil(selectedCount.toDouble() / 200) * 0.5).toFloat()

        // With package priority the text shows only the count and the remaining quota. Otherwise
        // it shows the count with the point cost, plus the balance tip.
        if (packagePriority) {
            binding.tvSelectNum.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.aireview_chargedetail_without_points),
                selectedCount
            )
            showUsageTip(remainingPoints)
        } else {
            binding.tvSelectNum.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.aireview_chargedetail),
                selectedCount,
                Ama4sellerUtils.formatFloat(chargeRate)
            )
            updateChargeTip(pointsRate)
        }

        // The button is enabled only for a non-empty selection that the package covers or that
        // costs no more than the balance.
        if (selectedCount == 0) {
            binding.llAiOptimization.alpha = 0.3f
            binding.llAiOptimization.isEnabled = false
        } else if (packagePriority || chargeRate <= pointsRate) {
            binding.llAiOptimization.alpha = 1f
            binding.llAiOptimization.isEnabled = true
        } else {
            binding.llAiOptimization.alpha = 0.3f
            binding.llAiOptimization.isEnabled = false
        }

        binding.tvBottomTip.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.aireview_apptip1),
            "1~5"
        )
    }

    /**
     * Builds the remark text with the point balance. A tappable top-up link is added when the
     * current cost exceeds that balance or the balance is zero.
     */
    private fun updateChargeTip(rate: Float) {
        val tip = SpannableStringBuilder("")
        tip.append(FilterRadioLabels.getLocalizedString(R.string.aireview_chargetip))
        tip.append(getString(R.string.comma))
        tip.append(
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string.tokenpoint_balance),
                Ama4sellerUtils.formatFloat(rate)
            )
        )
        if (chargeRate > rate || rate == 0f) {
            tip.append("  ")
            tip.append(FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup))
            // The three spans all cover only the trailing top-up text, measured by its length from
            // the end of the builder.
            tip.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PackageNavigator.openCredit(this@AIReviewAnalysisActionActivity)
                    }
                },
                tip.length - FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup).length,
                tip.length,
                0
            )
            tip.setSpan(
                UnderlineSpan(),
                tip.length - FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup).length,
                tip.length,
                0
            )
            tip.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.histogram_color)),
                tip.length - FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup).length,
                tip.length,
                0
            )
        }
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvRemark.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRemark.setText(tip, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shares tvRemark with updateChargeTip; whichever runs last decides the text shown.
     */
    private fun showUsageTip(points: Int) {
        binding.tvRemark.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.searchterm_usagetip4),
            points.toString()
        )
    }

    /**
     * Hides both skeletons and every content area, leaving only the empty layout.
     */
    private fun showEmptyState() {
        hidePrimarySkeleton()
        hideSecondarySkeleton()
        binding.clEmpty.visibility = View.VISIBLE
        binding.flUnfoldList.visibility = View.GONE
        binding.clProduct.visibility = View.GONE
        binding.tvFilterTip.visibility = View.GONE
        binding.scroll.visibility = View.GONE
    }

    /**
     * The first call inflates the loading stub; later calls only make it visible again.
     */
    private fun showLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    private fun cancelPolling() {
        pollingScope?.cancel()
        pollingScope = null
    }

    /**
     * Issues 5 × 10 = 50 page requests, which must equal ajaxRequestCount. Each result comes back
     * through reviewsAjaxLiveData and onHtmlFetched.
     */
    private fun requestAllReviewPages() {
        val starFilters = arrayOf("one_star", "two_star", "three_star", "four_star", "five_star")
        starFilters.forEach { filter ->
            (1..10).forEach { pageNum ->
                viewModel.loadReviewsPage(pageNum, asin, filter)
            }
        }
    }

    /**
     * The page is Base64-encoded with newlines removed so it fits in the single-quoted JavaScript
     * string literal.
     */
    private fun requestAjaxReviews(pageUrl: String) {
        val encoded = Base64.encodeToString(pageUrl.toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
        val script = "javascript:ReviewAjaxPageParser.createBase64('$countryCode','$encoded').getList()"
        webViewHelper.evaluateScript(script, ValueCallback { responseJson ->
            synchronized(responseLock) {
                ajaxResponseCount++
            }
            // An empty or unparsable response still counts as answered but adds no reviews, so the
            // counter can still reach 50.
            val parsed: ArrayList<ReviewsBean> = if (responseJson.isEmpty()) {
                arrayListOf()
            } else {
                try {
                    Gson().fromJson<ArrayList<ReviewsBean>>(responseJson, object : TypeToken<ArrayList<ReviewsBean>>() {}.type)!!
                } catch (e: Exception) {
                    arrayListOf()
                }
            }
            fetchedReviews.addAll(parsed)
            // All page requests answered
            if (ajaxResponseCount == ajaxRequestCount) {
                buildReviewGroups(days = 0)
            }
        })
    }

    /**
     * Runs the product page parser and, when it returns a product with a review count, shows the
     * header and starts the review page requests.
     */
    private fun requestReviewPage(html: String) {
        val encoded = Base64.encodeToString(html.toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
        val script = "javascript:ReviewPageParser.createBase64('$countryCode','$encoded').getItem()"
        webViewHelper.evaluateScript(script, ValueCallback { detailJson ->
            if (detailJson.isEmpty()) {
                return@ValueCallback
            }
            // A failed parse falls back to a default Details; an empty reviewCount, parsed or not,
            // leads to the empty state.
            val details = try {
                Gson().fromJson(detailJson, Details::class.java)!!
            } catch (e: Exception) {
                Details()
            }
            if (details.reviewCount == "") {
                showEmptyState()
                return@ValueCallback
            }
            bindProductInfo(details)
            requestAllReviewPages()
        })
    }

    /**
     * The first call inflates the empty-content stub; later calls only make it visible again.
     */
    private fun showEmptyContent() {
        binding.clList.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.emptyContent.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    private fun showList() {
        emptyView?.visibility = View.GONE
        binding.clList.visibility = View.VISIBLE
    }

    private fun showSkeletons() {
        showLoading()
        primarySkeletonScreen = SkeletonBinder.bind(binding.clProduct).load(R.layout.layout_common_product_skeleton).color(R.color.white).show()
        secondarySkeletonScreen = SkeletonBinder.bind(binding.clInfo).load(R.layout.layout_ai_review_action_skeleton).color(R.color.white).show()
    }

    private fun hidePrimarySkeleton() {
        primarySkeletonScreen?.hide()
    }

    /**
     * Also hides the loading overlay, so any path that fills the review area clears the spinner.
     */
    private fun hideSecondarySkeleton() {
        hideLoading()
        secondarySkeletonScreen?.hide()
    }

    private fun hideLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    /**
     * Needed because the observer is registered with observeForever and can still deliver pages
     * while the screen is finishing.
     */
    private fun onHtmlFetched(html: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        requestAjaxReviews(html)
    }

    /**
     * The value must be stored before loadProductPage, which evaluates
     * PackageState.currentSellerId in the WebView.
     */
    private fun onSessionUpdated(configXml: String) {
        PackageState.currentSellerId = configXml
        loadProductPage()
    }

    /**
     * PENDING means the first 500 reviews were accepted under result.id. The remainder is then
     * sent as SUBMITTED in an add-on request, and a SUBMITTED result starts polling.
     */
    private fun onReportStatusPending(result: AIReviewHistoryBean) {
        reviewId = result.id
        if (result.status == "PENDING") {
            reportParams["status"] = "SUBMITTED"
            val remainingReviews = reportReviews.subList(500, reportReviews.size)
            reportParams["reviews"] = remainingReviews.toMutableList()
            viewModel.reportAnalysisAddOn(result.id, reportParams)
        } else if (result.status == "SUBMITTED") {
            startStatusPolling(5000L)
        }
    }

    private fun onReportStatusSubmitted(result: AIReviewHistoryBean) {
        reviewId = result.id
        if (result.status == "SUBMITTED") {
            startStatusPolling(5000L)
        }
    }

    /**
     * Progress is shown on every poll, including the final DONE one, which also stops polling and
     * switches the button to preview.
     */
    private fun onReportProgress(detail: AiReviewAnalysisDetailBean) {
        if (detail.status == "DONE") {
            cancelPolling()
            showPreviewReport()
        }
        binding.progress.progress = detail.progressPercentage
        binding.tvProgress.text = detail.progressPercentage.toString() + "%"
    }

    /**
     * Any report error replaces the whole screen with the empty state.
     */
    private fun onReportError(error: String) {
        showEmptyState()
    }

    private fun onSessionReady(event: PaymentDoneEvent) {
        reportRequested = true
        viewModel.fetchCredits()
    }

    /**
     * The primary skeleton is hidden before the isDestroyed check. The image uses the imageUrl
     * field, which the detail-JSON path sets from the parsed details.
     */
    private fun bindProductInfo(details: Details) {
        hidePrimarySkeleton()
        if (isDestroyed) {
            return
        }
        ImageLoader.loadRewrittenImage(this, imageUrl, binding.ivProduct)
        binding.tvProductName.visibility = if (productTitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvProductName.text = productTitle
        binding.mRate.rating = details.getStarsNumber()
        // The rating is shown as stars and ratings count joined by the slant format.
        binding.tvRating.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_asin_rate),
            String.format(getString(R.string.slant), details.stars, details.ratings),
            R.color.amazon_product_color,
            true
        )
        binding.tvReviewNum.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ae_reviews_count),
            details.reviewCount,
            R.color.amazon_product_color,
            true
        )
    }

    /**
     * An empty result clears the adapter's selection and items, refreshes the selection state so
     * the button is disabled, then shows the empty content. Otherwise every group starts selected.
     */
    private fun refreshReviewList() {
        hideSecondarySkeleton()
        if (reviewGroups.isEmpty()) {
            reviewAdapter.setSelectedItems(arrayListOf())
            reviewAdapter.setItems(reviewGroups)
            refreshSelectionState()
            showEmptyContent()
            return
        }
        showList()
        binding.tvSearchQuantity.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_review_count_value),
            totalReviewCount
        )
        reviewAdapter.setSelectedItems(reviewGroups)
        reviewAdapter.setItems(reviewGroups)
    }
}
