/*
 * Holds the summary totals shown above the payment list; the amounts are read-only outside the
 * class.
 */
package com.garrotec.app.module.payment

import com.garrotec.app.base.INoProguard

class SummaryBean : INoProguard {

    var closedAmountTotal: Double = 0.0
        private set
    var failedAmountTotal: Double = 0.0
        private set
    var openAmountTotal: Double = 0.0
        private set
    var total: Int = 0
}
