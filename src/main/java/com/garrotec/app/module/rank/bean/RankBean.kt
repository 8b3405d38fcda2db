/*
 * Ranking row that adds a sales amount to the inherited BaseAsinBean fields.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.BaseAsinBean

class RankBean : BaseAsinBean() {
    var principal: Float = 0.toFloat()
}
