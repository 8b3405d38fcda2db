package analysis.report

import com.garrotec.app.module.report.bean.AnalyticsCompareBean
import com.garrotec.app.module.report.bean.AsinProfit
import com.garrotec.app.module.report.bean.CompareBean

/**
 * The weekly report screen (ReportActivity) as ProfitReportPresenter sees it: each metric card,
 * the cost and ad rows, the day trend, the top-ASIN table and the end of loading.
 */
interface ReportView {
    fun onProfitData(result: ArrayList<AsinProfit>)

    fun onOrderCompare(bean: CompareBean?)

    fun onSalesCountCompare(bean: CompareBean?)

    fun onSalesCompare(bean: CompareBean)

    fun onProfitCompare(bean: CompareBean)

    fun onReimburseMoney(bean: CompareBean?)

    fun onDaysCompare(bean: CompareBean?)

    fun onAnalyticsCompare(bean: AnalyticsCompareBean)

    fun onRatioCompare(bean: AnalyticsCompareBean, tag: Int)

    fun onCompareBean(bean: CompareBean?)

    fun onAdCost(bean: CompareBean?)

    fun onAdSales(bean: CompareBean?)

    fun onAdAcos(bean: CompareBean?)

    fun onAdRows(cellList: ArrayList<*>)

    fun onCostRows(cellList: ArrayList<*>)

    fun onLineData(entries: ArrayList<*>, viceEntries: ArrayList<*>)

    fun onLoadingDone()

    fun onLoadingStop()
}
