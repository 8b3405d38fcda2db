package shop.selector

import app.marketplace.MarketplaceUtils
import com.garrotec.app.GarrotecApplication

/**
 * Marketplace ids the site pickers (ShopPopupWindow) offer, in display order.
 */
object MarketplaceProvider {

    /** [withAll] puts the "all sites" entry (empty id) in front of the marketplaces. */
    fun getMarketplaces(withAll: Boolean = true): ArrayList<String> {
        val list = ArrayList<String>()
        if (withAll) list.add("")
        MarketplaceUtils.getMarketplaceNameToIdMap(GarrotecApplication.getInstance()).values.forEach { list.add(it as String) }
        return list
    }
}
