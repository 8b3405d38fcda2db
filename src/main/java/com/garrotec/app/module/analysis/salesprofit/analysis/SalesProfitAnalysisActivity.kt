/*
 * Hosts a five-tab profit analysis screen (store, parent ASIN, child ASIN, item, orders) in one of
 * two modes chosen by the "mode_type" extra, and each mode builds its own set of five fragments.
 * Filter-bar choices live on this activity: date range in timeBean, sort field and order, shop and
 * marketplace, selected tags or calculation version, and search keyword. currentFragments records
 * which pages have been refreshed since the last filter change. Each change clears it and calls
 * showCurrentFragment, which refreshes only the visible page; the other pages refresh when they
 * are next shown. The calculation version goes through ProfitVersionViewModel: profitVersion
 * rebuilds the sort popup, and updateResult stores the version and reloads. onPreInit reads the
 * intent and initViews creates the view model and fragments, so both must run before any filter
 * callback.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis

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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.salesprofit.asin.ProfitFinanceAsinListFragment
import app.salesprofit.analysis.SalesProfitAsinFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsBinding
import com.garrotec.app.databinding.LayoutSortFinanceStatisticsTypeSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitOrderFragment
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewFragment
import com.garrotec.app.module.analysis.salesprofit.setting.SaleSettingActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.event.SyncEvent
import app.home.FeatureManager
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace
import app.sales.profit.ProfitVersionViewModel
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.marketplace.MarketplaceUtils
import app.finance.chart.ProfitFinanceStoreDetailFragment
import app.salesprofit.SalesProfitStoreFragment
import app.chart.TabStyler
import productTag.TagSelectDialog

class SalesProfitAnalysisActivity : BaseFilterActivity<LayoutSalesProfitAnalyticsBinding>() {

    /**
     * 0 selects the SalesProfit* fragments, the tag filter and the sale-version title; any other
     * value selects the finance fragments, the calculation-method popup and the finance title.
     */
    private var modeType = 0
    /**
     * Passed to ShopSwitchPopup.setType when the shop popup is first built; it comes from the
     * "position" extra and defaults to 3.
     */
    private var initialPosition = 3
    /**
     * Pages already refreshed for the current filters; clearing it makes showCurrentFragment
     * reload the visible page, and each page is re-added once it has reloaded.
     */
    private val currentFragments = ArrayList<Fragment>()
    private var simpleDialog: ShopSwitchPopup? = null
    /**
     * Position of the selected tab, 0 to 4, matching the order pages are added in initViews.
     */
    private var tabIndex = 0
    private var filterPopup: PopupWindow? = null
    /**
     * Calculation version from the view model: 0 shows the prior label and checks the normal
     * option, any other value shows the enhanced label.
     */
    private var sortType = 0
    private var selectDialog: TagSelectDialog? = null
    private var disposables: Disposable? = null
    private lateinit var viewModel: ProfitVersionViewModel

    /**
     * Ids chosen in TagSelectDialog (mode 0 only); replaced only when the dialog returns a
     * different set.
     */
    private var selectedAsins: Set<Long> = emptySet()

    private var shopFragment: SalesProfitStoreFragment? = null
    private var parentAsinFragment: SalesProfitAsinFragment? = null
    private var asinFragment: SalesProfitAsinFragment? = null
    private var skuFragment: SalesProfitAsinFragment? = null
    private var orderFragment: SalesProfitOrderFragment? = null

    private var shopFinanceFragment: ProfitFinanceStoreDetailFragment? = null
    private var parentAsinFinanceFragment: ProfitFinanceAsinListFragment? = null
    private var asinFinanceFragment: ProfitFinanceAsinListFragment? = null
    private var skuFinanceFragment: ProfitFinanceAsinListFragment? = null
    private var orderFinanceFragment: OrderOverviewFragment? = null

    /**
     * Other classes can read the sort settings but only the radio handler and onPreInit change
     * them.
     */
    var sortOrder = "desc"; private set
    var sortField = ""; private set
    /**
     * Set from the current account in initViews and replaced on each shop switch; marketplaceId is
     * passed to isSupportedMarketplace and timeZoneId is recomputed from it.
     */
    var marketplaceId = ""
    var searchKeyword = ""

    /**
     * Handles ids from both the date-range group and the sort-option groups: quick ranges set
     * dateScope to a day count with scope = true, and sort ids set a field and order pair. Several
     * ids share a field, e.g. sort_type_cost_desc and sort_finance_cost_desc both give
     * "cost"/"desc".
     */
    override fun onDateScopeChanged(checkedId: Int) {
        if (checkedId == R.id.last_today) {
            timeBean.dateScope = 0
            timeBean.scope = true
        } else if (checkedId == R.id.last_yester_day) {
            timeBean.dateScope = 1
            timeBean.scope = true
        } else if (checkedId == R.id.last_seven_day) {
            timeBean.dateScope = 7
            timeBean.scope = true
        } else if (checkedId == R.id.last_fifteen_day) {
            timeBean.dateScope = 15
            timeBean.scope = true
        } else if (checkedId == R.id.last_thirty_day) {
            timeBean.dateScope = 30
            timeBean.scope = true
        } else {
            // A custom range opens the date picker and changes nothing here; the new dates arrive
            // in onActivityResult, which does the refresh.
            if (checkedId == R.id.self_define_day) {
                val intent = Intent(this, DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "operation")
                    putExtra("timezoneId", timeZoneId)
                    putExtra("is_multi", false)
                }
                startActivityForResult(intent, 1000)
            } else if (checkedId == R.id.sort_type_sell_count_desc) {
                sortField = "quantity"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_sell_count_asc) {
                sortField = "quantity"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_sell_desc) {
                sortField = "principal"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_sell_asc) {
                sortField = "principal"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_profit_desc) {
                sortField = "profit"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_profit_asc) {
                sortField = "profit"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_profit_ratio_desc) {
                sortField = "profitRate"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_profit_ratio_asc) {
                sortField = "profitRate"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_cost_desc) {
                sortField = "cost"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_cost_asc) {
                sortField = "cost"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_refound_goods_desc) {
                sortField = "quantityRefund"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_refound_goods_asc) {
                sortField = "quantityRefund"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_refound_desc) {
                sortField = "refund"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_refound_asc) {
                sortField = "refund"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_income_desc) {
                sortField = "income"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_outcome_desc) {
                sortField = "amzCost"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_amazon_profit_desc) {
                sortField = "amzProfit"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_type_amazon_profit_ratio_desc) {
                sortField = "amzProfitRate"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_finance_cost_desc) {
                sortField = "cost"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_finance_other_cost_desc) {
                sortField = "otherExpenses"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_finance_real_profit_desc) {
                sortField = "profit"
                sortOrder = "desc"
            } else if (checkedId == R.id.sort_finance_real_profit_rate_desc) {
                sortField = "profitRate"
                sortOrder = "desc"
            }
            else if (checkedId == R.id.sort_type_income_asc) {
                sortField = "income"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_outcome_asc) {
                sortField = "amzCost"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_amazon_profit_asc) {
                sortField = "amzProfit"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_type_amazon_profit_ratio_asc) {
                sortField = "amzProfitRate"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_finance_cost_asc) {
                sortField = "cost"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_finance_other_cost_asc) {
                sortField = "otherExpenses"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_finance_real_profit_asc) {
                sortField = "profit"
                sortOrder = "asc"
            } else if (checkedId == R.id.sort_finance_real_profit_rate_asc) {
                sortField = "profitRate"
                sortOrder = "asc"
            }
        }
        // Every choice except the custom range, including an id no branch matched, invalidates all
        // pages and reloads the visible one with the new timeBean or sort values.
        if (checkedId != R.id.self_define_day) {
            currentFragments.clear()
            showCurrentFragment()
        }
    }

    /**
     * Runs before initViews and initToolbar, so modeType, the default sort field and timeBean are
     * set before any view reads them.
     */
    override fun onPreInit() {
        super.onPreInit()
        modeType = intent.getIntExtra("mode_type", 0)
        // The default sort differs by mode, e.g. mode 0 opens sorted by "principal" descending and
        // mode 1 by "income" descending.
        sortField = if (modeType == 0) {
            "principal"
        } else {
            "income"
        }
        initialPosition = intent.getIntExtra("position", 3)
        // Without a "time" extra the screen opens on a 7-day scope.
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean().apply {
            dateScope = 7
        }
    }

    /**
     * Rebuilds the calculation-method popup each time profitVersion emits, so its checked option
     * matches the sortType just stored.
     */
    private fun initSortPopup() {
        val contentView = View.inflate(this, R.layout.layout_sort_finance_statistics_type_select, null)
        // Focusable lets back and outside touches reach the popup.
        filterPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            val bind = LayoutSortFinanceStatisticsTypeSelectBinding.bind(contentView)
            bind.sortTypeOutside.setOnClickListener {
                if (isShowing) dismiss()
            }
            // Semi-transparent dark fill behind the popup content.
            val cd = ColorDrawable(0xb0000000.toInt())
            setBackgroundDrawable(cd)
            // Choosing the option that is already active does nothing and leaves the popup open; a
            // new choice saves it through the view model, updates the tvFilter5 label and closes
            // the popup.
            bind.sortTypeGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.sort_type_normal) {
                    if (sortType != 0) {
                        setViewModelSortType(0)
                        updateCalcMethodText(binding.icFilter.tvFilter5, 0)
                        dismiss()
                    }
                } else if (checkedId == R.id.sort_type_enhance) {
                    if (sortType != 1) {
                        setViewModelSortType(1)
                        updateCalcMethodText(binding.icFilter.tvFilter5, 1)
                        dismiss()
                    }
                }
            }
            // The listener is attached first, but its sortType != 1 guard keeps this programmatic
            // check from saving the version again.
            if (sortType != 0) {
                bind.sortTypeEnhance.isChecked = true
                bind.sortTypeNormal.isChecked = false
            }
        }
        // In the finance mode tvFilter5 shows the calculation method instead of the tag filter, so
        // its colour and text are reset here.
        binding.icFilter.tvFilter5.setTextColor(ContextCompat.getColor(this, R.color.common_6))
        updateCalcMethodText(binding.icFilter.tvFilter5, sortType)
    }

    // Every marketplace is treated as supported.
    private fun isSupportedMarketplace(marketplaceId: String): Boolean {
        return true
    }

    /**
     * The lateinit check avoids the exception that reading viewModel before initViews assigns it
     * would throw.
     */
    private fun setViewModelSortType(t: Int) {
        if (::viewModel.isInitialized) {
            viewModel.saveProfitVersion(t)
        }
    }

    /**
     * Builds the label from the calculate-method text plus the prior or enhanced name, with the
     * name coloured common_3.
     */
    private fun updateCalcMethodText(tv: TextView, sortType: Int) {
        val tools = FilterRadioLabels
        val typeText = if (sortType == 0) tools.getLocalizedString(R.string.finance_payment_report_prior) else tools.getLocalizedString(R.string.finance_payment_report_enhanced)
        val string = tools.getLocalizedString(R.string.finance_payment_report_calculate_method)
        tv.text = Ama4sellerUtils.buildColoredText(this, string, typeText, R.color.common_3, true)
    }

    /**
     * Shows the marketplace flag on the left and a dropdown arrow on the right of tvFilter1.
     */
    private fun updateShopName(leftRes: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(this, leftRes, R.drawable.icon_filter_down, shopName, binding.icFilter.tvFilter1, 20)
    }

    /**
     * Mode 0 ignores showTab5 and shows the expand row only on tabs 1 to 3; other modes show it
     * when showTab5 is true, e.g. tab 0 visible, tab 2 gone.
     */
    private fun updateExpandVisibility(showTab5: Boolean) {
        val lFilterExpand = binding.icFilter.llFilterExpand
        if (modeType == 0) {
            lFilterExpand.visibility = if (tabIndex in 1..3) View.VISIBLE else View.GONE
        } else {
            lFilterExpand.visibility = if (showTab5 && isSupportedMarketplace(marketplaceId)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Mode 0 only: moves tvFilter3 into the expand row at index 0, so the sort filter shares the
     * row that updateExpandVisibility shows on tabs 1 to 3, and wires tvFilter5 as the tag filter.
     */
    private fun setupFilterLayout() {
        if (modeType != 0) return

        // A view must be removed from its old parent before addView can attach it elsewhere.
        val parent = binding.icFilter.tvFilter3.parent as ViewGroup
        parent.removeView(binding.icFilter.tvFilter3)
        binding.icFilter.llFilterExpand.addView(binding.icFilter.tvFilter3, 0)

        val tvFilter3 = binding.icFilter.tvFilter3
        (tvFilter3.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        tvFilter3.layoutParams = (tvFilter3.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = 0
        }

        val tvFilter5 = binding.icFilter.tvFilter5
        (tvFilter5.layoutParams as LinearLayout.LayoutParams).leftMargin = resources.getDimensionPixelSize(R.dimen.DIMEN_6)
        tvFilter5.layoutParams = (tvFilter5.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.DIMEN_6)
        }

        updateAsinFilterText()

        // The dialog is created on first click and reused, and it opens with the current
        // selection.
        binding.icFilter.tvFilter5.setOnClickListener {
            val dialog = selectDialog ?: TagSelectDialog(this, this).also { selectDialog = it }
            dialog.showWithSelection(selectedAsins) { newSelected ->
                if (newSelected != selectedAsins) {
                    selectedAsins = newSelected
                    updateAsinFilterText()
                    // The three list fragments are non-null here because this listener exists only
                    // in mode 0 and fires after initViews has created them; store and order pages
                    // keep their refreshed state.
                    currentFragments.removeAll(listOf(parentAsinFragment!!, asinFragment!!, skuFragment!!))
                    showCurrentFragment()
                }
            }
        }
    }

    /**
     * With no tags the label is plain and common_3; with tags it shows the count in brackets in
     * colorPrimary, e.g. three tags give the label with "3" bracketed.
     */
    private fun updateAsinFilterText() {
        val localizedString = FilterRadioLabels
        binding.icFilter.tvFilter5.text = if (selectedAsins.isEmpty()) {
            localizedString.getLocalizedString(R.string.AMZ_product_label)
        } else {
            Ama4sellerUtils.formatBracketed(this, localizedString.getLocalizedString(R.string.AMZ_product_label), selectedAsins.size.toString())
        }

        binding.icFilter.tvFilter5.setTextColor(
            ContextCompat.getColor(this, if (selectedAsins.isEmpty()) R.color.common_3 else R.color.colorPrimary)
        )
    }

    /**
     * Shows the explain menu only in the finance mode on tab 0; tab changes do not call this, so
     * it reflects tabIndex at startup or at the last shop switch.
     */
    private fun updateExplainButton() {
        if (!isSupportedMarketplace(marketplaceId) || tabIndex != 0 || modeType == 0) {
            rightMenu.visibility = View.GONE
            rightMenu.setOnClickListener {}
            return
        }

        updateExpandVisibility(true)
        // Requests the stored calculation version; its profitVersion result builds the sort popup,
        // so showSortPopup does nothing until it arrives.
        viewModel.fetchProfitVersion()
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.global_explain)
        rightMenu.setOnClickListener {
            val l = FilterRadioLabels
            Ama4sellerUtils.showTipDialog(
                this,
                l.getLocalizedString(R.string.finance_payment_report_calc_tip).replace("<br>", "\n"),
                l.getLocalizedString(R.string.finance_payment_report_calculate_method),
                l.getLocalizedString(R.string._COMMON_BUTTON_CLOSE), 3
            )
        }
    }

    // Ids of the selected tags in ascending order, joined into one string.
    fun getTagIds(): String {
        return ListTextUtils.joinStrings(selectedAsins.sorted().map { it.toString() }, "")
    }

    /**
     * Order matters: setupFilterLayout moves views before they are read, viewModel must exist
     * before updateExplainButton, and timeZoneId and marketplaceId are set before any fragment
     * refresh.
     */
    override fun initViews() {
        setupFilterLayout()
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitVersionViewModel::class.java)
        // Falls back to the Los Angeles time zone and an empty marketplace when the account has no
        // shop data.
        timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        marketplaceId = UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: ""

        val fragments = arrayListOf<Fragment>()
        val titles = arrayListOf<CharSequence>()
        val adapter = PageFragmentAdapter(supportFragmentManager)
        val f = FilterRadioLabels
        // financeVersion is true for mode 0, which picks the SalesProfit* fragments below.
        val financeVersion = modeType == 0

        if (financeVersion) {
            orderFragment = SalesProfitOrderFragment()
            shopFragment = SalesProfitStoreFragment()
            parentAsinFragment = SalesProfitAsinFragment.newInstance("parentAsin")
            asinFragment = SalesProfitAsinFragment.newInstance("asin")
            skuFragment = SalesProfitAsinFragment.newInstance("sku")

            fragments.apply {
                add(shopFragment!!)
                add(parentAsinFragment!!)
                add(asinFragment!!)
                add(skuFragment!!)
                add(orderFragment!!)
            }

            titles.apply {
                add(f.getLocalizedString(R.string._COMMON_TH_STORE))
                add(f.getLocalizedString(R.string._COMMON_TH_P_ASIN))
                add(f.getLocalizedString(R.string._COMMON_TH_C_ASIN))
                add(getString(R.string.item_tab_item))
                add(f.getLocalizedString(R.string._COMMON_TH_ORDERS))
            }
        } else {
            orderFinanceFragment = OrderOverviewFragment()
            shopFinanceFragment = ProfitFinanceStoreDetailFragment()
            parentAsinFinanceFragment = ProfitFinanceAsinListFragment.newInstance("parentAsin")
            asinFinanceFragment = ProfitFinanceAsinListFragment.newInstance("asin")
            skuFinanceFragment = ProfitFinanceAsinListFragment.newInstance("sku")

            fragments.apply {
                add(shopFinanceFragment!!)
                add(parentAsinFinanceFragment!!)
                add(asinFinanceFragment!!)
                add(skuFinanceFragment!!)
                add(orderFinanceFragment!!)
            }

            titles.apply {
                add(f.getLocalizedString(R.string._COMMON_TH_STORE))
                add(f.getLocalizedString(R.string._COMMON_TH_P_ASIN))
                add(f.getLocalizedString(R.string._COMMON_TH_C_ASIN))
                add(getString(R.string.item_tab_item))
                add(f.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_ORDER_ANALYSIS))
            }

            updateExplainButton()
        }

        // Marks every page as already loaded, so switching tabs before any filter change calls no
        // refresh method.
        currentFragments.addAll(fragments)
        adapter.setTitles(titles)
        adapter.setDatas(fragments)
        binding.mViewPager.adapter = adapter
        // Keeps all five pages alive, so the fragment instances held in the fields stay the ones
        // the pager shows.
        binding.mViewPager.offscreenPageLimit = fragments.size

        // Each tab selection stores the position and runs showCurrentFragment, which sets filter
        // visibility and refreshes the page if it is stale.
        TabStyler.configureTabs(this, binding.mTab, false, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                showCurrentFragment()
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)

        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.tvFilter.text = f.getLocalizedString(R.string._SALES_ANALYSIS_SELECT)

        // The shop popup is built once on first click, with extra arguments in the finance mode,
        // and is shown again only when not already showing.
        binding.icFilter.tvFilter1.setOnClickListener {
            if (simpleDialog == null) {
                val trackerKey = FeatureManager.getTrackerKey(modeType)
                simpleDialog = if (financeVersion) {
                    ShopSwitchPopup(this, trackerKey)
                } else {
                    ShopSwitchPopup(this, trackerKey, "profit_finance_version", "business")
                }
                simpleDialog?.setType(initialPosition)
                simpleDialog?.setListener(object : ShopSelectListener {
                    // A new shop changes the time zone and marketplace, so every page is
                    // invalidated and the explain button is re-evaluated.
                    override fun onShopSelected(shop: Shop) {
                        setShopFilterFromAccount()
                        timeZoneId = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
                        marketplaceId = shop.marketplaceId
                        currentFragments.clear()
                        showCurrentFragment()
                        updateExplainButton()
                    }
                })
            }
            if (simpleDialog?.isShowing == false) {
                simpleDialog?.refreshSelection()
                simpleDialog?.showAt(binding.mTab)
            }
        }

        // Opens the order page's own filter popup for the fragment set of the current mode.
        binding.icFilter.tvFilter.setOnClickListener {
            if (financeVersion) {
                orderFragment?.showFilterPopup()
            } else {
                orderFinanceFragment?.showFilterPopup()
            }
        }

        binding.icFilter.searchContent.hint = f.getLocalizedString(R.string._COMMON_PLACEHOLDER_ORDER_SKU_C_ASIN)
        // Typing only stores the trimmed keyword and toggles the clear button; the list reloads
        // when the box becomes empty or on the search key, not on each character.
        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                searchKeyword = binding.icFilter.searchContent.text?.trim().toString()
                // Clearing the text, including through cancelAction, reloads the order list
                // without a keyword.
                if (TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())) {
                    if (financeVersion) orderFragment?.refreshList() else orderFinanceFragment?.refreshList()
                    binding.icFilter.cancelAction.visibility = View.GONE
                } else {
                    binding.icFilter.cancelAction.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.icFilter.cancelAction.setOnClickListener {
            binding.icFilter.searchContent.setText("")
        }

        // The search key always hides the keyboard; with text it reloads the order list and
        // consumes the action, and with empty text it returns false.
        binding.icFilter.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
                if (!TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())) {
                    if (financeVersion) orderFragment?.refreshList() else orderFinanceFragment?.refreshList()
                } else {
                    return@setOnEditorActionListener false
                }
                true
            } else {
                false
            }
        }

        // Shows the current account's shop and flag before the user picks one.
        setShopFilterFromAccount()

        // In the finance mode tvFilter5 opens the calculation-method popup; in mode 0
        // setupFilterLayout already set it to the tag dialog.
        if (!financeVersion) {
            binding.icFilter.tvFilter5.setOnClickListener { showSortPopup() }
        }

        // profitVersion only rebuilds the popup, while updateResult, after a save, also
        // invalidates every page and reloads the visible one.
        viewModel.profitVersion.observe(this) {
            sortType = it
            initSortPopup()
        }
        viewModel.updateResult.observe(this) {
            sortType = it
            currentFragments.clear()
            showCurrentFragment()
        }

        // Each SyncEvent invalidates all pages and reloads the visible one; the subscription is
        // disposed in onDestroy.
        disposables = RxEventBus.observeEvents(SyncEvent::class.java).subscribe {
            currentFragments.clear()
            showCurrentFragment()
        }
    }

    /**
     * Does nothing when no account or shop is found, leaving the previous label.
     */
    private fun setShopFilterFromAccount() {
        UserAccountManager.findCurrentAccount()?.let {
            val shop = it.shop
            if (shop != null) {
                val flagResId = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
                updateShopName(flagResId, shop.name)
            }
        }
    }

    /**
     * Returns without showing anything until profitVersion has built the popup.
     */
    private fun showSortPopup() {
        val popup = filterPopup ?: return
        // On API 24 the popup is placed by hand with its top at the toolbar's bottom in window
        // coordinates; other versions anchor it below the toolbar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            toolBar.getLocationInWindow(location)
            popup.showAtLocation(window?.decorView, Gravity.NO_GRAVITY, 0, location[1] + toolBar.height)
        } else {
            popup.showAsDropDown(toolBar, 0, 0)
        }
    }

    /**
     * Sets the filter bar for tabIndex, then refreshes that tab's fragment only if
     * currentFragments lacks it. E.g. after a date change on tab 2 only the asin page reloads;
     * moving to tab 1 then reloads the parent ASIN page, since the set was cleared.
     */
    private fun showCurrentFragment() {
        when (tabIndex) {
            // The store tab hides both the sort filter and the search box; in mode 0
            // updateExpandVisibility also hides the expand row here.
            0 -> {
                updateExpandVisibility(true)
                binding.icFilter.tvFilter3.visibility = View.GONE
                binding.icFilter.llEditText.visibility = View.GONE
                if (modeType == 0) {
                    shopFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refresh()
                            currentFragments.add(it)
                        }
                    }
                } else {
                    shopFinanceFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refresh()
                            currentFragments.add(it)
                        }
                    }
                }
            }
            // Tabs 1 to 3 show the sort filter and hide the search box; the two modes call
            // refreshData or reloadData respectively.
            1 -> {
                updateExpandVisibility(false)
                binding.icFilter.tvFilter3.visibility = View.VISIBLE
                binding.icFilter.llEditText.visibility = View.GONE
                if (modeType == 0) {
                    parentAsinFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refreshData()
                            currentFragments.add(it)
                        }
                    }
                } else {
                    parentAsinFinanceFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.reloadData()
                            currentFragments.add(it)
                        }
                    }
                }
            }
            2 -> {
                updateExpandVisibility(false)
                binding.icFilter.tvFilter3.visibility = View.VISIBLE
                binding.icFilter.llEditText.visibility = View.GONE
                if (modeType == 0) {
                    asinFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refreshData()
                            currentFragments.add(it)
                        }
                    }
                } else {
                    asinFinanceFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.reloadData()
                            currentFragments.add(it)
                        }
                    }
                }
            }
            3 -> {
                updateExpandVisibility(false)
                binding.icFilter.tvFilter3.visibility = View.VISIBLE
                binding.icFilter.llEditText.visibility = View.GONE
                if (modeType == 0) {
                    skuFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refreshData()
                            currentFragments.add(it)
                        }
                    }
                } else {
                    skuFinanceFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.reloadData()
                            currentFragments.add(it)
                        }
                    }
                }
            }
            // Only the order tab shows the search box, since the keyword and filter popup apply to
            // the order list.
            4 -> {
                updateExpandVisibility(false)
                binding.icFilter.tvFilter3.visibility = View.GONE
                binding.icFilter.llEditText.visibility = View.VISIBLE
                if (modeType == 0) {
                    orderFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refreshList()
                            currentFragments.add(it)
                        }
                    }
                } else {
                    orderFinanceFragment?.let {
                        if (!currentFragments.contains(it)) {
                            it.refreshList()
                            currentFragments.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Titles and the settings icon depend on modeType, so onPreInit must run first.
     */
    override fun initToolbar() {
        super.initToolbar()
        if (modeType == 0) {
            titleView.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_profit_sale_version)
        } else {
            titleView.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_profit_finance_version)
        }
        // The settings icon is hidden, but its click still opens SaleSettingActivity with the
        // current mode.
        rightIcon.visibility = View.GONE
        rightIcon.setImageResource(R.drawable.ic_settings)
        rightIcon.setOnClickListener {
            if (modeType == 0) {
                Ama4sellerUtils.logItemClick("销售利润", "16012", "销售数据_设置")
            } else {
                Ama4sellerUtils.logItemClick("销售利润", "16012", "销售数据_设置")
            }
            val intent = Intent(this, SaleSettingActivity::class.java).apply {
                putExtra("intent_sale_mode", modeType)
            }
            startActivity(intent)
        }
        // Back first closes the shop popup, then an order filter popup when closeFilterPopup
        // returns true, and only otherwise finishes; only one order fragment field is non-null, so
        // one of those checks ever applies.
        toolBar.setNavigationOnClickListener {
            if (simpleDialog != null && simpleDialog!!.isShowing) {
                simpleDialog!!.dismiss()
            } else if (orderFragment != null && orderFragment!!.closeFilterPopup()) {
            } else if (orderFinanceFragment != null && orderFinanceFragment!!.closeFilterPopup()) {
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    /**
     * Rebuilds the popup descriptors each time it runs instead of appending to an old list.
     */
    public override fun initListeners() {
        if (isSortParametersInitialized()) {
            sortParameterBeans!!.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // The date popup attaches to tv_filter2 and reports through days_group, whose ids
        // onDateScopeChanged handles.
        sortParameterBeans!!.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter2
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
        // Both modes attach a sort popup to tv_filter3 with the same group and outside ids but a
        // different layout; only mode 0 sets type to 2.
        if (modeType == 0) {
            sortParameterBeans!!.add(
                SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sales_profit_sort_type_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    type = 2
                    // Leaves 250dp of the screen free above the sort popup.
                    height = DeviceUtils.getScreenHeight() - DeviceUtils.dp2pxFloat(250).toInt()
                }
            )
        } else {
            sortParameterBeans!!.add(
                SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_finance_new_type_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.getScreenHeight() - DeviceUtils.dp2pxFloat(250).toInt()
                }
            )
        }
    }

    /**
     * Receives the custom range from DatePickerActivity; it acts only when the result code is 1000
     * and both START_DATE and END_DATE are present, otherwise the old range stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // scope = false switches timeBean from a day count to the explicit start and end dates,
        // then all pages are invalidated and the date label is redrawn.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            if (start != null) {
                val end = data.getStringExtra("END_DATE")
                if (end != null) {
                    timeBean.scope = false
                    timeBean.startDate = start
                    timeBean.endDate = end
                    currentFragments.clear()
                    showCurrentFragment()
                    refreshDateText()
                }
            }
        }
    }

    /**
     * Dismisses the tag dialog before the base teardown, and stops SyncEvent handling so events no
     * longer touch this activity's views.
     */
    override fun onDestroy() {
        selectDialog?.dismiss()
        super.onDestroy()
        disposables?.apply {
            if (!isDisposed) dispose()
        }
    }
}
