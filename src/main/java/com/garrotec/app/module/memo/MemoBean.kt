/*
 * Carries one memo record's ids, asin, content and time strings, defaulting to zero or empty.
 */
package com.garrotec.app.module.memo

import com.garrotec.app.base.INoProguard

class MemoBean : INoProguard {
    var id: Int = 0
    var shopId: Int = 0
    var asin: String = ""
    var content: String = ""
    var createTime: String = ""
    /**
     * 日期
     */
    var date: String = ""
}
