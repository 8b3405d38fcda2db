/*
 * Loads a date range's team sales profit and the selected year's monthly performance settings at
 * the same time. It then compares the chosen month's actuals with that month's settings and posts
 * the result to LiveData, and after that fetches the best team and best SKU one after the other.
 * getBestTeam loads the full best-team list on its own. All work runs on the IO dispatcher with
 * the inherited exceptionHandler, so results are published with postValue.
 */
package com.garrotec.app.module.teamkpi

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class StoreKpiViewModel : DateRangeViewModel() {

    val salesService: SalesService = AuthApiClient.getInstance()!!.createApi(
        SalesService::class.java
    )

    val profitResult = MutableLiveData<SalesProfileBean>()

    var compareResult = MutableLiveData<CompareExtend>()
        private set
    /**
     * The three index values 0, 1 and 2 are the keys of compareArray: principal, profit and profit
     * rate.
     */
    var principalIndex = 0
        private set
    val profitIndex = 1
    val profitRateIndex = 2

    var bestTeamItem = MutableLiveData<TeamSales?>()
        private set
    var bestSkuItem = MutableLiveData<BaseTeamProfitBean?>()
        private set
    var bestTeamList = MutableLiveData<ArrayList<TeamSales>?>()
        private set

    fun pullTeamKpi(selectYear: Int, startDate: String, endDate: String, selectMonth: Int) {
        // If any request throws, the exception goes to exceptionHandler and every later step of
        // this run is skipped.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val queryMap = HashMap<String, Any>()
            queryMap["startDate"] = startDate
            queryMap["endDate"] = endDate
            // Both calls start concurrently. awaitAll returns results in array order, so index 0
            // is the team profit and index 1 is the year performance, and the casts below rely on
            // that order.
            val requestArray = arrayOf(
                    async {salesService.pullProfitTeam(queryMap) },
                    async{ salesService.pullYearPerformance(selectYear.toString()) })
            val responseArray = awaitAll(*requestArray)
            val team = responseArray[0] as BaseEntity<SalesProfileBean>
            val yearPerformance = responseArray[1] as BaseEntity<ArrayList<KpiMonth>>

            // filter current month kpi
            val currentMonth = if (yearPerformance.status == 1) {
                // Takes the first entry for the selected month, for example the entry with month 3
                // when selectMonth is 3. The result is null if the status is not 1, the content is
                // null, or no entry matches.
                yearPerformance.content?.filter { (it.month == selectMonth) }?.getOrNull(0)
            } else {
                null
            }
            val compareExtend = CompareExtend()
            compareExtend.monthSettings = currentMonth
            // Without month settings, observers get a CompareExtend with a null monthSettings and
            // no compareArray, and best team and best SKU are not fetched.
            if (currentMonth == null) {
                compareResult.postValue(compareExtend)
                // no performance set for this month: nothing to compare
                return@launch
            }
            val compareBeanArray = SparseArray<CompareBean>()
            // If the profit request fails, no compareResult is posted in this run, but best team
            // and best SKU are still fetched.
            if (team.status == 1 && team.content != null) {
                val content = team.content as SalesProfileBean
                profitResult.postValue(content)
                // profits compare
                compareBeanArray.put(principalIndex, CompareBean().apply {
                    current = content.totalPrincipal
                    // lastCyc holds the month's configured principal, not a previous period's
                    // figure.
                    lastCyc = currentMonth.principal
                })
                compareBeanArray.put(profitIndex, CompareBean().apply {
                    current = content.profit
                    lastCyc = currentMonth.profit
                })
                compareBeanArray.put(profitRateIndex, CompareBean().apply {
                    current = content.profitRate
                    lastCyc = currentMonth.profitRate
                })

                compareExtend.compareArray = compareBeanArray
                compareResult.postValue(compareExtend)
            }
            // pull team & sku
            val teamResult = salesService.getBestTeam(queryMap)
            postTeamResult(teamResult)
            val skuResult = salesService.getBestSku(queryMap)
            postSkuResult(skuResult)
        }
    }

    /**
     * Only a status of 1 changes the LiveData. Null or empty content posts null so observers
     * clear, and otherwise the first element is posted as the best.
     */
    private fun postTeamResult(result: BaseEntity<ArrayList<TeamSales>>) {
        if (result.status == 1) {
            if (result.content.isNullOrEmpty()) {
                bestTeamItem.postValue(null)
            } else {
                bestTeamItem.postValue(result.content!![0])
            }
        }
    }

    private fun postSkuResult(result: BaseEntity<ArrayList<BaseTeamProfitBean>>) {
        if (result.status == 1) {
            if (result.content.isNullOrEmpty()) {
                bestSkuItem.postValue(null)
            } else {
                bestSkuItem.postValue(result.content!![0])
            }
        }
    }

    /**
     * A null content is posted as an empty list, and a status other than 1 leaves the previous
     * list unchanged.
     */
    fun getBestTeam(startDate: String, endDate: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val params = HashMap<String, Any>()
            params["startDate"] = startDate
            params["endDate"] = endDate
            val result = salesService.getBestTeam(params)
            if (result.status == 1) {
                if (result.content == null) {
                    bestTeamList.postValue(ArrayList<TeamSales>())
                } else {
                    bestTeamList.postValue(result.content)
                }
            }
        }
    }

}
