package app.zenvovan

import com.garrotec.app.module.zenvovan.bean.ZenvoVanPageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.garrotec.app.module.zenvovan.bean.ZenvoVanBean

class ZenvoVanListPresenter(val mView: ZenvoVanView) : ZenvoVanPresenter {

    /**
     * Pages are 10 plans long, and a new service instance is made for each request.
     */
    override fun loadPage(page: Int) {
        AuthApiClient.getInstance().createApi(SalesService::class.java)
            .pullZenvoVanList(page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ZenvoVanPageCallback(page, this))
    }

    /**
     * The requested page number is kept so the result can be routed as a first page or an appended
     * page.
     */
    class ZenvoVanPageCallback(private val page: Int, private val presenter: ZenvoVanListPresenter) : BaseObserver<Any?>() {

        override fun onSuccess(t: Any?) {
            onPageResult(t as ZenvoVanPageResult)
        }

        private fun onPageResult(pageResult: ZenvoVanPageResult) {
            val result: ArrayList<ZenvoVanBean> = pageResult.result
            // No items on page 1 means there are no plans at all; on a later page it means the
            // list has ended.
            if (result.size == 0) {
                if (1 == page) {
                    presenter.mView.showEmpty()
                } else {
                    presenter.mView.showLoadEnd()
                }
                return
            }
            // Page 1 is always shown, even if totalPage is 0; later pages only while page <=
            // totalPage. With totalPage 3, a page 4 that still has items is treated as the end.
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
            // Errors only stop the spinner; items already shown remain.
            presenter.mView.stopLoading()
        }
    }

}
