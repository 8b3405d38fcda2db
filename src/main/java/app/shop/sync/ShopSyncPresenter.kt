package app.shop.sync

import app.base.BasePresenter

/**
 * Shop-data sync actions; ShopSyncPresenterImpl carries them out.
 */
interface ShopSyncPresenter : BasePresenter {
    fun syncData2(type: Int)
}
