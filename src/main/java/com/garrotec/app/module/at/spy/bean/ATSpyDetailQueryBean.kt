/*
 * Holds a detail query for one ASIN in a marketplace: parent ASIN, timestamp and date ranges, a
 * 24-hour flag, and a day scope that is on by default at 7 days.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

class ATSpyDetailQueryBean : INoProguard {
    var is24h: Boolean = false
    var asin: String = ""
    var parentAsin: String = ""
    var marketplaceId: String = ""
    var startTimestamp: String = ""
    var endTimestamp: String = ""
    var isDayScope: Boolean = true
    var dayScope: Int = 7
    var startDate: String = ""
    var endDate: String = ""

    /**
     * Overwrites all ten fields from bean in place, so an existing instance takes on another
     * query's settings.
     */
    fun copy(bean: ATSpyDetailQueryBean){
        asin = bean.asin
        parentAsin = bean.parentAsin
        marketplaceId = bean.marketplaceId
        startTimestamp = bean.startTimestamp
        endTimestamp = bean.endTimestamp
        isDayScope = bean.isDayScope
        is24h = bean.is24h
        dayScope = bean.dayScope
        startDate = bean.startDate
        endDate = bean.endDate
    }
}
