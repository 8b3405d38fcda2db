/*
 * Loads the multi-store ad summary for a period and turns it into an expandable table.
 * loadMultiAdInfo resolves the period in the account's time zone and requests the summary. On
 * success, applySumBean publishes the column definitions first and the rows second. Failures post
 * their message to the base class's error LiveData. buildTableRows produces a total row, then one
 * row per site account whose seller id appears in the response, with that seller's shops as
 * sub-rows.
 */
package com.garrotec.app.module.overview.seller

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiAdOverViewShopViewModel : BaseViewModel() {

    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Must be assigned before a response arrives. It is read only when the bracketed currency
     * column titles are built, and reading a lateinit property before assignment throws.
     */
    lateinit var context:Context

    /**
     * On each success this is set before tableData, so observers receive the columns before the
     * rows.
     */
    val columns = MutableLiveData<List<ColumnDefinition>>()
    val tableData = MutableLiveData<List<MultiAdTableBean>>()


    private fun applySumBean(bean: MultiAdSumBean) {
        val columnsList = mutableListOf<ColumnDefinition>()

        // Uses "$" when there is no current account or no symbol. The symbol is added to every
        // money column title.
        val currency = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        // The first column shows the row name and carries a fixed numeric value of 0.0.
        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string._PROFILE_SELLER_ID), 120F, {
            CellValue(it.name, 0.0)
        }))
        columnsList.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string._COMMON_TH_AD_SALES), currency)) {
            it.getValue(it.ad.sales, IndexType.PRICE)
        })
        columnsList.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), currency)) {
            it.getValue(it.ad.spend, IndexType.PRICE)
        })

        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK)) {
            it.getValue(it.ad.clicks.toDouble(), IndexType.NUMBER)
        })
        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS)) {
            // acos is multiplied by 100 before percent formatting, so 0.25 is passed as 25.0. The
            // conversion rate column below does the same.
            it.getValue(it.ad.acos * 100, IndexType.PERCENT)
        })

        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string.global_ad_impression)) {
            it.getValue(it.ad.impressions.toDouble(), IndexType.NUMBER)
        })

        columnsList.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), currency)) {
            it.getValue( it.ad.cpc, IndexType.PRICE)
        })
        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER)) {
            it.getValue( it.ad.quantity.toDouble(), IndexType.NUMBER)
        })
        columnsList.add(ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_AD_RATE)) {
            it.getValue(it.ad.cr * 100, IndexType.PERCENT)
        })
        columnsList.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string.global_ad_CPA), currency)) {
            it.getValue( it.ad.cpa, IndexType.PRICE)
        })
        columns.setValue(columnsList)

        tableData.setValue(buildTableRows(bean))
    }

    /**
     * The total row always comes first, with id "total". Seller rows follow the order of the site
     * accounts, not the order of the response map. A seller with no entry in the response is
     * skipped, so accounts A and B with data only for B give two rows: total and B. A seller id
     * that is listed twice yields two rows. A seller without a name shows "-".
     */
    fun buildTableRows(ad: MultiAdSumBean): List<MultiAdTableBean> {
        val dataList =mutableListOf<MultiAdTableBean>()
        // With no site accounts, only the total row is produced.
        val sellerId = UserAccountManager.getSiteAccounts()?.map { it.sellerId } ?: listOf()
        val sum = ad.sum
        dataList.add(MultiAdTableBean(sum, ResourceHelper.getString(R.string._DASHBOARD_TOTAL), "total"))

        sellerId.forEach { id ->
            ad.sellers[id]?.let { sellerInfo ->
                var name = UserAccountManager.getSiteAccounts()?.find { it.sellerId == id }
                val children = mutableListOf<MultiAdTableBean>()
                sellerInfo.details.forEach {
                    // Each shop becomes a sub-row whose id and name are both the shop name.
                    children.add(MultiAdTableBean(it, it.shopName, it.shopName, isSubRow = true))
                }
                dataList.add(MultiAdTableBean(sellerInfo.sum, name?.sellerName?:"-", id, subSales = children))
            }
        }
        return dataList
    }

    fun loadMultiAdInfo(timeBean: IntentTimeBean) {
        // The date range is resolved in the account's time zone, or in America/Los_Angeles when no
        // time zone is known.
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        setupTime(timeBean, timezone)
        val options = hashMapOf<String, Any>()
        options["startDate"] = startDate
        options["endDate"] = endDate
        // The request runs on the IO scheduler, and results are handled on the main thread, where
        // setValue in applySumBean is allowed.
        salesService.getMultiAdInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<Any?>(){
                    override fun onFailure(s: String?) {
                        super.onFailure(s)
                        // Both failure paths post to the base class's error LiveData. The fragment
                        // uses that signal only to hide its progress indicator.
                        getErrorMsg().postValue(s)
                    }
                    override fun onSuccess(item: Any?) {
                        handleResult(item as MultiAdSumBean)
                    }
                    protected open fun handleResult(bean: MultiAdSumBean) {
                        applySumBean(bean)
                    }
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        getErrorMsg().postValue(error.message)
                    }
                })
    }


}
