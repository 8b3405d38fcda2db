/*
 * Requests one page of mail plans, 10 per page, from SalesService, and routes the response to
 * MailPlanView. Page 1 with rows goes to showFirstPage, and later pages with rows go to
 * appendPage. An empty result on page 1 calls showEmpty; an empty result on a later page, or a
 * page beyond totalPage, calls showLoadEnd. Errors stop the spinner. Each request gets its own
 * callback that carries the requested page number.
 */
package app.mailplan

import com.garrotec.app.module.mailplan.bean.MailPlanPageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.garrotec.app.module.mailplan.bean.MailPlanBean

class MailPlanListPresenter(val mView: MailPlanView) : MailPlanPresenter {

    override fun loadPage(page: Int) {
        AuthApiClient.getInstance().createApi(SalesService::class.java)
            .pullMailPlanList(page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MailPlanPageCallback(page, this))
    }

    class MailPlanPageCallback(private val page: Int, private val presenter: MailPlanListPresenter) : BaseObserver<Any?>() {

        override fun onSuccess(t: Any?) {
            // Any other response type makes this cast throw.
            onPageResult(t as MailPlanPageResult)
        }

        private fun onPageResult(pageResult: MailPlanPageResult) {
            val result: ArrayList<MailPlanBean> = pageResult.result
            if (result.size == 0) {
                if (1 == page) {
                    presenter.mView.showEmpty()
                } else {
                    presenter.mView.showLoadEnd()
                }
                return
            }
            // Page 1 is always shown even when totalPage is 0. For example, with totalPage 2, page
            // 3 with rows calls showLoadEnd instead of appendPage.
            if (page <= pageResult.totalPage || page == 1) {
                if (1 == page) {
                    presenter.mView.showFirstPage(result)
                } else {
                    presenter.mView.appendPage(result)
                }
            } else {
                presenter.mView.showLoadEnd()
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Without this call the swipe spinner would keep spinning after a failed request.
            presenter.mView.stopLoading()
        }
    }

}
