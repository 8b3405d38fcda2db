/*
 * Fetches one page of audience performance rows for a campaign and turns each row's raw metrics
 * into nine labelled display cells. It then hands the page to the base paging logic. The fragment
 * passes its shared query map, and this method fills in campaign, date range and page size. The
 * request is sent on the IO scheduler and the reply is handled on the main thread. Errors go to
 * errorLiveData as a message string.
 */
package ad.audience

import app.base.SalesPageViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdPlacementIndexBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.audience.AdAudienceBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdAudienceViewModel : SalesPageViewModel() {
    fun loadAudienceList(campaignId: Long, timeBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>) {
        // Runs first so that startDate and endDate, read from the base view model just below, are
        // taken after this call's range and zone have been applied.
        applyIntentTimeZone(timeBean, timeZone)
        queryMap["campaignId"] = campaignId
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        queryMap["pageSize"] = 10
        // Captured before the async call, so the result is tagged with the page that was requested
        // even if the map changes meanwhile. A missing or non-Int value counts as page 1.
        val requestedPage = queryMap["currentPage"] as? Int ?: 1
        salesService.pullAdAudienceList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdAudienceBean>>() {
                override fun onSuccess(t: PageResult<AdAudienceBean>?) {
                    handleResult(t)
                }

                private fun handleResult(pageResult: PageResult<AdAudienceBean>?) {
                    // A null reply becomes an empty page and null entries are dropped, so the loop
                    // and the adapter see only real beans.
                    val page = pageResult ?: PageResult()
                    val items = ArrayList((page.result ?: mutableListOf()).filterNotNull())
                    page.result = items
                    for (bean in items) {
                        val impression = createIndex(bean.impressions, R.string.global_ad_impression)
                        val click = createIndex(bean.clicks, R.string.global_ad_click)
                        // Converts a ratio to percent: a ctr of 0.0523 becomes 5.23, shown with
                        // the percentage flag, and acos below is scaled the same way.
                        val ctr = createPercentageIndex(bean.ctr * 100, R.string._COMMON_TH_CTR)
                        val order = createIndex(bean.orders, R.string.global_ad_order)
                        val sales = createCurrencyIndex(bean.sales, R.string.global_ad_revenue)
                        val spend = createCurrencyIndex(bean.spend, R.string._COMMON_TH_AD_COSTS)
                        val cpc = createCurrencyIndex(bean.cpc, R.string._COMMON_TH_AD_CPC)
                        val roas = createIndex(bean.roas, R.string._COMMON_TH_AD_ROAS)
                        val acos = createPercentageIndex(bean.acos * 100, R.string.global_Ad_ACoS)
                        // The order of these nine cells is the order they appear in the row's
                        // three-column grid: impressions, clicks and CTR on the first line,
                        // orders, sales and spend on the next, then CPC, ROAS and ACoS.
                        bean.index = (arrayListOf<AdPlacementIndexBean>().apply {
                            this.add(impression)
                            this.add(click)
                            this.add(ctr)
                            this.add(order)
                            this.add(sales)
                            this.add(spend)
                            this.add(cpc)
                            this.add(roas)
                            this.add(acos)
                        })
                    }
                    val pageNumber = requestedPage
                    postPageResult(page, pageNumber)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A null message is posted as an empty string rather than null.
                    errorLiveData.postValue(e.message ?: "")
                }
            })
    }

    /**
     * Every metric is converted to Float, and the label comes from a localized string resource.
     */
    private fun createIndex(number: Number, resId: Int): AdPlacementIndexBean {
        return AdPlacementIndexBean(
            number.toFloat(),
            name = FilterRadioLabels.getLocalizedString(resId)
        )
    }

    private fun createPercentageIndex(value: Number, resId: Int): AdPlacementIndexBean {
        return createIndex(value, resId).apply { this.showPercentage = true }
    }

    private fun createCurrencyIndex(value: Number, resId: Int): AdPlacementIndexBean {
        return createIndex(value, resId).apply { this.showCurrency = true }
    }
}
