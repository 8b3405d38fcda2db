/*
 * Decides whether a shop may use a feature with a given permission key. When the shop lacks the
 * key, the helper switches the current account to another enabled shop and broadcasts a
 * MarketplaceRequest.
 */
package com.garrotec.app.module.features

import app.base.RxEventBus
import com.garrotec.app.module.shop.EnableShop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.event.MarketplaceRequest

object ShopPermissionHelper {

    fun hasShopPermission(permissionKey: String, shopId: Int, marketplaceId: Int): Boolean {
        // A blank key means no permission is required.
        if (permissionKey.isBlank()) return true

        val enabledShops: List<EnableShop> = Ama4sellerUtils.getEnableShops(permissionKey)
        // If the requested shop itself holds the permission, the check succeeds without switching.
        if (enabledShops.isNotEmpty() && enabledShops.any { it.id == shopId }) {
            return true
        }
        // For example, with enabled ids [3, 7] and shopId 5, the account switches to 3 and the
        // result is true.
        val fallbackId = findEnabledShopId(shopId, enabledShops)
        return fallbackId != null && switchToShop(fallbackId, marketplaceId)
    }

    fun findEnabledShopId(shopId: Int, enabledShops: List<EnableShop>): Int? {
        // Returns null when the list is empty or holds only shopId.
        val other = enabledShops.find { it.id != shopId } ?: return null
        return other.id
    }

    fun switchToShop(localShopId: Int, marketplaceId: Int): Boolean {
        // With no current account, nothing is changed and the result is false.
        val contextAccount = UserAccountManager.getCurrentAccount() ?: return false
        val site = UserAccountManager.findSiteAccountByShopId(localShopId)
        contextAccount.localShopId = localShopId
        contextAccount.userInfo?.defaultShopId = localShopId
        contextAccount.userInfo?.defaultAccountId = site.id
        // marketplaceId is passed through from the caller, not looked up for the new shop.
        RxEventBus.postEvent(MarketplaceRequest(localShopId, marketplaceId))
        return true
    }
}
