/*
 * Hosts the multi-site ad overview: a view pager with three fragments (core summary, shop table,
 * rankings) under a site filter popup and a date filter. Every filter change (a confirmed site
 * choice, a preset date range, a picked custom range or an account switch) clears loadedFragments
 * and refreshes only the visible tab. The other tabs refresh later, when they are selected through
 * loadCurrentFragment. The date choice is kept in the inherited timeBean. onPreInit must run
 * before initViews, because initViews copies dateScope into the new timeBean.
 */
package com.garrotec.app.module.overview

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.garrotec.app.R
import ad.summary.MultiAdOverviewFragment
import com.garrotec.app.base.BaseFilterActivity
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutMultiAdOverviewBinding
import app.event.AccountChangeEvent2
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.multiad.MultiAdShopTableFragment
import app.overview.ad.MultiAdOverviewRankFragment
import app.shop.select.ShopSelectPopup
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * 多站广告总览
 */
class MultiAdOverViewActivity : BaseFilterActivity<LayoutMultiAdOverviewBinding>() {

    /**
     * Created in initPopup and anchored to the first filter label; null until initViews runs.
     */
    private var popup: ShopSelectPopup? = null

    /**
     * Subscription to AccountChangeEvent2; disposed in onDestroy.
     */
    private var disposables: Disposable? = null

    /**
     * Initial date scope from the launching intent, default 0; copied once into timeBean in
     * initViews.
     */
    private var dateScope: Int = 0

    /**
     * Position of the selected tab; it stays 0 until the tab listener reports a selection, so the
     * core fragment is the first target.
     */
    private var currentTab = 0

    private var coreFragment: MultiAdOverviewFragment? = null

    private var sellerFragment: MultiAdShopTableFragment? = null

    private var rankFragment: MultiAdOverviewRankFragment? = null

    // Fragments already refreshed with the current filters
    private val loadedFragments = ArrayList<Fragment>()

    /**
     * Refreshes the fragment for currentTab only when it is missing from loadedFragments, then
     * marks it loaded, so switching tabs back and forth does not fetch again. Example: a date
     * change on tab 1 clears the list, then selecting tab 2 refreshes the ranking fragment once,
     * and returning to tab 1 does nothing. Positions other than 0, 1 and 2 do nothing.
     */
    private fun loadCurrentFragment() {
        when (currentTab) {
            0 -> {
                coreFragment?.apply {
                    if (!loadedFragments.contains(this)) {
                        this.refresh()
                        loadedFragments.add(this)
                    }
                }
            }
            1 -> {
                sellerFragment?.apply {
                    if (!loadedFragments.contains(this)) {
                        this.refresh()
                        loadedFragments.add(this)
                    }
                }
            }
            2 -> {
                rankFragment?.apply {
                    if (!loadedFragments.contains(this)) {
                        this.refresh()
                        loadedFragments.add(this)
                    }
                }
            }
        }
    }

    private fun initPopup() {
        popup = ShopSelectPopup(this, "ad-performance-comparison", 3)
        popup?.setDropdownView(binding.icFilter.tvFilter1)
        popup?.setCallback(object : ShopSelectPopup.OnConfirmListener{
            override fun onConfirm(sum: String?, content: String?) {
                // A confirmed site choice invalidates every tab, but only the visible one reloads
                // now.
                loadedFragments.clear()
                loadCurrentFragment()
            }
        })
    }

    private fun showPopup() {
            popup?.apply {
                // reset runs only when opening, so a popup that is already on screen keeps its
                // state.
                if (!isShowing) {
                    reset()
                    showAt(toolBar)
                }
            }
    }

    override fun initViews() {
        // Falls back to America/Los_Angeles when there is no current account or it has no time
        // zone.
        timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        timeBean = IntentTimeBean().apply {
            this.dateScope = this@MultiAdOverViewActivity.dateScope
        }
        // 站点选择
        initPopup()
        // 初始化列表
        coreFragment = MultiAdOverviewFragment()
        sellerFragment = MultiAdShopTableFragment()
        rankFragment = MultiAdOverviewRankFragment()
        val fragments = ArrayList<Fragment>()
        // 初始化列表
        binding.run {
            val adapter = PageFragmentAdapter(supportFragmentManager).apply {
                titles = arrayListOf(
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                        FilterRadioLabels.getLocalizedString(R.string.myorder_sellerID),
                        FilterRadioLabels.getLocalizedString(R.string.adoverview_title_rankings)
                )
                // This order must match titles and the positions 0, 1 and 2 that
                // loadCurrentFragment uses.
                datas = arrayListOf(coreFragment!!, sellerFragment!!, rankFragment!!).apply {
                    fragments.addAll(this)
                }
            }
            // All three are marked loaded at the start, so the first tab selection does not
            // refresh them; the core fragment fetches by itself in its initData.
            loadedFragments.addAll(fragments)
            mViewPager.adapter = adapter
            // Keeps all three pages alive, so a fragment marked loaded keeps its data while it is
            // off screen.
            mViewPager.offscreenPageLimit = fragments.size
            TabStyler.configureTabs(
                this@MultiAdOverViewActivity, mTab, true, true,
                object : TabStyler.TabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        currentTab = tab.position
                        loadCurrentFragment()
                    }
                }
            )
            binding.mTab.setupWithViewPager(binding.mViewPager)
        }
        // 筛选：站点
        binding.icFilter.tvFilter1.setOnClickListener {
            showPopup()
        }
        // Only the site filter and the date dropdown on tv_filter2 are used.
        binding.icFilter.tvFilter3.visibility = View.GONE
        disposables = RxEventBus
                .observeEvents(AccountChangeEvent2::class.java)
                .subscribe {
                    // On an account switch the time zone is read again, every tab is invalidated,
                    // the visible tab reloads and the popup's currency is refreshed.
                    timeZoneId = UserAccountManager.getCurrentAccount()!!.userInfo.timezone
                    loadedFragments.clear()
                    loadCurrentFragment()
                    popup?.refreshCurrency(this@MultiAdOverViewActivity)
                }
    }

    /**
     * Maps a preset to timeBean.dateScope in days (today 0, yesterday 1, then 7, 15 and 30) and
     * sets scope to true; for example, last_fifteen_day sets dateScope to 15 and reloads the
     * visible tab.
     */
    override fun onDateScopeChanged(checkId: Int) {
        when (checkId) {
            R.id.last_today -> {
                timeBean.scope = true
                timeBean.dateScope = 0
            }
            R.id.last_yester_day -> {
                timeBean.scope = true
                timeBean.dateScope = 1
            }
            R.id.last_seven_day -> {
                timeBean.scope = true
                timeBean.dateScope = 7
            }
            R.id.last_fifteen_day -> {
                timeBean.scope = true
                timeBean.dateScope = 15
            }
            R.id.last_thirty_day -> {
                timeBean.scope = true
                timeBean.dateScope = 30
            }
            R.id.self_define_day -> {
                // Opens the date picker with request code 1000, passing the current time zone; the
                // reload waits for onActivityResult.
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", true)
                startActivityForResult(intent, 1000)
            }
        }
        // A custom range has no dates yet, so it skips the reload here.
        if (checkId != R.id.self_define_day) {
            loadedFragments.clear()
            loadCurrentFragment()
        }
    }

    override fun initListeners() {
        // The list is reset rather than appended to, so repeated calls do not register the date
        // dropdown twice.
        if (!isSortParametersInitialized()) {
            sortParameterBeans = ArrayList()
        } else {
            sortParameterBeans.clear()
        }
        val params1 = SortParameterBean()
        params1.inflaterLayoutId = R.layout.layout_sort_date_select
        params1.hostActionId = R.id.tv_filter2
        params1.groupId = R.id.days_group
        params1.outside = R.id.date_type_outside
        params1.isMulti = true
        sortParameterBeans.add(params1)
    }

    override fun onPreInit() {
        super.onPreInit()
        // Must run before initViews, which copies this value into timeBean.
        dateScope = intent.getIntExtra("dateScope", 0)
    }

    fun hideLoading() {
        binding.loading.root.visibility = View.GONE
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_OVERVIEW)
        // A first back tap only closes an open site popup; the activity finishes only when the
        // popup is closed.
        toolBar.setNavigationOnClickListener {
            // 隐藏站点选择浮层
            if(popup?.isShowing == true) {
                popup?.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    fun showLoading() {
        binding.loading.root.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when resultCode is 1000 and both dates are present; scope false switches
        // timeBean from a preset to this explicit range, then the visible tab reloads and the date
        // text is redrawn.
        if (resultCode == 1000) {
            if (data != null) {
                val startDate = data.getStringExtra("START_DATE") ?: return
                val endDate = data.getStringExtra("END_DATE") ?: return
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate
                loadedFragments.clear()
                loadCurrentFragment()
                refreshDateText()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.setSelectedShopIds("")
        // Stops the account-change lambda from running against this destroyed activity.
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
