/*
 * Sends analytics events through the AppsFlyer SDK, each call passing the application instance as
 * context and a newly built parameter map. The sign-up, authorization and checkout events carry
 * the customer user id under the same key. The purchase event carries revenue and currency
 * instead. Sign-up logs two events from one map: a custom name and the SDK's registration-complete
 * type.
 */
package com.garrotec.app.util

import com.garrotec.app.GarrotecApplication
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

object AppsFlyerEvents {

    /**
     * 注册
     */
    fun logSignUp(customerUserId: Int) {
        // Only sign-up is gated on AppState.isReady; the other events are always sent.
        if(!AppState.isReady) return
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["customer_user_id"] = customerUserId
        // Both calls read the same unmodified map, so the custom sign-up event and the standard
        // registration event report identical parameters.
        AppsFlyerLib.getInstance().logEvent(GarrotecApplication.instance, "SIGN_UP", eventValue)
        AppsFlyerLib.getInstance().logEvent(GarrotecApplication.instance, AFInAppEventType.COMPLETE_REGISTRATION, eventValue)
    }

    /**
     * 授权
     */
    fun logAuthorization(customerUserId: Int) {
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["customer_user_id"] = customerUserId
        AppsFlyerLib.getInstance().logEvent(GarrotecApplication.instance, "AUTHORIZATION", eventValue)
    }

    /**
     * 开始订阅
     */
    fun logInitiateCheckout(customerUserId: Int) {
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue["customer_user_id"] = customerUserId
        AppsFlyerLib.getInstance().logEvent(GarrotecApplication.instance, "InitiateCheckout", eventValue)
    }

    /**
     * 付款，AppsFlyer 默认支付事件 af_purchase
     */
    fun logPurchase(revenue: Float, currency: String) {

        val eventValue: MutableMap<String, Any> = HashMap()
        // Revenue goes in as the given Float with no rounding or conversion. The key is a literal
        // string, while currency uses the SDK constant.
        eventValue["af_revenue"] = revenue
        eventValue[AFInAppEventParameterName.CURRENCY] = currency
        AppsFlyerLib.getInstance().logEvent(GarrotecApplication.instance, AFInAppEventType.PURCHASE, eventValue)
    }
}
