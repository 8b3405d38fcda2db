/*
 * Shows one tab per account performance result that matches an enabled shop. initData loads the
 * shops enabled for "business-account-performance" and asks the view model to load results. The
 * results observer calls buildTabs. buildTabs matches each result by marketplaceId and sellerId
 * and fills three index-aligned lists (fragments, titles, icons). It then attaches them to a
 * ViewPager with custom tab views. The selected tab is bold with colour common_3, and the other
 * tabs use normal weight with common_9.
 */
package com.garrotec.app.module.health

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.TabFragmentAdapter
import app.health.performance.AccountPerformanceFragment
import app.health.performance.AccountPerformanceViewModel
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityAccountPerformanceBinding
import com.garrotec.app.module.shop.EnableShop
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionAdapter

class AccountHealthActivity : BaseCoreActivity<ActivityAccountPerformanceBinding>() {

    private lateinit var viewModel: AccountPerformanceViewModel
    private lateinit var pagerAdapter: TabFragmentAdapter

    /**
     * These three lists stay parallel by index, and createTabView reads a title and an icon at
     * each fragment's position.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val tabTitles: ArrayList<String> = arrayListOf()
    private val tabIcons: ArrayList<Int> = arrayListOf()

    private var shops: ArrayList<EnableShop> = arrayListOf()



    /**
     * 更新Tab样式
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A tab without a custom view or without tab_text is left unchanged.
        tab?.let {
            val tabView = it.customView
            val tabText = tabView?.findViewById<TextView>(R.id.tab_text)
            if (tabText != null) {
                if (isSelected) {
                    // 选中样式：加粗
                    tabText.setTextColor(ContextCompat.getColor(this, R.color.common_3))
                    tabText.setTypeface(null, Typeface.BOLD)
                } else {
                    // 未选中样式：普通字重
                    tabText.setTextColor(ContextCompat.getColor(this, R.color.common_9))
                    tabText.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated with attachToRoot false because setCustomView attaches it to the tab.
        val view = layoutInflater.inflate(R.layout.item_shop_tab, binding.mTab, false)
        val tabIcon = view.findViewById<ImageView>(R.id.tab_image)
        tabIcon.setImageResource(tabIcons[position])
        val tabText = view.findViewById<TextView>(R.id.tab_text)
        tabText.text = tabTitles[position]
        return view
    }
    private fun buildTabs(results: ArrayList<AccountPerformanceBean>) {
        // count is both the number of matches and the insertion index, so each fragment is
        // appended. A result that matches two shop entries produces two tabs.
        var count = 0
        for (i in 0 until results.size) {
            for (shop in shops) {
                if (shop.marketplaceId == results[i].marketplaceId && shop.sellerId == results[i].sellerId) {
                    fragments.add(count, AccountPerformanceFragment().apply {
                        arguments = Bundle().apply {
                            // The fragment receives the whole result under "health_bean".
                            putParcelable("health_bean", results[i])
                        }
                    })
                    tabTitles.add(results[i].name)
                    count += 1
                    tabIcons.add(Marketplace.getRegionImageByMarketplace(results[i].marketplaceId))
                }
            }
        }
        // With no match the empty view stays visible and no adapter is set.
        if (count == 0) {
            return
        }
        // 有数据时隐藏空视图
        binding.llEmpty.visibility = View.GONE
        pagerAdapter = TabFragmentAdapter(supportFragmentManager)
        pagerAdapter.setFragments(binding.mViewPager, fragments)
        binding.mViewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current page alive.
        binding.mViewPager.offscreenPageLimit = 3
        // Creates the tabs from the adapter. Custom views can only be set after this, which the
        // loop below does.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
        })
        for (i in tabTitles.indices) {
            binding.mTab.getTabAt(i)?.setCustomView(createTabView((i)))
        }
        // The first tab was selected during setup, before the listener existed, so its selected
        // style is applied here.
        updateTabStyle(binding.mTab.getTabAt(0), true)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(
            R.string._ROUTER_NAME_ACCOUNT_HEALTH
        )
    }

    override fun initData() {
        shops = Ama4sellerUtils.getEnableShops("business-account-performance")
        // Created directly by the factory, not through a provider bound to this activity, so it is
        // not kept in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AccountPerformanceViewModel::class.java)
        viewModel.loadAccountPerformance()
        // Starting the load before observing loses nothing, because LiveData delivers its latest
        // value when this observer becomes active.
        viewModel.getResultLiveData().observe(this, FunctionObserver{ list ->
            this.buildTabs(list)
        })
        viewModel.loadStateHolder.observe(this, FunctionObserver{
        })
    }

    /**
     * Wraps a lambda as an Observer whose equality and hash follow the wrapped function. Two
     * wrappers around the same lambda therefore compare equal.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // Equal only to objects that are both an Observer and a FunctionAdapter with an equal
            // delegate.
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
