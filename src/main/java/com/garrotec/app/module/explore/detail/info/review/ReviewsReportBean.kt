/*
 * Flattened review record whose format strips are already joined into one string.
 */
package com.garrotec.app.module.explore.detail.info.review

import com.garrotec.app.base.INoProguard

class ReviewsReportBean : INoProguard {
    var id: String = ""
    var title: String = ""
    var postDate: String = ""
    var stars: Int = 0
    var country: String = ""
    var body: String = ""
    var formatStrips: String = ""
}
