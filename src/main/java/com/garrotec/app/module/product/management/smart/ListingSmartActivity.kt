/*
 * Hosts a three-tab screen with SmartPriceFragment, SmartRuleTabsFragment and
 * SmartPriceRecordFragment as the pages of a ViewPager linked to a TabLayout. initToolbar sets the
 * title and shows a right-hand plus icon that opens SmartPricePoolManagerActivity. initData builds
 * the fragments and their titles, hands both to a PageFragmentAdapter, then wires the pager, the
 * tabs and the TabStyler styling in that order.
 */
package com.garrotec.app.module.product.management.smart

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.pool.smart.price.SmartPricePoolManagerActivity
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordFragment
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.product.smartprice.SmartPriceFragment
import smartrule.SmartRuleTabsFragment
import app.chart.TabStyler

class ListingSmartActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {

    /**
     * Holds the same three fragments as the adapter, filled once in initData.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * These lateinit fields are set only in initData, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smartFragment: SmartPriceFragment
    private lateinit var rulesFragment: SmartRuleTabsFragment
    private lateinit var historyFragment: SmartPriceRecordFragment

    /**
     *  打开价格池管理界面
     */
    private fun openPricePoolManager() {
        val intent = Intent(this, SmartPricePoolManagerActivity::class.java)
        // The pool manager screen is started with a menu_type extra of 2.
        intent.putExtra("menu_type", 2)
        startActivity(intent)
    }

    /**
     * 初始化toolbar
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_SMART_PRICE)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_home_plus_black)
        // Tapping the plus icon opens the price pool manager.
        rightIcon.setOnClickListener { openPricePoolManager() }
    }

    /**
     * tab选中监听
     */
    class TabSelectListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

    override fun initData() {
        smartFragment = SmartPriceFragment()
        rulesFragment = SmartRuleTabsFragment()
        historyFragment = SmartPriceRecordFragment()

        // Titles are listed in the same order as the fragments in list below, so adding or
        // reordering a tab means changing both lists together.
        val titles = ArrayList<String>().apply {
            add(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TAB_PRODUCT_APP))
            add(FilterRadioLabels.getLocalizedString(R.string.app_price_rule))
            add(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_BTN_PRICE_LOG_APP))
        }

        val adapter = PageFragmentAdapter(supportFragmentManager)
        val list = arrayListOf<Fragment>(smartFragment, rulesFragment, historyFragment)
        adapter.titles = titles
        adapter.datas = list
        fragments.addAll(list)
        binding.mViewPager.adapter = adapter
        // With three pages and a limit of three, every page stays within the offscreen range of
        // any selected page, so no fragment view is torn down while swiping.
        binding.mViewPager.offscreenPageLimit = list.size
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after the adapter is set.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // Styling runs last because it works on tabs that only exist after setupWithViewPager.
        TabStyler.configureTabs(this,binding.mTab, autoClear = false,isBold = true,listener = TabSelectListener())
    }

}
