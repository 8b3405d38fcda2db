/*
 * Compares this week's review counts with last week's and turns them into percentage strings,
 * returning "-" when the denominator would be zero.
 */
package com.garrotec.app.module.report.bean

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import kotlin.math.abs

class Review : BaseAsinBean() {

    //上周的评价数量(本周计算需要)
    private var lastQuantity = 0

    //本周的评价数量
    var currentQuantity = 0

    //本周的差评数量
    var currentBadQuantity = 0

    //上周的差评数量
    var lastBadQuantity = 0

    private fun newQuantity(): Int {
        return currentQuantity - lastQuantity
    }

    /**
     * Example: 3 bad reviews out of 40 gives 7.5%.
     */
    fun badPercent(): String {
        if (currentQuantity == 0) {
            return "-"
        }
        return  "${Ama4sellerUtils.roundDouble2(currentBadQuantity.toDouble() / currentQuantity * 100)}%"
    }

    val newQuantityFlg: Int
        get() = if (currentQuantity > lastQuantity) {
            1
        } else {
            -1
        }

    /**
     * Uses the absolute change, so the direction comes from newQuantityFlg; for example, 50 this
     * week against 40 last week gives 25.0%.
     */
    fun newCompare(): String {
        if (lastQuantity == 0) {
            //与上周对比  上周没数据
            newQuantity()

            return "-"
        }
        return "${Ama4sellerUtils.roundDouble2(abs(newQuantity()).toDouble()
            / lastQuantity * 100)}%"

    }

}
