/*
 * Holds one invitee's revenue record and formats its status, amounts and creation time for
 * display.
 */
package com.garrotec.app.module.affiliate.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils

class RevenueBean : INoProguard {
    // 好友的注册邮箱/被邀请人
    var inviteeUsername = ""
    var createTime = 0L

    // MWS已验证时收益
    private var mwsRevenue = 0F
    // 已支付的佣金
    private var paidRevenue = 0F

    //店铺id
    var sellerId= ""

    // 状态  sellerId 为空表示未授权
    fun getStatus(context: Context): String {
        // Only an exact empty string counts as not authorized; a blank or whitespace id is treated
        // as authorized.
        return if(sellerId==""){
            context.getString(R.string.stauts_not_auth)
        }else{
            context.getString(R.string.stauts_auth)
        }
    }

    /**
     * Unlike AffiliateBean's amounts, zero is not replaced by "--" here, so 0 shows as "¥0.0".
     */
    val payAmountMoney: String
        get() = "¥$paidRevenue"

    val revenueMoney: String
        get() = "¥$mwsRevenue"

    /**
     * Delegates the formatting of createTime to DateFormatUtils.formatMinutes.
     */
    val time: String
        get() = DateFormatUtils.formatMinutes(createTime)
}
