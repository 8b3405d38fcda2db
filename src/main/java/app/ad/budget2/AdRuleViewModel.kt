/*
 * Fetches ad rules and submits rule and budget changes through SalesService, and exposes the
 * results as LiveData for a UI to observe. Each public action runs its request on the io scheduler
 * and gets its callbacks on the main thread. It writes the reply into one LiveData: the rule list
 * into ruleList, both kinds of rule save into saveResult, and the budget update into budgetResult.
 * Failures from any request go to the inherited loadStateHolder, not to the result LiveData, so
 * observers must watch both to see every outcome.
 */
package app.ad.budget2

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.base.DateRangeViewModel

class AdRuleViewModel : DateRangeViewModel() {

    /**
     * Holds only the latest list; each load replaces the whole value rather than appending to it.
     */
    private val ruleList: MutableLiveData<ArrayList<NewAdRuleDetailBean>> = MutableLiveData()
    private val saveResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept apart from saveResult so that the reply to a budget update is never mixed up with the
     * reply to a rule save.
     */
    private val budgetResult: MutableLiveData<String> = MutableLiveData()

    private val api =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * type is sent as its decimal string, so 3 becomes "3". The other two arguments are the same
     * fixed strings on every call.
     */
    fun loadAdRuleList(type: Int) {
        api.getNewAdRuleList("1", type.toString(), "1000")
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(data: Any) {
                    // Generic arguments are erased, so this cast does not check the element type.
                    // A mismatch only surfaces when an element is later read as NewAdRuleDetailBean.
                    handleResult(data as PageResult<NewAdRuleDetailBean>)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // onError uses postValue, which hands the message over to the main thread
                    // whatever thread the call arrives on.
                    loadStateHolder.postValue(e.message)
                }

                private fun handleResult(msg: PageResult<NewAdRuleDetailBean>) {
                    // Replaces the observed list with this page's result, dropping whatever the
                    // previous load held.
                    ruleList.setValue(msg.result)
                }
            })
    }

    fun getRuleList(): MutableLiveData<ArrayList<NewAdRuleDetailBean>> {
        return this.ruleList
    }

    fun getSaveResult(): MutableLiveData<String> {
        return this.saveResult
    }

    fun getBudgetResult(): MutableLiveData<String> {
        return this.budgetResult
    }

    /**
     * ruleId names the rule and queryMap carries the fields to send. onSuccess casts the reply to
     * String, so a reply of another type throws there and never reaches saveResult.
     */
    fun saveBudgetRule(ruleId: String, queryMap: HashMap<String, Any>) {
        api.saveBudgetRuleWithId(ruleId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(data: Any) {
                    handleResult(data as String)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                private fun handleResult(msg: String) {
                    saveResult.setValue(msg)
                }
            })
    }

    /**
     * Writes to the same saveResult as saveBudgetRule, so an observer cannot tell from the value
     * alone which of the two saves produced it.
     */
    fun saveNewAdRule(ruleId: String, queryMap: HashMap<String, Any>) {
        api.saveNewAdRuleWithId(ruleId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(data: Any) {
                    handleResult(data as String)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                private fun handleResult(msg: String) {
                    saveResult.setValue(msg)
                }
            })
    }


    /**
     * Sends list and originalBudget unchanged; the String reply goes to budgetResult, not to
     * saveResult.
     */
    fun setOriginalBudget(list: ArrayList<Any>, originalBudget: String) {
        api.setOriginalBudget(list, originalBudget)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(data: Any) {
                    handleResult(data as String)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                private fun handleResult(msg: String) {
                    budgetResult.setValue(msg)
                }
            })
    }
}
