/*
 * Holds one price record with its adjustment time; date is a transient field, so serialization
 * skips it.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

/**
 * 价格对象
 */
class ATPriceBean : INoProguard {
    var price = 0f

    var light_deal = 0

    /** 调价时间  */
    var time = ""

    @Transient
    var date = ""
}
