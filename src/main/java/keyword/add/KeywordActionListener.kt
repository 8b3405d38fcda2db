package keyword.add

/**
 * Told by KeywordAddAdapter when the user taps the remove action on a tracked keyword.
 */
interface KeywordActionListener {
    fun onKeywordAction(keywordId: Long)
}
