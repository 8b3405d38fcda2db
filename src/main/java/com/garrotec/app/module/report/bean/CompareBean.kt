/*
 * Pairs a current-period value with the value from the previous cycle and derives the display
 * strings used to compare them. Plain getters format either value alone, and further getters
 * compute a ratio, an absolute or signed relative change, or a raw difference. Every relative
 * percentage returns a formatted zero when lastCyc is 0, so no division by zero reaches the
 * formatter. Money text is built by symbolAmountText, which formats the amount for the current
 * account's marketplace and puts the currency symbol after any minus sign.
 */
package com.garrotec.app.module.report.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

open class CompareBean : INoProguard {
    var current: Double = 0.0
    var lastCyc: Double = 0.0

    val standardCurrent: String
        get() = Ama4sellerUtils.formatDoubleDefault(current)

    //将整数格式化
    val standardIntCurrent: String
        get() = Ama4sellerUtils.formatIntString(current.toInt())

    //仅数字格式化
    val standardCurrentInt: String
        get() = Ama4sellerUtils.formatIntString(current.toInt())

    /**
     * Formats lastCyc itself as a percentage value; no ratio is computed.
     */
    val standardPrevRate: String
        get() = Ama4sellerUtils.formatDoubleDefault(lastCyc) + "%"

    /**
     * 拿到当前acos的值
     */

    val aCosCurrent: String
        get() = Ama4sellerUtils.formatDoubleDefault(current * 100) + "%"

    /**
     * 百分比
     * 当前与前一周期的百分比
     */

    val percent: String
        get() {
            if (lastCyc==0.0){
                return Ama4sellerUtils.formatPercentageDouble(0.0)
            }
            // This is a ratio, not a change: current 150 against lastCyc 100 gives 150.0.
            return Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.roundDouble2(current / lastCyc * 100.0))
        }

    /**
     * Exact Double equality: 1 means up, -1 means down, and 0 means only identical values.
     */
    val upOrDown: Int
        get() = if (current == lastCyc) 0 else if (current > lastCyc) 1 else -1

    /**
     * 带货币符号的当前值
     *
     * @param symbol 货币符号
     */
    fun getStandardCurrent(symbol: String): String {
        return symbolAmountText(symbol, current)
    }

    /**
     * 标准上一周期数据格式化
     *
     * @param symbol 货币符号
     * @return 标准上一周期格式化
     */
    fun getStandardPrevious(symbol: String): String {
        return  symbolAmountText(symbol, lastCyc)
    }

    /**
     * 比较上下周期
     * 与上一周期的变化百分比（绝对值）
     */
    val upOrDownPercent: String
        get() {
            if (lastCyc==0.0){
                return Ama4sellerUtils.formatPercentageDouble(0.0)
            }
            // The magnitude of the change with the direction dropped: 80 against 100 and 120
            // against 100 both give 20.0, so pair it with upOrDown.
            return Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.roundDouble2(Math.abs(current - lastCyc) / Math.abs(lastCyc) * 100.0))
        }

    /**
     * 有标注上升下降标志的百分比
     */

    val upOrDownPercentSymbol: String
        get() {
            if (lastCyc==0.0){
                return Ama4sellerUtils.formatPercentageDouble(0.0)
            }
            // Signed change relative to lastCyc: 80 against 100 gives -20.0, and dividing by a
            // negative lastCyc flips the sign.
            return Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.roundDouble2((current - lastCyc) / lastCyc * 100.0))
        }

    /**
     * 前后周期比较
     * 百分比
     */

    val changePercent: String
        get() {
            // The plain difference is shown as percentage points, with no division: 12.5 against
            // 10 gives "+" followed by the formatted 2.5 and "%". A zero difference gets no plus
            // sign.
            return if (current - lastCyc > 0)
                "+" + Ama4sellerUtils.formatDoubleDefault(current - lastCyc) + "%"
            else
                Ama4sellerUtils.formatDoubleDefault(current - lastCyc) + "%"
        }

    /**
     * 带货币符号的变化值
     *
     * @param symbol 货币符号
     */
    fun getSigChange(symbol: String): String {
        // Only a positive difference gets "+". A negative one keeps the "-" that symbolAmountText
        // places before the symbol, so -5 with "$" reads "-$" followed by the formatted 5.
        return if (current - lastCyc > 0)
            "+" + symbolAmountText(symbol, current - lastCyc).removePrefix("-")
        else
            symbolAmountText(symbol, current - lastCyc)
    }

    /**
     * A formatted text starting with "-" is rebuilt as "-", then the currency, then the digits, so
     * the sign comes before the symbol.
     */
    private fun symbolAmountText(currency: String, amount: Double): String {
        val formatted = Ama4sellerUtils.formatByMarketplace(marketplaceId(), amount)
        return if (formatted.startsWith("-")) {
            "-$currency" + formatted.removePrefix("-")
        } else {
            currency + formatted
        }
    }

    /**
     * Falls back to an empty id when no current account is found.
     */
    private fun marketplaceId(): String {
        return UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
    }
}
