/*
 * Shows a paged list of tracked competitor history records, filtered by ASIN, marketplace, a
 * single day and an indicator type. initSortParameters reads the fragment arguments and wires up
 * the search box, the day arrows, the date picker and the site popup. Every filter change writes
 * into the shared `cache` map and then calls reloadList, which scrolls to the top and lets
 * refreshView send the cache to HistoryTrackViewModel. The day shown in tvTime is the only source
 * for the start and end timestamps, so updateTimeParams must run after each change to tvTime and
 * before the reload. The view model's tracker count decides between a plan-limit dialog and
 * opening the track settings screen for the record stored in historyTrackBean.
 */
package com.garrotec.app.module.competitor.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCompetitorHistoryBinding
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.event.EntranceFlagArgs
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import shop.selector.ShopPopupWindow

class HistoryTrackFragment : BaseSortFilterFragment<HistoryTrackBean, LayoutCompetitorHistoryBinding>() {
    /**
     * The empty view is inflated only the first time the empty state is shown; later calls only
     * toggle its visibility, so every use checks isInitialized first.
     */
    lateinit var mEmpty: View
    private lateinit var mSitePopupWindow: ShopPopupWindow
    private lateinit var searchAsin: String
    /**
     * When non-empty, this is the push date; it sets the starting day and marks the query with
     * hasPush.
     */
    private lateinit var searchTime: String
    /**
     * When true, the filter popup is anchored below rl_time; otherwise its anchor id is 0.
     */
    private var below = false
    /**
     * An empty value means all sites; refreshView then removes marketplaceId from the query
     * instead of sending it.
     */
    private var marketplaceId = ""
    /**
     * Assigned on item click just before loadTrackerCount, so the trackNum observer knows which
     * record to re-add.
     */
    private lateinit var historyTrackBean: HistoryTrackBean
    override fun hideLoading() {
        binding.refresh.setRefreshing(false)
    }

    override fun showEmptyState() {
        binding.refresh.setRefreshing(false)
        // The first call inflates the empty view; any later call only makes it visible again.
        if (!this::mEmpty.isInitialized) {
            this.mEmpty = binding.page.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showError() {
        // Errors reuse the empty state, so a failed load and an empty result look the same to the
        // user.
        showEmptyState()
    }

    override fun showList() {
        binding.refresh.setRefreshing(false)
        if (this::mEmpty.isInitialized) {
            this.mEmpty.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    override fun initSortParameters() {
        // NewInstanceFactory builds a new instance on each call rather than taking one from a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HistoryTrackViewModel::class.java)
        // 获取外部信息
        searchAsin = arguments?.getString("track_asin") ?: ""
        searchTime = arguments?.getString("pushDate") ?: ""
        below = arguments?.getBoolean("below") ?: false
        if (!TextUtils.isEmpty(searchAsin)) {
            binding.filter.searchContent.setText(searchAsin)
        }
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.app_asinHistory_tip_localTime)
        // 初始化站点
        initSitePopup()
        // 设置输入框提示
        binding.filter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.app_history_search_editAsin)
        binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the box, or leaving only spaces, reloads right away without an ASIN filter.
            // Typing text only reveals the clear button; a search runs on the IME search action.
            override fun afterTextChanged(s: Editable?) {
                val query = binding.filter.searchContent.text
                if (TextUtils.isEmpty(query?.trim().toString())) {
                    reloadList()
                    binding.filter.cancelAction.visibility = View.GONE
                } else {
                    binding.filter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.cancelAction.setOnClickListener {
            // Setting empty text fires the watcher above, which both reloads and hides this
            // button.
            binding.filter.searchContent.setText("")
        }
        // 添加推送
        if (!TextUtils.isEmpty(searchTime)) {
            // Nothing shown here removes this flag, so every later load in this fragment still
            // carries hasPush.
            cache["hasPush"] = 1
            val lastTime = DateUtils.formatLocalDate(searchTime)
            // Both dates are compared with dashes removed, so the check works whichever of the two
            // date forms each util returns.
            if (DateUtils2.getTodayDefaultZone().replace("-", "") == lastTime!!.replace("-", "")) {
                // A gray next arrow marks the shown day as today, where shiftDate will not step
                // forward; black means later days exist.
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
            } else {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_black1)
            }
            binding.tvTime.text = lastTime
        } else {
            binding.tvTime.text = DateUtils2.getTodayDefaultZone()
        }
        // This must follow the tvTime assignment above, because the timestamps are parsed from
        // tvTime's text.
        updateTimeParams()
        // This runs while marketplaceId still holds its initial empty value.
        cache["indicators"] = OperationFieldUtils.getFilterTypesString(marketplaceId)
        // 设置适配器
        adapter = HistoryTrackAdapter(requireContext())
        (adapter as HistoryTrackAdapter).setOnItemClickListener(object : HistoryTrackAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: HistoryTrackBean) {
                // Any other position takes the re-add path, which first checks the subscription
                // count.
                if (position == 1) { // 删除某一个跟踪
                    showDeleteConfirm(item)
                } else {
                    setHistoryTrackAndReload(item)
                }
            }
        })
        setupList(binding.page.list)
        binding.refresh.setOnRefreshListener { reloadList() }
        // On the IME search action the keyboard is hidden. An empty query returns false so the
        // event is not consumed; otherwise refreshView reloads and validates the ASIN.
        binding.filter.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
                val query = binding.filter.searchContent.text
                return@setOnEditorActionListener if (TextUtils.isEmpty(query?.trim().toString())) {
                    false
                } else {
                    reloadList()
                    true
                }
            }
            false
        }
        binding.ivBefore.setOnClickListener { shiftDate(false) }
        binding.ivNest.setOnClickListener { shiftDate(true) }
        binding.filter.tvFilter.setOnClickListener {
            // The popup anchors to the host activity's toolbar; a host of any other type gets no
            // popup.
            if (::mSitePopupWindow.isInitialized) {
                if (activity is BaseCoreActivity<*>) {
                    mSitePopupWindow.showAt((activity as BaseCoreActivity<*>).toolBar)
                } else if (activity is BaseV2Activity<*>) {
                    mSitePopupWindow.showAt((activity as BaseV2Activity<*>).mToolBar)
                }
            }
        }
        binding.tvTime.setOnClickListener {
            // Opens a single-day picker. onActivityResult matches the result code 1002, not the
            // request code, and the same value is also sent as the "response" extra.
            val toDatePage = Intent(requireContext(), DatePickerActivity::class.java)
            toDatePage.putExtra("range", false)
            toDatePage.putExtra("response", 1002)
            toDatePage.putExtra("defaultZone", true)
            toDatePage.putExtra("arg_intent_package", "ad_set")
            startActivityForResult(toDatePage, 1002)
        }
        // The all-sites icon matches the initial empty marketplaceId.
        setSiteIcon(R.drawable.icon_all_site)
        // 发送历史入口事件
        (viewModel as HistoryTrackViewModel).getDeleteResult().observe(this) {
            RxEventBus.postEvent(EntranceFlagArgs("entrance_history", false))
        }
        // 已订阅数量
        (viewModel as HistoryTrackViewModel).getTrackNum().observe(this) {
            // The limit dialog appears only when both checks called with 1 return true. Otherwise
            // the settings screen opens to re-add the clicked record.
            if (it.getHighExcess(1) && it.getLowExcess(1)) {
                showTrackLimitDialog()
            } else {
                val intent = Intent(requireContext(), CompetitorTrackSettingActivity::class.java)
                // The settings screen gets a one-item ASIN list, the whole record as JSON and
                // re_add=true. The entrance tag and marketplace also come from the clicked record.
                intent.putStringArrayListExtra("search_asins", arrayListOf(historyTrackBean.asin))
                val gson = Gson()
                intent.putExtra("app_notify_config", gson.toJson(historyTrackBean))
                intent.putExtra("re_add", true)
                intent.putExtra("entrance", "entrance_history")
                intent.putExtra("marketplaceId", historyTrackBean.marketplaceId)
                startActivity(intent)
            }
        }
    }

    /**
     * Intentionally empty: listeners are all set up in initSortParameters.
     */
    override fun initListeners() {
    }

    override fun bindEvents() {
    }

    /**
     * Maps the chosen radio id to the indicators query value. rb_status_all restores the default
     * list for the current marketplaceId. An id that matches none of these keeps the previous
     * value but still reloads.
     */
    override fun onDateScopeSelected(dateScope: Int) {
        if (dateScope == R.id.rb_status_all) {
            cache["indicators"] = OperationFieldUtils.getFilterTypesString(marketplaceId)
        } else if (dateScope == R.id.rb_status_price) {
            cache["indicators"] = "price"
        } else if (dateScope == R.id.rb_status_coupon) {
            cache["indicators"] = "coupon"
        } else if (dateScope == R.id.rb_status_soldout) {
            cache["indicators"] = "soldout"
        } else if (dateScope == R.id.rb_st) {
            cache["indicators"] = "searchTerm"
        } else if (dateScope == R.id.rb_rating) {
            cache["indicators"] = "rating"
        } else if (dateScope == R.id.rb_reviewNum) {
            cache["indicators"] = "reviewNum"
        } else if (dateScope == R.id.rb_buybox_seller) {
            cache["indicators"] = "buyboxSeller"
        } else if (dateScope == R.id.rb_title) {
            cache["indicators"] = "title"
        } else if (dateScope == R.id.rb_image) {
            cache["indicators"] = "image"
        } else if (dateScope == R.id.rb_feature) {
            cache["indicators"] = "feature"
        } else if (dateScope == R.id.rb_variation_num) {
            cache["indicators"] = "variationNum"
        } else if (dateScope == R.id.rb_bought_together) {
            cache["indicators"] = "boughtTogether"
        } else if (dateScope == R.id.rb_promotion) {
            cache["indicators"] = "promotion"
        } else if (dateScope == R.id.rb_deal) {
            cache["indicators"] = "lightDeal"
        } else if (dateScope == R.id.rb_monthly_sold) {
            cache["indicators"] = "monthlySold"
        } else if (dateScope == R.id.rb_listing_price) {
            cache["indicators"] = "listPrice"
        } else if (dateScope == R.id.rb_fba) {
            cache["indicators"] = "fbaFee"
        } else if (dateScope == R.id.rb_dimensions) {
            cache["indicators"] = "packageSize"
        } else if (dateScope == R.id.rb_weight) {
            cache["indicators"] = "productWeight"
        }
        reloadList()
    }

    /**
     * Builds the query from the search box and the site, then asks the view model for one page of
     * 10 records.
     */
    override fun refreshView() {
        val query = binding.filter.searchContent.text
        val asin = query?.trim().toString()
        if (TextUtils.isEmpty(asin)) {
            cache.remove("asin")
        } else {
            // An invalid ASIN shows a toast and stops the spinner without loading. Any asin
            // already in the cache from an earlier search stays there.
            if (!Ama4sellerUtils.isAsin(asin)) { // 校验值
                Ama4sellerUtils.showToast(requireContext(), getString(R.string.fba_cal_input_asin))
                binding.refresh.setRefreshing(false)
                return
            }
            cache["asin"] = asin
        }
        if (!TextUtils.isEmpty(marketplaceId)) {
            cache["marketplaceId"] = marketplaceId
        } else {
            cache.remove("marketplaceId")
        }
        // page is the paging counter inherited from BaseSortFilterFragment.
        cache["currentPage"] = page
        cache["pageSize"] = 10
        (viewModel as HistoryTrackViewModel).loadNewHistoryList(cache)
        // The spinner stays on until hideLoading, showList or showEmptyState switches it off.
        binding.refresh.setRefreshing(true)
    }

    override fun reloadData() = reloadList()

    /**
     * reload() runs first, so any paging state it changes is in place before refreshView writes
     * currentPage.
     */
    fun reloadList() {
        reload()
        binding.page.list.smoothScrollToPosition(0)
        refreshView()
    }

    /**
     * A public entry point that does exactly what reloadList does.
     */
    fun refreshList() {
        reloadList()
    }

    /**
     * Rebuilds the list with a single bean on each call, so the filter popup picks up the current
     * marketplaceId and below flag.
     */
    override fun initDateBean() {
        if (!hasSortParameterBeans()) {
            sortParameterBeans = ArrayList()
        } else {
            sortParameterBeans.clear()
        }
        val bean = SortParameterBean()
        bean.inflaterLayoutId = R.layout.layout_sort_track_status_select
        bean.hostActionId = R.id.tv_search_filter
        bean.groupId = R.id.sort_type_group
        bean.outside = R.id.sort_type_outside
        bean.below = if (below) R.id.rl_time else 0
        bean.type = 1
        bean.mId = marketplaceId
        // The popup's height is the screen height minus 250dp.
        bean.height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(250f).toInt()
        sortParameterBeans.add(bean)
    }

    /**
     * The callback stores the picked id, with empty meaning all sites. It then switches the site
     * icon and reloads, and refreshView sends or drops marketplaceId. The indicators value is not
     * recomputed here.
     */
    private fun initSitePopup() {
        mSitePopupWindow = ShopPopupWindow(requireContext())
        mSitePopupWindow.setCallback { mId: String ->
            marketplaceId = mId
            if (TextUtils.isEmpty(mId)) {
                setSiteIcon(R.drawable.icon_all_site)
            } else {
                setSiteIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))
            }
            reloadList()
        }
    }

    /**
     * Choosing index 1 in the dialog makes DeleteOptionListener delete this record.
     */
    private fun showDeleteConfirm(bean: HistoryTrackBean) {
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_confirm), FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "", FilterRadioLabels.getLocalizedString(R.string.app_track_delete_tips),
            DeleteOptionListener(bean, this)
        )
    }

    /**
     * 站点弹窗正在显示时返回该弹窗，否则返回 null
     */
    fun getShowingSitePopup(): ShopPopupWindow? {
        // The isInitialized check covers calls made before initSortParameters has created the
        // popup.
        if (::mSitePopupWindow.isInitialized && mSitePopupWindow.isShowing) {
            return mSitePopupWindow
        }
        return null
    }

    /**
     * The count arrives through the getTrackNum observer, which then reads historyTrackBean.
     */
    private fun setHistoryTrackAndReload(bean: HistoryTrackBean) {
        historyTrackBean = bean
        (viewModel as HistoryTrackViewModel).loadTrackerCount()
    }

    /**
     * The range runs from the start to the end of the day shown in tvTime, so each query covers
     * exactly one day.
     */
    private fun updateTimeParams() {
        cache["startTimestamp"] = DateUtils2.getTimestamp(binding.tvTime.text.toString())
        cache["endTimestamp"] = DateUtils2.getEndOfDayMillis(binding.tvTime.text.toString())
    }

    private fun showTrackLimitDialog() {
        // With no current account, a default UserInfo is used, and the button falls back to the
        // contact label.
        val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()
        // The upgrade label is used only for a new-package user whose current package is free or
        // trial. UpgradeOptionListener compares this same string to choose its action, so both
        // places must use the same resource.
        val btnStr = if (PackageState.currentPackage != null && userInfo.isNewPackageUser) {
            if (PackageState.currentPackage!!.isFreeOrTrial()) {
                FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
            } else {
                FilterRadioLabels.getLocalizedString(R.string.item_contact)
            }
        } else {
            FilterRadioLabels.getLocalizedString(R.string.item_contact)
        }
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            btnStr, FilterRadioLabels.getLocalizedString(R.string.global_yes),
            "", FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2), UpgradeOptionListener(btnStr, this)
        )
    }

    /**
     * Sets the site icon on the left of tvFilter and the dropdown arrow on the right.
     */
    private fun setSiteIcon(resId: Int) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(), resId, R.drawable.icon_filter_down,
            "", binding.filter.tvFilter, ScreenUtils.dp2px(16f).toInt()
        )
    }

    /**
     * 导航至相邻日期
     *
     * @param increase 是否切换到后一天
     */
    private fun shiftDate(increase: Boolean) {
        // Moving forward is refused once the shown day is today or later; landing on today grays
        // the arrow. Moving back has no lower bound and always turns the arrow black again.
        var currentTime = binding.tvTime.text.toString().trim()
        if (increase) {
            val currentTime1 = currentTime.replace("-", "")
            val zoneToday = DateUtils2.getTodayDefaultZone().replace("-", "")
            // Both sides are digit strings with the dashes removed, so the string comparison
            // orders dates correctly only while both have the same width.
            if (currentTime1.compareTo(zoneToday) >= 0) {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
                return
            }
            currentTime = DateUtils2.getNextDay(currentTime)
            binding.tvTime.text = currentTime
            updateTimeParams()
            // The text is read again from tvTime after the step, so today is judged on what is
            // actually shown.
            val currentTime2 = binding.tvTime.text.toString().replace("-", "")
            val zoneToday2 = DateUtils2.getTodayDefaultZone().replace("-", "")
            if (currentTime2 == zoneToday2) {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
            }
        } else {
            binding.tvTime.text = DateUtils2.getPreviousDay(currentTime)
            updateTimeParams()
            binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_black1)
        }
        // This is reached only when the day actually changed; a refused forward step returns
        // before the reload.
        reloadList()
    }

    /**
     * 处理日期选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A future date shows a toast and is ignored. Today grays the next arrow, and an earlier
        // day turns it black; both then set tvTime, the timestamps and the list.
        if (resultCode == 1002 && data != null) {
            val today = DateUtils2.getTodayDefaultZone().replace("-", "")
            val start = data.getStringExtra("DATE") ?: ""
            if (TextUtils.isEmpty(start)) return
            val startNoBar = start.replace("-", "")
            // A plain string comparison of the dash-free digits, as in shiftDate.
            if (today < startNoBar) {
                Ama4sellerUtils.showToast(requireContext(), getString(R.string.ad_manager_end_must_start))
                return
            }
            if (today == startNoBar) {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
                binding.tvTime.text = start
                updateTimeParams()
                reloadList()
            } else {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_black1)
                binding.tvTime.text = start
                updateTimeParams()
                reloadList()
            }
        }
    }

    // 删除历史跟踪
    class DeleteOptionListener(private val bean: HistoryTrackBean, private val fragment: HistoryTrackFragment) : OnIndexChangedListener {
        /**
         * Only index 1 deletes. The request sends asinList with one map holding this record's
         * marketplaceId and asin.
         */
        override fun onIndexChanged(index: Int) {
            if (index == 1) {
                val params = HashMap<String, Any>()
                val asinList = ArrayList<HashMap<String, String>>()
                val item = HashMap<String, String>()
                item["marketplaceId"] = bean.marketplaceId
                item["asin"] = bean.asin
                asinList.add(item)
                params["asinList"] = asinList
                (fragment.viewModel as HistoryTrackViewModel).deleteTracker(params)
            }
        }
    }

    // 升级套餐或联系客服
    class UpgradeOptionListener(private val text: String, private val fragment: HistoryTrackFragment) : OnIndexChangedListener {
        /**
         * Index 1 opens plan selection if the button text is the upgrade label, and customer
         * service otherwise.
         */
        override fun onIndexChanged(index: Int) {
            if (index == 1) {
                if (text == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                    PackageNavigator.openPlanSelection(fragment.requireContext())
                } else {
                    Ama4sellerUtils.openCustomerService(fragment.requireContext())
                }
            }
        }
    }

    companion object {
        /**
         * These argument keys must match the ones read in initSortParameters. An empty time means
         * no push date, and the list starts on today.
         */
        fun newInstance(asin: String, below: Boolean, time: String): HistoryTrackFragment {
            val fragment = HistoryTrackFragment()
            val args = Bundle()
            args.putString("track_asin", asin)
            args.putString("pushDate", time)
            args.putBoolean("below", below)
            fragment.arguments = args
            return fragment
        }
    }
}
