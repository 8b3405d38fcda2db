/*
 * Adds an asin string, empty by default, to CompareBean comparison data.
 */
package com.garrotec.app.module.analysis.salesprofit.day.single

import com.garrotec.app.module.report.bean.CompareBean

class CompareBeanAsin : CompareBean() {

    var asin: String = ""
}
