package feedback

/**
 * View contract of the seller-feedback list, told by the presenter what one loaded page gave.
 */
interface FeedBackView {
    /** The first page came back. */
    fun showList(list: ArrayList<Any>)

    /** A later page came back. */
    fun appendList(moreList: ArrayList<Any>)

    /** The first page came back empty. */
    fun showEmpty()

    fun showEmptyState()

    fun showContent()

    /** A later page came back empty or past the last page. */
    fun onLoadMore()
}
