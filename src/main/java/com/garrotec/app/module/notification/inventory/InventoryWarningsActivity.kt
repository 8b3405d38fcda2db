/*
 * Hosts two tabbed inventory warning lists, under-stock and redundancy, for one shop, along with a
 * shop filter and a toolbar action that opens the inventory screen. onPreInit reads the
 * marketplace id and shop name from extras. initData creates both fragments with that name, serves
 * them through a two-page adapter and attaches a shop popup to the filter row. Picking a shop
 * updates the activity's fields and the filter label, then reloads and refilters both fragments.
 * The toolbar action forwards the current values. onDestroy copies the current account's
 * singleShopId back into its localShopId.
 */
package com.garrotec.app.module.notification.inventory

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShopCommonTabPageBinding
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.main.ExpiredActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.chart.TabStyler

class InventoryWarningsActivity : BaseCoreActivity<LayoutShopCommonTabPageBinding>() {

  /**
   * Assigned in initData. ShopSelectHandler reaches these fragments only through the filter row,
   * whose click handler is also set in initData.
   */
  private lateinit var warningFragment: WarningFragment

  private lateinit var redundancyFragment: InventoryFragment

  /**
   * Created on the first filter tap and reused after that.
   */
  private var shopSelectDialog: ShopSwitchPopup? = null

  private var marketplaceId = ""

  /**
   * Shown in the filter label and passed on as an extra, so "-" stands in when no name was given.
   */
  private var shopName = "-"

  private class TabSelectedListener : TabStyler.TabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // tab selection needs no extra handling on this page
    }
  }

  /**
   * Updates the filter label, the shop name and the marketplace id first. Then each fragment
   * reloads before filterByName receives the new shop name.
   */
  private class ShopSelectHandler(val activity: InventoryWarningsActivity) : ShopSelectListener {
    override fun onShopSelected(shop: Shop) {
      activity.showFilterDropdown(
        Marketplace.getRegionImageByMarketplace(shop.marketplaceId),
        shop.name
      )
      activity.shopName = shop.name
      activity.marketplaceId = shop.marketplaceId
      activity.warningFragment.reload()
      activity.warningFragment.filterByName(activity.shopName)
      activity.redundancyFragment.reload()
      activity.redundancyFragment.filterByName(activity.shopName)
    }
  }

  /**
   * Creates the popup only once. A tap while it is already showing does nothing; otherwise the
   * selection is refreshed and the popup is anchored to the tab bar.
   */
  private fun showShopDialog(activity: InventoryWarningsActivity, v: View) {
    if (activity.shopSelectDialog == null) {
      activity.shopSelectDialog =
        ShopSwitchPopup(
          activity,
          "business-inventory",
          "notification_inventory",
          "business"
        )
      activity.shopSelectDialog?.setEnabled(false)
      activity.shopSelectDialog?.setListener(ShopSelectHandler(activity))
    }
    if (activity.shopSelectDialog?.isShowing == false) {
      activity.shopSelectDialog?.refreshSelection()
      activity.shopSelectDialog?.showAt(activity.binding.mTab)
    }
  }

  /**
   * When the "notification_inventory" feature is not open, ExpiredActivity is started with the
   * inventory-management title instead of InventoryActivity.
   */
  private fun openInventory(activity: InventoryWarningsActivity, v: View) {
    if (!PackageState.isFeatureOpen("notification_inventory")) {
      activity.startActivity(
        Intent(activity, ExpiredActivity::class.java).apply {
          putExtra(
            "title",
            FilterRadioLabels
              .getLocalizedString(R.string._ROUTER_MANAGE_INVENTORY)
          )
        }
      )
    } else {
      activity.startActivity(
        Intent(activity, InventoryActivity::class.java).apply {
          putExtra("marketplace_id", activity.marketplaceId)
          putExtra("shop_name", activity.shopName)
          val currentShop = UserAccountManager.getCurrentAccount()
          // The shop id is passed only when there is a current account.
          currentShop?.let { putExtra("shop_id", it.localShopId) }
        }
      )
    }
  }

  override fun onPreInit() {
    super.onPreInit()
    // Missing extras fall back to an empty marketplace id and the "-" shop name.
    marketplaceId = intent.getStringExtra("marketplace_id") ?: ""
    shopName = intent.getStringExtra("shop_name") ?: "-"
  }

  override fun initToolbar() {
    super.initToolbar()
    titleView.setText(R.string.item_tip_inventory)
    rightMenu.visibility = View.VISIBLE
    rightMenu.text = getString(R.string.view_inventory)
    rightMenu.setOnClickListener {
      openInventory(this, it)
    }
  }

  /**
   * The marketplaceIndex argument is always the value returned by
   * Marketplace.getRegionImageByMarketplace for a marketplace id.
   */
  private fun showFilterDropdown(marketplaceIndex: Int, shopName: String) {
    Ama4sellerUtils.setLeftRightDrawable(
      this,
      marketplaceIndex,
      R.drawable.icon_filter_down,
      shopName,
      binding.tvFilter,
      20
    )
  }

  /**
   * Runs after super.onDestroy and sets localShopId back to singleShopId, but only when a current
   * account exists.
   */
  override fun onDestroy() {
    super.onDestroy()
    val manager = UserAccountManager
    if (manager.getCurrentAccount() != null) {
      manager.getCurrentAccount()!!.localShopId = manager.getCurrentAccount()!!.singleShopId
    }
  }

  override fun initData() {
    warningFragment = WarningFragment.newInstance(shopName)
    redundancyFragment = InventoryFragment.newInstance(shopName)
    // behavior 1: only the current fragment is resumed
    binding.mViewPager.adapter = object : FragmentPagerAdapter(
      supportFragmentManager,
      1
    ) {
      // The title order must match getItem: position 0 is the under-stock list and position 1 is
      // the redundancy list.
      private val tabTitles =
        arrayOf(
          FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_UNDER_STOCK),
          getString(R.string.item_tab_inventory_redundance)
        )

      override fun getCount(): Int {
        return tabTitles.size
      }

      override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
      }

      // getCount returns 2, so the else branch is reached only for an out-of-range position, and
      // it returns the warning list.
      override fun getItem(position: Int): Fragment {
        return when (position) {
          0 -> warningFragment
          1 -> redundancyFragment
          else -> warningFragment
        }
      }
    }

    TabStyler.configureTabs(
      this,
      binding.mTab,
      autoClear = true,
      isBold = true,
      listener = TabSelectedListener()
    )
    // Tab labels come from getPageTitle, so the adapter must be set before this call.
    binding.mTab.setupWithViewPager(binding.mViewPager)
    binding.clFilter.visibility = View.VISIBLE
    binding.clFilter.setOnClickListener {
      showShopDialog(this, it)
    }
    // The first label uses the values from the extras until a shop is picked.
    showFilterDropdown(Marketplace.getRegionImageByMarketplace(marketplaceId), shopName)
  }
}
