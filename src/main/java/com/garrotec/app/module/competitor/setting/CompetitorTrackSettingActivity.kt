/*
 * Lets the user set up competitor tracking for one or more products: which indicators to watch,
 * whether push is on, low or high frequency, and which groups to file them in. Intent extras are
 * read in onPreInit, and initData then picks a mode. An existing track parsed from JSON is edited;
 * otherwise a new track is started, seeded from saved preferences and an ASIN search. The view
 * model's LiveData drives the screen: the quota result gates the frequency choice, search and
 * group results fill the views, and the save results close the activity. The save path runs from
 * btnTrack through onSaveClick's quota check to saveTrackSetting, then submitTrack or
 * submitAsinList.
 */
package com.garrotec.app.module.competitor.setting

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.RxEventBus
import app.competitor.tracker.TrackerViewModel
import app.competitor.trackergroup.TrackerGroupSelectDialog
import app.event.TrackGroupChangedEvent
import app.event.EntranceFlagArgs
import app.pay.PackageNavigator
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCompetitorTrackSettingBinding
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.competitor.my.Config
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

class CompetitorTrackSettingActivity : BaseCoreActivity<LayoutCompetitorTrackSettingBinding>() {
    private lateinit var viewModel: TrackerViewModel
    /**
     * When set, the screen edits an existing track instead of starting a new one.
     */
    private var trackBeanJson: String? = null
    private var trackBean: MyTrackBean? = null
    private var myTrackNumBean: MyTrackNumBean? = null
    /**
     * Searched ASINs; their count is what the low/high quota checks are measured against.
     */
    private var asins: ArrayList<String> = ArrayList()
    private var reAddParams: HashMap<String, Any> = HashMap()
    private var requestParams: HashMap<String, Any> = HashMap()
    /**
     * Sent back in EntranceFlagArgs after a save; in edit mode "entrance_my" restores the stored
     * push state and indicators, any other value turns push on with every indicator.
     */
    private var entrance = "entrance_my"
    /**
     * Current indicator keys. The adapter callback, select-all, loadLocalSettings or the edited
     * track write it, and saveTrackSetting reads it to build config.
     */
    private var usedIndicators = ArrayList<String>()
    /**
     * Full indicator list for the marketplace; its size is compared with usedIndicators to drive
     * the select-all checkbox.
     */
    private var allIndicators = ArrayList<String>()
    private var selectedGroups = ArrayList<MyTrackGroupBean>()
    /**
     * Outlives group reloads; selectedGroups is rebuilt from these ids each time the group list
     * arrives.
     */
    private var selectedGroupIds = ArrayList<String>()
    /**
     * Both are set in onPreInit, falling back to an empty string, so they are always initialized
     * before initData.
     */
    private lateinit var marketplaceId: String
    private lateinit var frequency: String

    /**
     * With an existing track, true sends the save through submitTrack like a new track and skips
     * the unchanged-frequency shortcut.
     */
    private var reAdd = false
    private lateinit var adapter: IndicatorAdapter
    /**
     * Assigned only in saveTrackSetting, so submitTrack, submitAsinList and saveLocalSettings must
     * run after it.
     */
    private lateinit var config: Config
    private var disposables: Disposable? = null
    /**
     * Recreated on every group list emission.
     */
    private lateinit var popup: TrackerGroupSelectDialog

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes "", which initFrequencyViews treats as no preset frequency.
        marketplaceId = intent.getStringExtra("marketplaceId").orEmpty()
        frequency = intent.getStringExtra("frequent").orEmpty()
        asins = intent.getStringArrayListExtra("search_asins") ?: ArrayList()
        reAdd = intent.getBooleanExtra("re_add", false)
        // Without the existing-track extra the method returns here, so entrance keeps its default
        // "entrance_my".
        trackBeanJson = intent.getStringExtra("app_notify_config") ?: return
        entrance = intent.getStringExtra("entrance") ?: "entrance_my"
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title1)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun initData() {
        if (trackBeanJson != null) {
            trackBean = Gson().fromJson(trackBeanJson, MyTrackBean::class.java)
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackerViewModel::class.java)
        // Fills myTrackNumBean via trackerCountResult; the save and frequency clicks ask again
        // while it is still null.
        viewModel.loadTrackerCount()
        adapter = IndicatorAdapter(this, marketplaceId)
        // High frequency is shown as chosen by default; the edit branch or initFrequencyViews may
        // change it.
        binding.ivHighTrack.visibility = View.VISIBLE
        usedIndicators.clear()
        allIndicators = OperationFieldUtils.getFilterTypes(marketplaceId)
        if (trackBean == null) {
            // Reuses the indicators and push state from the last successful new-track save.
            loadLocalSettings()
            // Several ASINs: no product card, just a count line (3 ASINs formats the text with 3),
            // and the button is usable at once because no search is needed.
            if (asins.size > 1) {
                binding.clProduct.visibility = View.GONE
                binding.tvSelectAsin.visibility = View.VISIBLE
                binding.tvSelectAsin.text =
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.app_push_number),
                        asins.size
                    )
                binding.btnTrack.isEnabled = true
            } else if (asins.size == 1) {
                // One ASIN: the card and button are filled later by searchAsinResult. With no
                // ASINs neither branch runs.
                viewModel.searchAsin(asins[0], marketplaceId)
            }
        } else {
            if (entrance == "entrance_my") {
                binding.stPush.isChecked = trackBean!!.notificationStatusValue
                usedIndicators.addAll(trackBean!!.configInfo.getUsedIndicators())
            } else {
                binding.stPush.isChecked = true
                usedIndicators.addAll(allIndicators)
            }
            binding.ivLowTrack.visibility = if (!trackBean!!.isHighTrack) View.VISIBLE else View.GONE
            binding.ivHighTrack.visibility = if (trackBean!!.isHighTrack) View.VISIBLE else View.GONE
            // Also seeds selectedGroupIds, which the group list observer uses to preselect groups.
            showTrackedProduct(trackBean!!)
        }

        /* -----------------  1. 初始化 RecyclerView  ----------------- */
        adapter.setSelectListener(object : IndicatorAdapter.IndicatorSelectListener {
            override fun onSelectionChanged(selectedList: ArrayList<String>) {
                // 回调过来后直接覆盖即可
                usedIndicators.clear()
                usedIndicators.addAll(selectedList)
                // 同步“全选”状态
                binding.cbAll.isChecked = allIndicators.size == usedIndicators.size
            }
        })

        binding.rvIndicators?.apply {
            layoutManager = LinearLayoutManager(this@CompetitorTrackSettingActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@CompetitorTrackSettingActivity.adapter
        }

        /* -----------------  2. 初始化数据 & 开关  ----------------- */
        adapter.updateData(allIndicators, usedIndicators, binding.stPush.isChecked)
        setSelectAllEnabled(binding.stPush.isChecked)          // CheckBox-全选可用性
        // For example, 19 available and 19 used checks the box; 18 used leaves it clear.
        binding.cbAll.isChecked = allIndicators.size == usedIndicators.size

        // In edit mode the track's own frequency stays; only new tracks get quota-based frequency
        // views.
        viewModel.trackerCountResult.observe(this) {
            myTrackNumBean = it
            binding.tvNum.text = it.getQuotaText()
            if (trackBean == null) {
                initFrequencyViews()
            }
        }
        binding.tvTip4.text = FilterRadioLabels.getLocalizedString(R.string.app_push_switch)
        binding.tvTip5.text = FilterRadioLabels.getLocalizedString(R.string.app_push_switch_tip)
        binding.tvTip6.text = FilterRadioLabels.getLocalizedString(R.string.global_asinTrack_trackIndexs)
        binding.tvTip7.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title2)
        binding.tvTip8.text = FilterRadioLabels.getLocalizedString(R.string.app_track_push_set)
        binding.tvLowTrack.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title3)
        binding.tvLowTip.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_text2)
        binding.tvHighTrack.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title4)
        binding.tvHighTip.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_text3)

        /* -----------------  3. switch 状态改变监听  ----------------- */
        binding.stPush.setOnCheckedChangeListener { _, enabled ->
            if (::adapter.isInitialized) {
                // Guarded because the listener could fire before adapter is assigned.
                adapter.setEditEnabled(enabled)
            }
            setSelectAllEnabled(enabled)
        }

        /* -----------------  4. “全选”点击/状态改变监听  ----------------- */
        binding.tvSelectAll.setOnClickListener {
            // The text toggles the checkbox by hand; a direct checkbox click has already toggled
            // itself, so both end in the same refresh.
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            refreshSelection()
        }
        binding.cbAll.setOnClickListener { refreshSelection() }

        binding.btnTrack.setOnClickListener {
            // With no quota yet, this tap only reloads it and the user must tap again; onSaveClick
            // relies on myTrackNumBean being non-null.
            if (myTrackNumBean == null) {
                viewModel.loadTrackerCount()
                return@setOnClickListener
            }
            onSaveClick()
        }

        binding.rlLowTrack.setOnClickListener {
            // Tapping the frequency already chosen does nothing.
            if (binding.ivLowTrack.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            if (myTrackNumBean == null) {
                viewModel.loadTrackerCount()
                return@setOnClickListener
            }
            // If the quota cannot cover asins.size more low-frequency tracks, the upgrade dialog
            // shows and the choice stays as it was.
            if (myTrackNumBean!!.getLowExcess(asins.size)) {
                showUpgradeDialog()
                return@setOnClickListener
            }
            binding.ivLowTrack.visibility = View.VISIBLE
            binding.ivHighTrack.visibility = View.GONE
        }
        binding.rlHighTrack.setOnClickListener {
            if (binding.ivHighTrack.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            if (myTrackNumBean == null) {
                viewModel.loadTrackerCount()
                return@setOnClickListener
            }
            // Same check as the low row, measured against the high-frequency quota.
            if (myTrackNumBean!!.getHighExcess(asins.size)) {
                showUpgradeDialog()
                return@setOnClickListener
            }
            binding.ivLowTrack.visibility = View.GONE
            binding.ivHighTrack.visibility = View.VISIBLE
        }
        viewModel.searchAsinResult.observe(this) {
            // Only the first search hit is shown.
            if (it.size > 0) {
                val bean = it[0]
                showSearchedProduct(bean)
            }
        }
        // New-track save succeeded: the settings become local defaults for the next new track,
        // listeners are told, and the screen closes.
        viewModel.traceSaveResult.observe(this) {
            Ama4sellerUtils.logEvent("确认追踪", "app_competitiveTracker_search_confirmTrack")
            saveLocalSettings()
            RxEventBus.postEvent(EntranceFlagArgs(entrance, true))
            finish()
        }
        // Edit save succeeded: setResult(1) lets the caller react; local defaults are left
        // unchanged.
        viewModel.notificationResult.observe(this) {
            RxEventBus.postEvent(EntranceFlagArgs(entrance, true))
            setResult(1)
            finish()
        }
        viewModel.loadTrackerGroups(false)
        // This observer runs on every group reload, including after an TrackGroupChangedEvent. It rebuilds
        // the dialog from the latest list each time. Ids that are no longer in the list are
        // dropped from the display but kept in selectedGroupIds.
        viewModel.groupList.observe(this) { list ->
            // 1. 计算当前应回显的分组
            val preSelected = list.filter { it.id in selectedGroupIds }
            selectedGroups.clear()
            selectedGroups.addAll(preSelected)
            // 2. 创建弹窗
            popup = TrackerGroupSelectDialog(this, list, selectedGroups).apply {
                // The dialog's pick replaces the label, the shown groups and the kept ids
                // together.
                setCallBack { newGroups ->
                    showSelectedGroups(newGroups)
                    selectedGroups.clear()
                    selectedGroups.addAll(newGroups)
                    selectedGroupIds.clear()
                    selectedGroupIds.addAll(newGroups.map { it.id })
                }
            }

            // 3. 绑定点击打开弹窗
            binding.tvGroup.setOnClickListener { popup.showAtTop() }

            // 4. 初始化文案
            showSelectedGroups(selectedGroups)
        }
        val observable = RxEventBus.observeEvents(TrackGroupChangedEvent::class.java)
        // A group change elsewhere reloads the list, which reruns the groupList observer.
        disposables = observable.subscribe {
            viewModel.loadTrackerGroups(false)
        }
    }

    private fun showTrackedProduct(trackInfo: MyTrackBean) {
        binding.clProduct.visibility = View.VISIBLE
        binding.tvSelectAsin.visibility = View.GONE
        binding.btnTrack.isEnabled = true
        // An existing track always gets the save-settings label.
        binding.btnTrack.text = FilterRadioLabels.getLocalizedString(R.string.global_save_pushset)
        val imageDetail = trackInfo.getImageHighQuantity()
        GlideImageLoader.loadRewrittenImage(this, imageDetail, binding.ivProduct)
        binding.tvProductName.text = if (TextUtils.isEmpty(trackInfo.title)) getString(R.string.default_empty) else trackInfo.title
        val asin = if (TextUtils.isEmpty(trackInfo.asin)) getString(R.string.default_empty) else trackInfo.asin
        binding.tvAsin.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), asin)
        binding.tvPasin.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), trackInfo.getParentAsinValue(this))
        binding.top.visibility = if (trackInfo.isTop) View.VISIBLE else View.GONE
        // Adds without clearing; initData calls this once.
        selectedGroupIds.addAll(trackInfo.groupIdList)
    }

    private fun showSearchedProduct(trackInfo: SearchTrackBean) {
        binding.clProduct.visibility = View.VISIBLE
        binding.tvSelectAsin.visibility = View.GONE
        binding.btnTrack.isEnabled = true
        val imageDetail = trackInfo.imageHighQuantity
        GlideImageLoader.loadRewrittenImage(this, imageDetail, binding.ivProduct)
        // An already-tracked product only updates settings; otherwise the button and title switch
        // to start-tracking wording.
        if (trackInfo.isTraced) {
            binding.btnTrack.text = FilterRadioLabels.getLocalizedString(R.string.global_save_pushset)
        } else {
            binding.btnTrack.text = FilterRadioLabels.getLocalizedString(R.string.app_push_startTrack)
            titleView.text =  FilterRadioLabels.getLocalizedString(R.string.global_title_confirmTrack)
        }
        binding.tvProductName.text = if (TextUtils.isEmpty(trackInfo.title)) getString(R.string.default_empty) else trackInfo.title
        val asin = if (TextUtils.isEmpty(trackInfo.asin)) getString(R.string.default_empty) else trackInfo.asin
        val pAsin = if (TextUtils.isEmpty(trackInfo.parentAsin)) getString(R.string.default_empty) else trackInfo.parentAsin
        binding.tvAsin.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), asin)
        binding.tvPasin.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), pAsin)
    }

    private fun loadLocalSettings() {
        // The same preference keys are written by saveLocalSettings.
        val configJson = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext)
            .getString("track_setting","")
        val status = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext)
            .getString("notification_status","")
        if (!TextUtils.isEmpty(configJson)) {
            val local = Gson().fromJson<com.garrotec.app.module.competitor.my.Config>(configJson, com.garrotec.app.module.competitor.my.Config::class.java)
            usedIndicators.addAll(local.getUsedIndicators())
        }
        // An empty status means nothing was saved yet, so every indicator is selected. On first
        // use both values are empty: all indicators are selected and push is on, since "" is not
        // "OFF".
        if (TextUtils.isEmpty(status)) {
            usedIndicators.addAll(allIndicators)
        }
        // Only the exact value "OFF" turns push off.
        binding.stPush.isChecked = status != "OFF"
    }

    private fun onSaveClick() {
        // 已有信息
        val oldTrack = trackBean
        // Editing without reAdd and keeping the same frequency skips the quota check. For example,
        // an existing high track still on high saves directly; switching from low to high checks
        // getHighExcess(asins.size).
        if(oldTrack!=null && !reAdd){
            if (binding.ivLowTrack.visibility == View.VISIBLE){
                if(!oldTrack.isHighTrack){
                    //频率未改变，不用校验数量
                    saveTrackSetting()
                    return
                }
            }
            if (binding.ivHighTrack.visibility == View.VISIBLE){
                if(oldTrack.isHighTrack){
                    //频率未改变，不用校验数量
                    saveTrackSetting()
                    return
                }
            }
        }
        // Any other case is measured against the quota of whichever frequency is shown as chosen.
        if (binding.ivLowTrack.visibility == View.VISIBLE) {
            if (myTrackNumBean!!.getLowExcess(asins.size)) {
                showUpgradeDialog()
                return
            }
        } else {
            if (myTrackNumBean!!.getHighExcess(asins.size)) {
                showUpgradeDialog()
                return
            }
        }
        saveTrackSetting()
    }

    private fun showUpgradeDialog() {
        val user = UserAccountManager.getCurrentAccount()
        // With no account, a default UserInfo stands in for the package check.
        val userInfo = user?.userInfo ?: UserInfo()
        val packageVO = PackageState.currentPackage
        // The buy-upgrade text appears only for new-package users on a free or trial package;
        // everyone else gets the contact text.
        val content = if (packageVO != null && userInfo.isNewPackageUser && packageVO.isFreeOrTrial()) {
            FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
        } else {
            FilterRadioLabels.getLocalizedString(R.string.item_contact)
        }
        Ama4sellerUtils.showConfirmDialog(this, content, FilterRadioLabels.getLocalizedString(R.string.global_yes),
            "", FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Only index 1 acts; any other index just closes the dialog.
                    if (index == 1) {
                        // The action is chosen by comparing the shown text with the same localized
                        // string, so both lookups must return the same text.
                        if (content == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                            PackageNavigator.openPlanSelection(this@CompetitorTrackSettingActivity)
                        } else {
                            Ama4sellerUtils.openCustomerService(this@CompetitorTrackSettingActivity)
                        }
                    }
                }
            })
    }

    /** 根据已选指标生成配置后提交 */
    private fun saveTrackSetting() {
        // Each flag is 1 when its key is in usedIndicators. The arguments are positional, so this
        // key order is tied to Config's constructor parameter order.
        config = Config(
            if (usedIndicators.contains("coupon")) 1 else 0,
            if (usedIndicators.contains("price")) 1 else 0,
            if (usedIndicators.contains("soldout")) 1 else 0,
            if (usedIndicators.contains("title")) 1 else 0,
            if (usedIndicators.contains("image")) 1 else 0,
            if (usedIndicators.contains("rating")) 1 else 0,
            if (usedIndicators.contains("searchTerm")) 1 else 0,
            if (usedIndicators.contains("reviewNum")) 1 else 0,
            if (usedIndicators.contains("feature")) 1 else 0,
            if (usedIndicators.contains("variationNum")) 1 else 0,
            if (usedIndicators.contains("boughtTogether")) 1 else 0,
            if (usedIndicators.contains("buyboxSeller")) 1 else 0,
            if (usedIndicators.contains("promotion")) 1 else 0,
            if (usedIndicators.contains("lightDeal")) 1 else 0,
            if (usedIndicators.contains("monthlySold")) 1 else 0,
            if (usedIndicators.contains("listPrice")) 1 else 0,
            if (usedIndicators.contains("fbaFee")) 1 else 0,
            if (usedIndicators.contains("packageSize")) 1 else 0,
            if (usedIndicators.contains("productWeight")) 1 else 0
        )
        // An existing track with reAdd goes to submitTrack; an existing track without it goes to
        // submitAsinList; a new track goes to submitTrack.
        if (trackBean != null) {
            if (reAdd) {
                reAddParams["asins"] = asins
                reAddParams["marketplaceId"] = marketplaceId
                submitTrack()
                return
            }
            submitAsinList()
            return
        }
        reAddParams["asins"] = asins
        reAddParams["marketplaceId"] = marketplaceId
        submitTrack()
    }

    private fun submitTrack() {
        requestParams["asins"] = asins
        requestParams["config"] = config
        requestParams["marketplaceId"] = marketplaceId
        // "ON"/"OFF" matches the values loadLocalSettings reads back.
        requestParams["notificationStatus"] = if (binding.stPush.isChecked) "ON" else "OFF"
        // Frequency is read from which check icon is visible: low visible sends "LOW", anything
        // else "HIGH".
        requestParams["frequent"] = if (binding.ivLowTrack.visibility == View.VISIBLE) "LOW" else "HIGH"
        // Group ids come from the groups currently shown, not from selectedGroupIds.
        requestParams["groupIds"] = ListTextUtils.joinStrings(selectedGroups.map { it.id }, "")
        viewModel.saveTrackerTrace(requestParams)
    }

    private fun submitAsinList() {
        // One entry per ASIN, each paired with the marketplace; asins [A, B] give two maps.
        val params = ArrayList<HashMap<String, Any>>()
        for (asin in asins) {
            val item = HashMap<String, Any>()
            item["marketplaceId"] = marketplaceId
            item["asin"] = asin
            params.add(item)
        }
        requestParams["asinList"] = params
        requestParams["config"] = config
        requestParams["notificationStatus"] = if (binding.stPush.isChecked) "ON" else "OFF"
        requestParams["frequent"] = if (binding.ivLowTrack.visibility == View.VISIBLE) "LOW" else "HIGH"
        // Group binding and the notification save are separate requests; only notificationResult
        // closes the screen.
        viewModel.bindTrackerGroups(asins, marketplaceId, selectedGroups)
        viewModel.saveTrackerNotification(requestParams)
    }

    private fun saveLocalSettings() {
        val editor = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext).edit()
        val gson = Gson()
        val json = gson.toJson(config)
        // Stores config as JSON and the push state under the keys loadLocalSettings reads.
        editor.putString("track_setting", json).apply()
        editor.putString("notification_status", if (binding.stPush.isChecked) "ON" else "OFF").apply()
        editor.commit()
    }

    /** 统一设置“全选”可用性+drawable */
    private fun setSelectAllEnabled(enabled: Boolean) {
        // With push off, neither the checkbox nor its label can be used.
        binding.cbAll.isEnabled = enabled
        binding.tvSelectAll.isEnabled = enabled
        if (enabled) {
            binding.cbAll.setButtonDrawable(R.drawable.bg_ad_select)
        } else {
            binding.cbAll.setButtonDrawable(R.drawable.bg_unselect)
        }
    }

    private fun refreshSelection() {
        usedIndicators.clear()
        // Checked selects every indicator; unchecked selects none.
        if (binding.cbAll.isChecked) {
            usedIndicators.addAll(allIndicators)
        }
        /* 与 IndicatorAdapter 保持同步 */
        adapter.updateData(allIndicators, usedIndicators, binding.stPush.isChecked)
    }

    private fun initFrequencyViews() {
        // A frequency preset from the intent is fixed: it is shown as chosen, the other row is
        // greyed, and both rows are disabled.
        if (!TextUtils.isEmpty(frequency)) {
            if (frequency == "HIGH") {
                binding.ivLowTrack.visibility = View.GONE
                binding.ivHighTrack.visibility = View.VISIBLE
                binding.rlLowTrack.setBackgroundResource(R.color.common_split_line)
            } else {
                binding.ivLowTrack.visibility = View.VISIBLE
                binding.ivHighTrack.visibility = View.GONE
                binding.rlHighTrack.setBackgroundResource(R.color.common_split_line)
            }
            binding.rlLowTrack.isEnabled = false
            binding.rlHighTrack.isEnabled = false
            return
        }

        // With no preset, a frequency the quota cannot cover is greyed and disabled. If both
        // exceed, the low check runs last: high is shown as chosen and both rows are disabled.
        if (myTrackNumBean!!.getHighExcess(asins.size)) {
            binding.ivLowTrack.visibility = View.VISIBLE
            binding.ivHighTrack.visibility = View.GONE
            binding.rlHighTrack.setBackgroundResource(R.color.common_split_line)
            binding.rlHighTrack.isEnabled = false
        }
        if (myTrackNumBean!!.getLowExcess(asins.size)) {
            binding.ivLowTrack.visibility = View.GONE
            binding.ivHighTrack.visibility = View.VISIBLE
            binding.rlLowTrack.setBackgroundResource(R.color.common_split_line)
            binding.rlLowTrack.isEnabled = false

        }
    }

    private fun showSelectedGroups(groups: ArrayList<MyTrackGroupBean>) {
        // No groups shows the prompt text; otherwise the names are joined and plain commas are
        // replaced with the localized comma.
        if (groups.isEmpty()) {
            binding.tvGroup.text = FilterRadioLabels.getLocalizedString(R.string.at_select_group)
        } else {
            binding.tvGroup.text = ListTextUtils.joinStrings(groups.map { it.getNameValue() }, "").replace(",", getString(R.string.comma))
        }
    }
}
