package app.announce

import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean

/**
 * The announcements screen as AnnouncePresenter drives it.
 */
interface AnnounceListView {
    fun showEmptyView()
    fun noMoreData()
    fun showFirstPage(beans: ArrayList<AnnounceBean>)
    fun appendPage(beans: ArrayList<AnnounceBean>)
}
