/*
 * Describes a credit top-up package with its prices, credit counts and display text. The promotion
 * state comes from the hasPromotion flag, and the tip is parsed from the tips JSON or built from
 * localized strings when tips is empty.
 */
package com.garrotec.app.module.newpackage

import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

/**
 * 积分充值套餐
 */

data class CreditsPackageBean(
    var amount: Double = 0.0,  // 支付现价
    var channel: String = "",
    var credits: Int = 0,  // 充值积分值
    var currency: String = "",  // 当前币种
    var domain: String = "",
    var enName: String = "",
    var id: Int = 0,
    var jpName: String = "",
    var name: String = "",
    var productId: String = "",  // 项目id
    var status: Int = 0,
    var price: String = "", // 当前销售价
    var hasPromotion: Int = 0, // 当前是否展示 1-促销
    var originalCredits: Int = 0,  // 原始积分
    var priceAmountMicros: Long = 0, // 价格（微单位）
    var priceCurrencyCode: String = "", // 币种编码
    var packageName: String = "",  // 套餐名称
    var tips: String = ""  // 提示信息
) : INoProguard {

    // 是否正在促销
    fun isOnPromotion(): Boolean {
        // Only the value 1 counts as a promotion; 0 or any other value returns false.
        return hasPromotion == 1
    }

    // 提示信息
    fun getTip(): Tips {
        if (!TextUtils.isEmpty(tips)) {
            // A non-empty tips string must be valid JSON for Tips, or Gson throws.
            return Gson().fromJson(tips, Tips::class.java)
        }

        // Fallback tip built from two localized resource strings.
        return Tips(
            FilterRadioLabels.getLocalizedString(R.string.ar_points_pk_flag_new_text),
            FilterRadioLabels.getLocalizedString(R.string.ar_points_pk_flag_new)
        )
    }
}
