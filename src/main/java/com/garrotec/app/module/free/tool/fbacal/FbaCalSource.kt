/*
 * Holds one product's fees, size, weight and price for the fee calculator and converts money
 * between its own currencyCode and a caller-given baseCode. Each conversion multiplies by
 * getBaseRate of the target code and divides by getCurrencyRate of the source code. The
 * setCalCustom methods and getCalAmount convert from baseCode into currencyCode, while the other
 * getters convert from currencyCode into baseCode. In those getters an empty baseCode skips
 * conversion; in the setters only a baseCode equal to currencyCode does.
 */
package com.garrotec.app.module.free.tool.fbacal

import android.text.TextUtils
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import app.home.FeatureManager

class FbaCalSource : BaseAsinBean() {
    /**
     * Fees and amount are held in currencyCode units and converted only when read through the
     * baseCode getters.
     */
    var fbaFee: Double = 0.0

    var referralFee: Double = 0.0

    var storageFee: Double = 0.0

    var weight = 0.0
    var weightUnits = ""
    var width = 0.0
    var widthUnits = ""
    var height = 0.0
    var heightUnits = ""
    var length = 0.0
    var lengthUnits = ""

    var amount = 0.0
    var currencyCode = ""

    var productGroup = ""

    var isRecalculator = false

    // 自定义成本，运费等
    var customCost = 0.0
    var customAvgShip = 0.0
    var customShip = 0.0

    /**
     * Converts a cost given in baseCode into currencyCode before storing it; e.g. cost 10 with
     * getBaseRate(currencyCode) 2 and getCurrencyRate(baseCode) 4 stores 10 * 2 / 4 = 5.0 after
     * roundDouble2. An empty baseCode still converts unless currencyCode is empty too.
     */
    fun setCalCustomCost(baseCode: String, cost: Double) {
        var temp = cost
        if (!TextUtils.equals(baseCode, currencyCode)) {
            temp = Ama4sellerUtils.roundDouble2(
                temp * FeatureManager.getCurrencyRate().getBaseRate(currencyCode) / FeatureManager.getCurrencyRate()
                    .getCurrencyRate(baseCode)
            )
        }
        customCost = temp
    }


    // baseCode进行汇率换算计算
    fun setCalCustomAvgShip(baseCode: String, cost: Double) {
        // Same conversion as setCalCustomCost, stored in customAvgShip.
        var temp = cost
        if (!TextUtils.equals(baseCode, currencyCode)) {
            temp = Ama4sellerUtils.roundDouble2(
                temp * FeatureManager.getCurrencyRate().getBaseRate(currencyCode) / FeatureManager.getCurrencyRate()
                    .getCurrencyRate(baseCode)
            )
        }
        customAvgShip = temp
    }

    // baseCode进行汇率换算计算
    fun setCalCustomShip(baseCode: String, cost: Double) {
        var temp = cost
        if (!TextUtils.equals(baseCode, currencyCode)) {
            temp = Ama4sellerUtils.roundDouble2(
                temp * FeatureManager.getCurrencyRate().getBaseRate(currencyCode) / FeatureManager.getCurrencyRate()
                    .getCurrencyRate(baseCode)
            )
        }
        customShip = temp
    }

    /**
     * Converts amount from currencyCode into baseCode; an empty baseCode returns amount
     * unconverted, only rounded to a string.
     */
    fun getRealAmount(baseCode: String): String {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.roundToString2(amount)
        }
        return Ama4sellerUtils.roundToString2(
            amount * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    /**
     * Only heightUnits labels all three sizes; e.g. length 10, width 5, height 2 with heightUnits
     * "in" gives "10.0 * 5.0 * 2.0 in".
     */
    fun getSizeInfo(): String {
        return "$length * $width * $height" + getUnit(heightUnits)
    }

    fun getWeightInfo(): String {
        return "$weight" + getUnit(weightUnits)
    }

    /**
     * Null, blank and the literal text "null" all yield no suffix; any other unit gets a leading
     * space.
     */
    private fun getUnit(unit: String?): String {
        if (unit == null || unit.isBlank()) {
            return ""
        }
        if (TextUtils.equals(unit, "null")) {
            return ""
        }
        return " $unit"
    }

    /**
     * Reverse of getRealValue: a value in baseCode becomes currencyCode, returned unchanged when
     * the two codes match.
     */
    fun getCalAmount(baseCode: String, value: Double): Double {
        if (TextUtils.equals(baseCode, currencyCode)) {
            return value
        }
        return Ama4sellerUtils.roundDouble2(
            value * FeatureManager.getCurrencyRate().getBaseRate(currencyCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(baseCode)
        )
    }

    /**
     * rate is a percentage: the converted amount is rounded first, then multiplied by rate * 0.01
     * and rounded again; e.g. with an empty baseCode, amount 50 and rate 8 give 4.0.
     */
    fun getTax(baseCode: String, rate: Double): Double {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.roundDouble2(amount * rate * 0.01)
        }
        return Ama4sellerUtils.roundDouble2(
            Ama4sellerUtils.roundDouble2(
                amount * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                    .getCurrencyRate(currencyCode)
            ) * rate * 0.01
        )
    }

    /**
     * With a baseCode, each fee is converted and rounded on its own and the rounded parts are
     * added without a final rounding, so the result can differ slightly from converting the total.
     */
    fun getCostFee(baseCode: String): Double {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.roundDouble2(referralFee + storageFee + fbaFee)
        }
        return Ama4sellerUtils.roundDouble2(
            referralFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        ) + Ama4sellerUtils.roundDouble2(
            storageFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        ) + Ama4sellerUtils.roundDouble2(
            fbaFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    /**
     * Counts only the referral fee; with an empty baseCode it returns referralFee without
     * rounding.
     */
    fun getCostFeeFbm(baseCode: String): Double {
        if (TextUtils.isEmpty(baseCode)) {
            return referralFee
        }
        return Ama4sellerUtils.roundDouble2(
            referralFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    /**
     * Converted like getRealAmount but passed to formatDoubleDefault with no roundDouble2 step;
     * the referral and storage getters below work the same way.
     */
    fun getFbaFee(baseCode: String): String {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.formatDoubleDefault(fbaFee)
        }
        return Ama4sellerUtils.formatDoubleDefault(
            fbaFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    fun getReferralFee(baseCode: String): String {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.formatDoubleDefault(referralFee)
        }
        return Ama4sellerUtils.formatDoubleDefault(
            referralFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    fun getStorageFee(baseCode: String): String {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.formatDoubleDefault(storageFee)
        }
        return Ama4sellerUtils.formatDoubleDefault(
            storageFee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }

    /**
     * Converts any value from currencyCode into baseCode, the reverse direction of getCalAmount.
     */
    fun getRealValue(baseCode: String, value: Double): String {
        if (TextUtils.isEmpty(baseCode)) {
            return Ama4sellerUtils.roundToString2(value)
        }
        return Ama4sellerUtils.roundToString2(
            value * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate()
                .getCurrencyRate(currencyCode)
        )
    }
}
