/*
 * Holds a review count with its time; the transient date field stays out of serialization.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

/**
 * 评论对象
 */
class ATReviewBean : INoProguard {
    var reviews = 0

    var time = ""

    @Transient
    var date = ""
}
