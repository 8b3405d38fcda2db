/*
 * Plain mutable holder for a value, a type code, upDownFlg and upDown.
 */
package com.garrotec.app.module.report.bean

import com.garrotec.app.base.INoProguard

class AnalyticsCompareBean : INoProguard {

    var value: String = ""
    var type: Int = 0
    var upDownFlg: Int = 0
    var upDown: String = ""
}
