package mailplan

import com.garrotec.app.module.mailplan.MailStatusBean
import com.garrotec.app.widget.graph.HistogramLineChart

/**
 * View side of one mail plan's send-status screen: the day bars and the summed send count.
 */
interface MailPlanView {

    fun showHLChart(list: ArrayList<HistogramLineChart.HistogramBean>)

    fun showSummary(sumBean: MailStatusBean)
}
