/*
 * Shows the detail screen for one inventory item. On start it reads the sku and the starting tab
 * index from the intent and asks the view model to look the item up. The whole screen is built
 * only when the observed inventory data arrives non-null. That observer stores the item in
 * mInventBean, fills a two-page pager (inventory information and shipment list) and fills the
 * header with the title, image, sku, asins, shop and under-stock label. mInventBean stays unset
 * until then, so callers can check isInventBeanInitialized before reading it.
 */
package com.garrotec.app.module.inventory.ship

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutInventoryInnerBinding
import app.inventory.detail.InventoryDetailFragment
import app.inventory.detail.InventoryProfitViewModel
import app.inventory.detail.ShipmentListFragment
import app.marketplace2.Marketplace
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import com.google.android.material.tabs.TabLayout

class InventoryDetailActivity : BaseCoreActivity<LayoutInventoryInnerBinding>() {

    private val fragments = ArrayList<Fragment>()

    /**
     * Selecting the second tab (position 1) while the shipment_manage feature is closed calls
     * showUpdateDialog.
     */
    class ShipTabSelectListener constructor(private val shipmentManage: Boolean, private val activity: InventoryDetailActivity) : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) { if (tab.position == 1 && !shipmentManage) Ama4sellerUtils.showUpdateDialog(activity)
        }
    }

    private lateinit var viewModel: InventoryProfitViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.inventory_detail)
    }

    /**
     * These JvmName annotations give Java callers getInventBean and setInventBean instead of the
     * default accessor names derived from mInventBean.
     */
    @get:JvmName("getInventBean")
    @set:JvmName("setInventBean")
    lateinit var mInventBean: InventoryBean

    fun isInventBeanInitialized(): Boolean {
        return this::mInventBean.isInitialized
    }

    override fun initData() {
        // NewInstanceFactory.create builds a new instance directly, not through a ViewModelStore,
        // so this view model is not kept across configuration changes.
        viewModel = (ViewModelProvider.NewInstanceFactory()).create(InventoryProfitViewModel::class.java)
        val selectArg=intent.getIntExtra("selectArg",0)
        // Without a sku extra, initData returns here: no lookup runs, no observer is registered,
        // and the pager and header stay empty.
        val sku=intent.getStringExtra("sku")?:return
        viewModel.findInventoryBySku(sku)
        viewModel.inventoryData.observe(this) {
            // Null emissions are ignored, and all layout work happens inside this block.
            it?.let {
                mInventBean=it
                val shipmentManage = PackageState.isFeatureOpen("shipment_manage")
                fragments.add(0, InventoryDetailFragment.createInstance())
                fragments.add(1, ShipmentListFragment.newInstance())
                val adapter = PageFragmentAdapter(supportFragmentManager)
                adapter.setTitles(arrayListOf(getString(R.string.inventory_information), getString(R.string.ship_information)))
                adapter.setDatas(fragments)
                binding.page.mViewPager.adapter = adapter
                // The limit equals the page count (2), so both pages stay created while switching
                // tabs.
                binding.page.mViewPager.offscreenPageLimit = fragments.size
                TabStyler.configureTabs(this, binding.page.mTab, true, true, ShipTabSelectListener(shipmentManage, this))
                binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
                // selectArg picks the starting tab: 0 is inventory and 1 is the shipment list. An
                // index with no tab gives null, so nothing is selected.
                binding.page.mTab.getTabAt(selectArg)?.select()
                binding.header.name.text = mInventBean.title
                ImageLoader.loadRewrittenImage(this, mInventBean.imageHighQuantity,binding.header.img)
                binding.header.tvSale.visibility=View.VISIBLE
                binding.header.tvSale.setBackgroundResource(R.drawable.bg_shipment_receiving)
                binding.header.tvSale.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.header.tvSale.text = mInventBean.getInType()
                binding.header.action.setOnClickListener {
                    // With no current account, an empty string is passed to openUrl.
                    Ama4sellerUtils.openUrl(this, UserAccountManager.findCurrentAccount()?.getAmazonUrl(mInventBean.asin) ?: "")
                }
                // With no current account, shop id 0 is looked up.
                val shop = UserAccountManager.findShopById(UserAccountManager.findCurrentAccount()?.localShopId
                        ?: 0)
                val index = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
                Ama4sellerUtils.setDrawableSize(this, index, shop.name, binding.header.tvShopName, dp2pxFloat(12).toInt())
                binding.header.tvSku.text = mInventBean.skuName
                binding.header.tvSku.visibility = View.VISIBLE
                binding.header.tvAsin.text = mInventBean.getAsinName(this)
                binding.header.tvAsin.visibility = View.VISIBLE
                // The parent-asin row is set only when parentAsin is non-empty; otherwise its
                // visibility is left as the layout defines it.
                if (mInventBean.parentAsin.isNotEmpty()) {
                    binding.header.tvFasin.text = mInventBean.getFasinName(this)
                    binding.header.tvFasin.visibility = View.VISIBLE
                }
                // The under-stock label shows only when isWarning is exactly 1.
                binding.header.tvRefund.visibility = if (mInventBean.isWarning != 1) View.GONE else View.VISIBLE
                binding.header.tvRefund.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_UNDER_STOCK)

            }
        }
    }

}
