/*
 * Holds one summary metric: its current value, period-over-period and year-over-year figures,
 * display flags, and chart data as one series, several series, pie slices of ProfitInfoBean, or
 * plain numbers.
 */
package com.garrotec.app.module.product.multi.summary

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

data class ProductSummaryItemBean(
  var now: Double = 0.0,
  var pop: Double = 0.0,
  var yoy: Double = 0.0,
  var percentage: Boolean = false,
  var name: String = "",
  var showCurrency: Boolean = false,
  var chartDate: List<Float> = emptyList(),
  var canSelect: Boolean = true,
  var reservedDecimal: Boolean = false,
  var manyChartDate: List<List<Float>> = emptyList(),
  var pieChartDate: List<ProfitInfoBean> = emptyList(),
  var doubleChartDate: List<Number> = emptyList()
) : INoProguard {
  // True when the item is one of the refund metrics
  fun isInverseIndicator(): Boolean {
    // Names are matched against the localized label text, looked up again on each call, so name
    // must hold the label in the current language.
    return name == FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT) ||
        name == FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY) ||
        name == FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE)
  }
}
