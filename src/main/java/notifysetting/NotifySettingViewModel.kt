/*
 * Fetches the user's push notification settings from the server, turns them into the ordered rows
 * of the settings screen, and sends edited settings back. loadNotifySetting pulls the settings
 * using cached device information and passes a successful response to buildNotifyList.
 * buildNotifyList publishes both the raw content and the row list through LiveData.
 * saveNotifySetting posts a PushSettingBody and reports the outcome through its own LiveData.
 * Network calls run on the IO scheduler and their results are delivered on the main thread, where
 * the LiveData values are set.
 */
package notifysetting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.notification.setting.NotifySettingBean
import com.garrotec.app.module.notification.setting.bean.PushSettingBody
import com.garrotec.app.module.notification.setting.bean.PushSettingContent
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 推送設置
 */
class NotifySettingViewModel : DateRangeViewModel() {

    /**
     * Used by saveNotifySetting; loadNotifySetting creates its own local service instead.
     */
    private val service = AuthApiClient.getInstance()!!.createApi(CommonService::class.java)
    /**
     * Rows in display order, replaced as a whole on each successful load.
     */
    private val notifyItemsLiveData = MutableLiveData<ArrayList<NotifySettingBean>>()
    /**
     * One value per finished save: true on success, false on error.
     */
    private val saveResultLiveData = MutableLiveData<Boolean>()
    /**
     * The raw server content behind the rows currently published.
     */
    private val contentLiveData = MutableLiveData<PushSettingContent>()

    /**
     * Builds the rows in a fixed order from one server response. Each row's key matches the field
     * it reads in content.notify and content.notify_setting.
     */
    private fun buildNotifyList(context: Context, content: PushSettingContent) {
        val accountManager = UserAccountManager
        // An enabled item without selected shops applies to all shops
        val allShops = accountManager.getAllShopIdList()
        val list = ArrayList<NotifySettingBean>()

        list.add(NotifySettingBean().apply {
            key = "new_order"
            name = context.getString(R.string.notification_new_order_switch)
            open = content.notify.new_order
            // Example: with new_order open = 1 and an empty selection, shopList becomes every shop
            // id. With open = 0 and an empty selection, it stays empty. A non-empty selection is
            // used as it is.
            shopList = if (content.notify.new_order == 1 && content.notify_setting.new_order.isEmpty()) allShops else content.notify_setting.new_order
        })
        list.add(NotifySettingBean().apply {
            key = "buyer_msg"
            name = context.getString(R.string.notification_buyer_message_switch)
            open = content.notify.buyer_msg
            shopList = if (content.notify.buyer_msg == 1 && content.notify_setting.buyer_msg.isEmpty()) allShops else content.notify_setting.buyer_msg
        })
        list.add(NotifySettingBean().apply {
            key = "inventory"
            name = context.getString(R.string.item_tip_inventory)
            open = content.notify.inventory
            shopList = if (content.notify.inventory == 1 && content.notify_setting.inventory.isEmpty()) allShops else content.notify_setting.inventory
        })
        list.add(NotifySettingBean().apply {
            key = "inbound_shipment"
            name = context.getString(R.string.shipment_notification_title)
            open = content.notify.inbound_shipment
            shopList = if (content.notify.inbound_shipment == 1 && content.notify_setting.inbound_shipment.isEmpty()) allShops else content.notify_setting.inbound_shipment
        })
        list.add(NotifySettingBean().apply {
            key = "competitive_price"
            name = context.getString(R.string._ROUTER_NAME_FOLLOW)
            open = content.notify.competitive_price
            shopList = if (content.notify.competitive_price == 1 && content.notify_setting.competitive_price.isEmpty()) allShops else content.notify_setting.competitive_price
        })
        list.add(NotifySettingBean().apply {
            key = "critical_review_notify"
            name = context.getString(R.string.notification_critical_review)
            open = content.notify.critical_review_notify
            shopList = if (content.notify.critical_review_notify == 1 && content.notify_setting.critical_review_notify.isEmpty()) allShops else content.notify_setting.critical_review_notify
        })
        list.add(NotifySettingBean().apply {
            key = "feedback_notify"
            name = context.getString(R.string.APP_Informmanagement_buyerfeedback)
            open = content.notify.feedback_notify
            shopList = if (content.notify.feedback_notify == 1 && content.notify_setting.feedback_notify.isEmpty()) allShops else content.notify_setting.feedback_notify
        })
        list.add(NotifySettingBean().apply {
            key = "notification_center"
            name = context.getString(R.string.notice_center)
            open = content.notify.notification_center
            shopList = if (content.notify.notification_center == 1 && content.notify_setting.notification_center.isEmpty()) allShops else content.notify_setting.notification_center
        })
        list.add(NotifySettingBean().apply {
            key = "advertising"
            name = context.getString(R.string.notification_ad)
            open = content.notify.advertising
            shopList = if (content.notify.advertising == 1 && content.notify_setting.advertising.isEmpty()) allShops else content.notify_setting.advertising
        })
        list.add(NotifySettingBean().apply {
            key = "price_updated"
            name = context.getString(R.string.listing_notification_title)
            open = content.notify.price_updated
            shopList = if (content.notify.price_updated == 1 && content.notify_setting.price_updated.isEmpty()) allShops else content.notify_setting.price_updated
        })
        list.add(NotifySettingBean().apply {
            key = "asin_tracker"
            name = FilterRadioLabels.getLocalizedString(R.string.app_asintrack_notify)
            // This row sets no shopList, and neither do multi_shop_report and ad_ai_report, so all
            // three keep the bean's default shop list.
            open = content.notify.asin_tracker
        })
        // The ad recommendation row is added only when a current account with user info exists and
        // showAdSuggestion() returns true. The list therefore has 13 or 14 rows, and the rows
        // after it move by one position.
        accountManager.findCurrentAccount()?.userInfo?.let { userInfo ->
            if (userInfo.showAdSuggestion()) {
                list.add(NotifySettingBean().apply {
                    key = "ad_recommendation"
                    name = FilterRadioLabels.getLocalizedString(R.string.AR_title)
                    open = content.notify.ad_recommendation
                    shopList = if (content.notify.ad_recommendation == 1 && content.notify_setting.ad_recommendation.isEmpty()) allShops else content.notify_setting.ad_recommendation
                })
            }
        }
        list.add(NotifySettingBean().apply {
            key = "fba_fee_change"
            name = FilterRadioLabels.getLocalizedString(R.string._REAL_TIME_WARNING_FBAFulfillmentFee_change)
            open = content.notify.fba_fee_change
            shopList = if (content.notify.fba_fee_change == 1 && content.notify_setting.fba_fee_change.isEmpty()) allShops else content.notify_setting.fba_fee_change
        })
        list.add(NotifySettingBean().apply {
            key = "multi_shop_report"
            name = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_RECEIVE_REPORT)
            open = content.notify.multi_shop_report
        })
        list.add(NotifySettingBean().apply {
            key = "ad_ai_report"
            name = FilterRadioLabels.getLocalizedString(R.string.ai_ad_weekly_report)
            open = content.notify.ad_ai_report
        })

        // Content is set before the rows, so observers reacting to the new rows already see the
        // matching content in getContentLiveData().
        contentLiveData.value = content
        notifyItemsLiveData.value = list
    }

    /**
     * These getters return the mutable LiveData objects themselves, so any caller can also set
     * their values.
     */
    fun getNotifyItemsLiveData(): MutableLiveData<ArrayList<NotifySettingBean>> = notifyItemsLiveData
    fun getContentLiveData(): MutableLiveData<PushSettingContent> = contentLiveData
    fun getSaveResultLiveData(): MutableLiveData<Boolean> = saveResultLiveData

    /**
     * The given settings are sent together with the cached device information.
     */
    fun saveNotifySetting(setting: PushSettingContent){
        val body = PushSettingBody().apply {
            deviceInfo = ScreenUtils.getCachedInformation()
            settings = setting
        }
        service.pushNotificationSetting(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(result: String) {
                    // The response body is ignored, so any success is reported as saved.
                    saveResultLiveData.value = true
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, and then false is published.
                    super.onError(e)
                    saveResultLiveData.value = false
                }
            })
    }

    fun loadNotifySetting(mContext: Context) {
        val service = AuthApiClient.getInstance()!!.createApi(CommonService::class.java)
        val post = ScreenUtils.getCachedInformation()
        // With no cached device information the request is skipped and no LiveData changes.
        if (post != null) {
            service.pullNotificationSetting(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PushSettingContent>() {
                    override fun onSuccess(content: PushSettingContent) {
                        buildNotifyList(mContext, content)
                    }

                })
        }
    }
}
