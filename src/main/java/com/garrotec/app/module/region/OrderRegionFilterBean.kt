/*
 * Filter state serialized with Gson into the filter_data extra, so the region list, full region
 * and detail screens start from the same filters. Unset fields stay empty.
 */
package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean

class OrderRegionFilterBean : INoProguard {
    var mSearchType: String = ""
    var mRegion: String = ""
    var mIsRefund: Boolean = false
    var mTimeZone: String = ""
    var mTimeBean = IntentTimeBean()
    var mSearchKey: String = ""
    var mFulfillmentChannel: String = ""
    var mSortKey:String = ""
    var mSortType:String = ""
    var mSortText:String = ""
}
