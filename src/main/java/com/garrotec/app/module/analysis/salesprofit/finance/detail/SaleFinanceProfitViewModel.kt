/*
 * Loads one page of finance profit rows for the chosen tab and, on the first page, a set of
 * finance summary totals. getProfit writes the period into the caller's query map, picks the
 * parent-ASIN, SKU or ASIN endpoint by tab, and hands successful content to postPageResult with
 * the page number. requestFinance runs a separate RxJava request, observed on the main thread, and
 * turns the FinanceStore totals into an ordered list of ProductSummaryItemBean rows posted to
 * summaryItems. The caller's query map must hold an Int under currentPage.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.marketplace.MarketplaceUtils
import app.base.SalesPageViewModel

class SaleFinanceProfitViewModel : SalesPageViewModel() {
    /**
     * Built once per view model and shared by the page request and the summary request.
     */
    val salesService3: SalesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Fed only by requestFinance, so it changes only after a first-page request for a tab other
     * than store or the empty tab.
     */
    val summaryItems = MutableLiveData<List<ProductSummaryItemBean>>()

    fun getProfit(
        timeBean: IntentTimeBean,
        queryMap: HashMap<String, Any>,
        tabType: String,
        timezone: String,
        marketplaceId: String
    ) {
        // Runs before the coroutine starts, so whatever it sets is in place when the period fields
        // below are read.
        applyIntentTimeZone(timeBean, timezone)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The caller's queryMap is changed in place: parentAsin and every unlisted tab,
            // including store and the empty tab, send start and end timestamps to the parent
            // endpoint, while sku and asin send start and end dates to their own endpoints.
            val entity = when (tabType) {
                "parentAsin" -> {
                    queryMap["startTimestamp"] = startTimestamp
                    queryMap["endTimestamp"] = endTimestamp
                    salesService3.pullProfitFinanceParentProfits("posted",queryMap)
                }
                "sku" -> {
                    queryMap["startDate"] = startDate
                    queryMap["endDate"] = endDate
                    salesService3.pullProfitFinanceSkuProfits("posted",queryMap)
                }
                "asin" -> {
                    queryMap["startDate"] = startDate
                    queryMap["endDate"] = endDate
                    salesService3.pullProfitFinanceAsinProfits("posted",queryMap)
                }
                else-> {
                    queryMap["startTimestamp"] = startTimestamp
                    queryMap["endTimestamp"] = endTimestamp
                    salesService3.pullProfitFinanceParentProfits("posted",queryMap)
                }
            }

            // Summary totals are skipped for the empty tab and for store; for the others the
            // summary is requested only after the page call has returned, and currentPage must be
            // an Int or the cast throws.
            if (tabType.isNotEmpty() && tabType != "store") {
                val page = queryMap["currentPage"] as Int
                // 第一页才获取金融数据
                if (page == 1) {
                    // Sends startDate and endDate even for parentAsin, whose page request used
                    // timestamps instead.
                    requestFinance(tabType, startDate, endDate, marketplaceId)
                }
            }
            // Only status 1 with non-null content reaches postPageResult; other statuses and null
            // content are dropped here without posting anything.
            if (entity.status == 1) {
                val bean = entity.content
                bean?.let {
                    val page = queryMap["currentPage"] as Int
                    postPageResult(it,page)
                }
            }
        }
    }

    /**
     * 加载财务汇总数据
     */
    private fun requestFinance(
        type: String,
        sd: String,
        ed: String,
        marketplaceId: String
    ) {
        // A fresh map holding only the two dates, so the page filters in queryMap are not sent
        // with the summary.
        val q = HashMap<String, Any>()
        q["startDate"] = sd
        q["endDate"] = ed
        // Subscribes on the IO scheduler and delivers on the main thread, apart from the coroutine
        // that called it.
        salesService3
            .getFinance(type,q as Map<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<FinanceStore>() {
                override fun onSuccess(bean: FinanceStore) {
                    bindStore(bean)
                }

                // Rows follow a fixed order: income, Amazon expenses, taxes, Amazon profit and
                // rate, non-Amazon expenses, purchase cost, real profit and rate. Money rows pass
                // false then true as the fourth and sixth arguments; the two rate rows flip both.
                private fun bindStore(bean: FinanceStore) {
                    val data = mutableListOf<ProductSummaryItemBean>()
                    // 总收益
                    data.add(
                        ProductSummaryItemBean(
                            bean.income, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.global_income),
                            true
                        )
                    )
                    // 亚马逊收费
                    data.add(
                        ProductSummaryItemBean(
                            bean.amzCost, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.global_expenses),
                            true
                        )
                    )
                    // When marketplaceId is in this list the tax row is left out, so the list
                    // holds 8 rows instead of 9 and each later row moves up one position.
                    val unEnableTaxMarketIds = MarketplaceUtils.getUnEnableTaxMarketId()
                    if (!unEnableTaxMarketIds.contains(marketplaceId)) {
                        // 亚马逊代收税
                        data.add(
                            ProductSummaryItemBean(
                                bean.tax, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.global_net_taxes),
                                true
                            )
                        )
                    }
                    // 亚马逊利润
                    data.add(
                        ProductSummaryItemBean(
                            bean.amzProfit, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.finance_profit),
                            true
                        )
                    )
                    // 亚马逊利润率
                    data.add(
                        ProductSummaryItemBean(
                            bean.amzProfitRate, 0.0, 0.0, true,
                            FilterRadioLabels.getLocalizedString(R.string.finance_rate),
                            false
                        )
                    )

                    // 亚马逊外费用
                    data.add(
                        ProductSummaryItemBean(
                            bean.otherExpenses, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses),
                            true
                        )
                    )
                    // 采购成本
                    data.add(
                        ProductSummaryItemBean(
                            bean.cost, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.report_cost_all_title),
                            true
                        )
                    )
                    // 真实利润
                    data.add(
                        ProductSummaryItemBean(
                            bean.profit, 0.0, 0.0, false,
                            FilterRadioLabels.getLocalizedString(R.string.finance_real_profit),
                            true
                        )
                    )
                    // 真实利润率
                    data.add(
                        ProductSummaryItemBean(
                            bean.profitRate, 0.0, 0.0, true,
                            FilterRadioLabels.getLocalizedString(R.string.report_profit_ratio_title),
                            false
                        )
                    )
                    // Replaces the whole list each time; if several summaries arrive, the last one
                    // posted wins.
                    summaryItems.postValue(data)
                }
            })
    }
}
