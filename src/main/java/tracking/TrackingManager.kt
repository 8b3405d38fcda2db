package tracking

import com.garrotec.app.module.newpackage.PriceBean
import selmerix.SelmeRixHelper

/**
 * Keeps the package chosen for purchase, where NewPaymentActivity reads it (SelmeRixHelper.price).
 */
object TrackingManager {
    fun saveSelectedPackage(price: PriceBean) {
        SelmeRixHelper.price = price
    }
}
