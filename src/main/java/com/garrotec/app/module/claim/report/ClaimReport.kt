package com.garrotec.app.module.claim.report

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

class ClaimReport : BaseAsinBean() {
    var claimPrice:Double?=null
    /**
     * The total number of cases for the damage
     */
    var damageTotalCaseNumber:Int=0
    /**
     * The total number of cases that succeeded in the damage
     */
    var damageSuccessCaseNumber:Int=0
    /**
     * Number of damaged items
     */
    var damageNumber:Int = 0
    /**
     * The total number of cases lost
     */
    var lostTotalCaseNumber:Int=0
    /**
     * Number of successful cases lost
     */
    var lostSuccessCaseNumber:Int=0
    /**
     * Number of lost items
     */
    var lostNumber:Int = 0

    /**
     * Shown as success over total, so 3 successful cases out of 5 gives "3/5".
     */
    val damageCase
        get() = Ama4sellerUtils.formatIntString(damageSuccessCaseNumber) + "/" + Ama4sellerUtils.formatIntString(damageTotalCaseNumber)
    val lostCase
        get() = Ama4sellerUtils.formatIntString(lostSuccessCaseNumber) + "/" + Ama4sellerUtils.formatIntString(lostTotalCaseNumber)

    /**
     * A null claimPrice shows the claim_calculate text instead of an amount. Otherwise the symbol
     * is put in front of the formatted price.
     */
    fun getClaimPrice(context: Context, symbol: String):String{
        return if (claimPrice == null) {
            context.getString(R.string.claim_calculate)
        } else symbol + Ama4sellerUtils.formatDoubleDefault(claimPrice!!)
    }
}
