package com.garrotec.app.module.connection

import com.garrotec.app.base.INoProguard

/**
 * Every field defaults to an empty string, so unset values are never null.
 */
class OrderBean : INoProguard {
    //站点id
    var marketplaceId = ""
    //评论id
    var reviewId = ""
    //买家姓名
    var buyerName = ""
    //子asin
    var childAsin = ""
    //父asin
    var parentAsin = ""
    //评论日期
    var reviewDate = ""
}
