/*
 * Adds ASINs to the smart-price pool, optionally assigns a pricing strategy to them, and loads the
 * rule list and usage limit. submitAsins chains two requests: the add call, then, if strategyId is
 * nonzero, a rule call sent with the same map plus strategyId. The outcome of that chain is posted
 * as true or false to poolLiveData, inherited from AsinPoolRepository. The limit response is
 * repackaged as a SaleTrackedBean on searchLiveData.
 */
package app.pool.smartprice

import androidx.lifecycle.MutableLiveData
import app.asin.AsinPoolRepository
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.pool.smart.price.SmartPriceLimitBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartPriceViewModel : AsinPoolRepository() {

    val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val rulesLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Zero means no strategy; set it before submitAsins to have the rule call made.
     */
    var strategyId = 0

    fun submitAsins(asins: ArrayList<String>) {
        // The same map is reused by the rule call, which therefore also carries skuList.
        val c = hashMapOf<String, Any>()
        c["skuList"] = asins
        commonService.addSmartPriceAsin(c).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(res: Any?) {
                        val s = res as String?
                        onAsinsSubmitted(s)
                    }

                    // The response string is not read; any success of the add call moves on.
                    protected open fun onAsinsSubmitted(res: String?) {
                        // without a selected strategy the ASINs are only added
                        if (strategyId == 0) {
                            poolLiveData.postValue(true)
                            return
                        }
                        // Adds strategyId to the map that already holds skuList.
                        c["strategyId"] = strategyId
                        // 修改
                        commonService.setSmartPriceRule(c)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SmartPriceRuleCallback(this@SmartPriceViewModel))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed add call posts false, and the rule call is never made.
                        poolLiveData.postValue(false)
                    }
                })
    }

    /**
     * Holds the view model to post the rule call's outcome to its poolLiveData.
     */
    private class SmartPriceRuleCallback internal constructor(private val viewModel: SmartPriceViewModel) : BaseObserver<Any?>() {
        override fun onSuccess(res: Any?) {
            val isSuccess = res as String?
            onRuleSaved(isSuccess)
        }

        protected open fun onRuleSaved(res: String?) {
            // True here means both the add call and the rule call succeeded.
            viewModel.poolLiveData.postValue(true)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            viewModel.poolLiveData.postValue(false)
        }
    }

    fun loadRadioSmartRules() {
        // The list is posted as received; with no onError override, failures get only
        // BaseObserver's handling.
        commonService.getRadioSmartRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(res: Any?) {
                        val arrayList = res as java.util.ArrayList<Any>
                        onRulesLoaded(arrayList)
                    }

                    protected open fun onRulesLoaded(res: ArrayList<Any>) {
                        rulesLiveData.postValue(res)
                    }
                })
    }

    fun loadSmartPriceLimit() {
        commonService.limitSmartPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(res: Any?) {
                        val b = res as SmartPriceLimitBean
                        onLimitLoaded(b)
                    }

                    // Maps totalNumber to limit and usedNumber to number; a null skus list becomes
                    // an empty one.
                    protected open fun onLimitLoaded(res: SmartPriceLimitBean) {
                        val bean = SaleTrackedBean()
                        bean.limit = res.totalNumber
                        bean.number = res.usedNumber
                        bean.asins = res.skus ?: arrayListOf()
                        searchLiveData.postValue(bean)
                    }
                })
    }
}
