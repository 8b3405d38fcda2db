/*
 * Holds one product's sales row, comparison result and chart items; the activity fills each field
 * as its separate load arrives.
 */
package com.garrotec.app.module.analysis.salesprofit.day.single

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.widget.graph.HistogramChart.ChartItem

class TopAsinSalesBean : INoProguard {

    var listBeans: ArrayList<ChartItem>? = null
    var compareBean: CompareBean? = null
    var salesBean: SalesProfileBean? = null
}
