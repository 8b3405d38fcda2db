/*
 * Shows a bestseller ranking screen with four tabbed pages, each a RankListFragment built with a
 * day span, and a shop filter above them. The title comes from the "rank_type" intent extra. init
 * wires the pager, the tabs and the filter, then loadCurrentShop draws the current account's shop
 * into the filter label. Tab taps and page swipes drive each other through listeners, and each
 * page selection sends a tracking event. Picking a shop in the popup calls loadCurrentShop again,
 * so the label follows the account manager's current shop.
 */
package com.garrotec.app.module.rank.detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.marketplace2.Marketplace as MarketplaceHelper
import ranklist.RankListFragment
import app.shop.switcher.ShopSwitchPopup as ShopPicker
import app.shop.switcher.ShopSelectListener
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator

class RankDetailActivity : BaseCoreActivity() {
    /**
     * These views are looked up on each access rather than cached, so the getters only work once
     * the content view has been set.
     */
    private val cl_filter get() = findViewById<ConstraintLayout>(R.id.cl_filter)
    private val tv_filter get() = findViewById<TextView>(R.id.tv_filter)
    private val mTab get() = findViewById<TabLayout>(R.id.mTab)
    private val mViewPager get() = findViewById<ViewPager>(R.id.mViewPager)
    /**
     * Created on the first filter tap and reused after that, so its listener is registered only
     * once.
     */
    private var mSimpleDialog: ShopPicker? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_rank_detail
    }

    override fun updateTitle() {
        super.updateTitle()
        // Extra 0 picks today's title and 1 picks yesterday's. A missing extra (the default -1)
        // and any other value both fall back to the generic ranking title.
        when (intent.getIntExtra("rank_type", -1)) {
            0 -> {
                titleView().setText(R.string.today_rank)
            }

            1 -> {
                titleView().setText(R.string.yesterday_rank)
            }

            -1 -> {
                titleView().setText(R.string.title_rank)
            }

            else -> {
                titleView().setText(R.string.title_rank)
            }
        }
    }

    override fun init() {
        // 1 = only the current fragment is resumed
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The size of this array fixes the page count at four, and its order must match the
            // positions used in getItem and onPageSelected.
            private val titles = arrayOf(getString(R.string.hot_rank), getString(R.string.yesterday_hot_rank), getString(R.string.week_rank), getString(R.string.month_rank))

            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                // Each position maps to the day span passed to the list: 0 is today, 1 is
                // yesterday, 2 is 7 days and 3 is 30 days. The tracking event is sent when a page
                // is selected.
                return when (position) {
                    0 -> {
                        RankListFragment.newInstance(0)
                    }

                    1 -> {
                        RankListFragment.newInstance(1)
                    }

                    2 -> {
                        RankListFragment.newInstance(7)
                    }

                    3 -> {
                        RankListFragment.newInstance(30)
                    }

                    else -> {
                        // Not reached while getCount returns four; it falls back to the today
                        // list.
                        RankListFragment.newInstance(0)
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        // setupWithViewPager builds one tab per adapter page, labelled from getPageTitle.
        mTab.setupWithViewPager(mViewPager)

        // With four pages and a limit of four on each side, every page is in range of any current
        // page, so all four fragments are created and kept; the resume-only-current behaviour
        // still resumes only the visible one.
        mViewPager.offscreenPageLimit = 4
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab or page that is already selected does not fire selection again,
                // which keeps this listener and onPageSelected from triggering each other
                // endlessly.
                mViewPager.currentItem = tab.position
            }
        })
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The !! relies on every pager position having a tab, which holds because the tabs
                // are built from the same adapter.
                mTab.getTabAt(position)!!.select()
                when (position) {
                    // Positions outside 0 to 3 send no event.
                    0 -> AmazonNavigator.logItemClick("商品畅销榜", "12001", "今日畅销榜")
                    1 -> AmazonNavigator.logItemClick("商品畅销榜", "12002", "昨日畅销榜")
                    2 -> AmazonNavigator.logItemClick("商品畅销榜", "12004", "7日畅销榜")
                    3 -> AmazonNavigator.logItemClick("商品畅销榜", "12005", "30日畅销榜")
                }
            }
        })
        cl_filter.visibility = View.VISIBLE
        // The activity is handed to the companion helper, which reads and sets its private popup
        // field.
        val activity = this
        cl_filter.setOnClickListener { showFilterDialog(activity, it) }
        loadCurrentShop()
    }

    private fun loadCurrentShop() {
        // With no current account, or an account with a null shop, the label keeps whatever it
        // showed before.
        val currentAccount = UserAccountManager.getCurrentAccount() ?: return
        val shop = currentAccount.shop
        shop?.let {
            // The marketplace id is turned into a region image resource, which is drawn beside the
            // shop name.
            showShopPicker(MarketplaceHelper.getRegionImageByMarketplace(it.marketplaceId), it.name)
        }
    }

    private fun showShopPicker(site: Int, shopName: String) {
        // Sets the filter label to the shop name, with the region image and the down arrow as its
        // side drawables; 20 is passed through unchanged.
        AmazonNavigator.setLeftRightDrawable(this@RankDetailActivity, site, R.drawable.bg_arrow_down, shopName, tv_filter, 20)
    }

    companion object {
        private fun showFilterDialog(a: RankDetailActivity, v: View) {
            // 选择站点
            if (a.mSimpleDialog == null) {
                a.mSimpleDialog = ShopPicker(a, "business-tracker").apply {
                    setListener(object : ShopSelectListener {
                        override fun onShopSelected(it: Shop) {
                            // The selected shop is not read here; the label is rebuilt from the
                            // account manager's current shop.
                            a.loadCurrentShop()
                        }
                    })
                }
            }
            a.mSimpleDialog?.apply {
                // The popup only refreshes and opens when it is not already showing, so repeated
                // taps while it is open do nothing. refreshSelection runs on each opening, before
                // showAt anchors the popup to the tab bar.
                if (!isShowing) {
                    refreshSelection()
                    showAt(a.mTab)
                }
            }
        }
    }
}
