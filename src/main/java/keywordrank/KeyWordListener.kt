package keywordrank

/**
 * Told by the keyword adapter (trackedkeyword.KeywordRankAdapter) when the user taps a keyword row, before
 * the rank history opens.
 */
interface KeyWordListener {
    fun onKeyWordClick()
}
