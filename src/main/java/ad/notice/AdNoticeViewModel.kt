/*
 * Requests one page of ad notices from SalesService off the main thread. On success it hands the
 * typed page, with its page number, to the base page view model's postPageResult. On failure it
 * posts the exception message to errorLiveData.
 */
package ad.notice

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdNoticeViewModel : SalesPageViewModel() {
    private val salesService20: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    fun loadMultiAdNotices(queryMap: HashMap<String, Any>) {
        // The page number is read before subscribing, so the result stays paired with the page
        // that was asked for even if the caller changes queryMap afterwards. It must be an Int, or
        // the cast at delivery throws.
        val requestedPage = queryMap["currentPage"]
        salesService20.getMultiAdNotification(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any) {
                        onPageLoaded(bean as PageResult<AdNoticeBean>)
                    }

                    // A failed load goes to errorLiveData, which the list screen turns into its empty view.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }

                    protected fun onPageLoaded(bean: PageResult<AdNoticeBean>) {
                        postPageResult(bean, requestedPage as Int)
                    }
                })
    }
}
