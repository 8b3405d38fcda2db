/*
 * Shows the child ASIN variants of one parent product and fills each variant's offer data by
 * loading its offers page in an offscreen WebView and parsing the HTML with in-page scripts.
 * initData reads the parent details and variant list passed as JSON, builds the header and list,
 * then starts with the first variant. Each variant takes two page loads in order: new offers
 * (parseOfferProduct, parseNewCount, parseNewOfferList), then used offers (parseOldCount,
 * parseOldOfferList). The last step copies the shared offerInfo into the variant, refreshes its
 * row and moves on, so variants are filled one at a time. Tapping a variant searches for its
 * product and opens the product detail screen.
 */
package com.garrotec.app.module.explore.detail.info.variant

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreAsinVariantBinding
import app.marketplace2.Marketplace
import com.garrotec.app.module.explore.ExploreScanBean
import explore.ExploreViewModel
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.explore.detail.OfferDetail
import com.garrotec.app.module.explore.detail.OfferProductDetail
import com.garrotec.app.module.explore.detail.WebViewManager
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class ExploreAsinVariantActivity :
    BaseCoreActivity<LayoutExploreAsinVariantBinding>() {
    /**
     * ISO country code handed to the page parser script; initData replaces it with the code for
     * details.marketplaceId.
     */
    private var marketplace = "US"
    /**
     * Parent product shown in the header; it also supplies the marketplace for URLs, the adapter
     * and the parser.
     */
    private var details = Details()
    private lateinit var adapter: VariantAdapter
    private var variants = arrayListOf<AsinVariant>()
    private var emptyView: View? = null

    private var detailJson = ""
    private var variantJson = ""
    private lateinit var webViewHelper: WebViewManager
    /**
     * Accumulates the offer data of the variant now being scraped; loadNewOffers resets it at the
     * start of each variant, and parseOldOfferList copies it into that variant.
     */
    private var offerInfo = Details()
    /**
     * Index into variants of the variant being scraped; it only moves forward, one step per
     * finished used-offers pass.
     */
    private var currentIndex = 0
    private var currentAsin = ""

    private lateinit var viewModel: ExploreViewModel
    private var webView: WebView? = null

    /**
     * Chooses how the month sales line is built: a 30-day sales label, or a colored
     * estimated-sales label.
     */
    private var isMyProduct: Boolean = false

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras become empty strings, which initData treats as no parent details or no
        // variants.
        detailJson = intent.getStringExtra("detail_json") ?: ""
        variantJson = intent.getStringExtra("variant_json") ?: ""
        isMyProduct = intent.getBooleanExtra("is_my_product", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string.ar_child_asins_detail)
    }

    /**
     * Variant last tapped in the list, kept so openProductDetail can build a bean when the search
     * returns nothing.
     */
    private var selectedVariant = AsinVariant()
    private fun openProductDetail(list: ArrayList<ExploreScanBean>) {
        val scanBean: ExploreScanBean
        // The first search result wins; any other results are ignored.
        if (list.isNotEmpty()) {
            scanBean = list.first()
        } else {
            // No search result: build the bean from the selected variant
            scanBean = ExploreScanBean()
            scanBean.asin = selectedVariant.asin
            scanBean.marketplaceId = selectedVariant.marketplaceId
            val detail = com.garrotec.app.module.explore.Details()
            detail.imageUrl = selectedVariant.image
            detail.title = selectedVariant.title
            scanBean.details = detail
        }
        // The bean goes to the detail screen as JSON under "asin_bean", so both sides must agree
        // on ExploreScanBean's field names.
        val intent = Intent(this, ExploreProductDetailActivity::class.java)
        intent.putExtra("asin_bean", Gson().toJson(scanBean))
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is created here, not inflated from a layout, so this activity must destroy
        // it itself.
        webView?.destroy()
    }

    override fun initData() {
        if (detailJson.isNotEmpty()) {
            // Details from the extra replace the default object, and the parent ASIN becomes the
            // visible title.
            details = Gson().fromJson(detailJson, Details::class.java)
            titleView.text = details.parentAsin
        }
        if (variantJson.isNotEmpty()) {
            // A TypeToken keeps the ArrayList<AsinVariant> element type for Gson; without it the
            // items would not be parsed as AsinVariant.
            variants = Gson().fromJson(
                variantJson,
                object : TypeToken<ArrayList<AsinVariant>>() {}.type
            )
        }
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(ExploreViewModel::class.java)

        // Must run after details is parsed; otherwise the default Details would give the
        // marketplace code.
        marketplace = Marketplace.getIsoCountryCode(details.marketplaceId)
        adapter = VariantAdapter(
            this,
            details.marketplaceId,
            PackageState.isPaid()
        )

        with(binding) {
            rvVariant.layoutManager = LinearLayoutManager(this@ExploreAsinVariantActivity)
            rvVariant.adapter = adapter
            // An empty variant list shows the empty view and never creates the WebView, so no
            // offers page is loaded.
            if (variants.isEmpty()) {
                showEmptyView()
            } else {
                showListView()
                adapter.replaceData(variants)
            }
            adapter.setVariantListener(object : VariantAdapter.VariantListener {
                // Records the variant before the search, because openProductDetail falls back to
                // it when productLiveData delivers an empty list.
                override fun onVariantSelected(bean: AsinVariant) {
                    Ama4sellerUtils.logItemClick("变体详情", "72041", "查看详情")
                    selectedVariant = bean
                    viewModel.loadExploreProducts(bean.asin, bean.marketplaceId, 0)
                }
            })
            ivRegion.setImageResource(Marketplace.getRegionImageByMarketplace(details.marketplaceId))
            category.text = details.category
            category.visibility = if (details.category.isNotEmpty()) View.VISIBLE else View.GONE
            tvBsr.text = Ama4sellerUtils.joinWithColon(this@ExploreAsinVariantActivity,
                FilterRadioLabels.getLocalizedString(R.string.global_asin_bsr),
                details.currentBsr.getNsrValue())
            tvVariantNum.text = Ama4sellerUtils.joinWithColon(this@ExploreAsinVariantActivity,
                FilterRadioLabels.getLocalizedString(R.string.global_asin_asinNumber),
                details.variant.ifEmpty { "-" })
            tvPasin.text = Ama4sellerUtils.joinWithColon(this@ExploreAsinVariantActivity,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                details.getPAsinValue())
            // The 30 fills the number in the days-sales label, so the line reads as sales over 30
            // days.
            if (isMyProduct) {
                tvMonthSales.text = Ama4sellerUtils.joinWithColon(this@ExploreAsinVariantActivity, String.format(
                    FilterRadioLabels.getLocalizedString(R.string.ar_days_sales),
                    30),
                    details.getMonthSales())
            } else {
                this.tvMonthSales.text = Ama4sellerUtils.buildColoredText(this@ExploreAsinVariantActivity,
                    FilterRadioLabels.getLocalizedString(R.string.asininfopop_estmthsales),
                    details.getMonthSales(),
                    R.color.amazon_product_color,
                    true
                )
            }
            if (variants.isNotEmpty()) {
                // Offscreen WebView used only to load and parse offers pages; it exists only when
                // there is at least one variant.
                webView = WebView(this@ExploreAsinVariantActivity)
                webViewHelper = WebViewManager(
                    webView!!, this@ExploreAsinVariantActivity, false
                )
                webViewHelper.setPageListener(object : WebViewManager.PageFinishedListener {
                    override fun onPageLoaded(view: WebView, url: String?) {
                        // After each page load the HTML is fetched and the seller-id script is
                        // run; parsing starts in the result callback.
                        webViewHelper.fetchPageHtml { html ->
                            webView!!.evaluateJavascript(
                                PackageState.currentSellerId
                            ) { parseEvaluated(html, it) }
                        }
                    }

                    // Unescapes the page html and hands it to the parser for the current offer kind
                    private fun parseEvaluated(html: String, evaluated: String) {
                        val content = html.replace("\\u003C", "<").replace("\\\"", "\"")
                            .replace("\\n", "")
                        // The same listener handles both page loads, so loadingNewOffers, set by
                        // loadPage, decides which pass this HTML belongs to.
                        if (loadingNewOffers) {
                            callLoadNewOffers(this@ExploreAsinVariantActivity, content)
                        } else {
                            callLoadOldOffers(this@ExploreAsinVariantActivity, content)
                        }
                    }
                })
                // Scraping always starts from currentIndex 0; later variants are chained from
                // parseOldOfferList.
                currentAsin = variants[currentIndex].asin
                loadPage(true)
            }
        }
        viewModel.productLiveData.observe(this) {
            openProductDetail(it)
        }
    }

    /**
     * Tells the page-finished handler whether the page being loaded is the new-offers or the
     * used-offers page.
     */
    private var loadingNewOffers = true

    // Loads the offers page of the current ASIN, for new or used offers
    private fun loadPage(isNew: Boolean) {
        // Set before the load starts so the handler sends the coming HTML to the right parser.
        loadingNewOffers = isNew
        // With no current account the URL is empty, and that empty URL is still recorded and
        // loaded.
        val url = UserAccountManager.findCurrentAccount()
            ?.getAmazonNewOffersUrl(currentAsin, details.marketplaceId, isNew) ?: ""
        AppState.addUrl(url)
        // The helper exists only when variants is not empty, so a call without it does nothing.
        if (::webViewHelper.isInitialized) {
            webViewHelper.loadUrlWithMarketplace(url, details.marketplaceId)
        }
    }

    private fun callLoadNewOffers(activity: ExploreAsinVariantActivity, html: String) {
        activity.loadNewOffers(html)
    }

    private fun loadNewOffers(html: String) {
        // A fresh Details per variant keeps counts and prices from the previous variant out of
        // this one.
        offerInfo = Details()
        // Base64.DEFAULT wraps lines, so newlines are removed to keep the data inside one quoted
        // JavaScript string.
        val base64 = Base64.encodeToString(html.toByteArray(), Base64.DEFAULT).replace("\n", "")
        var baseUrl = "javascript:OfferAjaxAppPageParser.createBase64('" + marketplace + "','" +
                base64 + "').getProduct()"
        var activity = this@ExploreAsinVariantActivity
        // Each parser call builds its object again from the same Base64 HTML and returns one part:
        // product, new count, then offer list.
        webViewHelper.evaluateScript(baseUrl) {
            parseOfferProduct(activity, it)
        }
        baseUrl = "javascript:OfferAjaxAppPageParser.createBase64('" + marketplace + "','" +
                base64 + "').getNewNumber()"
        webViewHelper.evaluateScript(baseUrl) {
            parseNewCount(activity, it)
        }
        baseUrl = "javascript:OfferAjaxAppPageParser.createBase64('" + marketplace + "','" +
                base64 + "').getList()"
        webViewHelper.evaluateScript(baseUrl) {
            parseNewOfferList(activity, it)
        }
        // Starts the used-offers page load right after the three scripts are queued; its HTML
        // later goes to loadOldOffers.
        loadPage(false)
    }

    private fun callLoadOldOffers(activity: ExploreAsinVariantActivity, html: String) {
        activity.loadOldOffers(html)
    }

    private fun loadOldOffers(html: String) {
        val base64 = Base64.encodeToString(html.toByteArray(), Base64.DEFAULT).replace("\n", "")
        val activity = this@ExploreAsinVariantActivity
        var baseUrl = "javascript:OfferAjaxAppPageParser.createBase64('" + marketplace + "','" +
                base64 + "').getOldNumber()"
        // Only the used count and list are read here; product fields come from the new-offers pass
        // of the same variant.
        webViewHelper.evaluateScript(baseUrl) {
            parseOldCount(activity, it)
        }
        baseUrl = "javascript:OfferAjaxAppPageParser.createBase64('" + marketplace + "','" +
                base64 + "').getList()"
        webViewHelper.evaluateScript(baseUrl) {
            parseOldOfferList(activity, it)
        }
    }

    private fun parseNewCount(activity: ExploreAsinVariantActivity, s: String) {
        // An empty result counts as zero offers, so parseOldCount can still add the numbers.
        if (s.isEmpty()) {
            activity.offerInfo.newInfo = "0"
        } else {
            activity.offerInfo.newInfo = s
        }
    }

    private fun parseOldCount(activity: ExploreAsinVariantActivity, s: String) {
        if (s.isEmpty()) {
            activity.offerInfo.oldInfo = "0"
        } else {
            activity.offerInfo.oldInfo = s
        }
        // Example: newInfo "3", oldInfo "2" and a new listing give newInfo "4" and sellersCount
        // "6"; a count that is not a number throws and leaves sellersCount empty.
        try {
            // The listing's own offer is counted as well
            if (activity.offerInfo.new) {
                activity.offerInfo.newInfo = (activity.offerInfo.newInfo.toInt() + 1).toString()
            } else {
                activity.offerInfo.oldInfo = (activity.offerInfo.oldInfo.toInt() + 1).toString()
            }
            activity.offerInfo.sellersCount =
                (activity.offerInfo.oldInfo.toInt() + activity.offerInfo.newInfo.toInt()).toString()
        } catch (e: Exception) {
            activity.offerInfo.sellersCount = ""
        }
    }

    /**
     * Final step for each variant: works out the used price range and shipping text, writes
     * everything into the variant and starts the next one.
     */
    private fun parseOldOfferList(activity: ExploreAsinVariantActivity, s: String) {
        if (s.isNotEmpty()) {
            var offerDetailList: ArrayList<OfferDetail>
            try {
                offerDetailList = Gson().fromJson(
                    s,
                    object : TypeToken<ArrayList<OfferDetail>>() {}.type
                )
            } catch (e: Exception) {
                offerDetailList = arrayListOf()
            }
            // For a used listing the listing's own price and shipping flag join the list, so it
            // counts toward the range.
            if (!activity.offerInfo.new) {
                val oldDetail = OfferDetail()
                oldDetail.price = activity.offerInfo.listingPrice
                oldDetail.isShipsFromAmazon = activity.offerInfo.fba
                offerDetailList.add(oldDetail)
            }
            // The first price seeds both bounds. Example: 12.99, an unreadable 0 and 9.50 give min
            // 9.50 and max 12.99, with the zero skipped.
            var minPrice = 0f
            var maxPrice = 0f
            var symbol = ""
            val firstPrice =
                offerDetailList.firstOrNull()?.price?.replace(",", "")?.replace("，", "") ?: "0"
            maxPrice =
                Ama4sellerUtils.extractNumber(firstPrice).toFloat()
            minPrice = maxPrice
            offerDetailList.forEach {
            val price = Ama4sellerUtils.extractNumber(it.price.replace(",", "").replace("，", "")).toFloat()
            if (price != 0f) {
                if (price > maxPrice) {
                    maxPrice = price
                }
                // The minPrice == 0 test lets the first non-zero price replace a zero seed from an
                // unreadable first entry.
                if (price < minPrice || minPrice == 0f) {
                    minPrice = price
                }
                if (it.symbol.isNotEmpty()) {
                   symbol = it.symbol
                }
            }
        }
        val stringBuilder = StringBuilder()
        // "1" marks an offer shipped from Amazon and "0" a merchant-shipped one; with both the
        // text is the FBA label, " & " and the FBM label.
        val fba = offerDetailList.firstOrNull { it.isShipsFromAmazon == "1" }
        if (fba != null) {
            stringBuilder.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba))
        }
        val fbm = offerDetailList.firstOrNull { it.isShipsFromAmazon == "0" }
        if (fbm != null) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" & ")
            }
            stringBuilder.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm))
        }
        // The symbol from parseOfferProduct wins; the list's last non-empty symbol is used only
        // when none was set.
        if (activity.offerInfo.symbol.isEmpty()) {
            activity.offerInfo.symbol = symbol.replace("\"", "")
        }
        activity.offerInfo.oldFbaText = stringBuilder.toString()
        activity.offerInfo.oldMinPrice = minPrice
        activity.offerInfo.oldMaxPrice = maxPrice
    } else {
        // With no used-offer list, a used listing still gets a range of its own price and its
        // shipping text.
        if (!activity.offerInfo.new) {
            var listing = Ama4sellerUtils.extractNumber(activity.offerInfo.listingPrice.replace(",", "").replace("，", "")).toFloat()
            activity.offerInfo.oldFbaText = activity.offerInfo.getFbaValue()
            activity.offerInfo.oldMinPrice = listing
            activity.offerInfo.oldMaxPrice = listing
        }
    }

    // Copies every accumulated field, new and used, into the variant and marks it updated so its
    // row can show the data.
    val variant = activity.variants[activity.currentIndex]
    variant.isUpdate = true
    variant.oldFbaText = activity.offerInfo.oldFbaText
    variant.newFbaText = activity.offerInfo.newFbaText
    variant.fba = activity.offerInfo.fba
    variant.title = activity.offerInfo.title
    variant.price = activity.offerInfo.getPriceValue()
    variant.symbol = activity.offerInfo.symbol
    variant.image = activity.offerInfo.image
    variant.oldMinPrice = activity.offerInfo.oldMinPrice
    variant.oldMaxPrice = activity.offerInfo.oldMaxPrice
    variant.newMinPrice = activity.offerInfo.newMinPrice
    variant.newMaxPrice = activity.offerInfo.newMaxPrice
    variant.newInfo = activity.offerInfo.newInfo
    variant.oldInfo = activity.offerInfo.oldInfo
    // Refreshes only the row of the variant just filled.
    if (activity::adapter.isInitialized) {
        activity.adapter.notifyItemChanged(activity.currentIndex)
    }
    // Continue with the next variant
    if (activity.currentIndex < activity.variants.size - 1) {
        // After the last variant the chain stops; otherwise the next ASIN goes through the same
        // two page loads.
        activity.currentIndex++
        activity.currentAsin = activity.variants[activity.currentIndex].asin
        activity.loadPage(true)
    }
}

    /**
     * Mirrors parseOldOfferList for new offers, but only fills offerInfo and starts no page load.
     */
    private fun parseNewOfferList(activity: ExploreAsinVariantActivity, s: String) {
        if (s.isEmpty()) {
            // With no new-offer list, a new listing gets a range of its own price and its shipping
            // text.
            if (activity.offerInfo.new) {
                val listing = Ama4sellerUtils.extractNumber(activity.offerInfo.listingPrice.replace(",", "").replace("，", "")).toFloat()
                activity.offerInfo.newFbaText = activity.offerInfo.getFbaValue()
                activity.offerInfo.newMinPrice = listing
                activity.offerInfo.newMaxPrice = listing
            }
        } else {
            var offerDetailList: ArrayList<OfferDetail>
            try {
                offerDetailList = Gson().fromJson(
                    s,
                    object : TypeToken<ArrayList<OfferDetail>>() {}.type
                )
            } catch (e: Exception) {
                offerDetailList = arrayListOf()
            }
            // For a new listing its own price and shipping flag are added to the list so they
            // count toward the range and text.
            if (activity.offerInfo.new) {
                val oldDetail = OfferDetail()
                oldDetail.price = activity.offerInfo.listingPrice
                oldDetail.isShipsFromAmazon = activity.offerInfo.fba
                offerDetailList.add(oldDetail)
            }
            var minPrice = 0f
            var maxPrice = 0f
            var symbol = ""
            val firstPrice = offerDetailList.firstOrNull()?.price?.replace(",", "")?.replace("，", "") ?: "0"
            maxPrice = Ama4sellerUtils.extractNumber(firstPrice).toFloat()
            minPrice = maxPrice
            offerDetailList.forEach {
                // A null or zero price is skipped, so unreadable prices change neither bound.
                val price = Ama4sellerUtils.extractNumber(it.price.replace(",", "").replace("，", ""))?.toFloat() ?: 0f
                if (price == 0f) {
                    return@forEach
                }
                if (price > maxPrice) {
                    maxPrice = price
                }
                if (price < minPrice || minPrice == 0f) {
                    minPrice = price
                }
                if (it.symbol.isNotEmpty()) {
                    symbol = it.symbol
                }
            }
            val stringBuilder = StringBuilder()
            val fba = offerDetailList.firstOrNull { it.isShipsFromAmazon == "1" }
            if (fba != null) {
                stringBuilder.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba))
            }
            val fbm = offerDetailList.firstOrNull { it.isShipsFromAmazon == "0" }
            if (fbm != null) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" & ")
                }
                stringBuilder.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm))
            }
            if (activity.offerInfo.symbol.isEmpty()) {
                activity.offerInfo.symbol = symbol.replace("\"", "")
            }
            activity.offerInfo.newFbaText = stringBuilder.toString()
            activity.offerInfo.newMinPrice = minPrice
            activity.offerInfo.newMaxPrice = maxPrice
        }
    }

    /**
     * Fills the listing fields of offerInfo; whether the listing is new and shipped by Amazon
     * decides where it is counted later.
     */
    private fun parseOfferProduct(activity: ExploreAsinVariantActivity, s: String) {
        if (s.isEmpty()) {
            return
        }
        var offerProductDetail: OfferProductDetail
        try {
            offerProductDetail = Gson().fromJson(
                s,
                OfferProductDetail::class.java
            )
        } catch (e: Exception) {
            offerProductDetail = OfferProductDetail()
        }
        activity.offerInfo.title = offerProductDetail.title
        // A null price keeps the previous listingPrice, which is empty after loadNewOffers resets
        // offerInfo.
        if (offerProductDetail.price != null) {
            activity.offerInfo.listingPrice =  offerProductDetail.price
        }
        activity.offerInfo.image = offerProductDetail.image
        // Quotes are removed from the symbol so it can be shown as is.
        activity.offerInfo.symbol = offerProductDetail.symbol.replace("\"", "")
        activity.offerInfo.new = offerProductDetail.new
        activity.offerInfo.fba = offerProductDetail.fba
    }

    /**
     * Inflates the stub the first time and reuses the kept view after that, since the stub itself
     * can be inflated only once.
     */
    private fun showEmptyView() {
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.rvVariant.visibility = View.GONE
    }

    /**
     * Hides the empty view only if it was ever inflated.
     */
    private fun showListView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.rvVariant.visibility = View.VISIBLE
    }
}
