/*
 * Fetches account-performance notices for a PerformanceView and can ask the server to sync them
 * first. Both requests run on the io scheduler and report on the main thread. syncMessages calls
 * loadMessages when it succeeds, so the view gets onMessagesLoaded only from a load. Both requests
 * share PerformanceObserver, which sends failures to the view's failed state, error messages to
 * hideLoading, and unauthorised sub-accounts to the no-auth page.
 */
package performance

import com.garrotec.app.module.notification.performance.bean.PerformanceBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PerformancePresenterImpl(private val view: PerformanceView) : PerformancePresenter {
    private val service: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    override fun loadMessages() {
        service.pullPerformanceMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PerformanceObserver<PerformanceBean>() {
                override fun onSuccess(bean: PerformanceBean) {
                    view.onMessagesLoaded(bean.list, bean.formatTime())
                }
            })
    }

    override fun syncMessages() {
        service.syncPerformanceMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PerformanceObserver<String>() {
                // The reply text is not used; a successful sync only starts a fresh load.
                override fun onSuccess(content: String) {
                    loadMessages()
                }
            })
    }

    /** A failed request shows the failure; an unauthorised account shows the no-auth page. */
    private abstract inner class PerformanceObserver<T> : BaseObserver<T>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            view.showLoadFailed()
        }

        override fun showError(message: String?) {
            super.showError(message)
            view.hideLoading()
        }

        /**
         * There is no super call here, so this case only shows the no-auth page.
         */
        override fun onUnAuthSubAccount() {
            view.showNoAuth()
        }
    }
}
