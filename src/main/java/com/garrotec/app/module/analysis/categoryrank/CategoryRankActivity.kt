/*
 * Shows a two-page category ranking screen, with store data and competitor data, whose setup
 * depends on a tracked-data request. initData sends that request and subscribes to
 * CategoryRankChangedEvent, so each such event sends it again. The first reply, success or
 * failure, builds the pager and its two fragments. Later successful replies push the new flag into
 * those same fragments. Each successful reply also toggles a limit warning and the toolbar's right
 * menu, whose target screen and label follow the selected tab, and onDestroy disposes the event
 * subscription.
 */
package com.garrotec.app.module.analysis.categoryrank

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSaleProfitBinding
import com.garrotec.app.module.analysis.categoryrank.adjunction.CategoryAdjunctionActivity
import com.garrotec.app.module.analysis.categoryrank.adjunction.cp.AdjuctionCpActivity
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import categoryrank3.CategoryRankFragment as CompetitionCategoryFragment
import app.category.rank.CategoryRankFragment as StoreCategoryFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.event.CategoryRankChangedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.base.RxEventBus
import app.chart.TabStyler

class CategoryRankActivity : BaseCoreActivity<LayoutSaleProfitBinding>() {

    /**
     * Event-bus subscription made in initData, kept so onDestroy can dispose it.
     */
    private var subscription: Disposable? = null
    /**
     * Pages keyed by pager position: 0 holds the store fragment and 1 the competitor fragment.
     * Later replies cast them back by these keys, so the order must not change.
     */
    private var fragments = SparseArray<Fragment>()
    /**
     * True until the first reply arrives; decides whether a reply builds the pager or updates the
     * fragments already built.
     */
    private var firstLoad = true

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)
        rightMenu.isVisible = true
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
        // Opens the add screen that matches the current tab: tab 0 opens the store adjunction
        // screen, and any other tab opens the competitor one.
        rightMenu.setOnClickListener {
            if (binding.mTab.selectedTabPosition == 0) {
                startActivity(Intent(this, CategoryAdjunctionActivity::class.java))
            } else {
                startActivity(Intent(this, AdjuctionCpActivity::class.java))
            }
        }
    }

    override fun initData() {
        pullTrackedData()
        subscription = RxEventBus.instance.observeEvents(CategoryRankChangedEvent::class.java)
            .subscribe {
                refreshData()
            }
    }

    fun refreshData() {
        pullTrackedData()
    }

    private fun pullTrackedData() {
        // With no current account, or an account marked as an empty shop, no request is made, so
        // firstLoad stays true and the pager is not built.
        val account = UserAccountManager.findCurrentAccount() ?: return
        if (account.isEmptyShop) {
            return
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // both callbacks can touch views directly.
        AuthApiClient.getInstance()!!.createService(AnalyticsService::class.java)
            .pullCategoryTracked()
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : BaseObserver<SaleTrackedBean>() {
                override fun onSuccess(t: SaleTrackedBean) {
                    // Over the limit, the warning shows the limit through the limit_asin format,
                    // the add button is hidden and the warning hides itself five seconds later.
                    // Otherwise the button is shown again and the warning is hidden.
                    if (t.isWarning()) {
                        binding.limit.warning.isVisible = true
                        binding.limit.warningContent.text =
                            String.format(getString(R.string.limit_asin), t.limit)
                        rightMenu.isVisible = false
                        hideWarningLater()
                    } else {
                        rightMenu.isVisible = true
                        binding.limit.warning.isVisible = false
                    }
                    // The first response builds the pager; later ones update the existing fragments.
                    if (firstLoad) {
                        setupViewPager(t.needUpdate())
                        firstLoad = false
                    } else {
                        (fragments[0] as StoreCategoryFragment).setAdapterSelectable(t.needUpdate())
                        (fragments[1] as CompetitionCategoryFragment).updatePermission(t.needUpdate())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed first request still builds the pager, with the competitor features off.
                    // Later responses update the existing fragments.
                    if (firstLoad) {
                        setupViewPager(false)
                        firstLoad = false
                    }
                }
            })
    }


    /**
     * Builds both pages, each given the same flag, sets the adapter, then links tabs and pager
     * both ways. A tab selection sets the pager item and a page selection selects the tab, so each
     * change echoes once and then stops, because the tab or page is already current.
     */
    fun setupViewPager(hasCompetitors: Boolean) {
        val rankFragment = StoreCategoryFragment()
        rankFragment.setSelectMode(hasCompetitors)
        fragments.put(0, rankFragment)

        val competitionFragment = CompetitionCategoryFragment()
        competitionFragment.setHasPermission(hasCompetitors)
        fragments.put(1, competitionFragment)

        // Behavior 1: only the current fragment is resumed.
        binding.viewPage.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // Titles in page order: position 0 is store data and position 1 is competitor data.
            private val titles =
                arrayOf(
                    getString(R.string.item_tab_shop_data),
                    getString(R.string.item_tab_competion_data)
                )

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getCount(): Int {
                // Two after setupViewPager has filled both keys.
                return fragments.size()
            }


        }
        // The TabCallback passed here does nothing; tab handling happens in the listener added
        // below.
        TabStyler.configureTabs(
            this,
            binding.mTab,
            false,
            true,
            TabCallback()
        )
        binding.mTab.apply {
            // setupWithViewPager builds the tabs from the adapter's page titles, so it must run
            // after the adapter is set.
            setupWithViewPager(binding.viewPage)
        }
        binding.mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Logs a click event and sets the right-menu label for the tab. Positions other
                // than 0 and 1 change neither.
                when (tab.position) {
                    0 -> {
                        Ama4sellerUtils.logItemClick("类目排名", "19012", "类目排名_店铺数据")
                        rightMenu.text = getString(R.string.add_asin)
                    }
                    1 -> {
                        Ama4sellerUtils.logItemClick("类目排名", "19011", "类目排名_竞品")
                        rightMenu.text = getString(R.string.add_cp_asin)
                    }
                }
                tab ?: return
                binding.viewPage.currentItem = tab.position
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }
        })
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The non-null assertion relies on setupWithViewPager having made one tab for each
                // page.
                val tab = binding.mTab.getTabAt(position)!!
                tab.select()
            }
        })
    }

    fun hideWarningLater() {
        // Runs on the main looper 5000 ms after posting. Each warning reply posts another hide.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.limit.warning.isVisible = false
        }, 5000)
    }

    class TabCallback : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Hides the toolbar's add button; a later successful reply without a warning shows it again.
     */
    fun hideAddButton() {
        rightMenu.isVisible = false
    }

    override fun onDestroy() {
        // Disposing before super stops further events from sending requests once the screen is
        // being destroyed.
        subscription?.dispose()
        super.onDestroy()
    }
}
