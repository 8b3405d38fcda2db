/*
 * Holds one profit or cost entry with its amount, share and chart series, plus display fields that
 * are set after construction.
 */
package com.garrotec.app.module.product.multi.summary

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

data class ProfitInfoBean(
  var price: Double = 0.0,
  var proportion: Double = 0.0,
  var name: String = "",
  var chartDate: List<Float> = emptyList()
) :INoProguard{

  var canClick = false
  var clickContent = ""
  var showChart = true
  var className = ""
  var isIncome = true// 是否是收入[花费]
  fun getPriceValue():Double{
    // Negative zero equals 0.0, so it comes back as positive zero.
    if(price == 0.0){
      return 0.0
    }
    return price
  }

  fun getTitle() : String{
    // Only this one activity class name gets a localized title.
    if(className == "com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.ProfitFinanceStoreDetailAdvertisingInvoiceActivity"){
      return FilterRadioLabels.getLocalizedString(R.string.finance_adcost_payment_creditcard)
    }
    return ""
  }
}
