/*
 * Plain data holder for a time rule summary, including its used and total counts.
 */
package com.garrotec.app.module.product.management.smart.rule

import com.garrotec.app.base.INoProguard

class TimeRuleBean : INoProguard {
    var id: Long = 0
    var shopId: Int = 0
    var type: Int = 0
    var name = ""
    var description = ""
    var usedNumber: Int = 0
    var totalNumber: Int = 0
}
