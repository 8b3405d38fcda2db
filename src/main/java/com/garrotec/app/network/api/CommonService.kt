/*
 * Declares the app's backend calls as a Retrofit interface. Each method binds one HTTP verb and
 * path to typed arguments and to a response wrapped in BaseEntity. At runtime Retrofit generates
 * the implementation: @Query and @QueryMap values become URL parameters, @Path values fill URL
 * segments, and @Body objects go through whatever converter the client is built with. Most methods
 * return an RxJava Observable, which sends nothing until it is subscribed; the suspend methods run
 * inside a coroutine and return the decoded envelope directly. The interface holds no state, so
 * call order matters only where a caller feeds one response into the next request.
 */
package com.garrotec.app.network.api

import com.garrotec.app.base.NewPageResult
import com.garrotec.app.base.PageData
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.category.CategoryListBean
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.claim.ClaimOverView
import com.garrotec.app.module.claim.detail.ClaimBean
import com.garrotec.app.module.claim.report.ClaimReport
import com.garrotec.app.module.common.CommonInformation
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.operation.OperationCharBean
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailBean
import com.garrotec.app.module.competitor.history.HistoryTrackBean
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.module.competitoralert.CompetitorIgnore
import com.garrotec.app.module.competitoralert.detail.CompetitorHistory
import com.garrotec.app.module.connection.BuyerLocalLanguage
import com.garrotec.app.module.coupon.CouponCodeBean
import com.garrotec.app.module.coupon.bean.CodeUseStatus
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreDetailBean
import com.garrotec.app.module.home.multi.MultiPermissions
import com.garrotec.app.module.inventory.AwdInventoryBean
import com.garrotec.app.module.inventory.settings.InventorySettingsBean
import com.garrotec.app.module.inventory.turnover.InventoryTurnOverBean
import com.garrotec.app.module.keywords.KeywordConfigurationBean
import com.garrotec.app.module.keywords.search.AsinKeywordsBean
import com.garrotec.app.module.keywords.search.AsinKeywordsCountBean
import com.garrotec.app.module.keywords.search.Variation
import com.garrotec.app.module.lanuch.OpenScreenBean
import com.garrotec.app.module.lanuch.PopupBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.notification.buyermessage.bean.BuyMessageAuth
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.module.notification.buyermessage.bean.MessageBean
import com.garrotec.app.module.notification.buyermessage.detail.bean.IgnoreBeanBody
import com.garrotec.app.module.notification.buyermessage.detail.bean.ReplyBody
import com.garrotec.app.module.notification.buyermessage.detail.bean.ResponseMessageBody
import com.garrotec.app.module.notification.buyermessage.email.ai.EmailAiBean
import com.garrotec.app.module.notification.buyermessage.email.detail.EmailMessageDetail
import com.garrotec.app.module.notification.buyermessage.email.reply.ReplyTemplate
import com.garrotec.app.module.notification.fba.FbaFeeNotifyBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBody
import com.garrotec.app.module.notification.inventory.bean.InventoryRecencyBody
import com.garrotec.app.module.notification.inventory.multi.PushLogBean
import com.garrotec.app.module.notification.listingcompare.bean.CompareInfoBean
import com.garrotec.app.module.notification.listingcompare.bean.ListingComparePreviewBean
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareBean
import com.garrotec.app.module.notification.notice.NoticeBean
import com.garrotec.app.module.notification.notice.NoticeContent
import com.garrotec.app.module.notification.notice.NoticeLatest
import com.garrotec.app.module.notification.qa.bean.QaBean
import com.garrotec.app.module.notification.setting.bean.PushSettingBody
import com.garrotec.app.module.notification.setting.bean.PushSettingContent
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.patent.PatentSearchBean
import com.garrotec.app.module.payment.PaymentRecordBean
import com.garrotec.app.module.payment.SummaryBean
import com.garrotec.app.module.pool.smart.price.SmartPriceLimitBean
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.module.product.management.ListingBeanVice
import com.garrotec.app.module.product.management.fee.ListingSkuFeeBean
import com.garrotec.app.module.product.management.record.ListingRecordBean
import com.garrotec.app.module.product.management.shipment.detail.ShipService
import com.garrotec.app.module.product.management.smart.RadioPriceRule
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceTimeRecordBean
import com.garrotec.app.module.product.management.smart.rule.SmartRuleBean
import com.garrotec.app.module.product.management.smart.rule.TimeRuleBean
import com.garrotec.app.module.product.management.smart.rule.manager.TimeRuleDetail
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.report.ai.AiReportHistoryBean
import com.garrotec.app.module.report.ai.AiReportHistoryLogBean
import com.garrotec.app.module.review.AIReviewHistoryBean
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailBean
import com.garrotec.app.module.settings.language.bean.LanguageBody
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.ProductInfo
import com.garrotec.app.module.source.SettingInfo
import com.garrotec.app.module.source.detail.FindSourceProductDetailResult
import com.garrotec.app.module.source.recommend.ProductCollectionBean
import com.garrotec.app.module.source.recommend.list.Category1688Bean
import com.garrotec.app.module.source.recommend.list.Page1688Result
import com.garrotec.app.module.usercenter.bean.UserChannel
import com.garrotec.app.module.usercenter.packageinfo.single.paydone.Evaluation
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentOrderBean
import com.garrotec.app.module.usercenter.packageinfo.single.payment.bean.InappBean
import com.garrotec.app.module.volume.KeywordSearchVolumeBean
import com.garrotec.app.module.volume.KeywordVolumeDetailBean
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin compiles a parameter such as Map<String, Any?> to a Java type with a wildcard, and
 * Retrofit refuses any parameter type that contains a wildcard when it parses a method. This
 * annotation keeps every signature in the interface free of wildcards, so the map-typed parameters
 * below stay usable.
 */
@JvmSuppressWildcards
interface CommonService {
    /**
     * Reads the push-notification settings for the device described in the body.
     * pushNotificationSetting writes them back using a different body type, and both calls use
     * POST.
     */
    @POST("device/settings/info")
    fun pullNotificationSetting(@Body commonInformation: CommonInformation): Observable<BaseEntity<PushSettingContent>>

    /**
     * Returns only a String payload, so a caller that needs the updated settings has to read them
     * again with pullNotificationSetting.
     */
    @POST("device/settings/update")
    fun pushNotificationSetting(@Body pushSettingBody: PushSettingBody): Observable<BaseEntity<String>>

    /**
     * The UserChannel body is sent as converted, and the reply carries only a String.
     */
    @POST("promotion/allotCoupon")
    fun setCoupon(@Body userChannel: UserChannel): Observable<BaseEntity<String>>

    /**
     * The LanguageBody is serialized as the whole request body. Nothing but a String comes back.
     */
    @POST("user/language/set")
    fun setLanguage(@Body languageBody: LanguageBody): Observable<BaseEntity<String>>

    /**
     * 发送设备信息
     */
    @POST("device/report")
    fun pushDeviceInfo(@Body commonInformation: CommonInformation): Observable<BaseEntity<String>>

    /**
     * 服务端获取消息列表
     */
    @GET("notifications")
    fun pullNotices(@Query("pageSize") pageSize: Int, @Query("currentPage") currentPage: Int): Observable<BaseEntity<NoticeContent>>

    /**
     * 获取最新消息
     */
    @GET("notifications/latest")
    fun pullLatest(): Observable<BaseEntity<NoticeLatest>>

    /**
     * 消息变已读
     */
    @POST("notifications/{notificationId}/read")
    fun readNotice(@Path("notificationId") notificationId: Int): Observable<BaseEntity<String>>

    /**
     * The notification id is an Int here, as it is in readNotice, so one id value can be used for
     * both the detail call and the read call.
     */
    @GET("notifications/{notificationId}")
    fun pullNoticeDetail(@Path("notificationId") notificationId: Int): Observable<BaseEntity<NoticeBean>>

    /**
     * This POST takes no body and no parameters, so it applies to whatever account the session
     * identifies rather than to one notice.
     */
    @POST("notifications/seen")
    fun seenNotice(): Observable<BaseEntity<String>>

    /**
     * Popups and activity icons both decode into PopupBean lists. One item type therefore serves
     * both screens.
     */
    @GET("popups")
    fun getPopup(): Observable<BaseEntity<ArrayList<PopupBean>>>

    /**
     * The popup id is a String, unlike the Int notification ids. It is placed into the path, and
     * Retrofit percent-encodes it there.
     */
    @POST("popups/{popupId}/read")
    fun openPopup(@Path("popupId") popupId: String): Observable<BaseEntity<String>>

    /**
     * Uses the same PopupBean list shape as getPopup, but fetches it from a separate resource.
     */
    @GET("activity-icons")
    fun getActivityIcon(): Observable<BaseEntity<ArrayList<PopupBean>>>

    /**
     * Records a click on an icon from getActivityIcon, passing the icon's String id.
     */
    @POST("activity-icons/{iconId}/click")
    fun openActivityIcon(@Path("iconId") iconId: String): Observable<BaseEntity<String>>

    /**
     * Open-screen entries come back as a list, so an empty list is a valid response.
     */
    @GET("open-pages")
    fun getOpenScreenInfo(): Observable<BaseEntity<ArrayList<OpenScreenBean>>>

    /**
     * The placeholder is named iconId, but it carries the id of an open-page entry.
     */
    @POST("open-pages/{iconId}/click")
    fun openScreenClick(@Path("iconId") iconId: String): Observable<BaseEntity<String>>

    /**
     * The channel string is sent as a query parameter, so the server can answer differently for
     * each distribution channel.
     */
    @GET("device/upgrade")
    fun getVersionInfo(@Query("channel") channel: String): Observable<BaseEntity<VersionInfo>>

    /**
     * A POST with no body that returns the current competitive-pricing tracking status as a
     * SaleTrackedBean.
     */
    @POST("reminder/competitivepricing/currentstatus")
    fun limitCompetitor(): Observable<BaseEntity<SaleTrackedBean>>

    /**
     * The body map is serialized as given, so its keys must match the server's field names. The
     * single-shop result is wrapped in PageResult.
     */
    @POST("reminder/competitivepricing/asinschecked")
    fun pullCompetitorList(@Body body: HashMap<String, Any>): Observable<BaseEntity<PageResult<CompetitorBean>>>

    /**
     * Takes the same kind of body map as pullCompetitorList, but the multi-shop reply is decoded
     * as PageData rather than PageResult. The page wrappers are different.
     */
    @POST("reminder/competitivepricing/multi-shop/asinschecked")
    fun pullMultiCompetitorList(@Body body: HashMap<String, Any>): Observable<BaseEntity<PageData<CompetitorBean>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. The paths without a slash append to that segment instead.
     */
    @GET("/reminder/competitivepricing/multi-shop/messages")
    fun pullMultiListingCompareMessages(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<MultiListingCompareBean>>>

    /**
     * Several shops travel as one String under dasCurrentShops, so the caller joins them into that
     * single value before calling.
     */
    @GET("messagereminder/multi-shop/checkstatus")
    fun pullMultiListingComparePreview(@Query("type") type: Int, @Query("dasCurrentShops") shops: String): Observable<BaseEntity<ListingComparePreviewBean>>

    /** One shop's follow-sell messages, one page (single-shop form of the multi-shop list above). */
    @GET("reminder/competitivepricing/messages")
    fun pullListingCompareMessages(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<com.garrotec.app.module.notification.listingcompare.bean.ListingCompareDataList>>

    /** The current shop's account-performance notices and when they were last fetched. */
    @GET("performance/notifications")
    fun pullPerformanceMessages(): Observable<BaseEntity<com.garrotec.app.module.notification.performance.bean.PerformanceBean>>

    /** Has the server fetch the account-performance notices again. */
    @POST("performance/notifications/sync")
    fun syncPerformanceMessages(): Observable<BaseEntity<String>>

    /**
     * The Kotlin parameter messageId is sent under the query key id.
     */
    @GET("messagereminder/detail")
    fun getListingCompareDetail(@Query("id") messageId: Int): Observable<BaseEntity<CompareInfoBean>>

    /**
     * Adds competitive-pricing tracking. The same map-body shape is used by removeCompetitor for
     * the reverse operation.
     */
    @POST("reminder/competitivepricing/addtracking")
    fun addCompetitor(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Cancels tracking. It is a POST with a body map, not a DELETE.
     */
    @POST("reminder/competitivepricing/canceltracking")
    fun removeCompetitor(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * The reply is a plain String-to-String map, decoded without a dedicated bean.
     */
    @GET("reminder/competitivepricing/piggybacker/latest-30-days")
    fun pullCompetitorIgnoreHistory(): Observable<BaseEntity<HashMap<String, String>>>

    /**
     * Adds a seller to the ignore list. pullCompetitorIgnoreList reads that list page by page, and
     * removeCompetitorIgnore removes a seller by sellerId.
     */
    @POST("reminder/competitivepricing/ignore-seller/add")
    fun addCompetitorIgnore(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Every entry of the map becomes a query parameter. Values are turned into text with toString,
     * so an Int page of 2 is sent as page=2.
     */
    @GET("reminder/competitivepricing/ignore-seller/list")
    fun pullCompetitorIgnoreList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<CompetitorIgnore>>>

    /**
     * Removal is a GET that carries the seller id in the query string, with no body.
     */
    @GET("reminder/competitivepricing/ignore-seller/del")
    fun removeCompetitorIgnore(@Query("sellerId") sellerId: String): Observable<BaseEntity<String>>

    /**
     * A paged listing query whose filters are all supplied through the map.
     */
    @GET("listing/page")
    fun pullListingManagement(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ListingBean>>>

    /**
     * Sends the listing identifiers in the body and gets back a plain list rather than a page.
     */
    @POST("listing/get-competitive-price")
    fun pullListingManagementVice(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<ListingBeanVice>>>

    /**
     * Returns a single fee preview bean built from the parameters in the query map.
     */
    @GET("listing/fee/preview")
    fun pullListingPreview(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ListingSkuFeeBean>>

    /**
     * This is a GET, so all of the price-change parameters from the map appear in the URL.
     */
    @GET("listing/price/modify")
    fun updateListingPrice(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Each of the three values fills one path segment. Retrofit percent-encodes a slash inside a
     * value, so each value stays one segment. As a suspend call it throws an HttpException on a
     * non-2xx reply instead of returning the envelope.
     */
    @GET("email-messages/{sellerId}/{marketplaceId}/{amazonOrderId}")
    suspend fun getEmailOrder(@Path("sellerId") sellerId: String, @Path("marketplaceId") marketplaceId: String, @Path("amazonOrderId") amazonOrderId: String): BaseEntity<ArrayList<Orders>>

    /**
     * The id is a Long, which keeps this one-segment path apart from the three-segment order
     * lookup above.
     */
    @GET("email-messages/{id}")
    suspend fun pullEmailMessage(@Path("id") id: Long): BaseEntity<EmailMessageDetail>

    /**
     * This path starts with a slash, so it resolves from the host root even though the other email
     * calls are relative to the base URL.
     */
    @GET("/ai-labs/buyer-message/page")
    suspend fun pullEmailMessageList(@QueryMap params: HashMap<String, Any>): BaseEntity<PageResult<EmailMessage>>

    /**
     * A PUT whose body map carries the marking fields. The reply is only a String.
     */
    @PUT("email-messages/marking")
    suspend fun markEmail(@Body body: HashMap<String, Any>): BaseEntity<String>

    /**
     * reply 模版
     */
    @GET("email-messages/templates")
    suspend fun replyTemplate(@QueryMap params: HashMap<String, Any>): BaseEntity<PageResult<ReplyTemplate>>

    /**
     * 生成AI回复
     */
    @POST("/email-messages/ai-generate-response")
    fun getAiGenerate(@Body body: HashMap<String, Any>): Observable<BaseEntity<EmailAiBean>>

    /**
     * 优化AI回复
     */
    @POST("/email-messages/ai-optimize-response")
    fun getAiOptimize(@Body body: HashMap<String, Any>): Observable<BaseEntity<EmailAiBean>>

    /**
     * ai回复
     */
    @PUT("/chat-bi/feedback")
    fun emailAiFeedback(@Body body: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * 拉取AI历史
     */
    @GET("/chat-bi/session")
    fun getAiChatSession(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<PageResult<AiReportHistoryBean>>>

    /**
     * 获取AI历史详情
     */
    @GET("/chat-bi/log")
    fun getAiChatLog(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<AiReportHistoryLogBean>>>

    /**
     * 邮件授权
     */
    @GET("email-messages/authorizations")
    suspend fun getAuthBuyMessageEmail(): BaseEntity<ArrayList<BuyMessageAuth>>

    /**
     * 邮件 无需回复
     */
    @POST("email-messages/reply/{id}")
    suspend fun noReplyEmail(@Path("id") id: Long, @Body body: HashMap<String, Any>): BaseEntity<String>

    /**
     * 精细化运营接口
     */
    @GET("/asin-tracker/page/new")
    fun getMyCompetitorList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<MyTrackBean>>>

    /**
     * Uses the older history path. getNewHistoryList, just below, reads the /new variant into the
     * same HistoryTrackBean page type.
     */
    @GET("/asin-tracker/history/page")
    fun getHistoryList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<HistoryTrackBean>>>

    /**
     * 精细化运营最近追踪asin列表接口
     */
    @GET("/asin-tracker/history/page/new")
    fun getNewHistoryList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<HistoryTrackBean>>>

    /**
     * 精细化运营 搜索
     */
    @GET("/asin-tracker/search")
    fun getSearchAsinList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<SearchTrackBean>>>

    /**
     * 精细化运营 添加到我的追踪
     */
    @POST("/asin-tracker/trace")
    fun addTrackerTrace(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 精细化运营 从ASIN库中添加并跟踪零售点
     */
    @POST("/asin-tracker/asin/trace")
    fun addAndSaveTrackerTrace(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 精细化运营 编辑跟踪零售点
     */
    @POST("/asin-tracker/notification/set")
    fun addTrackerNotification(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @HTTP(method = "DELETE", path = "/asin-tracker/delete", hasBody = true)
    fun deleteTracker(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 精细化运营 获取asin详情改变
     */
    @GET("/asin-tracker/detail")
    fun getCompetitorDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<CompetitorTrackDetailBean>>

    /**
     * 精细化运营 获取图表
     */
    @GET("/asin-tracker/chart")
    fun getCompetitorDetailChart(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<CompetitorTrackDetailBean>>

    /**
     * 精细化运营 获取同款商品更改时间
     */
    @GET("/asin-tracker/calendar")
    fun getChangeCalendarList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<String>>>

    /**
     * 精细化 运营 获取操作记录
     */
    @GET("/asin-tracker/history/records")
    fun getOperationList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<OperationCharBean>>

    /**
     * 精细化 运营 操作详情
     */
    @GET("/asin-tracker/history/detail")
    fun getOperationDetailList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<OperationDetailBean>>>

    /**
     * 精细化 运营 追踪asin分组
     */
    @GET("/asin-tracker/group")
    fun getTrackerGroup(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<MyTrackGroupBean>>>

    /**
     * POST on the group resource creates a group and returns it as a MyTrackGroupBean. The PUT and
     * DELETE calls on the same path return only a String.
     */
    @POST("/asin-tracker/group")
    fun postTrackerGroup(@Body body: HashMap<String, Any>): Observable<BaseEntity<MyTrackGroupBean>>

    /**
     * 精细化运营 追踪分组置顶
     */
    @PUT("/asin-tracker/top")
    fun putTrackerGroupTop(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 精细化运营 取消追踪分组置顶
     */
    @PUT("/asin-tracker/untop")
    fun putTrackerGroupUntop(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @HTTP(method = "DELETE", path = "/asin-tracker/group", hasBody = true)
    fun deleteTrackerGroup(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Takes no parameters and returns the tracked counts as a MyTrackNumBean.
     */
    @GET("/asin-tracker/count")
    fun getTrackerCount(): Observable<BaseEntity<MyTrackNumBean>>

    /**
     * PUT on the same path as postTrackerGroup. It updates the group and returns only a String.
     */
    @PUT("/asin-tracker/group")
    fun putTrackerGroup(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 精细化 运营 绑定bean修改分组
     */
    @POST("/asin-tracker/group/bind")
    fun postTrackerGroupBind(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 比例控制 更改状态
     */
    @POST("smart-pricing/on")
    fun onSmartPrice(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 比例控制 更改状态
     */
    @POST("smart-pricing/off")
    fun offSmartPrice(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * A batch call: the body map carries both the listings and the strategy to apply to them.
     */
    @POST("smart-pricing/batch-modify-strategy")
    fun setSmartPriceRule(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Adds ASINs to smart pricing through the body map.
     */
    @POST("smart-pricing/product/add")
    fun addSmartPriceAsin(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * A POST with no body that returns the caller's smart-pricing limits.
     */
    @POST("smart-pricing/limit")
    fun limitSmartPrice(): Observable<BaseEntity<SmartPriceLimitBean>>

    /**
     * 比例控制 列表
     */
    @GET("smart-pricing/page")
    fun pullSmartListing(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<SmartPriceBean>>>

    /**
     * Removal is a POST with a body map rather than a DELETE.
     */
    @POST("smart-pricing/remove")
    fun delSmartPrice(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Returns every strategy as a flat list, while getSmartRules below returns them one page at a
     * time.
     */
    @GET("smart-pricing/strategy/list")
    fun getRadioSmartRules(): Observable<BaseEntity<ArrayList<RadioPriceRule>>>

    /**
     * Reads strategies one page at a time, with filters taken from the query map.
     */
    @GET("smart-pricing/strategy/page")
    fun getSmartRules(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<SmartRuleBean>>>

    /**
     * The coupons decode into a Kotlin Array rather than the ArrayList used elsewhere.
     */
    @GET("promotion/coupon")
    fun pullCoupons(): Observable<BaseEntity<Array<CouponBean>>>

    /**
     * The coupon code fills a path segment, so any reserved characters in it are percent-encoded.
     */
    @GET("promotion/exchange/{couponCode}")
    fun getCouponCode(@Path("couponCode") couponCode: String): Observable<BaseEntity<CouponCodeBean>>

    /**
     * Both ids are Ints that fill the path in order: account first, then coupon.
     */
    @GET("promotion/exchange/package/{accountId}/{couponId}")
    fun useCouponForSellerId(@Path("accountId") accountId: Int, @Path("couponId") couponId: Int): Observable<BaseEntity<CodeUseStatus>>

    /**
     * The value passed as siteId is sent under the key preferentialCampaignCoupoId. The price is
     * nested inside two BaseEntity envelopes, so the caller has to unwrap both to reach the Float.
     */
    @GET("promotion/use/coupon")
    fun pullCouponPrice(@Query("preferentialCampaignCoupoId") siteId: Int, @Query("packageId") packageId: Int, @Query("originalAmount") originalAmount: Float): Observable<BaseEntity<BaseEntity<Float>>>

    /**
     * Lists the packages. getPackageInfo fetches a single one by its Int id.
     */
    @GET("sellerPackage/package/list")
    fun getPackageInfos(): Observable<BaseEntity<ArrayList<PackageIdBean>>>

    /**
     * The package id fills the path as an Int.
     */
    @GET("sellerPackage/package/{id}")
    fun getPackageInfo(@Path("id") id: Int): Observable<BaseEntity<PackageIdBean>>

    /**
     * Overloaded with the query-based workInSystem below. The compiler picks the overload from the
     * argument type: an InappBean selects this POST to the verify path.
     */
    @POST("payment/verify/gp")
    fun workInSystem(@Body inappBean: InappBean): Observable<BaseEntity<String>>

    /**
     * Given a String order number, this overload sends a GET to the order-completion path.
     */
    @GET("order/complete/report/alipay")
    fun workInSystem(@Query("orderNo") orderNo: String): Observable<BaseEntity<String>>

    /**
     * Sends the service id typed after paying for a package, with its order id.
     */
    @POST("order/evaluation")
    fun evaluate(@Body body: Evaluation): Observable<BaseEntity<String>>

    /**
     * The product id and the localized price are both sent as Strings.
     */
    @GET("payment/prepay/gp")
    fun generateInAppOrder(@Query("gpProductId") productId: String, @Query("localizedPrice") price: String): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * Takes the same two String parameters as generateInAppOrder but uses the upgrade path.
     */
    @GET("payment/prepay/gp/upgrade")
    fun generateInAppOrderUpgrade(@Query("gpProductId") productId: String, @Query("localizedPrice") price: String): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * Shares its path with three other order methods. Retrofit adds query parameters in parameter
     * order, so this overload sends isCreditPackage and no coupon.
     */
    @GET("payment/prepay/third-party")
    fun generateOrder(@Query("packageId") packageId: Int, @Query("quantity") quantity: Int, @Query("payType") payType: Int, @Query("isCreditPackage") isCredit: Boolean): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * An overload of generateOrder that sends coupon in place of isCreditPackage. Every argument
     * is an Int, so mixing up positions still compiles.
     */
    @GET("payment/prepay/third-party")
    fun generateOrder(@Query("packageId") packageId: Int, @Query("quantity") quantity: Int, @Query("coupon") coupon: Int, @Query("payType") payType: Int): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * The order of parameters here is packageId, payType, quantity, which differs from
     * generateOrder's packageId, quantity, payType. Because all of them are Ints, a swapped call
     * compiles and sends the wrong values.
     */
    @GET("payment/prepay/third-party")
    fun generateUpgradeOrder(@Query("packageId") packageId: Int, @Query("payType") payType: Int, @Query("quantity") quantity: Int): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * Adds coupon between packageId and payType. It also keeps quantity last, unlike
     * generateOrder.
     */
    @GET("payment/prepay/third-party")
    fun generateUpgradeOrder(@Query("packageId") packageId: Int, @Query("coupon") coupon: Int, @Query("payType") payType: Int, @Query("quantity") quantity: Int): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * Takes the order number, presumably obtained from an earlier order call, and returns a
     * PaymentOrderBean.
     */
    @GET("wechat/pay/purchase")
    fun generateWxOrder(@Query("orderNo") orderNo: String): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * Sends region, marketplaces and an Int reset flag, and returns the result as a single String.
     */
    @GET("irp/registration")
    fun getAuthUrl(@Query("region") site: String, @Query("marketplaces") market: String, @Query("reset") reset: Int): Observable<BaseEntity<String>>

    /**
     * The trailing slash is kept in the request path. The buyer email is percent-encoded as a
     * query value.
     */
    @GET("amazon-orders/")
    fun pullMessageOrder(@Query("buyerEmail") buyer: String): Observable<BaseEntity<ArrayList<Orders>>>

    /**
     * Shares this path with the suspend pullBuyerMessagesAuth. Only the calling style differs.
     */
    @GET("buyer-messages")
    fun pullBuyerMessages(): Observable<BaseEntity<MessageBean>>

    /**
     * Returns the same MessageBean shape as pullBuyerMessages, but from the refresh path.
     */
    @GET("buyer-messages/refresh")
    fun refreshBuyerMessages(): Observable<BaseEntity<MessageBean>>

    /**
     * The three buyer-message actions each post their own typed body and receive only a String.
     */
    @POST("buyer-messages/response")
    fun response(@Body responseMessageBody: ResponseMessageBody): Observable<BaseEntity<String>>

    /**
     * Posts a ReplyBody to the response-thread path.
     */
    @POST("buyer-messages/response-thread")
    fun reply(@Body replyBody: ReplyBody): Observable<BaseEntity<String>>

    /**
     * Posts an IgnoreBeanBody to the no-response path.
     */
    @POST("buyer-messages/no-response")
    fun ignore(@Body body: IgnoreBeanBody): Observable<BaseEntity<String>>

    /**
     * The page number goes under currentPage, not page.
     */
    @GET("question-management/list/questions")
    fun getQaList(@Query("currentPage") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<PageResult<QaBean>>>

    /**
     * The multi-shop variant uses an absolute path but the same parameters and return type as
     * getQaList.
     */
    @GET("/question-management/multi-shop/list/questions")
    fun getMultiQaList(@Query("currentPage") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<PageResult<QaBean>>>

    /**
     * The suspend form of pullBuyerMessages. A non-2xx reply throws instead of being emitted as an
     * error.
     */
    @GET("buyer-messages")
    suspend fun pullBuyerMessagesAuth(): BaseEntity<MessageBean>

    /**
     * One of four methods that post to stock/getPage. Kotlin chooses among them by the type of the
     * body argument.
     */
    @POST("stock/getPage")
    fun pullInventory(@Body body: InventoryBody): Observable<BaseEntity<PageResult<InventoryBean>>>

    /**
     * Takes a free-form body map instead of a typed body.
     */
    @POST("stock/getPage")
    fun pullAllInventory(@Body body: HashMap<String, Any>): Observable<BaseEntity<PageResult<InventoryBean>>>

    /**
     * Like the map overload above, but also adds dasCurrentShop to the query string, so one Int
     * selects the shop while the map holds the filters.
     */
    @POST("stock/getPage")
    fun pullAllInventory(@Query("dasCurrentShop") dasCurrentShop: Int, @Body body: HashMap<String, Any>): Observable<BaseEntity<PageResult<InventoryBean>>>

    @GET("stock/getSummary")
    fun pullAllInventorySummary(@QueryMap body: HashMap<String, Any>): Observable<BaseEntity<InventoryBean>>

    /**
     * The same endpoint as the first pullInventory, chosen when an InventoryRecencyBody is passed.
     */
    @POST("stock/getPage")
    fun pullInventory(@Body body: InventoryRecencyBody): Observable<BaseEntity<PageResult<InventoryBean>>>

    /**
     * Returns the most recent push log as a single bean.
     */
    @GET("/stock/lastPushLog")
    fun getLastPushLog(): Observable<BaseEntity<PushLogBean>>

    /**
     * Returns the full list of inbound shipping services, with no paging.
     */
    @GET("stock/inboundCompany")
    fun getShipServices(): Observable<BaseEntity<ArrayList<ShipService>>>

    /**
     * The shop-level turnover result is a single bean. The SKU-level call below returns pages of
     * the same type.
     */
    @GET("stock/turnoverRate/shop")
    fun getShopInventory(@QueryMap body: Map<String, Any?>): Observable<BaseEntity<InventoryTurnOverBean>>

    /**
     * Returns pages of InventoryTurnOverBean, with the filters taken from the query map.
     */
    @GET("stock/turnoverRate/sku")
    fun getInventoryTurnoverRate(@QueryMap body: Map<String, Any?>): Observable<BaseEntity<PageResult<InventoryTurnOverBean>>>

    /**
     * Returns a Boolean status for the stock snapshot.
     */
    @GET("stock/snapshot/status")
    fun getInventoryTurnOverUpdateStatus(): Observable<BaseEntity<Boolean>>

    /**
     * Requests a snapshot for the month given as an Int query value.
     */
    @GET("stock/snapshot")
    fun updateInventoryTurnOver(@Query("month") month: Int): Observable<BaseEntity<String>>

    /**
     * Saves the InventorySettingsBean as the body. getInventorySettings reads the same type back.
     */
    @POST("stock/setting/save")
    fun saveInventorySettings(@Body body: InventorySettingsBean): Observable<BaseEntity<String>>

    /**
     * Reads back the bean that saveInventorySettings stores.
     */
    @GET("stock/setting/get")
    fun getInventorySettings(): Observable<BaseEntity<InventorySettingsBean>>

    /**
     * A paged query that is sent to the host root because of the leading slash.
     */
    @GET("/stock/awd/list")
    fun getStockAwdList(@QueryMap body: HashMap<String, Any>): Observable<BaseEntity<PageResult<AwdInventoryBean>>>

    /**
     * Returns a Boolean access flag for AWD stock.
     */
    @GET("/stock/awd/auth")
    fun getStockAwdAuth(): Observable<BaseEntity<Boolean>>

    /**
     * Smart-pricing and timing-pricing logs use separate paths and separate row types.
     */
    @GET("smart-pricing/log/page")
    fun getSmartPriceRecord(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<SmartPriceRecordBean>>>

    /**
     * Reads timing-pricing logs one page at a time.
     */
    @GET("timing-pricing/log/page")
    fun getSmartTimePriceRecord(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<SmartPriceTimeRecordBean>>>

    /**
     * Reads listing change logs one page at a time.
     */
    @GET("listing/log/page")
    fun getListingRecord(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ListingRecordBean>>>

    /**
     * Pages through FBA fee notifications, with filters from the map.
     */
    @GET("/fba-fee/notification/page")
    fun getFbaFeeChange(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<FbaFeeNotifyBean>>>

    /**
     * Timing strategies share RadioPriceRule with the smart-pricing list.
     */
    @GET("timing-pricing/strategy/list")
    fun getRadioSmartTimeRules(): Observable<BaseEntity<ArrayList<RadioPriceRule>>>

    /**
     * The placeholder is named path, but it is filled with the Long strategy id. As a suspend call
     * it throws on a non-2xx reply.
     */
    @GET("timing-pricing/strategy/get/{path}")
    suspend fun getSmartTimeRuleDetail(@Path("path") id: Long): BaseEntity<TimeRuleDetail>

    /**
     * Pages through timing strategies into TimeRuleBean.
     */
    @GET("timing-pricing/strategy/page")
    fun getSmartTimeRules(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<TimeRuleBean>>>

    /**
     * Sends a TimeRuleDetail back as the body, the same type that getSmartTimeRuleDetail returns.
     */
    @POST("timing-pricing/strategy/modify")
    suspend fun updateTimeRule(@Body strategy: TimeRuleDetail): BaseEntity<String>

    /**
     * A category list keyed by ASIN, returned as a plain list.
     */
    @GET("/category/insight/asin/category")
    fun getCategoryAsinlList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<CategoryAnalysisListBean>>>

    /**
     * The type value becomes one path segment after /category/insight/. The map supplies the query
     * parameters.
     */
    @GET("/category/insight/{type}")
    fun getCategoryList(@Path("type") type: String, @QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<CategoryListBean>>>

    /**
     * Returns the detail for the parameters in the map.
     */
    @GET("/category/insight/detail")
    fun getCategoryDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<CategoryAnalysisDetailBean>>

    /**
     * 获取品类详情
     */
    @GET("/category/insight")
    fun getCategoryDetailByKeywordId(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<CategoryAnalysisDetailBean>>

    /**
     * Follows a category with POST. postCategoryAnalysisFocusOff sends a DELETE with a body to the
     * same path.
     */
    @POST("/category/insight/watch")
    fun postCategoryAnalysisFocusOn(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @HTTP(method = "DELETE", path = "/category/insight/watch", hasBody = true)
    fun postCategoryAnalysisFocusOff(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Pages through followed categories.
     */
    @GET("/category/insight/watch/page")
    fun getCategoryDetailFocus(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<PageResult<CategoryAnalysisListBean>>>

    /**
     * The follow count decodes into RefundReasonPercentBean.
     */
    @GET("/category/insight/watch/count")
    fun getCategoryFocusCount(): Observable<BaseEntity<RefundReasonPercentBean>>

    /**
     * Pages through category insight results.
     */
    @GET("/category/insight/page")
    fun getCategoryDetailList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<PageResult<CategoryAnalysisListBean>>>

    /**
     * Takes no parameters and returns the keyword configuration.
     */
    @GET("/asin/search-terms/configuration")
    fun getKeywordConfiguration(): Observable<BaseEntity<KeywordConfigurationBean>>

    /**
     * POST on this path returns a count bean, while the GET getKeywordsNatureList on the same path
     * returns a Variation.
     */
    @POST("/asin/search-terms/natural/c")
    fun getKeywordsCount(@Query("marketplaceId") marketplaceId: String, @Query("asin") asin: String): Observable<BaseEntity<AsinKeywordsCountBean>>

    /**
     * The ticket value is sent as a query parameter together with the marketplace and ASIN.
     */
    @GET("/asin/search-terms/natural/s")
    fun getKeywordsList(@Query("marketplaceId") marketplaceId: String, @Query("asin") asin: String, @Query("ticket") ticket: String): Observable<BaseEntity<AsinKeywordsBean>>

    /**
     * A GET on the same path as getKeywordsCount, decoded into a Variation.
     */
    @GET("/asin/search-terms/natural/c")
    fun getKeywordsNatureList(@Query("marketplaceId") marketplaceId: String, @Query("asin") asin: String): Observable<BaseEntity<Variation>>

    /**
     * GET with the query map returns one detail bean.
     */
    @GET("/aba/search-terms/s")
    fun getSearchKeyVolumeDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<KeywordVolumeDetailBean>>

    /**
     * POST to the same path with a body map, which returns a map of detail beans keyed by String.
     */
    @POST("/aba/search-terms/s")
    fun getSearchKeyVolumeDetailMap(@Body body: HashMap<String, Any>): Observable<BaseEntity<HashMap<String, KeywordVolumeDetailBean>>>

    /**
     * Pages through search volumes.
     */
    @GET("/aba/search-terms")
    fun getSearchKeyVolumeList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<KeywordSearchVolumeBean>>>

    /**
     * The feature name is sent as a query value, and the reply is a String.
     */
    @GET("features/disable-message")
    fun offShelf(@Query("feature") feature: String): Observable<BaseEntity<String>>

    /**
     * Returns the permissions of secondary sellers as a list.
     */
    @GET("user/secondary-seller-permissions")
    fun getMultiPermission(): Observable<BaseEntity<ArrayList<MultiPermissions>>>

    /**
     * Saves the multi-shop setting from the body map.
     */
    @POST("user/save-multi-shop-setting")
    fun saveSystemSetting(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Pages through product tags.
     */
    @GET("product-tag")
    fun getProductTags(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ProductTagBean>>>

    /**
     * The start and end timestamps are passed as Strings, so their format is set by the caller.
     * The reply pairs a SummaryBean with a page of records.
     */
    @GET("finance/group/page")
    fun getPaymentRecord(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimes: String,
        @Query("endTimestamp") endTimes: String,
        @Query("keyword") keyword: String,
        @Query("status") orderStatus: String
    ): Observable<BaseEntity<NewPageResult<SummaryBean, PageResult<PaymentRecordBean>>>>

    /**
     * Edits a record's remark, sent in the body map.
     */
    @POST("finance/group/remark")
    fun editRecordRemark(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Returns the buyer's locale language for an order.
     */
    @GET("/review/order/locale")
    fun getReviewOrderLocale(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<BuyerLocalLanguage>>

    /**
     * Despite the get prefix, this is a POST that sends the reply in the body map.
     */
    @POST("/review/order/reply")
    fun getReviewOrderReply(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Takes no parameters and returns the claim overview.
     */
    @GET("claim/list")
    fun getClaim(): Observable<BaseEntity<ClaimOverView>>

    /**
     * Claim pages and claim report pages use different row types.
     */
    @GET("claim/page")
    fun getClaimDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ClaimBean>>>

    /**
     * Pages through claim report rows.
     */
    @GET("claim/page-detail")
    fun getClaimReport(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ClaimReport>>>

    /**
     * Pages through competitor history.
     */
    @GET("reminder/competitivepricing/piggyback-history")
    fun competitorHistory(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<CompetitorHistory>>>

    /**
     * A DELETE with no body. All ids go in the single String passed as the ids query value.
     */
    @DELETE("/selection/delete")
    fun deleteExploreCollect(@Query("ids") ids: String): Observable<BaseEntity<String>>

    /**
     * Adds an item by posting a Details object.
     */
    @POST("/selection/list/report")
    fun addExploreCollect(@Body details: Details): Observable<BaseEntity<String>>

    /**
     * Pages through saved explore items.
     */
    @GET("/selection/list")
    fun getExploreCollectList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ExploreDetailBean>>>

    /**
     * Returns search results as a plain list.
     */
    @GET("/listing-explorer/s")
    fun getExploreProductList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<ExploreScanBean>>>

    /**
     * The chart reuses CompetitorTrackDetailBean, the same type returned by
     * getCompetitorDetailChart.
     */
    @GET("/listing-explorer/chart")
    fun getExploreChart(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<CompetitorTrackDetailBean>>

    /**
     * Posts a body map to the consume path and returns a String.
     */
    @POST("/listing-explorer/consume")
    fun getUserCreditsConsume(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Returns the available credits as a Float inside the envelope.
     */
    @GET("/user/credits/available")
    fun getUserCredits(): Observable<BaseEntity<Float>>

    /**
     * Returns a String-to-String map, so each result is found under its key.
     */
    @POST("/translation/batch")
    fun getTranslationBatch(@Body body: HashMap<String, Any>): Observable<BaseEntity<HashMap<String, String>>>

    /**
     * Returns package usages as a plain list.
     */
    @GET("/userPackage/usages")
    fun getUserPackageUsages(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<NewMyPackageBean>>>

    /**
     * The image search result uses Page1688Result rather than PageResult.
     */
    @POST("/1688/search/image")
    fun search1688Source(@Body body: HashMap<String, Any>): Observable<BaseEntity<Page1688Result<FindSourceProductBean>>>

    /**
     * Returns one product detail for the parameters in the map.
     */
    @GET("/1688/detail")
    fun get1688ProductDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<FindSourceProductDetailResult>>

    /**
     * Takes no parameters and returns the user's setting.
     */
    @GET("/1688/user/setting")
    fun get1688Setting(): Observable<BaseEntity<SettingInfo>>

    /**
     * Sends the contact-us form as a body map.
     */
    @POST("/1688/contact-us")
    fun post1688ContactUs(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Adds to the collection with a typed ProductInfo body. Removal uses a map body through a
     * DELETE on the same path.
     */
    @POST("/1688/my-collection")
    fun post1688Collection(@Body productInfo: ProductInfo): Observable<BaseEntity<String>>

    /**
     * GET on the collection path, returned one page at a time.
     */
    @GET("/1688/my-collection")
    fun get1688Collection(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<FindSourceProductBean>>>

    @HTTP(method = "DELETE", path = "/1688/my-collection", hasBody = true)
    fun delete1688Collection(@Body productInfo: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Returns categories as a plain list.
     */
    @GET("/1688/category")
    fun get1688Category(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<Category1688Bean>>>

    /**
     * Takes no parameters and returns the product collections as a list.
     */
    @GET("/1688/product/collection")
    fun get1688ProductCollection(): Observable<BaseEntity<ArrayList<ProductCollectionBean>>>

    /**
     * A multipart upload. A null file part is left out of the request, and each PartMap entry
     * becomes a form part named by its key.
     */
    @Multipart
    @POST("/design-patent/upload")
    fun getDesignPatentUploadFile(@Part file: MultipartBody.Part?, @PartMap params: HashMap<String, RequestBody>): Observable<BaseEntity<ArrayList<PatentSearchBean>>>

    /**
     * Shares its endpoint with the suspend delDevice. This version posts a typed
     * CommonInformation, while delDevice posts a free-form map.
     */
    @POST("device/status/cancel")
    fun expriedDeviceInfo(@Body body: CommonInformation): Observable<BaseEntity<String>>

    /**
     * A suspend call that throws on a non-2xx reply instead of returning the envelope.
     */
    @POST("device/status/cancel")
    suspend fun delDevice(@Body body: HashMap<String, Any>): BaseEntity<String>

    /**
     * POST creates an analysis mission and returns it. The PUT calls below extend or view the
     * mission by its String id.
     */
    @POST("/ai-labs/reviews-analyzes/missions")
    fun reportAiReviewAnalysis(@Body body: HashMap<String, Any>): Observable<BaseEntity<AIReviewHistoryBean>>

    /**
     * The mission id fills the path, and the body map carries the added input.
     */
    @PUT("/ai-labs/reviews-analyzes/missions/{id}")
    fun reportAiReviewAnalysisAddOn(@Path("id") id: String, @Body body: HashMap<String, Any>): Observable<BaseEntity<AIReviewHistoryBean>>

    /**
     * A PUT with no body that marks the mission as viewed.
     */
    @PUT("/ai-labs/reviews-analyzes/missions/{id}/view")
    fun reportAiReviewAnalysisView(@Path("id") id: String): Observable<BaseEntity<AIReviewHistoryBean>>

    /**
     * Returns all missions as one unpaged list.
     */
    @GET("/ai-labs/reviews-analyzes/missions")
    fun getAiReviewAnalysisHistory(): Observable<BaseEntity<ArrayList<AIReviewHistoryBean>>>

    /**
     * The detail uses AiReviewAnalysisDetailBean rather than the history type.
     */
    @GET("/ai-labs/reviews-analyzes/missions/{id}")
    fun getAiReviewAnalysisTask(@Path("id") id: String): Observable<BaseEntity<AiReviewAnalysisDetailBean>>
}
