/*
 * Hosts a two-page pager with a ShipmentListFragment and a ShipmentSkuFragment under one filter
 * bar for shop, date range, status and search text. fragmentList acts as the set of pages whose
 * data matches the current filters. Each filter change removes the affected page from it.
 * refreshFragments then reloads the selected tab's page only if it is missing and adds it back, so
 * a stale hidden page reloads when its tab is next selected. initViews must run first, because it
 * creates both fragments that every listener dereferences with !!.
 */
package com.garrotec.app.module.product.management.shipment

import app.base.PageFragmentAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShipmentManagementBinding
import com.garrotec.app.databinding.LayoutSortShipRadioBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.marketplace.MarketplaceUtils
import app.shipment.ShipStatusFilter
import app.shipment.ShipmentListFragment
import app.shipment.ShipmentSkuFragment
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.marketplace2.Marketplace
import app.chart.TabStyler

/**
 * Date and time zone state (timeBean, timeZoneId, sortParameterBeans) comes from
 * BaseFilterActivity; this class fills it and reacts to changes in it.
 */
class ShipmentActivity : BaseFilterActivity<LayoutShipmentManagementBinding>() {

    // 筛选弹窗
    private var shipStatusDialog: PopupWindow? = null
    /**
     * Shop switch popup, also built once and reused; back navigation closes it before the page can
     * finish.
     */
    private var simpleDialog: ShopSwitchPopup? = null
    // 当前tab
    private var tabIndex = 0
    // 搜索文本
    var searchText = ""
    // 产品搜索文本
    var productSearchText = ""
    // 创建的fragment
    private val fragmentList = ArrayList<Fragment>()
    // 对应的fragment
    private var shipmentFragment: ShipmentListFragment? = null
    private var shipProductFragment: ShipmentSkuFragment? = null
    // 已选中的状态
    private var statusMap = LinkedHashMap<String, String>()
    // 状态筛选
    var statusText = ""
        /**
         * Comma-joined request values, which only updateFilterText writes.
         */
        private set

    /**
     * Joins the keys into the filter label and the values into statusText, then drops the trailing
     * comma; for example {k1=v1, k2=v2} gives "k1,k2" and "v1,v2".
     */
    private fun updateFilterText() {
        val select = StringBuilder()
        val enSelect = StringBuilder()
        for ((key, value) in statusMap) {
            select.append(key).append(",")
            enSelect.append(value).append(",")
        }
        // 更新选中项
        binding.filter.tvFilter3.text = select.deleteCharAt(select.lastIndexOf(",")).toString()
        statusText = enSelect.deleteCharAt(enSelect.lastIndexOf(",")).toString()
    }

    /**
     * 刷新fragment列表
     */
    private fun refreshFragments() {
        // Tab 0 shows the date filter, the status filter and the shipment search; the other tab
        // shows only the product search box.
        if (tabIndex == 0) {
            binding.filter.tvFilter2.visibility = View.VISIBLE
            binding.filter.tvFilter3.visibility = View.VISIBLE
            binding.filter.llEdit.visibility = View.GONE
            binding.filter.searchContent.visibility = View.VISIBLE
            binding.filter.llEditText.visibility = View.VISIBLE
            // Reloads only when the page was marked stale, so switching tabs by itself does not
            // fetch the data again.
            if (shipmentFragment != null && !fragmentList.contains(shipmentFragment!!)) {
                shipmentFragment!!.refreshData()
                fragmentList.add(shipmentFragment!!)
            }
        } else {
            binding.filter.tvFilter2.visibility = View.GONE
            binding.filter.tvFilter3.visibility = View.GONE
            binding.filter.llEdit.visibility = View.VISIBLE
            binding.filter.searchContent.visibility = View.GONE
            binding.filter.llEditText.visibility = View.GONE
            // Uses the same stale check for the SKU page, which reloads through reloadList
            // instead.
            if (shipProductFragment != null && !fragmentList.contains(shipProductFragment!!)) {
                shipProductFragment!!.reloadList()
                fragmentList.add(shipProductFragment!!)
            }
        }
    }

    /**
     * Shows the current account's shop name with its marketplace region image, and does nothing
     * when there is no shop.
     */
    private fun loadShopInfo() {
        //站点信息
        val shopInfo = UserAccountManager.findCurrentAccount()
        if (shopInfo?.shop != null) {
            val marketplace = Marketplace.getRegionImageByMarketplace(shopInfo.shop.marketplaceId)
            setShopFilter(marketplace, shopInfo.shop.name)
        }
    }

    private fun initSearchListeners() {
        // 货件搜索
        binding.filter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.shipment_search_hint)
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The list does not reload here; it reloads only when the field is cleared or the
                // search action fires.
                searchText = binding.filter.searchContent.text?.trim().toString()
                // Clearing the field reloads at once, so the unfiltered list comes back without
                // pressing search.
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    binding.filter.cancelAction.visibility = View.GONE
                    fragmentList.remove(shipmentFragment!!)
                    refreshFragments()
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.cancelAction.setOnClickListener { binding.filter.searchContent.setText("") }
        binding.filter.searchContent.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
                // An empty query returns false, so the action is not consumed and nothing reloads.
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                // Marks the shipment page stale; refreshFragments reloads it only while tab 0 is
                // selected.
                fragmentList.remove(shipmentFragment!!)
                refreshFragments()
                true
            } else {
                false
            }
        }


        // 产品搜索
        binding.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.shipment_search_hint)
        binding.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Works like the shipment search, but it stores productSearchText and marks the
                // SKU page stale.
                productSearchText = binding.filter.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(binding.filter.etSearch.text?.trim().toString())) {
                    binding.filter.ivCancel.visibility = View.GONE
                    fragmentList.remove(shipProductFragment!!)
                    refreshFragments()
                } else {
                    binding.filter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.ivCancel.setOnClickListener { binding.filter.etSearch.setText("") }
        binding.filter.etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.filter.etSearch.windowToken, 0)
                if (TextUtils.isEmpty(binding.filter.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                fragmentList.remove(shipProductFragment!!)
                refreshFragments()
                true
            } else {
                false
            }
        }
    }

    private fun setShopFilter(marketplace: Int, name: String) {
        Ama4sellerUtils.setLeftRightDrawable(this, marketplace, R.drawable.icon_filter_down, name, binding.filter.tvFilter1, 20)
    }

    override fun initViews() {
        // 初始化时间，默认三个月
        val shopInfo = UserAccountManager.findCurrentAccount()
        // Falls back to America/Los_Angeles when there is no account, shop, site info or zone id.
        val timeZoneId = if (shopInfo != null && shopInfo.shop != null) {
            shopInfo.shop.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        } else "America/Los_Angeles"
        this.timeZoneId = timeZoneId
        val bean = IntentTimeBean()
        // scope false means startDate and endDate apply instead of a preset day count.
        bean.scope = false
        //默认选三个月
        bean.startDate = DateUtil.getMonthsAgoInZone(3, this.timeZoneId)
        bean.endDate = DateUtil.getDaysAgoInZone(1, this.timeZoneId)
        timeBean = bean
        ShipStatusFilter.fillDefaultStatuses(statusMap)
        // statusMap must be filled first, so the label and statusText start from the default
        // statuses.
        updateFilterText()
        shipmentFragment = ShipmentListFragment()
        shipProductFragment = ShipmentSkuFragment()
        val list = ArrayList<Fragment>()

        val adapter = PageFragmentAdapter(supportFragmentManager)
        val fragments = arrayListOf<Fragment>(shipmentFragment!!, shipProductFragment!!)
        val title = arrayOf(FilterRadioLabels.getLocalizedString(R.string.tab_shipment), FilterRadioLabels.getLocalizedString(R.string.ad_at_product))
        adapter.setTitles(arrayListOf(*title))

        // Both pages start in fragmentList, so refreshFragments does not reload either of them
        // until a filter marks it stale.
        fragmentList.addAll(fragments)
        adapter.setDatas(fragments)
        binding.mViewPager.adapter = adapter
        // Set to the page count of 2, so both pages stay alive while the user switches tabs.
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(
            this,
            binding.mTab,
            autoClear = false,
            isBold = true,
            listener = object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Stores the tab first, because refreshFragments decides visibility and which
                    // page to reload from tabIndex.
                    tabIndex = tab.position
                    refreshFragments()
                }
            }
        )
        binding.mTab.setupWithViewPager(binding.mViewPager)

        binding.filter.tvFilter.visibility = View.GONE
        //设置站点栏
        binding.filter.tvFilter1.setOnClickListener {
            // 构建管理dialog
            if (simpleDialog == null) {
                // Built on the first tap only; refreshSelection runs before each showing so that
                // the list reflects the current state.
                simpleDialog = ShopSwitchPopup(this, "operation-inbound-shipment")
                simpleDialog!!.setListener(ShopSelectHandler(this))
            }
            if (!simpleDialog!!.isShowing) {
                simpleDialog!!.refreshSelection()
                simpleDialog!!.showAt(binding.mTab)
            }
        }
        // 类型筛选
        binding.filter.tvFilter3.setOnClickListener {
            showSortWindow()
        }
        initSearchListeners()
        loadShopInfo()
    }

    /**
     * Preset ids set a day count and scope true. The custom id opens the picker with request code
     * 1000, and onActivityResult applies its dates.
     */
    override fun onDateScopeChanged(id: Int) {
        // 日期选择
        when (id) {
            R.id.last_today -> {
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", false)
                startActivityForResult(intent, 1000)
            }
        }
        // The picker path skips this step, because its reload happens when the dates come back.
        if (id != R.id.self_define_day) {
            fragmentList.remove(shipmentFragment!!)
            refreshFragments()
        }
    }

    override fun initListeners() {
        // Clears the list when it already exists, so repeated calls leave exactly one date bean.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // A single-select date dropdown anchored to the date filter view; onDateScopeChanged
        // matches the ids in its days_group.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        })
    }

    override fun initToolbar() {
        super.initToolbar()
        // 返回键监听
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_SHIPMENT)
        toolBar.setNavigationOnClickListener {
            // Back first closes an open shop popup and stays on the page.
            if (simpleDialog != null && simpleDialog!!.isShowing) {
                simpleDialog!!.dismiss()
                return@setNavigationOnClickListener
            }
            // Otherwise it runs the base cleanup and hides the keyboard before finishing.
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    /**
     * Picking a shop clears fragmentList, which marks both pages stale; only the visible page
     * reloads now, and the other reloads when its tab is selected.
     */
    private class ShopSelectHandler(private val activity: ShipmentActivity) : ShopSelectListener {
        override fun onShopSelected(shop: Shop) {
            activity.loadShopInfo()
            // Takes the time zone from the selected shop's marketplace, whereas initViews reads it
            // from the account's site info.
            activity.timeZoneId = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
            activity.fragmentList.clear()
            activity.refreshFragments()
            activity.setDateRangeText(activity.binding.filter.tvFilter2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a result whose result code is 1000 and that carries both START_DATE and
        // END_DATE; otherwise nothing changes.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            start?.let {
                val end = data.getStringExtra("END_DATE")
                end?.let {
                    val timeBean = this.timeBean
                    // scope false makes the picked dates override any preset day count chosen
                    // earlier.
                    timeBean.scope = false
                    timeBean.startDate = start
                    timeBean.endDate = end
                    fragmentList.remove(shipmentFragment!!)
                    refreshFragments()
                    // Updates the date label after the reload request so that it shows the new
                    // range.
                    refreshDateText()
                }
            }
        }
    }

    /**
     * 处理排序选择.
     */
    private fun showSortWindow() {
        // Built once; later taps reuse the same popup and status bindings, so earlier selections
        // stay checked.
        if (shipStatusDialog == null) {
            // 创建窗体
            val popView = View.inflate(this, R.layout.layout_sort_ship_radio, null)
            // Created as a focusable popup that spans the full width and wraps its height.
            shipStatusDialog = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Tapping the sort_tag_outside view inside the popup closes it as well.
            popView.findViewById<View>(R.id.sort_tag_outside).setOnClickListener {
                if (shipStatusDialog!!.isShowing) {
                    shipStatusDialog!!.dismiss()
                }
            }
            val colorDrawable = ColorDrawable(-1342177280)
            shipStatusDialog!!.setBackgroundDrawable(colorDrawable)
            val binding = LayoutSortShipRadioBinding.bind(popView)
            // The status controls write straight into statusMap, and the label and statusText
            // update only on dismiss.
            ShipStatusFilter.bindStatusListeners(statusMap, binding)

            // Every dismiss, whether or not the selection changed, rewrites the label and reloads
            // the shipment page.
            shipStatusDialog!!.setOnDismissListener {
                // 根据当前选中的选项更新文字
                updateFilterText()
                // 主动移除
                fragmentList.remove(shipmentFragment!!)
                refreshFragments()
            }
        }
        // On API level 24 only, the popup is placed at the toolbar's bottom edge using window
        // coordinates; on other levels it drops down from the toolbar.
        if (Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            toolBar.getLocationInWindow(location)
            val popHeight = toolBar.height
            shipStatusDialog!!.showAtLocation(this.window?.decorView, Gravity.NO_GRAVITY, 0, location[1] + popHeight)
        } else {
            shipStatusDialog!!.showAsDropDown(toolBar, 0, 0)
        }
    }

}
