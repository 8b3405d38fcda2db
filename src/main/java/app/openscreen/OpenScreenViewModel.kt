/*
 * Fetches open-screen entries on an IO thread and publishes them on the main thread through
 * infoLiveData, where null stands for any failure. openScreen reports a click for an icon id and
 * hands the reply to a subscriber that discards it.
 */
package app.openscreen

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.module.lanuch.OpenScreenBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenScreenViewModel : DateRangeViewModel() {

    private val api = AuthApiClient.getInstance().createService(CommonService::class.java)
    /**
     * Holds the last fetched list, or null after either failure callback, so observers must treat
     * null as a failed load.
     */
    val infoLiveData = MutableLiveData<ArrayList<OpenScreenBean>?>()

    fun loadOpenScreenInfo() {
        // observeOn moves the callbacks to the main thread, which setValue on LiveData requires.
        api.getOpenScreenInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<OpenScreenBean>>() {
                    override fun onError(throwable: Throwable) {
                        // Both failure paths post null so observers get a single failure signal.
                        infoLiveData.setValue(null)
                    }

                    override fun showError(msg: String?) {
                        infoLiveData.setValue(null)
                    }

                    override fun onSuccess(data: ArrayList<OpenScreenBean>) {
                        handleList(data)
                    }

                    private fun handleList(list: ArrayList<OpenScreenBean>) {
                            infoLiveData.setValue(list)
                    }
                })
    }

    fun openScreen(iconId: String) {
        api.openScreenClick(iconId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpenScreenClickSubscriber())
    }

}
