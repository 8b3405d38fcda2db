/*
 * Lets the user look up products to track on a chosen marketplace, either by typing up to 20 ASINs
 * or by pasting one product URL, and then sends the chosen results to the track settings screen
 * with a high or low frequency. A query is checked and turned into a comma-joined "asins" entry in
 * requestParams, and the view model is asked to search. Its LiveData then fills the adapter,
 * switches between the list and the empty view, and supplies the user's track quota. Selections
 * flow back from the adapter into selectedTracks. Both select-all and batch tracking check that
 * selection against the quota before anything is sent. The site popup replaces marketplaceId and
 * runs the search again.
 */
package com.garrotec.app.module.competitor.add.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutMyCompetitorListBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.module.free.tool.fbacal.AsinExtractor
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.marketplace2.Marketplace as MarketplaceHelper
import app.pay.PackageNavigator
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow as SitePopupWindow
import java.net.URL

class SearchAddFragment : BaseBindingFragment3<LayoutMyCompetitorListBinding>() {
    private lateinit var viewModel: CompetitorSearchViewModel
    private lateinit var mAdapter: SearchTrackAdapter
    /**
     * ASIN passed in through the "track_asin" argument; when it is non-empty, initViews puts it in
     * the search box and searches right away.
     */
    private var searchAsin: String = ""
    /**
     * Shared by every search and kept between them: "asins" and "marketplaceId" are overwritten on
     * each request rather than cleared.
     */
    private val requestParams = HashMap<String, String>()
    private var mListEmpty: View? = null
    /**
     * Site used for the popup, for requestData and for the settings screen; falls back to the
     * account's site when no argument is given.
     */
    private var marketplaceId: String = ""
    /**
     * Quota from the view model; stays null until the first response arrives, and select-all and
     * batchTrack re-request it instead of going on while it is null.
     */
    private var myTrackNumBean: MyTrackNumBean? = null
    private var mSitePopupWindow: SitePopupWindow? = null

    // 已选中的
    private var selectedTracks: ArrayList<SearchTrackBean> = ArrayList()

    // 所有
    private var allTracks: ArrayList<SearchTrackBean> = ArrayList()

    // 已添加的
    private var tracedTracks: List<SearchTrackBean> = ArrayList()

    /**
     * Hides the list and submit bar and stops the refresh spinner; the empty stub is inflated only
     * on the first call, because a ViewStub cannot be inflated twice, and the inflated view is
     * kept and made visible again later.
     */
    private fun showEmptyState() {
        b.refresh.isRefreshing = false
        if (mListEmpty == null) {
            mListEmpty = b.page.empty.inflate()
        } else {
            mListEmpty!!.visibility = View.VISIBLE
        }
        b.page.list.visibility = View.GONE
        b.rlSubmit.visibility = View.GONE
    }

    companion object {
        /**
         * Packs the ASIN and marketplace into arguments under the same keys that initData reads
         * back.
         */
        fun newInstance(asin: String, marketplaceId: String): SearchAddFragment {
            val fragment = SearchAddFragment()
            val bundle = Bundle()
            bundle.putString("track_asin", asin)
            bundle.putString("marketplaceId", marketplaceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorSearchViewModel::class.java)
        mAdapter = SearchTrackAdapter(requireContext())
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        b.page.list.run {
            layoutManager = manager
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(object : SearchTrackAdapter.OnItemClickListener {
            override fun onSelectTrack(selects: ArrayList<SearchTrackBean>) {
                // The adapter reports the full current selection, so the buttons are enabled and
                // counted from it, for example 3 selected gives enabled buttons whose text
                // includes 3.
                updateAddButtons(selects.size != 0, selects.size)
                // 选中的
                selectedTracks = selects
                // Already traced items count as covered: with 5 results, 2 traced and 3 selected,
                // 3 + 2 == 5, so the select-all box shows checked.
                b.cbAllSelect.isChecked =
                    selectedTracks.size + tracedTracks.size == allTracks.size
            }

        })
        // 列表请求数据为空
        viewModel.getEmptyView().observe(this, Observer {
            showEmptyState()
        })
        // 显示追踪 - 结果
        viewModel.getTrackAsins().observe(this, Observer {
            // Every new result set clears the old selection and unchecks select-all, so no
            // selection carries over from a previous search.
            allTracks = it
            tracedTracks = allTracks.filter { track -> track.isTraced() }.toList()
            if (it.size > 0) {
                showResultList()
                // 非全选
                updateAddButtons(false, 0)
                b.cbAllSelect.isChecked = false
                selectedTracks.clear()
                // The adapter gets the same selectedTracks list that this fragment then mutates in
                // place in select-all and clear.
                mAdapter.updateAllData(allTracks, selectedTracks)
                b.tvAll.text =
                    String.format(ResourceHelper.getString(R.string.app_search_findResultNum), it.size)
            } else {
                showEmptyState()
            }
        })
        // 获取追踪配额
        viewModel.requestUserQuate()
        // 当前用户的追踪配额
        viewModel.getTrackQuate().observe(this, Observer {
            myTrackNumBean = it
            // The adapter is given the quota so that item selection can be limited against it.
            mAdapter.setQuate(myTrackNumBean!!)
            b.tvQuate.text = myTrackNumBean?.getQuotaText()
            b.tvAmount.visibility = View.VISIBLE
        })
        // searchAsin is filled in initData; the automatic search happens only when it is already
        // non-empty here.
        if (!TextUtils.isEmpty(searchAsin)) {
            b.filter.searchContent.setText(searchAsin)
            performSearch()
        }
    }

    override fun initData() {
        searchAsin = arguments?.getString("track_asin") ?: ""
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        if (TextUtils.isEmpty(marketplaceId)) {
            // An empty or missing argument falls back to the account's current site.
            marketplaceId = UserAccountManager.siteId
        }
        // Built here so the popup starts with the resolved marketplaceId selected.
        setupSitePopup()

        // 20 is the same limit that performSearch enforces, where only the first 20 tokens are
        // kept.
        b.filter.searchContent.hint =
            String.format(ResourceHelper.getString(R.string.app_search_hint), 20)
        b.tvHint.text =
            String.format(ResourceHelper.getString(R.string.app_search_hint), 20)
        b.tvAllSelect.text = ResourceHelper.getString(R.string.app_search_all)
        b.tvAmount.text = ResourceHelper.getString(R.string.web_search_increaseLimit)
        b.tvAll.visibility = View.VISIBLE
        b.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only toggles the clear button and hint by whether the trimmed text is empty;
                // typing never starts a search.
                val queryString = b.filter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(queryString)) {
                    b.filter.cancelAction.visibility = View.GONE
                    b.tvHint.visibility = View.GONE
                } else {
                    b.filter.cancelAction.visibility = View.VISIBLE
                    b.tvHint.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // 清空
        b.filter.cancelAction.setOnClickListener {
            b.filter.searchContent.setText("")
        }
        // 搜索
        b.filter.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 关闭软键盘
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    b.filter.searchContent.windowToken,
                    0
                )
                // 搜索asin
                val queryString = b.filter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(queryString)) {
                    // An empty query leaves the keyboard action unhandled, so no event is logged
                    // and no search runs.
                    return@setOnEditorActionListener false
                }
                Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_search_submit")
                performSearch()

                true
            } else {
                false
            }
        }
        b.filter.tvFilter.setOnClickListener {
            mSitePopupWindow?.apply {
                // The popup is shown only from these two activity types, since it needs their root
                // view; under any other host the tap does nothing.
                when (val a = activity) {
                    is BaseCoreActivity<*> -> showAt(a.getRootView())
                    is BaseV2Activity<*> -> showAt(a.getRootView())
                    else -> Unit
                }
            }
        }
        b.refresh.setOnRefreshListener {
            performSearch()
        }
        b.cbAllSelect.setOnClickListener {
            if (b.cbAllSelect.isChecked) {
                // The box has already toggled when the click arrives, so isChecked holds the new
                // state.
                selectAllTracks()
            } else {
                // 非全选
                updateAddButtons(false, 0)
                selectedTracks.clear()
                mAdapter.updateAllData(allTracks, selectedTracks)
            }
        }
        b.btnAddHighTrack.setOnClickListener {
            batchTrack("HIGH")
        }
        b.btnAddLowTrack.setOnClickListener {
            batchTrack("LOW")
        }
        b.tvAmount.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
        // 提示
        b.tvQuate.setOnClickListener {
            Ama4sellerUtils.showTipDialog(requireContext(), ResourceHelper.getString(R.string.asintrack_list_tip1_app))
        }
        updateButtonText(0)

        updateFilterIcon(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId))
    }

    override fun requestData() {
        // Uses the field marketplaceId and whatever "asins" performSearch left in requestParams.
        requestParams["marketplaceId"] = marketplaceId
        b.refresh.isRefreshing = true
        viewModel.requestSearch(requestParams)
    }

    // 全选 去掉已添加的
    private fun selectAllTracks() {
        // Only items for which isNormal() holds are selected, so traced items and any others it
        // rejects stay unselected.
        val canTrackSize = allTracks.filter { it.isNormal() }.toList()
        if (canTrackSize.isEmpty()) {
            b.cbAllSelect.isChecked = false
            return
        }
        val quate = myTrackNumBean
        // Unknown quota: a fetch is started and the box is unchecked, so the user has to tap again
        // once the quota has arrived.
        if (quate == null) {
            viewModel.requestUserQuate()
            b.cbAllSelect.isChecked = false
            return
        }
        // Select-all is refused only when the count exceeds both the high and the low quota; if
        // only one is exceeded, the selection goes ahead and batchTrack checks the chosen
        // frequency again.
        if (myTrackNumBean!!.getHighExcess(canTrackSize.size)) {
            if (myTrackNumBean!!.getLowExcess(canTrackSize.size)) {
                showLimitDialog()
                b.cbAllSelect.isChecked = false
                return
            }
        }
        // Cleared and refilled in place, so the list the adapter holds shows the new selection.
        selectedTracks.clear()
        selectedTracks.addAll(canTrackSize)
        updateAddButtons(true, canTrackSize.size)
        mAdapter.updateAllData(allTracks, selectedTracks)
    }

    // 批量追踪
    private fun batchTrack(frequent: String) {
        // Nothing is selected: the buttons are disabled in this state, and this guard also stops
        // an empty launch.
        if(selectedTracks.size == 0){
            return
        }
        // 根据设置的asin和频率跳转
        val quate = myTrackNumBean
        if (quate == null) {
            viewModel.requestUserQuate()
            return
        }
        // 限制
        val size = selectedTracks.size
        // Each frequency is checked only against its own quota, for example 4 selected with room
        // for 3 high but 10 low blocks HIGH and allows LOW.
        if (frequent == "HIGH") {
            if (myTrackNumBean!!.getHighExcess(size)) {
                showLimitDialog()
                return
            }
        }
        if (frequent == "LOW") {
            if (myTrackNumBean!!.getLowExcess(size)) {
                showLimitDialog()
                return
            }
        }
        Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_search_batchTrack")
        // Only ASIN strings go to the settings screen, under "search_asins", together with
        // "frequent" ("HIGH" or "LOW") and the field marketplaceId.
        val searchs = ArrayList<String>()
        selectedTracks.forEach {
            searchs.add(it.asin)
        }
        val intent = Intent(
            requireContext(),
            CompetitorTrackSettingActivity::class.java
        )
        intent.putStringArrayListExtra("search_asins", searchs)
        intent.putExtra("frequent", frequent)
        intent.putExtra("marketplaceId", marketplaceId)
        startActivity(intent)
    }

    private fun searchByMarketplace(marketplaceId: String) {
        // The site taken from the URL goes only into requestParams; the field marketplaceId and
        // the popup icon stay as they were.
        requestParams["marketplaceId"] = marketplaceId
        b.refresh.isRefreshing = true
        viewModel.requestSearch(requestParams)
    }

    /**
     * 搜索 - if asin
     */
    private fun performSearch() {
        // Stops the pull-to-refresh spinner first, so a refresh whose query gets rejected does not
        // leave it spinning; requestData starts it again for valid input.
        b.refresh.isRefreshing = false
        val queryString = b.filter.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(queryString)) {
            return
        }

        // Either check sends the query down the URL path; text that is neither is treated as an
        // ASIN list.
        val isWeb = URLUtil.isValidUrl(queryString) ||
                Patterns.WEB_URL.matcher(queryString).matches()
        if (isWeb) {
            searchByUrl(queryString)
        } else {
            val builder = StringBuffer()
            // 多个ASIN查询截取
            val data: MutableList<String> = ArrayList()
            // ASCII commas, full-width commas and enumeration commas all become spaces, so
            // "A1,B2，C3" splits like "A1 B2 C3".
            val asinStr = queryString.replace(",", " ")
                .replace("，", " ") // 中文逗号
                .replace("、", " ") // 中文顿号
            // Splitting on runs of spaces collapses repeated separators, and dropLastWhile removes
            // trailing empty tokens.
            Regex(" +").split(asinStr)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().run {
                    data.addAll(this)
                }
            var isRightAsin = false
            // A single token must be a valid ASIN, or a dialog is shown; a list only needs one
            // valid token, and its invalid ones are still sent.
            if (data.size == 1) {
                // 单个
                if (Ama4sellerUtils.isAsin(data[0])) {
                    isRightAsin = true
                    builder.append(data[0]).append(",")
                } else {
                    Ama4sellerUtils.showOkDialog(requireContext(),
                            ResourceHelper.getString(R.string.app_search_tip_rightASIN))
                    return
                }
            } else {
                for (i in data.indices) {
                    // Index 20 is the 21st token: the limit dialog is shown and the first 20
                    // already appended are still searched.
                    if (i > 19) {
                        Ama4sellerUtils.showOkDialog(requireContext(),
                                String.format(ResourceHelper.getString(R.string.app_search_hint), 20))
                        break
                    }
                    // isRightAsin becomes true as soon as any token passes, for example ["B0X",
                    // "foo"] passes if "B0X" is a valid ASIN.
                    if (Ama4sellerUtils.isAsin(data[i])) {
                        isRightAsin = true
                    }
                    builder.append(data[i]).append(",")
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return
            }
            if (!isRightAsin) {
                Ama4sellerUtils.showOkDialog(requireContext(),
                        ResourceHelper.getString(R.string.app_search_tip_rightASIN))
                return
            }
            mAdapter.clearAllData()
            // Removes the trailing comma that each append adds: "A1,B2," becomes "A1,B2".
            val searchAsins = builder.substring(0, builder.length - 1)
            requestParams["asins"] = searchAsins
            b.page.list.smoothScrollToPosition(0)
            requestData()
        }
    }

    /**
     * url搜索
     */
    private fun searchByUrl(urlString: String) {
        try {
            val url = URL(urlString)
            // URL.file is the path plus the query; a value that begins with "https" is rejected as
            // a wrong URL.
            val path = url.file
            if (path.startsWith("https")) {
                Ama4sellerUtils.showOkDialog(requireContext(),
                        ResourceHelper.getString(R.string.global_search_tip_rightURL))
                return
            }
            // 解析域名
            val marketplaceId = TimezoneUtils.getMarketplaceIdByDomain(url.host) ?: ""
            if (TextUtils.isEmpty(marketplaceId)) {
                Ama4sellerUtils.showOkDialog(requireContext(),
                        ResourceHelper.getString(R.string.global_search_tip_rightURL))
            } else {
                // Only one ASIN is taken from a URL, and it has to pass the same isAsin check as
                // typed input.
                val searchAsin = AsinExtractor.parseAsin(urlString)
                if (!Ama4sellerUtils.isAsin(searchAsin)) {
                    Ama4sellerUtils.showOkDialog(requireContext(),
                            ResourceHelper.getString(R.string.app_search_tip_rightASIN))
                    return
                }
                requestParams["asins"] = searchAsin
                b.page.list.smoothScrollToPosition(0)
                searchByMarketplace(marketplaceId)
            }
        } catch (exception: Exception) {
            Ama4sellerUtils.showOkDialog(requireContext(),
                    ResourceHelper.getString(R.string.global_search_tip_rightURL))
        }
    }

    private fun showResultList() {
        b.refresh.isRefreshing = false
        // show list
        if (mListEmpty != null) {
            mListEmpty!!.visibility = View.GONE
        }
        b.page.list.visibility = View.VISIBLE
        b.rlSubmit.visibility = View.VISIBLE
    }

    /**
     * 更新批量添加按钮
     */
    private fun updateAddButtons(isEnabled: Boolean, size: Int) {
        // The text is set even when disabling, so a count of 0 brings back the default titles.
        updateButtonText(size)
        if (isEnabled) {
            b.btnAddHighTrack.setBackgroundResource(R.drawable.bg_empty_button)
            b.btnAddHighTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            b.btnAddLowTrack.setBackgroundResource(R.drawable.bg_blue_radius)
            b.btnAddLowTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            b.btnAddHighTrack.setBackgroundResource(R.drawable.bg_user_unselect)
            b.btnAddHighTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            b.btnAddLowTrack.setBackgroundResource(R.drawable.bg_user_unselect)
            b.btnAddLowTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        }
        // Enabled state follows the styling in both branches, so a greyed-out button never reacts
        // to taps.
        b.btnAddHighTrack.isEnabled = isEnabled
        b.btnAddLowTrack.isEnabled = isEnabled
    }

    /**
     * 更新批量添加按钮文字
     */
    private fun updateButtonText(num: Int) {
        // 0 shows the plain titles; any other count is formatted into the "start tracking"
        // strings, for example 3.
        if (num == 0) {
            b.btnAddHighTrack.text = ResourceHelper.getString(R.string.asintrack_list_title4)
            b.btnAddLowTrack.text = ResourceHelper.getString(R.string.asintrack_list_title3)
        } else {
            b.btnAddHighTrack.text =
                String.format(ResourceHelper.getString(R.string.app_search_startTrack_start_high), num)
            b.btnAddLowTrack.text =
                String.format(ResourceHelper.getString(R.string.app_search_startTrack_start_low), num)
        }
    }

    // 超出追踪配额时提示升级或联系
    private fun showLimitDialog() {
        // A missing account falls back to a default UserInfo, which leads to the contact message
        // unless isNewPackageUser is true on it.
        val userInfo = UserAccountManager.userInfo?.userInfo ?: UserInfo()
        // The upgrade text is chosen only when package info exists, the user is a new-package user
        // and the package is free or trial; every other case offers contact.
        val message =  if (PackageInfoManager.currentPkInfo != null) {
            if (userInfo.isNewPackageUser) {
                if (PackageInfoManager.currentPkInfo!!.isFreeOrTrial ) {
                    ResourceHelper.getString(R.string.pk_buy_update)
                } else {
                    ResourceHelper.getString(R.string.item_contact)
                }
            } else {
                ResourceHelper.getString(R.string.item_contact)
            }
        } else {
            ResourceHelper.getString(R.string.item_contact)
        }
        Ama4sellerUtils.showConfirmDialog(requireContext(), message, ResourceHelper.getString(R.string.global_yes),"", ResourceHelper.getString(R.string.asintrack_list_box2),
            object : OnConfirmListener {
                override fun onIndexChanged(btnId: Int) {
                    // 去升级
                    if (btnId == 1) {
                        // The action is picked by comparing against the same upgrade string chosen
                        // above, so the two branches must keep using identical resources.
                        if (message == ResourceHelper.getString(R.string.pk_buy_update)) {
                            PackageNavigator.openPlanSelection(requireContext())
                        } else {
                            Ama4sellerUtils.openCustomerService(requireContext())
                        }
                    }

                }
            })

    }

    // region sitepop
    private fun setupSitePopup() {
        // The list comes from getMarketplaces(false) and is handed to the popup once, when it is
        // built.
        val platforms = MarketplaceProvider.getMarketplaces(false)
        mSitePopupWindow = SitePopupWindow(requireContext(), marketplaceId, platforms)
        mSitePopupWindow?.setCallback { site ->
            marketplaceId = site
            updateFilterIcon(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId))
            performSearch()
        }
    }

    /**
     * Sets the filter text view's icon from the given image value, with a fixed 16dp width and no
     * fixed text.
     */
    private fun updateFilterIcon(currencyType: Int) {
        Ama4sellerUtils.updatePopupIconAndText(
            ctx = requireContext(),
            currencyType = currencyType,
            iconResId = R.drawable.icon_filter_down,
            fixText = "",
            textView = b.filter.tvFilter,
            iconWidth = ScreenUtils.dp2px(16).toInt()
        )
    }

    fun getVisibleSitePopup(): SitePopupWindow? {
        val popup = mSitePopupWindow
        // Returns the popup only while it is on screen; null covers both "never built" and
        // "hidden".
        return if (popup?.isShowing == true) popup else {
            null
        }
    }


}
