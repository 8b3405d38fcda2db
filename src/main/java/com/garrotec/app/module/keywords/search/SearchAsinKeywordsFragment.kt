/*
 * Lets the user look up an ASIN in a chosen marketplace, list its variation ASINs, and then show
 * the search terms for the selected variation, sorted locally and optionally translated. A search
 * starts in searchCurrentAsin, which shows the spinner and passes control to the host activity's
 * checkQuota. Count results arrive in countLiveData, which picks and reorders the selected ASIN
 * and calls refreshSearch, which calls loadKeywords. Keyword results arrive in keywordsLiveData.
 * The mutable fields (marketplaceId, currentAsin, ticket, searchText) are shared by every observer
 * and click handler. Searches requested before the fragment is added are queued in pendingSearch
 * and run at the end of initData. Each account's last ten searches are kept as JSON in the default
 * SharedPreferences.
 */
package com.garrotec.app.module.keywords.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.event.AsinMarketplaceArgs
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.databinding.LayoutSearchAsinKeywordsBinding
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.keywords.Demo
import com.garrotec.app.module.keywords.search.detail.AsinKeywordsDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.SwitchTranslationView
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import compare.CompareUtils
import io.reactivex.disposables.Disposable
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

/**
 * All search state lives in mutable fields that the LiveData observers and click handlers share.
 * marketplaceId, currentAsin and ticket are the arguments of every keyword load, so any path that
 * changes the ASIN must set them before refreshSearch runs.
 */
class SearchAsinKeywordsFragment : BaseBindingFragment2<LayoutSearchAsinKeywordsBinding>() {

    /**
     * Prefix of the SharedPreferences key. The current account's userId is appended, so each
     * account keeps its own history; with no current account, Kotlin string concatenation appends
     * the text "null".
     */
    private val historyKeyPrefix = "asin_key_history"

    /**
     * Marketplace of the current search. It starts at the account default and is overwritten by
     * history clicks, variation clicks, the site popup, applySearch and each count result.
     */
    private var marketplaceId = UserAccountManager.getDefaultMarketplaceId()

    /**
     * Saved searches in insertion order, oldest first; saveSearchHistory trims from the front, so
     * this order must not be reversed in place.
     */
    private var historyList: ArrayList<Asin> = arrayListOf()
    /**
     * Variation ASINs from the last count result, with the selected one moved to index 0 before it
     * is shown.
     */
    private var asinList: ArrayList<Asin> = arrayListOf()

    /**
     * Trimmed text that the next search uses; while it is empty, searchCurrentAsin returns without
     * doing anything.
     */
    private var searchText = ""
    /**
     * ASIN whose terms refresh loads. It can differ from searchText once the user picks another
     * variation in the horizontal list.
     */
    private var currentAsin = ""
    /**
     * Sort key and direction that sortSearchTerms applies locally; the defaults match the first
     * radio option and the label set in initView.
     */
    private var sortField = "weekSearchVolume"
    private var sortOrder = "desc"

    /**
     * Token from the last count result. It is passed to keyword loads and to the detail screen,
     * and when it is empty after a count no keyword load is made.
     */
    private var ticket = ""
    /**
     * Terms of the last keyword result; they are sorted in place and handed to keywordAdapter.
     */
    private var searchTerms: ArrayList<SearchTerm> = arrayListOf()

    private lateinit var historyAdapter: AsinHistoryAdapter
    private lateinit var asinAdapter: AsinSearchAdapter
    private lateinit var keywordAdapter: SearchTermAdapter
    /**
     * Variation highlighted in rvList; it is picked again on each count result and passed to the
     * adapter in setHistoryMode(false).
     */
    private var selectedAsin = Asin()

    /**
     * The three empty views are inflated once on first use, guarded by isInitialized, and after
     * that only their visibility is toggled.
     */
    private lateinit var historyEmptyView: View
    private lateinit var asinEmptyView: View
    private lateinit var keywordsEmptyView: View

    private lateinit var sitePopup: ShopPopupWindow
    private lateinit var sortSheet: AdjustableBottomSheetDialog

    private lateinit var viewModel: KeywordsViewModel

    /**
     * Subscription to AsinMarketplaceArgs events from RxEventBus; it is disposed in onDestroyView.
     */
    private lateinit var searchDisposable: Disposable

    /**
     * Search requested by applySearch while the fragment was not added; initData invokes it once
     * and then clears it.
     */
    private var pendingSearch: (() -> Unit)? = null

    /**
     * Cache of keyword to translation. Existing keys are never overwritten, and the switch handler
     * sends only keywords missing from this map.
     */
    private var translations = hashMapOf<String, String>()
    /**
     * Keywords collected from keyword results since the last site change; the translation switch
     * uses them to find which ones still lack a translation.
     */
    private var keywordList = arrayListOf<String>()

    /**
     * Builds the view model and adapters, then registers the observers. pendingSearch runs last so
     * that a queued search's results reach observers that are already attached.
     */
    override fun initData() {
        // NewInstanceFactory.create builds a fresh instance on each call instead of one held by a
        // ViewModelStore, so the view model lives as long as this field.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordsViewModel::class.java)
        keywordAdapter = SearchTermAdapter(requireContext())
        binding.rvKeywords?.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = keywordAdapter
        }
        // Tapping a term opens the detail screen with the term as JSON plus the current
        // marketplace, ASIN and ticket; if those changed after the terms loaded, the extras
        // describe the newer search.
        keywordAdapter.setClickListener(object : SearchTermAdapter.TermClickListener {
            override fun onTermClick(bean: SearchTerm) {
                val intent = Intent(requireContext(), AsinKeywordsDetailActivity::class.java)
                intent.putExtra("detail", Gson().toJson(bean))
                intent.putExtra("marketplaceId", marketplaceId)
                intent.putExtra("asin", currentAsin)
                intent.putExtra("ticket", ticket)
                intent.putExtra("show", true)
                startActivity(intent)
            }
        })
        // search history
        historyAdapter = AsinHistoryAdapter(requireContext())
        // A history row restores both the marketplace and the ASIN before searching. setText
        // triggers the TextWatcher, which only shows the clear button here because the text is not
        // blank.
        historyAdapter.setBackListener(object : AsinHistoryAdapter.HistoryClickListener {
            override fun onHistoryClick(asin: String, id: String) {
                updateSitePopup(id)
                binding.filter.searchContent.setText(asin)
                searchText = asin
                marketplaceId = id
                updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))
                searchCurrentAsin()
            }
        })
        binding.rvHistory.also {
            val manager = LinearLayoutManager(requireContext())
            manager.orientation = RecyclerView.VERTICAL
            it.layoutManager = manager
            it.adapter = historyAdapter
        }
        // 当前关联的asin列表
        asinAdapter = AsinSearchAdapter(requireContext())
        // Picking a variation switches currentAsin and marketplaceId. Terms are requested only
        // when its searchTermNumber is nonzero; otherwise the count text is cleared and the empty
        // view shown without a request.
        asinAdapter.setBackListener(object : AsinSearchAdapter.AsinClickListener {
            override fun onAsinClick(bean: Asin) {
                marketplaceId = bean.marketplaceId
                currentAsin = bean.asin
                if (bean.searchTermNumber != 0) {
                    refreshSearch()
                } else {
                    binding.tvKeywordsNum.text = ""
                    showKeywordsEmptyView()
                }
            }
        })
        // Variation ASINs scroll horizontally, while history and keywords scroll vertically.
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.HORIZONTAL
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = asinAdapter
        // History is loaded before the observers attach, so the screen opens in history mode.
        loadSearchHistory()

        // Each keyword result replaces searchTerms, fills the count label with resultNumber, and
        // sorts with the current sort settings. The term strings are then appended to keywordList
        // and, while the translation switch is on, sent for translation.
        viewModel.keywordsLiveData.observe(this) {
            binding.tvKeywordsNum.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_search_result), it.resultNumber)
            binding.refresh.isRefreshing = false
            searchTerms.clear()
            if (it.searchTerms.isEmpty()) {
                showKeywordsEmptyView()
            } else {
                showKeywordsList()
                searchTerms.addAll(it.searchTerms)
                // 排序
                sortSearchTerms()
            }
            // The list is built even when the result is empty; translateKeywords then makes no
            // calls.
            val list = searchTerms.map { term ->
                term.searchTerm
            } as ArrayList<String>
            keywordList.addAll(list)
            if (binding.stvTranslation.getSwitchStatus()) {
                translateKeywords(list)
            }
        }

        // For unpaid users outside debug mode, a result with an empty ticket or a zero total
        // searchTermNumber shows a no-result tip and asks the activity to reload. For example, two
        // variations with 0 and 0 terms sum to 0. Processing still continues below.
        viewModel.countLiveData.observe(this) {
            if (!PackageState.isPaid() && !AppState.isDebugMode) {
                if (it.ticket.isEmpty() || it.variation.asins.sumBy { asin -> asin.searchTermNumber } == 0) {
                    Ama4sellerUtils.showTipDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.reverseasin_no_result_non_consume), "", FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE))
                    if (isAdded) {
                        (activity as AsinKeywordsSearchActivity).reloadData()
                    }
                }
            }
            ticket = it.ticket
            asinList.clear()
            asinList.addAll(it.variation.asins)
            val isListEmpty = asinList.isEmpty()
            if (!isListEmpty) {
                // The ASIN typed in the box is preferred; if the result lacks it, the first
                // variation is selected. Removing it and reinserting it at 0 moves it to the front
                // and leaves the order unchanged when it is already first.
                selectedAsin = asinList.find { bean -> bean.asin == binding.filter.searchContent.text?.trim().toString() } ?: asinList.first()
                asinList.remove(selectedAsin)
                asinList.add(0, selectedAsin)
                currentAsin = selectedAsin.asin
                marketplaceId = selectedAsin.marketplaceId
                // Keywords are loaded only when a ticket came back; otherwise the spinner is
                // stopped and the keyword empty view shown.
                if (ticket.isNotEmpty()) {
                    refreshSearch()
                } else {
                    binding.refresh.isRefreshing = false
                    showKeywordsEmptyView()
                }
            } else {
                binding.refresh.isRefreshing = false
                showKeywordsEmptyView()
            }
            binding.tvAsinNum.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_searchResult_asin), asinList.count())
            // Leaving history mode makes rvList and tvAsinNum visible only when asinList is
            // non-empty. The next two lines then hide them when variationType is "NONE".
            setHistoryMode(false)
            binding.rvList.visibility = if (binding.rvList.visibility == View.VISIBLE && it.variation.variationType != "NONE") View.VISIBLE else View.GONE
            binding.tvAsinNum.visibility = if (binding.tvAsinNum.visibility == View.VISIBLE && it.variation.variationType != "NONE") View.VISIBLE else View.GONE
            // The history entry is the matching variation when present. Otherwise it is a new Asin
            // with the typed text, the first variation's image (or empty), zero terms and the
            // current marketplace.
            val history = asinList.find { bean -> bean.asin == binding.filter.searchContent.text?.trim().toString() } ?: Asin().apply {
                asin = binding.filter.searchContent.text?.trim().toString()
                imageUrl = if (asinList.firstOrNull() != null) asinList.firstOrNull()?.imageUrl.orEmpty() else ""
                searchTermNumber = 0
                marketplaceId = this@SearchAsinKeywordsFragment.marketplaceId
            }
            saveSearchHistory(history)
        }
        // Any load-state change only stops the spinner.
        viewModel.loadStateHolder.observe(this) {
            binding.refresh.isRefreshing = false
        }
        // On a count error the variation list is emptied, so setHistoryMode(false) shows the ASIN
        // empty view; then the activity is asked to reload.
        viewModel.countErrorLiveData.observe(this) {
            binding.refresh.isRefreshing = false
            asinList.clear()
            setHistoryMode(false)
            if (isAdded) {
                (activity as AsinKeywordsSearchActivity).reloadData()
            }
        }

        // An AsinMarketplaceArgs event sent from elsewhere fills the box and searches at once,
        // through the same checks as a demo tap.
        searchDisposable = RxEventBus.observeEvents(AsinMarketplaceArgs::class.java).subscribe {
            applySearch(it.marketplaceId, it.asin, true)
        }

        // New translations are merged without replacing cached keys, then the whole cache is
        // applied to the adapter.
        viewModel.translationLiveData.observe(this) {
            for ((key, value) in it) {
                if (!translations.containsKey(key)) {
                    translations[key] = value
                }
            }
            keywordAdapter.applyTranslations(translations)
        }
        pendingSearch?.invoke()
        pendingSearch = null
    }

    /**
     * Sets up the translation switch, the site popup, the search box and the sort label. Swipe
     * refresh and the keyword scroll view are disabled, so the spinner is only set from code.
     */
    override fun initView() {
        binding.stvTranslation.init("asin_keyword_activity")
        setupSitePopup()
        binding.refresh.isEnabled = false
        binding.svKeywords.isEnabled = false

        binding.sort.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.desc))
        binding.filter.llSearch.setBackgroundResource(R.drawable.bg_edit_text)
        binding.filter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchtip)
        binding.sort.setOnClickListener { showSortDialog() }
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Emptying the box, or leaving only spaces, resets searchText and returns to history
            // mode, which also empties the ASIN and keyword adapters.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    searchText = ""
                    setHistoryMode(true)
                    binding.filter.cancelAction.visibility = View.GONE
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.cancelAction.setOnClickListener {
            binding.filter.searchContent.setText("")
        }
        // The IME search action hides the keyboard. Blank text returns false, so the editor keeps
        // its default handling; otherwise the trimmed text becomes searchText and is searched.
        binding.filter.searchContent.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
                if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                    return@OnEditorActionListener false
                }
                searchText = binding.filter.searchContent.text?.trim().toString()
                searchCurrentAsin()
                return@OnEditorActionListener true
            }
            false
        })
        // The site popup is anchored to the host's toolbar; a host of any other type gets no
        // popup.
        binding.filter.tvFilter.setOnClickListener {
            if (!::sitePopup.isInitialized) return@setOnClickListener
            if (activity is BaseCoreActivity<*>) {
                val coreActivity = activity as BaseCoreActivity<*>
                sitePopup.showAt(coreActivity.toolBar)
            } else if (activity is BaseV2Activity<*>) {
                val v2Activity = activity as BaseV2Activity<*>
                sitePopup.showAt(v2Activity.mToolBar)
            }
        }
        updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))

        // Turning the switch on sends only the keywords missing from the cache; for example,
        // keywordList [a, b, c] with a cached sends [b, c]. When none are missing, or the switch
        // is off, the adapter gets the cache or an empty map.
        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            override fun onSwitchChange() {
                val other = ArrayList(keywordList)
                other.removeAll(translations.keys)
                if (other.isNotEmpty() && binding.stvTranslation.getSwitchStatus()) {
                    translateKeywords(other)
                } else if (::keywordAdapter.isInitialized) {
                    keywordAdapter.applyTranslations(if (binding.stvTranslation.getSwitchStatus()) translations else hashMapOf())
                }
            }
        })
    }

    /**
     * Uses whatever marketplaceId, currentAsin and ticket are set at the time; callers set them
     * from a count result or a variation click first.
     */
    override fun refresh() {
        viewModel.loadKeywords(marketplaceId, currentAsin, ticket)
    }

    /**
     * Sends the list in batches of 30, one view model call per batch. For example, 65 keywords
     * give page 2 and residue 5, covering 0–29, 30–59 and 60–64; 60 keywords give exactly two
     * calls. Each subList is copied so the batch does not share the caller's list.
     */
    private fun translateKeywords(list: ArrayList<String>){
        val page = list.size / 30
        val residue = list.size % 30
        for (i in 0 until page) {
            if (::viewModel.isInitialized) {
                viewModel.translateKeywords(ArrayList(list.subList(i * 30, (i + 1) * 30)).toList(), marketplaceId)
            }
        }
        if (residue > 0) {
            val end = list.size
            if (::viewModel.isInitialized) {
                viewModel.translateKeywords(ArrayList(list.subList(page * 30, end)).toList(), marketplaceId)
            }
        }
    }

    /**
     * Appends each demo ASIN after the localized label as a clickable, primary-colored span
     * followed by a space. Each span range is taken from the builder's length right after
     * appending: a 10-character ASIN after an 8-character label spans 8 to 18.
     */
    fun showDemoAsins(list: List<Demo>) {
        if (list.isEmpty()) return
        val spanBuilder = SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchDemo))
        list.forEach {
            spanBuilder.append(it.asin)
            spanBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    applySearch(it.marketplaceId, it.asin, true)
                }
            }, spanBuilder.length - it.asin.length, spanBuilder.length, 0)
            spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), spanBuilder.length - it.asin.length, spanBuilder.length, 0)
            spanBuilder.append(" ")
        }
        // LinkMovementMethod is required for taps on the ClickableSpan ranges to reach onClick.
        binding.tvDemo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDemo.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Disposes the bus subscription with the view, so events no longer touch the binding after it
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::searchDisposable.isInitialized && !searchDisposable.isDisposed) {
            searchDisposable.dispose()
        }
    }

    /**
     * Passes the region image and the down-arrow icon to the site label, with 16 dp converted to
     * pixels as the size argument.
     */
    private fun updateFilterIcon(drawable: Int) {
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), drawable, R.drawable.icon_filter_down, "", binding.filter.tvFilter, ScreenUtils.dp2pxFloat(16).toInt())
    }

    // 显示关键词列表
    private fun showKeywordsList() {
        if (::keywordsEmptyView.isInitialized) {
            keywordsEmptyView.visibility = View.GONE
        }
        binding.rvKeywords.visibility = View.VISIBLE
    }

    // 清除asin搜索框内容
    fun clearSearchText(): Boolean {
        if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
            return false
        }
        binding.filter.searchContent.setText("")
        return true
    }

    /**
     * Keeps the popup's selected marketplace in step with searches started outside it; this does
     * nothing before setupSitePopup has run.
     */
    private fun updateSitePopup(marketplaceId: String) {
        if (!::sitePopup.isInitialized) {
            return
        }
        sitePopup.setMarketplaceId(marketplaceId)
    }

    // 跳转到asin搜索
    fun applySearch(marketplaceId: String, searchKey: String, searchNow: Boolean) {
        if (!isAdded) {
            // The pager adds this page only at its first layout; a search asked for before then
            // runs once initData has set the page up.
            pendingSearch = { applySearch(marketplaceId, searchKey, searchNow) }
            return
        }
        if (marketplaceId !in MarketplaceUtils.getPrimaryMarketplaceIds()) {
            Ama4sellerUtils.showClickableTipDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip), "", FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM), object: OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    Ama4sellerUtils.openCustomerService(requireContext())
                }
            })
            return
        }
        this.marketplaceId = marketplaceId
        searchText = searchKey
        binding.filter.searchContent.setText(searchText)
        updateSitePopup(marketplaceId)
        updateFilterIcon(Marketplace.getRegionImageByMarketplace(this@SearchAsinKeywordsFragment.marketplaceId))
        if (searchNow) {
            searchCurrentAsin()
        }
    }

    /**
     * Returns the popup only while it is showing, otherwise null.
     */
    fun getSitePopupWindow(): ShopPopupWindow? {
        return if (::sitePopup.isInitialized && sitePopup.isShowing) {
            sitePopup
        } else {
            null
        }
    }

    // 点击了搜索
    private fun searchCurrentAsin() {
        if (TextUtils.isEmpty(searchText)) {
            return
        }
        binding.refresh.isRefreshing = true
        val keywords = (activity as AsinKeywordsSearchActivity).getKeywords()
        val demo = Demo()
        demo.asin = searchText
        demo.marketplaceId = marketplaceId
        AppState.isDebugMode = keywords.contains(demo)
        (activity as AsinKeywordsSearchActivity).checkQuota()
    }

    /**
     * 获取asin关键词数量
     */
    fun requestAsinCount() {
        viewModel.loadKeywordsCount(marketplaceId, searchText)
    }

    // 刷新
    private fun refreshSearch() {
        binding.refresh.isRefreshing = true
        binding.rvKeywords.smoothScrollToPosition(0)
        refresh()
    }

    /**
     * 加载关键词搜索历史
     */
    private fun loadSearchHistory() {
        val json = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(historyKeyPrefix + UserAccountManager.findCurrentAccount()?.userId, "")
        if (json.isNullOrEmpty().not()) {
            historyList = Gson().fromJson(json, object : TypeToken<List<Asin>>() {}.type)
        }
        setHistoryMode(true)
    }

    /**
     * 保存关键词搜索历史，最多记录10条
     */
    private fun saveSearchHistory(history: Asin) {
        val find = historyList.find {
            it.asin == history.asin && it.marketplaceId == history.marketplaceId
        }
        if (find == null) {
            historyList.add(history)
        }
        if (historyList.size > 10) {
            historyList = ArrayList(historyList.subList(historyList.size - 10, historyList.size))
        }
        val json = Gson().toJson(historyList)
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(historyKeyPrefix + UserAccountManager.findCurrentAccount()?.userId, json).apply()
    }

    /**
     * 设置搜索历史记录模式
     */
    private fun setHistoryMode(isHistoryMode: Boolean) {
        binding.llHistory.visibility = if (isHistoryMode) View.VISIBLE else View.GONE
        binding.svHistory.visibility = if (isHistoryMode) View.VISIBLE else View.GONE
        binding.tvAsinNum.visibility = if (isHistoryMode) View.GONE else View.VISIBLE
        binding.rvList.visibility = if (isHistoryMode) View.GONE else View.VISIBLE
        binding.rlAsin.visibility = if (isHistoryMode) View.GONE else View.VISIBLE
        binding.svKeywords.visibility = if (isHistoryMode) View.GONE else View.VISIBLE
        binding.tvKeywordsNum.text = ""
        if (isHistoryMode) {
            if (::historyAdapter.isInitialized) {
                if (historyList.isEmpty()) {
                    if (!::historyEmptyView.isInitialized) {
                        historyEmptyView = binding.historyEmpty.inflate()
                    } else {
                        historyEmptyView.visibility = View.VISIBLE
                    }
                    binding.rvHistory.visibility = View.GONE
                } else {
                    if (::historyEmptyView.isInitialized) {
                        historyEmptyView.visibility = View.GONE
                    }
                    // Reverse a copy (newest first) so historyList keeps insertion order, which the
                    // trimming in saveSearchHistory relies on.
                    val tempList = arrayListOf<Asin>()
                    tempList.addAll(historyList)
                    tempList.reverse()
                    historyAdapter.updateHistories(tempList)
                    binding.rvHistory.visibility = View.VISIBLE
                }
            } else {
                if (!::historyEmptyView.isInitialized) {
                    historyEmptyView = binding.historyEmpty.inflate()
                } else {
                    historyEmptyView.visibility = View.VISIBLE
                }
                binding.rvHistory.visibility = View.GONE
            }
            if (::asinEmptyView.isInitialized) {
                asinEmptyView.visibility = View.GONE
            }
            if (::asinAdapter.isInitialized) {
                asinAdapter.updateAsins(arrayListOf())
            }
            if (::keywordAdapter.isInitialized) {
                keywordAdapter.updateTerms(arrayListOf())
            }
        } else {
            if (::historyEmptyView.isInitialized) {
                historyEmptyView.visibility = View.GONE
            }
            binding.rvHistory.visibility = View.GONE
            if (::asinAdapter.isInitialized) {
                if (asinList.isEmpty()) {
                    if (!::asinEmptyView.isInitialized) {
                        asinEmptyView = binding.asinEmpty.inflate()
                        asinEmptyView.setBackgroundResource(R.color.colorBase)
                    } else {
                        asinEmptyView.visibility = View.VISIBLE
                    }
                    binding.rvList.visibility = View.GONE
                    binding.rlAsin.visibility = View.GONE
                    binding.tvAsinNum.visibility = View.GONE
                    binding.rvKeywords.visibility = View.GONE
                    if (::keywordsEmptyView.isInitialized) {
                        keywordsEmptyView.visibility = View.GONE
                    }
                    binding.rvKeywords.visibility = View.GONE
                } else {
                    if (::asinEmptyView.isInitialized) {
                        asinEmptyView.visibility = View.GONE
                    }
                    asinAdapter.setSelectedAsin(selectedAsin)
                    asinAdapter.updateAsins(asinList)
                    binding.rvList.visibility = View.VISIBLE
                }
            } else {
                if (!::asinEmptyView.isInitialized) {
                    asinEmptyView = binding.asinEmpty.inflate()
                    asinEmptyView.setBackgroundResource(R.color.colorBase)
                } else {
                    asinEmptyView.visibility = View.VISIBLE
                }
                binding.rvList.visibility = View.GONE
                binding.rlAsin.visibility = View.GONE
                binding.tvAsinNum.visibility = View.GONE
                binding.rvKeywords.visibility = View.GONE
                if (::keywordsEmptyView.isInitialized) {
                    keywordsEmptyView.visibility = View.GONE
                }
                binding.rvKeywords.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the keyword empty view on first use and hides the keyword list; showKeywordsList
     * reverses this.
     */
    private fun showKeywordsEmptyView() {
        if (!::keywordsEmptyView.isInitialized) {
            keywordsEmptyView = binding.empty.inflate()
            keywordsEmptyView.setBackgroundResource(R.drawable.bg_free_dialog)
        } else {
            keywordsEmptyView.visibility = View.VISIBLE
        }
        binding.rvKeywords.visibility = View.GONE
    }

    /**
     * Choosing a site switches the marketplace, forgets keywordList and clears the box, which
     * returns the screen to history mode.
     */
    private fun setupSitePopup() {
        sitePopup = ShopPopupWindow(requireContext(), marketplaceId, MarketplaceProvider.getMarketplaces(false))
        sitePopup.setCallback {
            marketplaceId = it
            updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))
            keywordList.clear()
            clearSearchText()
        }
    }

    /**
     * The sheet is built once and reused, so the radio selection persists between openings. The
     * local binding shadows the fragment's, which is why the sort label uses this.binding.
     */
    private fun showSortDialog() {
        if (!::sortSheet.isInitialized) {
            sortSheet = AdjustableBottomSheetDialog(requireContext())
            val contentView = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val binding = LayoutProductSelectBinding.bind(contentView)
            binding.rbSort1.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.desc))
            binding.rbSort2.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.asc))
            binding.rbSort3.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.desc))
            binding.rbSort4.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.asc))
            sortSheet.setContentView(contentView)
            // Fires on each selection change: it closes the sheet, copies the chosen radio text to
            // the sort label and re-sorts.
            binding.sortGroup.setOnCheckedChangeListener { _, _ ->
                sortSheet.dismiss()
                this.binding.sort.text = binding.sortGroup.findViewById<RadioButton>(binding.sortGroup.checkedRadioButtonId).text
                applySortOption(binding.sortGroup.checkedRadioButtonId)
            }
        }
        sortSheet.show()
    }

    /**
     * Ids other than the four options leave the sort unchanged. Sorting is done locally on the
     * loaded terms, with no reload.
     */
    private fun applySortOption(checkId: Int) {
        when (checkId) {
            R.id.rb_sort1 -> {
                sortField = "weekSearchVolume"
                sortOrder = "desc"
            }
            R.id.rb_sort2 -> {
                sortField = "weekSearchVolume"
                sortOrder = "asc"
            }
            R.id.rb_sort3 -> {
                sortField = "natureRank"
                sortOrder = "desc"
            }
            R.id.rb_sort4 -> {
                sortField = "natureRank"
                sortOrder = "asc"
            }
        }
        binding.rvKeywords.smoothScrollToPosition(0)
        sortSearchTerms()
    }

    /**
     * Sorts in place with CompareUtils.compare and does nothing when the adapter is unset or there
     * are no terms. For natureRank, the "desc" option orders naturalIdx ascending and "asc" the
     * reverse. The adapter also receives the current marketplace before the sorted list.
     */
    private fun sortSearchTerms() {
        if (::keywordAdapter.isInitialized && searchTerms.isNotEmpty()) {
            keywordAdapter.setMarketplaceId(marketplaceId)
            if (sortField == "weekSearchVolume") {
                if (sortOrder == "desc") {
                    if (searchTerms.size > 1) {
                        searchTerms.sortWith { o1, o2 -> CompareUtils.compare(o2.searchVolume, o1.searchVolume) }
                    }
                } else {
                    if (searchTerms.size > 1) {
                        searchTerms.sortWith { o1, o2 -> CompareUtils.compare(o1.searchVolume, o2.searchVolume) }
                    }
                }
                // Terms with a null searchVolume are moved to the end after sorting, so they come
                // last in both directions.
                val tempList = searchTerms.filter { it.searchVolume == null }
                if (tempList.isNotEmpty()) {
                    searchTerms.removeAll(tempList)
                    searchTerms.addAll(tempList)
                }
            } else {
                if (sortOrder == "desc") {
                    if (searchTerms.size > 1) {
                        searchTerms.sortWith { o1, o2 -> CompareUtils.compare(o1.naturalIdx, o2.naturalIdx) }
                    }
                } else {
                    if (searchTerms.size > 1) {
                        searchTerms.sortWith { o1, o2 -> CompareUtils.compare(o2.naturalIdx, o1.naturalIdx) }
                    }
                }
            }
            keywordAdapter.updateTerms(searchTerms)
        }
    }

}
