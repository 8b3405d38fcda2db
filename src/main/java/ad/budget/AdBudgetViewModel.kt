/*
 * Backs the ad budget screens with six independent server calls: two paged list loads and four
 * calls that change or read hosting and budget state. Each call runs on the IO scheduler, delivers
 * on the main thread and publishes its outcome to one LiveData field. Both the showError and
 * onError paths end up in the shared errorLiveData. The calls keep no state between them, so
 * callers may fire them in any order and must observe the matching LiveData for each result.
 */
package ad.budget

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
     * Set by enableHosting with the server's true or false answer.
     */
    val hostingStatus = MutableLiveData<Boolean>()
    /**
     * Set by enableBudgetHosting with the campaign info returned by the server.
     */
    val campaignInfo = MutableLiveData<CampaignManageInfo>()
    /**
     * Shared by setBudgetBatchHosting and setHosting, so an observer cannot tell which of the two
     * produced a value.
     */
    val hostingUpdateResult = MutableLiveData<Int>()
    /**
     * Set by loadBudgetUsedCount.
     */
    val budgetUsed = MutableLiveData<BudgetUsedCountBean>()
    fun loadNewAdList(queryMap: HashMap<String, Any>) {
        salesService.getNewAdList(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    // Both error paths post to the same LiveData after the base handling, so the
                    // screen receives a single stream of messages.
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: PageResult<Any>) {
                    handlePageResult(t)
                }

                private fun handlePageResult(pageResult: PageResult<Any>) {
                    // currentPage is read when the response arrives, not when the request is sent,
                    // so the map must still hold an Int page number at that point.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }
            })
    }

    /**
     * isHosting is passed through unchanged, and the server's reply is read as a count.
     */
    fun setBudgetBatchHosting(list: ArrayList<Any>, isHosting: Int) {
        salesService.setBudgetBatchHostingStatus(list, isHosting).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: Any) {
                    // The reply arrives as Any and is read as a Number, so a reply of 3 or 3.0
                    // both post 3.
                    handleBatchResult((t as Number).toInt())
                }

                private fun handleBatchResult(count: Int) {
                    hostingUpdateResult.postValue(count)
                }
            })
    }

    /**
     * Changes the hosting status of one campaign, and its reply is handled the same way as the
     * batch call.
     */
    fun setHosting(campaignId: Long, type: Int, status: Int) {
        salesService.setHostingStatus(campaignId, type, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: Any) {
                    handleHostingResult((t as Number).toInt())
                }

                private fun handleHostingResult(count: Int) {
                    hostingUpdateResult.postValue(count)
                }
            })
    }

    /**
     * Same paging flow as loadNewAdList, but against the budget list endpoint.
     */
    fun loadAdBudgetList(queryMap: HashMap<String, Any>) {
        salesService.getAdBudgetList(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: PageResult<Any>) {
                    handlePageResult(t)
                }

                private fun handlePageResult(pageResult: PageResult<Any>) {
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }
            })
    }

    fun loadBudgetUsedCount() {
        salesService.getBudgetUsedCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BudgetUsedCountBean>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.setValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: BudgetUsedCountBean) {
                    handleBudgetUsed(t)
                }

                private fun handleBudgetUsed(msg: BudgetUsedCountBean) {
                    // setValue runs synchronously and needs the main thread, which this observer
                    // gets from observeOn(AndroidSchedulers.mainThread()).
                    budgetUsed.setValue(msg)
                }
            })
    }

    /**
     * Posts the server's true or false answer for the given data id and status.
     */
    fun enableHosting(dataId: Long, status: Int) {
        salesService.enableHostingStatus(dataId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: Boolean) {
                    handleHostingStatus(t)
                }

                private fun handleHostingStatus(success: Boolean) {
                    hostingStatus.postValue(success)
                }
            })
    }

    /**
     * Unlike enableHosting, this call returns the updated campaign info rather than a flag.
     */
    fun enableBudgetHosting(dataId: Long) {
        salesService.enableBudgetHostingStatus(dataId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CampaignManageInfo>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    errorLiveData.postValue(s1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun onSuccess(t: CampaignManageInfo) {
                    handleCampaignInfo(t)
                }

                private fun handleCampaignInfo(bean: CampaignManageInfo) {
                    campaignInfo.postValue(bean)
                }
            })
    }
}
