package com.garrotec.app.module.usercenter.packageinfo

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import currency.CurrencyHelper

/**
 * Fills the buy buttons of the package screens (action_layout): the monthly price, the yearly
 * price per month and the yearly saving. The screens then set the buttons' clicks by buy status.
 */
object PackageActionHelper {
    fun bindActionLayout(bean: PackagePriceBean, context: Context, actionLayout: View) {
        val symbol = CurrencyHelper.getSymbol()
        val root = actionLayout.rootView
        root.findViewById<TextView>(R.id.month)?.text = symbol + bean.getPriceByMonth(1)
        root.findViewById<TextView>(R.id.year_per_month)?.text = symbol + bean.getPriceYearPerMonth()
        root.findViewById<TextView>(R.id.per_month)?.text = context.getString(R.string.pk_from)
        root.findViewById<TextView>(R.id.off)?.text = bean.getPriceOff()
    }
}
