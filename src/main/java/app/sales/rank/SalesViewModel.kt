/*
 * Manages the list of ASINs submitted for search-query performance, checked against the user's
 * package quota. checkQuotaAndSearch builds one request entry per ASIN with the current shop's
 * seller and marketplace ids. It then fetches usage and submits the batch only if the first
 * package's margin covers the list size; otherwise a localized tip goes to messageLiveData.
 * loadUsageAndSearch fetches the same usage, copies quota and usage into a new SaleTrackedBean,
 * and hands that bean to loadSearchAsins, which fills it with the server's ASINs and posts it to
 * searchLiveData. poolLiveData, searchLiveData and loadStateHolder come from AsinPoolRepository.
 */
package app.sales.rank

import androidx.lifecycle.MutableLiveData
import app.asin.AsinPoolRepository
import com.garrotec.app.R
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesViewModel : AsinPoolRepository() {

    private val salesService28: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    private val usageLiveData = MutableLiveData<Any>()
    val messageLiveData = MutableLiveData<String>()


    /**
     * 查询亚马逊配额
     */
    fun checkQuotaAndSearch(list: LinkedHashSet<AsinPoolBean>) {
        // The request list is built before the usage call and captured by the nested observer, so
        // the payload is fixed even if the caller changes the set afterwards.
        val asins = arrayListOf<HashMap<String, Any>>()

        // 批量针对配额过的asin查询
        val shop = UserAccountManager.findShopById(UserAccountManager.getCurrentAccount()?.localShopId ?: 0)
        // With no current account, both lookups fall back to shop id 0.
        val sellerId = UserAccountManager.getSellerIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: 0)

        // Iterating a LinkedHashSet keeps insertion order, so the entries are sent in the order
        // the ASINs were added.
        list.forEach { asin ->
            val subAsin = HashMap<String, Any>()
            subAsin["sellerId"] = sellerId
            subAsin["marketplaceId"] = shop.marketplaceId
            subAsin["asin"] = asin.asin
            asins.add(subAsin)
        }

        val map = HashMap<String, Any>()
        // Usage is limited to the search_query_performance item. The same filter is used in
        // loadUsageAndSearch.
        map["includeItemNames"] = "search_query_performance"
        salesService28.getUserPackageUsages(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(`object`: ArrayList<NewMyPackageBean>) {
                    onUsageLoaded(`object`)
                }

                private fun onUsageLoaded(data: ArrayList<NewMyPackageBean>) {
                    // An empty usage list ends the flow silently: nothing is submitted and no
                    // message is posted.
                    if (data.isNotEmpty()) {
                        // The margin must be at least the number of ASINs. For example, a margin
                        // of 5 with 3 ASINs submits the batch, and a margin of 2 with 3 ASINs
                        // shows the error tip. Equal values pass.
                        if (data.first().margin >= list.size) {
                            salesService28.postSearchQueryAsins(asins)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<String>() {
                                    override fun onSuccess(`object`: String) {
                                        onSearchPosted(`object`)
                                    }

                                    private fun onSearchPosted(t: String) {
                                        // Success is reported on poolLiveData, followed by the
                                        // server's response text on messageLiveData.
                                        poolLiveData.postValue(true)

                                        messageLiveData.postValue(t)
                                    }

                                    // On failure, poolLiveData receives false and loadStateHolder
                                    // receives the exception message, which may be null.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        poolLiveData.postValue(false)
                                        loadStateHolder.postValue(e.message)
                                    }
                                })
                        } else {
                            messageLiveData.postValue(FilterRadioLabels.getLocalizedString(R.string.app_search_err_tip_02))
                        }
                    }
                }
            })
    }

    fun loadSearchAsins(saleTrackedBean: SaleTrackedBean) {
        salesService28.getSearchQueryAsins()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<AsinPoolBean>>() {
                    override fun onSuccess(`object`: ArrayList<AsinPoolBean>) {
                        onAsinsLoaded(`object`)
                    }

                    private fun onAsinsLoaded(list: ArrayList<AsinPoolBean>) {
                        // Clearing first means the bean holds only the server's list. Each
                        // AsinPoolBean is reduced to its asin value.
                        saleTrackedBean.asins.clear()
                        saleTrackedBean.asins.addAll(list.map { it.asin })

                        searchLiveData.postValue(saleTrackedBean)
                    }
                })
    }

    fun loadUsageAndSearch() {
        val map = HashMap<String, Any>()
        map["includeItemNames"] = "search_query_performance"
        salesService28.getUserPackageUsages(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(`object`: ArrayList<NewMyPackageBean>) {
                    onUsageLoaded(`object`)
                }

                // Only the first usage entry is read. An empty list stops here, so loadSearchAsins
                // is never called.
                private fun onUsageLoaded(list: ArrayList<NewMyPackageBean>) {
                    if (list.isNotEmpty()) {
                        val bean = list.first()
                        val saleTrackedBean = SaleTrackedBean()
                        saleTrackedBean.limit = bean.quota
                        saleTrackedBean.number = bean.usage

                        // The calls are chained, so searchLiveData receives a bean only after both
                        // the usage request and the ASIN request succeed.
                        loadSearchAsins(saleTrackedBean)
                    }
                }
            })
    }

}
