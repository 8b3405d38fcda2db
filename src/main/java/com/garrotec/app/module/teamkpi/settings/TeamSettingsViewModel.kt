/*
 * Loads and saves team sales data through SalesService in IO-dispatcher coroutines and hands the
 * results out through LiveData. loadBestTeam fills teamsData for the current shop date, and
 * loadYearTarget fills targetData. saveTeam and saveTarget report through the inherited
 * loadStateHolder: "ok" on success, "" when a successful reply has no content, or the server's
 * content otherwise. Exceptions thrown in these coroutines go to the inherited exceptionHandler.
 */
package com.garrotec.app.module.teamkpi.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import com.garrotec.app.module.teamkpi.KpiMonth
import com.garrotec.app.module.teamkpi.TeamSales
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class TeamSettingsViewModel : DateRangeViewModel() {
  /**
   * Built eagerly, when the view model is constructed.
   */
  private val salesService: SalesService =
    AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
  private var targetData = MutableLiveData<Any>()
  private var teamsData = MutableLiveData<ArrayList<TeamSales>>()

  fun getTargetData(): MutableLiveData<Any> {
    return targetData
  }

  fun getSalesService(): SalesService {
    return salesService
  }

  fun loadYearTarget(selectYear: Int) {
    viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
      val request = salesService.pullYearPerformance(selectYear.toString())
      // Only status 1 is handled here, so any other status posts nothing and observers see no
      // change.
      if (request.status == 1) {
        if (request.content != null) {
          targetData.postValue(request.content)
        } else {
          loadStateHolder.postValue("")
        }
      }
    }
  }

  fun getTeamsData(): MutableLiveData<ArrayList<TeamSales>> {
    return teamsData
  }

  fun loadBestTeam() {
    viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
      // With no shop date the coroutine ends without posting, so teamsData stays unset and the
      // activity's save stays blocked.
      val stringDate = DateUtil.getShopDate()?:return@launch
      val map = HashMap<String, Any>()
      // Start and end are the same date, so the query covers a single day.
      map["startDate"] = stringDate
      map["endDate"] = stringDate
      val request = salesService.getBestTeam(map)
      if (request.status == 1) {
        if (request.content != null) {
          teamsData.postValue(request.content)
        } else {
          // Empty content still posts an empty list, so observers get a list and the name check
          // can run.
          teamsData.postValue(ArrayList())
        }
      }
    }
  }

  fun saveTeam(params: HashMap<String, Any?>) {
    viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
      val request = salesService.saveTeam(params)
      if (request.status == 1) {
        if (request.content != null) {
          loadStateHolder.postValue("ok")
        } else {
          loadStateHolder.postValue("")
        }
      } else if (request.content != null) {
        if (request.content != null) {
          loadStateHolder.postValue(request.content)
        }
      }
    }
  }

  fun saveTarget(kpiMonth: KpiMonth) {
    // The single month is wrapped in a one-element list for saveTarget.
    val builderTo = arrayListOf(kpiMonth)
    viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
      val request = salesService.saveTarget(builderTo)
      if (request.status == 1) {
        if (request.content != null) {
          loadStateHolder.postValue("ok")
        } else {
          loadStateHolder.postValue("")
        }
      } else if (request.content != null) {
        if (request.content != null) {
          loadStateHolder.postValue(request.content)
        }
      }
    }
  }
}
