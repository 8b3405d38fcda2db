/*
 * Holds one advertising invoice's amount, ID, issue date, status and payment method; every field
 * defaults to zero or empty text.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

data class AdvertisingInvoiceBean(
        var amount: Double = 0.0,
        var invoiceId: String = "",
        var invoiceIssuedDate: String = "",
        var invoiceStatus: String = "",
        var paymentMethod: String = ""
) : INoProguard {
        val paymentMethodValue: String
                get() {
                        // Only the exact, case-sensitive value "Seller Payable" becomes the
                        // localized credit card label; any other method, including empty, is
                        // returned unchanged.
                        if (paymentMethod == "Seller Payable") {
                                return FilterRadioLabels.getLocalizedString(R.string.finance_ad_invoice_creditcard)
                        }
                        return paymentMethod
                }
}
