/*
 * Backs the ad budget and ad rule screens: each public method fires one SalesService request on
 * the io scheduler, observes it on the main thread and routes the reply into a LiveData. Paged
 * lists go through the inherited postPageResult; hosting changes, batch hosting and both deletes
 * share operationResult, and both rule saves share saveResult, so an observer cannot tell which
 * call produced a value unless only one is in flight. Error text from showError, or the exception
 * message from onError, goes to the inherited loadStateHolder. The methods keep no state between
 * calls and may be called in any order.
 */
package ad.rule.apply

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import com.garrotec.app.module.analysis.ad.budget.CampaignManageInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdBudgetViewModel : SalesPageViewModel() {
    /**
     * One service instance per view model, taken from the authenticated client and reused by every
     * request below.
     */
    private val salesService29: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * 广告预算活动 请求状态
     */
    val operationResult = MutableLiveData<Int>()

    /**
     * 广告预算活动 请求状态
     */
    val saveResult = MutableLiveData<String>()

    /**
     * 广告预算使用次数信息
     */
    val budgetUsed = MutableLiveData<BudgetUsedCountBean>()

    /**
     * 广告预算活动 托管信息
     */
    val campaignInfo = MutableLiveData<CampaignManageInfo>()

    /**
     * 请求托管返回的状态
     */
    val hostingStatus = MutableLiveData<Boolean>()

    /**
     * 广告预算激活
     */
    fun enableBudgetHosting(profileId: Long) {
        // The reply is a CampaignManageInfo and is published through campaignInfo, not
        // operationResult.
        salesService29.enableBudgetHostingStatus(profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CampaignManageInfo>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(bean: CampaignManageInfo) {
                    // postValue queues delivery to the main thread even though this handler
                    // already runs there; if two values are posted before that queued task runs,
                    // observers only receive the last one.
                    campaignInfo.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // e.message can be null, so observers of loadStateHolder must accept a null
                    // message.
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 广告托管激活
     */
    fun enableHosting(profileId: Long, campaignType: Int) {
        salesService29.enableHostingStatus(profileId, campaignType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(bean: Boolean) {
                    // hostingStatus is written only here, so it always holds the most recent
                    // enableHosting reply.
                    hostingStatus.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 新的广告竞价调整活动列表
     */
    fun loadNewAdActivities(queryMap: HashMap<String, Any>) {
        // The same queryMap is used for the request and, on success, to read back the page number,
        // so a caller that changes the map before the reply arrives changes the page that gets
        // posted.
        salesService29.getNewAdActivityList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(pageResult: PageResult<Any>) {
                    // queryMap must hold an Int under currentPage; a missing key or a Long or
                    // String value makes this cast throw. The page that was requested is passed to
                    // postPageResult, e.g. a request with currentPage 3 posts its result as page
                    // 3.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 新的广告竞价调整活动托管状态
     */
    fun setHosting(profileId: Long, campaignType: Int, entityType: Int) {
        salesService29.setHostingStatus(profileId, campaignType, entityType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(bean: Int) {
                    // Shares operationResult with setBudgetBatchHosting and both delete methods;
                    // the Int reply is forwarded unchanged.
                    operationResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 广告预算活动批量托管状态
     */
    fun setBudgetBatchHosting(list: ArrayList<Any>, setType: Int) {
        // All entries go in one request with a single setType, and the batch yields one Int reply
        // in operationResult.
        salesService29.setBudgetBatchHostingStatus(list, setType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(bean: Int) {
                    operationResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 保存新的广告规则
     */
    fun saveAdRule(ruleId: String, queryMap: HashMap<String, Any>) {
        salesService29.saveNewAdRuleWithId(ruleId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    // setValue here and postValue in onError both reach loadStateHolder on the
                    // main thread; setValue delivers at once while postValue is queued.
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(msg: String) {
                    // saveAdRule and saveBudgetRule both write saveResult, and the String returned
                    // by the service is passed through untouched.
                    saveResult.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 删除新的广告规则
     */
    fun deleteAdRule(id: Long, arId: Int) {
        salesService29.deleteNewAdRule(id, arId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int>() {
                // This observer has no showError override, so only onError writes to
                // loadStateHolder here; any other error handling is whatever BaseObserver does by
                // default.
                override fun onSuccess(bean: Int) {
                    operationResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 广告预算活动列表
     */
    fun loadBudgetActivities(queryMap: HashMap<String, Any>) {
        salesService29.getBudgetActivityList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }

                override fun onSuccess(pageResult: PageResult<Any>) {
                    // Same currentPage contract as loadNewAdActivities: the value stored under
                    // that key must be an Int.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 保存广告预算规则
     */
    fun saveBudgetRule(ruleId: String, queryMap: HashMap<String, Any>) {
        // Mirrors saveAdRule against the budget rule endpoint; ruleId is sent as given.
        salesService29.saveBudgetRuleWithId(ruleId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(msg: String) {
                    saveResult.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 新的建议调整规则 删除规则
     */
    fun deleteBudgetRule(ids: Long) {
        // Only the first id varies; the other two arguments are always 0L from this method.
        salesService29.deleteNewAdBudgetRule(ids, 0L, 0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int>() {
                override fun onSuccess(bean: Int) {
                    operationResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 广告预算使用频率
     */
    fun loadBudgetUsedCount() {
        // Takes no arguments; the reply replaces budgetUsed via setValue, which is immediate
        // because the observer runs on the main thread.
        salesService29.getBudgetUsedCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BudgetUsedCountBean>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(msg: BudgetUsedCountBean) {
                    budgetUsed.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

}
