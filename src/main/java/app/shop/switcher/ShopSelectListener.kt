package app.shop.switcher

import com.garrotec.app.module.usercenter.bean.Shop

/**
 * Told which shop the user picked in a shop switcher (ShopSwitchPopup and its adapters).
 */
interface ShopSelectListener {
    fun onShopSelected(shop: Shop)
}
