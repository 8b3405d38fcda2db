/*
 * Carries one page of notification records together with the total count, the page number and the
 * page size.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import com.garrotec.app.base.INoProguard

class ListingCompareDataList : INoProguard {

    var count: Int = 0
    var page: Int = 0
    var pageSize: Int = 0
    var data: ArrayList<ListingCompareDataBean>? = null
}
