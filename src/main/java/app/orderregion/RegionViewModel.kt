/*
 * Fetches two datasets for a region screen and exposes each through its own LiveData. The region
 * dictionary comes from the web service and is posted as received. A distribution request first
 * has start and end timestamps computed into the inherited date-range state and copied into the
 * caller's map, and its result is sorted by the requested key and direction. Both requests run on
 * the io scheduler and deliver on the main thread, and failures from either are reported through
 * the inherited errorMessage. Nothing loads on construction: callers observe through the getters
 * and trigger each load themselves.
 */
package app.orderregion

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.RegionDictionaryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import compare.CompareUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the region dictionary and order distribution by region, sorting the distribution on the
 * client before publishing it.
 */
class RegionViewModel : DateRangeParams() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private var sortedDistribution = MutableLiveData<List<OrderRegionBean>>()
    private val webService = StaticApiClient.getInstance().createApi(WebAPIService::class.java)
    private var regionList = MutableLiveData<ArrayList<RegionDictionaryBean>>()

    /**
     * Hands out the mutable LiveData itself, so a caller can also write to it, not just observe.
     */
    fun getRegionList(): MutableLiveData<ArrayList<RegionDictionaryBean>> {
        return regionList
    }

    fun getSortedDistribution(): MutableLiveData<List<OrderRegionBean>> {
        return sortedDistribution
    }

    /**
     * Each call starts a fresh request; every list received, including an empty one, replaces the
     * previously posted list.
     */
    fun loadRegionDictionary() {
        webService.getRegionDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<RegionDictionaryBean>> {
                override fun onComplete() {

                }

                // Only the throwable's message is forwarded; the exception itself is not kept.
                override fun onError(e: Throwable) {
                    errorMessage.postValue(e.message)
                }

                override fun onNext(t: ArrayList<RegionDictionaryBean>) {
                    regionList.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }

    /**
     * The caller's map is changed in place, so after the call it still holds the two timestamp
     * entries that were sent.
     */
    fun loadRegionDistribution(
        map: HashMap<String, Any>,
        timeBean: IntentTimeBean,
        sortKey: String,
        sortType: String,
        timeZone: String,
    ) {
        // Time parameters are filled in before map is sent.
        setTimeBeanWithZone(timeBean, timeZone)
        // These keys overwrite any entries of the same name the caller had already put in the map.
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        salesService.getRegionDistribution(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<OrderRegionBean>>() {
                // sortedWith returns a new list, so the received list itself stays in server
                // order.
                override fun onSuccess(list: ArrayList<OrderRegionBean>) {
                    // Any sortKey other than "salesNum" sorts by orderNum, and any sortType other
                    // than "desc" sorts ascending. Descending order comes from swapping the
                    // arguments. sortedWith is stable, so ties keep the server's order.
                    val sortedList = if (sortKey == "salesNum") {
                        // Matching is exact and case-sensitive, so "DESC" or "Desc" falls through
                        // to the ascending branch. Comparing p1 against p0 reverses whatever order
                        // CompareUtils.compare defines, which makes this the mirror of the branch
                        // below except among ties.
                        if (sortType == "desc") {
                            list.sortedWith(java.util.Comparator { p0, p1 ->
                                CompareUtils.compare(
                                    p1.salesNum,
                                    p0.salesNum
                                )
                            })
                        } else {
                            list.sortedWith(java.util.Comparator { p0, p1 ->
                                CompareUtils.compare(
                                    p0.salesNum,
                                    p1.salesNum
                                )
                            })
                        }
                    } else {
                        // Reached for every sortKey that is not exactly "salesNum", including an
                        // empty or differently cased key.
                        if (sortType == "desc") {
                            list.sortedWith(java.util.Comparator { p0, p1 ->
                                CompareUtils.compare(
                                    p1.orderNum,
                                    p0.orderNum
                                )
                            })
                        } else {
                            list.sortedWith(java.util.Comparator { p0, p1 ->
                                CompareUtils.compare(
                                    p0.orderNum,
                                    p1.orderNum
                                )
                            })
                        }
                    }
                    // Set directly rather than posted, since observeOn puts this callback on the
                    // main thread.
                    sortedDistribution.value = sortedList
                }

                // The error goes through the base handling first and is then also posted as a
                // message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posted rather than set, unlike the success path, so observers see it on a
                    // later main-thread pass.
                    errorMessage.postValue(e.message)
                }
            })
    }

}
