/*
 * Holds, for each notification type, a list of Int values in a field named after that type, each
 * list starting empty. copy() builds a new instance that points at the same list objects.
 * setShopList replaces one type's list with the one carried by a NotifySettingBean, choosing the
 * field by matching its key string against the field names.
 */
package com.garrotec.app.module.notification.setting.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.notification.setting.NotifySettingBean

class NotifySetting: INoProguard {
    var notification_center = ArrayList<Int>()
    var inventory = ArrayList<Int>()
    var fba_fee_change = ArrayList<Int>()
    var inbound_shipment = ArrayList<Int>()
    var buyer_msg = ArrayList<Int>()
    var question_answer_notify = ArrayList<Int>()    //  Customers' Questions
    var critical_review_notify = ArrayList<Int>()    //  Critical Review（1 - 2 stars）
    var competitor = ArrayList<Int>()
    var new_order = ArrayList<Int>()
    var performance_notify = ArrayList<Int>()        //  Account Performance
    var feedback_notify = ArrayList<Int>()           //  Feedback
    var competitive_price = ArrayList<Int>()
    var price_updated = ArrayList<Int>()
    var asin_tracker = ArrayList<Int>()              // Product Tracker
    var advertising = ArrayList<Int>()               // 广告全局推送
    var ad_recommendation = arrayListOf<Int>()       // 广告新功能推送
    var multi_shop_report = ArrayList<Int>()
    var mws_authorized = ArrayList<Int>()
    var ad_ai_report: ArrayList<Int> = arrayListOf() // 广告智能报告

    /**
     * Returns a new NotifySetting whose fields point at this instance's list objects rather than
     * new lists. Adding to or removing from a list through either instance therefore shows in
     * both; only reassigning a field, as setShopList does, separates them.
     */
    fun copy(): NotifySetting{
        return NotifySetting().apply {
            advertising = this@NotifySetting.advertising
            asin_tracker = this@NotifySetting.asin_tracker
            buyer_msg = this@NotifySetting.buyer_msg
            competitive_price = this@NotifySetting.competitive_price
            competitor = this@NotifySetting.competitor
            critical_review_notify = this@NotifySetting.critical_review_notify
            feedback_notify = this@NotifySetting.feedback_notify
            inbound_shipment = this@NotifySetting.inbound_shipment
            inventory = this@NotifySetting.inventory
            multi_shop_report = this@NotifySetting.multi_shop_report
            mws_authorized = this@NotifySetting.mws_authorized
            new_order = this@NotifySetting.new_order
            notification_center = this@NotifySetting.notification_center
            performance_notify = this@NotifySetting.performance_notify
            price_updated = this@NotifySetting.price_updated
            question_answer_notify = this@NotifySetting.question_answer_notify
            ad_recommendation = this@NotifySetting.ad_recommendation
            fba_fee_change = this@NotifySetting.fba_fee_change
            ad_ai_report = this@NotifySetting.ad_ai_report
        }
    }

    /**
     * Replaces the list for the type named by bean.key with bean.shopList, assigning the reference
     * rather than copying the elements. Only twelve keys are matched. For asin_tracker,
     * competitor, performance_notify, multi_shop_report, mws_authorized, question_answer_notify,
     * ad_ai_report or any unknown key, the call leaves every field unchanged.
     */
    fun setShopList(bean: NotifySettingBean) {
        // Keys match by exact, case-sensitive string equality, so for example "Inventory" reaches
        // no branch.
        when (bean.key) {
            "advertising" -> {
                advertising = bean.shopList
            }
            "inventory" -> {
                inventory = bean.shopList
            }
            "fba_fee_change" -> {
                fba_fee_change = bean.shopList
            }
            "competitive_price" -> {
                competitive_price = bean.shopList
            }
            "feedback_notify" -> {
                feedback_notify = bean.shopList
            }
            "ad_recommendation" -> {
                ad_recommendation = bean.shopList
            }
            "inbound_shipment" -> {
                inbound_shipment = bean.shopList
            }
            "buyer_msg" -> {
                buyer_msg = bean.shopList
            }
            "new_order" -> {
                new_order = bean.shopList
            }
            "critical_review_notify" -> {
                critical_review_notify = bean.shopList
            }
            "notification_center" -> {
                notification_center = bean.shopList
            }
            "price_updated" -> {
                price_updated = bean.shopList
            }
        }
    }

}
