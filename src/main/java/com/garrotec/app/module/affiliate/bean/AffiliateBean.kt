/*
 * Holds the affiliate profit data behind the affiliate screen and turns its raw amounts and share
 * link into display strings. A zero amount is shown as "--" rather than a currency value.
 */
package com.garrotec.app.module.affiliate.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class AffiliateBean : INoProguard {
    // 可提现佣金
    var availablePayoutAmount = 0F
    //好友注册数
    var invitedNumber = 0
    // 总收益
    private var revenuesTotal = 0F
    var parameters = ""
    var revenues: ArrayList<RevenueBean> = arrayListOf()
    // 分享内容
    private var appShareUrl = ""
    var appShareTitle = ""
    var appShareDesc = ""
    // LOGO 宣传栏
    var bannerUrl = ""
    //规则说明
    var tips = ""
    // 排名列表
    var rankList: ArrayList<AffiliateTopBean> = arrayListOf()
    // 是否已领取新手礼包
    var beginnerGiftGot = true
    // 当前用户的排名
    var myRank=1000

    //获取当前的说明
    fun getAffiliateContent(context: Context): String {
        // Below 100 the text shows how far is left: an amount of 37.5 gives money "62.5" with the
        // default locale, formatted next to "¥37.5".
        return if (availablePayoutAmount < 100) {
            var money = String.format("%.1f", 100 - availablePayoutAmount)
            String.format(context.getString(R.string.affiliate_comminssion_content1), affiliateMoney, "¥$money")
        } else {
            String.format(context.getString(R.string.affiliate_comminssion_content2), affiliateMoney)
        }
    }

    val affiliateMoney: String
        get() {
            // Only an exact 0 becomes "--"; any other value uses Float's text form, so 100 gives
            // "¥100.0".
            return if (availablePayoutAmount == 0F) {
                "--"
            } else {
                "¥$availablePayoutAmount"
            }
        }

    val revenueMoney: String
        get() {
            return if (revenuesTotal == 0F) {
                "--"
            } else {
                "¥$revenuesTotal"
            }
        }

    val shareUrl: String
        get() {
            // Replaces every case-sensitive "=Affiliate" in one pass, so "src=Affiliate" becomes
            // "src=Affiliate-android_tecent"; a URL without it comes back unchanged.
            var url = appShareUrl.replace("=Affiliate","=Affiliate-android_tecent",false)
            return  url
        }

}
