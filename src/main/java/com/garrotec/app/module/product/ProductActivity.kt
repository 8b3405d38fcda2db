/*
 * Hosts a product report screen with three pager tabs (parentAsin, asin and sku), a horizontal
 * summary strip and filters for date range, sort field, rise/fall type, shop category and product
 * tags. Every filter change writes its value into fields shared by the whole class and then calls
 * refreshData. refreshData asks the view model to reload using tabType, the time bean, sortType
 * and the selected tag ids. The rise data observer stores the result, updates the counts shown in
 * the rise/fall popup and hands the data to the fragment of the current tab. Account or shop state
 * set up in initViews is cleared again in onDestroy.
 */
package com.garrotec.app.module.product

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutMultiProductBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.databinding.LayoutSortProductSituationBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.product.search.ProductSearchActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils as ListUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import io.reactivex.disposables.Disposable
import app.adapter.MultiProductFragment
import app.adapter.ProductMultiReportViewModel
import app.summary.ProductSummaryAdapter
import app.shop.select.ShopSelectPopup
import app.chart.TabStyler
import productTag.TagSelectDialog

/**
 * initViews returns before creating the view model when there is no current account, so other
 * methods must not assume the lateinit fields are set.
 */
class ProductActivity : BaseFilterActivity<LayoutMultiProductBinding>() {

    /**
     * Created on the first tap of the tag filter and reused for later taps.
     */
    private var selectDialog: TagSelectDialog? = null

    /**
     * One of "parentAsin", "asin" or "sku"; it picks the fragment that receives new data and is
     * sent with each load request.
     */
    private var tabType = "parentAsin"
    /**
     * Sort key sent to the fragments and the search screen; the names are mapped to labels in
     * updateSortLabel and to radio buttons in bindSortOptions.
     */
    private var sortField = "quantity"
    private lateinit var asinFragment: MultiProductFragment
    private lateinit var skuFragment: MultiProductFragment
    private lateinit var parentAsinFragment: MultiProductFragment
    private lateinit var viewModel: ProductMultiReportViewModel
    private lateinit var productAdapter: ProductSummaryAdapter
    private var bottomSheet: AdjustableBottomSheetDialog? = null
    /**
     * Subscription to account change events, disposed in onDestroy.
     */
    private var disposables: Disposable? = null
    
    // Sort Type Dialog
    private lateinit var sortTypePopup: PopupWindow
    private lateinit var sortTypeDialogView: View
    /**
     * Keyed by "sale" and "refund"; filled from the rise data observer and read by
     * updateSortCounts.
     */
    private var saleRefundData = HashMap<String, ProductSaleAndRefundBean>()
    /**
     * Rise/fall filter: "all", "sale_rise_type", "sale_fail_type" or "refund_rise_type", set from
     * the popup's radio ids.
     */
    private var sortType = "all"
    private var shopIds = ""
    /**
     * Seven labels in a fixed order; updateSortLabel and bindSortOptions use indexes 0 to 6, so
     * reordering them breaks both.
     */
    private val sortNames = ArrayList<String>()
    /**
     * Tag ids picked in the tag dialog; an empty set means no tag filter.
     */
    private var selectedIds: Set<Long> = emptySet()
    /**
     * Null unless AppState.isFirstRun was set when initViews ran.
     */
    private var categoryPopup: ShopSelectPopup? = null

    /**
     * Shows the plain label in the neutral colour when nothing is selected; otherwise shows the
     * count in brackets in the primary colour, e.g. three selected ids give a bracketed "3".
     */
    private fun updateFilterLabel() {
        binding.filter.tvFilter5.text = if (selectedIds.isEmpty()) {
            FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label)
        } else {
            Ama4sellerUtils.formatBracketed(this, FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label), selectedIds.size.toString())
        }
        binding.filter.tvFilter5.setTextColor(ContextCompat.getColor(this, if (selectedIds.isEmpty()) R.color.common_3 else R.color.colorPrimary))
    }

    /**
     * Puts a zero-width space between ")" and "ASIN", so the two-line tabs can wrap at that point
     * instead of breaking the word.
     */
    private fun getAsinTabLabel(resId: Int): String {
        return FilterRadioLabels.getLocalizedString(resId).replace(")ASIN", ")\u200bASIN", false)
    }

    /**
     * Sorting first means the same set always gives the same text, whatever the set's iteration
     * order.
     */
    private fun getSelectedIdsText(): String {
        return ListUtils.joinStrings(ArrayList<String>().apply { selectedIds.sorted().forEach { add(it.toString()) } }, "")
    }

    /**
     * Each entry pairs two localized headings through the slant format string; clearing first
     * keeps repeat calls from appending a second set.
     */
    private fun initSortNames() {
        sortNames.clear()
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE)))
        sortNames.add(String.format(this@ProductActivity.getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)))
    }

    private fun initCategoryPopup() {
        // The popup starts from the shop ids passed in the intent and reloads data on confirm; the
        // callback's arguments are not used.
        categoryPopup = ShopSelectPopup(this@ProductActivity, "business-product", shopIds)
        categoryPopup!!.setDropdownView(binding.filter.tvFilter1)
        categoryPopup!!.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                refreshData()
            }
        })
    }

    /**
     * The base and non-base variants share one label, e.g. "baseProfit" and "profit" both show
     * sortNames[3]; an unknown key leaves the text as it is.
     */
    private fun updateSortLabel() {
        when (sortField) {
            "principal", "basePrincipal" -> binding.sort.text = sortNames[1]
            "refundRate" -> binding.sort.text = sortNames[6]
            "quantity" -> binding.sort.text = sortNames[0]
            "totalQuantity" -> binding.sort.text = sortNames[2]
            "profitRate" -> binding.sort.text = sortNames[4]
            "quantityRefund" -> binding.sort.text = sortNames[5]
            "profit" -> binding.sort.text = sortNames[3]
            "baseProfit" -> binding.sort.text = sortNames[3]
        }
    }

    /**
     * Checks the button that matches the current sortField and sets all seven labels; this runs
     * only once, when the sheet is first built.
     */
    private fun bindSortOptions(binding: LayoutProductSelectBinding) {
        binding.rbSort1.isChecked = sortField == "quantity"
        binding.rbSort2.isChecked = sortField == "principal" || sortField == "basePrincipal"
        binding.rbSort3.isChecked = sortField == "totalQuantity"
        binding.rbSort4.isChecked = sortField == "profit" || sortField == "baseProfit"
        binding.rbSort5.isChecked = sortField == "profitRate"
        binding.rbSort6.isChecked = sortField == "quantityRefund"
        binding.rbSort7.isChecked = sortField == "refundRate"
        binding.rbSort1.text = sortNames[0]
        binding.rbSort2.text = sortNames[1]
        binding.rbSort3.text = sortNames[2]
        binding.rbSort4.text = sortNames[3]
        binding.rbSort5.text = sortNames[4]
        binding.rbSort6.text = sortNames[5]
        binding.rbSort7.text = sortNames[6]
        binding.rbSort5.visibility = View.VISIBLE
        binding.rbSort6.visibility = View.VISIBLE
        binding.rbSort7.visibility = View.VISIBLE
    }
    
    /**
     * Initialize sort type filter dialog
     */
    private fun initSortTypeDialog() {
        // Inflated once; updateSortCounts binds this same view again to refresh its count badges.
        sortTypeDialogView = View.inflate(this, R.layout.layout_sort_product_situation, null)
        val binding = LayoutSortProductSituationBinding.bind(sortTypeDialogView)
        
        // The fourth argument makes the popup focusable, so it takes input while shown.
        sortTypePopup = PopupWindow(sortTypeDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        
        // Handle outside click
        sortTypeDialogView.findViewById<View>(R.id.sort_type_outside).setOnClickListener {
            sortTypePopup.dismiss()
        }
        
        // Handle selection
        binding.sortTypeGroup.setOnCheckedChangeListener { _, _ ->
            binding.apply {
                // The filter text copies the chosen button's label; the id then goes through
                // onDateScopeChanged, which sets sortType and reloads.
                this@ProductActivity.binding.filter.tvFilter3.text = sortTypeGroup.findViewById<RadioButton>(sortTypeGroup.checkedRadioButtonId).text
                onDateScopeChanged(sortTypeGroup.checkedRadioButtonId)
                sortTypePopup.dismiss()
            }
        }
        
        // Runs while saleRefundData is still empty, so the count badges start hidden.
        updateSortCounts()
        
        // Set background
        sortTypePopup.setBackgroundDrawable(ColorDrawable(-0x50000000))
        
        // Set click listener for tv_filter3
        this@ProductActivity.binding.filter.tvFilter3.setOnClickListener {
            // On API 24 only, the popup is placed at an explicit window position just below the
            // tab bar; other versions anchor it as a dropdown under the tab bar.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val location = IntArray(2)
                this@ProductActivity.binding.mTab.getLocationInWindow(location)
                sortTypePopup.showAtLocation(this@ProductActivity.binding.mTab, Gravity.NO_GRAVITY, 0, location[1] + this@ProductActivity.binding.mTab.height)
            } else {
                sortTypePopup.showAsDropDown(this@ProductActivity.binding.mTab, 0, 0)
            }
        }
        
        // Set default text
        this@ProductActivity.binding.filter.tvFilter3.text = FilterRadioLabels.getLocalizedString(R.string.global_all)
    }
    
    /**
     * Update sort type counts based on saleRefundData
     */
    private fun updateSortCounts() {
        // A missing key counts as zero, so with an empty map all three badges are GONE.
        val binding2 = LayoutSortProductSituationBinding.bind(sortTypeDialogView)
        // Hide a count only when it is zero
        if ((saleRefundData["sale"]?.riseCount ?: 0) != 0) {
            binding2.tvTwo.text = saleRefundData["sale"]?.riseCount.toString()
            binding2.tvTwo.visibility = View.VISIBLE
        }else{
            binding2.tvTwo.visibility = View.GONE
        }
        if ((saleRefundData["sale"]?.fallCount ?: 0) != 0) {
            binding2.tvThree.text = saleRefundData["sale"]?.fallCount.toString()
            binding2.tvThree.visibility = View.VISIBLE
        }else{
            binding2.tvThree.visibility = View.GONE
        }
        if ((saleRefundData["refund"]?.riseCount ?: 0) != 0) {
            binding2.tvFour.text = saleRefundData["refund"]?.riseCount.toString()
            binding2.tvFour.visibility = View.VISIBLE
        }else{
            binding2.tvFour.visibility = View.GONE
        }
    }
    
    private fun showCategoryPopup() {
        // Does nothing when the popup was never created or is already open; reset runs before each
        // show.
        if (categoryPopup != null && !categoryPopup!!.isShowing()) {
            categoryPopup!!.reset()
            categoryPopup!!.showAt(binding.mTab)
        }
    }

    
    /**
     * Requires both filter views to have LinearLayout params, because of the casts below.
     */
    private fun rearrangeFilterViews() {
        // Move tv_filter3 to the front of llFilterExpand
        val parentLayout = binding.filter.llFilterExpand
        val sellerView = binding.filter.tvFilter3
        
        // Remove from current parent
        (sellerView.parent as android.view.ViewGroup).removeView(sellerView)
        
        // Add to llFilterExpand at position 0
        parentLayout.addView(sellerView, 0)
        
        // Set LayoutParams to have no left margin
        val params = (sellerView.layoutParams as android.widget.LinearLayout.LayoutParams)
        params.leftMargin = 0
        sellerView.layoutParams = params
        
        // Set margin for the product label filter (tv_filter5)
        val labelView = binding.filter.tvFilter5
        val labelParams = (labelView.layoutParams as android.widget.LinearLayout.LayoutParams)
        labelParams.leftMargin = resources.getDimensionPixelSize(R.dimen.DIMEN_6)
        labelView.layoutParams = labelParams
        
        // Make llFilterExpand visible
        parentLayout.visibility = View.VISIBLE
        // Sets the label text and colour before the first tap.
        updateFilterLabel()
        binding.filter.tvFilter5.setOnClickListener {
            (selectDialog ?: TagSelectDialog(this, this).also { selectDialog = it }).showWithSelection(selectedIds) { selected ->
                if (selected != selectedIds) {
                    selectedIds = selected
                    updateFilterLabel()
                    refreshData()
                }
            }
        }
    }

    /**
     * Checks initialization because initViews can return before the view model exists, and later
     * callbacks still call this. sortField is not sent here; it reaches the fragments through
     * applyFilter when the data arrives.
     */
    private fun refreshData() {
        if (::viewModel.isInitialized) {
            viewModel.loadRiseAndFailTab(getOrCreateTimeBean(), tabType, sortType, getSelectedIdsText())
        }
    }

    override fun initViews() {
        // With no account, nothing below runs: no adapters, fragments or listeners are set up.
        if (UserAccountManager.getCurrentAccount() == null) return

        // Matched by recoverShop in onDestroy.
        UserAccountManager.getCurrentAccount()?.assignShop()

        // 排序参数
        initSortNames()
        // Must follow initSortNames, because the labels come from sortNames.
        updateSortLabel()
        // 摘要列表
        productAdapter = ProductSummaryAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = productAdapter

        // 初始化 ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProductMultiReportViewModel::class.java)

        // With the flag set, the category popup is created and the time zone comes from the user's
        // info. Otherwise the selected shop ids become the account's local shop, and the zone
        // comes from the shop's site info. Both paths fall back to the same fixed zone id.
        if (AppState.isFirstRun) {
            initCategoryPopup()
            timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            UserAccountManager.setSelectedShopIds(UserAccountManager.getCurrentAccount()?.localShopId.toString())
            timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        }
        // 初始化默认的时间维度
        if (!isTimeBeanInitialized()) {
            timeBean = IntentTimeBean().apply {
                dateScope = 7
            }
        }

        parentAsinFragment = MultiProductFragment.factory.newInstance("parentAsin")
        asinFragment = MultiProductFragment.factory.newInstance("asin")
        skuFragment = MultiProductFragment.factory.newInstance("sku")
        val adapter = PageFragmentAdapter(supportFragmentManager)

        adapter.setTitles(arrayListOf(getAsinTabLabel(R.string._COMMON_TH_P_ASIN), getAsinTabLabel(R.string._COMMON_TH_C_ASIN), getString(R.string.item_tab_item)))
        adapter.setDatas(arrayListOf(parentAsinFragment, asinFragment, skuFragment))
        binding.mViewPager.adapter = adapter
        // With three pages this keeps every fragment alive, so switching tabs does not recreate
        // their views.
        binding.mViewPager.offscreenPageLimit = 3
        binding.mTab.setupWithViewPager(binding.mViewPager)
        
        // 设置tab样式
        TabStyler.configureTabs(this, binding.mTab, 
            autoClear = false, 
            isBold = true, 
            listener = object : TabStyler.TabSelectedListener{
                // Maps the tab position to tabType and the list heading, then reloads for the new
                // tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (binding.mTab.selectedTabPosition) {
                        0 -> {
                            tabType = "parentAsin"
                            binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN_LIST)
                        }
                        1 -> {
                            tabType = "asin"
                            binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN_LIST)
                        }
                        2 -> {
                            tabType = "sku"
                            binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SKU_LIST)
                        }
                    }
                    refreshData()
                }
            },
            maxLine = 2)
        binding.mTab.tabMode = TabLayout.MODE_FIXED
        binding.apply {
            // The category filter and the search action are shown only when AppState.isFirstRun is
            // set.
            filter.tvFilter1.visibility = if (AppState.isFirstRun) View.VISIBLE else View.GONE
            actionSearch.visibility = if (AppState.isFirstRun) View.VISIBLE else View.GONE
            filter.tvFilter1.setOnClickListener { showCategoryPopup() }
            ivBack.setOnClickListener {
                val dialog = categoryPopup
                // Back first closes an open category popup; it finishes the activity only when no
                // popup is showing.
                if (dialog != null && dialog.isShowing) dialog.dismiss() else finish()
            }
            sort.setOnClickListener { showSortSheet() }
        }
        // Both calls need the binding and sortNames ready; initSortTypeDialog also sets
        // tvFilter3's default text before rearrangeFilterViews moves that view.
        initSortTypeDialog()
        rearrangeFilterViews()

        // 图表数据
        viewModel.getRiseData().observe(this) {
            // Stored before updateSortCounts runs, because that method reads the field.
            saleRefundData = it
            updateSortCounts()
            // Only the fragment of the current tab receives the new data, once the pager has made
            // its page (a page without a view drops it).
            binding.mViewPager.post { when (tabType) {
                "parentAsin" -> parentAsinFragment.applyFilter(tabType, sortField, getOrCreateTimeBean(), it, sortType, getSelectedIdsText())
                "asin" -> asinFragment.applyFilter(tabType, sortField, getOrCreateTimeBean(), it, sortType, getSelectedIdsText())
                "sku" -> skuFragment.applyFilter(tabType, sortField, getOrCreateTimeBean(), it, sortType, getSelectedIdsText())
            } }
        }
        // 摘要数据
        viewModel.getSummaryData().observe(this) { 
            productAdapter.setItems(it) 
        }
        // Search button click handler
        binding.actionSearch.setOnClickListener {
            // Passes the current sort key and time bean to the search screen.
            val intent = Intent(this, ProductSearchActivity::class.java)
            intent.putExtra("sort", sortField)
            intent.putExtra("intent_time", getOrCreateTimeBean())
            startActivity(intent)
        }

        // Chooses the starting page from tabType. Only the default parentAsin case calls
        // refreshData here; the other cases just switch pages.
        when (tabType) {
            "asin" -> binding.mViewPager.currentItem = 1
            "sku" -> binding.mViewPager.currentItem = 2
            else -> {
                refreshData()
            }
        }

        // 监听时区变化
        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java).subscribe {
            if (AppState.isFirstRun) {
                timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
            } else {
                timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
            }
            refreshData()
            categoryPopup?.refreshCurrency(this)
        }
    }

    /**
     * Shared handler for date, sort field and rise/fall choices, told apart by radio id. Preset
     * dates set dateScope with scope = true (e.g. last_fifteen_day gives 15). The money sort keys
     * take their "base" form when AppState.isFirstRun is set.
     */
    override fun onDateScopeChanged(checkId: Int) {
        if (checkId == R.id.last_today) {
            getOrCreateTimeBean().apply { this.dateScope = 0;scope = true }
        } else if (checkId == R.id.last_yester_day) {
            getOrCreateTimeBean().apply { dateScope = 1;scope = true }
        } else if (checkId == R.id.last_seven_day) {
            getOrCreateTimeBean().apply { dateScope = 7;scope = true }
        } else if (checkId == R.id.last_fifteen_day) {
            getOrCreateTimeBean().apply { dateScope = 15;scope = true }
        } else if (checkId == R.id.last_thirty_day) {
            getOrCreateTimeBean().apply { dateScope = 30 ;scope = true}
        } else if (checkId == R.id.self_define_day) {
            // The custom range opens the picker with request code 1000; the reload waits for the
            // result in onActivityResult.
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", timeZoneId)
            intent.putExtra("is_multi", AppState.isFirstRun)
            startActivityForResult(intent, 1000)
        } else if (checkId == R.id.rb_sort1) {
            sortField = "quantity"
        } else if (checkId == R.id.rb_sort2) {
            sortField = if (AppState.isFirstRun) "basePrincipal" else "principal"
        } else if (checkId == R.id.rb_sort3) {
            sortField = "totalQuantity"
        } else if (checkId == R.id.rb_sort4) {
            sortField = if (AppState.isFirstRun) "baseProfit" else "profit"
        } else if (checkId == R.id.rb_sort5) {
            sortField = "profitRate"
        } else if (checkId == R.id.rb_sort6) {
            sortField = "quantityRefund"
        } else if (checkId == R.id.rb_sort7) {
            sortField = "refundRate"
        } else if (checkId == R.id.sort_one) {
            sortType = "all"
        } else if (checkId == R.id.sort_two) {
            sortType = "sale_rise_type"
        } else if (checkId == R.id.sort_three) {
            sortType = "sale_fail_type"
        } else if (checkId == R.id.sort_four) {
            sortType = "refund_rise_type"
        }
        // Any id other than the custom range reloads, including an id matched by no branch above.
        if(checkId != R.id.self_define_day){
            refreshData()
        }
    }

    override fun initListeners() {
        // 排序键值重置
        if (isSortParametersInitialized()) {
            // Clearing instead of appending keeps repeat calls from adding a second copy of the
            // date entry.
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // Single entry describing the date popup: its layout, the tv_filter2 host, the days group
        // and the outside area.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = AppState.isFirstRun
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // Each extra has a default, so a bare intent opens on the parentAsin tab, sorted by
        // quantity, with no shop ids.
        tabType = intent.getStringExtra("tab_type") ?: "parentAsin"
        shopIds = intent.getStringExtra("shopIds") ?: ""
        sortField=intent.getStringExtra("sort")?: "quantity"
        // With no time bean extra, the inherited time bean is left as it was.
        val timeBean = intent.getParcelableExtra<IntentTimeBean>("intent_time") ?: return
        this.timeBean = timeBean
    }

    private fun showSortSheet() {
        // Built once; later opens reuse the same sheet and its radio state instead of calling
        // bindSortOptions again.
        if (bottomSheet == null) {
            bottomSheet = AdjustableBottomSheetDialog(this)
            val sheetView = View.inflate(this@ProductActivity, R.layout.layout_product_select, null)
            val sheetBinding = LayoutProductSelectBinding.bind(sheetView)
            bindSortOptions(sheetBinding)
            bottomSheet!!.setContentView(sheetView)
            sheetBinding.sortGroup.setOnCheckedChangeListener { _, _ ->
                bottomSheet!!.dismiss()
                // The label is copied from the checked button; the id then sets sortField and
                // reloads through onDateScopeChanged.
                binding.sort.text = sheetBinding.sortGroup.findViewById<RadioButton>(sheetBinding.sortGroup.checkedRadioButtonId).text
                onDateScopeChanged(sheetBinding.sortGroup.checkedRadioButtonId)
            }
        }
        bottomSheet!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the result code is 1000 and both dates are present; otherwise the time
        // bean is left unchanged.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            val endDate = data.getStringExtra("END_DATE")
            if (startDate != null && endDate != null) {
                // 保存日期
                getOrCreateTimeBean().apply {
                    // scope = false switches the time bean from a preset day count to the explicit
                    // start and end dates.
                    scope = false
                    this.startDate = startDate
                    this.endDate = endDate
                }
                // 日期描述
                refreshData()
                refreshDateText()
            }
        }
    }

    override fun onDestroy() {
        selectDialog?.dismiss()
        super.onDestroy()
        // Clears the shop ids set in initViews and restores the shop changed by assignShop.
        UserAccountManager.setSelectedShopIds("")
        UserAccountManager.getCurrentAccount()?.recoverShop()
        // Stops the account change subscription so the event bus no longer calls into this
        // activity.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }
}
