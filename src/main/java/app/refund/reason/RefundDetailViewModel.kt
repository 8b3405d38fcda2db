/*
 * Loads the refund detail, reason breakdown, improvement suggestions and day-by-day series for one
 * parent ASIN, SKU or ASIN, and publishes each result through its own LiveData. The type code
 * picks the id and the service endpoints. Each request runs on the IO scheduler and delivers on
 * the Android main thread, so the setValue calls run on the main thread. The requests are
 * independent and can finish in any order. Only the SKU daily path fills both the normal and the
 * purchase-date lists, and selectedList shows one of them depending on purchaseDateMode.
 */
package app.refund.reason

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * State for the refund detail screen; it inherits loadStateHolder and any date-range state from
 * DateRangeViewModel.
 */
class RefundDetailViewModel : DateRangeViewModel() {
    /**
     * One SalesService instance per ViewModel, built from the shared AuthApiClient, and used for
     * every request below.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Receives the summary returned by whichever detail endpoint loadDetail picked for the type.
     */
    val detailData = MutableLiveData<StoreRefundBean>()
    /**
     * Daily rows for types 2, 3 and 4. The type-3 handler also copies them into selectedList.
     */
    val dailyList = MutableLiveData<ArrayList<StoreRefundDayBean>>()

    // 当前选中的日列表（常态日 or 购买日切换后的）
    val selectedList = MutableLiveData<ArrayList<StoreRefundDayBean>>()
    // 按购买日数据
    val purchaseDateList = MutableLiveData<ArrayList<StoreRefundDayBean>>()

    // 退货原因
    val reasonList = MutableLiveData<ArrayList<RefundReasonPercentBean>>()

    // 改善建议数据
    val suggestionList = MutableLiveData<ArrayList<RefundSuggestionsBean>>()

    // 是否是按购买日
    var purchaseDateMode = false

    var selectedTab = 0

    /**
     * Fires up to four requests, with no waiting between them: detail and reasons for types 2, 3
     * and 4, and suggestions for every type. The when block must assign both key and value on
     * every branch, because both are vals read after it.
     */
    fun loadDetail(startTime: String, endTime: String, type: Int, bean: RefundBean) {
        val key: String
        val value: String

        // Type 2 queries by bean.parentAsin, type 3 by bean.sku and type 4 by bean.asin. Any other
        // code skips the detail and reason requests.
        when (type) {
            2 -> {
                key = "parentAsin"
                value = bean.parentAsin

                // subscribeOn moves the network call to the IO pool, and observeOn brings
                // onSuccess and onError back to the main thread, where LiveData.setValue is
                // allowed.
                salesService.getRefundParentAsinDetail(startTime, endTime, bean.parentAsin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            // The result is cast without a check, so a response of another shape
                            // throws ClassCastException here instead of reaching detailData.
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleDetail(result as StoreRefundBean)
                            }

                            // Only the detail request reports failure through loadStateHolder; the
                            // reason request in the same branch does not override onError.
                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleDetail(bean: StoreRefundBean) {
                                detailData.setValue(bean)
                            }
                        })

                // 退货原因
                salesService.getRefundParentReason(startTime, endTime, bean.parentAsin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            // Replaces the whole reason list with the server list; nothing is
                            // merged with earlier results.
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<RefundReasonPercentBean>)
                            }

                            private fun handleList(list: ArrayList<RefundReasonPercentBean>) {
                                reasonList.setValue(list)
                            }
                        })
            }
            3 -> {
                key = "sku"
                value = bean.sku

                // Same pattern as the parent-ASIN branch, keyed by SKU.
                salesService.getRefundSkuDetail(startTime, endTime, bean.sku)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleDetail(result as StoreRefundBean)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleDetail(bean: StoreRefundBean) {
                                detailData.setValue(bean)
                            }
                        })

                // 退货原因
                salesService.getRefundSkuReason(startTime, endTime, bean.sku)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<RefundReasonPercentBean>)
                            }

                            private fun handleList(list: ArrayList<RefundReasonPercentBean>) {
                                reasonList.setValue(list)
                            }
                        })
            }
            4 -> {
                key = "asin"
                value = bean.asin

                // Same pattern as the parent-ASIN branch, keyed by ASIN.
                salesService.getRefundAsinDetail(startTime, endTime, bean.asin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleDetail(result as StoreRefundBean)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleDetail(bean: StoreRefundBean) {
                                detailData.setValue(bean)
                            }
                        })

                // 退货原因
                salesService.getRefundAsinReason(startTime, endTime, bean.asin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<RefundReasonPercentBean>)
                            }

                            private fun handleList(list: ArrayList<RefundReasonPercentBean>) {
                                reasonList.setValue(list)
                            }
                        })
            }
            else -> {
                // Both vals still need a value, so they are set here even though no detail or
                // reason request runs for this type.
                key = ""
                value = ""
            }
        }

        // The suggestion query carries exactly one entry, named after the id type. For example,
        // type 3 with sku "X" sends {"sku": "X"}.
        val hashMap = HashMap<String, String>()
        hashMap[key] = value

        // 改善建议
        salesService.getRefundSuggestions(startTime, endTime, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    // The suggestion request has no onError override, so a failure leaves
                    // suggestionList at its previous value.
                    override fun onSuccess(result: Any) {
                        @Suppress("UNCHECKED_CAST")
                        handleList(result as ArrayList<RefundSuggestionsBean>)
                    }

                    private fun handleList(list: ArrayList<RefundSuggestionsBean>) {
                        suggestionList.setValue(list)
                    }
                })
    }

    /**
     * Fetches per-day rows for the same type codes as loadDetail. Types 2 and 4 fill only
     * dailyList. Type 3 also fills selectedList and requests the purchase-date series. An unknown
     * type sends nothing.
     */
    fun loadDailyDetail(startTime: String, endTime: String, type: Int, bean: RefundBean) {
        when (type) {
            2 -> {
                salesService.getRefundParentAsinDetailDay(startTime, endTime, bean.parentAsin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<StoreRefundDayBean>)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleList(list: ArrayList<StoreRefundDayBean>) {
                                dailyList.setValue(list)
                            }
                        })
            }
            // Two requests run at once here. Their handlers can run in either order, and both may
            // write selectedList.
            3 -> {
                salesService.getRefundSkuDetailDay(startTime, endTime, bean.sku)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<StoreRefundDayBean>)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleList(list: ArrayList<StoreRefundDayBean>) {
                                // selectedList is overwritten with the normal daily list whatever
                                // purchaseDateMode is. Calling refreshSelectedList afterwards
                                // re-applies the current mode.
                                dailyList.setValue(list)
                                selectedList.setValue(list)
                            }
                        })

                // The purchase-date series is requested alongside the normal one, so switching
                // modes later needs no new request.
                salesService.getRefundSkuDetailByPurchaseDateDay(startTime, endTime, bean.sku, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<StoreRefundDayBean>)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleList(list: ArrayList<StoreRefundDayBean>) {
                                purchaseDateList.setValue(list)
                                // The list is always stored, but it only becomes the visible list
                                // when purchase-date mode is on. Otherwise refreshSelectedList
                                // picks it up when the mode flips.
                                if (purchaseDateMode) {
                                    selectedList.setValue(purchaseDateList.value)
                                }
                            }
                        })
            }
            4 -> {
                salesService.getRefundAsinDetailDay(startTime, endTime, bean.asin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                handleList(result as ArrayList<StoreRefundDayBean>)
                            }

                            override fun onError(e: Throwable) {
                                loadStateHolder.setValue("")
                            }

                            private fun handleList(list: ArrayList<StoreRefundDayBean>) {
                                dailyList.setValue(list)
                            }
                        })
            }
        }
    }

    /**
     * Call this after changing purchaseDateMode. If the chosen list has not arrived yet,
     * selectedList is set to null.
     */
    fun refreshSelectedList() {
        selectedList.setValue(if (purchaseDateMode) purchaseDateList.value else dailyList.value)
    }
}
