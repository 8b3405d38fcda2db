package com.garrotec.app.module.product.management.smart.rule.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeRuleDetailViewModel : DateRangeViewModel() {

    val service: CommonService = AuthApiClient.getInstance().createService(
        CommonService::class.java)
    val detailLiveData = MutableLiveData<TimeRuleDetail>()
    val saveResult = MutableLiveData<Boolean>()

    fun loadDetail(id: Long) {
        // Only status 1 posts a detail; any other status posts "error" to loadState, as
        // exceptionHandler does for a thrown request.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = service.getSmartTimeRuleDetail(id)
            if (result.status == 1) {
                detailLiveData.postValue(result.content)
            } else {
                loadState.postValue("error")
            }
        }
    }

    fun updateRule(rule: TimeRuleDetail) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = service.updateTimeRule(rule)
            // Any status other than 1 posts false; a thrown request goes to exceptionHandler, which
            // posts to loadState.
            saveResult.postValue(result.status == 1)
        }
    }

}
