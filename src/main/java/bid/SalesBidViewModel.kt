/*
 * Sends a keyword's original bid to the sales service and publishes the outcome as LiveData. The
 * request runs on an IO thread and its callbacks run on the main thread. A success message goes to
 * resultData, and error text goes to loadStateHolder, which comes from DateRangeViewModel.
 */
package bid

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesBidViewModel : DateRangeViewModel() {

    val resultData = MutableLiveData<String>()

    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * The bid is sent as a Float together with the campaign, ad group and keyword ids that
     * identify it.
     */
    fun updateOriginalBid(campaignId: Long, adGroupId: Long, keywordId: Long, bid: Float) {
        salesService.setOriginalBid(campaignId, adGroupId, keywordId, bid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(msg: String) {
                    resultData.setValue(msg)
                }

                override fun showError(errorMsg: String?) {
                    super.showError(errorMsg)
                    // setValue is allowed here because observeOn puts this callback on the main
                    // thread.
                    loadStateHolder.setValue(errorMsg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors without a message publish null.
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
