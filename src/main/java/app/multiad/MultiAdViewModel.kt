/*
 * Fetches ad totals for the whole account and for each enabled seller over the chosen date range,
 * and turns them into table columns and rows. fetchMultiAdSum resolves the range in the account's
 * timezone and requests the summary. On success publishSum publishes ten column definitions and
 * then the rows from buildTableRows; on failure the error message goes to loadStateHolder instead.
 * context must be set before a response arrives.
 */
package app.multiad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.overview.seller.MultiAdTableBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiAdViewModel : DateRangeParams() {
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    
    val columnsData = MutableLiveData<List<ColumnDefinition<MultiAdTableBean>>>()
    val rowsData = MutableLiveData<List<MultiAdTableBean>>()
    
    lateinit var context: Context

    fun fetchMultiAdSum(timeBean: IntentTimeBean) {
        // The timezone falls back to America/Los_Angeles when there is no account or it has none;
        // setTimeBeanWithZone then fills the startDate and endDate sent below.
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        setTimeBeanWithZone(timeBean, timezone)

        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate

        salesService.getMultiAdInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MultiAdSumBean>() {
                override fun onSuccess(result: MultiAdSumBean) {
                    publishSum(result)
                }
                // Both error paths run the base handling first and then post the message so the
                // screen can stop loading; onError posts null when the throwable has no message.
                override fun showError(error: String?) {
                    super.showError(error)
                    loadStateHolder.postValue(error)
                }
                override fun onError(error: Throwable) {
                    super.onError(error)
                     loadStateHolder.postValue(error.message)
                }
            })
    }

    private fun publishSum(it: MultiAdSumBean) {
        // Price columns show the currency symbol in their title, defaulting to $. ACOS and
        // conversion rate are scaled by 100 for PERCENT display, so 0.25 shows as 25.
        val currency = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        
        // Columns
        val cols = ArrayList<ColumnDefinition<MultiAdTableBean>>()
        // The first column is the row label at a fixed width of 120, and its CellValue carries 0.0
        // as the number.
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID), 120f, { b -> CellValue(b.name, 0.0) }))
        cols.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES), currency)) { b -> b.getValue(b.ad.sales, IndexType.PRICE) })
        cols.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS), currency)) { b -> b.getValue(b.ad.spend, IndexType.PRICE) })
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK)) { b -> b.getValue(b.ad.clicks.toDouble(), IndexType.NUMBER) })
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)) { b -> b.getValue((b.ad.acos * 100).toDouble(), IndexType.PERCENT) })
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)) { b -> b.getValue(b.ad.impressions.toDouble(), IndexType.NUMBER) })
        cols.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC), currency)) { b -> b.getValue(b.ad.cpc, IndexType.PRICE) })
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER)) { b -> b.getValue(b.ad.quantity.toDouble(), IndexType.NUMBER) })
        cols.add(ColumnDefinition(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE)) { b -> b.getValue((b.ad.cr * 100).toDouble(), IndexType.PERCENT) })
        cols.add(ColumnDefinition(Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA), currency)) { b -> b.getValue(b.ad.cpa, IndexType.PRICE) })
        
        // Columns are published before rows, so an observer sets up the table before data arrives.
        columnsData.setValue(cols)
        
        // Rows
        rowsData.setValue(buildTableRows(it))
    }

    fun buildTableRows(ad: MultiAdSumBean): List<MultiAdTableBean> {
        val list = ArrayList<MultiAdTableBean>()
        // Seller rows follow the enabled-marketplace order, not the response map; with no enabled
        // marketplaces only the total row is built.
        val shops = UserAccountManager.getEnableMarketplaces()?.map { it.sellerId } ?: emptyList()
        
        // Total
        list.add(MultiAdTableBean(ad.sum, FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_TOTAL), "total"))
        
        for (key in shops) {
            // Sellers absent from the response are skipped; a seller without a matching account is
            // labeled "-".
            val item = ad.sellers[key] ?: continue
            val account = UserAccountManager.getEnableMarketplaces()?.firstOrNull { it.sellerId == key }
            
            val shopNames = ArrayList<MultiAdTableBean>()
            // Each detail becomes a sub-row labeled and keyed by its shop name, attached to the
            // seller row rather than added to the list.
            for (n in item.details) {
                shopNames.add(MultiAdTableBean(n, n.shopName, n.shopName, isSubRow = true))
            }
            list.add(MultiAdTableBean(item.sum, account?.getSellerName() ?: "-", key, subSales = shopNames))
        }
        return list
    }
}
