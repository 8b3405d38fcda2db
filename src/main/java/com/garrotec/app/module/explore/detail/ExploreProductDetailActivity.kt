/*
 * Shows the detail screen for one ASIN and marketplace, built from the ExploreScanBean JSON passed
 * in the intent, with info and trend tabs plus a keyword tab on supported marketplaces. Data comes
 * from loading marketplace pages into two hidden WebViews, grabbing each page's HTML,
 * Base64-encoding it and passing it to page-parser scripts; their JSON results are merged into one
 * shared Details object and pushed to ProductInfoFragment. The listing WebView chains home page,
 * inventory cart POST and seller page, while the offer WebView chains the new-offer page into the
 * used-offer page. pageTypeByUrl tells the page-finished listeners which parser to run, and
 * pageLoadedMap records which page types gave results so the refresh button reloads only
 * unfinished chains. Credits are checked or consumed before loadData starts the WebViews, and a
 * per-user history of up to 10 viewed ASINs is kept in shared preferences.
 */
package com.garrotec.app.module.explore.detail

import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import common.ImageBannerAdapter
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutExploreProductDetailBinding
import app.event.AsinRefreshEvent
import app.event.DataChangeEvent
import app.event.ProductChangedEvent
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.explore.ExploreScanBean
import explorekeyword.ExploreKeywordFragment
import com.garrotec.app.module.free.tool.fbacal.FbaCalculatorResultActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.review.action.AIReviewAnalysisActionActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.competitor.track2.ExploreTrendFragment
import com.garrotec.app.pay.credit.ExplorePointsPackageActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import explore.productinfo.ProductInfoFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.indicator.CircleIndicator
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

class ExploreProductDetailActivity : BaseCoreActivity<LayoutExploreProductDetailBinding>() {

    /**
     * Created in initData; its LiveData results (credits, token, collect list, add/delete,
     * consume) drive the rest of the screen through the observers registered there.
     */
    private lateinit var viewModel: ExploreDetailViewModel
    /**
     * JSON from the "asin_bean" extra; when empty, initData returns right after creating the view
     * model, so asinBean is never assigned.
     */
    private lateinit var asinBeanString:String
    private lateinit var asinBean: ExploreScanBean
    /**
     * From the "is_demo" extra; in demo mode data loads without a credit-balance check,
     * saveHistory returns without saving, and the AI review button stays hidden.
     */
    private var isDemo: Boolean = false
    /**
     * Copied from asinBean; when true the current account's localShopId is switched to the bean's
     * shopId for the life of the screen and restored in onDestroy.
     */
    private var isMyProduct:Boolean = false // 是否为自己的产品

    /**
     * True when the collect list from the view model holds this ASIN; decides whether tvAddCollect
     * removes or adds.
     */
    private var inCollectList:Boolean = false

    // 探索ASIN历史列表
    private val historyKeyPrefix:String = "asin_explore_history"
    /**
     * Keys are built by appending to these prefixes: history uses prefix + userId, seller country
     * uses prefix + asin + marketplaceId + sellerName.
     */
    private val countryKeyPrefix:String = "asin_explore_country"


    /**
     * The one accumulating result; parser callbacks fill it piece by piece in whatever order their
     * scripts return, and each then pushes it to detailFragment.
     */
    private var details:Details = Details()
    /**
     * Replaced from preferences in getHistoryList, then changed and written back by saveHistory.
     */
    private var historyList:ArrayList<ExploreScanBean> = ArrayList()

    fun isDemo(): Boolean = isDemo

    fun isMyProduct(): Boolean = isMyProduct

    /**
     * Maps each URL handed to a WebView to its page type; written before every load so the
     * page-finished listeners can pick a parser. A URL missing from the map runs no parser.
     */
    private var pageTypeByUrl = HashMap<String, String>()

    fun setViewPagerItem(index:Int){
        binding.mViewPager.currentItem = index
    }

    /**
     * Defaults, replaced in initData from the marketplace ID; country goes into every parser
     * script and baseUrl is prefixed to the relative seller and inventory paths.
     */
    private var country = "US"
    private var baseUrl ="https://www.amazon.com"
    /**
     * Shop ID to restore in onDestroy, captured before the swap; -1 when there is no current
     * account or it has no localShopId.
     */
    private var originalLocalShopId:Int = -1
    private var ean = ""

    // listing页面的的变体数据
    private var variantList = ArrayList<AsinVariant>()

    /**
     * Absolute seller URL built in evaluateInventoryScript and read by the "amazon_seller_page"
     * branch of loadPage.
     */
    private var sellerUrl = ""
    /**
     * Seller country cached in preferences for this ASIN, marketplace and seller; while it is
     * empty the inventory step goes on to load the seller page.
     */
    private var sellerCountry = ""
    /**
     * Page type to whether its parser returned a non-empty result; all five keys start false in
     * initPageLoadState and the refresh button reloads chains with any false entry.
     */
    private var pageLoadedMap = HashMap<String, Boolean>()


    /**
     * Set from the consume-credits result in onSellerCountryChanged.
     */
    private var sellerCountryCode = ""
    fun getSellerCountryCode(): String = sellerCountryCode

    fun getVariantList(): ArrayList<AsinVariant> = variantList

    fun showLoading(){binding.loading.root.visibility = View.VISIBLE}

    /**
     * Called at the ends of the listing chain (inventory dispatch, seller page, empty inventory
     * cart URL or form), so it can run before the offer chain has finished; it also reveals the
     * refresh icon.
     */
    fun hideLoading(){
        pageLoadedMap.filter { !it.value }
        rightIcon2.visibility = View.VISIBLE
        binding.loading.root.visibility = View.GONE
    }

    fun getDetails(): Details = details
    fun getEan():String = ean




    /**
     * Both managers are assigned only in initWebViews; until then the getXxxOrNew helpers build a
     * manager over the same view instead.
     */
    private lateinit var mWebView: WebViewManager // 商品页、库存页、卖家页
    private lateinit var mWebView1: WebViewManager // 新品和二手报价页

    /**
     * Reads the intent extras before initData uses them.
     */
    override fun onPreInit() {
        super.onPreInit()
        asinBeanString = intent.getStringExtra("asin_bean")?:""
        ean = intent.getStringExtra("ean")?:""
        isDemo = intent.getBooleanExtra("is_demo",false)
    }

    /**
     * The refresh button shows the loader and restarts only those chains that still have a page
     * marked unloaded.
     */
    override fun initToolbar() {
        super.initToolbar()
        val activity = this@ExploreProductDetailActivity
        rightIcon2.setImageResource(R.drawable.icon_refresh)
        rightIcon2.setOnClickListener {
            showLoading()

            // Either offer flag being false restarts the offer chain from the new-offer page,
            // since its listener loads the used-offer page in turn.
            if(pageLoadedMap["amazon_new_offer_page"] == false || pageLoadedMap["amazon_old_offer_page"] == false){
                activity.loadPage(getOfferWebViewOrNew(),"amazon_new_offer_page")
            }

            // Any false flag among home, seller and inventory restarts the listing chain from the
            // home page, which leads on to the inventory and seller pages.
            if(pageLoadedMap["amazon_home_page"] == false || pageLoadedMap["amazon_seller_page"] == false || pageLoadedMap["amazon_inventory_page"] == false){
                activity.loadPage(getListingWebViewOrNew(),"amazon_home_page")
            }
        }
    }


    private lateinit var detailFragment: ProductInfoFragment
    private lateinit var trendFragment: ExploreTrendFragment
    private lateinit var searchKeyFragment: ExploreKeywordFragment

    /**
     * Returns the stored listing manager, or before initWebViews a new manager over
     * binding.webView that is not stored and gets no page listener from this class.
     */
    private fun getListingWebViewOrNew(): WebViewManager {
        return if (::mWebView.isInitialized) {
            mWebView
        } else {
            WebViewManager(binding.webView, this@ExploreProductDetailActivity, false)
        }
    }

    private fun getOfferWebViewOrNew(): WebViewManager {
        return if (::mWebView1.isInitialized) {
            mWebView1
        } else {
            WebViewManager(binding.webView1, this@ExploreProductDetailActivity, false)
        }
    }

    /**
     * Tears down both WebViews if they were created, clears the shared fallback URL and variant
     * list, and puts back the shop ID swapped in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mWebView.isInitialized) mWebView.destroyWebView()
        if (::mWebView1.isInitialized) mWebView1.destroyWebView()
        AppState.fallbackUrl = ""
        if(isMyProduct) {
            UserAccountManager.findCurrentAccount()?.localShopId = originalLocalShopId
        }
        PackageState.variantList.clear()
    }


    /**
     * Sets up the view model, bean, Details identity, tabs and observers, then starts loading by
     * one of three credit paths.
     */
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreDetailViewModel::class.java)

        if(asinBeanString.isEmpty())  return

        // Runs before any page load so the refresh button sees every page type as unloaded.
        initPageLoadState()


        val gson = Gson()

        asinBean = gson.fromJson(asinBeanString,ExploreScanBean::class.java)

        isMyProduct = asinBean.isMyProduct

        // originalLocalShopId is read before the overwrite so onDestroy can restore it; with no
        // current account the ID stays -1 and nothing is set.
        if(isMyProduct){
            // 设置当前的店铺ID
            originalLocalShopId =  UserAccountManager.findCurrentAccount()?.localShopId?:-1
            UserAccountManager.findCurrentAccount()?.localShopId = asinBean.shopId

        }

        // 当前亚马逊的URL
        AppState.fallbackUrl = MarketplaceUtils.getAmazonDomainUrl(asinBean.marketplaceId)
        details.baseUrl = AppState.fallbackUrl
        details.marketplaceId = asinBean.marketplaceId
        details.asin = asinBean.asin

        country = Marketplace.getIsoCountryCode(asinBean.marketplaceId)
        baseUrl = MarketplaceUtils.getAmazonDomainUrl(asinBean.marketplaceId)


        // The loader stays up until one of the hideLoading calls at the end of the listing chain.
        showLoading()
        // Needs asinBean, so it must stay after the bean is parsed.
        setupActionButtons()
        titleView.text = asinBean.asin

        detailFragment = ProductInfoFragment()
        trendFragment = ExploreTrendFragment()
        searchKeyFragment = ExploreKeywordFragment()


        val tempFragmentAdapter = PageFragmentAdapter(supportFragmentManager)

        var fragments = listOf<Fragment>()

        // Marketplaces outside the keyword list get two tabs; the rest also get the keyword tab,
        // with titles and fragments kept in the same order.
        if(!MarketplaceUtils.getKeyWordMarketId().contains(asinBean.marketplaceId)){
            tempFragmentAdapter.setTitles(arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT_INFO),FilterRadioLabels.getLocalizedString(R.string.global_trendChart)))
            fragments = listOf(detailFragment,trendFragment)
        }else{
            tempFragmentAdapter.setTitles(arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT_INFO),FilterRadioLabels.getLocalizedString(R.string.global_trendChart),FilterRadioLabels.getLocalizedString(R.string.keywordQuery_type_nature)))
            fragments = listOf(detailFragment,trendFragment,searchKeyFragment)
        }

        tempFragmentAdapter.setDatas(ArrayList(fragments))

        binding.mViewPager.adapter = tempFragmentAdapter
        // A limit equal to the tab count (2 or 3) keeps every tab's fragment alive when the user
        // switches tabs.
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this,binding.mTab,true,true,TabSelectedListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)

        // Demo: consume credits only on a paid package, then load in any case. Paid: consume and
        // load. Free: fetch the balance first and let onPointsChecked decide whether to load.
        if (isDemo) {
            if(PackageState.isPaid()){
                viewModel.consumeCredits(asinBean.asin,asinBean.marketplaceId)
            }
            loadData()
        }else{
            if (PackageState.isPaid()) {
                viewModel.consumeCredits(asinBean.asin,asinBean.marketplaceId)
                loadData()
            }else {
                // 如果是免费的 先查看积分余额
                viewModel.loadUserCredits()
            }
        }

        // LiveData hands an observer its latest value once it becomes active, so registering after
        // the requests above still receives their results.
        viewModel.creditsLiveData.observe(this, Observer {
            onPointsChecked(this, it)
        })

        viewModel.xmlLiveData.observe(this, Observer {
            onTokenReceived(this,it)
        })

        viewModel.exploreListLiveData.observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            onHistoryListLoaded(this,it as ArrayList<ExploreDetailBean>)
        })

        // Both the delete and the add results end in a toast, a reload of the collect list, which
        // rebuilds the collect button, and an AsinRefreshEvent.
        viewModel.deleteCollectLiveData.observe(this, Observer {
            onMarketplaceRefresh(this,it)
        })

        viewModel.addCollectLiveData.observe(this, Observer {
            onSellerRefresh(this,it)
        })

        // The consume-credits result string is stored as sellerCountryCode and announced with
        // ProductChangedEvent.
        viewModel.consumeLiveData.observe(this, Observer {

            onSellerCountryChanged(this,it)

        })


    }


    /**
     * Keeps the string from parseXml in PackageState.currentSellerId, which the page listeners
     * evaluate in each page before parsing; loadData skips parseXml when it is already set.
     */
    private fun onTokenReceived(activity:ExploreProductDetailActivity,it:String){
        PackageState.currentSellerId = it

        activity.initWebViews()
    }

    /**
     * Takes the first entry with this ASIN; the entry is passed on so its id can be used for
     * removal, and null means not collected.
     */
    private fun onHistoryListLoaded(activity:ExploreProductDetailActivity,it:ArrayList<ExploreDetailBean>){
        var temp: ExploreDetailBean? = null
        for(tempBean in it){
            if(tempBean.asin == activity.asinBean.asin){
                temp = tempBean
                break
            }
        }

        activity.inCollectList = temp != null

        activity.updateCollectButton(temp)
    }

    private fun onMarketplaceRefresh(activity:ExploreProductDetailActivity,it:String){
        Ama4sellerUtils.showToast(activity,it)
        activity.viewModel.loadExploreCollectList(activity.asinBean.marketplaceId)
        RxEventBus.postEvent(AsinRefreshEvent())
    }

    private fun onSellerRefresh(activity:ExploreProductDetailActivity,it:String){
        Ama4sellerUtils.showToast(activity,it)
        activity.viewModel.loadExploreCollectList(activity.asinBean.marketplaceId)
        RxEventBus.postEvent(AsinRefreshEvent())
    }

    private fun onSellerCountryChanged(activity:ExploreProductDetailActivity,it:String){

        activity.sellerCountryCode = it
        RxEventBus.postEvent(ProductChangedEvent())
    }


    /**
     * Saves history first, then asks for the collect list, then starts the WebViews either at once
     * or after parseXml delivers the value they need.
     */
    private fun loadData() {
        getHistoryList()
        viewModel.loadExploreCollectList(asinBean.marketplaceId)
        if(PackageState.currentSellerId.isEmpty()){
            viewModel.parseXml()
        }else{
            initWebViews()
        }

    }

    // 创建WebView并加载商品页和新品报价页
    private fun initWebViews() {
        // Builds fresh managers, starts the first page of each chain and attaches the listeners
        // that dispatch finished pages to parsers.
        AppState.tagMap.clear()

        mWebView = WebViewManager(binding.webView, this@ExploreProductDetailActivity, false)
        mWebView1 = WebViewManager(binding.webView1, this@ExploreProductDetailActivity, false)

        loadPage(mWebView, "amazon_home_page")
        loadPage(mWebView1, "amazon_new_offer_page")

        mWebView.setPageListener(object : WebViewManager.PageFinishedListener {
            override fun onPageLoaded(webView: WebView, url: String?) {
                CookieManager.getInstance().getCookie(url)
                mWebView.fetchPageHtml(ValueCallback<String> { html ->
                    mWebView.evaluateScript(PackageState.currentSellerId, ValueCallback<String> { _ ->
                        val pageHtml = html.replace("\\u003C", "<").replace("\\\"", "\"").replace("\\n", "")
                        // A null or unmapped URL matches no branch, so pages reached by redirect
                        // or from elsewhere are ignored.
                        when (pageTypeByUrl[url]) {
                            // Home Page
                            "amazon_home_page" -> getListingPage(pageHtml)

                            // Inventory Page
                            "amazon_inventory_page" -> evaluateInventoryScript(pageHtml)

                            // Seller Page
                            "amazon_seller_page" -> loadSellerPage(pageHtml)
                        }
                    })

                })
            }
        })


        mWebView1.setPageListener(object : WebViewManager.PageFinishedListener {
            override fun onPageLoaded(webView: WebView, url: String?) {
                mWebView1.fetchPageHtml(ValueCallback<String> { html ->
                    mWebView1.evaluateScript(PackageState.currentSellerId, ValueCallback<String> { _ ->
                        val pageHtml = html.replace("\\u003C", "<").replace("\\\"", "\"").replace("\\n", "")
                        // Only the two offer page types are expected in this WebView; home,
                        // inventory and seller pages are handled by the other listener.
                        if (url != null) {
                            when (pageTypeByUrl[url]) {
                                // New Offer Page
                                "amazon_new_offer_page" -> getNewOfferAjax(pageHtml)

                                // Old Offer Page
                                "amazon_old_offer_page" -> getOldOfferAjax(pageHtml)
                            }
                        }
                    })
                })
            }
        })
    }

    /**
     * Wires the action row; each button opens another screen with this ASIN and marketplace.
     */
    private fun setupActionButtons() {
        val activity = this@ExploreProductDetailActivity
        
        // FBA利润计算器
        binding.llFbaCalculator.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索详情","72013","利润计算器")
            val intent = Intent(this, FbaCalculatorResultActivity::class.java)
            intent.putExtra("asin", asinBean.asin)
            intent.putExtra("marketplaceId", asinBean.marketplaceId)
            startActivity(intent)
        }

        // 跟踪变化
        binding.llTrackCalculator.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索详情","72014","追踪变化")
            val intent = Intent(this, AddTrackActivity::class.java)
            intent.putExtra("track_asin", asinBean.asin)
            intent.putExtra("marketplaceId", asinBean.marketplaceId)
            startActivity(intent)
        }

        // 反查流量词
        binding.llSt.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索详情","72015","反查流量词")

            val mp = MarketplaceUtils.getKeyWordMarketId()

            // Marketplaces without keyword support get a dialog instead of the keyword screen.
            if(!mp.contains(activity.asinBean.marketplaceId)){
                Ama4sellerUtils.showDialogWithCallback(activity,FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip),FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),ActivityRefreshListener(activity))
                return@setOnClickListener
            }


            val intent = Intent(this, AsinKeywordsSearchActivity::class.java)
            intent.putExtra("asin", asinBean.asin)
            intent.putExtra("marketplaceId", asinBean.marketplaceId)
            intent.putExtra("need_search", false)
            startActivity(intent)
        }

        // 查看亚马逊页面
        binding.llAmazon.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索详情","72016","查看亚马逊页面")
            val intent = Intent(this, H5WebViewActivity::class.java)
            intent.putExtra("url", UserAccountManager.findCurrentAccount()?.getAmazonUrl(asinBean.asin, asinBean.marketplaceId)?:"")
            startActivity(intent)
        }

        // AI评论分析，仅支持部分站点且演示模式下隐藏
        binding.llAiReview.visibility = if(MarketplaceUtils.getAiReviewMarketId().contains(asinBean.marketplaceId) && !isDemo) View.VISIBLE else View.GONE

        // Reads details at tap time, so before the listing result arrives image and title hold
        // Details defaults.
        binding.llAiReview.setOnClickListener {
            val intent = Intent(this, AIReviewAnalysisActionActivity::class.java)
            intent.putExtra("asin", details.asin)
            intent.putExtra("image", details.image)
            intent.putExtra("title", details.title)
            intent.putExtra("marketplaceId", details.marketplaceId)
            startActivity(intent)
        }
    }
    /**
     * Called from onListingImagesResult with the parsed image URLs; a failed parse gives an empty
     * banner.
     */
    private fun setupBanner(imageList:ArrayList<String>) {
        val bannerAdapter = ImageBannerAdapter(imageList)
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(this))
    }


    // 保存卖家国家
    private fun saveSellerCountry(currentCountry:String){
        // The key includes sellerName, so the same ASIN sold by another seller gets its own cached
        // country.
        PreferenceManager.getDefaultSharedPreferences(this).edit().apply {
            putString(countryKeyPrefix + asinBean.asin + asinBean.marketplaceId+details.sellerName,currentCountry)
            apply()
        }
    }

    // 保存历史
    private fun saveHistory(asinScan: ExploreScanBean) {
        // Entries match on ASIN and marketplace: a match only gets a new timestamp and keeps its
        // place, a new one is appended. Past 10 the oldest by position are dropped, e.g. 11
        // entries keep subList(1, 11).
        var temp: ExploreScanBean? = null
        if(isDemo) return
        for (itemAsin in historyList) {
            if (itemAsin.asin == asinScan.asin && itemAsin.marketplaceId == asinScan.marketplaceId) {
                temp = itemAsin
                break
            }
        }
        if (temp == null) {
            asinScan.timeStamp = DateUtils.currentTimeMillis()
            historyList.add(asinScan)
        } else {
            temp.timeStamp = DateUtils.currentTimeMillis()
        }
        // 最多保存10个数据
        if (historyList.size > 10) {
            historyList = ArrayList(historyList.subList(historyList.size - 10, historyList.size).toMutableList())
        }
        val allList = Gson().toJson(historyList)
        PreferenceManager.getDefaultSharedPreferences(this).edit().apply {
            putString(historyKeyPrefix+UserAccountManager.findCurrentAccount()?.userId, allList)
            apply()
        }
        RxEventBus.postEvent(DataChangeEvent())
    }

    // 更新fba和fbm 价格
    private fun updateFbaPrice(){
        val number = details.listingPrice.replace(",","").replace("，","")
        val price = Ama4sellerUtils.extractNumber(number).toFloat()
        if(details.new){
            if(details.newMinPrice == 0f){
                details.newFbaText = details.getFbaValue()
                details.newMinPrice = price
                details.newMaxPrice = price

                // The values stay in details even when the fragment is not ready; it picks them up
                // through later update or bind calls.
                if(!::detailFragment.isInitialized) return

                detailFragment.updateNewPrice(details)
            }
        }else{
            if(details.oldMinPrice == 0f){
                details.oldFbaText = details.getFbaValue()
                details.oldMinPrice = price
                details.oldMaxPrice = price

                if(::detailFragment.isInitialized){
                    detailFragment.updateOldPrice(details)
                }

            }
        }
    }

    /**
     * Runs four parser calls on the same encoded page: product fields, images, inventory cart URL
     * and dimensions; each result is handled on its own, with the last two starting further script
     * calls.
     */
    private fun getListingPage(home:String){
        val listingValue = home.toByteArray()
        // Base64 output holds no quotes, so the page can sit inside the single-quoted script
        // argument; the line breaks DEFAULT inserts are stripped so the literal stays on one line.
        val base64ProductPage = Base64.encodeToString(listingValue, Base64.DEFAULT).replace("\n", "")
        // 获取页面解析出的商品信息
        var script = "javascript:ListingAppPageParser.createBase64('"+country+"','"+base64ProductPage+"').getProduct()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting ->
            onListingProductResult(this,tempSting)
        })
        // 获取页面的图片
        script = "javascript:ListingAppPageParser.createBase64('"+country+"','"+base64ProductPage+"').getImages()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting ->
            onListingImagesResult(this,tempSting)
        })

        // 获取库存页面
        script = "javascript:ListingAppPageParser.createBase64('"+country+"','"+base64ProductPage+"').getInventoryCartUrl()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting ->
            onInventoryCartUrlResult(this,base64ProductPage,tempSting)
        })

        // 获取变体页面
        script = "javascript:ListingAppPageParser.createBase64('"+country+"','"+base64ProductPage+"').getDimensionsDisplay()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting ->
            onDimensionsResult(this,base64ProductPage, tempSting)
        })
    }





    // 获取用户的卖家国家
    private fun restoreSellerCountry(){
        // The key uses details.sellerName, so this has to run after the listing result has set it.
        val pre = PreferenceManager.getDefaultSharedPreferences(this)

        sellerCountry = pre.getString(countryKeyPrefix + asinBean.asin+ asinBean.marketplaceId+details.sellerName,"")?:""
    }

    // 读取所有探索
    private fun getHistoryList() {
        // Loads the stored history for the current user, if any, then records this bean through
        // saveHistory.
        val allList = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(historyKeyPrefix+UserAccountManager.findCurrentAccount()?.userId, "")
        if (!TextUtils.isEmpty(allList)) {
            val type: Type = object : TypeToken<ArrayList<ExploreScanBean>>() {}.type
            historyList = Gson().fromJson(allList, type)
        }
        saveHistory(asinBean)
    }

    // 库存页面脚本调用
    private fun evaluateInventoryScript(html:String){
        //处理页面
        val pageHtml = html.toByteArray(StandardCharsets.UTF_8)
        val pageHtmlBase64 = Base64.encodeToString(pageHtml, Base64.DEFAULT).replace("\n","")

        val script = "javascript:InventoryAppPageParser.createBase64('"+country+"','"+pageHtmlBase64+"').getInventory()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting -> onInventoryResult(this,tempSting)})
        // 尚无卖家国家时加载卖家页面
        if(sellerCountry.isEmpty() && details.sellerUrl.isNotEmpty()){
            // The parser returns the path as a JSON string, so quotes are removed before joining
            // it to baseUrl.
            sellerUrl = baseUrl+details.sellerUrl.replace("\"","")
            if(sellerUrl.isNotEmpty()) loadPage(mWebView, "amazon_seller_page")
        }

        // Runs right after the script is started, not after onInventoryResult.
        hideLoading()
    }
    
    // 库存页面加载完成后回调
    private fun onInventoryResult(activity: ExploreProductDetailActivity, tempSting2: String){
        // An empty result leaves the inventory page marked unloaded, so the refresh button will
        // restart the listing chain.
        if(tempSting2.isEmpty()) return
        activity.pageLoadedMap["amazon_inventory_page"] = true
        // A parse failure or null result yields a blank Details, so isLimit and inventory take its
        // defaults.
        val details2 = try { Gson().fromJson(tempSting2, Details::class.java)!! } catch (e: Exception) { Details() }
        activity.details.isLimit = details2.isLimit
        activity.details.inventory = details2.getInventoryValue()

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateInventory(activity.details)
        }

    }

    /**
     * Records URL to page type before loading so the listener can dispatch; with no current
     * account the home and offer URLs are "" and that is what gets mapped and loaded.
     */
    private fun loadPage(webView: WebViewManager, type:String) {
        var url: String
        when (type) {
            "amazon_home_page" -> {
                val account = UserAccountManager.findCurrentAccount()
                url = account?.getAmazonUrl(asinBean.asin, asinBean.marketplaceId)?:""
                pageTypeByUrl[url] = "amazon_home_page"
                AppState.addUrl(url)
                webView.loadUrlWithMarketplace(url, asinBean.marketplaceId)
            }

            "amazon_new_offer_page" -> {
                val account = UserAccountManager.findCurrentAccount()
                url = account?.getAmazonNewOffersUrl(asinBean.asin, asinBean.marketplaceId, true)?:""
                pageTypeByUrl[url] = "amazon_new_offer_page"
                AppState.addUrl(url)
                webView.loadUrlWithMarketplace(url, asinBean.marketplaceId)
            }
            "amazon_old_offer_page" -> {
                val account = UserAccountManager.findCurrentAccount()
                url = account?.getAmazonNewOffersUrl(asinBean.asin, asinBean.marketplaceId, false)?:""
                pageTypeByUrl[url] = "amazon_old_offer_page"
                AppState.addUrl(url)
                webView.loadUrlWithMarketplace(url, asinBean.marketplaceId)
            }
            "amazon_seller_page" -> {
                // Uses the sellerUrl field, so evaluateInventoryScript must set it before this
                // branch is reached.
                pageTypeByUrl[sellerUrl] = "amazon_seller_page"
                AppState.addUrl(sellerUrl)
                webView.loadUrlWithMarketplace(sellerUrl, asinBean.marketplaceId)
            }

        }
    }


    /**
     * Copies the listing fields into details, computes listing age in days from firstDate to the
     * marketplace's local today, and refreshes the fragment.
     */
    private fun onListingProductResult(activity: ExploreProductDetailActivity, tempSting:String){
        if(tempSting.isEmpty()) return
        activity.pageLoadedMap["amazon_home_page"] = true
        val details2 = try { Gson().fromJson(tempSting, Details::class.java)!! } catch (e: Exception) { Details() }
        activity.details.parentAsin = details2.parentAsin
        activity.details.image = details2.image
        activity.details.title = details2.title
        activity.details.brand = details2.brand
        activity.details.firstDate = details2.firstDate
        activity.details.firstDateToDays = Ama4sellerUtils.formatIntegerNullable(DateUtils2.getDaysBetween(details2.firstDate, DateUtils2.getZoneToday(activity.asinBean.marketplaceId)))
        activity.details.currentBsr = details2.currentBsr
        activity.details.itemDimensions = details2.itemDimensions
        activity.details.itemWeight = details2.itemWeight
        activity.details.packageDimensions = details2.packageDimensions
        activity.details.packageWeight = details2.packageWeight
        activity.details.listingPrice = details2.listingPrice
        activity.details.shipping = details2.shipping
        activity.details.category = details2.category
        activity.details.sellerName = details2.sellerName
        activity.details.sellerUrl = details2.sellerUrl
        activity.details.brandUrl = details2.brandUrl
        activity.details.symbol = details2.symbol.replace("\"","")
        // restoreSellerCountry needs sellerName, and updateFbaPrice needs listingPrice, so both
        // must follow the assignments above.
        activity.restoreSellerCountry()
        activity.details.sellerCountry = activity.sellerCountry
        // details.new comes from the new-offer result, so the branch taken depends on which result
        // arrived first; the min == 0 guard keeps an existing range from being overwritten.
        activity.updateFbaPrice()
        activity.details.stars = details2.stars
        activity.details.ratings = details2.ratings
        activity.details.reviewCount = details2.reviewCount
        activity.details.starsItem = details2.starsItem

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.bindDetail(activity.details)
            activity.detailFragment.updateBuyerCount(activity.sellerCountry)
            activity.detailFragment.updateRating(activity.details)
        }
    }

    private fun onListingImagesResult(activity: ExploreProductDetailActivity, tempSting:String){
        if(tempSting.isEmpty()) return
        // A bad or unexpected JSON shape becomes an empty list rather than an error.
        val detailsImageList = try { Gson().fromJson<ArrayList<String>>(tempSting, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> } catch (e: Exception) { ArrayList<String>() }
        activity.details.asinImages = detailsImageList


        activity.setupBanner(detailsImageList)
    }

    /**
     * An empty or "null" result (a JS null comes back as the text null) means no inventory cart,
     * so the listing chain ends here and the loader is hidden.
     */
    private fun onInventoryCartUrlResult(activity: ExploreProductDetailActivity, base64ProductPage:String, tempSting:String){
        if(tempSting.isEmpty() || tempSting == "null"){
            activity.hideLoading()
            return
        }

        var script = "javascript:ListingAppPageParser.createBase64('" + activity.country + "','" + base64ProductPage + "').getInventoryCartForm()"
        activity.mWebView.evaluateScript(script, ValueCallback<String> { tempSting2 ->
            onInventoryCartFormResult(activity,tempSting, tempSting2)
        })
    }

    /**
     * Turns the form's fields into a body such as [{a,1},{b,2}] -> "a=1&b=2&" and POSTs it to
     * baseUrl plus the cart path; the target URL is mapped to the inventory page type first so the
     * listener runs the inventory parser.
     */
    private fun onInventoryCartFormResult(activity: ExploreProductDetailActivity, tempSting:String, tempSting2:String){
        if(tempSting2.isEmpty()){
            activity.hideLoading()
            return
        }
        val valuePairList = try { Gson().fromJson<ArrayList<NameValue>>(tempSting2, object : TypeToken<ArrayList<NameValue>>() {}.type) as ArrayList<NameValue> } catch (e: Exception) { ArrayList<NameValue>() }
        val builder = StringBuilder()
        for(tempValue in valuePairList){
            builder.append(tempValue.name)
            builder.append("=")
            builder.append(tempValue.value)
            builder.append("&")
        }
        // An empty or unparsable field list sends no POST, and the loader stays visible unless
        // another chain end hides it.
        if(builder.isNotEmpty()){
            val url = activity.baseUrl + tempSting.replace("\"","")
            AppState.addUrl(url)
            // 更新Map
            activity.pageTypeByUrl[url] = "amazon_inventory_page"
            activity.mWebView.postUrl(url, builder.toString().toByteArray())
        }

    }

    /**
     * Reads the variant dimension names, then asks for the variant map; an empty or bad result
     * gives no dimension names but the variant call still runs.
     */
    private fun onDimensionsResult(activity: ExploreProductDetailActivity, base64ProductPage:String, tempSting:String){
        val dimensionsList = if(tempSting.isEmpty()) ArrayList<String>()
        else try { Gson().fromJson<ArrayList<String>>(tempSting, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> } catch (e: Exception) { ArrayList<String>() }
        val script = "javascript:ListingAppPageParser.createBase64('" + activity.country + "','" + base64ProductPage + "').getAsinVariantList()"
        activity.mWebView.evaluateScript(script, ValueCallback<String> { tempSting2 ->
            onVariantListResult(activity,dimensionsList, tempSting2)
        })
    }

    /**
     * Each map key becomes one AsinVariant with its style values; every variant shares the same
     * dimensionsList instance as styleKey, and details.variant is the key count, e.g. "3".
     */
    private fun onVariantListResult(activity: ExploreProductDetailActivity, dimensionsList:ArrayList<String>, tempSting2:String){
        val productVariantList = if(tempSting2.isEmpty()) HashMap<String, ArrayList<String>>()
        else try { Gson().fromJson<HashMap<String, ArrayList<String>>>(tempSting2, object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type)!! } catch (e: Exception) { HashMap<String, ArrayList<String>>() }

        activity.details.variant = productVariantList.size.toString()

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateVariant(activity.details)
        }

        activity.variantList.clear()
        for (key in productVariantList.keys) {
            val tempVariant = AsinVariant()
            tempVariant.asin = key
            tempVariant.styleKey = dimensionsList
            tempVariant.marketplaceId = activity.details.marketplaceId
            tempVariant.styleValue.addAll(productVariantList[key] as ArrayList<String>)
            activity.variantList.add(tempVariant)
        }
    }


    /**
     * Runs three parser calls on the new-offer page, then loads the used-offer page in the same
     * WebView; the page content is passed to each script as an argument.
     */
    private fun getNewOfferAjax(tempString:String){
        val listingValue = tempString.toByteArray()
        val base64ProductPage = Base64.encodeToString(listingValue, Base64.DEFAULT).replace("\n", "")

        var script = "javascript:OfferAjaxAppPageParser.createBase64('" + country + "','" + base64ProductPage + "').getProduct()"
        mWebView1.evaluateScript(script, ValueCallback<String> { tempSting ->
            onNewOfferProductResult(this,tempSting)
        })

        //【新品】
        script = "javascript:OfferAjaxAppPageParser.createBase64('" + country + "','" + base64ProductPage + "').getNewNumber()"
        mWebView1.evaluateScript(script, ValueCallback<String> { tempSting ->
            onNewNumberResult(this,tempSting)
        })

        script = "javascript:OfferAjaxAppPageParser.createBase64('" + country + "','" + base64ProductPage + "').getList()"
        mWebView1.evaluateScript(script, ValueCallback<String> { tempSting ->
            onNewOfferListResult(this,tempSting)
        })

        //【二手】
        loadPage(mWebView1, "amazon_old_offer_page")

    }
    
    /**
     * Stores the buy-box offer: price only when present, currency symbol only when none is set
     * yet, plus fulfilment and condition flags.
     */
    private fun onNewOfferProductResult(activity: ExploreProductDetailActivity, tempSting:String){
        if(tempSting.isEmpty()) return
        activity.pageLoadedMap["amazon_new_offer_page"] = true
        val detail = try { Gson().fromJson(tempSting,OfferProductDetail::class.java)!! } catch (e: Exception) { OfferProductDetail() }
        if(detail.price!=null){
            activity.details.listingPrice = detail.price
        }
        if(activity.details.symbol.isEmpty()){
            activity.details.symbol = detail.symbol.replace("\"","")
        }
        activity.details.fba = detail.fba
        activity.details.new = detail.new
        activity.details.subCondition = detail.subCondition

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateFbaPrice(activity.details)
        }

    }

    /**
     * Count of new offers; an empty result is stored as "0" so onOldNumberResult can add to it.
     */
    private fun onNewNumberResult(activity: ExploreProductDetailActivity, tempSting:String){
        if (tempSting.isEmpty()) activity.details.newInfo = "0" else activity.details.newInfo = tempSting
    }

    /**
     * Builds the new-condition price range and FBA/FBM label from the offer list, adding the
     * listing's own offer when it is new. An empty result falls back to updateFbaPrice.
     */
    private fun onNewOfferListResult(activity: ExploreProductDetailActivity, tempSting7:String){
        if(tempSting7.isEmpty()){
            activity.updateFbaPrice()
            return
        }

        val offerList = try{ Gson().fromJson<ArrayList<OfferDetail>>(tempSting7, object : TypeToken<ArrayList<OfferDetail>>() {}.type) as ArrayList<OfferDetail> }catch (e:Exception){ArrayList<OfferDetail>()}
        if(activity.details.new){
            val tempOffer = OfferDetail()
            tempOffer.price = activity.details.listingPrice
            tempOffer.isShipsFromAmazon = activity.details.fba
            offerList.add(tempOffer)
        }
        // The first price seeds min and max; zero prices are skipped and a zero min is replaced by
        // the first non-zero one. Example prices 0, 12.5, 9.99 give min 9.99 and max 12.5.
        var minP = Ama4sellerUtils.extractNumber(offerList.firstOrNull()?.price?.replace(",", "")?.replace("，", "")?:"0").toFloat()
        var maxP = minP
        var newSymbol = ""
        for(tempOffer in offerList){
            val temp = (Ama4sellerUtils.extractNumber(tempOffer.price.replace(",", "").replace("，", "")) ?: "0").toFloat()
            if(temp==0f){
                continue
            }
            if (temp > maxP) maxP = temp
            if (temp < minP || minP == 0f) minP = temp
            if(tempOffer.symbol.isNotEmpty()){
                newSymbol = tempOffer.symbol
            }
        }
        // "1" offers add the FBA label and "0" offers the FBM label; with both present they are
        // joined by " & ".
        val fba = StringBuilder()
        if (offerList.any { it.isShipsFromAmazon == "1" }) fba.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba))
        if (offerList.any { it.isShipsFromAmazon == "0" }) {
            if (fba.isNotEmpty()) fba.append(" & ")
            fba.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm))
        }

        if(activity.details.symbol.isEmpty())activity.details.symbol = newSymbol.replace("\"","")
        activity.details.newFbaText = fba.toString()
        activity.details.newMinPrice = minP
        activity.details.newMaxPrice = maxP

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateNewPrice(activity.details)
        }
    }


    /**
     * Runs two parser calls on the used-offer page for its offer count and offer list.
     */
    private fun getOldOfferAjax(tempString:String){
        val listingValue = tempString.toByteArray()
        val base64ProductPage = Base64.encodeToString(listingValue, Base64.DEFAULT).replace("\n", "")
        var script = "javascript:OfferAjaxAppPageParser.createBase64('" + country + "','" + base64ProductPage + "').getOldNumber()"
        mWebView1.evaluateScript(script, ValueCallback<String> { tempSting2 ->
            onOldNumberResult(this, tempSting2)
        })

        script = "javascript:OfferAjaxAppPageParser.createBase64('" + country + "','" + base64ProductPage + "').getList()"
        mWebView1.evaluateScript(script, ValueCallback<String> { tempSting2 ->
            onOldOfferListResult(this, tempSting2)
        })
    }

    /**
     * Stores the used-offer count, adds 1 for the listing's own offer to the new or used count,
     * and sums both into sellersCount. Example: new "3", used "2", new flag true gives new "4" and
     * sellersCount "6"; a non-numeric count leaves sellersCount "".
     */
    private fun onOldNumberResult(activity: ExploreProductDetailActivity, tempSting2:String){
        if (tempSting2.isEmpty()) activity.details.oldInfo = "0"
        else activity.details.oldInfo = tempSting2
        try {
            if (activity.details.new) {
                activity.details.newInfo = (activity.details.newInfo.toInt() + 1).toString()
            } else {
                activity.details.oldInfo = (activity.details.oldInfo.toInt() + 1).toString()
            }
            activity.details.sellersCount = (activity.details.oldInfo.toInt() + activity.details.newInfo.toInt()).toString()
        } catch (e: Exception) {
            activity.details.sellersCount = ""
        }

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateSellerInfo(activity.details)
        }
    }

    /**
     * Same range and label logic as the new-offer list, for used offers, with the listing's own
     * offer added when it is not new.
     */
    private fun onOldOfferListResult(activity: ExploreProductDetailActivity, tempSting2:String){
        if(tempSting2.isEmpty()){
            activity.updateFbaPrice()
            return
        }

        val offerOldList = try{ Gson().fromJson<ArrayList<OfferDetail>>(tempSting2, object : TypeToken<ArrayList<OfferDetail>>() {}.type) as ArrayList<OfferDetail> } catch (e:Exception){ArrayList<OfferDetail>()}

        if (!activity.details.new) {
            val tempOffer = OfferDetail()
            tempOffer.price = activity.details.listingPrice
            tempOffer.isShipsFromAmazon = activity.details.fba
            offerOldList.add(tempOffer)
        }
        var oldMinP = Ama4sellerUtils.extractNumber(offerOldList.firstOrNull()?.price?.replace(",", "")?.replace("，", "")?:"0").toFloat()
        var oldMaxP = oldMinP
        var oldSymbol = ""
        for (tempOffer in offerOldList) {
            val temp = (Ama4sellerUtils.extractNumber(tempOffer.price.replace(",", "").replace("，", "")) ?: "0").toFloat()
            if (temp == 0f) {
                continue
            }
            if (temp > oldMaxP) oldMaxP = temp
            if (temp < oldMinP || oldMinP == 0f) oldMinP = temp
            if (tempOffer.symbol.isNotEmpty()) {
                oldSymbol = tempOffer.symbol
            }
        }
        val oldFba = StringBuilder()
        if (offerOldList.any { it.isShipsFromAmazon == "1" }) oldFba.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba))
        if (offerOldList.any { it.isShipsFromAmazon == "0" }) {
            if (oldFba.isNotEmpty()) oldFba.append(" & ")
            oldFba.append(FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm))
        }
        if (activity.details.symbol.isEmpty()) activity.details.symbol = oldSymbol.replace("\"", "")
        activity.details.oldFbaText = oldFba.toString()
        activity.details.oldMinPrice = oldMinP
        activity.details.oldMaxPrice = oldMaxP

        // Called only after both used values are stored in details.
        activity.details.setMinPrice()
        activity.details.setMaxPrice()


        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateOldPrice(activity.details)
        }
        // Set only on a non-empty list; the early return above leaves the used-offer page marked
        // unloaded for the refresh button.
        activity.pageLoadedMap["amazon_old_offer_page"] = true
    }

    // 卖家国家
    private fun loadSellerPage(html: String) {
        val pageHtml = html.toByteArray(StandardCharsets.UTF_8)
        val pageHtmlBase64 = Base64.encodeToString(pageHtml, Base64.DEFAULT).replace("\n", "")
        val script = "javascript:SellerAppPageParser.createBase64('" + country + "','" + pageHtmlBase64 + "').getSellerCountry()"
        mWebView.evaluateScript(script, ValueCallback<String> { tempSting ->
            onSellerCountryResult(this,tempSting)
        })
        
        hideLoading()
    }

    /**
     * An empty result stores nothing; otherwise the country is cached in preferences, so a later
     * visit with the same seller skips the seller page.
     */
    private fun onSellerCountryResult(activity: ExploreProductDetailActivity, tempSting:String){
        if(tempSting.isEmpty()) return
        activity.pageLoadedMap["amazon_seller_page"] = true
        activity.details.sellerCountry = tempSting
        activity.saveSellerCountry(tempSting)

        if(activity::detailFragment.isInitialized){
            activity.detailFragment.updateBuyerCount(tempSting)
        }
    }

    /**
     * The five page types the refresh button checks; each is set true by its parser callback.
     */
    private fun initPageLoadState(){
        pageLoadedMap["amazon_home_page"] = false
        pageLoadedMap["amazon_new_offer_page"] = false
        pageLoadedMap["amazon_old_offer_page"] = false
        pageLoadedMap["amazon_seller_page"] = false
        pageLoadedMap["amazon_inventory_page"] = false
    }


    /**
     * Updates the label for the current state and rebinds the click listener each time the collect
     * list reloads, so removal uses the id of the entry found there.
     */
    private fun updateCollectButton(asinDetailBean: ExploreDetailBean?){
        if(inCollectList) {
            binding.tvAddCollect.text = "- " + FilterRadioLabels.getLocalizedString(R.string.ae_btn_remove_list_item)
        } else {
            binding.tvAddCollect.text = "+ " + FilterRadioLabels.getLocalizedString(R.string.ae_btn_add_to_listing_list)
        }
        val activity = this@ExploreProductDetailActivity
        binding.tvAddCollect.setOnClickListener {
            if(inCollectList) {
                Ama4sellerUtils.logItemClick("商品探索详情","72012","移除选品清单")
                viewModel.deleteCollect(asinDetailBean?.id.toString())
            } else {
                Ama4sellerUtils.logItemClick("商品探索详情","72011","加入选品清单")
                viewModel.addCollect(activity.details)
            }
        }
    }

    /**
     * A balance below 5 opens the points package screen and closes this one, e.g. 4.5 gives -0.5;
     * 5 or more consumes credits and starts loading.
     */
    private fun onPointsChecked(activity: ExploreProductDetailActivity, f:Float){
        if (f - 5 < 0){
            activity.startActivity(Intent(activity, ExplorePointsPackageActivity::class.java))
            activity.finish()
        } else {
            activity.viewModel.consumeCredits(activity.asinBean.asin, activity.asinBean.marketplaceId)
            activity.loadData()
        }
    }
}
