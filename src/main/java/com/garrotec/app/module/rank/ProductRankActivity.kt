/*
 * Shows a product ranking screen with three tabs (parent ASIN, ASIN, SKU), each backed by its own
 * MultiProductFragment. Every reload goes through loadCurrentFragment, which passes the active tab
 * key, sort key, time bean and scope key to that tab's fragment. The shop popup, the sort sheet,
 * the date choices and the date picker result each change this shared state and then reload. The
 * sort choice is stored in default SharedPreferences under a key that includes the user id, and
 * initViews restores it. initViews must run before the other handlers because it assigns the
 * lateinit fragments and the preference key.
 */
package com.garrotec.app.module.rank

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import app.adapter.MultiProductFragment
import com.garrotec.app.base.BaseFilterActivity
import app.base.PageFragmentAdapter
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutProductRankBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.ProductActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.module.usercenter.bean.Shop
import com.google.android.material.tabs.TabLayout

/**
 * Relies on BaseFilterActivity for timeBean, timeZoneId, getOrCreateTimeBean, refreshDateText and
 * sortParameterBeans, and for routing date-group choices into onDateScopeChanged.
 */
class ProductRankActivity : BaseFilterActivity<LayoutProductRankBinding>() {
    /**
     * Assigned only in initViews; any reload before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pAsinFragment: MultiProductFragment
    private lateinit var asinFragment: MultiProductFragment
    private lateinit var skuFragment: MultiProductFragment
    /**
     * Both are built lazily on first use, so every access outside their show methods checks
     * ::isInitialized.
     */
    private lateinit var shopPicker: ShopSwitchPopup
    private lateinit var sortSheet: AdjustableBottomSheetDialog

    /** Set when leaving for ProductActivity; onDestroy then keeps the selected shop ids. */
    private var navigatedToProduct = false

    /**
     * Must be one of "parentAsin", "asin" or "sku", the three branches in loadCurrentFragment; any
     * other value makes a reload do nothing.
     */
    private var tabKey = "parentAsin"
    /**
     * Initial value only; initViews replaces it with the stored preference, falling back to this
     * same key.
     */
    private var sortKey = "totalQuantity"
    private var scopeKey = "all"
    /**
     * initViews rewrites this to "top_rank_filter" plus the user id, so each account keeps its own
     * sort choice.
     */
    private var filterPrefKey = "top_rank_filter"
    /**
     * Holds seven labels at indices 0..6, in the order of rb_sort1..rb_sort7; buildSortLabels must
     * fill it before updateSortText or bindSortOptions index into it.
     */
    private val sortLabels = arrayListOf<String>()

    /**
     * Each call passes a fresh empty HashMap. Only the fragment of the current tab is reloaded, so
     * the other tabs keep their earlier data until selected.
     */
    private fun loadCurrentFragment() {
        when (tabKey) {
            "parentAsin" -> pAsinFragment.applyFilter(
                tabKey,
                sortKey,
                getOrCreateTimeBean(),
                HashMap(),
                scopeKey
            )
            "asin" -> asinFragment.applyFilter(
                tabKey,
                sortKey,
                getOrCreateTimeBean(),
                HashMap(),
                scopeKey
            )
            "sku" -> skuFragment.applyFilter(
                tabKey,
                sortKey,
                getOrCreateTimeBean(),
                HashMap(),
                scopeKey
            )
        }
    }

    /**
     * Maps a sort key to its label index, accepting two spellings for indices 1 and 3. For
     * example, a stored "profit" or "baseProfit" shows sortLabels[3]. An unknown key leaves the
     * text unchanged.
     */
    private fun updateSortText() {
        when (sortKey) {
            "quantity" -> binding.sort.text = sortLabels[0]
            "basePrincipal", "principal" -> binding.sort.text = sortLabels[1]
            "totalQuantity" -> binding.sort.text = sortLabels[2]
            "baseProfit", "profit" -> binding.sort.text = sortLabels[3]
            "profitRate" -> binding.sort.text = sortLabels[4]
            "quantityRefund" -> binding.sort.text = sortLabels[5]
            "refundRate" -> binding.sort.text = sortLabels[6]
        }
    }

    /**
     * Each label formats R.string.slant with two localized headings, the sort field first. The
     * order of the adds fixes the index that each sort key maps to.
     */
    private fun buildSortLabels() {
        sortLabels.clear()
        val slant = getString(R.string.slant)
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE)))
        sortLabels.add(String.format(slant,
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)))
    }

    /**
     * Checks a radio button only on an exact match with the key that onDateScopeChanged writes.
     * The alternative spellings "principal" and "baseProfit" therefore check no button, although
     * updateSortText accepts them.
     */
    private fun bindSortOptions(vsBinding: LayoutProductSelectBinding) {
        vsBinding.rbSort1.isChecked = sortKey == "quantity"
        vsBinding.rbSort2.isChecked = sortKey == "basePrincipal"
        vsBinding.rbSort3.isChecked = sortKey == "totalQuantity"
        vsBinding.rbSort4.isChecked = sortKey == "profit"
        vsBinding.rbSort5.isChecked = sortKey == "profitRate"
        vsBinding.rbSort6.isChecked = sortKey == "quantityRefund"
        vsBinding.rbSort7.isChecked = sortKey == "refundRate"
        vsBinding.rbSort1.text = sortLabels[0]
        vsBinding.rbSort2.text = sortLabels[1]
        vsBinding.rbSort3.text = sortLabels[2]
        vsBinding.rbSort4.text = sortLabels[3]
        vsBinding.rbSort5.text = sortLabels[4]
        vsBinding.rbSort6.text = sortLabels[5]
        vsBinding.rbSort7.text = sortLabels[6]
        // Options 5 to 7 are made visible explicitly.
        vsBinding.rbSort5.visibility = View.VISIBLE
        vsBinding.rbSort6.visibility = View.VISIBLE
        vsBinding.rbSort7.visibility = View.VISIBLE
    }

    private fun onSortClick(view: View) {
        showSortSheet()
    }

    private fun onFilterClick(view: View) {
        showShopPicker()
    }

    /**
     * Back first closes an open shop popup and only finishes the activity when none is showing.
     */
    private fun onBackClick(view: View) {
        if (::shopPicker.isInitialized && shopPicker.isShowing) {
            shopPicker.dismiss()
        } else {
            finish()
        }
    }

    /**
     * Sets navigatedToProduct before finish so that onDestroy keeps the selected shop ids for
     * ProductActivity.
     */
    private fun onGotoClick(view: View) {
        val intent = Intent(this, ProductActivity::class.java)
        // Passes the base class's timeBean as is, so the product screen opens with the same date
        // range.
        intent.putExtra("intent_time", timeBean)
        AppState.isFirstRun = true
        startActivity(intent)
        navigatedToProduct = true
        finish()
    }

    /**
     * Used by the delayed runnable that initViews posts.
     */
    private fun delayedReload() = loadCurrentFragment()

    /**
     * The country argument is the drawable returned by Marketplace.getRegionImageByMarketplace. It
     * is drawn beside the shop name together with the down-arrow icon.
     */
    private fun applyFilterTitle(country: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            this, country, R.drawable.icon_filter_down, shopName,
            binding.icFilter.tvFilter1, 20
        )
    }

    /**
     * Builds the sheet and sets its radio states only once, so later openings show whatever option
     * the user last checked.
     */
    private fun showSortSheet() {
        if (!::sortSheet.isInitialized) {
            sortSheet = AdjustableBottomSheetDialog(this)
            val view = View.inflate(this, R.layout.layout_product_select, null)
            val vsBinding = LayoutProductSelectBinding.bind(view)
            bindSortOptions(vsBinding)
            sortSheet.setContentView(view)
            // The listener is attached after bindSortOptions. If it were attached first, setting
            // isChecked would fire it and trigger a dismiss and a reload while the sheet is still
            // being built.
            vsBinding.sortGroup.setOnCheckedChangeListener { _, _ -> onSortOptionChecked(vsBinding) }
        }
        sortSheet.show()
    }

    /**
     * The label comes from the checked button itself. The button's id is then routed through
     * onDateScopeChanged, whose rb_sort branches set and store sortKey before reloading.
     */
    private fun onSortOptionChecked(vsBinding: LayoutProductSelectBinding) {
        sortSheet.dismiss()
        binding.sort.text = vsBinding.sortGroup
            .findViewById<RadioButton>(vsBinding.sortGroup.checkedRadioButtonId).text
        onDateScopeChanged(vsBinding.sortGroup.checkedRadioButtonId)
    }

    /**
     * Created once for "business-product" with type 0. Choosing a shop updates the filter title,
     * the selected shop ids and the time zone from the shop's marketplace, in that order, and then
     * reloads.
     */
    private fun showShopPicker() {
        if (!::shopPicker.isInitialized) {
            shopPicker = ShopSwitchPopup(this, "business-product")
            shopPicker.setType(0)
            shopPicker.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: Shop) {
                    applyFilterTitle(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                    UserAccountManager.setSelectedShopIds(shop.id.toString())
                    timeZoneId = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
                    loadCurrentFragment()
                }
            })
        }
        // refreshSelection runs on every opening, so the popup reflects the current selection.
        if (!shopPicker.isShowing) {
            shopPicker.refreshSelection()
            shopPicker.showAt(toolBar)
        }
    }

    /**
     * Returns early when there is no current account, and then nothing below runs.
     */
    override fun initViews() {
        setToolbarDisabled(true)

        val bean = UserAccountManager.findCurrentAccount() ?: return
        bean.shop?.let { shop ->
            applyFilterTitle(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
        }

        buildSortLabels()
        filterPrefKey = "top_rank_filter${bean.userId}"
        // Reads the sort key stored for this user, with "totalQuantity" as the default, and
        // updateSortText then shows the matching label.
        sortKey = PreferenceManager.getDefaultSharedPreferences(this).getString(filterPrefKey, "totalQuantity").toString()
        updateSortText()

        UserAccountManager.setSelectedShopIds(UserAccountManager.getCurrentAccount()!!.localShopId.toString())
        // Uses the current shop's site time zone and falls back to "America/Los_Angeles" when any
        // link in the chain is null.
        timeZoneId = (
            UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                ?: "America/Los_Angeles"
        )

        // dateScope 0 is the same value that the last_today branch of onDateScopeChanged sets.
        val defaultBean = IntentTimeBean()
        defaultBean.dateScope = 0
        timeBean = defaultBean

        pAsinFragment = MultiProductFragment.factory.newInstance("parentAsin")
        asinFragment  = MultiProductFragment.factory.newInstance("asin")
        skuFragment   = MultiProductFragment.factory.newInstance("sku")

        val adapter = PageFragmentAdapter(supportFragmentManager)
        val titles = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
            FilterRadioLabels.getLocalizedString(R.string.global_app_asin),
            getString(R.string.item_tab_item),
        )
        adapter.setTitles(titles)
        adapter.setDatas(arrayListOf(pAsinFragment, asinFragment, skuFragment))
        binding.mViewPager.adapter = adapter
        // With a limit of 3, all three fragments stay alive while the user swipes.
        binding.mViewPager.offscreenPageLimit = 3
        binding.mTab.setupWithViewPager(binding.mViewPager)

        // The tab position sets tabKey and the list heading, then reloads: position 0 is
        // "parentAsin", 1 is "asin" and 2 is "sku".
        binding.mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (binding.mTab.selectedTabPosition) {
                    0 -> { tabKey = "parentAsin"; binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN_LIST) }
                    1 -> { tabKey = "asin";      binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN_LIST) }
                    2 -> { tabKey = "sku";        binding.tvListLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SKU_LIST) }
                }
                loadCurrentFragment()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.sort.setOnClickListener { onSortClick(it) }
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.tvFilter1.setOnClickListener { onFilterClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvGoto.setOnClickListener { onGotoClick(it) }

        // Opens on the second tab and posts a reload 100 ms later on the main looper.
        binding.mViewPager.currentItem = 1
        // Load the current tab after a short delay
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ delayedReload() }, 100)
    }

    /**
     * Receives view ids from both the date group and the sort sheet. Date ids set dateScope to a
     * day count (today 0, yesterday 1, then 7, 15 or 30) and set scope to true. Sort ids set
     * sortKey and store it.
     */
    override fun onDateScopeChanged(scope: Int) {
        when (scope) {
            R.id.last_today       -> { val d = getOrCreateTimeBean(); d.dateScope = 0;  d.scope = true }
            R.id.last_yester_day  -> { val d = getOrCreateTimeBean(); d.dateScope = 1;  d.scope = true }
            R.id.last_seven_day   -> { val d = getOrCreateTimeBean(); d.dateScope = 7;  d.scope = true }
            R.id.last_fifteen_day -> { val d = getOrCreateTimeBean(); d.dateScope = 15; d.scope = true }
            R.id.last_thirty_day  -> { val d = getOrCreateTimeBean(); d.dateScope = 30; d.scope = true }
            // Opens the date picker with request code 1000. No reload happens here because the
            // range arrives later in onActivityResult.
            R.id.self_define_day  -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", AppState.isFirstRun)
                startActivityForResult(intent, 1000)
            }
            // apply() writes asynchronously. The stored value is what initViews restores the next
            // time the screen opens.
            R.id.rb_sort1 -> { sortKey = "quantity";         PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort2 -> { sortKey = "basePrincipal";    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort3 -> { sortKey = "totalQuantity";    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort4 -> { sortKey = "profit";           PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort5 -> { sortKey = "profitRate";       PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort6 -> { sortKey = "quantityRefund";   PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
            R.id.rb_sort7 -> { sortKey = "refundRate";       PreferenceManager.getDefaultSharedPreferences(this).edit().putString(filterPrefKey, sortKey).apply() }
        }
        // Reloads once for every id except the custom-range one, including ids that match no
        // branch.
        if (scope != R.id.self_define_day) loadCurrentFragment()
    }

    /**
     * Rebuilds the list with a single entry for the date popup: its layout, the host view
     * tv_filter2, the radio group days_group and the outside area. The list is cleared when it
     * already exists, so repeated calls do not add duplicates.
     */
    override fun initListeners() {
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = AppState.isFirstRun
        })
    }

    /**
     * Compares resultCode, not requestCode, with 1000. If either date extra is missing, the method
     * returns without changing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE") ?: return
            val end   = data.getStringExtra("END_DATE") ?: return
            getOrCreateTimeBean().let { d ->
                d.scope = false
                d.startDate = start
                d.endDate   = end
            }
            loadCurrentFragment()
            refreshDateText()
        }
    }

    /**
     * Clears the shared shop selection when leaving, except when going to ProductActivity through
     * onGotoClick.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!navigatedToProduct) {
            UserAccountManager.setSelectedShopIds("")
        }
    }
}
