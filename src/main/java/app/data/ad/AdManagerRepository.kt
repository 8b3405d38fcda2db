/*
 * Fetches ad manager data for the selected time window, either for a whole campaign or for one
 * group in it, and republishes it as a one-page list result. loadAdManager writes the window into
 * the caller's query map, picks the endpoint by type, and delivers the response on the main thread
 * to handleAdManager. handleAdManager wraps the response in a PageResult and passes it to the
 * inherited postPageResult.
 */
package app.data.ad

import android.text.TextUtils
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdManagerRepository : SalesPageViewModel() {

    override val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    fun loadAdManager(bean: IntentTimeBean?, queryMap: HashMap<String, Any>, type: Int,
                      campaignId: String, groupId: String) {
        // A null bean sends no request and posts nothing.
        if (bean == null) return
        // This must run before the next two lines, because startTimestamp and endTimestamp are
        // inherited state that applyIntentTime fills from the bean.
        applyIntentTime(bean)
        queryMap["startTimestamp"] = startTimestamp
        queryMap["endTimestamp"] = endTimestamp
        // A type of 0 queries the campaign and 1 queries one group, so groupId is only read for
        // type 1; any other type sends no request.
        if (type == 0) {
            salesService.getAdManager(campaignId, queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<AdManagerBean>() {
                        override fun onSuccess(data: AdManagerBean) {
                            handleAdManager(data)
                        }
                    })
        } else if (type == 1) {
            salesService.getAdManagerGroup(campaignId, groupId, queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<AdManagerBean>() {
                        override fun onSuccess(data: AdManagerBean) {
                            handleAdManager(data)
                        }
                    })
        }
    }

    protected fun handleAdManager(result: AdManagerBean) {
        val page = PageResult<AdManagerBean>()
        page.currentPage = 1
        // TextUtils.isEmpty is also true for null. A missing profileId gives an empty page with
        // size and total 0, while a present one gives a single item flagged isLoaded, with size
        // and total 1.
        if (TextUtils.isEmpty(result.profileId)) {
            page.result = ArrayList()
        } else {
            result.isLoaded = true
            page.result = arrayListOf(result)
        }
        page.size = page.result.size
        page.total = page.result.size
        page.currentResult = 0
        page.totalPage = 1
        postPageResult(page, 1)
    }
}
