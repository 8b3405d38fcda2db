/*
 * Takes the flat metric list the fragment reads from its activity, sorts each item into the sales,
 * ad cost, orders or clicks group by matching its name against localized labels, and publishes
 * each group through its own LiveData. classifyItems is the only method here that writes to the
 * holders, and the four getters hand those same holders to the fragment's observers. Each
 * classifyItems call therefore produces one emission per group, in the order sales, ad cost,
 * orders, clicks.
 */
package app.adperformance

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels

/**
 * Splits one flat list of summary metrics into four card groups, each exposed through its own
 * LiveData.
 */
class ProductSummaryViewModel : DateRangeViewModel()  {

    /**
     * Each holder starts with no value, so an observer gets no callback until classifyItems first
     * runs.
     */
    private val salesData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val clicksData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val adCostData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val ordersData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    // 分类
    fun classifyItems(list: ArrayList<ProductSummaryItemBean>,tabType: String) {
        // New lists are built on every call, so this method never changes a list it emitted
        // before.
        val salesList = arrayListOf<ProductSummaryItemBean>()
        val clicksList = arrayListOf<ProductSummaryItemBean>()
        val ordersList = arrayListOf<ProductSummaryItemBean>()
        val adCostList = arrayListOf<ProductSummaryItemBean>()
        // Items whose name matches no label are dropped. The rest keep their input order within
        // each group, and two items with the same name are both kept.
        list.forEach { bean ->
            when (bean.name) {
                // Labels are looked up branch by branch and the first equal one wins, so if two
                // labels localize to the same text, the earlier branch takes the item.
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES) -> {
                    salesList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT) -> {
                    salesList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_NATURE_SALE) -> {
                    salesList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_SALE_RATE) -> {
                    salesList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS) -> {
                    adCostList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS) -> {
                    adCostList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC) -> {
                    adCostList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS) -> {
                    adCostList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TOTAL_ORDER) -> {
                    ordersList.add(bean)
                }
                // Natural and product ad orders both go to the orders group. The fragment uses the
                // tab type to pick which of the two to preselect in its legend.
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NATURAL) -> {
                    ordersList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER) -> {
                    ordersList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_ORDER_RATE) -> {
                    ordersList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK) -> {
                    clicksList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICK) -> {
                    clicksList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_CLICK_RATE) -> {
                    clicksList.add(bean)
                }
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SESSIONS) -> {
                    clicksList.add(bean)
                }
            }
        }
        // These use setValue, so this method must run on the main thread.
        this.salesData.value = salesList
        // Groups are published even when empty, and the fragment's ad cost observer ignores an
        // empty list.
        this.adCostData.value = adCostList
        this.ordersData.value = ordersList
        // 四项时把第一项移到末尾
        if (clicksList.size == 4) {
            // Only a group of exactly four is rotated, so input [A, B, C, D] is emitted as [B, C,
            // D, A]. Groups of three or five items keep their input order.
            val firstElement = clicksList.first()
            clicksList.removeAt(0)
            clicksList.add(firstElement)
        }
        this.clicksData.value = clicksList
    }

    /**
     * Returns the mutable holder itself, so callers can also push values into it.
     */
    fun getClicksData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return clicksData
    }

    fun getOrdersData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return ordersData
    }

    fun getAdCostData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return adCostData
    }

    fun getSalesData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return salesData
    }
}
