/*
 * Shows the user's tracked products as a paged, pull-to-refresh list, filtered by site, by group
 * and by a search key. The site popup, the group popup and the search box all write into the
 * shared requestParams, mMarketplaceId and selectedGroup fields, then call applySearch.
 * applySearch sets or clears the search key, calls refresh(), optionally scrolls to the top and
 * calls loadData. loadData asks the view model for groups, the list page and the quota count in
 * one pass. LiveData observers registered in initData then switch between the add/demo screen and
 * the list, rebuild the group popup and cache the quota that decides whether re-adding a track
 * opens settings or an upgrade dialog.
 */
package com.garrotec.app.module.competitor.my

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.base.PageResult
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutMyCompetitorListBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import app.competitor.trackergroup.TrackerGroupSelectDialog as GroupFilterPopup
import app.competitor.mytrack.MyTrackAdapter
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils as CollectionUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.event.EntranceEvent
import app.event.SuggestionFocusChangedEvent
import app.marketplace2.Marketplace as MarketplaceHelper
import shop.selector.ShopPopupWindow as SitePopupWindow
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

/**
 * The base class supplies viewModel, mAdapter, page and binding; initData assigns viewModel and
 * mAdapter before anything reads them.
 */
class MyTrackFragment : BaseCorePageV2Fragment<MyTrackBean, LayoutMyCompetitorListBinding>() {
    companion object {
        fun createInstance(): MyTrackFragment {
            return MyTrackFragment()
        }
    }

    /**
     * Inflated from the ViewStub on the first empty or error state, then only shown or hidden,
     * because a ViewStub can be inflated only once.
     */
    private var emptyView: View? = null
    private var sitePopup: SitePopupWindow? = null
    /**
     * Latest quota from the view model; it stays null until the first getTrackNumData emission,
     * and openSettingOrUpgrade refuses to act while it is null.
     */
    private var trackNumBean: MyTrackNumBean? = null
    /**
     * Rebuilt on every group emission, so it stays null until groups first arrive; tvGroup gets
     * its click listener at the same moment.
     */
    private var groupPopup: GroupFilterPopup? = null

    /**
     * Holds the RxBus subscription made in initData; it is lateinit, so onDestroyView checks
     * isInitialized before disposing.
     */
    private lateinit var disposables: Disposable
    /**
     * Reused for every request and changed in place. Filter keys (marketplaceId, groupIds,
     * searchKey) are removed when their filter is cleared, so an old value is never sent again.
     */
    private val requestParams = HashMap<String, Any>()

    /**
     * An empty string means all sites; it is then left out of the list request and passed as-is to
     * loadGroups.
     */
    private var mMarketplaceId = ""
    /**
     * The same list instance is handed to the group popup, and clear/addAll keep that reference
     * instead of replacing it.
     */
    private var selectedGroup = ArrayList<MyTrackGroupBean>()

    /**
     * Returns the popup only while it is on screen, and null otherwise.
     */
    fun getSitePopup(): SitePopupWindow? {
        return if (sitePopup?.isShowing == true) sitePopup else null
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MyTrackViewModel::class.java)
        mAdapter = MyTrackAdapter(requireContext(), object : MyTrackAdapter.OnItemClickListener {
            override fun onItemClick(viewType: Int, bean: MyTrackBean) {
                // viewType picks the action: 1 opens operation detail, 0 opens settings, 2 asks to
                // delete, 4 tries to re-add through the quota check, and any other value opens the
                // track detail.
                when (viewType) {
                    1 -> {
                        val intent = Intent(requireContext(), OperationDetailActivity::class.java)
                        intent.putStringArrayListExtra("operation_index",
                                OperationFieldUtils.getFilterTypes(bean.marketplaceId))
                        // Today's date is computed in the time zone of the item's marketplace, not
                        // the device zone, so the detail opens on that site's current day.
                        intent.putExtra("DATE_TIME", DateUtils2.getTodayInZone(TimezoneUtils.getTimeZoneId(bean.marketplaceId)))
                        intent.putExtra("marketplaceId", bean.marketplaceId)
                        intent.putExtra("need_down_to_up", true)
                        intent.putExtra("frequent", bean.frequent)
                        intent.putExtra("asin", bean.asin)
                        startActivity(intent)
                    }
                    0 -> {
                        val intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
                        intent.putStringArrayListExtra("search_asins", arrayListOf(bean.asin))
                        // The whole bean is serialized with Gson so the settings screen receives
                        // its current notification configuration.
                        intent.putExtra("app_notify_config", Gson().toJson(bean))
                        intent.putExtra("marketplaceId", bean.marketplaceId)
                        startActivity(intent)
                    }
                    2 -> {
                        showDeleteDialog(bean)
                    }
                    4 -> {
                        openSettingOrUpgrade(bean)
                    }
                    else -> {
                        val intent = Intent(requireContext(), CompetitorTrackDetailActivity::class.java)
                        intent.putExtra("marketplaceId", bean.marketplaceId)
                        intent.putExtra("asin", bean.asin)
                        startActivity(intent)
                    }
                }
            }
        })
        val recList = binding.page.list
        setUpList(recList)
        (viewModel as MyTrackViewModel).getMessageData().observe(this, Observer<String> {
            ignoreEntrance(it)
        })
        (viewModel as MyTrackViewModel).loadTrackNum()
        (viewModel as MyTrackViewModel).getTrackNumData().observe(this, Observer<MyTrackNumBean> {
            // Cached for openSettingOrUpgrade, which needs it before it can decide between
            // settings and the upgrade dialog.
            trackNumBean = it
            binding.tvQuate.text = it.getQuotaText()
        })
        (viewModel as MyTrackViewModel).getDeleteData()
                .observe(this, Observer<String> {
                    // A successful delete does not reload the list here; it only posts an
                    // EntranceEvent on the RxBus.
                    RxBus.post(EntranceEvent("entrance_my", false))
                })
        (viewModel as MyTrackViewModel).getTrackListData()
                .observe(this, Observer<PageResult<MyTrackBean>> {
                    val key = binding.filter.searchContent.text?.trim().toString()
                    // The add/demo screen appears only when no site, search key or group is active
                    // and the total is 0. For example, with a site selected and total 0,
                    // showContent runs, so a filtered search with no match keeps the page instead
                    // of the onboarding screen.
                    if (TextUtils.isEmpty(mMarketplaceId)
                            && TextUtils.isEmpty(key)
                            && it.total == 0 && selectedGroup.isEmpty()) {
                        showNoTracks()
                    } else {
                        showContent()
                    }
                })
        (viewModel as MyTrackViewModel).getGroupData().observe(this, Observer<ArrayList<MyTrackGroupBean>> {
            // Keep only the selected groups that still exist
            val selectedItems = ArrayList<MyTrackGroupBean>()
            // The labelled return acts as a continue, so each server group is added at most once.
            // The server's bean replaces the old one, which picks up renamed groups. Example:
            // selected ids {3,7}, server returns {3,5}, selection becomes [group 3].
            it.forEach filterItem@{ filterItem ->
                selectedGroup.forEach {
                    if (it.id == filterItem.id) {
                        selectedItems.add(filterItem)
                        return@filterItem
                    }
                }
            }
            selectedGroup.clear()
            selectedGroup.addAll(selectedItems)
            // A new popup is built for each emission from the fresh group list and the pruned
            // selection, and the tvGroup listener below is replaced, so the button always opens
            // the latest popup.
            groupPopup = GroupFilterPopup(requireContext(), it, selectedGroup, true)
            // A confirmed choice replaces the selection, relabels the button and restarts the list
            // from page one at the top.
            groupPopup!!.setCallBack {
                updateGroupText(it)
                selectedGroup.clear()
                selectedGroup.addAll(it)
                applySearch(true)
            }

            binding.tvGroup.setOnClickListener {
                groupPopup!!.showAtTop()
            }

            updateGroupText(selectedGroup)
        })
        // Each SuggestionFocusChangedEvent reloads only the groups for the current site, not the
        // list.
        disposables = RxBus.toObservable(SuggestionFocusChangedEvent::class.java)
                .subscribe {
                    loadTracks()
                }
    }

    private fun applyDefaultSiteFilter() {
        // Only the icon changes; mMarketplaceId keeps its initial empty value, so requests still
        // cover all sites.
        setFilterIcon(R.drawable.icon_all_site)
    }

    override fun initViews() {
        // Built first so the tvFilter click listener set below has a popup to show.
        initSitePopup()

        binding.filter.searchContent.hint = ResourceHelper.getString(R.string.app_track_searchhint)
        binding.tvAmount.text = ResourceHelper.getString(R.string.web_search_increaseLimit)
        binding.tvGroup.visibility = VISIBLE
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clearing the box, by typing or through cancelAction, reloads right away without
            // searchKey. Non-empty text only toggles the clear button and waits for the IME search
            // action.
            override fun afterTextChanged(s: Editable?) {
                val trim = binding.filter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(trim)) {
                    applySearch(true)
                    binding.filter.cancelAction.visibility = GONE
                } else {
                    binding.filter.cancelAction.visibility = VISIBLE
                }
            }
        })
        binding.filter.cancelAction.setOnClickListener { binding.filter.searchContent.setText("") }
        binding.filter.searchContent.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                val imm: InputMethodManager =
                        requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the empty check, so it closes even when no search
                // runs.
                imm.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
                val key = binding.filter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(key)) {
                    // Returning false with an empty key leaves the event unconsumed and skips the
                    // reload.
                    return@setOnEditorActionListener false
                }
                applySearch(true)
                return@setOnEditorActionListener true
            }
            false
        }
        binding.filter.tvFilter.setOnClickListener {
            if (sitePopup != null) {
                // The popup is anchored to the host activity's toolbar; for any other host type
                // nothing is shown.
                when {
                    activity is BaseCoreActivity<*> -> sitePopup?.showAt((activity as
                            BaseCoreActivity<*>).toolBar)
                    activity is BaseV2Activity<*> -> sitePopup?.showAt((activity as
                            BaseV2Activity<*>).mToolBar)
                }
            }
        }
        binding.refresh.setOnRefreshListener {
            applySearch(true)
        }
        binding.vbEmpty.btnAdd.setOnClickListener {
            startActivity(Intent(requireContext(), AddTrackActivity::class.java))
        }
        binding.vbEmpty.btnDemo.setOnClickListener {
            val intent = Intent(requireContext(), CompetitorTrackDetailActivity::class.java)
            intent.putExtra("marketplaceId", ResourceHelper.getString(R.string.tracker_demo_marketplaceid))
            intent.putExtra("asin", ResourceHelper.getString(R.string.tracker_demo_asin))
            startActivity(intent)
        }
        binding.tvAmount.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
        binding.tvQuate.setOnClickListener {
            Ama4sellerUtils.showTipDialog(requireContext(), ResourceHelper.getString(R.string.asintrack_list_tip1_app),
                    "", ResourceHelper.getString(R.string.poptip_ok))
        }
        applyDefaultSiteFilter()
    }

    override fun loadData() {
        // page comes from the base class; pageSize is fixed at 10 per request.
        requestParams["currentPage"] = page
        requestParams["pageSize"] = 10
        when {
            !TextUtils.isEmpty(mMarketplaceId) -> requestParams["marketplaceId"] = mMarketplaceId
            else -> requestParams.remove("marketplaceId")
        }

        when {
            selectedGroup.isEmpty() -> requestParams.remove("groupIds")
            else -> {
                val ids = ArrayList<Any>()
                selectedGroup.mapTo(ids) { it.id }
                // Group ids are collected in selection order and joined into a single value with
                // joinIntegers before being sent.
                requestParams["groupIds"] = CollectionUtils.joinIntegers(ids, "")
            }
        }

        // The refresh spinner is turned on before the request; showLoading, onLoadError and
        // showEmptyState turn it off.
        binding.refresh.isRefreshing = true
        if (hasViewModel()) {
            // Groups, the list page and the quota are requested together, so each reload also
            // refreshes the group popup and the quota text.
            loadTracks()
            (viewModel as MyTrackViewModel).loadTrackList(requestParams)
            (viewModel as MyTrackViewModel).loadTrackNum()
        }
    }

    /**
     * Despite its name, it loads groups for the current site filter, with an empty id meaning all
     * sites.
     */
    private fun loadTracks() {
        if (hasViewModel()) {
            (viewModel as MyTrackViewModel).loadGroups(mMarketplaceId)
        }
    }

    private fun showContent() {
        // Hides the add/demo screen and shows the page area and the increase-limit link.
        binding.vbEmpty.root.visibility = GONE
        binding.llPage.visibility = VISIBLE
        binding.tvAmount.visibility = VISIBLE
    }

    private fun showNoTracks() {
        binding.vbEmpty.root.visibility = View.VISIBLE
        // The add/demo screen text is set each time it is shown; the demo label formats the demo
        // ASIN into its template.
        binding.vbEmpty.btnAdd.text = "+  " + ResourceHelper.getString(R.string.app_track_main_addTrack)
        binding.vbEmpty.emptyTipOne.text = ResourceHelper.getString(R.string.app_amazon_main_noadd_tips)
        binding.vbEmpty.emptyTipTwo.text = ResourceHelper.getString(R.string.app_track_main_tip)
        binding.vbEmpty.btnDemo.text = String.format(ResourceHelper.getString(R.string.app_amazon_main_demo_tips),
                ResourceHelper.getString(R.string.tracker_demo_asin))
        binding.llPage.visibility = GONE
        binding.tvAmount.visibility = GONE
    }

    fun applySearch(needTop: Boolean) {
        // The safe calls fall back to an empty string, which clears searchKey.
        val key = binding.filter.searchContent?.text?.trim()?.toString() ?: ""
        if (TextUtils.isEmpty(key)) {
            requestParams.remove("searchKey")
        } else {
            requestParams["searchKey"] = key
        }
        // refresh() is called before loadData, so the next request uses whatever page state
        // refresh leaves.
        refresh()
        if (needTop) {
            binding.page.list.smoothScrollToPosition(0)
        }
        loadData()
    }

    private fun setFilterIcon(icon: Int) {
        // Puts the site icon on the left and the drop-down arrow on the right, sized to 16dp.
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), icon, R.drawable.icon_filter_down, "",
                binding.filter.tvFilter, DisplayUtils.dp2pxFloat(16).toInt())
    }

    private fun initSitePopup() {
        sitePopup = SitePopupWindow(requireContext()).also {
            it.setCallback {
                // The callback receives the chosen marketplace id, where empty means all sites; it
                // also picks between the all-sites icon and the region image.
                mMarketplaceId = it
                if (TextUtils.isEmpty(it)) {
                    setFilterIcon(R.drawable.icon_all_site)
                } else {
                    setFilterIcon(MarketplaceHelper.getRegionImageByMarketplace(mMarketplaceId))
                }

                // Groups are reloaded for the new site before the list is restarted from the top.
                loadTracks()
                applySearch(true)
            }
        }
    }

    private fun ignoreEntrance(it: String) {
    }

    private fun updateGroupText(it: ArrayList<MyTrackGroupBean>?) {
        // Null or empty shows the select-group prompt.
        if (it.isNullOrEmpty()) {
            binding.tvGroup.text = ResourceHelper.getString(R.string.at_select_group)
        } else {
            val ids = it.mapTo(ArrayList()) { it.getNameValue() }
            // Group names are joined with joinStrings, and any ',' in the result is swapped for
            // the R.string.comma text.
            binding.tvGroup.text = CollectionUtils.joinStrings(ids, "")
                    .replace(",", getString(R.string.comma))
        }
    }

    override fun showLoading() {
        // The isAdded guard stops the view from being touched after the fragment is detached.
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun onLoadError() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        // The stub is inflated on the first error and only made visible afterwards; the list is
        // hidden either way.
        if (emptyView == null) {
            val viewStub = binding.page.empty
            emptyView = viewStub.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // The quota is reloaded on an empty page as well, which keeps tvQuate current.
        if (hasViewModel()) {
            (viewModel as MyTrackViewModel).loadTrackNum()
        }
        if (emptyView == null) {
            val viewStub = binding.page.empty
            emptyView = viewStub.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showList() {
        // Hides the inflated empty view if there is one and shows the list.
        emptyView?.visibility = View.GONE
        binding.page.list.visibility = View.VISIBLE
    }

    private fun openSettingOrUpgrade(it: MyTrackBean) {
        // Without a cached quota, it only requests one and returns, so the user must tap again
        // after it arrives.
        if (trackNumBean == null) {
            (viewModel as MyTrackViewModel).loadTrackNum()
            return
        }
        val intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
        // Both quota tiers exceeded: offer an upgrade instead
        if (trackNumBean!!.getHighExcess(1)) {
            // Both checks use 1 as the argument. If only one of them is true, the settings screen
            // opens as normal.
            if (trackNumBean!!.getLowExcess(1)) {
                showUpgradeDialog()
                return
            }
        }
        intent.putStringArrayListExtra("search_asins", arrayListOf(it.asin))
        intent.putExtra("app_notify_config", Gson().toJson(it))
        // re_add marks this as re-adding an existing track, and it carries the same ASIN and
        // serialized bean as the plain settings path.
        intent.putExtra("re_add", true)
        intent.putExtra("marketplaceId", it.marketplaceId)
        startActivity(intent)
    }

    private fun showUpgradeDialog() {
        // Without a current account, a default UserInfo is used, so the check below reads its
        // isNewPackageUser value.
        val user = UserAccountManager.getCurrentAccount()?.userInfo ?: UserInfo()
        val packageInfo = PackageInfoManager.getCurrentPackage()
        // The buy/upgrade label is chosen only when package info exists, the user is a new-package
        // user and the package is free or trial; every other case offers contact instead.
        val rightText = if (packageInfo != null && user.isNewPackageUser) {
            if (packageInfo.isFreeOrTrial()) {
                ResourceHelper.getString(R.string.pk_buy_update)
            } else {
                ResourceHelper.getString(R.string.item_contact)
            }
        } else {
            ResourceHelper.getString(R.string.item_contact)
        }

        Ama4sellerUtils.showConfirmDialog(requireContext(),
                rightText,
                ResourceHelper.getString(R.string.global_yes),
                "",
                ResourceHelper.getString(R.string.asintrack_list_box2),
                OnConfirmListener {
                    // Only index 1 acts. The action is chosen by comparing the label picked above,
                    // so the buy label opens plan selection and anything else opens customer
                    // service.
                    if (it == 1) {
                        when (rightText) {
                            ResourceHelper.getString(R.string.pk_buy_update) -> {
                                PackageNavigator.openPlanSelection(requireContext())
                            }
                            else -> {
                                Ama4sellerUtils.openCustomerService(requireContext())
                            }
                        }
                    }
                })
    }

    private fun showDeleteDialog(bean: MyTrackBean) {
        Ama4sellerUtils.showConfirmDialog(requireContext(),
                ResourceHelper.getString(R.string.global_confirm),
                ResourceHelper.getString(R.string.global_button_cancel),
                "",
                ResourceHelper.getString(R.string.app_track_delete_tips),
                OnConfirmListener {
                    if (it == 1) {
                        // The request body holds an asinList with one marketplaceId/asin map; the
                        // result comes back through getDeleteData in initData.
                        val deleteParams = HashMap<String, Any>()
                        val list = arrayListOf<Any>()
                        val map = HashMap<String, Any>()
                        map["marketplaceId"] = bean.marketplaceId
                        map["asin"] = bean.asin
                        list.add(map)
                        deleteParams["asinList"] = list
                        (viewModel as MyTrackViewModel).deleteTracks(deleteParams)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is created in initData, so the initialized check covers a view
        // destroyed before that ran. Disposing here stops SuggestionFocusChangedEvent from reloading groups
        // after the binding is gone.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
