/*
 * Loads the multi-site advertising ranking for a date range in the current account's timezone and
 * exposes the list through resultLiveData. The request runs on the IO scheduler and its result is
 * handled on the main thread. Failures go to the inherited loadStateHolder as the error message.
 */
package app.overview.ad

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class MultiAdRankViewModel : DateRangeParams() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    val resultLiveData = MutableLiveData<ArrayList<MultiAdOverViewRankBean>>()

    fun loadMultiAdRank(timeBean: IntentTimeBean, viewType: Int, sortColumn: String, sortType: String) {
        val userBean = UserAccountManager.getCurrentAccount()
        // America/Los_Angeles is kept only when there is no current account or it has no timezone.
        var zone = "America/Los_Angeles"
        zone = userBean?.userInfo?.timezone ?: zone
        // Must run before startDate and endDate are put into the request map below.
        setTimeBeanWithZone(timeBean, zone)

        val pageMap = HashMap<String, Any>()
        pageMap["viewType"] = viewType
        pageMap["sortColumn"] = sortColumn
        pageMap["sortType"] = sortType
        pageMap["startDate"] = startDate
        pageMap["endDate"] = endDate

        salesService.getMultiAdGeneralView(pageMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<MultiAdOverViewRankBean>>() {
                override fun onSuccess(pageResult: ArrayList<MultiAdOverViewRankBean>) {
                    // Replaces the whole list, so an empty response still notifies observers.
                    resultLiveData.value = pageResult
                }

                override fun onError(e: Throwable) {
                    // The error goes to BaseObserver first. Its message is then published through
                    // loadStateHolder, and resultLiveData keeps its last list.
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }
}
