/*
 * Hosts the keyword rank screen with three tabs: parent ASIN and child ASIN KeywordRankFragment
 * pages and a competitor list page. Selecting a tab sets searchType, which the add button passes
 * on, and shows or hides the GPS banner, which the user can close for good through a stored
 * preference. While open, the selected shop ids are set to the current account's local shop and
 * cleared on destroy. Any ShowKeywordListEvent on the event bus reloads the page now in view.
 */
package com.garrotec.app.module.analysis.keywordrank

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.keywordranktab.KeywordRankFragment
import app.chart.TabStyler
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import keywordranktab.KeywordRankListFragment
import app.event.ShowKeywordListEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSaleProfitBinding
import com.garrotec.app.module.analysis.keywordrank.adjunction.KeywordAdjunctionActivity
import com.garrotec.app.module.analysis.keywordrank.adjunction.cp.KeywordAdjuctionCpActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * @desc :关键词排名页面
 */
class KeywordRankActivity : BaseCoreActivity<LayoutSaleProfitBinding>() {
    /**
     * Kept so onDestroy can dispose the event bus subscription.
     */
    private var subscription: Disposable? = null
    /**
     * "parentAsin" for tab 0, "asin" for tab 1 and "" for the competitor tab; the default matches
     * tab 0.
     */
    private var searchType = "parentAsin"
    /**
     * The three pages are created in initData; refreshCurrentPage reads them, so it needs initData
     * to have run.
     */
    private lateinit var pasin: KeywordRankFragment
    private lateinit var asin: KeywordRankFragment
    private lateinit var competition: KeywordRankListFragment

    /**
     * Read from preferences in initData; set false for good once the banner's close button is
     * tapped.
     */
    private var isShowGps = true

    private val gpsPreferenceKey = "is_show_gps"

    /**
     * The target is chosen by the tab selected at tap time: tabs 0 and 1 open the keyword add
     * screen with searchType, any other tab opens the competitor add screen.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_KEYWORD_RANK)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.app_add)
        rightMenu.setOnClickListener {
            if (binding.mTab.selectedTabPosition == 0 || binding.mTab.selectedTabPosition == 1) {
                val intent = Intent(this, KeywordAdjunctionActivity::class.java)
                intent.putExtra("type", searchType)
                startActivity(intent)
            } else {
                startActivity(Intent(this, KeywordAdjuctionCpActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.setSelectedShopIds("")
        subscription?.dispose()
    }

    /**
     * The shop id string is empty when there is no current account or local shop id.
     */
    override fun initData() {
        UserAccountManager.setSelectedShopIds(
            UserAccountManager.getCurrentAccount()?.localShopId?.toString() ?: "")
        isShowGps = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(gpsPreferenceKey, true)

        pasin = KeywordRankFragment.newInstance("parentAsin")
        asin = KeywordRankFragment.newInstance("asin")
        competition = KeywordRankListFragment()
        val list = arrayListOf<Fragment>(pasin, asin, competition)

        binding.viewPage.run {
            adapter = PageFragmentAdapter(supportFragmentManager).apply {
                titles = arrayOf(
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                    FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_COMPETITOR)
                ).toCollection(ArrayList())
                datas = list
            }
            // A limit equal to the page count keeps all three pages alive, so the fragments
            // refreshCurrentPage reloads stay attached.
            offscreenPageLimit = list.size
        }
        TabStyler.configureTabs(
            this,
            binding.mTab,
            false,
            true,
            object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> searchType = "parentAsin"
                        1 -> searchType = "asin"
                        2 -> {
                            searchType = ""
                            Ama4sellerUtils.logItemClick("关键词排名", "18023", "关键词排名_竞品")
                        }
                    }
                    // The GPS banner is only offered on the two ASIN tabs.
                    updateGpsVisibility(tab.position != 2)
                }
            })
        binding.mTab.setupWithViewPager(binding.viewPage)
        // Passing true still hides the banner, because isShowGps is now false.
        binding.ivClose.setOnClickListener {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(gpsPreferenceKey, false)
                .apply()
            isShowGps = false
            updateGpsVisibility(true)
        }
        // The tip dialog shows the slogan and the tip separated by a blank line.
        binding.llGps.setOnClickListener {
            Ama4sellerUtils.showTipDialog(
                this,
                FilterRadioLabels.getLocalizedString(R.string.AD_GPS_slogan) + "\n\n" + FilterRadioLabels.getLocalizedString(
                    R.string.AD_GPS_app_tip
                ),
                "",
                FilterRadioLabels.getLocalizedString(R.string.global_yes)
            )
        }
        // Reload the visible page whenever the keyword list event is posted
        subscription = RxEventBus.observeEvents(ShowKeywordListEvent::class.java).subscribe {
            refreshCurrentPage()
        }
    }

    /**
     * Visible only when both hold; e.g. on tab 2 isAsinType is false, so the banner is GONE even
     * if isShowGps is true.
     */
    fun updateGpsVisibility(isAsinType: Boolean) {
        binding.llGps.visibility = if (isShowGps && isAsinType) View.VISIBLE else View.GONE
    }

    /**
     * Any page index other than 0 or 1 falls to the competitor list.
     */
    fun refreshCurrentPage() {
        when (binding.viewPage.currentItem) {
            0 -> pasin.reloadFirstPage()
            1 -> asin.reloadFirstPage()
            else -> competition.reloadData()
        }
    }

    /**
     * Hides the toolbar add action; nothing in this class shows it again.
     */
    fun hideAddButton() {
        rightMenu.visibility = View.GONE
    }

}
