package app.asin.adjunction2

/**
 * Told by AsinPoolAdapter when the user taps "add" on a found competitor ASIN.
 */
interface AsinPoolListener {
    fun onAddClick(asin: String, parentAsin: String)
}
