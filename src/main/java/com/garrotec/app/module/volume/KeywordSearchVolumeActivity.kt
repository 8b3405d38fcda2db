/*
 * Shows a paged list of keyword search volumes for one marketplace, filtered by a typed keyword
 * and a sort choice. Every filter is stored in queryParams, which loadData sends to
 * KeywordViewModel. The search box, the marketplace popup and the sort menu each go through
 * reloadWithKeyword, which resets paging first. Each loaded page adds its search terms to
 * keywordList, and while the translation switch is on, terms without a translation are sent off;
 * the results merge into the translations cache and are pushed to the adapter. When
 * PackageState.isPaid() is false, the sort button is dimmed and opens a contact dialog instead of
 * the sort menu.
 */
package com.garrotec.app.module.volume

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordSearchVolumeDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.SwitchTranslationView
import app.keyword.search.KeywordViewModel
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow
import switcher.ShopSwitchCallback

class KeywordSearchVolumeActivity : BasePageWithFilterActivity<KeywordSearchVolumeBean, LayoutKeywordSearchVolumeBinding>() {
    /**
     * Stays null until initSitePopup runs, and showSitePopup does nothing while it is null.
     */
    private var sitePopupWindow: ShopPopupWindow? = null
    private var emptyView: View? = null
    /**
     * Set in initViews from PackageState.isPaid(); initData2 reads it to choose between the sort
     * menu and the locked button.
     */
    private var useSortMenu = false

    private var marketplaceId: String = UserAccountManager.getDefaultMarketplaceId()
    /**
     * Shared request map: keywords, sortColumn and sortType persist between loads, while loadData
     * overwrites currentPage, pageSize and marketplaceId on every call.
     */
    private val queryParams = HashMap<String, Any>()
    private var keyword = ""
    /**
     * Translation cache keyed by search term; the shown code never clears or overwrites an entry,
     * even when the marketplace changes.
     */
    private var translations = hashMapOf<String, String>()
    /**
     * Search terms from every page loaded so far; only a marketplace switch clears it.
     */
    private var keywordList = arrayListOf<String>()

    private fun initSitePopup() {
        sitePopupWindow = ShopPopupWindow(this, marketplaceId, MarketplaceProvider.getMarketplaces(false))
        sitePopupWindow?.setCallback(object : ShopSwitchCallback {
            override fun onSelected(mid: String) {
                marketplaceId = mid
                rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))

                // Clearing the list keeps the translation switch from requesting terms of the
                // previous marketplace; the translations cache is kept.
                keywordList.clear()
                reloadWithKeyword()
            }
        })
    }

    /**
     * Resets paging, copies keyword into the params and removes the key when it is blank, so the
     * request carries no keyword filter, then scrolls to the top and loads.
     */
    private fun reloadWithKeyword() {
        resetPage()
        // 搜索关键词
        if (TextUtils.isEmpty(keyword)) {
            queryParams.remove("keywords")
        } else {
            queryParams["keywords"] = keyword
        }
        // Any exception from scrolling is swallowed, so loadData still runs.
        try {
            binding.list.scrollToPosition(0)
        } catch (e1: Exception) {
        }
        loadData()
    }

    private fun showContactDialog() {
        Ama4sellerUtils.showConfirmDialog(
            this,
            FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BP),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
            "",
            FilterRadioLabels.getLocalizedString(R.string.global_payment_user_can_view),
            object : OnIndexChangedListener {
                // Only index 1 opens plan selection; any other index just closes the dialog.
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        PackageNavigator.openPlanSelection(this@KeywordSearchVolumeActivity)
                    }
                }
            }
        )
    }

    private fun showSitePopup() {
        sitePopupWindow?.showAt(toolBar)
    }

    override fun showEmptyView() {
        binding.refresh.isRefreshing = false
        // The empty view is inflated on the first call only; later calls just make it visible
        // again.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.refresh.visibility = View.GONE
        binding.rlNum.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun initViews() {
        binding.stvTranslation.init("aba_activity")

        initSitePopup()

        useSortMenu = PackageState.isPaid()

        // The default sort is ranking ascending, the same pair that rb_heat_asc sets.
        queryParams["sortColumn"] = "searchFrequencyRank"
        queryParams["sortType"] = "asc"

        binding.clInput.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string.kwsrchfield_placeholder)

        // create() is called directly on the factory, so each initViews call builds a new
        // ViewModel.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordViewModel::class.java)

        // A row tap opens the detail screen with the current marketplace, the term and its
        // translation.
        mAdapter = KeywordSearchVolumeAdapter(this) { bean ->
            val intent = Intent(this, KeywordSearchVolumeDetailActivity::class.java)
            intent.putExtra("marketplaceId", marketplaceId)
            intent.putExtra("keywords", bean.searchTerm)
            intent.putExtra("keywords_translation", bean.searchTermTranslation)
            startActivity(intent)
        }

        bindListWithLoad(binding.list)

        // Pull-to-refresh is disabled; the refresh widget only shows the loading spinner.
        binding.refresh.isEnabled = false

        binding.clInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only a blank box triggers a reload. For example, deleting "shoes" down to "" reloads
            // with no keyword filter, while typing text waits for the IME search action.
            override fun afterTextChanged(s: Editable?) {
                keyword = binding.clInput.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    reloadWithKeyword()
                    binding.clInput.cancelAction.visibility = View.GONE
                } else {
                    binding.clInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        // Clearing the text fires afterTextChanged, which reloads the list with the keyword
        // removed.
        binding.clInput.cancelAction.setOnClickListener { binding.clInput.searchContent.setText("") }

        binding.clInput.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.clInput.searchContent.windowToken, 0)
                // 搜索关键词
                if (TextUtils.isEmpty(binding.clInput.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                // 如果关键词存在，则刷新列表
                keyword = binding.clInput.searchContent.text?.trim().toString()
                reloadWithKeyword()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            // Requests only terms not yet cached. For example, with keywordList [a, b, c] and a
            // cached, it requests [b, c]. If the switch is off or nothing is new, the adapter gets
            // the cache or an empty map.
            override fun onSwitchChange() {
                val translationList = ArrayList<String>()
                translationList.addAll(keywordList)
                translationList.removeAll(translations.keys)
                if (translationList.isNotEmpty() && binding.stvTranslation.getSwitchStatus()) {
                    (viewModel as KeywordViewModel).translateKeywords(
                        translationList,
                        marketplaceId
                    )
                } else if (isAdapterInitialized()) {
                    // 关闭时传空表，直接调 adapter 方法清除翻译
                    (mAdapter as KeywordSearchVolumeAdapter).applySearchTermTranslations(
                        if (binding.stvTranslation.getSwitchStatus()) translations else HashMap()
                    )
                }
            }
        })

        (viewModel as KeywordViewModel).pageLiveData.observe(this) { data ->
            // 记录本页搜索词，开启翻译时请求翻译
            val terms = (data.mBeans as ArrayList<KeywordSearchVolumeBean>)
                .map { it.searchTerm }
                .toCollection(ArrayList())

            // Appends without removing duplicates, so a term seen on two pages appears twice.
            keywordList.addAll(terms)

            if (binding.stvTranslation.getSwitchStatus()) {
                (viewModel as KeywordViewModel).translateKeywords(terms, marketplaceId)
            }
        }

        // An error here only stops the spinner; the empty view comes from onError.
        viewModel.errorLiveData.observe(this) {
            hideLoading()
        }

        (viewModel as KeywordViewModel).getTranslations().observe(this) { trMap ->
            // merge新翻译结果到缓存
            for ((k, v) in trMap) {
                // The first translation for a term wins and later ones are ignored; the whole
                // cache is then pushed to the adapter.
                if (!translations.containsKey(k)) {
                    translations[k] = v.toString()
                }
            }
            (mAdapter as KeywordSearchVolumeAdapter).applySearchTermTranslations(translations)
        }

    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        rightIcon.visibility = View.VISIBLE
        binding.title.rightSmallIcon.visibility = View.VISIBLE
        // The marketplace flag is forced to a 16dp square with no padding.
        val lp = rightIcon.layoutParams
        lp.width = ScreenUtils.dp2pxFloat(16).toInt()
        lp.height = ScreenUtils.dp2pxFloat(16).toInt()
        rightIcon.layoutParams = lp
        rightIcon.setPadding(0, 0, 0, 0)
        rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
        rightIcon.setOnClickListener { showSitePopup() }
        binding.title.rightSmallIcon.setOnClickListener { showSitePopup() }
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.aba_title)
        toolBar.setNavigationOnClickListener {
            // Back first closes an open marketplace popup; only when none is showing does the
            // screen finish.
            if (sitePopupWindow?.isShowing == true) {
                sitePopupWindow?.dismiss()
                return@setNavigationOnClickListener
            }
            this@KeywordSearchVolumeActivity.onBeforeFinish()
            this@KeywordSearchVolumeActivity.hideKeyboard()
            this@KeywordSearchVolumeActivity.finish()
        }
    }

    override fun onDateRangeSelected(checkId: Int) {
        // Each radio id maps to a column and direction pair; an id not listed keeps the previous
        // sort but still reloads.
        when (checkId) {
            R.id.rb_heat_desc -> {
                queryParams["sortColumn"] = "searchFrequencyRank"
                queryParams["sortType"] = "desc"
            }
            R.id.rb_heat_asc -> {
                queryParams["sortColumn"] = "searchFrequencyRank"
                queryParams["sortType"] = "asc"
            }
            R.id.rb_search_volume_desc -> {
                queryParams["sortColumn"] = "searchVolume"
                queryParams["sortType"] = "desc"
            }
            R.id.rb_search_volume_asc -> {
                queryParams["sortColumn"] = "searchVolume"
                queryParams["sortType"] = "asc"
            }
            R.id.rb_click_proportion_desc -> {
                queryParams["sortColumn"] = "totalClickShare"
                queryParams["sortType"] = "desc"
            }
            R.id.rb_click_proportion_asc -> {
                queryParams["sortColumn"] = "totalClickShare"
                queryParams["sortType"] = "asc"
            }
            R.id.rb_conversion_proportion_desc -> {
                queryParams["sortColumn"] = "totalConversionShare"
                queryParams["sortType"] = "desc"
            }
            R.id.rb_conversion_proportion_asc -> {
                queryParams["sortColumn"] = "totalConversionShare"
                queryParams["sortType"] = "asc"
            }
        }
        reloadWithKeyword()
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.refresh.visibility = View.VISIBLE
        binding.rlNum.visibility = View.VISIBLE
    }

    override fun initData2() {
        // Reuses the existing list when there is one, so repeated calls do not stack duplicate
        // menu entries.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }

        if (useSortMenu) {
            sortParameterBeans.add(
                SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_keyword_volume_select
                    hostActionId = R.id.sort
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    // The menu height is the screen height minus 250dp.
                    height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2pxFloat(250).toInt()
                    type = 3
                }
            )
            // Returning here skips the locked-button setup below.
            return
        }

        // The locked label reads ranking ascending, matching the default sort params set in
        // initViews.
        binding.sort.text = Ama4sellerUtils.joinWithSeparator(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_RANKING),
            FilterRadioLabels.getLocalizedString(R.string.asc)
        )
        binding.sort.alpha = 0.6f
        binding.sort.setOnClickListener { showContactDialog() }
    }

    override fun loadData() {
        // pageIndex comes from the base class and was reset by reloadWithKeyword; the page size is
        // fixed at 10.
        queryParams["currentPage"] = pageIndex
        queryParams["pageSize"] = 10
        queryParams["marketplaceId"] = marketplaceId
        // Nothing loads until the ViewModel exists; the spinner is turned on only after the
        // request is sent.
        if (isViewModelInitialized()) {
            (viewModel as KeywordViewModel).loadSearchKeyVolume(queryParams)
            binding.refresh.isRefreshing = true
        }
    }
}
