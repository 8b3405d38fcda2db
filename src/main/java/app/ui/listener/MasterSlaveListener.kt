package app.ui.listener

/**
 * Told by the seller-account list (SellerAccountAdapter) when the user switches to another
 * (master or sub) account: its token, the shop to open, its user name and the master token's id.
 */
interface MasterSlaveListener {
    fun switchSellerAccount(appToken: String, shopId: Int, userName: String, masterId: Int)
}
