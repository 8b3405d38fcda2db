package app.asin.adjunction2

/**
 * Told by TelveLiaAdapter when the user taps "add" on a found competitor ASIN.
 */
interface TelveLiaListener {
    fun onAddClick(asin: String, parentAsin: String)
}
