/*
 * Pairs an integer index with a time string. The date field is JVM-transient, so serialization
 * skips it.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard

class AsinIndexInfo : INoProguard {
    var index = 0
    var time = ""

    @Transient
    var date = ""
}
