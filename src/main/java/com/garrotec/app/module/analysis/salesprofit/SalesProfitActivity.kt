/*
 * Hosts the sales profit screen: a five-tab ViewPager whose pages are rebuilt for one of two
 * modes, 0 or 1. Both the switch button and SaleModeSwitchEvent go through modeSwitch. It sets
 * mTitles and the slot fragments in mFragments, refreshes the title bar and adapter, then selects
 * a tab from tabType. Slots 0 to 3 keep their fragment instances and only get setMode, while slot
 * 4 gets a new fragment on each call. The adapter reads mFragments and mTitles directly, so init
 * sets the adapter before the first modeSwitch.
 */
package com.garrotec.app.module.analysis.salesprofit

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.garrotec.app.base.RxBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.OrderStore
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewFragment
import com.garrotec.app.module.analysis.salesprofit.setting.SaleSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.widget.graph.DoubleYLineChart
import events.SaleModeSwitchEvent
import io.reactivex.disposables.Disposable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import salesasin.SalesAsinFragment
import salesdetail.SalesProfitDetailFragment
import transaction.TransactionOverviewFragment
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.ResourceHelper as StringResUtils

class SalesProfitActivity : BaseCoreActivity() {
    private val layout_switch_action get() = findViewById<ConstraintLayout>(R.id.layout_switch_action)
    private val switch_mode get() = findViewById<TextView>(R.id.switch_mode)
    private val mTab get() = findViewById<TabLayout>(R.id.mTab)
    private val mViewPager get() = findViewById<ViewPager>(R.id.mViewPager)
    /**
     * Current mode, 0 or 1; changed by the switch button or SaleModeSwitchEvent and then applied
     * through modeSwitch.
     */
    private var mode = 0

    private var disposables: Disposable? = null
    private lateinit var mTitles: Array<String>
    private var shopFragment: SalesProfitDetailFragment? = null
    private var fAsinFragment: SalesAsinFragment? = null
    private var asinFragment: SalesAsinFragment? = null
    private var skuFragment: SalesAsinFragment? = null

    /**
     * Page fragments by tab index 0 to 4; the adapter's count, items and ids all come from here.
     */
    private val mFragments = SparseArray<Fragment>()

    private fun modeSwitch(tabType: Int) {
        // Titles are indexed like mFragments, so their order must match the slots filled below.
        mTitles = if (mode == 0) {
            arrayOf(
                    StringResUtils.getString(R.string.sale_asin),
                    StringResUtils.getString(R.string.sale_f_asin),
                    StringResUtils.getString(R.string.global_app_asin),
                    getString(R.string.item_tab_item),
                    StringResUtils.getString(R.string.sale_order)
            )
        } else {
            arrayOf(
                    getString(R.string.item_tab_shop),
                    StringResUtils.getString(R.string.sale_f_asin),
                    getString(R.string.global_app_asin),
                    getString(R.string.item_tab_item),
                    getString(R.string.item_tab_transaction_overview)
            )
        }
        // Slots 0 to 3 keep the same instance across switches and only take the new mode.
        if (shopFragment == null) {
            shopFragment = SalesProfitDetailFragment()
            shopFragment!!.setMode(mode)
        } else {
            shopFragment!!.setMode(mode)
        }
        mFragments.put(0, shopFragment)

        if (fAsinFragment == null) {
            fAsinFragment = SalesAsinFragment.create(2)
            fAsinFragment!!.setMode(mode)
        } else {
            fAsinFragment!!.setMode(mode)
        }
        mFragments.put(1, fAsinFragment)

        if (asinFragment == null) {
            asinFragment = SalesAsinFragment.create(4)
            asinFragment!!.setMode(mode)
        } else {
            asinFragment!!.setMode(mode)
        }
        mFragments.put(2, asinFragment)

        if (skuFragment == null) {
            skuFragment = SalesAsinFragment.create(3)
            skuFragment!!.setMode(mode)
        } else {
            skuFragment!!.setMode(mode)
        }
        mFragments.put(3, skuFragment)

        // After slots 0 to 3 are put, the size is at least 4, so any previous slot 4 fragment is
        // removed before its replacement is put.
        if (mFragments.size() > 3) {
            mFragments.remove(4)
        }
        // Slot 4 gets a new fragment on every call: TransactionOverviewFragment in mode 0,
        // otherwise an OrderOverviewFragment that receives the mode in its arguments.
        if (mode == 0) {
            val rateFragment = TransactionOverviewFragment()
            mFragments.put(4, rateFragment)
        } else {
            val orderOverview: Fragment = OrderOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            orderOverview.arguments = bundle
            mFragments.put(4, orderOverview)
        }
        if (mode == 0) {
            switch_mode.text = getString(R.string.text_to_finance_mode)
        } else {
            switch_mode.text = getString(R.string.text_to_sales_mode)
        }
        setupTitleBar()
        // Because getItemPosition returns POSITION_NONE, every page is recreated, and the new slot
        // 4 instance gets a new hashCode-based item id.
        mViewPager.adapter!!.notifyDataSetChanged()
        // Maps tabType to a tab: 1 and any unknown value select tab 0, 2 selects tab 1, and both 3
        // and 4 select tab 2.
        val tab = when (tabType) {
            1 -> {
                mTab.getTabAt(0)
            }
            2 -> {
                mTab.getTabAt(1)
            }
            3 -> {
                mTab.getTabAt(2)
            }
            4 -> {
                mTab.getTabAt(2)
            }
            else -> {
                mTab.getTabAt(0)
            }
        }
        if (tab != null) {
            mTab.selectTab(tab)
        }
    }

    override fun setupTitleBar() {
        super.setupTitleBar()
        getToolbarTitle().text = StringResUtils.getString(R.string.sale_profit)
        // Mode 0 always shows the settings action, which opens SaleSettingActivity with the
        // current mode.
        if (mode == 0) {
            getToolbarAction().visibility = View.VISIBLE
            getToolbarAction().setImageResource(R.drawable.ic_global_manage)
            getToolbarAction().setOnClickListener {
                AmazonNavigator.logItemClick("销售利润", "16012", "销售数据_设置")
                val intent = Intent(this@SalesProfitActivity, SaleSettingActivity::class.java)
                intent.putExtra("intent_sale_mode", mode)
                startActivity(intent)
            }
        } else {
            // In mode 1 the settings action only appears for Euro-site sellers; otherwise,
            // including with no current account or seller, it is hidden.
            val isShowSetting = UserAccountManager.getCurrentAccount()?.userInfo?.seller?.isEuroSite
                    ?: false
            if (isShowSetting) {
                getToolbarAction().visibility = View.VISIBLE
                getToolbarAction().setImageResource(R.drawable.ic_global_manage)
                getToolbarAction().setOnClickListener {
                    AmazonNavigator.logItemClick("销售利润", "16012", "销售数据_设置")
                    val intent = Intent(this@SalesProfitActivity, SaleSettingActivity::class.java)
                    intent.putExtra("intent_sale_mode", mode)
                    startActivity(intent)
                }
            } else {
                getToolbarAction().visibility = View.GONE
            }
        }
    }

    // Hides the comment popups of the shop fragment's charts when a touch lands outside them
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Global visible rects of the three shop charts. Each stays empty when the shop fragment
        // is not added or its chart is not found, so contains is false for it.
        var rect = Rect()
        var rect1 = Rect()
        var rect2 = Rect()
        if (mFragments.get(0).isAdded) {
            (mFragments.get(0) as SalesProfitDetailFragment).view
                    ?.findViewById<DoubleYLineChart>(R.id.chart_reimburse_goods)?.getGlobalVisibleRect(rect)
            (mFragments.get(0) as SalesProfitDetailFragment).view
                    ?.findViewById<DoubleYLineChart>(R.id.chart_reimburse)?.getGlobalVisibleRect(rect1)
            (mFragments.get(0) as SalesProfitDetailFragment).view
                    ?.findViewById<DoubleYLineChart>(R.id.chart_sales_order)?.getGlobalVisibleRect(rect2)
        }
        // A touch outside a chart's rect hides that chart's comment. The event is still dispatched
        // normally afterwards.
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mFragments.get(0).isAdded) {
                (mFragments.get(0) as SalesProfitDetailFragment).view
                        ?.findViewById<DoubleYLineChart>(R.id.chart_reimburse_goods)?.hideComment()
            }
        }
        if (!rect1.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mFragments.get(0).isAdded) {
                (mFragments.get(0) as SalesProfitDetailFragment).view
                        ?.findViewById<DoubleYLineChart>(R.id.chart_reimburse)?.hideComment()
            }
        }
        if (!rect2.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mFragments.get(0).isAdded) {
                (mFragments.get(0) as SalesProfitDetailFragment).view
                        ?.findViewById<DoubleYLineChart>(R.id.chart_sales_order)?.hideComment()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override val layoutId: Int
        get() = R.layout.activity_sales_profit

    override fun init() {
        layout_switch_action.setOnClickListener {
            // Switching needs the profit_finance_version permission. With it, the mode toggles
            // between 0 and 1 and the pages are rebuilt with tab 0 selected; without it, the
            // package dialog is shown.
            if (OrderStore.hasPermission("profit_finance_version")) {
                when (mode) {
                    0 -> {
                        mode = 1
                    }
                    1 -> {
                        mode = 0
                    }
                }
                modeSwitch(1)
            } else {
                AmazonNavigator.showNewPackageDialog(this)
            }
        }
        AmazonNavigator.logItemClick("销售利润", "16001", "功能_销售利润列表")

        // A limit of 5 keeps every page alive alongside the current one.
        mViewPager.offscreenPageLimit = 5
        mTab.setupWithViewPager(mViewPager)
        // The adapter must exist before modeSwitch, which calls notifyDataSetChanged on it; only
        // the current fragment is resumed.
        mViewPager.adapter = object : FragmentPagerAdapter(
                supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mFragments.size()
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            // Ids follow the fragment instance, so a replaced slot 4 fragment is not matched to
            // the old one.
            override fun getItemId(position: Int): Long {
                return mFragments[position].hashCode().toLong()
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitles[position]
            }

            override fun getItemPosition(o: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }
        mViewPager.offscreenPageLimit = 5
        modeSwitch(1)
        // Each event sets the mode and picks the tab by tabType; the subscription is disposed in
        // onDestroy.
        disposables = RxBus.listen(SaleModeSwitchEvent::class.java).subscribe {
            mode = it.type
            modeSwitch(it.tabType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }
}
