/*
 * Asks for one page of follow-sell messages of the given size, where page 1 is the first.
 */
package compare

interface ListingComparePresenter {
    fun requestMessages(page: Int, pageSize: Int)
}
