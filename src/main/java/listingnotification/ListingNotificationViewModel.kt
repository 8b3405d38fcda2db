/*
 * Fetches the notices through the authenticated SalesService on the io scheduler and publishes
 * them on the main thread as one Any-typed list.
 */
package listingnotification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The current shop's listing-change notices (price, status) for ListingActionRecordActivity.
 */
class ListingNotificationViewModel : ViewModel() {
    private val recordList = MutableLiveData<ArrayList<Any>>()

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getRecordList(): MutableLiveData<ArrayList<Any>> = recordList

    /** Each answer replaces the whole list; a null body counts as an empty one. */
    fun requestRecords() {
        AuthApiClient.getInstance().createApi(SalesService::class.java)
            .getListingNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<ListingNotificationBean>?>() {
                override fun onSuccess(beans: ArrayList<ListingNotificationBean>?) {
                    // The copy widens the element type to Any to fit the LiveData's type. Only
                    // this success path ever writes the list.
                    recordList.value = ArrayList<Any>(beans ?: arrayListOf())
                }
            })
    }
}
