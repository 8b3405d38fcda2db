/*
 * Lets the user look up competitor products by ASIN list or product URL, tick results and send
 * them to the track-setting screen at a high or low frequency. Arguments packed by newInstance are
 * read in bindEvents, which wires the search box, site popup, select-all checkbox and track
 * buttons; loadData then builds the list and observes the view model's results, load state and
 * quota. Every search writes the asins and marketplaceId entries of requestParams and asks the
 * view model to fetch. The result observer replaces allList, recomputes tracedList and clears
 * selectedList, while the quota held in myTrackNumBean gates select-all and batch tracking.
 */
package app.competitor.search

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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutMyCompetitorListBinding
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import app.tools.fba.AsinUtils
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow
import java.net.URL

/**
 * 竞品追踪_添加竞品_搜索添加
 */
class SearchTrackFragment : BaseBindingFragment<LayoutMyCompetitorListBinding>() {

    companion object {
        /**
         * Packs the ASIN to search at start and the site into arguments under the keys bindEvents
         * reads; an empty ASIN skips the initial search, and an empty site falls back to the
         * account default.
         */
        fun newInstance(asin: String, marketplaceId: String): SearchTrackFragment {
            val fragment = SearchTrackFragment()
            val argument = Bundle()
            argument.putString("track_asin", asin)
            argument.putString("marketplaceId", marketplaceId)
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Query sent to the view model: asins holds a comma-joined list and marketplaceId the site;
     * entries are overwritten between searches, never removed.
     */
    private val requestParams = HashMap<String, String>()
    private var listEmptyView: View? = null
    private var myTrackNumBean: MyTrackNumBean? = null
    private var sitePopup: ShopPopupWindow? = null
    /**
     * Site used by ASIN-list searches; set from the arguments, the account default or the site
     * popup, and left unchanged by URL searches.
     */
    private var marketplaceId: String = ""
    /**
     * Items the user has ticked; replaced by the adapter's list on each selection change and
     * cleared when new results arrive.
     */
    private var selectedList = ArrayList<SearchTrackBean>()
    private var allList = ArrayList<SearchTrackBean>()
    /**
     * Refreshed with each new result set, so it always matches allList.
     */
    private var tracedList = listOf<SearchTrackBean>()
    private lateinit var adapter: SearchTrackAdapter
    private lateinit var viewModel: TrackViewModel
    private lateinit var searchAsin: String

    override fun loadData() {
        // A fresh view model is built on each call, so the observers below attach to this instance
        // only.
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackViewModel::class.java)
        adapter = SearchTrackAdapter(requireContext())
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.page.list.layoutManager = linearLayoutManager
        binding.page.list.adapter = adapter
        adapter.setCallback(object: SearchTrackAdapter.SelectListener {
            override fun onSelectionChanged(selected: ArrayList<SearchTrackBean>) {
                updateTrackButtons(selected.size != 0, selected.size)
                selectedList = selected
                // Select-all shows as checked when ticked plus already-traced items cover the
                // whole list; for example, 10 results with 3 traced need 7 ticked.
                binding.cbAllSelect.isChecked = selectedList.size + tracedList.size == allList.size
            }
        })

        // Any load-state emission switches to the empty view and stops the spinner, whatever value
        // it carries.
        viewModel.loadStateHolder.observe(this) { showEmptyState() }

        viewModel.getSearchResults().observe(this) {
            allList = it
            tracedList = allList.filter { item -> item.isTraced }
            // A non-empty result resets the selection and both buttons before the lists go to the
            // adapter, so ticks from an earlier search never carry over.
            if (allList.size > 0) {
                showResultList()
                updateTrackButtons(false, 0)
                binding.cbAllSelect.isChecked = false
                selectedList.clear()
                adapter.updateLists(allList, selectedList)
                binding.tvAll.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_findResultNum), it.size)
            } else {
                showEmptyState()
            }
        }

        // The quota is requested here; the observer keeps the latest value for the limit checks in
        // select-all and batch tracking.
        viewModel.fetchTrackNum()
        viewModel.getTrackNumLive().observe(this) {
            myTrackNumBean = it
            adapter.setTrackNum(it)
            binding.tvQuate.text = it.getQuotaText()
            binding.tvAmount.visibility = View.VISIBLE
        }

        // searchAsin is lateinit and assigned in bindEvents, so bindEvents must have run before
        // this point; a non-empty argument fills the box and searches at once.
        if (!TextUtils.isEmpty(searchAsin)) {
            binding.filter.searchContent.setText(searchAsin)
            searchInput()
        }
    }

    override fun bindEvents() {
        // Missing arguments become empty strings, and an empty site falls back to the account
        // default before the popup is built with it.
        searchAsin = arguments?.getString("track_asin") ?: ""
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        if (TextUtils.isEmpty(marketplaceId)) {
            marketplaceId = UserAccountManager.getDefaultMarketplaceId()
        }
        initSitePopup()
        // Both hint texts format the same template with 20, the cap searchInput enforces on items
        // per search.
        binding.filter.searchContent.hint = String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_hint), 20)
        binding.tvHint.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_hint), 20)
        binding.tvAllSelect.text = FilterRadioLabels.getLocalizedString(R.string.app_search_all)
        binding.tvAmount.text = FilterRadioLabels.getLocalizedString(R.string.web_search_increaseLimit)
        binding.tvAll.visibility = View.VISIBLE
        binding.filter.searchContent.addTextChangedListener(object: TextWatcher{
            // The clear button and hint show only while the trimmed text is non-empty, so text
            // made only of spaces counts as empty.
            override fun afterTextChanged(s: Editable?) {
                val content = binding.filter.searchContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    binding.filter.cancelAction.visibility = View.GONE
                    binding.tvHint.visibility = View.GONE
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                    binding.tvHint.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.filter.cancelAction.setOnClickListener {
            binding.filter.searchContent.setText("")
        }

        binding.filter.searchContent.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden on any search action, even when the box is blank and the
                // action is reported unhandled by returning false.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
                val content = binding.filter.searchContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    return@OnEditorActionListener false
                } else {
                    Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_search_submit")
                    searchInput()
                    return@OnEditorActionListener true
                }
            }
            false
        })
        binding.filter.tvFilter.setOnClickListener {
            sitePopup?.let {
                // The popup is anchored to the host activity's toolbar; for a host of neither base
                // type nothing is shown.
                when (activity) {
                    is BaseCoreActivity<*> -> {
                        it.showAt((activity as BaseCoreActivity<*>).toolBar)
                    }
                    is BaseV2Activity<*> -> {
                        it.showAt((activity as BaseV2Activity<*>).mToolBar)
                    }
                }
            }
        }
        // Pull-to-refresh reruns the whole parse of the box, so an empty or invalid box just stops
        // the spinner.
        binding.refresh.setOnRefreshListener { searchInput() }
        binding.cbAllSelect.setOnClickListener{
            // The state is read after the click toggles it: checked selects every normal item,
            // unchecked clears the selection and disables both buttons.
            if (binding.cbAllSelect.isChecked) {
                selectAllTracked()
            } else {
                updateTrackButtons(false, 0)
                selectedList.clear()
                adapter.updateLists(allList, selectedList)
            }
        }
        binding.btnAddHighTrack.setOnClickListener { startBatchTrack("HIGH") }
        binding.btnAddLowTrack.setOnClickListener{ startBatchTrack("LOW") }
        binding.tvAmount.setOnClickListener { PackageNavigator.openPlanSelection(requireContext()) }
        binding.tvQuate.setOnClickListener {
            Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.asintrack_list_tip1_app))
        }

        // Buttons start with their plain labels and the filter with the region image of the
        // starting site.
        updateTrackButtonText(0)
        updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))
    }

    private fun initSitePopup() {
        // Picking a site updates the field and the icon, then reruns the current search on the new
        // site.
        sitePopup = ShopPopupWindow(requireContext(), marketplaceId, MarketplaceProvider.getMarketplaces(false))
        sitePopup?.setCallback {
            marketplaceId = it
            updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))
            searchInput()
        }
    }

    private fun updateFilterIcon(site: Int) {
        val result = site
        // site is a drawable resource for the region image, drawn left of the filter text with the
        // down arrow on the right, sized at 16dp.
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), result, R.drawable.icon_filter_down, "", binding.filter.tvFilter, ScreenUtils.dp2pxFloat(16).toInt())
    }

    /** Returns the site popup only while it is showing. */
    fun getSitePopup(): ShopPopupWindow? {
        val popup = sitePopup
        return if (popup != null && popup.isShowing) popup else null
    }

    private fun searchInput() {
        // The spinner is stopped first so every early return leaves it off; refreshView and
        // fetchWithMarketplace turn it back on when a request goes out.
        binding.refresh.isRefreshing = false
        val keyWord = binding.filter.searchContent.text.toString().trim()
        if (!TextUtils.isEmpty(keyWord)) {
            // Input matching a web link goes down the URL path; anything else is treated as an
            // ASIN list.
            if (Patterns.WEB_URL.matcher(keyWord).matches() || URLUtil.isValidUrl(keyWord)) {
                handleUrlInput(keyWord)
            } else {
                val sb = StringBuffer()
                val items = ArrayList<String>()
                var rightAsin = false
                // Commas, full-width commas and enumeration commas become spaces, then runs of
                // spaces split the text; for example, A,B C yields the items A, B and C.
                val result = keyWord.replace(",", " ").replace("，", " ").replace("、"," ")
                //使用空格分割
                val keys = result.split(" +".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                items.addAll(keys)
                // A single item must pass the ASIN check, or the search stops with a toast.
                if (items.size == 1) {
                    if (Ama4sellerUtils.isAsin(items[0])) {
                        rightAsin = true
                        sb.append(items[0])
                        sb.append(",")
                    } else {
                        Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.app_search_tip_rightASIN))
                        return
                    }
                } else {
                    // With several items, up to 20 are appended whether or not each passes the
                    // check, and one passing item is enough to send the request; at the 21st item
                    // a toast shows and the rest are dropped.
                    for (i in items.indices) {
                        if (i > 19) {
                            //超过20条，截取
                            Ama4sellerUtils.showToast(requireContext(), String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_hint), 20))
                            break
                        }
                        if (Ama4sellerUtils.isAsin(items[i])) {
                            rightAsin = true
                        }
                        sb.append(items[i])
                        sb.append(",")
                    }
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    return
                } else {
                    if (rightAsin) {
                        //请求数据
                        adapter.clearSelection()
                        // The trailing comma is cut, so A,B,C, is sent as A,B,C; the adapter's
                        // selection is cleared before the fetch.
                        requestParams["asins"] = sb.substring(0, sb.length - 1)
                        binding.page.list.smoothScrollToPosition(0)
                        refreshView()
                    } else {
                        Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.app_search_tip_rightASIN))
                    }
                }
            }
        }
    }

    private fun handleUrlInput(input: String) {
        try {
            val url = URL(input)
            // url.file is the path plus any query; if it contains https the link is rejected with
            // the invalid-URL toast.
            val path = url.file
            if (path.contains("https")) {
                Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_search_tip_rightURL))
            } else {
                // This local shadows the field: the site comes from the link's host and is used
                // for this request only, leaving the popup's site unchanged.
                var marketplaceId = MarketplaceUtils.getMarketplaceIdByDomain(url.host)
                marketplaceId = marketplaceId ?: ""
                if(TextUtils.isEmpty(marketplaceId)) {
                    Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_search_tip_rightURL))
                } else {
                    //开始截取ASIN
                    val asin = AsinUtils.extractAsinFromPath(input)
                    if (Ama4sellerUtils.isAsin(asin)) {
                        //有效ASIN开始请求
                        requestParams["asins"] = asin
                        binding.page.list.smoothScrollToPosition(0)
                        fetchWithMarketplace(marketplaceId)
                    } else {
                       Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.app_search_tip_rightASIN))
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed link thrown by the URL constructor, like any other exception in this
            // block, ends in the invalid-URL toast.
            Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_search_tip_rightURL))
        }
    }

    /**
     * Same request as refreshView, but with the site given by the caller instead of the field.
     */
    private fun fetchWithMarketplace(newId: String) {
        requestParams["marketplaceId"] = newId
        binding.refresh.isRefreshing = true
        viewModel.fetchSearchResults(requestParams)
    }

    override fun refreshView() {
        // Resets marketplaceId to the field each time, replacing any site a previous URL search
        // left in requestParams.
        requestParams["marketplaceId"] = marketplaceId
        binding.refresh.isRefreshing = true
        viewModel.fetchSearchResults(requestParams)
    }

    private fun selectAllTracked() {
        val list = ArrayList<SearchTrackBean>()
        for(item in allList) {
            // Only normal items are candidates. If none exist, the checkbox is unchecked again.
            if(item.isNormal) {
                list.add(item)
            }
        }
        if(list.isEmpty()) {
            binding.cbAllSelect.isChecked = false
            return
        }
        // Recomputed here as well, from the current allList, before the selection is built.
        tracedList = allList.filter { it.isTraced }
        // Without a known quota the checkbox is reverted and a fresh quota fetch starts, so the
        // user must tap again once it arrives.
        val trackNum = myTrackNumBean
        if(trackNum == null) {
            viewModel.fetchTrackNum()
            binding.cbAllSelect.isChecked = false
            return
        }
        // Blocked only when the count exceeds both the high and the low allowance; if either level
        // still fits, all normal items are selected and the chosen level is checked later in
        // startBatchTrack.
        if(trackNum.getHighExcess(list.size) && trackNum.getLowExcess(list.size)) {
            showUpgradeDialog()
            binding.cbAllSelect.isChecked = false
            return
        }
        selectedList.clear()
        selectedList.addAll(list)
        updateTrackButtons(true, list.size)
        adapter.updateLists(allList, selectedList)
    }

    private fun startBatchTrack(track: String) {
        if(selectedList.size == 0) {
            return
        }
        val trackNum = myTrackNumBean
        if(trackNum == null) {
            viewModel.fetchTrackNum()
            return
        }
        // Only the allowance of the chosen level is checked against the number selected.
        if(track == "HIGH" && trackNum.getHighExcess(selectedList.size)) {
            showUpgradeDialog()
            return
        }
        if(track == "LOW" && trackNum.getLowExcess(selectedList.size)) {
            showUpgradeDialog()
            return
        }
        Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_search_batchTrack")
        val asins = ArrayList<String>()
        for(i in selectedList) {
            asins.add(i.asin)
        }
        var intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
        intent.putStringArrayListExtra("search_asins", asins)
        intent.putExtra("frequent", track)
        // The site of the last request wins, so results found through a URL are tracked on the
        // site the link pointed to.
        intent.putExtra("marketplaceId", requestParams["marketplaceId"] ?: marketplaceId)
        startActivity(intent)
    }

    private fun showUpgradeDialog() {
        val account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo ?: UserInfo()
        val pkg = PackageState.currentPackage
        val contactString = FilterRadioLabels.getLocalizedString(R.string.item_contact)
        val upgradeString = FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
        // The upgrade text is shown only to new-package users on a free or trial package; everyone
        // else gets the contact text, and with no account an empty UserInfo is used.
        val confirmText = if(pkg != null && userInfo.isNewPackageUser && pkg.isFreeOrTrial()) upgradeString else contactString
        Ama4sellerUtils.showConfirmDialog(requireContext(), confirmText,
                FilterRadioLabels.getLocalizedString(R.string.global_yes), "", FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
                object: OnIndexChangedListener {
                    override fun onIndexChanged(position: Int) {
                        if(position == 1) {
                            // Only button 1 acts; the text shown decides between plan selection
                            // and customer service, matched by comparing with the same localized
                            // string.
                            if(confirmText == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                                PackageNavigator.openPlanSelection(requireContext())
                            } else {
                                Ama4sellerUtils.openCustomerService(requireContext())
                            }
                        }
                    }
                })
    }

    /**
     * enable switches both buttons between active and greyed styles and sets isEnabled; num only
     * drives the labels.
     */
    private fun updateTrackButtons(enable: Boolean, num: Int) {
        updateTrackButtonText(num)
        if(enable) {
            binding.btnAddHighTrack.setBackgroundResource(R.drawable.bg_empty_button)
            binding.btnAddHighTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnAddLowTrack.setBackgroundResource(R.drawable.bg_blue_radius)
            binding.btnAddLowTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            binding.btnAddHighTrack.setBackgroundResource(R.drawable.bg_user_unselect)
            binding.btnAddHighTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            binding.btnAddLowTrack.setBackgroundResource(R.drawable.bg_user_unselect)
            binding.btnAddLowTrack.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        }
        binding.btnAddHighTrack.isEnabled = enable
        binding.btnAddLowTrack.isEnabled = enable
    }

    private fun updateTrackButtonText(num: Int) {
        // Zero gives the plain labels; any other count is formatted into the start-tracking
        // labels.
        if(num == 0) {
            binding.btnAddHighTrack.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title4)
            binding.btnAddLowTrack.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title3)
        } else {
            binding.btnAddHighTrack.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_startTrack_start_high), num)
            binding.btnAddLowTrack.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_search_startTrack_start_low), num)
        }
    }

    private fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // The empty view is inflated from its stub only once and merely shown again later, since a
        // stub cannot be inflated twice.
        if (listEmptyView == null) {
            listEmptyView = binding.page.empty.inflate()
        } else {
            listEmptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
        binding.rlSubmit.visibility = View.GONE
    }

    /**
     * The empty view is hidden only if it was ever inflated; the list and the submit bar are
     * shown.
     */
    private fun showResultList() {
        binding.refresh.isRefreshing = false
        listEmptyView?.visibility = View.GONE
        binding.page.list.visibility = View.VISIBLE
        binding.rlSubmit.visibility = View.VISIBLE
    }
}
