/*
 * Adds a seller to the competitor ignore list and loads the ignore history through CommonService.
 * Each request runs on the io scheduler and delivers its result on the main thread. Results are
 * published through LiveData that the screen reads from the getters: addResult holds 0 after a
 * failed add and 2 after a successful one, and historyResult receives the loaded map.
 */
package app.listingcompare

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CompetitorViewModel : SalesPageViewModel() {
    private val apiService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private var addResult = MutableLiveData<Int>()
    private var historyResult = MutableLiveData<HashMap<String, Any>>()

    /**
     * The url argument is sent under the sellerUrl key.
     */
    fun addIgnore(sellerId: String, url: String, sellerName: String) {
        val body = HashMap<String, Any>()
        body["sellerId"] = sellerId
        body["sellerName"] = sellerName
        body["sellerUrl"] = url

        apiService.addCompetitorIgnore(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // The payload is cast to String, so any other response type throws here;
                        // the message is not used beyond the cast.
                        onIgnoreAdded(data as String)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        addResult.postValue(0)
                    }
                })
    }

    protected fun onIgnoreAdded(msg: String) {
        addResult.postValue(2)
    }

    fun getAddResult(): MutableLiveData<Int> {
        return addResult
    }

    fun getHistoryResult(): MutableLiveData<HashMap<String, Any>> {
        return historyResult
    }

    fun loadIgnoreHistory() {
        apiService.pullCompetitorIgnoreHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // The payload must be a HashMap, and it is posted unchanged to
                        // historyResult.
                        onHistoryLoaded(data as HashMap<String, Any>);
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // Failures are reported through the inherited errorMessage after the base
                        // handler runs.
                        errorMessage.postValue("")
                    }
                })
    }

    protected fun onHistoryLoaded(result: HashMap<String, Any>) {
        historyResult.postValue(result)
    }
}
