/*
 * Keeps one shared map of notification entries, keyed by item name, and publishes it to the screen
 * through notificationLiveData. Each load method calls one backend endpoint and rebuilds only its
 * own entry's text, count, showCount flag and "userinfo" or "system" category. Most use RxJava,
 * with work on the io scheduler and results on the main thread; buyer messages use a coroutine.
 * Each entry's showCount starts from the shop's requireNotificationItems flags, and the read
 * methods clear those flags on the server and locally. mContext must be assigned before any result
 * arrives, and shop must be set for showCount and read marking to have any effect.
 */
package com.garrotec.app.module.notification

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.module.notification.comment.bean.CommentList
import com.garrotec.app.module.notification.inventory.multi.PushLogBean
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.module.notification.listingcompare.bean.ListingComparePreviewBean
import com.garrotec.app.module.notification.notice.NoticeBean
import com.garrotec.app.module.notification.notice.NoticeLatest
import com.garrotec.app.module.notification.qa.bean.QaBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import app.auth.PackageState
import app.base.DateRangeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * View model behind the notification list; each successful load republishes the same map instance,
 * so observers always see the entries loaded so far, not only the one that just changed.
 */
class NotificationViewModel : DateRangeViewModel() {

    /**
     * Used for string lookups inside the result handlers; reading it before assignment throws
     * UninitializedPropertyAccessException, so it must be set before any load is started.
     */
    lateinit var mContext: Context
    /**
     * When null, every entry's showCount falls back to false and markNotificationRead returns
     * without a request.
     */
    var shop: Shop? = null

    /**
     * Receives the whole notificationTags map, not a copy; the Rx handlers use setValue on the
     * main thread, and loadBuyerMessages uses postValue.
     */
    val notificationLiveData = MutableLiveData<HashMap<String, NotificationTag>>()
    /**
     * Created once per view model; several load methods below still create their own service
     * instances locally instead of using these fields.
     */
    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private var userService: UserService = AuthApiClient.getInstance().createApi(UserService::class.java)
    private val salesService: SalesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)

    /**
     * Keys double as the server's notification item names: they index
     * shop.requireNotificationItems and are sent as the "activity" value when marking an item
     * read.
     */
    val notificationTags = HashMap<String, NotificationTag>()
    /**
     * Set to true when the last review update is more than a day old, to false when it is newer or
     * unknown; written only by checkReviewUpdateTime.
     */
    val reviewExpiredLiveData = MutableLiveData<Boolean>()

    /**
     * Builds the "ad_recommendation" entry from package usage data; without a usable package it
     * sets a fixed text and publishes at once, otherwise it asks the server for the unread
     * suggestion count first.
     */
    private fun updateAdRecommendationTag(list: ArrayList<NewMyPackageBean>) {
        val bean = list.firstOrNull {
            it.itemName == "ad_recommendation"
        }
        // No matching item, or a usage of 0, means no request is made; for example a bean with
        // usage 0 gets the static text at once.
        if (bean == null || bean.usage == 0) {
            notificationTags["ad_recommendation"] = NotificationTag().apply {
                showCount = shop?.requireNotificationItems?.get("ad_recommendation") ?: false
                type = "userinfo"
            }
            // The entry was inserted on the line before, so this safe call always finds it.
            notificationTags["ad_recommendation"]?.content =
                mContext.getString(R.string.AR_app_notification_text2)
            notificationLiveData.value = notificationTags
            return
        }

        // Only reached when the matching package item has a usage other than 0.
        salesService.getAdSuggestionUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AdNoticeBean>() {
                override fun onSuccess(bean: AdNoticeBean) {
                    handleUnreadCount(bean)
                }

                private fun handleUnreadCount(bean: AdNoticeBean) {
                    notificationTags["ad_recommendation"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("ad_recommendation")
                                ?: false
                        type = "userinfo"
                    }
                    // An unreadCount of 3 is formatted into the localized count text as 3; zero
                    // falls back to the plain "nothing to notify" string.
                    if (bean.unreadCount != 0) {
                        notificationTags["ad_recommendation"]?.content = String.format(
                            FilterRadioLabels.getLocalizedString(R.string.AR_app_notification_text1),
                            bean.unreadCount
                        )
                    } else {
                        notificationTags["ad_recommendation"]?.content =
                            mContext.getString(R.string.tip_current_not_notify)
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An empty string on loadStateHolder is how every failing request here reports
                    // back; the map is left as it was.
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Asks when reviews were last refreshed across all of the user's shops and turns the answer
     * into reviewExpiredLiveData; it runs alongside the review list request in loadCriticalReview.
     */
    private fun checkReviewUpdateTime() {
        val params = HashMap<String, Any>()
        params["dasCurrentShops"] = UserAccountManager.getAllShopIds()
        salesService.getReviewLastUpdateTime(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Long?>() {
                override fun onSuccess(bean: Long?) {
                    handleReviewTime(bean)
                }

                private fun handleReviewTime(l: Long?) {
                    // A missing time is treated as not expired rather than as an error.
                    if (l == null) {
                        reviewExpiredLiveData.value = false
                        return
                    }
                    // last update time is in seconds; more than a day old counts as expired
                    val duration =
                        abs(System.currentTimeMillis() / 1000 - l)
                    // The threshold is 86,400 seconds; a difference of 90,000 seconds gives true,
                    // 3,600 gives false, and abs makes a time ahead of the clock count by its
                    // distance too.
                    reviewExpiredLiveData.value = duration > 60 * 60 * 24
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Loads the first page of buyer messages (type 1, 10 per page) for the shops that can switch
     * to "review-buyer-messages", in viewModelScope so it is cancelled with the view model.
     */
    fun loadBuyerMessages(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        val params = HashMap<String, Any>()
        params["type"] = 1
        params["currentPage"] = 1
        params["pageSize"] = 10
        params["dasCurrentShops"] =
            UserAccountManager.getSwitchableShopIds("review-buyer-messages")
        viewModelScope.launch(exceptionHandler) {
            // The request runs on the IO dispatcher and the rest resumes on the scope's main
            // dispatcher; any thrown exception goes to exceptionHandler and leaves the entry
            // untouched.
            val bean = withContext(Dispatchers.IO) { commonService.pullEmailMessageList(params) }
            // A status other than 1, or a null content, returns without publishing, so the
            // previous "buyer_msg" entry, if any, stays on screen.
            if (bean.status != 1) {
                return@launch
            }
            val content = bean.content ?: return@launch
            // As a "system" entry, a raised server flag is cleared on the server at once and
            // locally before publishing. The count shown afterwards comes only from the message
            // total below.
            notificationTags["buyer_msg"] = NotificationTag().apply {
                showCount = shop?.requireNotificationItems?.get("buyer_msg") ?: false
                if (showCount) {
                    markNotificationRead("buyer_msg")
                    showCount = false
                }
                type = "system"
            }
            // With a total of 4, the text joins the first result's buyer name and subject, count
            // becomes 4 and showCount true. This relies on result holding at least one item
            // whenever total is not 0.
            if (content.total != 0) {
                notificationTags["buyer_msg"]?.apply {
                    this.content = Ama4sellerUtils.joinWithColon(
                        mContext,
                        content.result[0].buyerName,
                        content.result[0].subject
                    )
                    count = content.total
                    showCount = true
                }
            } else {
                notificationTags["buyer_msg"]?.content =
                    mContext.getString(R.string.buyer_message_no_reply)
            }
            // postValue is used here although the coroutine resumes on the main thread; the value
            // is delivered on a later main-thread pass.
            notificationLiveData.postValue(notificationTags)
        }
    }

    /**
     * Chooses between two usage endpoints depending on the user's package type; both paths end in
     * updateAdRecommendationTag.
     */
    fun loadAdRecommendation(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        // This local instance shadows the salesService field for the rest of the method.
        val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

        if (PackageState.isNewPackageUser()) {
            val map = HashMap<String, Any>()
            map["includeItemNames"] = "ad_recommendation"
            // New-package users get a filtered usage list, and updateAdRecommendationTag searches
            // it for the "ad_recommendation" item.
            salesService.getUserPackageUsages(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ArrayList<NewMyPackageBean>>() {
                    override fun onSuccess(bean: ArrayList<NewMyPackageBean>) {
                        handleList(bean)
                    }

                    private fun handleList(list: ArrayList<NewMyPackageBean>) {
                        updateAdRecommendationTag(list)
                    }
                })
            // Without this return, new-package users would also trigger the second request below.
            return
        }

        // These observers don't override onError, so a failure here doesn't touch loadStateHolder.
        salesService.getAdSuggestionPackageUsages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewMyPackageBean>() {
                override fun onSuccess(bean: NewMyPackageBean) {
                    handleBean(bean)
                }

                private fun handleBean(bean: NewMyPackageBean) {
                    // The single bean is renamed so that the firstOrNull lookup in
                    // updateAdRecommendationTag matches it.
                    bean.itemName = "ad_recommendation"
                    updateAdRecommendationTag(arrayListOf(bean))
                }
            })
    }

    /**
     * Fetches at most one advertising notice dated today in the account's timezone, defaulting to
     * America/Los_Angeles, across all shops, and shows its text or a "no notice" string.
     */
    fun loadAdNotification(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
        val params = HashMap<String, Any>()
        val timezone = UserAccountManager.getCurrentAccount()
            ?.userInfo?.timezone ?: "America/Los_Angeles"
        params["currentPage"] = 1
        params["pageSize"] = 1
        // Both bounds come from DateUtils helpers that take the zone string. The 0 passed to the
        // end bound ties the range to the current day.
        params["startTimestamp"] = DateUtils.todayMillisInZone(timezone)
        params["endTimestamp"] = DateUtils.dateEndMillisInZone(0, timezone)
        params["dasCurrentShops"] = UserAccountManager.getAllShopIds()
        salesService.getMultiAdNotification(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdNoticeBean>?>() {
                override fun onSuccess(result: PageResult<AdNoticeBean>?) {
                    handleResult(result)
                }

                private fun handleResult(result: PageResult<AdNoticeBean>?) {
                    notificationTags["advertising"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("advertising")
                                ?: false
                        type = "userinfo"
                    }
                    // A null page or a total of 0 both count as no notice; otherwise only the
                    // first item is read.
                    if (result == null || result.total == 0) {
                        notificationTags["advertising"]?.content =
                            this@NotificationViewModel.mContext.getString(R.string.ad_notification_no)
                    } else {
                        notificationTags["advertising"]?.content =
                            result.result[0].run { if (enableJumpNew()) content else title }
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Counts FBA fee changes in a 7-day window and shows the total in a localized sentence.
     */
    fun loadFbaFeeChange(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        // applyIntentTimeZone runs before startDate and endDate are read into the params, so this
        // order must stay.
        IntentTimeBean().apply {
            dateScope = 7
        }.also {
            applyIntentTimeZone(
                it,
                UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
            )
        }

        val params = HashMap<String, Any>()
        params["pageSize"] = 1
        params["currentPage"] = 1
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["dasCurrentShops"] = UserAccountManager.getAllShopIds()
        AuthApiClient.getInstance().createApi(CommonService::class.java)
            .getFbaFeeChange(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun onSuccess(pageResult: PageResult<Any>) {
                    handleResult(pageResult)
                }

                private fun handleResult(pageResult: PageResult<Any>) {
                    notificationTags["fba_fee_change"] = NotificationTag().apply {
                        showCount = shop?.requireNotificationItems?.get("fba_fee_change") ?: false
                        type = "userinfo"
                    }
                    // The emptiness of the returned page decides the branch, but the text shows
                    // pageResult.total. For example, a one-item page with a total of 5 shows 5.
                    if (pageResult.result.isEmpty()) {
                        notificationTags["fba_fee_change"]?.content =
                            mContext.getString(R.string.tip_current_not_notify)
                    } else {
                        notificationTags["fba_fee_change"]?.content = String.format(
                            FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_app_notifylist),
                            pageResult.total
                        )
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Uses value instead of postValue; this callback runs on the main thread, so
                    // the value is set immediately.
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * Shows the message of the last inventory push log, or a fixed "nothing to notify" string when
     * that message is null or empty.
     */
    fun loadInventoryPushLog(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }

        commonService.getLastPushLog()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PushLogBean>() {
                override fun onSuccess(inventroyContent: PushLogBean) {
                    handleInventory(inventroyContent)
                }

                private fun handleInventory(inventroyContent: PushLogBean) {
                    notificationTags["inventory"] = NotificationTag().apply {
                        showCount = shop?.requireNotificationItems?.get("inventory") ?: false
                        type = "userinfo"
                    }
                    // TextUtils.isEmpty treats null and "" alike, so both fall back to the fixed
                    // text.
                    if (!TextUtils.isEmpty(inventroyContent.message)) {
                        notificationTags["inventory"]?.content = inventroyContent.message
                    } else {
                        notificationTags["inventory"]?.content =
                            mContext.getString(R.string.tip_current_not_notify)
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Shows the title of the first listing notification returned, or the "no listing notification"
     * text for a null or empty list.
     */
    fun loadPriceUpdate(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
        salesService.getListingNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ArrayList<ListingNotificationBean>?>() {
                override fun onSuccess(beans: ArrayList<ListingNotificationBean>?) {
                    handleList(beans)
                }

                private fun handleList(beans: ArrayList<ListingNotificationBean>?) {
                    notificationTags["price_updated"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("price_updated")
                                ?: false
                        type = "userinfo"
                    }
                    if (beans.isNullOrEmpty()) {
                        notificationTags["price_updated"]?.content =
                            mContext.getString(R.string.listing_notification_no)
                    } else {
                        notificationTags["price_updated"]?.content = beans[0].title
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Requests the first page of competitor price comparisons for all shops and copies the count
     * and its message into the entry.
     */
    fun loadCompetitivePrice(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }

        commonService.pullMultiListingComparePreview(1, UserAccountManager.getAllShopIds())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListingComparePreviewBean?>() {
                override fun onSuccess(bean: ListingComparePreviewBean?) {
                    handleBean(bean)
                }

                private fun handleBean(bean: ListingComparePreviewBean?) {
                    notificationTags["competitive_price"] = NotificationTag().apply {
                        showCount = shop?.requireNotificationItems?.get("competitive_price") ?: false
                        type = "userinfo"
                    }
                    // A null bean and a count of 0 both show the fixed tip, and the entry's count
                    // is not set.
                    if (bean == null || bean.count == 0) {
                        notificationTags["competitive_price"]?.content =
                            mContext.getString(R.string.listing_compare_no_tip)
                    } else {
                        notificationTags["competitive_price"]?.apply {
                            content = bean.getMessage(mContext)
                            count = bean.count
                        }
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * The only load method without a shouldLoad gate; it fetches the latest notices and the number
     * not yet seen.
     */
    fun loadNotificationCenter() {
        commonService.pullLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NoticeLatest?>() {
                override fun onSuccess(latest: NoticeLatest?) {
                    handleLatest(latest)
                }

                private fun handleLatest(latest: NoticeLatest?) {
                    // Like buyer_msg, this "system" entry clears a raised server flag immediately,
                    // and showCount is then driven only by the unseen count.
                    notificationTags["notification_center"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("notification_center")
                                ?: false
                        if (showCount) {
                            markNotificationRead("notification_center")
                            showCount = false
                        }
                        type = "system"
                    }
                    // An unseen count of 7 shows the first notice's title with count 7 and
                    // showCount true; 0 or a null response shows the "no notice" text.
                    if (latest == null || latest.unseen == 0) {
                        notificationTags["notification_center"]?.content =
                            mContext.getString(R.string.tip_no_notice)
                    } else {
                        notificationTags["notification_center"]?.apply {
                            // The first element is cast to NoticeBean, so a different element type
                            // there throws ClassCastException inside the handler.
                            content = (latest.notifications[0] as NoticeBean).title
                            count = latest.unseen
                            showCount = true
                        }
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Reads one question (page 1, size 1) and shows its text, falling back to the "no Q&A" tip.
     */
    fun loadQuestionAnswer(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }

        commonService.getQaList(1, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<QaBean>?>() {
                override fun onSuccess(result: PageResult<QaBean>?) {
                    handleResult(result)
                }

                private fun handleResult(result: PageResult<QaBean>?) {
                    notificationTags["question_answer_notify"] = NotificationTag().apply {
                        // The tip is set at creation and again in the empty branch below, so the
                        // entry never goes out without text.
                        content = this@NotificationViewModel.mContext.getString(R.string.qa_no_tip)
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("question_answer_notify")
                                ?: false
                        type = "userinfo"
                    }
                    if (result?.result.isNullOrEmpty()) {
                        notificationTags["question_answer_notify"]?.content =
                            mContext.getString(R.string.qa_no_tip)
                    } else {
                        // When the first item's question is null, the content is set to null.
                        notificationTags["question_answer_notify"]?.content =
                            result?.result?.get(0)?.question
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Starts the review-age check and the review list request together; they update different
     * LiveData and may finish in either order.
     */
    fun loadCriticalReview(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }
        checkReviewUpdateTime()
        val startDate = DateUtils.dateMillisOrNow(7)
        val endDate = DateUtils.todayMillis()
        // startDate and endDate are force-unwrapped, so a null from either DateUtils helper throws
        // before any request is made.
        salesService.pullCommentList("0", 1, 10, startDate!!, endDate!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommentList?>() {
                override fun onSuccess(list: CommentList?) {
                    handleList(list)
                }

                private fun handleList(list: CommentList?) {
                    notificationTags["critical_review_notify"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("critical_review_notify")
                                ?: false
                        type = "userinfo"
                    }
                    // Any of a null list, a total of 0 or an empty result shows the "no comment"
                    // text; otherwise the first review's title is shown.
                    if (list == null || list.total == 0 || list.result.isEmpty()) {
                        notificationTags["critical_review_notify"]?.content =
                            mContext.getString(R.string.no_comment)
                    } else {
                        notificationTags["critical_review_notify"]?.content = list.result[0].title
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Checks whether any inbound shipment reminder exists for the range built from the two
     * DateUtils calls; only emptiness matters, because both branches show fixed strings.
     */
    fun loadInboundShipment(shouldLoad: Boolean) {
        if (!shouldLoad) {
            return
        }

        val params = HashMap<String, Any>()
        params["pageSize"] = 1
        params["currentPage"] = 1
        // pageSize 1 is enough, because the handler only tests whether the result is empty.
        params["startTimestamp"] = DateUtils.dateMillisOrNow(0)
        params["endTimestamp"] = DateUtils.endMillisOrYesterday(0)

        AuthApiClient.getInstance().createApi(SalesService::class.java)
            .pullShipmentRemainder(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun onSuccess(pageResult: PageResult<Any>) {
                    handleResult(pageResult)
                }

                private fun handleResult(pageResult: PageResult<Any>) {
                    notificationTags["inbound_shipment"] = NotificationTag().apply {
                        showCount =
                            this@NotificationViewModel.shop?.requireNotificationItems?.get("inbound_shipment")
                                ?: false
                        type = "userinfo"
                    }
                    if (pageResult.result.isEmpty()) {
                        notificationTags["inbound_shipment"]?.content =
                            mContext.getString(R.string.no_shipment_notice)
                    } else {
                        notificationTags["inbound_shipment"]?.content =
                            mContext.getString(R.string.shipment_change)
                    }
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * Tells the server the notification center was viewed, but only after loadNotificationCenter
     * has stored an entry whose showCount is true; otherwise it returns without a request.
     */
    fun markNotificationCenterSeen() {
        val tag = notificationTags["notification_center"] ?: return
        if (!tag.showCount) {
            return
        }
        commonService.seenNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String) {
                    handleContent(content)
                }

                // On success the badge is cleared locally; this observer has no onError override,
                // so a failure leaves the badge shown.
                private fun handleContent(content: String) {
                    notificationTags["notification_center"]?.apply {
                        showCount = false
                        init = false
                    }
                    notificationLiveData.value = notificationTags
                }
            })
    }

    /**
     * Marks an item read on the server without a shop id, then clears the local badge and the
     * shop's flag for that item.
     */
    fun readNotification(notificationType: String) {
        val params = HashMap<String, String>()
        params["activity"] = notificationType
        userService.readNotification(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(data: String?) {
                    handleRead(data)
                }

                private fun handleRead(data: String?) {
                    // Only "userinfo" entries are reset here; "system" entries keep showCount,
                    // because theirs comes from server counts.
                    notificationTags[notificationType]?.run {
                        if (type == "userinfo") {
                            showCount = false
                            init = false
                        }
                    }
                    // Clearing the shop flag means the next load of this item seeds showCount with
                    // false; setNavigationNotificationVisible is then called on the shop.
                    shop?.requireNotificationItems?.set(notificationType, false)
                    shop?.setNavigationNotificationVisible()
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }

    /**
     * Same as readNotification but scoped to the current shop's id; the buyer_msg and
     * notification_center handlers call it while building their entries.
     */
    fun markNotificationRead(notificationType: String) {
        // Elvis binds tighter than ==, so this reads (shop?.id ?: 0) == 0; a null shop and an id
        // of 0 both return early.
        if (shop?.id ?: 0 == 0) {
            return
        }

        val params = HashMap<String, String>()
        params["activity"] = notificationType
        userService.readNotification(shop?.id ?: 0, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(data: String?) {
                    handleRead(data)
                }

                private fun handleRead(data: String?) {
                    // The response arrives after the calling load has already published. Because
                    // "system" entries are skipped here, a showCount set to true from a server
                    // count stays in place.
                    notificationTags[notificationType]?.run {
                        if (type == "userinfo") {
                            showCount = false
                            init = false
                        }
                    }
                    shop?.requireNotificationItems?.set(notificationType, false)
                    shop?.setNavigationNotificationVisible()
                    notificationLiveData.value = notificationTags
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }
            })
    }
}
