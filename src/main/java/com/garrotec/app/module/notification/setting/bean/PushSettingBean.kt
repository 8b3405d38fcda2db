/*
 * Holds one Int switch per notification type, each defaulting to 1, plus a nested
 * TackerSettingBean with nine more Int switches. copy() produces an independent snapshot that
 * includes a fresh TackerSettingBean, so a copy stays unchanged while the original is edited
 * through setShopType or direct field writes. isMainSettingChange compares two beans over the
 * top-level switches, and isTracerSettingChange compares them over the nested ones.
 */
package com.garrotec.app.module.notification.setting.bean

import com.garrotec.app.base.INoProguard

/**
 * Values are plain Ints with no range check, so setShopType and direct writes may store any
 * number, and every comparison treats each distinct number as a change.
 */
class PushSettingBean: INoProguard {
    var inventory = 1                // 库存推送通知
    var buyer_msg = 1                // 买家消息推送通知
    var competitive_price = 1        // AP主竞品价格同步推送通知
    var performance_notify = 1       // 账户绩效推送通知
    var a2z = 1                      // A2Z索赔通知推送通知
    var new_order = 1                // 新订单推送通知
    var critical_review_notify = 1   // Critical Review（1 - 2 stars）推送通知
    var feedback_notify = 1          // Feedback推送通知
    var notification_center = 1      // 系统通知推送
    var advertising = 1              // 广告推送
    var price_updated = 1            // Price Updated推送
    var inbound_shipment = 1         // 货件入库-接收推送通知
    var asin_tracker = 1             // 产品追踪推送
    var ad_recommendation = 1        // 广告新功能推荐
    var fba_fee_change = 1           // FBA Fee Change notification
    var multi_shop_report = 1        // 多站点跨国报告推送
    var ad_ai_report = 1
    /**
     * These nested switches are compared separately from the top-level ones; a default instance
     * has all nine values at 1.
     */
    var competitor = TackerSettingBean()

    /**
     * Ints are copied by value and competitor through its own copy(), so changing any value on the
     * result, nested ones included, leaves this instance untouched.
     */
    fun copy(): PushSettingBean {
        return PushSettingBean().apply {
            inventory = this@PushSettingBean.inventory
            buyer_msg = this@PushSettingBean.buyer_msg
            competitive_price = this@PushSettingBean.competitive_price
            performance_notify = this@PushSettingBean.performance_notify
            a2z = this@PushSettingBean.a2z
            new_order = this@PushSettingBean.new_order
            critical_review_notify = this@PushSettingBean.critical_review_notify
            feedback_notify = this@PushSettingBean.feedback_notify
            notification_center = this@PushSettingBean.notification_center
            advertising = this@PushSettingBean.advertising
            price_updated = this@PushSettingBean.price_updated
            inbound_shipment = this@PushSettingBean.inbound_shipment
            asin_tracker = this@PushSettingBean.asin_tracker
            ad_recommendation = this@PushSettingBean.ad_recommendation
            fba_fee_change = this@PushSettingBean.fba_fee_change
            multi_shop_report = this@PushSettingBean.multi_shop_report
            ad_ai_report = this@PushSettingBean.ad_ai_report
            competitor = this@PushSettingBean.competitor.copy()
        }
    }

    /**
     * True when any main switch (everything but competitor) differs from bean.
     */
    fun isMainSettingChange(bean: PushSettingBean): Boolean {
        // Uses exact Int inequality over all seventeen top-level fields. For example, inventory 1
        // here and 0 in bean returns true at the first test. competitor is not examined, so a
        // change made only there returns false.
        return bean.inventory != inventory || bean.buyer_msg != buyer_msg ||
                bean.competitive_price != competitive_price || bean.performance_notify != performance_notify ||
                bean.a2z != a2z || bean.new_order != new_order ||
                bean.critical_review_notify != critical_review_notify || bean.feedback_notify != feedback_notify ||
                bean.notification_center != notification_center || bean.advertising != advertising ||
                bean.price_updated != price_updated || bean.inbound_shipment != inbound_shipment ||
                bean.asin_tracker != asin_tracker || bean.ad_recommendation != ad_recommendation ||
                bean.fba_fee_change != fba_fee_change || bean.multi_shop_report != multi_shop_report ||
                bean.ad_ai_report != ad_ai_report
    }

    /**
     * Stores active, without checks, in the field whose name equals name exactly. Fifteen names
     * are matched. performance_notify, a2z and competitor have no branch, so for them and for any
     * unknown name the call does nothing.
     */
    fun setShopType(active: Int, name: String) {
        when (name) {
            "inventory" -> {
                inventory = active //库存
            }
            "buyer_msg" -> {
                buyer_msg = active //买家消息
            }
            "critical_review_notify" -> {
                critical_review_notify = active //Critical Review
            }
            "competitive_price" -> {
                competitive_price = active // 主竟品实时比价
            }
            "new_order" -> {
                new_order = active //新订单推送通知
            }
            "advertising" -> {
                advertising = active // 广告
            }
            "notification_center" -> {
                notification_center = active // 系统通知
            }
            "feedback_notify" -> {
                feedback_notify = active // 客户评价通知
            }
            "price_updated" -> {
                price_updated = active // 价格变更通知
            }
            "inbound_shipment" -> {
                inbound_shipment = active // 货件入库
            }
            "asin_tracker" -> {
                asin_tracker = active
            }
            "ad_recommendation" -> {
                ad_recommendation = active // 广告推荐
            }
            "fba_fee_change" -> {
                fba_fee_change = active // FBA价格变更
            }
            "multi_shop_report" -> {
                multi_shop_report = active // 多站点跨国报告
            }
            "ad_ai_report" -> {
                ad_ai_report = active // 广告智能报告
            }
        }
    }

    /**
     * Nine Int switches, each starting at 1, held in PushSettingBean.competitor.
     */
    class TackerSettingBean: INoProguard {
        var master_image = 1
        var features = 1
        var images = 1
        var price = 1
        var parent_asin = 1
        var review_star = 1
        var description = 1
        var brand = 1
        var seller_num = 1

        /**
         * Returns a field-by-field value copy, which PushSettingBean.copy relies on so that its
         * snapshot's nested values do not follow later edits.
         */
        fun copy(): TackerSettingBean {
            return TackerSettingBean().apply {
                master_image = this@TackerSettingBean.master_image
                features = this@TackerSettingBean.features
                images = this@TackerSettingBean.images
                price = this@TackerSettingBean.price
                parent_asin = this@TackerSettingBean.parent_asin
                review_star = this@TackerSettingBean.review_star
                description = this@TackerSettingBean.description
                brand = this@TackerSettingBean.brand
                seller_num = this@TackerSettingBean.seller_num
            }
        }

        /**
         * Returns true as soon as one of the nine values differs from bean's, so two default
         * instances compare as unchanged.
         */
        fun isTracerSettingChange(bean: TackerSettingBean): Boolean {
            return bean.master_image != master_image ||
                    bean.features != features ||
                    bean.images != images ||
                    bean.price != price ||
                    bean.parent_asin != parent_asin ||
                    bean.review_star != review_star ||
                    bean.description != description ||
                    bean.brand != brand ||
                    bean.seller_num != seller_num
        }
    }
}
