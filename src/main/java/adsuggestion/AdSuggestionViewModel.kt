/*
 * Sends apply and delete actions for a single ad suggestion and reports each outcome through its
 * own LiveData, while failures go to loadStateHolder. Both calls run on the io scheduler and
 * deliver their results on the main thread.
 */
package adsuggestion

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdSuggestionViewModel : DateRangeViewModel() {
    private var salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val deleteResult = MutableLiveData<String>()
    val applyResult = MutableLiveData<String>()

    fun applyAdSuggestion(index: Int, list: ArrayList<Any>) {
        // index and list are passed to the service unchanged.
        salesService.applyAdSuggestion(index, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The success payload is cast to String, so any payload that is not a
                        // String, including null, makes the cast throw.
                        handleApplyResult(data as String)
                    }

                    private fun handleApplyResult(str: String) {
                        // Setting value directly is allowed here because observeOn delivers
                        // onSuccess on the main thread.
                        applyResult.value = str
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's handling runs first, and then the message is posted
                        // to the screen's load state.
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    fun deleteAdSuggestion(recommendationId: String) {
        salesService.deleteAdSuggestion(recommendationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // Follows the same String contract as applyAdSuggestion, but the result
                        // goes to deleteResult instead of applyResult.
                        handleDeleteResult(data as String)
                    }

                    private fun handleDeleteResult(str: String) {
                        deleteResult.value = str
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }
}
