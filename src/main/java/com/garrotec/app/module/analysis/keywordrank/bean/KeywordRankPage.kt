/*
 * Paged keyword rank response: a total and this page's results.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.base.INoProguard

class KeywordRankPage : INoProguard {
    var total:Int=0
    var result:ArrayList<KeyWordBean> = ArrayList()
}
