/*
 * Loads, creates, renames and deletes tracker groups over CommonService, publishing results
 * through LiveData for an observing screen. Each call builds a parameter map, runs the request on
 * the io scheduler and handles the response on the main thread. The group list goes to groupList,
 * and all three write operations share one operate-result stream. Every failure posts the
 * exception message to the inherited loadStateHolder.
 */
package app.competitor.trackergroup

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class TrackerGroupViewModel : DateRangeViewModel() {

    /**
     * The groups of the list response.
     */
    private val groupListLiveData = MutableLiveData<ArrayList<MyTrackGroupBean>>()

    /**
     * Create, update and delete all publish here, so an observer cannot tell from the value alone
     * which operation finished.
     */
    private val operateResultLiveData = MutableLiveData<String>()

    val service: CommonService = AuthApiClient.getInstance()
        .createApi(CommonService::class.java)

    /**
     * This exposes the private holder as a MutableLiveData, so callers can also set values on it.
     */
    val groupList: MutableLiveData<ArrayList<MyTrackGroupBean>>
        get() {
            return groupListLiveData
        }

    fun loadTrackerGroups(includeUngroupedProduct: Boolean = true) {
        val params = hashMapOf<String, Any>()
        // This is sent as true unless the caller passes false.
        params["includeUngroupedProduct"] = includeUngroupedProduct
        service.getTrackerGroup(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // This is an unchecked cast: at runtime only the ArrayList type is checked,
                    // not the element type. A non-list body throws ClassCastException here, while
                    // wrong elements fail later, where an element is read.
                    handleGroups(t as ArrayList<MyTrackGroupBean>)
                }

                private fun handleGroups(t: ArrayList<MyTrackGroupBean>) {
                    // postValue delivers on the main thread, and if several posts arrive before it
                    // runs, observers see only the last one.
                    groupListLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // e.message can be null, and null is then posted as the load state.
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun createGroup(name: String) {
        val params = hashMapOf<String, Any>()
        params["name"] = name
        service.postTrackerGroup(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // The created group is cast but not otherwise used; observers receive an empty
                    // string as the success signal.
                    handleCreated(t as MyTrackGroupBean)
                }

                private fun handleCreated(t: MyTrackGroupBean) {
                    operateResultLiveData.postValue("")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun updateGroup(name: String, id: String) {
        val params = hashMapOf<String, Any>()
        params["name"] = name
        params["id"] = id
        service.putTrackerGroup(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Update and delete publish the server's string body unchanged.
                    handleUpdated(t as String)
                }

                private fun handleUpdated(t: String) {
                    operateResultLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun deleteGroup(id: String) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        service.deleteTrackerGroup(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    handleDeleted(t as String)
                }

                private fun handleDeleted(t: String) {
                    operateResultLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun getOperateResult(): MutableLiveData<String> {
        return operateResultLiveData
    }
}
