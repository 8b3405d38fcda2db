package switcher

/**
 * Told which marketplace id the user picked in the site popup (shop.selector.ShopPopupWindow).
 */
fun interface ShopSwitchCallback {
    fun onSelected(id: String)
}
