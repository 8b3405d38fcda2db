/*
 * One fee entry with amount, name, type and event, defaulting to 0.0 or empty strings.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

import com.garrotec.app.base.INoProguard

data class Detail(var feeAmount:Double = 0.0,var feeName:String = "",var feeType:String = "",var financeEvent:String = "") : INoProguard
