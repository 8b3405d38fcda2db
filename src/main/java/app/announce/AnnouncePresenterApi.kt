package app.announce

import app.base.BasePresenter

/**
 * Loads the announcements page by page for [AnnounceListView].
 */
interface AnnouncePresenterApi : BasePresenter {
    fun loadAnnounces(size: Int, page: Int)
}
