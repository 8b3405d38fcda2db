package zennodex

/**
 * Told by the keyword adapter (bellerex.ZennoDexAdapter) when the user taps a keyword row, before
 * the rank history opens.
 */
interface KeyWordListener {
    fun onKeyWordClick()
}
