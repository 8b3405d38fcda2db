/*
 * Builds the query for one page of a product's feedback and loads it off the main thread. Pages
 * are delivered through postPageResult and failures through errorMessage. The timezone comes from
 * the account on first run and from the product's marketplace otherwise, and it is passed to
 * setTimeBeanWithZone before the start and end timestamps are read into the request.
 */
package feedback

import app.base.SalesPageViewModel
import app.marketplace.MarketplaceUtils
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class MultiFeedBackViewModel : SalesPageViewModel() {
    private val analyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)


    fun requestFeedBacks(bean: ProductBean, timeBean: IntentTimeBean, tabType: String, page: Int,rateType: Array<Int>) {
        val timezone = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(bean.marketplaceId)
        }
        val asin = bean.getAsinOrSku(tabType)
        var rateList = ""
        rateType.map { value ->
            rateList += "$value,"
        }
        // Joins the ratings with commas and drops the trailing one: [1, 2, 3] builds "1,2,3," and
        // then becomes "1,2,3". rateType must be non-empty, as it is for every filter the fragment
        // sets.
        val rate = rateList.subSequence(0, rateList.lastIndexOf(",")).toString()

        setTimeBeanWithZone(timeBean, timezone!!)
        val params = HashMap<String, Any>().also {
            // The key is the search type string itself, so tabType names the parameter that
            // carries the value from getAsinOrSku.
            it[tabType] = asin
            it["startTimestamp"] = startTimestamp
            it["endTimestamp"] = endTimestamp
            it["pageSize"] = 10
            it["currentPage"] = page
            it["rating"] = rate
        }

        analyticsService.pullFeedBackSearch(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<FeedBackBean>>() {
                override fun onSuccess(data: PageResult<FeedBackBean>) {
                    // Reading the page back from params tags the result with the page that was
                    // requested.
                    val currentPage: Int = params["currentPage"] as Int
                    postPageResult((data as PageResult<*>), currentPage)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }
}
