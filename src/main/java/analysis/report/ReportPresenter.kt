package analysis.report

import app.base.BasePresenter
import com.garrotec.app.module.report.bean.CompareBean

/**
 * Weekly report requests; ProfitReportPresenter carries them out and hands the results to the
 * ReportView.
 */
interface ReportPresenter : BasePresenter {
    fun loadProfit(start: String, end: String)

    fun loadProfitAsin(start: String, end: String)

    fun loadAdReport(start: String, end: String, bean: CompareBean)

    fun loadDayProfit(start: String, end: String)
}
