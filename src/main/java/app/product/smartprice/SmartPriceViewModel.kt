/*
 * Fetches smart-pricing rules and a paged list of smart-priced products from CommonService, and
 * turns smart pricing on or off for products. Every request runs on the IO scheduler, is observed
 * on the main thread, and delivers its outcome through LiveData. Listing loads go through
 * loadListingWithTimeRules. It first tries to fill the time-rule cache so each product can be
 * given its timing rule's name. Each page is then merged with a second per-SKU request before
 * postPageResult publishes it.
 */
package app.product.smartprice

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.management.ListingBeanVice
import com.garrotec.app.module.product.management.smart.RadioPriceRule
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartPriceViewModel : SalesPageViewModel() {

    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private var radioRules = MutableLiveData<ArrayList<RadioPriceRule>>()
    private var timeRules = MutableLiveData<ArrayList<RadioPriceRule>>()
    /**
     * Shared by offSmartPrice and onSmartPrice: true when the call succeeds, false when it errors,
     * so an observer can't tell which call produced a value.
     */
    private val updateResult = MutableLiveData<Boolean>()
    /**
     * Filled by loadTimeRules or loadListingWithTimeRules; the listing code checks isInitialized
     * before reading it, since reading it unset throws.
     */
    lateinit var timeRuleCaches: java.util.ArrayList<RadioPriceRule>

    fun getUpdateResult(): MutableLiveData<Boolean> {
        return updateResult
    }

    fun getRadioRules(): MutableLiveData<java.util.ArrayList<RadioPriceRule>> {
        return radioRules
    }

    fun loadRadioRules() {
        commonService.getRadioSmartRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<RadioPriceRule>>() {
                    override fun onSuccess(rules: ArrayList<RadioPriceRule>) {
                        radioRules.postValue(rules)
                    }
                })
    }

    fun getTimeRules(): MutableLiveData<java.util.ArrayList<RadioPriceRule>> {
        return timeRules
    }

    fun loadTimeRules() {
        commonService.getRadioSmartTimeRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<RadioPriceRule>>() {
                    override fun onSuccess(rules: ArrayList<RadioPriceRule>?) {
                        // A response without a body leaves the rules and the cache as they were.
                        rules ?: return
                        timeRules.postValue(rules)
                        // A separate list holding the same elements, so the cache is not the list
                        // object posted to timeRules.
                        timeRuleCaches = ArrayList()
                        timeRuleCaches.addAll(rules)
                    }
                })
    }

    fun getCommonService(): CommonService {
        return commonService
    }

    fun loadListingWithTimeRules(queryMap: HashMap<String, Any>) {
        // The cache is fetched once; timeRules LiveData is not updated on this path.
        if (!::timeRuleCaches.isInitialized) {
            commonService.getRadioSmartTimeRules()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<java.util.ArrayList<RadioPriceRule>>() {
                        override fun onSuccess(t: java.util.ArrayList<RadioPriceRule>?) {
                            t?.let {
                                timeRuleCaches = java.util.ArrayList()
                                timeRuleCaches.addAll(t)
                            }
                            // The listing load is chained inside onSuccess, so it runs only after
                            // the rule request succeeds, even if the body was null; a null body
                            // leaves the cache unset and the next call fetches again.
                            loadSmartListing(queryMap)
                        }
                    })
        } else {
            loadSmartListing(queryMap)
        }

    }

    private fun loadSmartListing(queryBody: HashMap<String, Any>) {
        commonService.pullSmartListing(queryBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<SmartPriceBean>>() {
                    override fun onSuccess(page: PageResult<SmartPriceBean>?) {
                        // A null page or null result counts as an empty list, but postPageResult
                        // still receives the original, possibly null, page.
                        val list = page?.result ?: arrayListOf()
                        if (list.size > 0) {
                            // Collects every SKU on the page for one batch request; SKUs A, B and
                            // C give skuList [A, B, C].
                            val listVice = arrayListOf<String>()
                            list.forEach { listVice.add(it.sku) }
                            val priceQueryBody: HashMap<String, Any> = HashMap()
                            priceQueryBody["skuList"] = listVice
                            commonService.pullListingManagementVice(priceQueryBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : BaseObserver<ArrayList<ListingBeanVice>>() {
                                        override fun onSuccess(priceList: ArrayList<ListingBeanVice>?) {
                                            // Keys the second response by SKU; with duplicate SKUs
                                            // the last entry wins, and a null response leaves map
                                            // null.
                                            val map = priceList?.map { priceItem ->
                                                priceItem.sku to priceItem
                                            }?.toMap()
                                            // Mutates the page's own items in place before the
                                            // page is posted.
                                            list.forEach { item ->
                                                val selectTime = if (::timeRuleCaches.isInitialized) timeRuleCaches.filter { it.id == item.timingStrategyId } else listOf()
                                                if (selectTime.isNotEmpty()) {
                                                    item.timingStrategyName = selectTime[0].name
                                                }
                                                // Products missing from the second response get an
                                                // empty ListingBeanVice rather than null.
                                                item.viceBean = map?.get(item.sku) ?: ListingBeanVice()
                                            }
                                            // queryBody must hold an Int under currentPage, or
                                            // this cast throws inside the callback.
                                            postPageResult(page, queryBody["currentPage"] as Int)
                                        }

                                        // The page is still posted on failure, but its items skip
                                        // the loop above, so they get no timing names and keep
                                        // their existing viceBean.
                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            postPageResult(page, queryBody["currentPage"] as Int)
                                        }
                                    })
                        } else {
                            postPageResult(page, queryBody["currentPage"] as Int)
                        }
                    }
                })
    }

    /**
     * A single SKU is wrapped in a one-element skuList, the same body shape loadSmartListing uses.
     */
    fun offSmartPrice(sku: String) {
        val mList = arrayListOf<String>()
        mList.add(sku)
        val queryBody = hashMapOf<String, Any>()
        queryBody["skuList"] = mList
        commonService.offSmartPrice(queryBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(t: String?) {
                        updateResult.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateResult.postValue(false)
                    }
                })
    }

    /**
     * The body is forwarded unchanged; its contents are decided by the caller.
     */
    fun onSmartPrice(queryBody: HashMap<String, Any>) {
        commonService.onSmartPrice(queryBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(t: String?) {
                        updateResult.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateResult.postValue(false)
                    }
                })
    }
}
