/*
 * Shows a product's buy-box seller, then lists its other sellers by driving a hidden WebView
 * through offer pages and then seller pages. initData parses the Details JSON from the intent,
 * binds the buy box and registers a page-loaded listener. Every load ends in that listener, which
 * pulls the HTML and passes it to fetchOffers or fetchSellerCountry depending on firstPage. Offer
 * pages are walked by pageNumber until pageCount is passed, filling sellerList. Seller pages are
 * then walked by sellerIndex, each filling one row's country. Loads are strictly sequential, since
 * each next load starts only from the previous callback.
 */
package com.garrotec.app.module.explore.detail.info.seller

import android.content.Intent
import android.graphics.Paint
import android.util.Base64
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreProductSellerBinding
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.OfferDetail
import com.garrotec.app.module.explore.detail.SellerBean
import com.garrotec.app.module.explore.detail.WebViewManager
import com.garrotec.app.module.explore.detail.info.seller.introduce.FeatureIntroduceActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState as ProductScoreViewModel
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import kotlin.math.ceil
import app.marketplace2.Marketplace

class ExploreProductSellerActivity : BaseCoreActivity<LayoutExploreProductSellerBinding>() {

    /**
     * JSON of the product Details from the "detail_json" extra; when empty, initData does nothing.
     */
    private var detailJson = ""
    private lateinit var detailBean: Details
    private lateinit var webHelper: WebViewManager
    /**
     * Off-screen WebView created in initData and never added to the layout here; it is destroyed
     * in onDestroy.
     */
    private var webView: WebView? = null

    private var adapter: SellerAdapter? = null
    /**
     * Number of offer pages of ten sellers each, derived from sellersCount minus the buy-box
     * seller.
     */
    private var pageCount = 0
    private var sellerList = ArrayList<SellerBean>()

    /**
     * 1-based offer page to load next. The page-loaded callback increments it before parsing, so
     * after page n is parsed it already equals n+1.
     */
    private var pageNumber = 1
    private var country = "US"
    /**
     * Picks the parser for a loaded page: true while offer pages load, set false by the first
     * seller-page load and never reset.
     */
    private var firstPage = true

    /**
     * Cursor into sellerList for the seller-page pass; it only moves forward.
     */
    private var sellerIndex = 0
    override fun onPreInit() {
        super.onPreInit()
        detailJson = intent.getStringExtra("detail_json")?:""

    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    override fun initData() {
        // Without the JSON there is no product, so the screen stays in its initial state.
        if (detailJson.isEmpty()) return
        showLoading()
        adapter = SellerAdapter(this)
        detailBean = Gson().fromJson(detailJson, Details::class.java)
        country = Marketplace.getIsoCountryCode(detailBean.marketplaceId)
        bindDetail()
        webView = WebView(this)
        webHelper = WebViewManager(webView!!, this, false)
        webHelper.setPageListener(object : WebViewManager.PageFinishedListener {
            override fun onPageLoaded(view: WebView, url: String?) {
                // This runs after every load, so the firstPage branch decides whether the HTML is
                // an offer page or the seller page at sellerIndex.
                webHelper.fetchPageHtml { htmlContent ->
                    webView?.evaluateJavascript(PackageState.currentSellerId) { _ ->
                        // Unescape the HTML that comes back as a JavaScript string literal
                        val ret = htmlContent!!.replace("\\u003C", "<").replace("\\\"", "\"").replace("\\n","")
                        if (firstPage){
                            // Advancing before parsing lets showSellers, which runs after
                            // fetchOffers, either load the next page or stop.
                            pageNumber ++
                            fetchOffers(ret)
                        }else{
                            fetchSellerCountry(ret)
                        }
                    }
                }
            }
        })

        // For example, sellersCount "25" gives total 24 and pageCount ceil(2.4)=3. A value of "1"
        // or empty gives 0, so the list and label are hidden and no page loads.
        val total = detailBean.sellersCount.ifEmpty { "0" }.toInt() - 1
        pageCount = ceil(total / 10.toDouble()).toInt()
        binding?.apply {
            rvSeller.isVisible = pageCount > 0
            tvSellerLabel.isVisible = pageCount > 0
            // Starts the first offer-page load, or only hides loading when pageCount is 0.
            showSellers()
            rvSeller.apply {
                layoutManager = LinearLayoutManager(this@ExploreProductSellerActivity)
                adapter = this@ExploreProductSellerActivity.adapter
            }
            tvGotoIntroduce.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_btn_title) + " ＞"
            tvGotoIntroduce.setOnClickListener {
                startActivity(Intent(this@ExploreProductSellerActivity, FeatureIntroduceActivity::class.java))
            }
        }
    }

    /**
     * Pagination step, called once at start and again after each offer page is parsed.
     */
    private fun showSellers() {
        if (pageCount <= 0) {
            hideLoading()
            return
        }
        // All offer pages are done: show the collected rows and start the per-seller pass at
        // sellerIndex 0, but only if some seller was parsed.
        if (pageNumber > pageCount) {
            adapter?.setItems(sellerList)
            hideLoading()
            binding?.apply {
                if (sellerList.isNotEmpty()) {
                    tvSellerLabel.isVisible = sellerList.isNotEmpty()
                    loadPage("amazon_seller_page")
                }
            }
            return
        }
        loadPage("amazon_offer_page")
    }

    private fun fetchOffers(pageContent: String) {
        // The HTML is base64-encoded with line breaks removed so it fits inside a single-quoted JS
        // string literal.
        val encodedHtml = Base64.encodeToString(pageContent.toByteArray(), Base64.DEFAULT).replace("\n", "")
        val jsCode = "javascript:OfferAjaxAppPageParser.createBase64('${country}','$encodedHtml').getList()"
        webHelper.evaluateScript(jsCode) { result ->
            if (result!!.isNotEmpty()) {
                var json = result
                // A parse failure yields no rows for this page instead of halting pagination.
                val bean = try {
                    Gson().fromJson<ArrayList<OfferDetail>>(json, OfferListTypeToken().type)
                } catch (e: Exception) {
                    ArrayList()
                }
                bean.forEach {
                    val seller = SellerBean()
                    seller.asin = it.asin
                    // The price is rebuilt as the offer's symbol plus the number extracted from
                    // its price text, formatted for the marketplace.
                    seller.listingPrice = it.symbol + Ama4sellerUtils.formatWithMarketplace(detailBean.marketplaceId, Ama4sellerUtils.extractNumber(it.price).toFloat())
                    seller.fba = it.isShipsFromAmazon
                    seller.subCondition = it.subCondition
                    seller.new = it.new
                    seller.asin = it.asin
                    seller.ratings = it.ratings
                    seller.stars = it.stars
                    seller.sellerUrl = it.sellerUrl
                    seller.sellerName = it.soldBy
                    seller.baseUrl = detailBean.baseUrl
                    sellerList.add(seller)
                }
            }
            // Called whether or not rows were added, so the walk moves on to the next page or
            // finishes.
            showSellers()
        }
    }

    private fun fetchSellerCountry(pageContent: String) {
        val encodedHtml = Base64.encodeToString(pageContent.toByteArray(), Base64.DEFAULT).replace("\n", "")
        val jsCode = "javascript:SellerAppPageParser.createBase64('${country}','$encodedHtml').getSellerCountry()"
        webHelper.evaluateScript(jsCode) { result ->
            if (sellerIndex < sellerList.size && adapter != null) {
                sellerList[sellerIndex].sellerCountry = result
                adapter!!.notifyItemChanged(sellerIndex)
            }
            // Moves to the next seller; after the last one the pass stops.
            if (sellerIndex < sellerList.size - 1) {
                sellerIndex++
                loadPage("amazon_seller_page")
            }
        }
    }

    private fun hideLoading() {
        binding?.loading?.root?.isVisible = false
    }


    /**
     * Fills the buy-box card from detailBean once, before any page loads.
     */
    private fun bindDetail() {
        titleView.text = detailBean.asin
        binding?.clBuyBox?.apply {
            tvBuyer.text = detailBean.sellerName.ifEmpty { "-" }
            tvBuyerTitle.text = Ama4sellerUtils.joinWithColon(this@ExploreProductSellerActivity, FilterRadioLabels.getLocalizedString(R.string.ar_buy_box_seller), "")
            if (detailBean.sellerName.isNotEmpty()) {
                // The name is underlined only when it exists, matching the click handler that
                // opens the seller's page.
                tvBuyer.paint.flags = tvBuyer.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                tvBuyer.setOnClickListener {
                    val intent = Intent(this@ExploreProductSellerActivity, H5WebViewActivity::class.java)
                    intent.putExtra("url", detailBean.baseUrl + detailBean.sellerUrl)
                    startActivity(intent)
                }
            }
            if (detailBean.sellerCountry.isNotEmpty()) {
                // Adds a country flag sized 30 to the seller name.
                val id = Marketplace.getFlagByCountryCodeOrHome(detailBean.sellerCountry)
                val text = tvBuyer.text.toString()
                Ama4sellerUtils.setDrawableSize(this@ExploreProductSellerActivity, id, text, tvBuyer, 30)
            }

            tvFeedBack.text = Ama4sellerUtils.joinWithColon(this@ExploreProductSellerActivity, FilterRadioLabels.getLocalizedString(R.string.global_feedback), "${detailBean.stars} / ${String.format(FilterRadioLabels.getLocalizedString(R.string.ar_feedback_num), detailBean.reviewCount)}")
            mRate.rating = detailBean.getStarsNumber()

            tvPrice.text = detailBean.listingPrice
            tvNew.text = detailBean.subCondition
            tvOld.text = detailBean.subCondition
            // At most one of the new/used labels shows, chosen by the new flag; both hide when
            // subCondition is empty.
            tvNew.isVisible = detailBean.new && detailBean.subCondition.isNotEmpty()
            tvOld.isVisible = !detailBean.new && detailBean.subCondition.isNotEmpty()
            tvShipType.text = Ama4sellerUtils.joinWithColon(this@ExploreProductSellerActivity, FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_LABEL_SHIP_CHANNEL), detailBean.getFbaValue())
        }
    }


    private fun loadPage(type: String) {
        if (type == "amazon_offer_page") {
            // With no current account the URL is empty and is still recorded and loaded.
            val url = UserAccountManager.findCurrentAccount()?.getAmazonOffersUrl(detailBean.asin, detailBean.marketplaceId, pageNumber.toString())?:""
            ProductScoreViewModel.addUrl(url)
            webHelper.loadUrlWithMarketplace(url, detailBean.marketplaceId)
        } else if (type == "amazon_seller_page") {
            if (sellerIndex < sellerList.size && sellerList[sellerIndex].sellerUrl.isNotEmpty()) {
                // Quote characters are stripped from the seller path before it is appended to
                // baseUrl.
                val url = detailBean.baseUrl + sellerList[sellerIndex].sellerUrl.replace("\"", "")
                // From here on, loaded pages go to fetchSellerCountry.
                firstPage = false
                ProductScoreViewModel.addUrl(url)
                webHelper.loadUrlWithMarketplace(url, detailBean.marketplaceId)
            } else {
                if (sellerIndex < sellerList.size) {
                    adapter?.notifyItemChanged(sellerIndex)
                }
                if (sellerIndex < sellerList.size - 1) {
                    sellerIndex++
                    loadPage("amazon_seller_page")
                }
            }
        }
    }

    private fun showLoading() {
        binding?.loading?.root?.isVisible = true
    }
}
