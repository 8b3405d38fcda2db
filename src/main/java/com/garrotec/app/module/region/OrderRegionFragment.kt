/*
 * Shows order or refund counts by region both as a list in a draggable bottom sheet and as a map
 * on a WebView page. initView restores filters from the hosting activity's filter_data extra,
 * wires up the view model, adapter, bottom sheet, web view and filter controls, and starts the
 * first load. loadData checks marketplace support and the date range, turns the shared fields
 * (isRefund, fulfillmentChannel, the search box text, searchType) into requestParams and calls
 * requestData. The region-data observer fills the list, and updateWebData then passes the same
 * rows as JSON to the page's $initApp function. Until the page has loaded once, firstLoad holds
 * the JSON back, and RegionWebViewClient injects it after loading.
 */
package com.garrotec.app.module.region

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseSortFragment as BaseCoreFragment
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutOrderRegionBinding
import com.garrotec.app.databinding.LayoutOrderRegionSortSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.region.detail.OrderRegionDetailActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.GaoDeBottomSheetBehavior
import com.google.gson.Gson

import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.marketplace2.Marketplace as MarketplaceHelper
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.shop.switcher.ShopSelectListener
import com.garrotec.app.module.home.h5.WebTokenBridge as WebViewInitializer

/**
 * timeBean, timeZone, requestData, onSortChanged and initSortParams come from the base sort
 * fragment; this class keeps the filter fields they read.
 */
class OrderRegionFragment : BaseCoreFragment<LayoutOrderRegionBinding>() {

    /**
     * Inflated from the empty stub on first use; after that it is only shown or hidden.
     */
    private var emptyView: View? = null
    private var adapter: OrderRegionAdapter? = null
    /**
     * Shop switcher, created on the first marketplace tap and reused afterwards.
     */
    private var shopSelectDialog: ShopSelectDialog? = null
    private var viewModel: OrderRegionViewModel? = null
    /**
     * Query fields sent with each load. loadData rebuilds them from the filter fields every time.
     */
    private val requestParams = HashMap<String, Any>()
    /**
     * Sort field and direction. Both are reset to orderNum/desc whenever the order/refund type
     * changes.
     */
    private var sortKey = "orderNum"
    private var sortType = "desc"
    /**
     * Sent only together with a non-empty search key.
     */
    private var searchType = "asin"
    /**
     * Refreshed from the search box on each loadData, so the text in the box is what gets
     * searched.
     */
    private var searchKey = ""
    /**
     * Empty means all channels; otherwise it is AFN or MFN.
     */
    private var fulfillmentChannel = ""
    private var isRefund = false
    private var sortDialogView: View? = null
    private var sortPopup: PopupWindow? = null
    /**
     * True until the web page first finishes loading. While it is set, updateWebData only stores
     * the JSON and does not call the page.
     */
    private var firstLoad = true
    /**
     * Latest map payload, read by the delayed first injection.
     */
    private var jsonData: String = ""
    /**
     * The filter_data string from the host activity's intent, or empty. A non-empty value restores
     * those filters, checks the saved sort in the popup, disables shop switching and sets the date
     * filter's multi flag.
     */
    private var filterData = ""

    /**
     * Radio ids derived from the restored filters and used as default selections by
     * initSortParams. A modelSelectId of 0 means no search type matched.
     */
    private var typeSelectId = 0
    private var deliverySelectId = 0
    private var modelSelectId = 0
    /**
     * Last region dictionary received. It is reapplied to the adapter with the new country code
     * after a shop switch.
     */
    private var regionList = ArrayList<RegionDictionaryBean>()

    /**
     * Last state reported by the bottom sheet callback; onSwitchClick decides which way to toggle
     * from it.
     */
    private var sheetState = 4


    /**
     * A ViewStub can be inflated only once, so later calls just toggle visibility.
     */
    private fun showEmptyView() {
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
    }

    /**
     * Maps the sort state back to a popup radio id. Any sortKey other than orderNum counts as
     * sales, and any sortType other than desc counts as ascending; in refund mode the sales ids
     * become return ids. For example, salesNum, asc and isRefund true give rb_return_asc.
     */
    private fun getSortRadioId(): Int {
        if (sortKey == "orderNum") {
            return when (sortType) {
                "desc" -> R.id.rb_order_desc
                else -> R.id.rb_order_asc
            }
        } else {
            if (sortType == "desc") {
                return if (isRefund) R.id.rb_return_desc else R.id.rb_sale_desc
            } else {
                return if (isRefund) R.id.rb_return_asc else R.id.rb_sale_asc
            }
        }
    }

    /**
     * Runs from initView before the view model and listeners exist. With filterData, every filter
     * field, the sort label and the search text come from the JSON, and the radio ids are derived
     * for initSortParams. The text is set before the TextWatcher is added, so setting it triggers
     * no load. Without filterData, the time zone comes from the current shop's site (or
     * America/Los_Angeles) and the range defaults to 30 days.
     */
    private fun restoreFilterState() {
        if (filterData.isNotEmpty()) {
            val bean = Gson().fromJson(filterData, OrderRegionFilterBean::class.java)
            timeZone = bean.mTimeZone
            timeBean = bean.mTimeBean
            sortKey = bean.mSortKey
            sortType = bean.mSortType
            isRefund = bean.mIsRefund
            searchType = bean.mSearchType
            searchKey = bean.mSearchKey
            fulfillmentChannel = bean.mFulfillmentChannel
            binding.icFilter.tvFilter5.text = bean.mSortText
            binding.icFilter.searchContent.setText(searchKey)
            typeSelectId = if (isRefund) {
                R.id.rb_type_return
            } else {
                R.id.rb_type_order
            }
            // Any channel other than AFN or MFN selects the all-channels option.
            deliverySelectId = when (fulfillmentChannel) {
                "AFN" -> R.id.rb_delivery_fba
                "MFN" -> R.id.rb_delivery_fbm
                else -> R.id.rb_delivery_all
            }
            modelSelectId = when (searchType) {
                "asin" -> R.id.rb_model_asin
                "parentAsin" -> R.id.rb_model_pasin
                "sku" -> R.id.rb_model_sku
                else -> 0
            }
        } else {
            val tzId = UserAccountManager.getCurrentAccount()?.getLocalShop()?.getAmazonSiteInfo()?.getTimeZoneInfo()?.getTimeZoneId()
                    ?: "America/Los_Angeles"
            timeZone = tzId
            timeBean = IntentTimeBean().apply { setDateScope(30) }
            binding.icFilter.tvFilter5.text = ResourceHelper.getString(R.string.orderdistrmap_orderdesc)
        }
    }

    /**
     * Draws the current shop's marketplace icon and name on tvFilter1. It does nothing when there
     * is no local shop.
     */
    private fun showShopHeader() {
        val localShop = UserAccountManager.getCurrentAccount()?.getLocalShop() ?: return
        Ama4sellerUtils.setMarketplaceFilter(
                requireContext(),
                MarketplaceHelper.getRegionImageByMarketplace(localShop.marketplaceId),
                R.drawable.icon_filter_down,
                localShop.name,
                binding.icFilter.tvFilter1,
                20
        )
    }

    /**
     * Configures the map WebView: JavaScript and DOM storage for the static page, software
     * rendering, images allowed, and mixed content blocked on API levels above 21. The back key
     * steps back through the page history while there is one; otherwise the event is left
     * unhandled.
     */
    private fun initWebView() {
        // 初始化WebViewInitializer
        WebViewInitializer().init(requireContext())
        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.setBackgroundResource(R.color.web_view_color)
            //设置适应屏幕
            webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = RegionWebViewClient()
            val sysVersion = Build.VERSION.SDK_INT
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) //webView禁用硬件加速

            if (sysVersion > 21) {
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            //允许加载图片
            webView.settings.blockNetworkImage = false
            webView.settings.loadsImagesAutomatically = true
            // 加载静态部署页面
            webView.loadUrl("https://static.mapsite.example/pages/world-map/world-map.html")
            webView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack()
                        return@OnKeyListener true
                    }
                }
                return@OnKeyListener false
            })
        }
    }

    override fun onDataBindingReady() {

    }

    /**
     * State 3 sends the sheet to 4. Any other state, including 6, sends it to 3.
     */
    private fun onSwitchClick(behavior: GaoDeBottomSheetBehavior<*>, view: View) {
        if (sheetState == 3) {
            behavior.setState(4)
        } else {
            behavior.setState(3)
        }
    }

    /**
     * The switcher is created once and is disabled when filters were passed in. Selecting a shop
     * redraws the header, reapplies the stored dictionary with that shop's country code, takes the
     * time zone from its marketplace and reloads.
     */
    private fun onMarketplaceClick(view: View) {
        if (shopSelectDialog == null) {
            shopSelectDialog = ShopSelectDialog(requireContext(), "business-order-region-distribution").apply {
                // 带入了过滤条件时
                if (filterData.isNotEmpty()) {
                    setEnabled(false)
                }
                setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        showShopHeader()
                        adapter?.setRegionDictionary(regionList, UserAccountManager.getCurrentAccount()?.getLocalShop()?.getAmazonSiteInfo()?.getCountryCode() ?: "US")
                        // 按所选店铺设置时区
                        val tzId = TimezoneUtils.getTimeZoneId(shop.marketplaceId)
                        timeZone = tzId
                        loadData()
                    }
                })
            }
        }
        // Shown only if not already visible, with its selection refreshed first.
        shopSelectDialog?.takeIf { !it.isShowing }?.let {
            it.refreshSelection()
            it.showAt((activity as BaseCoreActivity<*>).getToolbarView())
        }
    }

    private fun onSortClick(view: View) {
        showSortPopup(false)
    }

    /**
     * Clearing the box fires the TextWatcher, which reloads without a search key.
     */
    private fun onClearSearchClick(view: View) {
        binding.icFilter.searchContent.setText("")
    }

    /**
     * Handles the keyboard search action: hides the keyboard, reloads when the trimmed text is
     * non-empty and returns true to consume the action. An empty query returns false, because the
     * TextWatcher already reloaded when the box became empty.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
            val q = binding.icFilter.searchContent.text?.trim()
            if (q.isNullOrEmpty()) return false
            loadData()
            true
        } else false
    }

    /**
     * Refuses to load when the fragment is detached, when the marketplace is unsupported (a dialog
     * offers customer service) or when a custom range is outside the allowed limit (a toast). Each
     * refusal after the first check clears the map and shows the empty view. Otherwise
     * requestParams is rebuilt from the current fields and sent.
     */
    private fun loadData() {
        if (!isAdded) return
        val undevelopedList = TimezoneUtils.getMarketplaceIdList()
        if (undevelopedList.contains(UserAccountManager.getCurrentAccount()?.getLocalShop()?.marketplaceId)) {
            Ama4sellerUtils.showDialogWithAction(
                    requireContext(),
                    ResourceHelper.getString(R.string.orderdistrmap_undevelopedtip),
                    ResourceHelper.getString(R.string._COMMON_BUTTON_CONTACT_CM),
                    object : OnConfirmListener {
                        override fun onIndexChanged(index: Int) {
                            Ama4sellerUtils.openCustomerService(requireContext())
                        }
                    }
            )
            updateWebData(ArrayList())
            showEmptyView()
            return
        }
        if (!timeBean.scope && !DateUtils2.isWithinLimit(timeBean.startDate, timeBean.endDate)) {
            Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.orderdistrmap_timesellimittip))
            updateWebData(ArrayList())
            showEmptyView()
            return
        }
        binding.rvList.scrollToPosition(0)
        requestParams["isRefund"] = if (isRefund) {
            1
        } else {
            0
        }
        if (fulfillmentChannel.isEmpty()) {
            requestParams.remove("fulfillmentChannel")
        } else {
            requestParams["fulfillmentChannel"] = fulfillmentChannel
        }
        // Reads the box on every load. Because the text is trimmed, whitespace-only text counts as
        // no search.
        searchKey = binding.icFilter.searchContent.text?.trim().toString()
        // Without a key, both searchKey and searchType are dropped, so the search type only
        // matters when searching.
        if (searchKey.isEmpty()) {
            requestParams.remove("searchKey")
            requestParams.remove("searchType")
        } else {
            requestParams["searchKey"] = searchKey
            requestParams["searchType"] = searchType
        }
        requestData()
    }

    /**
     * Builds the map payload: the shop's country code (US if missing), the page language (ja_jp
     * becomes jp, zh_cn or zh_tw becomes cn, anything else en), the refund flag as 1/0 and the
     * rows. The JSON is always stored in jsonData. It is pushed to the page only once firstLoad is
     * cleared; before that, the delayed first injection sends it.
     */
    private fun updateWebData(list: ArrayList<OrderRegionBean>) {
        val shop = UserAccountManager.getCurrentAccount()?.getLocalShop()
        val lang = when (UserAccountManager.getLanguage()) {
            "ja_jp" -> "jp"
            "zh_cn", "zh_tw" -> "cn"
            else -> "en"
        }
        val gson = Gson()
        val bean = OrderRegionWebBean()
        bean.setRegionCode(shop?.getAmazonSiteInfo()?.getCountryCode() ?: "US")
        bean.setLanguage(lang)
        bean.setRefund(if (isRefund) 1 else 0)
        bean.setRegionData(list)
        jsonData = gson.toJson(bean)
        if (firstLoad) return
        // The JSON is embedded inside single quotes in the script that calls the page's $initApp.
        val mapCountry = "javascript:window.\$initApp('$jsonData')"
        // evaluateJavascript must be called on the UI thread, so the call is posted there.
        activity?.runOnUiThread {
            binding.webView.evaluateJavascript(mapCountry) { s -> onJsResult(s) }
        }
    }

    private fun onJsResult(s: String) {

    }

    /**
     * Builds the sort popup on first use, or when fromOutside is true (a type change), so the
     * return and sale options match isRefund. A true fromOutside also resets the sort to
     * orderNum/desc and returns without showing the popup; otherwise the popup is shown below the
     * toolbar.
     */
    private fun showSortPopup(fromOutside: Boolean) {
        if (sortPopup == null || fromOutside) {
            sortDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_region_sort_select, null)
            val binding = LayoutOrderRegionSortSelectBinding.bind(sortDialogView!!)
            sortPopup = PopupWindow(sortDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
                isOutsideTouchable = true
                isTouchable = true
                // getBackground()为null, outside点击事件无效,所以给一个半透明背景色
                setBackgroundDrawable(ColorDrawable(-0x50000000))
            }
            binding.sortTypeOutside.setOnClickListener { dismissSortPopup(it) }
            // 带入了过滤条件时恢复排序选中状态
            if (filterData.isNotEmpty()) {
                // The option is checked before the listener is attached, so restoring the saved
                // sort does not trigger onSortChanged.
                sortDialogView!!.findViewById<RadioButton>(getSortRadioId()).isChecked = true
            }
            if (fromOutside) {
                sortKey = "orderNum"
                sortType = "desc"
                this@OrderRegionFragment.binding.icFilter.tvFilter5.text = ResourceHelper.getString(R.string.orderdistrmap_orderdesc)
            }
            binding.rbReturnDesc.visibility = if (isRefund) View.VISIBLE else View.GONE
            binding.rbReturnAsc.visibility = if (isRefund) View.VISIBLE else View.GONE
            binding.rbSaleDesc.visibility = if (!isRefund) View.VISIBLE else View.GONE
            binding.rbSaleAsc.visibility = if (!isRefund) View.VISIBLE else View.GONE

            // A pick updates the tvFilter5 label, applies it through onSortChanged (which reloads)
            // and closes the popup.
            binding.sortTypeGroup.setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
                this@OrderRegionFragment.binding.icFilter.tvFilter5.text = binding.sortTypeGroup.findViewById<RadioButton>(binding.sortTypeGroup.getCheckedRadioButtonId()).text
                onSortChanged(binding.sortTypeGroup.getCheckedRadioButtonId())
                sortPopup!!.dismiss()
            }
        }
        if (fromOutside) return
        // On API 24 the popup is placed using window coordinates: a toolbar with top 72 and height
        // 168 gives y 240. Other versions use a dropdown under the toolbar.
        if (Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).getToolbarView().getLocationInWindow(location) //获取在当前窗体内的绝对坐标
            sortPopup!!.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).getToolbarView().height)
        } else {
            sortPopup!!.showAsDropDown((activity as BaseCoreActivity<*>).getToolbarView(), 0, 0)
        }
    }

    private fun dismissSortPopup(view: View) {
        sortPopup!!.dismiss()
    }

    /**
     * Shows the loading overlay and asks the view model for data; the region-data and error
     * observers hide the overlay again. Nothing happens before the view model exists.
     */
    override fun requestData() {
        viewModel?.let {
            binding.loading.root.visibility = View.VISIBLE
            it.loadRegionData(requestParams, timeBean, sortKey, sortType, timeZone)
        }
    }

    /**
     * Reloads on every resume, including when returning from the date picker or the detail screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Order matters here. Filters are restored before the adapter, popups and text listener are
     * set up. The first loadData runs before the observers are registered, and LiveData still
     * delivers the latest value to them once they are.
     */
    override fun initView() {
        val intent = activity?.intent?.getStringExtra("filter_data")
        filterData = intent.orEmpty()
        restoreFilterState()
        viewModel = ViewModelProvider
                .AndroidViewModelFactory()
                .create(OrderRegionViewModel::class.java)
        adapter = OrderRegionAdapter(requireContext()).apply {
            setOnItemClickListener(object : OrderRegionAdapter.OnItemClickListener {
                // Opens the detail screen for the tapped region with the current filters, leaving
                // out the sort fields.
                override fun onItemClick(bean: OrderRegionBean) {

                    val intent = android.content.Intent(requireContext(), OrderRegionDetailActivity::class.java)
                    val gson = com.google.gson.Gson()
                    val filterBean = OrderRegionFilterBean().apply {
                        mTimeBean = timeBean
                        mIsRefund = isRefund
                        mSearchType = searchType
                        mRegion = bean.region
                        mSearchKey = searchKey
                        mFulfillmentChannel = fulfillmentChannel
                        mTimeZone = timeZone
                    }
                    intent.putExtra("filter_data", gson.toJson(filterBean))
                    startActivity(intent)
                }

            })
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderRegionFragment.adapter
        }

        // Fetches the region dictionary that the adapter uses for its rows.
        viewModel?.loadRegionDictionary()

        val b = GaoDeBottomSheetBehavior.from(binding.bottomSheet)
        // Records the sheet state for onSwitchClick and flips the arrow icon: down for state 3, up
        // for states 4 and 6, unchanged for any other state.
        b.setBottomSheetCallback(object : GaoDeBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, state: Int) {
                sheetState = state
                if (state == 3) {
                    binding.ivSwitch.setImageResource(R.drawable.icon_arrow_down_blue)
                } else if (state == 4) {
                    binding.ivSwitch.setImageResource(R.drawable.icon_arrow_up_blue)
                } else if (state == 6) {
                    binding.ivSwitch.setImageResource(R.drawable.icon_arrow_up_blue)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.ivSwitch.setOnClickListener { view -> onSwitchClick(b, view) }
        // 按占位视图的高度设置底部面板的高度
        binding.viewSpace.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, because the listener removes itself first. It sets the peek and middle
            // heights to the placeholder height minus 10 dp; a 600 px placeholder at density 3
            // gives 570 px.
            override fun onGlobalLayout() {
                binding.viewSpace.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val tHeight: Int = binding.viewSpace.measuredHeight
                b.setPeekHeight(tHeight - DisplayUtils.dp2pxFloat(10).toInt())
                b.setMiddleHeight(tHeight - DisplayUtils.dp2pxFloat(10).toInt())
            }
        })
        initWebView()
        binding.icFilter.tvFilter1.setOnClickListener { onMarketplaceClick(it) }
        binding.icFilter.tvFilter5.setOnClickListener { onSortClick(it) }
        binding.icFilter.searchContent.hint = ResourceHelper.getString(R.string.orderdistrmap_srchtip)
        // When the trimmed text becomes empty, the screen reloads without a search and hides the
        // clear button. Non-empty text only shows the button, and the search waits for the
        // keyboard action.
        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.icFilter.searchContent.text?.trim().isNullOrEmpty()) {
                    loadData()
                    binding.icFilter.cancelAction.visibility = View.GONE
                } else {
                    binding.icFilter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.icFilter.cancelAction.setOnClickListener { onClearSearchClick(it) }
        binding.icFilter.searchContent.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }
        showShopHeader()
        // These initial params match the restored filters, although loadData rebuilds them anyway.
        requestParams["isRefund"] = if (isRefund) 1 else 0
        requestParams["searchType"] = searchType
        loadData()
        // Copies each result, hands it to the adapter and the map, toggles the empty view and
        // hides the loading overlay.
        viewModel?.getRegionData()?.observe(this) {
            val newList = ArrayList<OrderRegionBean>()
            newList.addAll(it)
            adapter?.setData(newList, isRefund)
            if (newList.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
            updateWebData(newList)
            binding.loading.root.visibility = View.GONE
        }
        // Stores the dictionary for shop switches and redraws the list with the current shop's
        // country code, or US if it is missing.
        viewModel?.getRegionDictionary()?.observe(this) {
            regionList = it
            adapter?.let { ad ->
                ad.setRegionDictionary(it, UserAccountManager.getCurrentAccount()?.getLocalShop()?.getAmazonSiteInfo()?.getCountryCode() ?: "US")
                ad.notifyDataSetChanged()
            }
        }
        // An error only hides the loading overlay; the current list stays as it is.
        viewModel?.errorLiveData?.observe(this) {
            binding.loading.root.visibility = View.GONE
        }
    }

    /**
     * Applies a filter or sort choice and reloads, except for the custom date, which opens the
     * date picker under request code 1000. A type change also rebuilds the sort popup, which
     * resets the sort. The return sort options use salesNum, the same key as the sale options.
     */
    override fun onSortChanged(id: Int) {
        when (id) {
            R.id.rb_type_order -> {
                isRefund = false
                showSortPopup(true)
            }
            R.id.rb_type_return -> {
                isRefund = true
                showSortPopup(true)
            }
            R.id.rb_delivery_all -> fulfillmentChannel = ""
            R.id.rb_delivery_fba -> fulfillmentChannel = "AFN"
            R.id.rb_delivery_fbm -> fulfillmentChannel = "MFN"
            R.id.rb_order_desc -> {
                sortKey = "orderNum"
                sortType = "desc"
            }
            R.id.rb_order_asc -> {
                sortKey = "orderNum"
                sortType = "asc"
            }
            R.id.rb_sale_desc -> {
                sortKey = "salesNum"
                sortType = "desc"
            }
            R.id.rb_sale_asc -> {
                sortKey = "salesNum"
                sortType = "asc"
            }
            R.id.rb_return_desc -> {
                sortKey = "salesNum"
                sortType = "desc"
            }
            R.id.rb_return_asc -> {
                sortKey = "salesNum"
                sortType = "asc"
            }
            R.id.rb_model_asin -> searchType = "asin"
            R.id.rb_model_pasin -> searchType = "parentAsin"
            R.id.rb_model_sku -> searchType = "sku"
            R.id.self_define_day -> {
                startActivityForResult(Intent(requireContext(), DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "operation")
                }, 1000)
            }
            else -> Unit
        }
        if (id != R.id.self_define_day) {
            loadData()
        }
    }

    /**
     * Declares four filter popups: date range on tv_filter2 (multi flag set when filters were
     * passed in), type on tv_filter3, channel on tv_filter4 and search type on tv_filter. The last
     * three are preselected from the restored ids. An existing list is cleared and refilled.
     */
    override fun initSortParams() {
        if (hasSortParams()) {
            getSortParams().clear()
        } else {
            setSortParams(ArrayList())
        }
        getSortParams().apply {
            add(SortParameterBean().apply {
                setInflaterLayoutId(R.layout.layout_sort_date_select)
                setHostActionId(R.id.tv_filter2)
                setGroupId(R.id.days_group)
                setOutside(R.id.date_type_outside)
                setMulti(filterData.isNotEmpty())
            })
            add(SortParameterBean().apply {
                setInflaterLayoutId(R.layout.layout_order_region_type_select)
                setHostActionId(R.id.tv_filter3)
                setGroupId(R.id.sort_type_group)
                setOutside(R.id.sort_type_outside)
                setDefaultSelectId(typeSelectId)
            })
            add(SortParameterBean().apply {
                setInflaterLayoutId(R.layout.layout_order_region_delivery_select)
                setHostActionId(R.id.tv_filter4)
                setGroupId(R.id.sort_type_group)
                setOutside(R.id.sort_type_outside)
                getChangeMap()[R.id.rb_delivery_all] = ResourceHelper.getString(R.string.orderdistrmap_fulfillmentfltr)
                setDefaultSelectId(deliverySelectId)
            })
            add(SortParameterBean().apply {
                setInflaterLayoutId(R.layout.layout_order_region_model_select)
                setHostActionId(R.id.tv_filter)
                setGroupId(R.id.sort_type_group)
                setOutside(R.id.sort_type_outside)
                setDefaultSelectId(modelSelectId)
            })
        }
    }

    /**
     * Keeps navigation inside the WebView, cancels loading on certificate errors and drives the
     * first data injection.
     */
    inner class RegionWebViewClient : WebViewClient() {

        /**
         * Returning false lets the WebView load every link itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
            return false
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // 证书错误时取消加载
            handler.cancel()
        }

        /**
         * Runs after each page load while the fragment is attached and sets the page and
         * surrounding backgrounds. Only the first time, it clears firstLoad and posts the
         * injection after a 1000 ms delay, so data stored in jsonData before the page was ready
         * still reaches the map.
         */
        override fun onPageFinished(view: WebView, s: String?) {
            // 页面加载完成之后设置背景色
            super.onPageFinished(view, s)
            // fragment未添加时不处理
            if (!isAdded) return
            binding.webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#EAEBFD'};getSub();")
            binding.clSpace.setBackgroundResource(R.color.web_view_color)
            // 首次加载完成后延时注入地图数据
            if (firstLoad) {
                firstLoad = false
                Handler(Looper.getMainLooper()).postDelayed({ injectInitData(this@OrderRegionFragment) }, 1000)
            }
        }

        /**
         * 给html注入初始化数据
         * @param orderRegionFragment
         */
        private fun injectInitData(orderRegionFragment: OrderRegionFragment) {
            // Reads jsonData when the delay ends, so the newest payload is sent. The call is
            // skipped if the fragment has been detached.
            val mapCountry = "javascript:window.\$initApp('$jsonData')"
            if (orderRegionFragment.isAdded) {
                binding.webView.evaluateJavascript(mapCountry) { s: String -> onInitJsResult(s) }
            }
        }

        private fun onInitJsResult(s: String) {
        }

    }
}
