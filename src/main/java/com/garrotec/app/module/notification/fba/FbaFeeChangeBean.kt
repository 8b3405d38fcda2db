/*
 * Holds one order's fee and global fee with its posted time, and every field has a default so the
 * class can be built with no arguments.
 */
package com.garrotec.app.module.notification.fba

import com.garrotec.app.base.INoProguard

data class FbaFeeChangeBean(var fbaFee:Double=0.0,var globalFbaFee:Double=0.0,var orderId:String="",var postedDate:Long=0L) : INoProguard
