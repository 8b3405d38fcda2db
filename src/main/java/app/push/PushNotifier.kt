/*
 * Turns an incoming push payload (a map of keys to values) into a PushBean, then either posts a
 * system notification or opens a screen directly. All three entry points pass the payload's
 * "notification" value to setPushType, which sets one flag on the bean and returns a numeric type.
 * Only handleIncoming uses that number, to choose a notification group and the summary id. When
 * restoreLastUser returns false, each entry point targets LoginActivity and copies no payload
 * fields. The two startActivity methods differ only in how they read numeric fields: one parses
 * strings, the other expects Double values.
 */
package app.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import app.event.ChatVisibleEvent
import com.garrotec.app.R
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.push.PushBean
import org.greenrobot.eventbus.EventBus
import java.util.Random

object PushNotifier {
    @JvmStatic
    fun handleIncoming(context: Context, maps: HashMap<String, Any?>) {
        // A missing "notification" value becomes "", which reaches the else branch of setPushType
        // and gives type 0. The `as String?` casts throw ClassCastException if the value has
        // another type.
        val url = maps["notification"] as String? ?: ""
        val title = maps["title"] as String? ?: ""
        val body = maps["body"] as String? ?: ""

        val bean = PushBean()
        // aiEmailType has to be set before setPushType runs, because the buyer-message branch
        // reads it to choose between type 23 and type 2.
        if (maps["aiEmailType"] != null) {
            // toInt throws NumberFormatException on non-numeric text such as "abc".
            bean.aiEmailType = (maps["aiEmailType"] as String? ?: "0").toInt()
        }
        // preType is used twice in postNotification: to pick the group and as the notification id
        // of the group summary.
        val preType: Int = setPushType(url, bean)

        var intent: Intent?
        if (!UserAccountManager.restoreLastUser()) {
            intent = Intent(context, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent = Intent(context, MainActivity::class.java)
            intent.setAction("com.garrotec.app.main.push")
            intent.putExtra("push_bean", bean)
            if (maps["shopId"] != null) {
                // Numeric fields in this payload arrive as strings and are parsed here. The string
                // fields below are cast with `as String`, which throws if a value has another
                // type.
                bean.shopId = (maps["shopId"] as String? ?: "0").toInt()
            }
            if (maps["userId"] != null) {
                bean.userId = (maps["userId"] as String? ?: "0").toInt()
            }
            if (maps["asin"] != null) {
                bean.asin = maps["asin"] as String
            }
            if (maps["fulfillmentChannel"] != null) {
                bean.fulfillmentChannel = maps["fulfillmentChannel"] as String
            }
            if (maps["marketplaceId"] != null) {
                bean.marketplaceId = maps["marketplaceId"] as String
            }
            if (maps["startDate"] != null) {
                bean.startDate = maps["startDate"] as String
            }
            if (maps["endDate"] != null) {
                bean.endDate = maps["endDate"] as String
            }
            if (maps["pushDate"] != null) {
                bean.pushDate = maps["pushDate"] as String
            }
            if (maps["date"] != null) {
                bean.date = maps["date"] as String
            }
            if (maps["id"] != null) {
                bean.id = maps["id"] as String
            }
            if (maps["module"] != null) {
                bean.module = (maps["module"] as String? ?: "0").toInt()
            }
        }

        // For the chat target, subscribers of the default EventBus receive ChatVisibleEvent(true).
        // The notification below is still posted.
        if ("echat" == url) {
            EventBus.getDefault().post(ChatVisibleEvent(true))
        }

        // This runs whether or not a user was restored, so a notification always appears.
        postNotification(context, title, body, intent, preType)
    }

    /**
     * Maps a target string to exactly one boolean flag on the bean and returns that target's type
     * number. Unknown, null or empty targets set no flag and return 0. For example, "echat" sets
     * echat and returns 21. In postNotification, only some of these numbers map to a group.
     */
    private fun setPushType(url: String?, bean: PushBean): Int {
        when (url) {
            "com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity" -> {
                //买家消息
                if (bean.aiEmailType == 1) {
                    // aiEmailType 1 marks the push as aiEmail with type 23. Any other value falls
                    // through to buyermessage with type 2.
                    bean.aiEmail = true
                    return 23
                }
                bean.buyermessage = true
                return 2
            }
            "echat" -> { //聊天
                bean.echat = true
                return 21
            }
            "com.garrotec.app.module.notification.comment.ReviewsActivity" -> { //comment
                bean.review = true
                return 11
            }
            "com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity" -> { // 账号授权
                bean.auth = true
                return 13
            }
            "com.garrotec.app.module.notification.qa.QaActivity" -> { // 买家问答
                bean.qa = true
                return 14
            }
            "com.garrotec.app.module.notification.elrator.ElraTorMessageActivity" -> { // listing 跟卖
                bean.listingcp = true
                return 3
            }
            "com.garrotec.app.module.notification.performance.PerformanceActivity" -> { // 绩效
                bean.performance = true
                return 4
            }
            "com.garrotec.app.module.notification.feedback.FeedBackActivity" -> { // 订单评价
                bean.feedback = true
                return 7
            }
            "com.garrotec.app.module.notification.notice.NoticeActivity" -> { // 亚马逊大事公告
                bean.notice = true
                return 12
            }
            "com.garrotec.app.module.notification.shipment.JalbeVelActivity" -> { // 入仓单
                bean.shipment = true
                return 18
            }
            "com.garrotec.app.module.orders.OrdersActivity" -> { // 订单
                bean.orders = true
                return 6
            }
            "com.garrotec.app.module.notification.listing.ListingActionRecordActivity" -> { // 操作记录
                bean.listing = true
                return 17
            }
            "com.garrotec.app.module.at.spy.ATSpyActivity" -> { // asin 监控
                bean.atspy = true
                return 16
            }
            "com.garrotec.app.module.notification.ad.AdManagerActivity" -> { // 广告管理
                bean.admanager = true
                return 15
            }
            "com.garrotec.app.module.notification.warning.InventoryWarningsActivity" -> {
                //推送预警
                bean.inventory = true
                return 1
            }
            "asinTracker" -> { // asin 监控
                bean.asinTracker = true
                return 20
            }
            "garroLorReport" -> { // 多店铺报告
                bean.multiShop = true
                return 19
            }
            "aiReviewsAnalyzes" -> { // ai review 分析
                bean.aiReviewsAnalyzes = true
                return 22
            }
            "adRecommendation" -> { // 广告投放建议
                bean.adRecommendation = true
                return 23
            }
            "adAiReport" -> { // ai 智能广告
                bean.adAiReport = true
                return 25
            }
            "fbaFeeChange" -> { // fba 费用变化
                bean.fbaFee = true
                return 24
            }
            else -> return 0
        }

    }


    /**
     * Builds one item notification and, for grouped types, a summary in the same group. Tapping
     * the item fires the given intent.
     */
    @SuppressLint("WrongConstant")
    private fun postNotification(context: Context, title: String, body: String, intent: Intent?, preType: Int) {

        // A random value in [0, 60000) serves as both the PendingIntent request code and the item
        // id. Separate pushes therefore usually get their own PendingIntent and do not replace
        // each other. Two pushes that draw the same number replace one another.
        var notificationId = Random().nextInt(60000)
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        val pendingIntent: PendingIntent?
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //FLAG_IMMUTABLE 只需指定此行较新版本才支持
            PendingIntent.getActivity(context, notificationId,
                    intent, PendingIntent.FLAG_ONE_SHOT
                            or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, notificationId,
                    intent, PendingIntent.FLAG_ONE_SHOT)
        }
        // The item builder, the summary builder and the channel created below all use this one
        // channel id from resources.
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultUri = Uri.parse(("android.resource://"
                + context.packageName) + "/" + R.raw.notification)

        val notificationBuilder = NotificationCompat.Builder(
                context, channelId).setSmallIcon(R.drawable.ic_notice)
                .setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setSound(defaultUri).setContentIntent(pendingIntent)

        val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo on, a notification posted to a channel that does not exist is not shown,
            // so the channel has to exist before notify. Creating a channel again with an existing
            // id is allowed on every post.
            val channel = NotificationChannel(
                    channelId,
                    "google play 推送",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The summary repeats the item's title, body and sound but has no content intent.
        // setGroupSummary makes it the header of the group.
        val summaryBuilder = NotificationCompat.Builder(
                context, channelId).setSmallIcon(R.drawable.ic_notice)
                .setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setSound(defaultUri).setGroupSummary(true)

        // Exactly eight preType values get a group. Every other value, such as 21 for chat or 0
        // for an unknown target, is posted on its own.
        var groupId: String? = null
        when (preType) {
            2 -> { //买家消息
                groupId = "GROUP_BUYER_MESSAGE"
            }
            1 -> { //告警
                groupId = "GROUP_INVENTORY"
            }
            6 -> { //新订单
                groupId = "GROUP_NEW_ORDER"
            }
            19 -> { //多店铺报告
                groupId = "GROUP_MULTI_SHOP_REPORT"
            }
            15 -> { //广告
                groupId = "GROUP_AD_MANAGER"
            }
            20 -> { //asin 监控
                groupId = "GROUP_ASIN_TRACKER"
            }
            16 -> { //asin 监控
                groupId = "GROUP_AT"
            }
            17 -> { //价格管理
                groupId = "GROUP_MANGER_PRICE"
            }
            else -> {
            }
        }
        if (groupId == null) {
            // An ungrouped push posts only the item, under its random id.
            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {
            notificationBuilder.setGroup(groupId)
            summaryBuilder.setGroup(groupId)

            notificationManager.notify(notificationId, notificationBuilder.build())
            // The summary uses preType as its id, so each group keeps a single summary that every
            // new push of that type replaces. The items keep their random ids. Example: two
            // new-order pushes produce two items and one summary with id 6.
            notificationManager.notify(preType, summaryBuilder.build())
        }
    }

    /**
     * Opens the target screen right away instead of posting a notification. It returns early when
     * "notification" is null or empty. Numeric fields are read as strings and parsed with toInt.
     */
    fun startActivityWithParams(context: Context, params: HashMap<String, Any?>) {
        if (TextUtils.isEmpty(params["notification"] as CharSequence?)) {
            return
        }
        val bean = PushBean()
        val url = params["notification"] as String?
        if (!UserAccountManager.restoreLastUser()) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Log.d("Push", "not login")
            context.startActivity(intent)
            return
        }
        val intent = Intent(context, MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called with a context that is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction("com.garrotec.app.main.push")
        if (params["aiEmailType"] != null) {
            bean.aiEmailType = (params["aiEmailType"] as String? ?: "0").toInt()
        }
        // The return value is ignored here; only the flag it sets on the bean is needed.
        setPushType(url, bean)

        if (params["shopId"] != null) {
            bean.shopId = (params["shopId"] as String? ?: "0").toInt()
        }
        if (params["userId"] != null) {
            bean.userId = (params["userId"] as String? ?: "0").toInt()
        }
        if (params["asin"] != null) {
            bean.asin = params["asin"] as String
        }
        if (params["fulfillmentChannel"] != null) {
            bean.fulfillmentChannel = params["fulfillmentChannel"] as String
        }
        if (params["marketplaceId"] != null) {
            bean.marketplaceId = params["marketplaceId"] as String
        }
        if (params["startDate"] != null) {
            bean.startDate = params["startDate"] as String
        }
        if (params["endDate"] != null) {
            bean.endDate = params["endDate"] as String
        }
        if (params["pushDate"] != null) {
            bean.pushDate = params["pushDate"] as String
        }
        if (params["date"] != null) {
            bean.date = params["date"] as String
        }
        if (params["id"] != null) {
            bean.id = params["id"] as String
        }
        if (params["module"] != null) {
            bean.module = (params["module"] as String? ?: "0").toInt()
        }
        // The extra is attached only after every field has been filled.
        intent.putExtra("push_bean", bean)
        context.startActivity(intent)
    }

    /**
     * Same flow as startActivityWithParams, except that aiEmailType, shopId, userId, pushDate and
     * module must be Double values. A String in any of these throws ClassCastException at the
     * cast.
     */
    fun startActivityWithNumericParams(context: Context, params: HashMap<String, Any?>) {
        // Casting with `as String?` throws if "notification" holds a value of another type.
        if (TextUtils.isEmpty(params["notification"] as String?)) {
            return
        }
        val bean = PushBean()
        val url = params["notification"] as String?
        if (!UserAccountManager.restoreLastUser()) {
            val intent = Intent(context, LoginActivity::class.java)
            Log.d("Push", "not login")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.setAction("com.garrotec.app.main.push")
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (params["aiEmailType"] != null) {
            // toInt truncates toward zero, so 3.9 becomes 3.
            bean.aiEmailType = (params["aiEmailType"] as Double?)!!.toInt()
        }
        setPushType(url, bean)
        if (params["shopId"] != null) {
            bean.shopId = (params["shopId"] as Double?)!!.toInt()
        }
        if (params["userId"] != null) {
            bean.userId = (params["userId"] as Double?)!!.toInt()
        }
        if (params["asin"] != null) {
            bean.asin = params["asin"] as String
        }
        if (params["fulfillmentChannel"] != null) {
            bean.fulfillmentChannel = params["fulfillmentChannel"] as String
        }
        if (params["marketplaceId"] != null) {
            bean.marketplaceId = params["marketplaceId"] as String
        }
        if (params["startDate"] != null) {
            bean.startDate = params["startDate"] as String
        }
        if (params["endDate"] != null) {
            bean.endDate = params["endDate"] as String
        }
        if (params["pushDate"] != null) {
            // Converting through Long keeps every integer digit and drops the ".0": 1.7E12 becomes
            // "1700000000000".
            bean.pushDate = (params["pushDate"] as Double?)!!.toLong().toString()
        }
        if (params["date"] != null) {
            bean.date = params["date"] as String
        }
        if (params["id"] != null) {
            bean.id = params["id"] as String
        }
        if (params["module"] != null) {
            bean.module = (params["module"] as Double?)!!.toInt()
        }
        intent.putExtra("push_bean", bean)
        context.startActivity(intent)
    }
}
