package app.shop.sync

import com.garrotec.app.module.usercenter.sync.bean.ShopStatusSyncBean

/**
 * What ShopSyncPresenterImpl tells the data-sync screen.
 */
interface ShopSyncView {
    fun showSyncStatus(bean: ShopStatusSyncBean)
}
