/*
 * Hosts the ASIN keyword lookup screen: a pager with an ASIN search tab and, when
 * AppConfig.isModern is set, a second quick tab. Credit state reaches the activity through
 * KeywordViewModel LiveData, and each creditBalance value updates the quota text and starts a
 * search using the marketplace and ASIN read in onPreInit. Demo ASINs are cached in keywords and
 * pushed to both fragments. Two event-bus subscriptions return the pager to the first tab and
 * reload credits after a payment; onDestroy disposes both.
 */
package com.garrotec.app.module.keywords

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.auth.AppConfig
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutAsinKeywordsSearchBinding
import app.event.AsinMarketplaceArgs
import app.event.PaymentDoneEvent
import app.keywords.KeywordViewModel
import app.keywords.fast.FastKeywordsFragment
import com.garrotec.app.module.keywords.search.SearchAsinKeywordsFragment
import app.pay.PackageNavigator
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class AsinKeywordsSearchActivity : BaseCoreActivity<LayoutAsinKeywordsSearchBinding>() {
    private lateinit var viewModel: KeywordViewModel
    private lateinit var searchFragment: SearchAsinKeywordsFragment
    /**
     * Created only in modern mode, so every use is guarded by an isInitialized check.
     */
    private lateinit var fastFragment: FastKeywordsFragment
    private lateinit var disposables: Disposable


    private lateinit var disposables1: Disposable

    /**
     * Last credit balance shown to the user; creditBalance and deductedCredits both overwrite it.
     */
    private var quota = 0f
    private var isPaid = false
    /**
     * Read from the "need_search" extra (default true) and passed unchanged to applySearch.
     */
    private var needSearch = true

    /**
     * getKeywords returns this same list object, so callers see later refills from
     * demoListLiveData.
     */
    private val keywords = arrayListOf<Demo>()

    private lateinit var marketplaceId: String
    private lateinit var asin: String

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_title)
        val radioLabels = FilterRadioLabels
        rightMenu.text = radioLabels.getLocalizedString(R.string.web_search_increaseLimit)
        rightMenu.setOnClickListener { view ->
            Ama4sellerUtils.logItemClick("点击提示额度按钮", "70003", "ASIN反查流量词")
            PackageNavigator.openCredit(this)

        }
        // Back is consumed in order: first clearing the search text on tab 0, then closing an open
        // site popup in either fragment, and only then finishing. clearSearchText runs before the
        // tab check whenever searchFragment exists.
        toolBar.setNavigationOnClickListener { view ->
            if (::searchFragment.isInitialized && searchFragment.clearSearchText() && binding.mViewPager.currentItem == 0) {
                return@setNavigationOnClickListener
            }
            if (::searchFragment.isInitialized && searchFragment.getSitePopupWindow() != null) {
                searchFragment.getSitePopupWindow()!!.dismiss()
                return@setNavigationOnClickListener
            }
            if (::fastFragment.isInitialized && fastFragment.getShowingSitePopup() != null) {
                fastFragment.getShowingSitePopup()!!.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
        if (::disposables1.isInitialized && !disposables1.isDisposed) {
            disposables1.dispose()
        }
        // checkQuota reads this flag, so clearing it here restores the credit dialog for later
        // screens.
        AppState.isDebugMode = false
    }

    override fun initData() {
        // NewInstanceFactory.create builds a new instance on each call instead of fetching one
        // from a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordViewModel::class.java)
        isPaid = PackageState.isPaid()
        val isModern = AppConfig.isModern
        searchFragment = SearchAsinKeywordsFragment().also {
            if (isModern) {
                fastFragment = FastKeywordsFragment()
            }
        }

        val tabData = arrayListOf<String>()
        val adapter = PageFragmentAdapter(supportFragmentManager)
        // Fragment order matches the titles added below: search first, then quick.
        val fragments = if (isModern) {
            arrayListOf<Fragment>(searchFragment, fastFragment)
        } else {
            arrayListOf<Fragment>(
                    searchFragment
            )
        }
        tabData.clear()
        if (isModern) {
            tabData.addAll(arrayListOf(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchAsin),
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchQuick)))
        } else {
            tabData.addAll(arrayListOf(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchAsin)))
        }
        adapter.titles = tabData
        adapter.datas = (fragments)
        binding.mViewPager.adapter = (adapter)
        // A limit equal to the page count keeps every tab's fragment alive while switching.
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateQuotaText()
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.mTab.visibility = if (isModern) View.VISIBLE else View.GONE

        // Unpaid users get the credit menu and the quota line; for paid users these keep their
        // layout visibility.
        if (!isPaid) {
            rightMenu.visibility = View.VISIBLE
            binding.tvQuota.visibility = View.VISIBLE
        }

        // The first search runs once the credit balance arrives, through the creditBalance
        // observer, and again after every PaymentDoneEvent reload.
        reloadData()
        viewModel.loadKeywordConfiguration()

        viewModel.demoListLiveData.observe(this, Observer { keywords: List<Demo> ->
            this@AsinKeywordsSearchActivity.keywords.clear()
            this@AsinKeywordsSearchActivity.keywords.addAll(keywords)
            searchFragment.showDemoAsins(keywords)
            if (::fastFragment.isInitialized) {
                fastFragment.showDemos(keywords)
            }
        })

        // Runs on every balance fetch, including reloads after PaymentDoneEvent, so each one
        // repeats the search.
        viewModel.creditBalance.observe(this, Observer { f: Float ->
            quota = f
            updateQuotaText()
            searchKeywords()
        })

        // A true value lets searchFragment request its ASIN count through dismissPopup.
        viewModel.enoughCredit.observe(this, Observer { isLoading: Boolean ->
            if (isLoading) {
                dismissPopup()
            }
        })

        viewModel.deductedCredits.observe(this, Observer { f: Float ->
            this@AsinKeywordsSearchActivity.quota = f
            updateQuotaText()
        })

        disposables = RxEventBus.observeEvents(AsinMarketplaceArgs::class.java).subscribe {
            binding.mViewPager.currentItem = 0
        }

        disposables1 = RxEventBus.observeEvents(PaymentDoneEvent::class.java).subscribe {
            reloadData()
        }
    }

    private fun dismissPopup() {
        if (::searchFragment.isInitialized) {
            searchFragment.requestAsinCount()
        }
    }


    private fun searchKeywords() {
        // Missing extras default to "" in onPreInit, so without both a marketplace and an ASIN no
        // search is issued.
        if (marketplaceId.isNotEmpty() && asin.isNotEmpty()) {
            if (::searchFragment.isInitialized) {
                searchFragment.applySearch(marketplaceId, asin, needSearch)
            }
        }
    }

    fun reloadData() {
        viewModel.fetchCredits()
    }

    private fun updateQuotaText() {
        // Fills the template with the fixed per-query cost "0.5" and the formatted quota, then
        // colours the digits with colorPrimary.
        val tip = String.format(
                FilterRadioLabels.getLocalizedString(R.string.reverseasin_consume_tip), "0.5",
                Ama4sellerUtils.formatFloat(quota)
        )
        binding.tvQuota.text = Ama4sellerUtils.colorDigits(tip, ContextCompat.getColor(this, R.color.colorPrimary))
    }

    fun getKeywords() = keywords

    override fun onPreInit() {
        super.onPreInit()
        marketplaceId = intent.getStringExtra("marketplaceId")?:""
        asin = intent.getStringExtra("asin")?:""
        needSearch = intent.getBooleanExtra("need_search", true)
    }

    fun checkQuota() {
        // Debug mode or a paid package skips the dialog and goes straight to the ASIN count
        // request; otherwise the dialog is shown for a 0.5 cost, matching the tip text.
        if (AppState.isDebugMode || isPaid) {
            dismissPopup()
            return
        }
        viewModel.showCreditDialog(this, 0.5f, false)
    }
}
