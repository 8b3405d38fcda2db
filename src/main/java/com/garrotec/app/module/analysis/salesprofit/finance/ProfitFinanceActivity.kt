/*
 * Hosts a five-tab pager of finance views for the signed-in seller: a ShopFragment, three
 * FinanceDetailFragment instances built with type codes 2, 4 and 3, and an OrderOverviewFragment.
 * initBinding inflates the view binding and passes its root to setContentLayout. init reads
 * binding.content, so initBinding must run before it. initView sets the title and, only when the
 * current seller reports isEuroSite, shows a right-hand icon that opens SaleSettingActivity.
 * Titles and fragments reach the adapter as two separate lists, and the two lists must stay in the
 * same order.
 */
package com.garrotec.app.module.analysis.salesprofit.finance

import android.content.Intent
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewFragment
import com.garrotec.app.module.analysis.salesprofit.setting.SaleSettingActivity
import app.profitfinance.detail.FinanceDetailFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.tabs.TabLayout
import com.garrotec.app.base.TabPagerAdapter
import databinding.ActivitySalesFinanceBinding
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.ResourceHelper as StringResUtils
import app.chart.TabStyler as TabHelper
import shop.ShopFragment
import androidx.fragment.app.Fragment

class ProfitFinanceActivity : BaseCoreActivity() {

    /**
     * Lateinit: reading it before initBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySalesFinanceBinding

    private lateinit var asinFragment : FinanceDetailFragment
    private lateinit var fAsinFragment : FinanceDetailFragment
    private lateinit var skuFragment : FinanceDetailFragment
    private lateinit var shopFragment : ShopFragment

    override fun getLayoutId(): Int {
        return 2131493707
    }

    override fun initBinding() {
        super.initBinding()
        binding = ActivitySalesFinanceBinding.inflate(layoutInflater)
        setContentLayout(binding.root)
    }

    override fun initView() {
        super.initView()
        titleView.text = StringResUtils.getString(2131820782)

        //设置欧洲站点的设置
        UserAccountManager.getCurrentAccount()?.userInfo?.seller?.let {
            // When there is no current account, user info or seller, the safe-call chain yields
            // null and the icon stays as the layout defines it.
            if (it.isEuroSite()) {
                rightImageView.visibility = View.VISIBLE
                rightImageView.setImageResource(2131231305)
                rightImageView.setOnClickListener {
                    AmazonNavigator.logItemClick("销售利润", "16012", "销售数据_设置")
                    val intent = Intent(this, SaleSettingActivity::class.java)
                    // After the click is logged, the settings screen is opened with
                    // intent_sale_mode set to 1.
                    intent.putExtra("intent_sale_mode", 1)
                    startActivity(intent)
                }
            }
        }
    }

    override fun init() {
        val overviewFragment = OrderOverviewFragment()
        shopFragment = ShopFragment()
        // The type codes do not follow tab order: the pager shows 2, 4, 3, because a tab's
        // position comes from the fragments list below, not from its code.
        fAsinFragment = FinanceDetailFragment.newInstance(2)
        asinFragment = FinanceDetailFragment.newInstance(4)
        skuFragment = FinanceDetailFragment.newInstance(3)

        val adapter = TabPagerAdapter(supportFragmentManager)
        val fragments = arrayListOf<Fragment>(shopFragment, fAsinFragment, asinFragment, skuFragment, overviewFragment)
        val tabs =
            arrayListOf(
                getString(R.string.item_tab_shop),
                StringResUtils.getString(2131823768),
                StringResUtils.getString(2131823767),
                getString(R.string.item_tab_item),
                getString(R.string.item_tab_transaction_overview)
            )
        adapter.setTitles(tabs)
        adapter.setFragments(fragments)
        binding.content.viewPager.adapter = adapter
        // A limit equal to the page count (5) keeps every created page alive, so swiping back to a
        // tab does not rebuild its fragment.
        binding.content.viewPager.offscreenPageLimit = fragments.size

        TabHelper.setupTab(this, binding.content.mTab, false, false, TabSelectListener())
        // tab关联viewpager
        binding.content.mTab.setupWithViewPager(binding.content.viewPager)
    }

    class TabSelectListener : TabHelper.OnTabSelectListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

}
