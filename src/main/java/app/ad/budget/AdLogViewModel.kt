/*
 * Loads one page of adjustment-log records and pushes the outcome to observers held by the base
 * view model. The caller's query map gets the date range from the time bean, and then `type` picks
 * the campaign, portfolio or bid log endpoint. The request runs on the IO scheduler and its result
 * is delivered on the main thread. A success hands the page to postPageResult, and any failure
 * posts its message to loadStateHolder.
 */
package app.ad.budget

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.budget.record.AdjustBudgetRecordBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import app.base.SalesPageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdLogViewModel : SalesPageViewModel() {


    fun loadLogs(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>, type: String) {
        // applyIntentTime must run before startDate and endDate are read on the next lines.
        applyIntentTime(timeBean)
        // This writes into the caller's map, replacing any earlier startDate or endDate entries.
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        //订阅
        when (type) {
            "ad_campaign" -> {
                // 广告活动记录
                salesService.pullCampaignLogList(queryMap)
            }
            "ad_portfolio" -> {
                // 广告组合记录
                salesService.pullPortfolioLogList(queryMap)
            }
            else -> {
                // 关键字或pt
                salesService.pullBidLogList(queryMap)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdjustBudgetRecordBean>>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(pageResult: PageResult<AdjustBudgetRecordBean>) {
                    // currentPage must already be an Int in queryMap, because a missing or non-Int
                    // value makes this cast throw.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadStateHolder.postValue(throwable.message)
                }
            })
    }
}
