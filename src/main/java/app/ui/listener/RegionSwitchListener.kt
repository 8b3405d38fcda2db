package app.ui.listener

/**
 * Told by the region/seller/shop switch popups when the user moves to another region (onRegionSwitch)
 * or confirms the seller choice (onConfirm).
 */
interface RegionSwitchListener {
    fun onRegionSwitch()
    fun onConfirm()
}
