/*
 * Hosts three review pages (negative-score products, positive-score products and review
 * statistics) in a ViewPager with tabs, under a shared shop filter, a date-range filter and a
 * toolbar. Any filter change clears selectedFragments and refreshes only the page on the visible
 * tab. Each other page refreshes the first time its tab is selected afterwards. Account changes
 * and product-added events arrive through RxEventBus and follow the same clear-then-refresh path.
 * onDestroy disposes both event subscriptions.
 */
package com.garrotec.app.module.notification.comment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutNewCommentBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.notification.comment.multi.add.AddReviewProductActivity
import com.garrotec.app.module.notification.comment.multi.score.ProductScoreFragment
import com.garrotec.app.module.notification.comment.multi.statistics.ReviewStatisticsFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler
import app.shop.select.ShopSelectPopup
import app.analysis.keyword.KeywordTrackedViewModel
import app.event.AccountChangeEvent2
import app.event.ReviewProductAddedEvent
import io.reactivex.disposables.Disposable

class MultiCommentActivity : BaseFilterActivity<LayoutNewCommentBinding>() {
    private var popup: ShopSelectPopup? = null

    // 切换的fragment
    private var tabIndex = 0
    /**
     * Created in initViews. newInstance(0) backs tab 0 and newInstance(1) backs tab 1.
     */
    private var badFragment: ProductScoreFragment? = null
    private var goodFragment: ProductScoreFragment? = null
    private var statisticsFragment: ReviewStatisticsFragment? = null

    private var accountDisposable: Disposable? = null
    private var shopDisposable: Disposable? = null
    private var viewModel: KeywordTrackedViewModel? = null
    /**
     * Any fragment in this list counts as up to date, and updateFragments skips it. Clearing the
     * list marks every page stale.
     */
    private var selectedFragments: ArrayList<Fragment> = ArrayList()//已刷新过的fragments
    private var marketplaceId = ""
    /**
     * The JVM getter is renamed because getKeywordTracked() below would otherwise clash with the
     * property's generated getter.
     */
    @get:JvmName("keywordTrackedValue")
    var keywordTracked = KeywordTrackedBean()

    // 刷新当前tab对应的fragment，已刷新过的不再刷新
    private fun updateFragments() {
        // Refreshes at most one page per call. For example, after a clear with tab 1 selected,
        // goodFragment reloads and is added. Returning to tab 1 later does nothing until the next
        // clear.
        when (tabIndex) {
            0 -> {
                if (badFragment != null && !selectedFragments.contains(badFragment!!)) {
                    badFragment!!.resetAndReload()
                    selectedFragments.add(badFragment!!)
                }
            }
            1 -> {
                if (goodFragment != null && !selectedFragments.contains(goodFragment!!)) {
                    goodFragment!!.resetAndReload()
                    selectedFragments.add(goodFragment!!)
                }
            }
            2 -> {
                if (statisticsFragment != null && !selectedFragments.contains(
                        statisticsFragment!!
                    )
                ) {
                    statisticsFragment!!.refreshList()
                    selectedFragments.add(statisticsFragment!!)
                }
            }
        }
    }

    private fun initPopup() {
        popup = ShopSelectPopup(this, "review-alert")
        // 设置下拉列表的位置
        popup!!.setDropdownView(binding.icFilter.tvFilter1)
        popup!!.setCallback(object : ShopSelectPopup.OnConfirmListener {
            // Only the visible page reloads here. The other pages stay out of the list, so they
            // reload when their tab is next selected.
            override fun onConfirm(sum: String?, content: String?) {
                // 清空原有的fragment
                selectedFragments.clear()
                updateFragments()
            }
        })
    }

    override fun initViews() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordTrackedViewModel::class.java)
        //默认 洛杉矶时区
        val timezone =
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        // Falls back to Los Angeles when there is no account or no timezone.
        timeZoneId = timezone
        marketplaceId = UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: ""

        //默认日期锻炼最近30天
        val bean = IntentTimeBean().apply {
            dateScope = 30
        }
        // The default range is the last 30 days, matching the last_thirty_day preset in
        // onDateScopeChanged.
        timeBean = bean

        badFragment = ProductScoreFragment.newInstance(0)
        goodFragment = ProductScoreFragment.newInstance(1)
        statisticsFragment = ReviewStatisticsFragment()
        val escalationFragments = ArrayList<Fragment>()
        val pageFragmentAdapter = PageFragmentAdapter(supportFragmentManager)
        escalationFragments.apply {
            add(badFragment!!)
            add(goodFragment!!)
            add(statisticsFragment!!)
        }
        pageFragmentAdapter.setTitles(
            arrayListOf(
                "${FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_NEGATIVE)}",
                FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_POSITIVE),
                FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_TOTAL_REVIEW)
            )
        )
        pageFragmentAdapter.setDatas(escalationFragments)
        // Every page starts marked as refreshed, so selecting a tab does no reload until some
        // filter change clears this list.
        selectedFragments.addAll(escalationFragments)
        binding.viewPage.adapter = pageFragmentAdapter
        // A limit of 3 keeps every page alive as a neighbour, so stale pages keep their views
        // while waiting for their tab.
        binding.viewPage.offscreenPageLimit = escalationFragments.size
        TabStyler.configureTabs(
            this@MultiCommentActivity,
            binding.mTab,
            autoClear = false, isBold = false,
            listener = object : TabStyler.TabSelectedListener {
                // Records the position before updating, because updateFragments reads tabIndex to
                // pick the page.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tabIndex = tab.position
                    updateFragments()
                }
            })
        binding.mTab.setupWithViewPager(binding.viewPage)
        binding.icFilter.tvFilter3.visibility = View.GONE
        initPopup()
        binding.icFilter.tvFilter1.setOnClickListener { togglePopup() }
        // keywordTracked stays an empty bean until trackedLiveData emits. Each emission then
        // replaces it while the activity is at least started.
        viewModel!!.loadTrackedKeywords()
        viewModel!!.trackedLiveData.observe(this, Observer {
            keywordTracked = it
        })

        // When the account switches, the new account's timezone is taken, the current page reloads
        // and the popup refreshes its currency.
        accountDisposable = RxEventBus.instance.observeEvents(
            AccountChangeEvent2::class.java
        ).subscribe { event: AccountChangeEvent2 ->
            val bean = UserAccountManager.getCurrentAccount()!!
            timeZoneId = bean.userInfo.timezone
            selectedFragments.clear()
            updateFragments()
            popup?.refreshCurrency(this)
        }

        // After a product is added from AddReviewProductActivity, every page is marked stale and
        // the visible one reloads.
        shopDisposable =
            RxEventBus.instance.observeEvents(
                ReviewProductAddedEvent::class.java
            ).subscribe { event: ReviewProductAddedEvent ->
                selectedFragments.clear()
                updateFragments()
            }
    }

    /**
     * The presets set dateScope with scope = true and refresh at once. For example, last_seven_day
     * gives dateScope 7. The custom choice opens DatePickerActivity with request code 1000 and
     * waits for onActivityResult.
     */
    override fun onDateScopeChanged(viewId: Int) {
        when (viewId) {
            R.id.last_seven_day -> {
                timeBean.apply {
                    this.dateScope = 7
                    this.scope = true
                }
            }
            R.id.last_fifteen_day -> {
                timeBean.apply {
                    this.dateScope = 15
                    this.scope = true
                }

            }
            R.id.last_thirty_day -> {
                timeBean.apply {
                    this.dateScope = 30
                    this.scope = true
                }

            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", true)
                startActivityForResult(intent, 1000)
            }
        }
        // A custom range has no dates yet, so refreshing now would reload with the old range.
        if (viewId != R.id.self_define_day) {
            selectedFragments.clear()
            updateFragments()
        }
    }

    override fun initListeners() {
        // Reuses the list if the base class already created it, so repeated calls leave a single
        // date-selector entry.
        if (isSortParametersInitialized()) {
            sortParameterBeans!!.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().apply {
                // The date selector opens from tv_filter2 and uses days_group for the preset radio
                // buttons.
                this.inflaterLayoutId = R.layout.layout_sort_date_select3
                this.hostActionId = R.id.tv_filter2
                this.groupId = R.id.days_group
                this.outside = R.id.date_type_outside
                this.isMulti = true
            }
        )
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_NEGATIVE_REVIEW_ALERT)
        rightMenu.text =
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
        rightMenu.visibility = View.VISIBLE

        rightMenu.setOnClickListener {
            startActivity(Intent(this, AddReviewProductActivity::class.java))
        }

        // The add-product button stays visible only when there is an account with a current shop.
        if (account != null) {
            account?.userInfo?.currentShop?.let {
            } ?: run { rightMenu.visibility = View.GONE }
        } else {
            rightMenu.visibility = View.GONE
        }


        // Back first closes an open shop popup. Only a second press leaves the activity.
        toolBar.setNavigationOnClickListener {
            if (popup != null && popup!!.isShowing) {
                popup!!.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    /**
     * Explicit getter that returns the latest tracked-keyword bean delivered by the ViewModel.
     */
    fun getKeywordTracked(): KeywordTrackedBean {
        return keywordTracked
    }

    /**
     * Hides the clTop view in each page that has been created.
     */
    fun hideTopViews() {
        badFragment?.let {
            it.binding.clTop.visibility = View.GONE
        }
        goodFragment?.let {
            it.binding.clTop.visibility = View.GONE
        }
        statisticsFragment?.let {
            it.binding.clTop.visibility = View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // resultCode, not requestCode, is compared with 1000. Both START_DATE and END_DATE must be
        // present, or nothing changes.
        if (resultCode == 1000 && intent != null) {
            val startDate = intent.getStringExtra("START_DATE")
            if (startDate != null) {
                val endDate = intent.getStringExtra("END_DATE")
                if (endDate != null) {
                    timeBean.apply {
                        // scope = false marks an explicit start/end range instead of a preset day
                        // count.
                        this.scope = false
                        this.startDate = startDate
                        this.endDate = endDate
                    }
                    selectedFragments.clear()
                    updateFragments()
                    // Updates the visible date label after the range is stored.
                    refreshDateText()
                }
            }
        }
    }

    private fun togglePopup() {
        // Only opens the popup. When it is already showing, a click does nothing, and it closes
        // through its own confirm or the back button.
        popup?.let {
            if (!it.isShowing) {
                it.reset()
                it.showAt(toolBar)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.setSelectedShopIds("")
        // Disposing stops the bus from calling into this activity after it is destroyed.
        if (accountDisposable != null && !accountDisposable!!.isDisposed) {
            accountDisposable!!.dispose()
        }
        if (shopDisposable != null && !shopDisposable!!.isDisposed) {
            shopDisposable!!.dispose()
        }
    }

}
