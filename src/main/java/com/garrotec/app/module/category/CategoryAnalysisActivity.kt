/*
 * Shows category analysis on two pager pages, an all-categories list at index 0 and a favorites
 * list at index 1, filtered by marketplace, date range, a category and subcategory pair, and a
 * search keyword held in this activity's properties. Any filter change calls resetFragments, which
 * empties activeFragments and reloads only the page at tabPosition; the other page reloads when
 * its tab is next selected, because membership in activeFragments is the
 * loaded-with-current-filters flag. The view model supplies the favorites count, which sets the
 * second tab title and whether the filter bar shows there. A RefreshEvent on the event bus reloads
 * both the count and the current page.
 */
package com.garrotec.app.module.category

import category.analysis.CategoryAnalysisListFragment
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.category.CategoryListFragment
import app.category2.CategoryPopupWindow
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsBinding
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.tabs.TabLayout
import app.event.RefreshEvent
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow
import app.marketplace2.Marketplace
import app.chart.TabStyler
import app.refund.viewmodel.CategoryFocusViewModel

class CategoryAnalysisActivity : BaseFilterActivity<LayoutSalesProfitAnalyticsBinding>() {
    private var sitePopupWindow: ShopPopupWindow? = null
    private var allFragment: CategoryAnalysisListFragment? = null
    private var focusFragment: CategoryListFragment? = null
    private var subCategoryName = ""
    private var categoryName = ""
    private var viewModel: CategoryFocusViewModel? = null
    private var filterPopup: CategoryPopupWindow? = null

    /**
     * Starts as true and is read from the current package in initViews; a missing package is also
     * treated as free, which gates keyword search.
     */
    private var freeAccount = true
    var siteCode = UserAccountManager.getDefaultMarketplaceId()
        private set
    var searchKeyword = ""

    /**
     * One of the three codes set in onDateScopeChanged; the default matches the thirty-day option.
     */
    var dateRange = "l30d"
        private set
    var categoryId = ""
    var subCategoryId = ""
    /**
     * Last count delivered by resultLiveData; zero hides the whole filter bar while the favorites
     * tab is selected.
     */
    var favoriteCount = 0
        private set
    private var tabPosition = 0
    /**
     * Holds the pages that have loaded since the last reset, so reloadData runs at most once per
     * page per reset.
     */
    private var activeFragments = ArrayList<Fragment>()
    private var countPending = true

    /**
     * Shows "category > subcategory" in dark 8sp text only when both ids are set, e.g. "Home >
     * Kitchen"; if either id is empty it falls back to the grey 10sp prompt.
     */
    private fun updateCategoryFilter() {
        if (categoryId.isNotEmpty() && subCategoryId.isNotEmpty()) {
            binding.icFilter.tvFilter3.setTextColor(ContextCompat.getColor(this, R.color.common_3))
            binding.icFilter.tvFilter3.text = "$categoryName > $subCategoryName"
            binding.icFilter.tvFilter3.textSize = 8f
        } else {
            binding.icFilter.tvFilter3.setTextColor(ContextCompat.getColor(this, R.color.common_9))
            binding.icFilter.tvFilter3.text =
                FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_SELECT_CATEGORY)
            binding.icFilter.tvFilter3.textSize = 10f
        }
    }

    private fun showPurchaseDialog() {
        val purchaseText = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE)
        val closeText = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
        val infoText =
            FilterRadioLabels.getLocalizedString(R.string.global_payment_user_can_view)
        Ama4sellerUtils.showConfirmDialog(
            this,
            purchaseText,
            closeText,
            "",
            infoText,
            OnIndexChangedListener {
                // Index 1 is the purchase button and opens plan selection; any other index only
                // closes the dialog.
                if (it == 1) {
                    PackageNavigator.openPlanSelection(this@CategoryAnalysisActivity)
                }
            }
        )
    }

    override fun initViews() {
        // Set before the pages load so the date range is interpreted in this fixed zone.
        timeZoneId = "America/Los_Angeles"
        freeAccount = PackageState.currentPackage?.isFree() ?: true
        initSitePopup()
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryFocusViewModel::class.java)
        filterPopup = CategoryPopupWindow(this)
        val fragments: ArrayList<Fragment?> = ArrayList()
        val adapter = PageFragmentAdapter(supportFragmentManager)
        // 所有类目
        allFragment = CategoryAnalysisListFragment()
        // 我的关注
        focusFragment = CategoryListFragment()
        // Adding order fixes the page index: 0 is all categories and 1 is favorites, matching the
        // titles below and the tabPosition branches in updateFragmentVisibility.
        fragments.add(allFragment)
        fragments.add(focusFragment)
        adapter.setTitles(
            arrayListOf<CharSequence>(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_SELECTOR_ALL),
                FilterRadioLabels.getLocalizedString(R.string.ci_my_favorites)
            )
        )
        // Both pages start marked as loaded, so the first tab selections do not call reloadData;
        // only after a reset does selecting a tab reload its page.
        activeFragments.addAll(fragments as Collection<Fragment>)
        adapter.setDatas(ArrayList(fragments as Collection<Fragment>))
        binding.mViewPager.setAdapter(adapter)
        // A limit equal to the page count keeps both fragments alive across tab switches, so they
        // can keep their loaded state.
        binding.mViewPager.setOffscreenPageLimit(fragments.size)
        TabStyler.configureTabs(
            this,
            binding.mTab,
            autoClear = false,
            isBold = true,
            listener = object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tabPosition = tab.position
                    updateFragmentVisibility()
                }
            }
        )
        binding.mTab.setupWithViewPager(binding.mViewPager)

        filterPopup?.setCallback(object : CategoryPopupWindow.SelectionCallback {
            override fun onCancel() {
                showPurchaseDialog()
            }

            // A null selection gives an empty id and a "-" name; updateCategoryFilter shows the
            // names only when both ids are non-empty.
            override fun onConfirm(category: CategoryListBean?, subCategory: CategoryListBean?) {
                categoryId = category?.id ?: ""
                subCategoryId = subCategory?.id ?: ""
                categoryName = category?.locateText ?: "-"
                subCategoryName = subCategory?.locateText ?: "-"
                updateCategoryFilter()
                resetFragments()
            }
        })
        // The count arrives through resultLiveData; the observer is registered further down, and
        // LiveData still delivers the latest value once it is observed.
        viewModel?.loadCategoryFocusCount()
        binding.icFilter.tvFilter1.setOnClickListener {
            sitePopupWindow?.showAt(toolBar)
        }
        binding.icFilter.tvFilter3.text =
            FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_SELECT_CATEGORY)
        binding.icFilter.tvFilter3.setTextColor(ContextCompat.getColor(this, R.color.common_9))
        binding.icFilter.llEditText.visibility = View.VISIBLE
        binding.icFilter.tvFilter.visibility = View.GONE
        binding.icFilter.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string.ci_search_placeholder)

        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The keyword is kept current on every edit, but pages reload here only when the
                // text becomes empty; a non-empty query waits for the search action.
                searchKeyword = binding.icFilter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(
                        binding.icFilter.searchContent.text?.trim().toString()
                    )) {
                    resetFragments()
                    binding.icFilter.cancelAction.visibility = View.GONE
                } else {
                    binding.icFilter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the field goes through the watcher above, which hides this button and reloads
        // the current page.
        binding.icFilter.cancelAction.setOnClickListener { binding.icFilter.searchContent.setText("") }
        binding.icFilter.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
                // An empty query still hides the keyboard but returns false so the action is not
                // consumed.
                if (TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                // Free accounts get the purchase prompt instead of results; paid accounts reload
                // the current page with searchKeyword.
                if (freeAccount) {
                    showPurchaseDialog()
                } else {
                    resetFragments()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        updateSiteView(Marketplace.getRegionImageByMarketplace(siteCode))
        binding.icFilter.tvFilter3.setOnClickListener {
            // The flag passed is true only when both the category and subcategory ids are set.
            filterPopup?.showAt(
                toolBar, categoryId.isNotEmpty() && subCategoryId.isNotEmpty()
            )
        }

        // Stores the count and appends it to the favorites tab title through the brackets format
        // string.
        viewModel!!.resultLiveData.observe(this) { result: RefundReasonPercentBean ->
            countPending = false
            favoriteCount = result.count
            binding.mTab.getTabAt(1)?.text =
                "${FilterRadioLabels.getLocalizedString(R.string.ci_my_favorites)}${String.format(
                    getString(R.string.brackets),
                    result.count
                )}"

            if (countPending) return@observe
            binding.icFilter.root.visibility =
                if (favoriteCount == 0 && tabPosition != 0) View.GONE else View.VISIBLE

            // Moving the pager to page 0 and back to 1 fires the linked tab selection twice,
            // re-running updateFragmentVisibility for each page.
            if (tabPosition == 1) {
                binding.mViewPager.currentItem = 0
                binding.mViewPager.currentItem = 1
            }
        }
        // Kept so onDestroy can dispose the subscription.
        disposable = RxEventBus.observeEvents(RefreshEvent::class.java)
            .subscribe {
                viewModel?.loadCategoryFocusCount()
                resetFragments()
            }
    }

    private var disposable: Disposable? = null
    /**
     * An unrecognised id leaves dateRange unchanged, but the current page is still reset.
     */
    override fun onDateScopeChanged(checkId: Int) {
        when (checkId) {
            R.id.thirty_days -> dateRange = "l30d"
            R.id.ninety_days -> dateRange = "l90d"
            R.id.twelve_months -> dateRange = "l12m"
        }
        resetFragments()
    }

    override fun initListeners() {
        // Reuses the base class list when it already exists so repeated calls do not stack
        // duplicate sort entries.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_category_date_select
                hostActionId = R.id.tv_filter2
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
                type = 7
            })
    }

    /**
     * After clearing, only the visible page reloads now; the other reloads lazily when its tab is
     * selected.
     */
    private fun resetFragments() {
        activeFragments.clear()
        updateFragmentVisibility()
    }

    // 大的站点-切换,  小类目id清除,  小类目也全部清空
    private fun initSitePopup() {
        // A marketplace change clears the category pair and its names, because ids from one
        // marketplace do not apply to another, and passes the new id to the category popup.
        sitePopupWindow =
            ShopPopupWindow(this, siteCode, MarketplaceProvider.getMarketplaces()).apply {
                setCallback {
                    siteCode = it
                    updateSiteView(Marketplace.getRegionImageByMarketplace(it))
                    subCategoryId = ""
                    categoryId = ""
                    subCategoryName = ""
                    categoryName = ""
                    binding.icFilter.searchContent.setText("")
                    updateCategoryFilter()
                    filterPopup?.setMarketplaceId(siteCode)
                    refreshFragments()
                }
            }
    }

    /**
     * Only pages that have loaded since the last reset have their keyword lists cleared.
     */
    fun refreshFragments() {
        allFragment?.let {
            if (activeFragments.contains(it)) {
                it.clearKeywordList()
            }
        }
        focusFragment?.let {
            if (activeFragments.contains(it)) {
                it.clearKeywords()
            }
        }
    }

    /**
     * Like refreshFragments, this touches only pages already in activeFragments.
     */
    fun resumeFragments() {
        allFragment?.let {
            if (activeFragments.contains(it)) {
                it.submitPendingTranslations()
            }
        }
        focusFragment?.let {
            if (activeFragments.contains(it)) {
                it.refreshTranslation()
            }
        }
    }

    /**
     * The argument is the region image resource from Marketplace, drawn on the left of the site
     * label with a down arrow on the right, both sized 16dp.
     */
    private fun updateSiteView(checkId: Int) {
        val drawableId = R.drawable.icon_filter_down
        val siteName = MarketplaceUtils.getMwsAuthorizationName(this, siteCode)
        Ama4sellerUtils.setLeftRightDrawable(this, checkId, drawableId, siteName, binding.icFilter.tvFilter1,
            ScreenUtils.dp2pxFloat(16).toInt()
        )
    }

    private fun updateFragmentVisibility() {
        when (tabPosition) {
            0 -> {
                // The category picker applies only to the all-categories page, so it is shown here
                // and hidden on the favorites page.
                binding.icFilter.tvFilter3.visibility =
                    View.VISIBLE
                binding.icFilter.root.visibility =
                    View.VISIBLE
                allFragment?.let {
                    if (!activeFragments.contains(it)) {
                        it.reloadData()
                        activeFragments.add(it)
                    }
                }
            }
            1 -> {
                binding.icFilter.tvFilter3.visibility =
                    View.GONE
                binding.icFilter.root.visibility =
                    if (favoriteCount == 0) View.GONE else View.VISIBLE
                focusFragment?.let {
                    if (!activeFragments.contains(it)) {
                        it.reloadData()
                        activeFragments.add(it)
                    }
                }
            }
        }
    }


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ae_category_analysis)
        toolBar.setNavigationOnClickListener {
            // 如果站点弹出的状态
            if (sitePopupWindow != null && sitePopupWindow!!.isShowing) {
                sitePopupWindow!!.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event bus subscription so its callback cannot touch the destroyed activity's
        // views.
        if (disposable != null && disposable!!.isDisposed.not()) {
            disposable!!.dispose()
        }
    }
}
