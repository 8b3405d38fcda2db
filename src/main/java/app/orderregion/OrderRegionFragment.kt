/*
 * Shows how the current shop's orders spread across regions, using a world map in a WebView and a
 * ranked list in a bottom sheet, with filters for shop, time, order type, fulfillment, search
 * model and sort, plus a search box. loadSortData sets everything up: it restores filters from an
 * optional "filter_data" JSON extra, creates the view model and adapter, wires the sheet, the map
 * page and the controls, runs the first search, and observes the view model. Every filter change
 * ends in search, which checks the marketplace and date range, rewrites the request parameters and
 * calls refresh. Results fill the list and are pushed to the map page as JSON, which only happens
 * once the page has finished its first load.
 */
package app.orderregion

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutOrderRegionBinding
import com.garrotec.app.databinding.LayoutOrderRegionSortSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.home.h5.WebTokenBridge
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.OrderRegionFilterBean
import com.garrotec.app.module.region.RegionDictionaryBean
import com.garrotec.app.module.region.OrderRegionWebBean
import com.garrotec.app.module.region.detail.OrderRegionDetailActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.GaoDeBottomSheetBehavior
import com.google.gson.Gson
import app.base.BaseSortFragment
import app.marketplace.MarketplaceUtils
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.marketplace2.Marketplace

class OrderRegionFragment : BaseSortFragment<LayoutOrderRegionBinding>() {
    private var adapter: OrderRegionAdapter? = null
    /**
     * Created on the first tap of the shop filter and reused afterwards.
     */
    private var simpleDialog: ShopSwitchPopup? = null
    private var viewModel: RegionViewModel? = null
    /**
     * Selects the refund or order view: it drives the labels, which sort options are visible, and
     * the isRefund request flag.
     */
    private var isRefund: Boolean = false
    /**
     * Inflated the first time an empty result arrives and only toggled after that.
     */
    private var emptyView: View? = null
    private var dialogView: View? = null
    /**
     * The sort popup, built once and rebuilt whenever the order type changes.
     */
    private var filterPopup: PopupWindow? = null

    //用户选中的ID用于渲染弹窗
    private var orderTypeSelectId: Int = 0
    /**
     * Stay 0 unless filterJson restores them in applyFilterJson.
     */
    private var deliverySelectId: Int = 0
    private var modelSelectId: Int = 0
    /**
     * Parameters sent with each refresh; search adds and removes keys so that filters no longer in
     * use are not sent.
     */
    private val requestParams = HashMap<String, Any>()
    /**
     * sortKey and sortType go to the view model as separate arguments, not through requestParams.
     */
    private var sortKey = "orderNum"
    private var sortType = "desc"
    private var searchType = "asin"
    /**
     * Trimmed search box text captured at the last search; it is also passed on to the detail
     * screen.
     */
    private var searchKey = ""
    /**
     * An empty value means all channels and removes the fulfillmentChannel key from the request.
     */
    private var fulfillmentChannel = ""
    /**
     * Stays true until the map page first finishes loading; while it is true, pushRegionDataToWeb
     * only stores the JSON.
     */
    private var firstLoad = true

    /**
     * The latest JSON for the map, kept so the delayed first push in onPageFinished can send it.
     */
    private var regionJson = ""
    /**
     * The "filter_data" extra; when it is non-empty the screen opens with preset filters, the shop
     * switcher disabled and the sort radio pre-checked.
     */
    private var filterJson = ""

    /**
     * Dictionaries from the view model, kept so a shop switch can pick the dictionary for the new
     * country.
     */
    private var regionList = ArrayList<RegionDictionaryBean>()

    // bottom sheet state: 3 expanded, 4 collapsed, 6 half expanded
    private var sheetState = 4

    /**
     * The first call inflates binding.empty; later calls only show the kept view.
     */
    private fun showEmptyState() {
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    /**
     * Maps the current sort to the radio button to pre-check. Example: "salesNum" with "asc" and
     * isRefund true gives rb_return_asc. Any key other than "orderNum" counts as a sales or return
     * sort.
     */
    private val sortRadioId: Int
        get() {
            return if (sortKey == "orderNum") {
                if (sortType == "desc") {
                    R.id.rb_order_desc
                } else {
                    R.id.rb_order_asc
                }
            } else {
                if (sortType == "desc") {
                    if (isRefund) {
                        R.id.rb_return_desc
                    } else {
                        R.id.rb_sale_desc
                    }
                } else {
                    if (isRefund) {
                        R.id.rb_return_asc
                    } else {
                        R.id.rb_sale_asc
                    }
                }
            }
        }

    override fun initView() {}

    /**
     * Shows the loading overlay, which the result observer or loadStateHolder hides again; nothing
     * happens before loadSortData creates the view model.
     */
    override fun refresh() {
        viewModel?.let {
            binding.loading.root.visibility = View.VISIBLE
            it.loadRegionDistribution(requestParams, timeBean, sortKey, sortType, timeZoneId)
        }
    }

    /**
     * Base-class filter changes also go through search, so the marketplace and date checks always
     * run.
     */
    override fun onFilterChanged() {
        super.onFilterChanged()
        search()
    }

    /**
     * Builds the four filter popups for the base class, reusing the existing list when there is
     * one; defaultSelectId pre-selects the ids restored from filterJson.
     */
    override fun bindViews() {
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // 按时间筛选
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = filterJson.isNotEmpty()
        })
        // 订单类型排序
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_type_select
            hostActionId = R.id.tv_filter3
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            defaultSelectId = orderTypeSelectId
        })
        // 配送方式排序
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_delivery_select
            hostActionId = R.id.tv_filter4
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap[R.id.rb_delivery_all] = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_fulfillmentfltr)
            defaultSelectId = deliverySelectId
        })
        // 模型排序
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_model_select
            hostActionId = R.id.tv_filter
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            defaultSelectId = modelSelectId
        })
    }

    /**
     * Order matters: applyFilterJson runs first so the restored time, sort and filters are in
     * place before the first search below.
     */
    override fun loadSortData() {
        filterJson = activity?.intent?.getStringExtra("filter_data") ?: ""
        applyFilterJson()

        // NewInstanceFactory.create makes a fresh instance that no ViewModelStore keeps.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RegionViewModel::class.java)
        adapter = OrderRegionAdapter(requireContext())
        // The detail screen gets the current filters plus the tapped region as JSON, under the
        // same "filter_data" key this fragment reads at start.
        adapter?.setCallBack(object : OrderRegionAdapter.OnRegionClickListener {
            override fun onRegionClick(bean: OrderRegionBean) {
                val intent = Intent(requireContext(), OrderRegionDetailActivity::class.java)
                val filterBean = OrderRegionFilterBean().apply {
                    mTimeBean = timeBean
                    mIsRefund = isRefund
                    mSearchType = searchType
                    mRegion = bean.region
                    mSearchKey = searchKey
                    mFulfillmentChannel = fulfillmentChannel
                    mTimeZone = timeZoneId
                }
                intent.putExtra("filter_data", Gson().toJson(filterBean))
                startActivity(intent)
            }
        })
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        viewModel?.loadRegionDictionary()

        val behavior = GaoDeBottomSheetBehavior.from(binding.bottomSheet)
        behavior.setBottomSheetCallback(object : GaoDeBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Stores the state for the toggle button and swaps the arrow: it points down when
            // expanded and up when collapsed or half expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                sheetState = newState
                when (newState) {
                    4 -> binding.ivSwitch.setImageResource(R.drawable.icon_arrow_up_blue)
                    3 -> binding.ivSwitch.setImageResource(R.drawable.icon_arrow_down_blue)
                    6 -> binding.ivSwitch.setImageResource(R.drawable.icon_arrow_up_blue)
                }
            }
        })
        // An expanded sheet collapses; from any other state the sheet expands.
        binding.ivSwitch.setOnClickListener {
            if (sheetState == 3) {
                behavior.state = 4
            } else {
                behavior.state = 3
            }
        }
        // One-shot listener: after the first layout, the peek and middle heights are set to
        // viewSpace's height minus 10dp. Removing it straight away keeps later layouts from
        // resetting them.
        binding.viewSpace.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.viewSpace.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val height = binding.viewSpace.measuredHeight
                behavior.peekHeight = height - ScreenUtils.dp2pxFloat(10).toInt()
                behavior.middleHeight = height - ScreenUtils.dp2pxFloat(10).toInt()
            }
        })

        initWebView()

        binding.icFilter.tvFilter1.setOnClickListener {
            if (simpleDialog == null) {
                // Created once. With preset filters the popup is disabled, so the shop stays as it
                // was passed in.
                simpleDialog = ShopSwitchPopup(requireContext(), "business-order-region-distribution").apply {
                    if (filterJson.isNotEmpty()) {
                        setEnabled(false)
                    }
                    setListener(object : ShopSelectListener {
                        // After a shop switch, the flag, the country dictionary (falling back to
                        // "US"), the time zone and the results are all refreshed.
                        override fun onShopSelected(shop: Shop) {
                            updateSiteFlag()
                            if (adapter != null) {
                                adapter?.selectRegionDictionary(regionList, UserAccountManager.findCurrentAccount()?.localShop?.amazonSiteInfo?.countryCode ?: "US")
                            }
                            timeZoneId = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
                            search()
                        }
                    })
                }
            }
            // refreshSelection runs before every show, and a tap while the popup is already
            // showing does nothing.
            simpleDialog?.takeIf { !it.isShowing }?.let {
                it.refreshSelection()
                it.showAt((activity as BaseCoreActivity<*>).toolBar)
            }
        }

        binding.icFilter.tvFilter5.setOnClickListener {
            showSortPopup(false)
        }

        binding.icFilter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_srchtip)
        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the box searches at once and restores unfiltered results; non-empty text
            // waits for the keyboard's search action.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())) {
                    search()
                    binding.icFilter.cancelAction.visibility = View.GONE
                } else {
                    binding.icFilter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.icFilter.cancelAction.setOnClickListener { binding.icFilter.searchContent.setText("") }
        // The search action always hides the keyboard; with empty text it returns false, since the
        // text watcher has already searched.
        binding.icFilter.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
                if (TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        // Sets the initial flag and request parameters, then runs the first search before the
        // observers below are attached; the result is still delivered once they attach.
        updateSiteFlag()
        requestParams["isRefund"] = if (isRefund) 1 else 0
        requestParams["searchType"] = searchType
        search()

        viewModel?.let { vm ->
            vm.getSortedDistribution().observe(this) { list ->
                val sorted = ArrayList(list)
                adapter?.setRegions(sorted, isRefund)
                if (sorted.isEmpty()) {
                    showEmptyState()
                } else {
                    showList()
                }
                pushRegionDataToWeb(sorted)
                binding.loading.root.visibility = View.GONE
            }
            // Reselects the dictionary for the current country, falling back to "US", and redraws
            // so region names update.
            vm.getRegionList().observe(this) { list ->
                regionList = list
                adapter?.apply {
                    selectRegionDictionary(list, UserAccountManager.findCurrentAccount()?.localShop?.amazonSiteInfo?.countryCode ?: "US")
                    notifyDataSetChanged()
                }
            }
            // Any load-state change hides the loading overlay.
            vm.loadStateHolder.observe(this) {
                binding.loading.root.visibility = View.GONE
            }
        }
    }

    /**
     * With filterJson every filter is restored from it and derived into radio ids; without it the
     * defaults apply: the shop's time zone or "America/Los_Angeles", a 30-day scope, and the
     * order-descending sort label.
     */
    private fun applyFilterJson() {
        if (!filterJson.isEmpty()) {
            val filterBean = Gson().fromJson(filterJson, OrderRegionFilterBean::class.java)
            timeZoneId = filterBean.mTimeZone
            timeBean = filterBean.mTimeBean
            sortKey = filterBean.mSortKey
            sortType = filterBean.mSortType
            isRefund = filterBean.mIsRefund
            searchType = filterBean.mSearchType
            searchKey = filterBean.mSearchKey
            fulfillmentChannel = filterBean.mFulfillmentChannel
            binding.icFilter.tvFilter5.text = filterBean.mSortText
            binding.icFilter.searchContent.setText(searchKey)

            orderTypeSelectId = if (isRefund) {
                R.id.rb_type_return
            } else {
                R.id.rb_type_order
            }
            deliverySelectId = when (fulfillmentChannel) {
                "AFN" -> R.id.rb_delivery_fba
                "MFN" -> R.id.rb_delivery_fbm
                else -> R.id.rb_delivery_all
            }
            // An unknown searchType maps to id 0.
            modelSelectId = when (searchType) {
                "asin" -> R.id.rb_model_asin
                "parentAsin" -> R.id.rb_model_pasin
                "sku" -> R.id.rb_model_sku
                else -> 0
            }
            // Returning here keeps the defaults below from overwriting the restored values.
            return
        }

        timeZoneId = UserAccountManager.findCurrentAccount()?.localShop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        timeBean = IntentTimeBean().apply { dateScope = 30 }
        binding.icFilter.tvFilter5.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_orderdesc)
    }

    /**
     * Shows the shop's marketplace icon and name on the shop filter; with no current shop the
     * filter is left unchanged.
     */
    private fun updateSiteFlag() {
        val localShop = UserAccountManager.findCurrentAccount()?.localShop
        localShop?.let {
            Ama4sellerUtils.setLeftRightDrawable(
                requireContext(),
                Marketplace.getRegionIconByMarketplace(it.marketplaceId),
                R.drawable.icon_filter_down,
                it.name,
                binding.icFilter.tvFilter1,
                20
            )
        }
    }

    /**
     * Applies the chosen radio id to the matching field and then searches. Changing the order type
     * also rebuilds the sort popup, resetting the sort to orders descending. The custom-date
     * option opens the date picker with request code 1000 and does not search here.
     */
    override fun onSortSelected(id: Int) {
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
                val datePickerIntent = Intent(requireContext(), DatePickerActivity::class.java)
                datePickerIntent.putExtra("arg_intent_package", "operation")
                startActivityForResult(datePickerIntent, 1000)
            }
        }
        if (id != R.id.self_define_day) {
            search()
        }
    }

    /**
     * Configures the map WebView and loads the map page; MapWebViewClient pushes data once the
     * page has loaded.
     */
    private fun initWebView() {
        WebTokenBridge().context = requireContext()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setBackgroundResource(R.color.web_view_color)
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MapWebViewClient()
        val currentVersion = Build.VERSION.SDK_INT
        // The WebView renders through a software layer.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Mixed content is blocked only when the SDK is above 21.
        if (currentVersion > 21) {
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.loadUrl("https://static.mapviewer.example/pages/world-map/world-map.html")
        // Back steps through the WebView history first. With no history, the callback disables
        // itself and dispatches again so the next handler runs; it stays disabled after that. It
        // is removed along with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showList() {
        emptyView?.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
    }

    /**
     * Does nothing when detached. On a rejected search it clears the map and shows the empty state
     * without sending a request.
     */
    private fun search() {
        if (!isAdded) {
            return
        }
        // A shop whose marketplace id is in getMarketplaceIdList gets a dialog with a contact
        // option instead of data.
        if (MarketplaceUtils.getMarketplaceIdList().contains(UserAccountManager.findCurrentAccount()?.localShop?.marketplaceId)) {
            Ama4sellerUtils.showDialogWithCallback(requireContext(), FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip), FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
                object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        Ama4sellerUtils.openCustomerService(requireContext())
                    }
                })
            pushRegionDataToWeb(ArrayList())
            showEmptyState()
            return
        }
        // Preset scopes skip the check, and custom ranges longer than a year are rejected.
        if (!timeBean.scope && !DateUtil.isRangeWithinYear(timeBean.startDate, timeBean.endDate)) {
            val message = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_timesellimittip)
            Ama4sellerUtils.showOkDialog(requireContext(), message)
            pushRegionDataToWeb(ArrayList())
            showEmptyState()
            return
        } else {
            // Scrolls back to the top so new results start from rank 1.
            binding.rvList.scrollToPosition(0)
            requestParams["isRefund"] = if (isRefund) 1 else 0
            if (fulfillmentChannel.isEmpty()) {
                requestParams.remove("fulfillmentChannel")
            } else {
                requestParams["fulfillmentChannel"] = fulfillmentChannel
            }
            // With an empty search box, both searchKey and searchType are dropped, so the search
            // model applies only when there is text.
            searchKey = binding.icFilter.searchContent.text?.trim().toString()
            if (TextUtils.isEmpty(searchKey)) {
                requestParams.remove("searchKey")
                requestParams.remove("searchType")
            } else {
                requestParams["searchKey"] = searchKey
                requestParams["searchType"] = searchType
            }
            refresh()
        }
    }

    /**
     * Builds the map payload from the shop country (falling back to "US"), the language, the
     * refund flag and the regions. For example, "zh_tw" maps to "cn", "ja_jp" maps to "jp", and
     * anything else maps to "en".
     */
    private fun pushRegionDataToWeb(regionList: ArrayList<OrderRegionBean>) {
        val localShop = UserAccountManager.findCurrentAccount()?.localShop
        val userLang = UserAccountManager.getCurrentLanguage()
        val languageCode = when (userLang) {
            "zh_tw", "zh_cn" -> "cn"
            "ja_jp" -> "jp"
            else -> "en"
        }
        val gson = Gson()
        val web = OrderRegionWebBean().apply {
            regionCode = localShop?.amazonSiteInfo?.countryCode ?: "US"
            language = languageCode
            isRefund = if (this@OrderRegionFragment.isRefund) 1 else 0
            regionData = regionList
        }
        regionJson = gson.toJson(web)
        if (!firstLoad) {
            // The JSON goes as a single-quoted string argument to the page's $initApp function.
            val jsFunction = "javascript:window.\$initApp('$regionJson')"
            activity?.runOnUiThread {
                binding.webView.evaluateJavascript(jsFunction) {
                }
            }
        }
    }

    /**
     * Builds the popup the first time, or rebuilds it when changeIndex is true. When changeIndex
     * is true, the sort is also reset to orders descending and the method returns without showing
     * the popup.
     */
    private fun showSortPopup(changeIndex: Boolean) {
        if (filterPopup == null || changeIndex) {
            dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_region_sort_select, null)
            val sortBinding: LayoutOrderRegionSortSelectBinding = LayoutOrderRegionSortSelectBinding.bind(dialogView!!)
            filterPopup = PopupWindow(dialogView!!, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
                this.isOutsideTouchable = true
                this.isTouchable = true
                this.setBackgroundDrawable(ColorDrawable(-1342177280))
            }
            sortBinding.sortTypeOutside.setOnClickListener {
                filterPopup?.dismiss()
            }
            // The restored sort radio is pre-checked only when the screen opened with filterJson.
            if (!filterJson.isEmpty()) {
                val radioButton = dialogView!!.findViewById<RadioButton>(sortRadioId)
                radioButton.isChecked = true
            }
            if (changeIndex) {
                sortKey = "orderNum"
                sortType = "desc"
                binding.icFilter.tvFilter5.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_orderdesc)
            }
            // Return sorts are shown only for refunds, and sales sorts only otherwise.
            sortBinding.rbReturnDesc.visibility = if (isRefund) View.VISIBLE else View.GONE
            sortBinding.rbReturnAsc.visibility = if (isRefund) View.VISIBLE else View.GONE
            sortBinding.rbSaleDesc.visibility = if (isRefund) View.GONE else View.VISIBLE
            sortBinding.rbSaleAsc.visibility = if (isRefund) View.GONE else View.VISIBLE
            // 这里单独处理排序点击
            sortBinding.sortTypeGroup.setOnCheckedChangeListener { group, checkedId ->
                binding.icFilter.tvFilter5.text = sortBinding.sortTypeGroup.findViewById<RadioButton>(sortBinding.sortTypeGroup.getCheckedRadioButtonId()).text
                onSortSelected(sortBinding.sortTypeGroup.getCheckedRadioButtonId())
                filterPopup?.dismiss()
            }
        }
        if (changeIndex) {
            return
        } else {
            // On SDK 24 the popup is placed just below the toolbar using the toolbar's window
            // position; other versions drop down from the toolbar.
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
                filterPopup!!.showAtLocation(activity?.window?.decorView, 0, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
            } else {
                filterPopup!!.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
            }
        }
    }

    inner class MapWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load every navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        /**
         * Any SSL error cancels the load.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            handler.cancel()
        }

        /**
         * After every page finish the page background and the container color are set. Only the
         * first finish clears firstLoad and sends the stored JSON 1000 ms later, if the fragment
         * is still attached.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (isAdded) {
                binding.webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#EAEBFD'};getSub();")
                binding.clSpace.setBackgroundResource(R.color.web_view_color)
                if (firstLoad) {
                    firstLoad = false
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        val jsFunction = "javascript:window.\$initApp('$regionJson')"
                        if (isAdded) {
                            binding.webView.evaluateJavascript(jsFunction) {
                            }
                        }
                    }, 1000)
                }
            }
        }
    }
}
