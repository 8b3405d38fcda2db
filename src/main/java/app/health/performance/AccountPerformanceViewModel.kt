/*
 * Loads the list of account performance records through SalesService and exposes it as LiveData.
 * loadAccountPerformance runs the request on the io scheduler, delivers on the main thread, and on
 * success publishes the page's result list to resultLiveData. Failures report a message through
 * loadStateHolder, which comes from DateRangeViewModel.
 */
package app.health.performance

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.health.AccountPerformanceBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountPerformanceViewModel : DateRangeViewModel() {
    private val salesService: SalesService =
            AuthApiClient.getInstance().createService(SalesService::class.java)
    private val resultLiveData = MutableLiveData<ArrayList<AccountPerformanceBean>>()

    fun getResultLiveData(): MutableLiveData<ArrayList<AccountPerformanceBean>> {
        return resultLiveData
    }

    fun loadAccountPerformance() {
        // The arguments are fixed, so repeated calls send the same request.
        salesService.getAccountPerformance("1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(page: Any?) {
                        // The observer is typed Any?, so the body is cast to PageResult here
                        // before its result list is published.
                        handleResult(page as PageResult<AccountPerformanceBean>)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        // postValue delivers the message on the main thread whichever thread this
                        // callback runs on.
                        loadStateHolder.postValue(exception.message)
                    }

                    override fun showError(e: String?) {
                        super.showError(e)
                        // setValue needs the main thread, which observeOn provides for this
                        // subscription.
                        loadStateHolder.setValue(e)
                    }

                    private fun handleResult(page: PageResult<AccountPerformanceBean>) {
                        // Replaces the whole list, so observers receive each loaded page as a
                        // fresh value.
                        resultLiveData.setValue(page.result)
                    }
                })
    }

}
