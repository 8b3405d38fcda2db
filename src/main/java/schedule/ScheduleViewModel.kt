/*
 * Loads paged schedule lists for campaigns, groups or targets, and switches the status of a single
 * schedule, all through salesService. Each request runs on the IO scheduler, and its result is
 * handled on the Android main thread. loadSchedule picks one of three loaders by type. Each loader
 * captures the requested page up front and passes the page result, with that page number, to
 * postPageResult. The three toggle methods share switchResult, and the three schedule aliases all
 * name the same bean class.
 */
package schedule

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean as AdCampaignSchedule
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean as AdGroupSchedule
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean as AdTargetSchedule

class ScheduleViewModel : SalesPageViewModel() {

    /**
     * All three toggle methods post to this one value, so observers see the latest switch result
     * whatever kind of schedule was switched. Only this class can replace the LiveData itself.
     */
    var switchResult = MutableLiveData<Int>()
        private set

    private fun loadCampaignSchedule(queryMap: HashMap<String, Any>) {
        val requestedPage = queryMap["currentPage"]
        salesService.getCampaignSchedule(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdCampaignSchedule>?>() {
                override fun onSuccess(pageResult: PageResult<AdCampaignSchedule>?) {
                    // A null body throws at the !!, so postPageResult is never called with null.
                    handlePageResult(pageResult!!)
                }

                private fun handlePageResult(pageResult: PageResult<AdCampaignSchedule>) {
                    // queryMap must hold "currentPage" as an Int, or this cast throws. The page is
                    // read when the request is sent, so changing the map after the call does not
                    // change the page number posted.
                    postPageResult(pageResult, requestedPage as Int)
                }
            })
    }

    private fun loadGroupSchedule(queryMap: HashMap<String, Any>) {
        // Same flow as loadCampaignSchedule with a different service call. The page is again
        // captured before the request is sent.
        val requestedPage = queryMap["currentPage"]
        salesService.getGroupSchedule(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdGroupSchedule>?>() {
                override fun onSuccess(pageResult: PageResult<AdGroupSchedule>?) {
                    handlePageResult(pageResult!!)
                }

                private fun handlePageResult(pageResult: PageResult<AdGroupSchedule>) {
                    postPageResult(pageResult, requestedPage as Int)
                }
            })
    }

    private fun loadTargetSchedule(queryMap: HashMap<String, Any>) {
        val requestedPage = queryMap["currentPage"]
        salesService.getTargetSchedule(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdTargetSchedule>?>() {
                override fun onSuccess(pageResult: PageResult<AdTargetSchedule>?) {
                    handlePageResult(pageResult!!)
                }

                private fun handlePageResult(pageResult: PageResult<AdTargetSchedule>) {
                    postPageResult(pageResult, requestedPage as Int)
                }
            })
    }

    fun toggleCampaignSchedule(id: Long, status: Int, listener: AdManagerListener) {
        salesService.switchCampaignSchedule(id, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Number?>() {
                override fun onSuccess(result: Number?) {
                    // toInt truncates toward zero, so 1.0 gives 1 and 2.7 gives 2. A null result
                    // throws at the !!, and then neither switchResult nor the listener is told.
                    handleSwitchResult(result!!.toInt())
                }

                private fun handleSwitchResult(result: Int) {
                    // postValue queues the value for the main thread, so listener.done may run
                    // before switchResult observers see the new value.
                    switchResult.postValue(result)
                    listener.done(true)
                }
            })
    }

    /**
     * Same flow as toggleCampaignSchedule, addressed by editorId and groupId, and its result goes
     * to the same switchResult.
     */
    fun toggleGroupSchedule(editorId: Long, groupId: Long, status: Int, listener: AdManagerListener) {
        salesService.switchGroupSchedule(editorId, groupId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Number?>() {
                override fun onSuccess(result: Number?) {
                    handleSwitchResult(result!!.toInt())
                }

                private fun handleSwitchResult(result: Int) {
                    switchResult.postValue(result)
                    listener.done(true)
                }
            })
    }

    /**
     * Target-level switch, addressed by editor, group and target ids and handled exactly like the
     * other two toggles.
     */
    fun toggleTargetSchedule(
        editorId: Long, groupId: Long, targetId: Long, status: Int,
        listener: AdManagerListener
    ) {
        salesService.switchTargetSchedule(editorId, groupId, targetId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Number?>() {
                override fun onSuccess(result: Number?) {
                    handleSwitchResult(result!!.toInt())
                }

                private fun handleSwitchResult(result: Int) {
                    switchResult.postValue(result)
                    listener.done(true)
                }
            })
    }

    /**
     * A type of 0 loads campaign schedules, 1 loads group schedules and 2 loads target schedules.
     * Any other value matches no branch, so nothing is requested and nothing is posted.
     */
    fun loadSchedule(queryMap: HashMap<String, Any>, type: Int) {
        when (type) {
            0 -> loadCampaignSchedule(queryMap)
            1 -> loadGroupSchedule(queryMap)
            2 -> loadTargetSchedule(queryMap)
        }
    }
}
