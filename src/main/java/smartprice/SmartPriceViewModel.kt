/*
 * Drives the smart price screen. It loads two rule lists and, for a SKU, deletes smart pricing or
 * switches it off, on or to updated settings, reporting each outcome through LiveData. Every
 * request runs on the IO scheduler, observes on the main thread and posts its result. Disable,
 * enable and update all write to smartPriceStatus, and all three post 0 on failure, so a 0 alone
 * does not say which request failed. Delete reports separately through the boolean deleteResult.
 */
package smartprice

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartPriceViewModel : DateRangeViewModel() {

    private val commonService: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    // -1 turned off, 1 turned on, 2 updated, 0 request failed
    val smartPriceStatus = MutableLiveData<Int>()
    val deleteResult = MutableLiveData<Boolean>()
    /**
     * Rule lists are typed ArrayList<*>, so observers must cast the elements themselves.
     */
    val rules = MutableLiveData<ArrayList<*>>()
    val timeRules = MutableLiveData<ArrayList<*>>()

    fun deleteSmartPrice(sku: String) {
        // Wraps the single SKU in a list under the key skuList; for example, "A1" becomes
        // {"skuList": ["A1"]}.
        val skuList = ArrayList<String>()
        skuList.add(sku)
        val map = HashMap<String, Any>()
        map["skuList"] = skuList
        commonService.delSmartPrice(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // The response content is ignored; reaching onSuccess is enough to report true.
                override fun onSuccess(content: String?) {
                    deleteResult.postValue(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    deleteResult.postValue(false)
                }
            })
    }

    /**
     * Only success is handled, so after a failed request rules keeps its previous value.
     */
    fun loadRules() {
        commonService.getRadioSmartRules()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<*>>() {
                override fun onSuccess(rules: ArrayList<*>) {
                    // The qualifier is needed because the callback parameter, also named rules,
                    // shadows the LiveData field.
                    this@SmartPriceViewModel.rules.postValue(rules)
                }
            })
    }

    /**
     * Like loadRules, this only publishes on success.
     */
    fun loadTimeRules() {
        commonService.getRadioSmartTimeRules()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<*>>() {
                override fun onSuccess(rules: ArrayList<*>) {
                    timeRules.postValue(rules)
                }
            })
    }

    /**
     * Builds the same skuList body as deleteSmartPrice but sends it to the switch-off endpoint and
     * reports through smartPriceStatus instead of deleteResult.
     */
    fun disableSmartPrice(sku: String) {
        val skuList = ArrayList<String>()
        skuList.add(sku)
        val map = HashMap<String, Any>()
        map["skuList"] = skuList
        commonService.offSmartPrice(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    smartPriceStatus.postValue(-1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    smartPriceStatus.postValue(0)
                }
            })
    }

    /**
     * The request body is sent exactly as the caller built it; this method adds no fields.
     */
    fun enableSmartPrice(queryBody: HashMap<String, Any>) {
        commonService.onSmartPrice(queryBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    smartPriceStatus.postValue(1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    smartPriceStatus.postValue(0)
                }
            })
    }

    /**
     * Calls the same onSmartPrice endpoint as enableSmartPrice with the caller's body. The only
     * difference is that success posts 2 instead of 1, so the caller decides which of the two
     * outcomes the screen sees.
     */
    fun updateSmartPrice(queryBody: HashMap<String, Any>) {
        commonService.onSmartPrice(queryBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    smartPriceStatus.postValue(2)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    smartPriceStatus.postValue(0)
                }
            })
    }

}
