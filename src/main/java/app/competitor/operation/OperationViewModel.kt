/*
 * Loads operation index chart data. loadOperations sends the query map through CommonService, then
 * posts the parsed result to operationData or the error message to loadStateHolder.
 */
package app.competitor.operation

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.competitor.detail.operation.OperationCharBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 竞品运营指数viewModel
 */
class OperationViewModel : DateRangeViewModel() {

    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    val operationData = MutableLiveData<OperationCharBean>()

    /**
     * The query map is passed on unchanged, and each call starts a new request.
     */
    fun loadOperations(queryMap: HashMap<String, Any>) {
        commonService.getOperationList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    handleOperationChar(t as OperationCharBean)
                }

                private fun handleOperationChar(t: OperationCharBean) {
                    operationData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // loadStateHolder comes from the base view model, and the message, which may
                    // be null, is posted to its observers.
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
