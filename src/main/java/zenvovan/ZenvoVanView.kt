package zenvovan

import com.garrotec.app.module.zenvovan.MailStatusBean
import com.garrotec.app.widget.graph.HistogramLineChart

/**
 * View side of one mail plan's send-status screen: the day bars and the summed send count.
 */
interface ZenvoVanView {

    fun showHLChart(list: ArrayList<HistogramLineChart.HistogramBean>)

    fun showSummary(sumBean: MailStatusBean)
}
