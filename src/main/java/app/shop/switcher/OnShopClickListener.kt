package app.shop.switcher

/**
 * Told which shop (by id) was tapped in the shop-selection popup.
 */
interface OnShopClickListener {
    fun onShopClick(position: Int)
}
