/*
 * Shows orders in two pager tabs, an FBA list and an FBM list, with a toolbar action that opens
 * the related-order screen. The intent's "position" extra sets the shop popup type, and "IS_FBA"
 * set to false opens on the second tab. The filter label shows the current account's local shop;
 * tapping it builds a shop-switch popup once, then refreshes and shows it, and a shop choice
 * redraws the label.
 */
package com.garrotec.app.module.orders

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.module.analysis.salesprofit.order.relate.RelateOrderActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.marketplace2.Marketplace
import app.chart.TabStyler

/**
 * 订单
 */
class OrdersActivity : BaseCoreActivity<LayoutCommonTabPageBinding>() {

    private lateinit var fbaOrderFragment: OrderListFragment
    private lateinit var fbmOrderFragment: OrderListFragment
    private lateinit var simpleDialog: ShopSwitchPopup
    /**
     * Passed to the shop popup's setType; 3 is used when the intent has no "position" extra.
     */
    private var tabPosition = 3

    override fun onPreInit() {
        super.onPreInit()
        tabPosition = intent.getIntExtra("position", 3)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.order_more)
        rightMenu.setOnClickListener {
            startActivity(Intent(this, RelateOrderActivity::class.java))
        }
    }

    override fun initData() {
        // Each list is built once and returned for its page by the adapter, true for FBA and false
        // for FBM.
        fbaOrderFragment = OrderListFragment.Factory.create(true)
        fbmOrderFragment = OrderListFragment.Factory.create(false)

        // With this behavior only the visible page's fragment is resumed.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            // Title order matches getItem, index 0 FBA and 1 FBM, and its size gives the page
            // count of two.
            private val h = arrayOf(getString(R.string.order_fba), getString(R.string.order_fbm))
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    fbaOrderFragment
                } else {
                    fbmOrderFragment
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return h[position]
            }

            override fun getCount(): Int {
                return h.size
            }
        }

        // The selection callback is empty; page switching comes from linking the tab bar to the
        // pager below.
        TabStyler.configureTabs(this,binding.mTab,false,true,object : TabStyler.TabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

        })

        // Runs after the adapter is set, since the tabs are built from its page titles.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // 指定位置显示TAB
        if (!intent.getBooleanExtra("IS_FBA", true)) {
            // If no second tab exists, return ends initData here, skipping the tip, filter and
            // shop label setup.
            binding.mTab.getTabAt(1)?.apply {
                binding.mTab.selectTab(this)
            } ?: return
        }

        binding.tvTip.visibility = View.VISIBLE
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.latest_order_time_tip)

        binding.filter.root.visibility = View.VISIBLE
        binding.filter.tvFilter1.visibility = View.VISIBLE
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.tvFilter1.setOnClickListener {
            // The popup and its listener are created on the first tap only and reused after.
            if (!::simpleDialog.isInitialized) {
                simpleDialog = ShopSwitchPopup(this@OrdersActivity, "business-tracker")
                simpleDialog.setType(tabPosition)
                simpleDialog.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        //设置当前列表中的shop
                        showCurrentShop()
                    }
                })
            }
            // A tap while it is already showing does nothing.
            if (!simpleDialog.isShowing) {
                simpleDialog.refreshSelection()
                simpleDialog.showAt(binding.mTab)
            }
        }

        showCurrentShop()
    }

    /**
     * Leaves the label unchanged when there is no current account or no local shop.
     */
    private fun showCurrentShop() {
        val account = UserAccountManager.findCurrentAccount()
        account?.let {
            if (it.localShop != null) {
                setShopFilter(Marketplace.getRegionImageByMarketplace(it.localShop.marketplaceId), it.localShop.name)
            }
        }
    }

    //筛选栏设置当前列表中的shop
    private fun setShopFilter(marketplaceId: Int, shopName: String) {
        // The marketplaceId parameter carries the region image from showCurrentShop, drawn with
        // the down arrow around the shop name on the first filter label.
        val icon_filter_down = R.drawable.icon_filter_down
        Ama4sellerUtils.setLeftRightDrawable(
            this,
            marketplaceId,
            icon_filter_down,
            shopName,
            binding.filter.tvFilter1,
            20
        )
    }
}
