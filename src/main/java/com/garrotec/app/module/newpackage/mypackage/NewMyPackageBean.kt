/*
 * Holds one package item's quota and usage and derives a usage ratio, a remaining percentage and a
 * remaining amount from them, formatting percentages through
 * Ama4sellerUtils.formatPercentageDouble.
 */
package com.garrotec.app.module.newpackage.mypackage

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class NewMyPackageBean(
        var itemName: String = "",
        var quota: Int = 0,
        var usage: Int = 0,
        var usageUnlimited: Boolean = false
) : INoProguard {

    // 返回usage/quota,quota为0或不限量时为0
    fun usageExceed(): Double {
        return when {
            // Testing quota first avoids dividing by zero; for example, usage 30 with quota 120
            // gives 0.25.
            quota == 0 || usageUnlimited -> 0.0

            else -> usage.toDouble() / quota
        }
    }

    //usage使用百分比
    fun getUsageExceedPercent(per: Double): String {
        // The argument is a ratio like usageExceed() returns, so 0.25 is formatted from 25.0.
        return Ama4sellerUtils.formatPercentageDouble(per * 100)
    }

    //剩余量占quota的百分比,无剩余时为0
    fun calculateMargin(): Double {
        return when {
            (quota - usage) <= 0 -> {
                0.0
            }
            else -> (quota - usage).toDouble() / quota * 100
        }
    }

    //quota和usage的差值
    val margin: Int
        get() = when{
            (quota - usage)<0-> {
                0
            }
            else ->(quota - usage)
        }

    //per<=0时返回0.00%,其他按百分比格式化
    fun getLastUsagePercent(per: Double): String {
        return when {
            // Unlike getUsageExceedPercent, per is already a percentage and is not multiplied by
            // 100.
            per <= 0.00 -> {
                "0.00%"
            }
            else ->
                Ama4sellerUtils.formatPercentageDouble(per)
        }
    }

}
