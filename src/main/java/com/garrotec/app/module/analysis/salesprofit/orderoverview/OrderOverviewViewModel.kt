/*
 * Loads one page of order-overview data for the chosen time range and passes it to the base view
 * model's paging logic.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview

import androidx.lifecycle.viewModelScope
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderOverviewViewModel : SalesPageViewModel() {

    /**
     * Changes the caller's map in place, fixing the page size at 10. The map must already hold an
     * Int "currentPage". If content is null, nothing is posted.
     */
    fun getFinancialOrder(timeZone: String, timeBean: IntentTimeBean, map: HashMap<String, Any>) {
        // Must run before the timestamps are read, because it sets them.
        applyIntentTimeZone(timeBean, timeZone)
        map["pageSize"] = 10
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val data = salesService.pullOrderOverview(map)
            val pageResult = data.content ?: return@launch
            postPageResult(pageResult, map["currentPage"] as Int)
        }
    }
}
