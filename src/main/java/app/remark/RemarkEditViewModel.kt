/*
 * Sends a remark edit request through CommonService on the IO scheduler and handles the reply on
 * the main thread. A successful reply's text goes into messageData, while server errors and thrown
 * errors both end up in loadState inherited from DateRangeViewModel.
 */
package app.remark

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class RemarkEditViewModel : DateRangeViewModel() {

    /**
     * Built once per view model from the shared authenticated client.
     */
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val messageData = MutableLiveData<String>()

    /**
     * 编辑记录的的备注
     * */
    fun editRecordRemark(
        queryMap: HashMap<String, Any>
    ) {
        commonService
            .editRecordRemark(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The reply body is treated as the message text.
                    onMessage(data as String)
                }

                protected fun onMessage(msg: String) {
                    msg.apply {
                        messageData.value = this
                    }
                }

                override fun showError(rsp: String?) {
                    super.showError(rsp)
                    loadState.value = rsp
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // postValue also works off the main thread; the value is the exception
                    // message, which may be null.
                    loadState.postValue(e.message)
                }

            })
    }

}
