/*
 * Marks one notice as read and loads notices page by page through the common service, running each
 * request on the IO scheduler and handling the result on the main thread. A successful read only
 * tells the view to show its empty state. A page load hands the response to a nested observer.
 * That observer compares the requested page with the result size and total page count, then either
 * replaces the list, appends to it, or only stops the refresh or loading state.
 */
package app.notice

import com.garrotec.app.module.notification.notice.NoticeContent
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NoticePresenter(val view: MailListView) : PlanCountView {
    override fun showCount(id: Int) {
        val service = AuthApiClient.getInstance().createApi(
            CommonService::class.java
        )
        service.readNotice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String) {
                    // The response body is ignored and only success matters; on failure,
                    // BaseObserver's own handling applies and this view call is skipped.
                    view.showEmptyState()
                }
            })
    }

    override fun showTotal(currentPage: Int) {
        val service = AuthApiClient.getInstance().createApi(
            CommonService::class.java
        )
        // Page size is fixed at 10, and currentPage is passed to the observer so it can tell a
        // fresh list from an appended one.
        service.pullNotices(10, currentPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoticeListObserver(currentPage, this))
    }

    class NoticeListObserver(
        private val currentPage: Int,
        private val presenter: NoticePresenter
    ) : BaseObserver<NoticeContent>() {
        override fun onSuccess(data: NoticeContent) {
            val notices = data.result
            // An empty first page only stops the refresh indicator, while an empty later page
            // calls showLoading and nothing is added.
            if (notices.size == 0) {
                if (1 == currentPage) {
                    presenter.view.hideRefreshing()
                } else {
                    presenter.view.showLoading()
                }
                return
            }
            // With currentPage 4 and totalPage 3, the notices are dropped and showLoading is
            // called; page 1 skips this check, so its results are always shown.
            if (currentPage > data.totalPage && currentPage != 1) {
                presenter.view.showLoading()
                return
            }
            if (1 == currentPage) {
                presenter.view.showList(notices)
            } else {
                presenter.view.appendList(notices)
            }
        }
    }
}
