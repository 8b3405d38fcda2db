/*
 * Runs a lookup screen where the user enters an asin or taps a saved history item, and the view
 * model searches it in the selected marketplace once a quota or credit check passes. initData
 * builds the site picker, adapter, view model and stored history before initViews binds them, then
 * observes usage, load state and search results. Each result refreshes the usage label, is merged
 * into a per-user history of at most ten entries kept as JSON in default shared preferences, and
 * opens the result screen. remainingLimit and availableCredits are shared by updateUsage, search
 * and the dialogs to choose between searching, topping up or upgrading. Two event bus
 * subscriptions close the screen or reload usage, and onDestroy disposes them.
 */
package com.garrotec.app.module.st

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSearchTermBinding
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.st.result.SearchTermResultActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.base.RxEventBus
import app.event.EntranceFlagArgs
import app.event.PaymentDoneEvent
import app.auth.PackageState
import app.pay.PackageNavigator
import app.marketplace2.Marketplace
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow
import com.google.gson.Gson
import com.google.common.reflect.TypeToken
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * 搜索词反查首页。
 */
class SearchTermActivity : BaseCoreActivity<LayoutSearchTermBinding>() {

    /**
     * Built in initSitePicker before initViews. The back and filter handlers still check
     * isInitialized before using it.
     */
    private lateinit var sitePopupWindow: ShopPopupWindow
    private lateinit var adapter: SearchTermAdapter
    private lateinit var viewModel: SearchTermViewModel
    /**
     * Set only by updateUsage. Until usage arrives, this and availableCredits are both 0, so
     * search() shows the top-up dialog instead of searching.
     */
    private var remainingLimit = 0
    private var availableCredits = 0f
    /**
     * Inflated from binding.empty on the first showEmptyView call. After that only its visibility
     * is toggled.
     */
    private lateinit var listEmpty: View
    private lateinit var disposable: Disposable
    private lateinit var countDisposable: Disposable

    /**** 当前选中站点的marketplaceId*/
    private var marketplaceId: String = UserAccountManager.getDefaultMarketplaceId()

    /**** 搜索历史存储key前缀*/
    private val searchMsgKey = "key_search_msg"

    /**** 搜索历史记录*/
    private var searchTermList = ArrayList<SearchTermCountBean>()

    @SuppressLint("CheckResult")
    override fun initData() {
        // Order matters here. The adapter must exist before initViews attaches it, and history
        // must load before initViews calls updateListState. The picker must exist before the
        // filter click can show it.
        initSitePicker()
        adapter = SearchTermAdapter(this)
        viewModel = ViewModelProvider.NewInstanceFactory().create(SearchTermViewModel::class.java)
        loadSearchHistory()
        viewModel.loadUsages()
        initViews()
        // Assumes a non-null usage value. Both this and the search result feed updateUsage.
        viewModel.usagesResult.observe(this, Observer {
            updateUsage(it!!)
        })

        // Any load-state emission stops the spinner, whatever the emitted value is.
        viewModel.loadStateHolder.observe(this, Observer {
            binding.refresh.isRefreshing = false
        })

        // A successful search refreshes the quota label first, then stores the result and opens
        // it.
        viewModel.searchResult.observe(this, Observer {
            updateUsage(it!!)
            saveAndOpenResult(it)
        })
        // Any EntranceFlagArgs event closes this screen.
        disposable = RxEventBus.observeEvents(EntranceFlagArgs::class.java).subscribe {
            finish()
        }
        // A PaymentDoneEvent event reloads the usage counts so the label stays current after a
        // purchase elsewhere.
        countDisposable = RxEventBus.observeEvents(PaymentDoneEvent::class.java).subscribe {
            if (::viewModel.isInitialized) {
                viewModel.loadUsages()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only subscriptions that were created and are not already disposed.
        if (::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
        if (::countDisposable.isInitialized && !countDisposable.isDisposed) {
            countDisposable.dispose()
        }
    }

    /**
     * The message shows the current availableCredits. Only button index 1 continues to the upgrade
     * flow; other indices just close the dialog.
     */
    private fun showTopUpDialog() {
        Ama4sellerUtils.showConfirmDialog(this,
            FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            FilterRadioLabels.getLocalizedString(R.string.tokenpoint_lowbalance),
            String.format(FilterRadioLabels.getLocalizedString(R.string.tokenpoint_app_balancea), availableCredits),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        showUpgradeDialog()
                    }
                }
            })
    }

    private fun loadSearchHistory() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The key is the prefix plus the user id. With no account, Kotlin concatenation appends
        // the text "null". A missing or empty value keeps the empty list.
        val data = sp.getString(searchMsgKey + account?.userId, "")
        if (!TextUtils.isEmpty(data)) {
            searchTermList = Gson().fromJson(
                data,
                object : TypeToken<List<SearchTermCountBean>>() {
                }.type
            )
        }

    }


    @SuppressLint("SetTextI18n")
    private fun updateUsage(usage: SearchTermCountBean) {
        // Clears the help icon and click handler on every call so an earlier exhausted state does
        // not linger.
        binding.tvNum.setCompoundDrawables(null, null, null, null)
        binding.tvNum.setOnClickListener(null)
        val currentPackage = PackageState.currentPackage
        // For an unlimited package, the 999999 values make search()'s quota check always pass, and
        // the label shows unlimited.
        if (currentPackage?.isPackageNoLimit("search_terms_lookup")==true) {
            remainingLimit = 999999
            availableCredits = 999999f
            binding.tvNum.text = Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string.searchterm_app_usagetip1),
                FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit)
            )
            return
        }
        // Example: limit 20 and used 20 give 0, which shows the help icon and the credit text.
        // Limit 20 and used 5 give a label of 15.
        remainingLimit = usage.limit - usage.used
        availableCredits = usage.availableCredits
        if (remainingLimit <= 0) {
            val drawableRight = ContextCompat.getDrawable(this, R.drawable.icon_help_info)
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set or the
            // icon will not appear.
            drawableRight?.setBounds(
                0,
                0,
                drawableRight.minimumWidth,
                drawableRight.minimumHeight
            )

            binding.tvNum.setCompoundDrawables(null, null, drawableRight, null)
            // In the exhausted state the remaining count is always shown as the literal "0", next
            // to the per-search cost and the formatted balance.
            binding.tvNum.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.searchterm_app_usagetip2),
                "0", usage.creditsConsume, Ama4sellerUtils.formatFloat(usage.availableCredits)
            )
            binding.tvNum.setOnClickListener { v: View? ->
                Ama4sellerUtils.showTipDialog(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string.tokenpoint_illus_app),
                    FilterRadioLabels.getLocalizedString(R.string.tokenpoint_intro_title),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
                )
            }
        } else {
            binding.tvNum.text =
                Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.searchterm_app_usagetip1), remainingLimit.toString())
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateListState() {
        // Before the adapter exists, the empty view is always shown.
        if (::adapter.isInitialized) {
            if (searchTermList.isEmpty()) {
                showEmptyView()
            } else {
                showList()
                adapter.updateItems(searchTermList)
            }
        } else {
            showEmptyView()
        }
    }

    @SuppressLint("InflateParams")
    private fun showEmptyView() {
        binding.refresh.isRefreshing = false
        if (!::listEmpty.isInitialized) {
            listEmpty = binding.empty.inflate()
        } else {
            listEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showList() {
        binding.refresh.isRefreshing = false
        if (::listEmpty.isInitialized) {
            listEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_st_title)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.web_search_increaseLimit)
        rightMenu.setOnClickListener {
            showUpgradeDialog()
        }
        // If the site popup is open, the back arrow first closes it; only a second press leaves
        // the screen.
        toolBar.setNavigationOnClickListener {
            if (::sitePopupWindow.isInitialized && sitePopupWindow.isShowing) {
                sitePopupWindow.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    private fun showUpgradeDialog() {
        val account = account
        // hasPackage defaults to true when the account or its userInfo is null.
        val hasPackage = account?.userInfo?.isNewPackageUser ?: true
        // With at least 1 credit, free or trial users go to plan selection and others go to
        // add-ons. Below 1 credit, for example 0.5, or without a package, the credit purchase
        // screen opens.
        if (hasPackage && !(availableCredits < 1.00f)) {
            val currentPackage = PackageState.currentPackage
            if (currentPackage != null && currentPackage.isFreeOrTrial()) {
                PackageNavigator.openPlanSelection(this)
            } else {
                PackageNavigator.openAddOn(this)
            }
        } else {
            PackageNavigator.openCredit(this)
        }
    }

    private fun initSitePicker() {
        sitePopupWindow = ShopPopupWindow(
            this,
            marketplaceId,
            MarketplaceProvider.getMarketplaces(false)
        )
        // The chosen id becomes the marketplace for later keyboard searches and updates the filter
        // flag.
        sitePopupWindow.setCallback {
            marketplaceId = it
            updateSiteFilterLabel(Marketplace.getRegionImageByMarketplace(marketplaceId))

        }
    }

    private fun initViews() {
        // Pull-to-refresh is disabled, so the spinner is driven only from code.
        binding.refresh.isEnabled = false
        binding.filter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.app_st_searthHint)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Together these place the last-added history entry at the top of the list.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // A history tap searches with that entry's own marketplace, not the one currently
        // selected.
        adapter.setOnAsinClickListener(object : SearchTermAdapter.OnAsinClickListener {
            override fun onAsinClick(asin: String, marketplaceId: String) {
                search(asin, marketplaceId)
            }
        })
        updateListState()
        // Evaluated once at setup. The upgrade menu stays hidden for a package with unlimited
        // lookups.
        rightMenu.visibility = if (PackageState.currentPackage?.isPackageNoLimit("search_terms_lookup") == true) View.GONE else View.VISIBLE
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text made only of whitespace counts as empty and hides the clear button.
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    binding.filter.cancelAction.visibility = View.GONE
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.cancelAction.setOnClickListener {
            binding.filter.searchContent.setText("")
        }
        // The keyboard is hidden on any search action. Blank input returns false, and no search
        // runs.
        binding.filter.searchContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.filter.searchContent.windowToken,
                    0
                )
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                } else {
                    search(binding.filter.searchContent.text?.trim().toString(), marketplaceId)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.filter.tvFilter.setOnClickListener {
            if (::sitePopupWindow.isInitialized) {
                sitePopupWindow.showAt(toolBar)
            }
        }
        // The initial flag comes from the default marketplace id.
        updateSiteFilterLabel(Marketplace.getRegionImageByMarketplace(marketplaceId))
    }

    /**
     * 更新站点文字显示
     */
    private fun updateSiteFilterLabel(site: Int) {
        Ama4sellerUtils.setLeftRightDrawable(
            this,
            site,
            R.drawable.icon_filter_down,
            "",
            binding.filter.tvFilter,
            ScreenUtils.dp2pxFloat(16).toInt()
        )
    }

    /**
     * 保存搜索历史记录
     */
    @SuppressLint("ApplySharedPref")
    private fun saveAndOpenResult(search: SearchTermCountBean) {
        // Duplicates are matched on asin plus marketplaceId. An existing entry is neither moved
        // nor replaced.
        var hasLog: SearchTermCountBean? = null
        for (item in searchTermList) {
            if (item.asin == search.asin && item.marketplaceId == search.marketplaceId) {
                hasLog = item
                break
            }
        }
        if (hasLog == null) {
            searchTermList.add(search)
        }

        // Keeps the newest ten. For example, 11 entries keep indices 1 to 10. The ArrayList copy
        // detaches the list from the subList view.
        if (searchTermList.size > 10) {
            searchTermList = ArrayList(
                searchTermList.subList(
                    searchTermList.size - 10,
                    searchTermList.size
                )
            )
        }
        val data = Gson().toJson(searchTermList)
        val sp = PreferenceManager.getDefaultSharedPreferences(this)

        val edit = sp.edit()
        // apply writes the list in the background. The in-memory list is already current for
        // updateListState.
        edit.putString(searchMsgKey + account?.userId, data).apply()
        updateListState()

        // The result screen receives the full result as JSON under "st_result".
        startActivity(Intent(this, SearchTermResultActivity::class.java).apply {
            putExtra("st_result", Gson().toJson(search))
        })
    }

    /**
     * 搜索
     */
    @SuppressLint("SetTextI18n")
    private fun search(text: String, marketplaceId: String) {
        // A search runs if quota remains or at least 1 credit is available. For example, remaining
        // 0 with 3 credits still searches.
        if (remainingLimit <= 0 && availableCredits < 1.00f) {
            showTopUpDialog()
        } else {
            binding.refresh.isRefreshing = true
            viewModel.searchByAsin(text, marketplaceId)
        }
    }


}
