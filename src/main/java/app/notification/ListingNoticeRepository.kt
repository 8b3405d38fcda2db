/*
 * Fetches listing notifications for a query map on an IO thread, delivers them on the main thread,
 * and publishes them as one complete page through the inherited postPageResult. Failures from
 * either error callback are sent to errorLiveData as text after the base observer has handled
 * them.
 */
package app.notification

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListingNoticeRepository : SalesPageViewModel(){

    /**
     * queryMap goes to the service unchanged, and no paging keys are added here, so the response
     * is handled as the whole result set.
     */
    fun loadListingNotices(queryMap: HashMap<String, Any>){
        salesService.getMultiListingNotification(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<ListingNotificationBean>?>(){
                    override fun onSuccess(noticeListingBeans: ArrayList<ListingNotificationBean>?) {
                        handleListings(noticeListingBeans!!)
                    }

                    override fun onError(it: Throwable) {
                        // The base handling runs first, and then the throwable's message is
                        // posted; a throwable without a message posts null.
                        super.onError(it)
                        errorLiveData.postValue(it.message)
                    }

                    override fun showError(s: String?) {
                        // Error text from showError is posted in the same way, so observers of
                        // errorLiveData get both kinds of failure.
                        super.showError(s)
                        errorLiveData.postValue(s)
                    }
                    // Wraps the unpaged list as page 1 of 1, with size and total both equal to the
                    // list length: 7 notices give size 7, total 7, currentResult 0, totalPage 1
                    // and currentPage 1. The same page number 1 is passed to postPageResult.
                    private fun handleListings(pageResult: ArrayList<ListingNotificationBean>) {
                        val result = PageResult<ListingNotificationBean>()
                        result.currentPage = 1
                        result.result = pageResult
                        result.size = result.result!!.size
                        result.total = result.result!!.size
                        result.currentResult = 0
                        result.totalPage = 1
                        postPageResult(result, 1)
                    }
                })

    }
}
