package app.shop.switcher

import com.garrotec.app.module.usercenter.bean.Shop

/**
 * Told by SellerAccountAdapter which shop the user picked, and in which seller account.
 */
interface AccountShopCallback {
    fun onAccountShopSelected(shop: Shop, accountId: Int)
}
