/*
 * Sends on/off switches and schedule edits for campaigns, groups and targets to the sales service,
 * then publishes the server's integer reply through LiveData. Each call runs its request on the IO
 * scheduler and handles the result on the main thread. On success, the three toggles post the
 * reply to scheduleStatus, and the two saves post it to targetStatus. On failure, BaseObserver
 * handles the error first, and then an empty string is posted to the inherited loadStateHolder.
 */
package sales

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesScheduleViewModel : DateRangeViewModel() {
    /**
     * Shared by all three toggle calls, so an observer cannot tell whether a value came from a
     * campaign, group or target switch; two quick replies may also merge into one delivery, since
     * postValue keeps only the latest.
     */
    val scheduleStatus = MutableLiveData<Int>()
    /**
     * Receives the replies of both save calls, group and target schedule alike.
     */
    val targetStatus = MutableLiveData<Int>()

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    // 开启或停止广告活动
    fun toggleCampaignSchedule(campaignId: Long, status: Int) {
        salesService.switchCampaignSchedule(campaignId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(obj: Any) {
                        onResult(obj as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Runs after super.onError, so the base error handling comes first; the
                        // empty string then updates loadStateHolder for its observers.
                        loadStateHolder.postValue("")
                    }

                    fun onResult(i: Int) {
                        scheduleStatus.postValue(i)
                    }
                })
    }

    // 开启或停止组
    fun toggleGroupSchedule(campaignId: Long, groupId: Long, status: Int) {
        // The group is addressed by campaign id and group id together; its reply lands in the same
        // scheduleStatus as a campaign toggle.
        salesService.switchGroupSchedule(campaignId, groupId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(obj: Any) {
                        onResult(obj as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }

                    fun onResult(i: Int) {
                        scheduleStatus.postValue(i)
                    }
                })
    }

    // 开启或停止投放目标
    fun toggleTargetSchedule(campaignId: Long, groupId: Long, tagId: Long, status: Int) {
        // A target needs its campaign, group and tag ids all passed together.
        salesService.switchTargetSchedule(campaignId, groupId, tagId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(obj: Any) {
                        onResult(obj as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }

                    fun onResult(i: Int) {
                        scheduleStatus.postValue(i)
                    }
                })
    }

    // 保存组别排期
    fun saveGroupSchedule(map: HashMap<String, Any>) {
        // The map goes to the service unchanged; the caller builds its keys and values.
        salesService.updateGroupSchedule(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(obj: Any) {
                        onResult(obj as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }

                    fun onResult(i: Int) {
                        // Already on the main thread here, yet postValue still queues the value
                        // instead of setting it at once.
                        targetStatus.postValue(i)
                    }
                })
    }

    // 保存投放目标排期
    fun saveTargetSchedule(map: HashMap<String, Any>) {
        // Same flow as saveGroupSchedule, and the reply also goes to targetStatus.
        salesService.updateTargetSchedule(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(obj: Any) {
                    onResult(obj as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }

                fun onResult(i: Int) {
                    targetStatus.postValue(i)
                }
            })
    }
}
