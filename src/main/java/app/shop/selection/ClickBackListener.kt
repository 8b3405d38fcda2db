package app.shop.selection

/**
 * Told the ids of the checked shops each time a shop switch in the site/shop list is flipped.
 */
interface ClickBackListener {
    fun onCheckChanged(list: ArrayList<Int>)
}
