/*
 * Loads ASIN search results and the tracking count from CommonService and publishes each to its
 * own LiveData for the screen to observe. Both requests run on the IO scheduler and deliver on the
 * main thread. A success sets the matching LiveData; a failure first runs the base observer's
 * handling, then writes the error message into the inherited loadStateHolder. The two requests are
 * independent and can be called in any order.
 */
package app.competitor.search

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrackViewModel : DateRangeViewModel() {
    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private val searchResults = MutableLiveData<ArrayList<SearchTrackBean>>()
    private val trackNumLive = MutableLiveData<MyTrackNumBean>()

    /**
     * Returns the mutable holder itself, so observers can also write to it.
     */
    fun getSearchResults(): MutableLiveData<ArrayList<SearchTrackBean>> = searchResults
    fun getTrackNumLive() = trackNumLive

    fun fetchSearchResults(queryMap: java.util.HashMap<String, String>) {
        api.getSearchAsinList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SearchTrackBean>>() {
                override fun onSuccess(bean: ArrayList<SearchTrackBean>) {
                    // Setting value directly is allowed because observeOn delivers on the main
                    // thread. Each success replaces the whole list.
                    getSearchResults().value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The message may be null when the exception carries none.
                    loadStateHolder.value = e.message
                }
            })
    }

    fun fetchTrackNum() {
        api.getTrackerCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MyTrackNumBean>() {
                override fun onSuccess(bean: MyTrackNumBean) {
                    getTrackNumLive().value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }
}
