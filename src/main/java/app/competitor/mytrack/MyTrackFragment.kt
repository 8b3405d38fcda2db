/*
 * Shows the user's tracked competitor items as a paged list, filtered by search text, marketplace
 * and tracker groups, with per-item actions for settings, trend, detail, delete and re-add.
 * bindEvents wires the filter controls, and every filter change ends in reloadWithSearch, which
 * updates queryParams and calls refreshView. refreshView asks TrackerViewModel for the list page,
 * the quota and the groups. The LiveData observers registered in loadData then route those results
 * to onPageResult, onTrackNumLoaded and onGroupsLoaded. selectedMarketplace, selectedGroups,
 * queryParams and trackNumBean are shared across these paths, and every request is skipped by
 * hasViewModel until loadData has created the view model.
 */
package app.competitor.mytrack

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.BasePageFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.base.PageResult
import com.garrotec.app.databinding.LayoutMyCompetitorListBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.event.TrackGroupChangedEvent
import app.event.EntranceFlagArgs
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator
import shop.selector.ShopPopupWindow
import app.marketplace2.Marketplace
import app.competitor.trackergroup.TrackerGroupSelectDialog

class MyTrackFragment : BasePageFragment<MyTrackBean, LayoutMyCompetitorListBinding>() {
    /**
     * Request parameters reused for every load; searchKey, marketplaceId and groupIds are put or
     * removed in place, so a cleared filter leaves the next request instead of lingering from the
     * previous one.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * Inflated from the page's empty stub on the first empty or error state; after that it is only
     * switched between VISIBLE and GONE.
     */
    private var emptyView: View? = null
    private var sitePopup: ShopPopupWindow? = null
    /**
     * Last quota result; null until the first loadTrackerCount answer arrives, and
     * openReAddSettings will not open the settings screen while it is null.
     */
    private var trackNumBean: MyTrackNumBean? = null
    /**
     * Rebuilt on every groups result, so the tvGroup click always opens a dialog built from the
     * latest group list.
     */
    private var groupPopup: TrackerGroupSelectDialog? = null
    /**
     * Subscription to TrackGroupChangedEvent, opened in loadData.
     */
    private var disposable: Disposable? = null


    companion object {
        fun create(): MyTrackFragment {
            return MyTrackFragment()
        }
    }

    /**
     * Empty string means all sites; it drives the filter icon, the groups request and whether
     * marketplaceId is sent.
     */
    private var selectedMarketplace: String = ""

    /**
     * Same list instance for the whole fragment; onGroupsLoaded and onGroupSelected change it with
     * clear and addAll, and this instance is what each new group dialog receives.
     */
    private var selectedGroups:ArrayList<MyTrackGroupBean> = ArrayList<MyTrackGroupBean>()

    /**
     * Order in the callback: store the site, update the icon, reload groups for that site, then
     * reload the list from the top.
     */
    private fun initSitePopup(){
        sitePopup = ShopPopupWindow(requireContext())
        sitePopup!!.setCallback {
            selectedMarketplace = it
            // An empty selection gets the all-site icon; any other value gets the region image for
            // that marketplace.
            if (TextUtils.isEmpty(selectedMarketplace)) {
                setSiteIcon(R.drawable.icon_all_site)
            } else {
                setSiteIcon(Marketplace.getRegionImageByMarketplace(selectedMarketplace))
            }
            // Groups are fetched for the new site before the list reloads, so the group dialog is
            // rebuilt for that site.
            requestSiteData()
            this.reloadWithSearch(true)
        }
    }

    /**
     * Creates the view model and adapter, attaches the list and registers every result observer;
     * refreshView and requestSiteData do nothing before this runs.
     */
    override fun loadData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackerViewModel::class.java)
        adapter = MyTrackAdapter(
            requireContext(),
            object : MyTrackAdapter.OnItemClickListener {
                override fun onItemClick(type: Int, bean: MyTrackBean) {
                    // Adapter click codes: 0 opens settings, 1 opens the operation trend, 2 asks
                    // to delete, 4 re-adds, and any other value opens the detail screen.
                    when (type) {
                        0 -> {
                            //设置
                            val intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
                            // The settings screen gets a one-item ASIN list, the whole bean
                            // serialized to JSON as its config, and the marketplace id.
                            intent.putStringArrayListExtra(
                                "search_asins",
                                arrayListOf(bean.asin)
                            )
                            intent.putExtra("app_notify_config", Gson().toJson(bean))
                            intent.putExtra("marketplaceId", bean.marketplaceId)
                            startActivity(intent)
                        }
                        1 -> {
                            //运营趋势
                            val intent2 = Intent(requireContext(), OperationDetailActivity::class.java)
                            // The trend screen gets the field list for this marketplace and
                            // today's date in the marketplace's own time zone, so the date follows
                            // the item's site rather than the device clock.
                            intent2.putStringArrayListExtra(
                                "operation_index",
                                OperationFieldUtils.getFilterTypes(bean.marketplaceId)
                            )
                            intent2.putExtra(
                                "DATE_TIME",
                                DateUtil.getTodayInZone(MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
                            )
                            intent2.putExtra("marketplaceId", bean.marketplaceId)
                            intent2.putExtra("need_down_to_up", true)
                            intent2.putExtra("frequent", bean.frequent)
                            intent2.putExtra("asin", bean.asin)
                            startActivity(intent2)
                        }
                        4->{
                            onReAddClick(bean)
                        }
                        2 -> {
                            onDeleteClick(bean)
                        }
                        else -> {
                            //详情
                            val intent1 = Intent(
                                requireContext(),
                                CompetitorTrackDetailActivity::class.java
                            )
                            intent1.putExtra("marketplaceId", bean.marketplaceId)
                            intent1.putExtra("asin", bean.asin)
                            startActivity(intent1)
                        }
                    }
                }
            }
        )
        // The list is attached before the observers, so page results have somewhere to land.
        setupList(binding.page.list)
        (viewModel as TrackerViewModel).errorMessage.observe(this) { ignore(it) }
        (viewModel as TrackerViewModel).loadTrackerCount()
        (viewModel as TrackerViewModel).trackerCountData.observe(this) { onTrackNumLoaded(it)}

        (viewModel as TrackerViewModel).deleteResultData.observe(this) {
            // Each delete result posts EntranceFlagArgs("entrance_my", false); the result string
            // is not read.
            onEntranceEvent(it)
        }

        (viewModel as TrackerViewModel).competitorListData.observe(this){
            onPageResult(it)
        }
        (viewModel as TrackerViewModel).trackerGroupData.observe(this){
            onGroupsLoaded(it)
        }
        // A group change reported elsewhere triggers a new groups request for the current site.
        val eventObservable = RxEventBus.observeEvents(TrackGroupChangedEvent::class.java)
        // This subscription outlives views, so it must be disposed in onDestroyView.
        disposable = eventObservable.subscribe { onTrackGroupChanged(it) }
    }

    override fun onDestroyView() {
        // Disposes the track-group event subscription opened in loadData.
        super.onDestroyView()
        // Skips when loadData never subscribed or the subscription is already disposed.
        if(disposable!=null && !disposable!!.isDisposed){
            disposable!!.dispose()
        }
    }

    /**
     * Requests groups for selectedMarketplace; with an empty value that is the all-site request.
     */
    private fun requestSiteData(){
        if(hasViewModel()){
            (viewModel as TrackerViewModel).loadTrackerGroups(selectedMarketplace)
        }
    }

    private fun onTrackGroupChanged(event: TrackGroupChangedEvent) {
        requestSiteData()
    }

    /**
     * Wires the filter, refresh, empty-state and quota controls; resetSiteIcon at the end starts
     * with the all-site icon.
     */
    override fun bindEvents() {
        initSitePopup()
        binding.filter.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string.app_track_searchhint)
        binding.tvAmount.text =
            FilterRadioLabels.getLocalizedString(R.string.web_search_increaseLimit)
        binding.tvGroup.visibility = View.VISIBLE
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Emptying the box reloads at once; non-empty text only shows the cancel button, and
            // the search itself waits for the keyboard's search action.
            override fun afterTextChanged(s: Editable) {
                val content = binding.filter.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(content)) {
                    reloadWithSearch(true)
                    binding.filter.cancelAction.visibility = View.GONE
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        binding.filter.cancelAction.setOnClickListener {
            // Setting empty text fires the watcher above, which performs the reload and hides this
            // button.
            binding.filter.searchContent.setText("")
        }
        // Only the IME search action is handled, and the keyboard is hidden first even when the
        // box is empty.
        binding.filter.searchContent.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            // 点击搜索按钮 优化回车在内搜索逻辑
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 内容不为空点击搜索
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.filter.searchContent.windowToken,
                    0
                )
                val content = binding.filter.searchContent.text?.trim().toString()
                // Empty text returns false, leaving the action unconsumed; non-empty text reloads
                // and consumes it.
                if (TextUtils.isEmpty(content)) {
                    return@OnEditorActionListener false
                } else {
                    reloadWithSearch(true)
                }
                return@OnEditorActionListener true
            }
            false
        })
        binding.filter.tvFilter.setOnClickListener {
            // The popup is anchored to the host activity's toolbar; a host of neither type shows
            // nothing.
            if(sitePopup!=null){
                if (activity is BaseCoreActivity<*>) {
                    sitePopup!!.showAt((activity as BaseCoreActivity<*>).toolBar)
                } else if (activity is BaseV2Activity<*>) {
                    sitePopup!!.showAt((activity as BaseV2Activity<*>).mToolBar)
                }
            }
        }
        // Pull-to-refresh goes through the same path as a search, so the current search text is
        // kept.
        binding.refresh.setOnRefreshListener { reloadWithSearch(true) }

        binding.vbEmpty.btnAdd.setOnClickListener{
            startActivity(
                Intent(
                    requireContext(),
                    AddTrackActivity::class.java
                )
            )
        }
        // Opens the detail screen for the demo item, with its marketplace and ASIN taken from
        // string resources.
        binding.vbEmpty.btnDemo.setOnClickListener {
            val intent = Intent(requireContext(), CompetitorTrackDetailActivity::class.java)
            intent.putExtra(
                "marketplaceId",
                FilterRadioLabels.getLocalizedString(R.string.tracker_demo_marketplaceid)
            )
            intent.putExtra(
                "asin",
                FilterRadioLabels.getLocalizedString(R.string.tracker_demo_asin)
            )
            startActivity(intent)
        }
        binding.tvAmount.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
        binding.tvQuate.setOnClickListener{
            Ama4sellerUtils.showOkDialog(
                requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.asintrack_list_tip1_app)
            )
        }

        resetSiteIcon()
    }

    private fun onEntranceEvent(isSuccess:String){
        RxEventBus.postEvent(EntranceFlagArgs("entrance_my", false))
    }

    /**
     * The onboarding view appears only when no site, search text or group is active and the total
     * is 0. For example, a search for "abc" with 0 results keeps the list state, so the result
     * reads as no matches rather than as no tracks.
     */
    private fun onPageResult(result:PageResult<*>){
        val site: String = binding.filter.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(selectedMarketplace) && TextUtils.isEmpty(site) &&
            result.total == 0 && selectedGroups.isEmpty()
        ) {
            showNoTracks()
        } else {
            showListState()
        }
    }

    /**
     * Keeps only the selected groups whose id is still in the new list, using the newly loaded
     * objects. For example, selected ids {1, 3} and loaded ids {1, 2} leave {1}. It then rebuilds
     * the dialog and rebinds the tvGroup click to it.
     */
    private fun onGroupsLoaded(result:ArrayList<MyTrackGroupBean>){
        val temp: MutableList<MyTrackGroupBean> = mutableListOf()
        for (group in result) {
            if (selectedGroups.any { it.id == group.id }) {
                temp.add(group)
            }
        }
        selectedGroups.clear()
        selectedGroups.addAll(temp)
        groupPopup = TrackerGroupSelectDialog(requireContext(), result, selectedGroups, true)
        groupPopup!!.setCallBack {
            onGroupSelected(it)
        }
        binding.tvGroup.setOnClickListener {
            groupPopup!!.showAtTop()
        }
        updateGroupText(selectedGroups)
    }

    /**
     * The label is updated from the dialog's result before selectedGroups is replaced; the list
     * then reloads from the first page.
     */
    private fun onGroupSelected(result: ArrayList<MyTrackGroupBean>){
        updateGroupText(result)
        selectedGroups.clear()
        selectedGroups.addAll(result)
        reloadWithSearch(true)
    }

    /**
     * With no groups, shows the select-group prompt; otherwise the names are joined and any comma
     * in the text is swapped for the localized comma resource.
     */
    private fun updateGroupText(groups:MutableList<MyTrackGroupBean>){
        if(groups.isEmpty()){
            binding.tvGroup.text = FilterRadioLabels.getLocalizedString(R.string.at_select_group)
        }else{
            val names:ArrayList<String> = ArrayList<String>()
            for(group in groups){
                names.add(group.getNameValue())
            }
            val jointString = ListTextUtils.joinStrings(names, "")
            binding.tvGroup.text = jointString.replace(",", getString(R.string.comma))
        }
    }

    private fun onTrackNumLoaded(bean:MyTrackNumBean) {
        trackNumBean = bean
        // Keeps the bean so openReAddSettings can check the quota without another request.
        binding.tvQuate.text = trackNumBean!!.getQuotaText()
    }

    private fun onDeleteClick(bean:MyTrackBean) {
        showDeleteDialog(bean)
    }

    private fun onReAddClick(bean:MyTrackBean) {
        openReAddSettings(bean)
    }

    /**
     * With no quota data yet, it only requests the count and returns, so the user must tap again.
     * The limit dialog is shown only when getHighExcess(1) and getLowExcess(1) are both true;
     * otherwise the settings screen opens with re_add set.
     */
    private fun openReAddSettings(bean: MyTrackBean) {
        if (trackNumBean == null) {
            (viewModel as TrackerViewModel).loadTrackerCount()
            return
        } else {
            // 进行追加判断
            if (trackNumBean!!.getHighExcess(1)) {
                if (trackNumBean!!.getLowExcess(1)) {
                    showLimitDialog()
                    return
                }
            }
        }
        val intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
        intent.putStringArrayListExtra("search_asins", arrayListOf(bean.asin))
        intent.putExtra("app_notify_config", Gson().toJson(bean))
        intent.putExtra("re_add",true)
        intent.putExtra("marketplaceId",bean.marketplaceId)
        startActivity(intent)
    }

    /**
     * The dialog text is the contact message by default. It switches to the upgrade message only
     * when a current package exists, the user is a new-package user, and that package is free or
     * trial.
     */
    private fun showLimitDialog() {
        val userAccount = UserAccountManager.findCurrentAccount()
        val userInfo: UserInfo = userAccount?.userInfo ?: UserInfo()
        val currentPackage = PackageState.currentPackage
        // 弹窗内容
        var content = FilterRadioLabels.getLocalizedString(R.string.item_contact)
        if (currentPackage != null) {
            // 获取生效套餐信息
            if (userInfo.isNewPackageUser && currentPackage.isFreeOrTrial()) {
                content = FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
            }
        }
        val finalContent = content
        Ama4sellerUtils.showConfirmDialog(requireContext(), finalContent,
            FilterRadioLabels.getLocalizedString(R.string.global_yes), "",
            FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
            object : OnIndexChangedListener {
                override fun onIndexChanged(selectIndex: Int) {
                    if (selectIndex == 1) {
                        // The branch is chosen by comparing the shown text to the upgrade string:
                        // a match opens plan selection, and anything else opens customer service.
                        if (finalContent == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                            //跳转Package
                            PackageNavigator.openPlanSelection(requireContext())
                        } else {
                            Ama4sellerUtils.openCustomerService(requireContext())
                        }
                    }
                }
            })
    }

    /**
     * On confirm (index 1) it sends {"asinList": [{"marketplaceId", "asin"}]} with a single entry;
     * the outcome returns through deleteResultData.
     */
    private fun showDeleteDialog(bean:MyTrackBean) {
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "", FilterRadioLabels.getLocalizedString(R.string.app_track_delete_tips),
            object : OnIndexChangedListener {
                override fun onIndexChanged(selectIndex: Int) {
                    if (selectIndex == 1) {
                        val cidParam = HashMap<String, Any>()
                        cidParam["marketplaceId"] = bean.marketplaceId
                        cidParam["asin"] = bean.asin
                        val cids = ArrayList<HashMap<String, Any>?>()
                        cids.add(cidParam)
                        val params = HashMap<String, Any>()
                        params["asinList"] = cids
                        (viewModel as TrackerViewModel).deleteTracker(params)
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        if(hasViewModel()){
            (viewModel as TrackerViewModel).loadTrackerCount()
        }
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showNoTracks() {
        binding.vbEmpty.root.visibility = View.VISIBLE
        binding.vbEmpty.btnAdd
            .setText("+  " + FilterRadioLabels.getLocalizedString(R.string.app_track_main_addTrack))
        binding.vbEmpty.emptyTipOne
            .setText(FilterRadioLabels.getLocalizedString(R.string.app_amazon_main_noadd_tips))
        binding.vbEmpty.emptyTipTwo
            .setText(FilterRadioLabels.getLocalizedString(R.string.app_track_main_tip))
        binding.vbEmpty.btnDemo.text =
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.app_amazon_main_demo_tips),
                FilterRadioLabels.getLocalizedString(R.string.tracker_demo_asin)
            )
        binding.llPage.visibility = View.GONE
        binding.tvAmount.visibility = View.GONE
    }

    /**
     * Reverses showNoTracks by hiding onboarding and showing the page and the quota-limit text.
     */
    private fun showListState() {
        binding.vbEmpty.root.visibility = View.GONE
        binding.llPage.visibility = View.VISIBLE
        binding.tvAmount.visibility = View.VISIBLE
    }

    /**
     * Returns the site popup only while it is on screen, and null otherwise, including before
     * bindEvents creates it.
     */
    fun getShowingSitePopup(): ShopPopupWindow? {
        return if (sitePopup != null && sitePopup!!.isShowing()) sitePopup else null
    }

    /**
     * Hides the empty view if it was ever inflated, then shows the list.
     */
    override fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    override fun showError() {
        // Returns early once the fragment is detached, because binding is touched below.
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        if (emptyView == null) {
            // Inflated only on first use, as in showEmptyState.
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    /**
     * Builds the page request: currentPage from the base class, 10 items per page, marketplaceId
     * only for a chosen site, and groupIds only when groups are selected. For example, groups with
     * ids "7" and "9" are sent as ListTextUtils.joinStrings of ["7", "9"].
     */
    override fun refreshView() {
        queryParams["currentPage"] = page
        queryParams["pageSize"] = 10
        if (!TextUtils.isEmpty(selectedMarketplace)) {
            queryParams["marketplaceId"] = selectedMarketplace
        } else {
            queryParams.remove("marketplaceId")
        }
        if (selectedGroups.isEmpty()) {
            queryParams.remove("groupIds")
        } else {
            val ids = ArrayList<String>()
            for (group in selectedGroups) {
                ids.add(group.id)
            }
            queryParams["groupIds"] = ListTextUtils.joinStrings(ids, "")
        }
        // The spinner starts before the requests; hideLoading, showEmptyState or showError stop
        // it.
        binding.refresh.isRefreshing = true
        if (hasViewModel()) {
            // Groups, list and quota are all requested again on every refresh, so the group filter
            // and quota follow the current site.
            requestSiteData()
            (viewModel as TrackerViewModel).loadMyCompetitors(queryParams)
            (viewModel as TrackerViewModel).loadTrackerCount()
        }
    }

    override fun hideLoading() {
        // Skips when detached, as in showError.
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    private fun ignore(it: String?) {
    }

    /**
     * The site icon goes on the left and the drop-down arrow on the right of tvFilter, at 16dp
     * converted to pixels.
     */
    private fun setSiteIcon(resId: Int) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(), resId, R.drawable.icon_filter_down,
            "", binding.filter.tvFilter, ScreenUtils.dp2pxFloat(16).toInt()
        )
    }

    private fun resetSiteIcon() {
        setSiteIcon(R.drawable.icon_all_site)
    }

    /**
     * The trimmed search text is copied into searchKey, or removed when blank, before refreshView
     * builds the request. force scrolls the list back to the first row.
     */
    fun reloadWithSearch(force: Boolean) {
        val site = binding.filter.searchContent?.text?.trim()?.toString() ?: ""
        if (TextUtils.isEmpty(site)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = site
        }
        // reload() from the base class runs before refreshView, which then reads page into
        // currentPage.
        reload()
        if (force) {
            binding.page.list.smoothScrollToPosition(0)
        }
        refreshView()
    }


}
