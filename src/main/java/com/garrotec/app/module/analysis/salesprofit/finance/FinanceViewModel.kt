/*
 * Loads finance profit figures for a current period and the period before it, and loads
 * user-defined fee entries. Each pull call sets the time range, builds one request map per period,
 * runs both requests side by side on the IO dispatcher and waits for both. The results are posted
 * to storeLiveData as a list with the current period at index 0 and the previous period at index
 * 1. getDefineCost does not set a time range itself and returns early when startTimestamp() is
 * empty, so it depends on a range already being in place.
 */
package com.garrotec.app.module.analysis.salesprofit.finance

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.base.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class FinanceViewModel : BaseViewModel() {

    /**
     * The double-bang throws a NullPointerException at construction if getInstance() returns null.
     */
    private val salesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)

    // 获得数据情况
    val storeLiveData: MutableLiveData<ArrayList<FinanceStore>> = MutableLiveData()

    // 人为定义的花费数据
    var simpleFeeLiveData: MutableLiveData<ArrayList<SimpleFeeBean>> = MutableLiveData()
        /**
         * The private setter stops other classes from replacing the LiveData instance; they can
         * still observe the values posted to it.
         */
        private set

    // 获取SKU和ASIN店铺收益情况
    fun pullProfit(timeBean: IntentTimeBean, headerBean: BaseAsinBean, type: Int) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            setTimeBean(timeBean)
            val currentMap = hashMapOf<String, Any?>()
            val previousMap = hashMapOf<String, Any?>()
            // This runs after setTimeBean so the previous-range accessors read values derived from
            // the new timeBean.
            setPreviousTimeRange(timeBean)
            val currentDeferred: Deferred<BaseEntity<PageResult<FinanceStore>>>
            val previousDeferred: Deferred<BaseEntity<PageResult<FinanceStore>>>
            when (type) {
                4 -> {
                    currentMap["asin"] = headerBean.asin
                    previousMap["asin"] = headerBean.asin
                    currentMap["startDate"] = startDate()
                    currentMap["endDate"] = endDate()
                    currentDeferred = async { salesService.pullProfitFinanceAsinProfits("posted", currentMap) }
                    // The previous dates go into previousMap inside this coroutine, and nothing
                    // else touches that map meanwhile.
                    previousDeferred = async {
                        previousMap["startDate"] = previousStartDate()
                        previousMap["endDate"] = previousEndDate()
                        salesService.pullProfitFinanceAsinProfits("posted", previousMap)
                    }
                }
                3 -> {
                    currentMap["sku"] = headerBean.sku
                    previousMap["sku"] = headerBean.sku
                    currentMap["startDate"] = startDate()
                    currentMap["endDate"] = endDate()
                    currentDeferred = async { salesService.pullProfitFinanceSkuProfits("posted", currentMap) }
                    previousDeferred = async {
                        previousMap["startDate"] = previousStartDate()
                        previousMap["endDate"] = previousEndDate()
                        salesService.pullProfitFinanceSkuProfits("posted", previousMap)
                    }
                }
                else -> {
                    currentMap["parentAsin"] = headerBean.parentAsin
                    currentMap["startTimestamp"] = startTimestamp()
                    currentMap["endTimestamp"] = endTimestamp()
                    // Only the first entry of the page is used below, so this asks for page 1 of
                    // 10.
                    currentMap["currentPage"] = 1
                    currentMap["pageSize"] = 10
                    previousMap["parentAsin"] = headerBean.parentAsin
                    previousMap["startTimestamp"] = previousStartTimestamp()
                    previousMap["endTimestamp"] = previousEndTimestamp()
                    previousMap["currentPage"] = 1
                    previousMap["pageSize"] = 10
                    currentDeferred = async { salesService.pullProfitFinanceParentProfits("posted", currentMap) }
                    previousDeferred = async { salesService.pullProfitFinanceParentProfits("posted", previousMap) }
                }
            }
            val list = ArrayList<FinanceStore>()
            // awaitAll returns results in argument order. If either call throws, the exception
            // propagates and nothing is posted.
            val baseList = awaitAll(currentDeferred, previousDeferred)
            if (baseList[0].status == 1) {
                baseList[0].content?.let {
                    // An empty result becomes a blank FinanceStore so that the current period
                    // still occupies index 0.
                    list.add(0, if (it.result.isEmpty()) {
                        FinanceStore()
                    } else {
                        it.result[0]
                    })
                }
            }
            if (baseList[1].status == 1) {
                // If the current request failed, a blank is inserted first so the previous period
                // still lands at index 1. For example, current status 0 and previous status 1
                // gives [blank, previous]. If only the previous request fails, the list is just
                // [current], and if both fail it is empty.
                baseList[1].content?.let { if (list.isEmpty()) list.add(FinanceStore()); list.add(1, if (it.result.isEmpty()) FinanceStore() else it.result[0]) }
            }
            storeLiveData.postValue(list)
        }
    }

    // 获取shop的profit
    fun pullShopProfit(timeBean: IntentTimeBean) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            setTimeBean(timeBean)
            val currentMap = hashMapOf<String, Any?>()
            val previousMap = hashMapOf<String, Any?>()
            setPreviousTimeRange(timeBean)
            currentMap["startDate"] = startDate()
            currentMap["endDate"] = endDate()
            val currentDeferred = async { salesService.pullShopFinanceProfitPrefix("posted", currentMap) }
            val previousDeferred = async {
                previousMap["startDate"] = previousStartDate()
                previousMap["endDate"] = previousEndDate()
                salesService.pullShopFinanceProfitPrefix("posted", previousMap)
            }
            val list = ArrayList<FinanceStore>()
            val baseList = awaitAll(currentDeferred, previousDeferred)
            if (baseList[0].status == 1) {
                baseList[0].content?.let {
                    // Here content is the FinanceStore itself rather than a page of results.
                    list.add(0, it)
                }
            }
            if (baseList[1].status == 1) {
                baseList[1].content?.let {
                    if (list.isEmpty()) list.add(FinanceStore())
                    list.add(1, it)
                }
            }
            storeLiveData.postValue(list)
        }
    }

    fun getDefineCost(headerBean: BaseAsinBean, mode: Int) {
        // 没有开始时间时不请求
        if (TextUtils.isEmpty(startTimestamp())) {
            return
        }
        val currentMap = hashMapOf<String, Any?>()
        // A mode other than 2, 3 or 4 sends only the timestamps, with no identifier.
        when (mode) {
        // asin
            4 -> currentMap["asin"] = headerBean.asin
        // sku
            3 -> currentMap["sku"] = headerBean.sku
        // parentAsin
            2 -> currentMap["parentAsin"] = headerBean.parentAsin
        }
        // The map is filled on the calling thread before launch, so the coroutine reads a finished
        // map.
        currentMap["startTimestamp"] = startTimestamp()
        currentMap["endTimestamp"] = endTimestamp()
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val resultList = ArrayList<SimpleFeeBean>()
            val feeEntity = salesService.pullFinanceDefineDetail(currentMap)
            if (feeEntity.status == 1) {
                feeEntity.content?.let {
                    resultList.addAll(it)
                }
            }
            // The list is posted even when empty, so observers replace any earlier fee entries.
            simpleFeeLiveData.postValue(resultList)
        }
    }
}
