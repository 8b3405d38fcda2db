/*
 * Fetches one page of announcements from UserService on an IO thread and delivers the outcome to
 * the AnnounceListView on the main thread. The page number decides the result: page 1 either fills
 * the list or shows the empty view. Later pages either append to the list or signal that there is
 * no more data.
 */
package app.announce

import com.garrotec.app.module.notification.annoucement.bean.AnnouncePageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnnouncePresenter(mView: AnnounceListView) : AnnouncePresenterApi {

    var mView: AnnounceListView = mView
        private set

    /**
     * size is the number of items per page, and page 1 is handled as the first page.
     */
    override fun loadAnnounces(size: Int, page: Int) {
        val announceService =
            AuthApiClient.getInstance().createApi(UserService::class.java) as UserService
        announceService.pullAnnounces(size, page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handleResult(data as AnnouncePageBean)
                }

                // an empty or out-of-range page ends paging; the first page replaces the list, later pages append
                protected fun handleResult(data: AnnouncePageBean) {
                    val result = data.result
                    // For example, an empty result on page 1 shows the empty view, while an empty
                    // result on page 3 reports that there is no more data.
                    if (result.size == 0) {
                        if (1 == page) {
                            mView.showEmptyView()
                        } else {
                            mView.noMoreData()
                        }
                    } else {
                        // For example, with totalPage 4, a request for page 5 that still returns
                        // rows reports no more data. Page 1 is never rejected by this check.
                        if (page > data.totalPage && page != 1) {
                            mView.noMoreData()
                        } else {
                            if (1 == page) {
                                mView.showFirstPage(data.result)
                            } else {
                                mView.appendPage(data.result)
                            }
                        }
                    }
                }
            })
    }
}
