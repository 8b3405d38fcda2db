/*
 * Declares the HTTP endpoints behind the app's sales, profit, traffic, advertising, refund,
 * package and notification screens as a Retrofit interface, which Retrofit implements at runtime.
 * Each method maps to one request: its annotation picks the verb and relative path, @Path fills
 * the braces, @Query and @QueryMap add query parameters, and @Body is written by the configured
 * converter. Most methods return an RxJava Observable that runs its request on subscription, once
 * per subscriber. Suspend methods return the decoded BaseEntity directly and throw on failure.
 * Several paths are declared more than once with different argument shapes or result types, so the
 * method picked decides how the same reply is decoded. A path with a leading slash resolves from
 * the host root; one without resolves beneath the base URL's path.
 */
package com.garrotec.app.network.api

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.AdSaleVolumeBean
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetBean
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportContent
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.bean.AdBidRecommend
import com.garrotec.app.module.analysis.ad.bean.AdBody
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.bean.AdSyncStatusBean
import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.analysis.ad.bean.DueAdSkuBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinProfitBody
import com.garrotec.app.module.analysis.ad.bean.TrendAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.budget.CampaignManageInfo
import com.garrotec.app.module.analysis.ad.budget.record.AdjustBudgetRecordBean
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordBean
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordBody
import com.garrotec.app.module.analysis.ad.manager.AdAccountSettingBean
import com.garrotec.app.module.analysis.ad.manager.AdBidBudgetConstraint
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdNeKeyWordBean
import com.garrotec.app.module.analysis.ad.manager.AdPortfolioBean
import com.garrotec.app.module.analysis.ad.manager.AdServingStatusBean
import com.garrotec.app.module.analysis.ad.manager.audience.AdAudienceBean
import com.garrotec.app.module.analysis.ad.manager.portfolio.AdPortfolioSettingBean
import com.garrotec.app.module.analysis.ad.manager.settings.AdGroupManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerKeywordBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdNeKeywordBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdProductBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdTargetBody
import com.garrotec.app.module.analysis.ad.manager.sp.neg.NegAsin
import com.garrotec.app.module.analysis.ad.manager.target.detail.record.AdTargetRecordBean
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean
import com.garrotec.app.module.analysis.ad.suggestion.AdSuggestionBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.AmazonFocusBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.BudgetBean
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListBean
import com.garrotec.app.module.analysis.ad.target.AdTargetAsinBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.salesprofit.bean.FinanceFeeBean
import com.garrotec.app.module.analysis.salesprofit.bean.ProfitPageData
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.OtherFinanceBean
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.AdvertisingInvoiceBean
import com.garrotec.app.module.analysis.salesprofit.order.info.OrderMarkBody
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.connection.BadOrderBean
import com.garrotec.app.module.explore.detail.ExtInfo
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.health.AccountPerformanceBean
import com.garrotec.app.module.health.warn.customer.CustomerWarnBean
import com.garrotec.app.module.health.warn.policy.PolicyWarnBean
import com.garrotec.app.module.health.warn.shipping.ShippingWarnBean
import com.garrotec.app.module.home.multi.MultiPermissions
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.home.profile.CurrencyRateBean
import com.garrotec.app.module.home.profile.HourSummaryProfitBean
import com.garrotec.app.module.home.profile.MultiHourSummaryProfitBean
import com.garrotec.app.module.home.profile.ProfileSkuBody
import com.garrotec.app.module.home.rank.LastTimeBean
import com.garrotec.app.module.mailplan.MailStatusBean
import com.garrotec.app.module.mailplan.bean.MailPlanPageResult
import com.garrotec.app.module.me.SubsStatus
import com.garrotec.app.module.newpackage.CreditStatusBean
import com.garrotec.app.module.newpackage.CreditsPackageBean
import com.garrotec.app.module.newpackage.PriceCalculateBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.module.notification.comment.bean.CommentList
import com.garrotec.app.module.notification.comment.bean.ReviewOrder
import com.garrotec.app.module.notification.feedback.bean.FeedBackOverViewInfoBean
import com.garrotec.app.module.notification.inventory.bean.InventorySetting
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.module.notification.shipment.ShipmentReminderBean
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.overview.core.MultiAdSumDayBean
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.module.product.ProductRatingBean
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryBean
import com.garrotec.app.module.rank.bean.ProfitDueRankBody
import com.garrotec.app.module.rank.bean.ProfitRankBean
import com.garrotec.app.module.rank.bean.ProfitRankBody
import com.garrotec.app.module.rank.bean.RankResultBean
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.module.refund.retport.bean.RefundOrderBean
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.detail.OrderRegionDetailBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.st.SearchTermCountBean
import com.garrotec.app.module.teamkpi.BaseTeamProfitBean
import com.garrotec.app.module.teamkpi.KpiMonth
import com.garrotec.app.module.teamkpi.TeamSales
import com.garrotec.app.module.usercenter.packageinfo.bean.BuyPackageCheckBean
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.network.result.BaseEntity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface SalesService {

    /**
     * Both Ints are written into the query string in decimal; for example, currentPage 2 and
     * pageSize 20 give ?currentPage=2&pageSize=20. Nothing here checks the range, so page
     * numbering follows whatever the server expects.
     */
    @GET("cpc/manage/adPushLog")
    fun getAdNotification(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<PageResult<AdNoticeBean>>>

    /**
     * The id replaces {id} in the path, so id 57 produces a PUT to cpc/manage/adPushLog/read/57
     * with no request body. The reply is a bare String inside BaseEntity.
     */
    @PUT("cpc/manage/adPushLog/read/{id}")
    fun sendReadAdNotice(@Path("id") id: Int): Observable<BaseEntity<String>>


    /**
     * Takes no arguments at all, so nothing in this call selects a shop or a date range.
     */
    @GET("shop/feedback/overview")
    fun pullFeedBackOverview(): Observable<BaseEntity<FeedBackOverViewInfoBean>>

    /**
     * orderId is URL-encoded into a single path segment, so a slash inside it is sent as %2F
     * instead of starting a new segment.
     */
    @GET("amazon-orders/{orderId}")
    fun findFeedBackOrder(@Path("orderId") orderId: String): Observable<BaseEntity<ReviewOrder>>

    /**
     * This fixed-argument form hits the first list path and decodes CommentList. The map overload
     * below hits the v2 path and decodes a PageResult of CommentBean. The timestamps are Strings
     * sent verbatim, so callers must format them beforehand.
     */
    @GET("review-management/list/reviews")
    fun pullCommentList(
        @Query("type") type: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<CommentList>>

    /**
     * Kotlin tells this overload apart from the one above only by its single HashMap argument.
     * Each entry becomes one query parameter. The non-null Any value type rules out the null
     * values that Retrofit would reject in a query map.
     */
    @GET("review-management/v2/list/reviews")
    fun pullCommentList(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<PageResult<CommentBean>>>

    /**
     * Uses the same map-to-query mapping and the same paged CommentBean result as the v2 review
     * list, but targets the reviews path instead of list/reviews.
     */
    @GET("review-management/v2/reviews")
    fun pullProductCommentList(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<PageResult<CommentBean>>>

    /**
     * FBA入库提醒列表
     */
    @GET("/stock/inboundShipment/multi-shop/reminder")
    fun pullMultiShipmentRemainder(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<PageResult<ShipmentReminderBean>>>

    /**
     * FBA入库提醒列表
     */
    @GET("stock/inboundShipment/reminder")
    fun pullShipmentRemainder(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<PageResult<ShipmentReminderBean>>>

    /**
     * FBA入库计划
     */
    @GET("stock/inboundShipment")
    fun pullShipmentList(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<PageResult<ShipmentBean>>>

    /**
     * FBA入库计划详情
     */
    @GET("stock/inboundShipmentSku")
    fun pullShipmentSkuList(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<PageResult<ShipmentProductBean>>>

    /**
     * Has no paging parameters and decodes a plain ArrayList rather than a PageResult, so the
     * whole list arrives in one reply.
     */
    @GET("listing/notification-list")
    fun getListingNotification(): Observable<BaseEntity<ArrayList<ListingNotificationBean>>>

    /**
     * Because of the leading slash, this resolves from the host root, unlike the relative
     * single-shop notification-list path above. The two are siblings only when the base URL has no
     * path of its own.
     */
    @GET("/listing/multi-shop/notification-list")
    fun getMultiListingNotification(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<ArrayList<ListingNotificationBean>>>


    /**
     * 广告通知列表
     */
    @GET("/cpc/manage/multi/adPushLog")
    fun getMultiAdNotification(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<PageResult<AdNoticeBean>>>

    /**
     * The whole Array is written as the request body by the converter. An empty array still
     * produces a request whose body is an empty collection.
     */
    @POST("stock/warningSetting/save")
    fun setInventorySevenDayNotWork(@Body body:Array<InventorySetting>):Observable<BaseEntity<String>>

    /**
     * A suspend method: inside a coroutine it returns the decoded BaseEntity directly. Network
     * failures and non-2xx replies are thrown as exceptions rather than emitted as onError.
     */
    @GET("user/secondary-seller-permissions")
    suspend fun getMultiPermission(): BaseEntity<ArrayList<MultiPermissions>>

    /**
     * metrics is a single query value. A caller with several metrics must join them into one
     * String itself, because Retrofit sends exactly one metrics parameter.
     */
    @GET("/time/latestUpdateTime")
    fun getLastUpdateTime(@Query("metrics") metrics: String): Observable<BaseEntity<LastTimeBean>>

    /**
     * The leading slash makes this resolve from the host root. The reply is a bare Int;
     * putProfitVersion near the end of the interface writes the version by placing a type number
     * in the path.
     */
    @GET("/posted/profitInfo/version")
    fun getProfitVersion(): Observable<BaseEntity<Int>>

    /**
     * Three overloads post to profitInfo/shop and differ only in the body class, which decides the
     * fields sent. All three decode SaleProfitBaseBean. Kotlin picks the overload from the
     * argument's declared type at the call site.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfitsBase(@Body body: AdBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * DueAdBody overload of the same POST. It shares the path and result type with its neighbours,
     * so only the serialized body differs.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfitsBase(@Body body: DueAdBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * DueAdSkuBody overload. Together with the ProfileSkuBody overload further down, four bodies
     * can reach this endpoint under the pullSalesProfitsBase name.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfitsBase(@Body body: DueAdSkuBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * 主体页面 最外层——开始
     */
    @POST("profitInfo/shop")
    fun pullShopProfit(@Body body:Map<String, Any?>): Observable<BaseEntity<SalesProfitSummary>>

    /**
     * prefix fills the first path segment and is URL-encoded, so it must be one segment. A value
     * such as posted works, while a value containing a slash is sent as %2F inside a single
     * segment. The body here is a non-null-valued HashMap.
     */
    @POST("{prefix}/profitInfo/shop")
    fun pullShopProfitPrefix(@Path("prefix") prefix: String,@Body body:HashMap<String,Any>): Observable<BaseEntity<SalesProfitSummary>>


    /**
     * Decoded into ProductSummaryBean, the same type that the GET getMultiSponsored returns. Here
     * the parameters travel in a POST body instead of the query string.
     */
    @POST("profitInfo/multi/shop")
    fun getMultiProfitInfo(@Body params: HashMap<String, Any>):Observable<BaseEntity<ProductSummaryBean>>

    /**
     * The reply map is keyed by Int, so each key the server returns must parse as an integer for
     * decoding to succeed. The suspend methods getMultiShops and getMultiShopsSales send the same
     * three parameters to the same path.
     */
    @GET("profitInfo/multi-shop")
    fun getMultiShopsProfit(
        @Query("shopId") shopId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<HashMap<Int, ShopProfitBean>>>

    @GET("profitInfo/multi-shop/sum")
    fun getMultiShopsSalesSum(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<MultiShopCompareCoreBean>>


    /**
     * Per-day counterpart of the sum call above. It takes the same kind of query map, with the
     * same rule against null values, and decodes MultiShopCompareCoreDayBean.
     */
    @GET("profitInfo/multi-shop/sum/days")
    fun getMultiShopsSalesDay(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<MultiShopCompareCoreDayBean>>


    /**
     * base is written as the text true or false. The reply is decoded as nested untyped maps, so
     * callers must read each value by key and cast it themselves.
     */
    @GET("{prefix}/profitInfo/multi-shop/financeFeeDetail")
    fun pullMultiSalesOtherDetailMap(
        @Path("prefix") prefix: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("version") version: String,
        @Query("base") base: Boolean
    ): Observable<BaseEntity<HashMap<String, HashMap<String,Any>>>>


    /**
     * A suspend call whose map entries all become query parameters. Failures surface as exceptions
     * thrown into the calling coroutine.
     */
    @GET("performance/sales/bestSku")
    suspend fun getBestSku(@QueryMap params: HashMap<String, Any>):BaseEntity<ArrayList<BaseTeamProfitBean>>

    /**
     * Same calling style as getBestSku, on a different path, decoding a list of TeamSales.
     */
    @GET("performance/team/sales")
    suspend fun getBestTeam(@QueryMap params: HashMap<String, Any>)
    :BaseEntity<ArrayList<TeamSales>>

    /**
     * Null values in the body map are handed to the converter rather than rejected by Retrofit as
     * they would be in a query map. Whether a null is written out or dropped depends on the
     * converter's configuration.
     */
    @POST("performance/team/save")
    suspend fun saveTeam(@Body body: Map<String, Any?>): BaseEntity<String>

    /**
     * year is a String that fills the last path segment after URL-encoding, so the caller is
     * responsible for its format. The reply is a list of KpiMonth, the same type saveTarget posts
     * back.
     */
    @GET("performance/target/{year}")
    suspend fun pullYearPerformance(@Path("year") year: String): BaseEntity<ArrayList<KpiMonth>>

    /**
     * Posts the entire list as the body. Editing targets therefore means reading them with
     * pullYearPerformance, changing the list, and sending the full list back through this method.
     */
    @POST("performance/target")
    suspend fun saveTarget(@Body months: ArrayList<KpiMonth>): BaseEntity<String>

    /**
     * Suspend form of a profitInfo/shop POST. It decodes the reply as SalesProfileBean, where
     * other methods read the same path as SalesProfitSummary, SaleProfitBaseBean or FinanceStore.
     */
    @POST("profitInfo/shop")
    suspend fun pullProfitTeam(@Body body:HashMap<String, Any>)
    :BaseEntity<SalesProfileBean>


    /**
     * @param: shopId 授权shop
     * @param: startDate、endDate 日期时间
     */
    @GET("profitInfo/multi-shop")
    suspend fun getMultiShops(
        @Query("shopId") shopId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): BaseEntity<HashMap<Int, ShopProfitBean>>
    /**
     * 多店展示
     */
    @GET("profitInfo/multi-shop")
    suspend fun getMultiShopsSales(
        @Query("shopId") shopId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): BaseEntity<HashMap<Int, ShopProfitBean>>
    /**
     * @param: shopId 授权shop
     * @param: startDate、endDate 日期时间
     */
    @GET("profitInfo/multi-shop/days")
    suspend fun getMultiShopsDays(
        @Query("shopId") shopId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("version") version: String
    ): BaseEntity<HashMap<Int, HashMap<String, ShopProfitBean>>>

    /**
     * A null map value makes Retrofit throw before anything is sent. This call returns the summed
     * ad figures; getMultiAdDayInfo below returns the per-day breakdown.
     */
    @GET("sponsored/multi-shop/sum")
    fun getMultiAdInfo(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<MultiAdSumBean>>

    /**
     * Per-day ad figures for the same kind of query map as getMultiAdInfo, decoded into
     * MultiAdSumDayBean.
     */
    @GET("sponsored/multi-shop/sum/days")
    fun getMultiAdDayInfo(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<MultiAdSumDayBean>>

    /**
     * Unlike the nullable-valued map methods around it, this takes a non-null-valued HashMap, so a
     * null value is ruled out at compile time.
     */
    @GET("sponsored/multi-shop/generalView")
    fun getMultiAdGeneralView(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<MultiAdOverViewRankBean>>>

    /**
     * The refund and sale rise-and-fall calls share the ProductSaleAndRefundBean result. Only the
     * refundVolume or saleVolume path segment tells them apart.
     */
    @GET("sales/multi/refundVolume/RiseAndFall")
    fun getRefundRiseAndFail(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<ProductSaleAndRefundBean>>

    @GET("sales/multi/saleVolume/RiseAndFall")
    fun getSaleRiseAndFail(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ProductSaleAndRefundBean>>

    /**
     * A GET whose reply decodes to the same ProductSummaryBean as the POST getMultiProfitInfo. Its
     * parameters go into the query string rather than a body.
     */
    @GET("sponsored/multi/batch/merge")
    fun getMultiSponsored(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ProductSummaryBean>>

    /**
     * The reply is a String-keyed map of HourSummaryProfitBean. HashMap iteration order is
     * unspecified, so callers that need the segments in order must sort the keys themselves.
     */
    @GET("sales/summary/segment-day")
    fun pullHourProfile(@QueryMap params:HashMap<String,Any>): Observable<BaseEntity<HashMap<String, HourSummaryProfitBean>>>



    /**
     * 销量预测
     */
    @GET("/sales-volume/forecast")
    fun getMonthSalesForecast(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<SearchTrackBean>>

    /**
     * Resolves from the host root because of the leading slash. It has the same keyed-map shape as
     * pullHourProfile but holds MultiHourSummaryProfitBean values.
     */
    @GET("/sales/realtime-summary/segment")
    fun pullRealtimeSummary(@QueryMap params:Map<String, Any?>): Observable<BaseEntity<HashMap<String, MultiHourSummaryProfitBean>>>




    /**
     *  其他费用明细
     */
    @GET("posted/profitInfo/shop/OtherFeeDetail")
    fun getShopFinanceDetail(@QueryMap params:Map<String, Any?>): Observable<BaseEntity<OtherFinanceBean>>

    /**
     * 其他费用明细（分时间单位）
     */
    @GET("posted/profitInfo/shop/OtherFeeDetail/days")
  fun getShopFinanceDetailDay(@QueryMap params:Map<String, Any?>): Observable<BaseEntity<ArrayList<OtherFinanceBean>>>


    /**
     * prefix is URL-encoded into the first segment. Without a prefix, the plain pullDayProfit
     * below targets profitInfo/shop/days and decodes the same DayAsinProfit list.
     */
    @POST("{prefix}/profitInfo/shop/days")
    fun pullDayProfitPrefix(
        @Path("prefix") prefix: String,
        @Body body: Map<String, Any?>
    ): Observable<BaseEntity<ArrayList<DayAsinProfit>>>


    /**
     * 店铺看板
     * 产品看板
     */
    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: Map<String, Any?>): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    /**
     * Sends dasCurrentShop as a query parameter next to the body; for example, 12 becomes
     * ?dasCurrentShop=12. The body map itself is posted unchanged.
     */
    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Query("dasCurrentShop") dasCurrentShop: Int, @Body body:Map<String, Any?>): Observable<BaseEntity<ArrayList<DayAsinProfit>>>


    /**
     * A suspend POST to the prefixed shop path. It decodes FinanceStore, the same type
     * getShopFinance below returns as an Observable.
     */
    @POST("{prefix}/profitInfo/shop")
    suspend fun pullShopFinanceProfitPrefix(
        @Path("prefix") prefix: String,
        @Body body: Map<String, Any?>
    ):BaseEntity<FinanceStore>
    /**
     * Observable twin of pullShopFinanceProfitPrefix, with the same path, body and result type.
     * Nothing is sent until subscription, and each subscription makes its own request.
     */
    @POST("{prefix}/profitInfo/shop")
    fun getShopFinance(
        @Path("prefix") prefix: String,
        @Body body: Map<String, Any?>
    ):Observable<BaseEntity<FinanceStore>>

    /**
     * The {type} placeholder is filled by the argument named prefix, so the string passed there
     * becomes the segment after merge/. The leading slash makes the path resolve from the host
     * root.
     */
    @GET("/posted/profitInfo/merge/{type}")
    fun getFinance(
        @Path("type") prefix: String,
        @QueryMap params: Map<String, Any?>
    ):Observable<BaseEntity<FinanceStore>>

    /**
     * Observable counterpart of the suspend pullOrderOverview further down. Both GET
     * posted/profitInfo/list and decode paged OrderOverviewBean.
     */
    @GET("posted/profitInfo/list")
    fun getOrderOverview(
        @QueryMap params: HashMap<String, Any>
    ):Observable<BaseEntity<PageResult<OrderOverviewBean>>>

    /**
     * The OrderMarkBody object is serialized as the body. The reply is a bare String.
     */
    @POST("orderExtra/save")
    fun saveOrderMark(@Body body: OrderMarkBody):Observable<BaseEntity<String>>


    /**
     * Posts the map to profitInfo/shop and decodes SalesProfitSummary. The overload below that
     * adds dasCurrentShop decodes the same endpoint as SaleProfitBaseBean, so the two overloads
     * are not interchangeable.
     */
    @POST("profitInfo/shop")
    fun pullDueProfitsWithShop(@Body body: Map<String, Any?>): Observable<BaseEntity<SalesProfitSummary>>

    /**
     * Resolves from the host root. The reply is an untyped String-keyed map that callers read by
     * key.
     */
    @GET("/profitInfo/split/otherFee")
    fun pullDueOtherProfits(@QueryMap params:Map<String, Any?>): Observable<BaseEntity<HashMap<String, Any>>>

    /**
     * Adding the dasCurrentShop Int changes the result type to SaleProfitBaseBean. Passing the
     * shop id therefore also changes which fields can be read from the reply.
     */
    @POST("profitInfo/shop")
    fun pullDueProfitsWithShop(@Query("dasCurrentShop") dasCurrentShop: Int, @Body body: Map<String, Any?>): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * Two overloads post to profitInfo/list/asin/all. This one decodes a RankResultBean; the
     * HashMap overload below decodes a PageResult. The argument's static type decides which
     * wrapper the same reply is parsed into.
     */
    @POST("profitInfo/list/asin/all")
    fun pullRank(@Body body: ProfitRankBody): Observable<BaseEntity<RankResultBean<ProfitRankBean>>>


    /**
     * A HashMap argument always selects this overload, even if it holds the same fields a
     * ProfitRankBody would. Its result is a PageResult of ProfitRankBean.
     */
    @POST("profitInfo/list/asin/all")
    fun pullRank(@Body body: HashMap<String,Any>): Observable<BaseEntity<PageResult<ProfitRankBean>>>

    /**
     * Asin流向
     */
    @GET("shopvolume")
    fun pullFlow(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AsinWithAdBean>>>

    /**
     * Resolves from the host root and decodes a single ExtInfo from the query map.
     */
    @GET("/ap/listings")
    fun getApListing(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ExtInfo>>

    /**
     * parentAsins is one query value, so the caller joins several parents into one String. This
     * overload decodes a list; the one below, which adds dasCurrentShop, decodes a single
     * ProductRatingBean from the same path.
     */
    @GET("/analyse/product/ratings")
    fun getAsinRatings(@Query("parentAsins") parentAsins: String): Observable<BaseEntity<ArrayList<ProductRatingBean>>>

    /**
     * Supplying dasCurrentShop changes the expected reply from a list to one object, so the caller
     * must match the overload to the reply the server gives for that request.
     */
    @GET("/analyse/product/ratings")
    fun getAsinRatings(
        @Query("parentAsins") parentAsins: String,
        @Query("dasCurrentShop") dasCurrentShop: Int
    ): Observable<BaseEntity<ProductRatingBean>>


    /**
     * asin is URL-encoded into the path. The reply maps String keys to chart series, in no
     * guaranteed order.
     */
    @GET("shopvolume/current-category/{asin}")
    fun pullTrendFlowCompare(
        @Path("asin") asin: String,
        @QueryMap params: HashMap<String,Any>
    ): Observable<BaseEntity<HashMap<String, ArrayList<AsinChartBean>>>>

    /**
     * Uses the same records path as pullDashboardVolumeData, but its query comes from a map. A
     * null value in that map makes Retrofit throw.
     */
    @GET("shopvolume/records/{asin}")
    fun pullAsinData(
        @Path("asin") asin: String,
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseEntity<ArrayList<AsinChartBean>>>

    /**
     * If params also contains an asin key, Retrofit adds both values, and the URL carries two asin
     * parameters.
     */
    @GET("memo/memos")
    fun getTrendMemo(
        @Query("asin") asin: String,
        @QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<AsinChartBean>>>

    /**
     * Observable form of the cost detail request. pullFinanceDefineDetail below reads the same
     * endpoint into the same SimpleFeeBean list.
     */
    @GET("profitInfo/costDefined/detail")
    fun pullSalesDefineDetail(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<SimpleFeeBean>>>

    /**
     * Suspend form that takes a nullable-valued map. Any null value still has to be removed first,
     * or Retrofit throws when building the request.
     */
    @GET("profitInfo/costDefined/detail")
    suspend fun pullFinanceDefineDetail(@QueryMap params: Map<String, Any?>):BaseEntity<ArrayList<SimpleFeeBean>>

    /**
     * ASIN流量排名,asin 流向，趋势图
     */
    @GET("shopvolume/listing/{asin}")
    fun pullAsinFlow(
        @Path("asin") asin: String,
        @Query("isParent") isParent: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<AsinBean>>

    /**
     * The path placeholder is fasin while the Kotlin argument is asin. sortColumn and sortType are
     * passed through as free-form Strings, so valid values are set by the server.
     */
    @GET("shopvolume/parents/{fasin}")
    fun pullFlowSubAsinTrend(
        @Path("fasin") asin: String,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("startDate") startDate: String,

        @Query("endDate") endDate: String
    ): Observable<BaseEntity<ArrayList<AsinBean>>>

    @GET("shopvolume/records/{fasin}")
    fun pullDashboardVolumeData(
        @Path("fasin") asin: String,
        @Query("isParent") isParent: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<Array<AsinBean>>>

    /**
     * 店铺流量数据，店铺数据
     */
    @GET("shopvolume/records/summary")
    fun pullStoreVolumeData(
        @Query("isParent") isParent: Int,
        @Query("asin") asin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<AsinBean>>

    /**
     * Map overload of pullStoreVolumeData; Kotlin separates the two by parameter types. A null map
     * value makes Retrofit throw.
     */
    @GET("shopvolume/records/summary")
    fun pullStoreVolumeData(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<AsinBean>>

    /**
     * A fixed-argument day series that carries no asin or isParent filter, only the two timestamp
     * and two date strings.
     */
    @GET("shopvolume/records/summary/day")
    fun pullDashboardVolumeDayData(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<Array<AsinBean>>>



    /**
     * Map overload of the day series above. Its non-null HashMap values rule out the null-value
     * error at compile time.
     */
    @GET("shopvolume/records/summary/day")
    fun pullDashboardVolumeDayData(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<Array<AsinBean>>>

    /**
     * 拉取广告指标数据
     */
    @GET("sponsored/campaign")
    fun getCampaign(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<ArrayList<AdCampaignBean>>>


    /**
     * campaignName is free text. Retrofit percent-encodes spaces and reserved characters itself,
     * so names should be passed unescaped.
     */
    @GET("sponsored/shop/day")
    fun pullDashboardCampainDateData(
        @Query("campaignName") campaignName: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * Several methods GET sponsored/shop/day and differ only in the filter parameter they add.
     * This two-argument overload sends only the range.
     */
    @GET("sponsored/shop/day")
    fun pullDashboardDateData(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<Array<AdDayDashBoard>>>



    /**
     * Shares the three-String shape of pullDashboardFAsinDateData and
     * pullDashboardCampainDateData. Only the method name decides whether the first String is sent
     * as sku, parentAsin or campaignName.
     */
    @GET("sponsored/shop/day")
    fun pullDashboardDateData(
        @Query("sku") sku: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * The first argument is named sku in Kotlin but is sent as the parentAsin query parameter.
     */
    @GET("sponsored/shop/day")
    fun pullDashboardFAsinDateData(
        @Query("parentAsin") sku: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * The most general form of the day request: the caller builds every parameter into the map,
     * which must not hold null values.
     */
    @GET("sponsored/shop/day")
    fun pullAdShopDay(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Array<AdDayDashBoard>>>



    /**
     * The four-String overload expects campaignName, groupName, then the two timestamps, and sends
     * both filters together.
     */
    @GET("sponsored/shop/day")
    fun pullDashboardDateData(
        @Query("campaignName") campaignName: String,
        @Query("groupName") groupName: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * Map-based summary on sponsored/shop. The fixed-argument summaries below hit the same path
     * with one filter each.
     */
    @GET("sponsored/shop")
    fun pullAdSummary(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<AdDashBoard>>



    /**
     * Sends the parentAsin filter with the range and decodes the same AdDashBoard as the other
     * summaries.
     */
    @GET("sponsored/shop")
    fun pullAdFasinSummary(
        @Query("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdDashBoard>>

    /**
     * Three-String overload of pullAdSkuSummary. The sku is sent as a query parameter alongside
     * the range.
     */
    @GET("sponsored/shop")
    fun pullAdSkuSummary(
        @Query("sku") sku: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdDashBoard>>


    /**
     * Same path and result type, filtered by the asin parameter instead of sku or parentAsin.
     */
    @GET("sponsored/shop")
    fun pullAdSubAsinSummary(
        @Query("asin") asin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdDashBoard>>


    /**
     * Despite sharing the sku summary's name, this two-argument overload sends no sku parameter at
     * all, only the range.
     */
    @GET("sponsored/shop")
    fun pullAdSkuSummary(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdDashBoard>>

    /**
     * A paged sku list where every argument is required, so sortColumn and sortType are always
     * present in the query.
     */
    @GET("sponsored/sku/page")
    fun pullAdSkuSortPage(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String
    ): Observable<BaseEntity<PageResult<AdSkuBean>>>

    /**
     * Map overload of the paged sku list. Paging and sort keys must be put into the map by the
     * caller.
     */
    @GET("sponsored/sku/page")
    fun pullAdSkuSortPage(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<PageResult<AdSkuBean>>>

    /**
     * The parent-level page decodes the same AdSkuBean rows as the sku page, so one row model
     * serves both lists.
     */
    @GET("sponsored/parentAsin/page")
    fun pullAdFAsinSortPage(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String
    ): Observable<BaseEntity<PageResult<AdSkuBean>>>

    /**
     * Map overload of the parent-level page, on the same path and with the same result type.
     */
    @GET("sponsored/parentAsin/page")
    fun pullAdFAsinSortPage(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<PageResult<AdSkuBean>>>

    /**
     * Every argument is non-null, so all seven query parameters are sent on each call.
     */
    @GET("sponsored/queryPerformance/page")
    fun pullAdKeyword(
        @Query("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String
    ): Observable<BaseEntity<PageResult<AdKeywordBean>>>

    // 获取关键字指标总数据
    @GET("sponsored/queryPerformance")
    fun getAdKeywordSum(
        @Query("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("query") query: String
    ): Observable<BaseEntity<AdKeywordBean>>

    /**
     * A per-day series for one query term. Retrofit percent-encodes query, so terms with spaces
     * are passed as-is.
     */
    @GET("sponsored/queryPerformance/day")
    fun pullAdKeywordDays(
        @Query("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("query") query: String
    ): Observable<BaseEntity<Array<AdKeywordBean>>>

    /**
     * A paged target list with the same argument order as pullAdKeyword, on the
     * queryAsinPerformance path.
     */
    @GET("sponsored/queryAsinPerformance/page")
    fun pullAdTargetAsin(
        @Query("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String
    ): Observable<BaseEntity<PageResult<AdTargetAsinBean>>>


    // 关键字达成
    @GET("sponsored/queryPerformance")
    fun pullAdPerformanceKeywordSummary(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<AdAsinPerformanceKeywordProductBean>>

    // 关键字达成列表
    @GET("sponsored/queryPerformance/page")
    fun pullAdPerformanceKeywordSummaryList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * Summary for the product side. Its list and day variants below share the queryAsinPerformance
     * prefix.
     */
    @GET("sponsored/queryAsinPerformance")
    fun pullAdPerformanceProductSummary(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<AdAsinPerformanceKeywordProductBean>>

    /**
     * Paged rows of the same bean as the summary above, so the totals and the rows can share one
     * display model.
     */
    @GET("sponsored/queryAsinPerformance/page")
    fun pullAdPerformanceProductSummaryList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>


    /**
     * Resolves from the host root, unlike its relative neighbours, and returns per-day
     * AdDayDashBoard entries.
     */
    @GET("/sponsored/asinSearchTermPerformance/days")
    fun pullAdAsinPerformanceDay(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>


    /**
     * A per-day series decoded into AdDayDashBoard, the same type the shop-level day calls use.
     */
    @GET("sponsored/queryPerformance/day")
    fun pullAdPerformanceKeywordSummaryDay(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>



    /**
     * Per-day product series, parallel to the keyword series above.
     */
    @GET("sponsored/queryAsinPerformance/day")
    fun pullAdPerformanceProductSummaryDay(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>

    /**
     * sku fills the {sku} path segment and sku2 the sku query parameter. They are independent
     * arguments, so the caller decides whether they hold the same value.
     */
    @GET("sponsored/sku/{sku}/campaign")
    fun pullSkuRelateAdCampaign(
        @Path("sku") sku: String,
        @Query("sku") sku2: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<PageResult<AdCampaignBean>>>

    /**
     * Same two-sku pattern as the campaign request above, but listing groups as AdGroupBean rows.
     */
    @GET("sponsored/sku/{sku}/group")
    fun pullSkuRelateAdCampaignGroup(
        @Path("sku") sku: String,
        @Query("sku") sku2: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<PageResult<AdGroupBean>>>

    /**
     * parentAsin is URL-encoded into the path. This call uses timestamps, where the sku variants
     * use startDate and endDate.
     */
    @GET("sponsored/parentAsin/{parentAsin}/campaign")
    fun pullRelateAdCampaign(
        @Path("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<PageResult<AdCampaignBean>>>

    /**
     * Group list for a parent, with the same argument pattern as pullRelateAdCampaign.
     */
    @GET("sponsored/parentAsin/{parentAsin}/group")
    fun pullRelateAdCampaignGroup(
        @Path("parentAsin") parentAsin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<PageResult<AdGroupBean>>>

    /**
     * 获取广告组片段
     */
    @GET("sponsored/group/page")
    fun getCampaignGroup(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("sortColumn") sortColumn: String,
        @Query("sortType") sortType: String
    ): Observable<BaseEntity<PageResult<AdGroupBean>>>

    /**
     * Map overload of getCampaignGroup. Kotlin picks it when a single HashMap argument is passed.
     */
    @GET("sponsored/group/page")
    fun getCampaignGroup(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdGroupBean>>>

    /**
     * Four-argument overload that leaves out sortColumn and sortType entirely, rather than sending
     * them empty.
     */
    @GET("sponsored/group/page")
    fun getCampaignGroup(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<PageResult<AdGroupBean>>>

    /**
     * Decodes SalesProfileBean from an AsinSDueProfitBody, while pullAsinProfits below decodes the
     * same type from an AsinSProfitBody.
     */
    @POST("profitInfo/shop")
    fun pullDueAsinProfits(@Body body: AsinSDueProfitBody): Observable<BaseEntity<SalesProfileBean>>

    /**
     * prefix must be a single path segment because Retrofit encodes any slash inside it. The reply
     * is paged FinanceStore rows.
     */
    @POST("{prefix}/profitInfo/list/sku/page")
    suspend fun pullProfitFinanceSkuProfits(
        @Path("prefix") prefix: String,
        @Body body: Map<String, Any?>
    ): BaseEntity<PageResult<FinanceStore>>

    /**
     * Suspend POST to the prefixed asin/all path. pullSalesAsinProfits posts to the same path and
     * parses SalesProfileBean.
     */
    @POST("{prefix}/profitInfo/list/asin/all")
    suspend fun pullProfitFinanceAsinProfits(
        @Path("prefix") prefix: String,
        @Body body: Map<String, Any?>
    ): BaseEntity<PageResult<FinanceStore>>

    /**
     * A GET with a nullable-valued query map. Nulls must be removed before the call, or Retrofit
     * throws.
     */
    @GET("{prefix}/profitInfo/list/parentAsin/page")
    suspend fun pullProfitFinanceParentProfits(
        @Path("prefix") prefix: String,
        @QueryMap params: Map<String, Any?>
    ): BaseEntity<PageResult<FinanceStore>>

    /**
     * Observable twin of pullProfitFinanceAsinProfits. It parses SalesProfileBean instead of
     * FinanceStore.
     */
    @POST("{prefix}/profitInfo/list/asin/all")
    fun pullSalesAsinProfits(
        @Path("prefix") prefix: String,
        @Body body: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<SalesProfileBean>>>

    /**
     * Observable twin of pullProfitFinanceParentProfits on the same prefixed path, decoding
     * SalesProfileBean rows instead of FinanceStore.
     */
    @GET("{prefix}/profitInfo/list/parentAsin/page")
    fun pullSalesParentProfits(
        @Path("prefix") prefix: String,
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<SalesProfileBean>>>

    /**
     * The typed form decodes FinanceFeeBean. The Map variant below adds a version parameter and
     * leaves the values untyped.
     */
    @GET("{prefix}/profitInfo/shop/financeFeeDetail")
    fun pullSalesOtherDetail(
        @Path("prefix") prefix: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<FinanceFeeBean>>

    /**
     * The values in the reply map are untyped, so callers cast each entry they read.
     */
    @GET("{prefix}/profitInfo/shop/financeFeeDetail")
    fun pullSalesOtherDetailMap(
        @Path("prefix") prefix: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("version") version: String
    ): Observable<BaseEntity<HashMap<String, Any>>>

    /**
     * An AsinSProfitBody posted to the shared profitInfo/shop endpoint and decoded as
     * SalesProfileBean.
     */
    @POST("profitInfo/shop")
    fun pullAsinProfits(@Body body: AsinSProfitBody): Observable<BaseEntity<SalesProfileBean>>

    /**
     * The parent-level body is decoded as SaleProfitBaseBean. The due variants below pair their
     * body with either result type.
     */
    @POST("profitInfo/shop")
    fun pullFatherAsinProfitsBase(@Body body: ParentAsinProfitBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * ParentAsinDueProfitBody read as SaleProfitBaseBean. pullFatherAsinDueProfits sends the same
     * body and reads SalesProfileBean.
     */
    @POST("profitInfo/shop")
    fun pullFatherAsinDueProfitsBase(@Body body: ParentAsinDueProfitBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * A free-form body map for the shared shop endpoint, decoded as SalesProfileBean.
     */
    @POST("profitInfo/shop")
    fun pullProfitNotShop(@Body body: HashMap<String, Any>): Observable<BaseEntity<SalesProfileBean>>

    /**
     * The same body class as pullFatherAsinDueProfitsBase with a different result type, so the two
     * methods parse one reply differently.
     */
    @POST("profitInfo/shop")
    fun pullFatherAsinDueProfits(@Body body: ParentAsinDueProfitBody): Observable<BaseEntity<SalesProfileBean>>

    /**
     * The AdBody and DueAdBody overloads of pullSalesProfits decode SalesProfitSummary.
     * pullSalesProfitsBase takes the same bodies but decodes SaleProfitBaseBean.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfits(@Body body: AdBody): Observable<BaseEntity<SalesProfitSummary>>

    /**
     * DueAdBody overload, selected by the argument's declared type.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfits(@Body body: DueAdBody): Observable<BaseEntity<SalesProfitSummary>>

    /**
     * A suspend paged order list driven entirely by the query map.
     */
    @GET("profitInfo/order/list")
    suspend fun pullNewOrder(@QueryMap params: HashMap<String,Any>):BaseEntity<PageResult<Orders>>

    /**
     * Suspend twin of getOrderOverview, on the same path and with the same paged result.
     */
    @GET("posted/profitInfo/list")
    suspend fun pullOrderOverview(@QueryMap params: HashMap<String,Any>):BaseEntity<PageResult<OrderOverviewBean>>

    /**
     * Observable fixed-argument order list on the same path as pullNewOrder, with version added as
     * a query parameter.
     */
    @GET("profitInfo/order/list")
    fun pullOrder(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("version") version: String
    ): Observable<BaseEntity<PageResult<Orders>>>

    /**
     * The body map is posted unchanged. The overload below adds a shop filter in the query string.
     */
    @POST("profitInfo/multi/list")
    fun pullProductList(@Body body: HashMap<String, Any>): Observable<BaseEntity<PageResult<ProductBean>>>

    /**
     * dasCurrentShops is one String, so several shops must be joined into it by the caller.
     */
    @POST("profitInfo/multi/list")
    fun pullProductList(
        @Query("dasCurrentShops") shops: String,
        @Body body: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<ProductBean>>>

    /**
     * Same asin/all endpoint as pullRank, but the rows are decoded as ProductBean inside
     * RankResultBean.
     */
    @POST("profitInfo/list/asin/all")
    fun pullSingleProductRank(@Body body: ProfitRankBody): Observable<BaseEntity<RankResultBean<ProductBean>>>

    /**
     * The trend body is decoded as ProfitPageData. pullSalesChildProfits below posts a
     * ProfitDueRankBody to the same path.
     */
    @POST("profitInfo/list/asin/all")
    fun pullTrendSalesChildProfits(@Body body: TrendAsinDueProfitBody): Observable<BaseEntity<ProfitPageData>>

    /**
     * Same result type as the trend call above; only the body class differs.
     */
    @POST("profitInfo/list/asin/all")
    fun pullSalesChildProfits(@Body body: ProfitDueRankBody): Observable<BaseEntity<ProfitPageData>>

    /**
     * A fourth pullSalesProfitsBase overload, taking a ProfileSkuBody and decoding
     * SaleProfitBaseBean like the other three.
     */
    @POST("profitInfo/shop")
    fun pullSalesProfitsBase(@Body body: ProfileSkuBody): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * parentAsinList is a single String, so the caller joins the parents into it. The reply is a
     * plain list, not paged.
     */
    @GET("profitInfo/list/parentAsin")
    fun pullFAsinRankPrevious(
        @Query("parentAsinList") parentAsinList: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<ArrayList<ProfitRankBean>>>

    /**
     * Paged parent ranking from a query map, decoded as ProfitRankBean rows.
     */
    @GET("profitInfo/list/parentAsin/page")
    fun pullFAsinRank(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<ProfitRankBean>>>

    /**
     * The unprefixed overload decodes ProfitRankBean rows. The prefixed overload below decodes
     * SalesProfileBean rows.
     */
    @POST("profitInfo/list/sku/page")
    fun pullSalesSkuProfits(@Body body: HashMap<String, Any>): Observable<BaseEntity<PageResult<ProfitRankBean>>>

    /**
     * The prefix is URL-encoded as one segment before profitInfo/list/sku/page.
     */
    @POST("{prefix}/profitInfo/list/sku/page")
    fun pullSalesSkuProfits(
        @Path("prefix") prefix: String,
        @Body body: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<SalesProfileBean>>>

    /**
     * Resolves from the host root and returns paged AdManagerBean rows.
     */
    @GET("/cpc/manage/promptAdExtension/list")
    fun getAdPrompt(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * With three Strings, pullCampaignManage targets the campaign path. The four-String overload
     * below targets the group path, so passing a groupId changes the endpoint.
     */
    @GET("cpc/manage/campaignManage/{campaignId}")
    fun pullCampaignManage(
        @Path("campaignId") campaignId: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdSaleVolumeBean>>

    /**
     * getAdManager with a campaignId fetches one campaign. The map-only getAdManager further down
     * lists campaigns, and Kotlin selects between them by argument count.
     */
    @GET("cpc/manage/campaignManage/{campaignId}")
    fun getAdManager(
        @Path("campaignId") campaignId: String,
        @QueryMap params: HashMap<String, Any>
    ):Observable<BaseEntity<AdManagerBean>>

    /**
     * campaignId and groupId fill two separate path segments in that order. Swapping them
     * addresses a different group.
     */
    @GET("cpc/manage/groupManage/{campaignId}/{groupId}")
    fun pullCampaignManage(
        @Path("campaignId") campaignId: String,
        @Path("groupId") groupId: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<AdSaleVolumeBean>>

    /**
     * Map-driven form of the group request above, decoding AdManagerBean instead of
     * AdSaleVolumeBean.
     */
    @GET("cpc/manage/groupManage/{campaignId}/{groupId}")
    fun getAdManagerGroup(
        @Path("campaignId") campaignId: String,
        @Path("groupId") groupId: String,
        @QueryMap params: HashMap<String, Any>
    ):Observable<BaseEntity<AdManagerBean>>

    /**
     * Resolves from the host root and returns one AdSkuBean built from the query map.
     */
    @GET("/sponsored/merge/sku")
    fun getAdSkuSponsored(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<AdSkuBean>>


    /**
     * Parent-level counterpart of getAdSkuSponsored with the same result type.
     */
    @GET("/sponsored/merge/parentAsin")
    fun getAdParentSponsored(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<AdSkuBean>>

    /**
     * Despite the enable name, this is a GET that returns a Boolean for the object and type. The
     * type codes are not checked here.
     */
    @GET("/cpc/operate/config/switch/check/{objectId}/{type}")
    fun enableHostingStatus(
        @Path("objectId") objectId: Long,
        @Path("type") objectType: Int
    ): Observable<BaseEntity<Boolean>>

    /**
     * [托管广告 - 开启状态设置]
     */
    @PUT("/cpc/operate/config/switch/{objectId}/{type}/{state}")
    fun setHostingStatus(
        @Path("objectId") objectId: Long,
        @Path("type") objectType: Int,
        @Path("state") status: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [预算托管 - 开启状态待验证]
     */
    @PUT("/cpc/operate/setting/switch/{campaignId}/{groupId}/{keywordId}/{state}")
    fun setBudgetHostingStatus(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @Path("keywordId") keywordId: Long,
        @Path("state") status: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [批量预算托管 - 开启状态待验证]
     */
    @PUT("/cpc/operate/setting/switch/budget/{state}")
    fun setBudgetBatchHostingStatus(
        @Body ids:ArrayList<Any>,
        @Path("state") status: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [设置关键字原始广告活动预算`originalBudget`]
     */
    @PUT("cpc/operate/originalBudget")
    fun setOriginalBudget(
        @Body ids:ArrayList<Any>,
        @Query("originalBudget") originalBudget: String
    ): Observable<BaseEntity<String>>

    /**
     * [设置对应关键字的原始竞价`originalBid`]
     */
    @PUT("/cpc/operate/originalBid/{campaignId}/{groupId}/{keywordId}")
    fun setOriginalBid(
          @Path("campaignId") campaignId: Long,
          @Path("groupId") groupId: Long,
          @Path("keywordId") keywordId: Long,
          @Query("originalBid") originalBid: Float
    ): Observable<BaseEntity<String>>

    /**
     * Paged campaign schedules. The group and keyword requests below decode the same
     * CampaignScheduleBean rows.
     */
    @GET("cpc/manage/campaign")
    fun getCampaignSchedule(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<CampaignScheduleBean>>>

    /**
     * Same row type as the campaign schedule list, on the group path.
     */
    @GET("cpc/manage/group")
    fun getGroupSchedule(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<CampaignScheduleBean>>>

    /**
     * Same row type again, on the keyword path.
     */
    @GET("cpc/manage/keyword")
    fun getTargetSchedule(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<CampaignScheduleBean>>>

    /**
     * [广告活动投放时间设置]
     */
    @PUT("cpc/manage/campaignSwitch/{campaignId}/{switch}")
    fun switchCampaignSchedule(
        @Path("campaignId") campaignId: Long,
        @Path("switch") status: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [广告活动投放时间设置]
     */
    @PUT("cpc/manage/groupSwitch/{campaignId}/{groupId}/{switch}")
    fun switchGroupSchedule(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @Path("switch") status: Int
    ): Observable<BaseEntity<Int>>


    /**
     * [保存广告活动投放时间设置]
     * @param : {campaignId:Long;groupId:Long;periodJson:String,isAllTerritory:boolean,scheduleCountryList:ArrrayList<String>}
     */
    @POST("cpc/manage/groupSetting/save")
    fun updateGroupSchedule(
        @Body body:HashMap<String,Any>
    ):Observable<BaseEntity<Int>>
    /**
     * [广告活动投放时间设置]
     */
    @PUT("cpc/manage/keywordSwitch/{campaignId}/{groupId}/{targetId}/{switch}")
    fun switchTargetSchedule(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @Path("targetId") targetId: Long,
        @Path("switch") status: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [保存广告活动投放时间设置]
     * @param : {campaignId:Long;groupId:Long;targetId:Long;periodJson:String,isAllTerritory:boolean,scheduleCountryList:ArrrayList<String>}
     */
    @POST("cpc/manage/keywordSetting/save")
    fun updateTargetSchedule(
        @Body body:HashMap<String,Any>
    ):Observable<BaseEntity<Int>>

    /**
     * [广告托管 - 广告活动列表]
     */
    @GET("cpc/operate/setting/bid/list")
    fun getNewAdList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdListBean>>>


    /**
     * Resolves from the host root, while getNewAdActivityList below is relative. Both decode
     * NewAdListBean pages.
     */
    @GET("/cpc/operate/campaignList")
    fun getBudgetActivityList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdListBean>>>

    /**
     * A relative path, so it resolves beneath the base URL's path.
     */
    @GET("cpc/operate/bidCampaignList")
    fun getNewAdActivityList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdListBean>>>

    /**
     * Resolves from the host root and returns NewAdTargetBean rows rather than NewAdListBean.
     */
    @GET("/cpc/operate/targetList")
    fun getNewAdTargetList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdTargetBean>>>

    /**
     * [广告托管 - 预算托管列表]
     */
    @GET("/cpc/operate/setting/budget/list")
    fun getAdBudgetList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdListBean>>>


    /**
     * [删除关键字原始预算api]
     */
    @DELETE("/cpc/operate/setting/{campaignId}/{groupId}/{keywordId}")
    fun deleteNewAdBudgetRule(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @Path("keywordId") keywordId: Long
    ): Observable<BaseEntity<Int>>

    /**
     * [广告托管 - 托管规则配置]
     */
    @GET("cpc/operate/rule/list")
    fun getNewAdRuleList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<NewAdRuleDetailBean>>>

    /**
     * A String overload of getNewAdRuleList. currentPage and pageSize are Strings here, so
     * non-numeric values are sent unchecked.
     */
    @GET("cpc/operate/rule/list")
    fun getNewAdRuleList(
        @Query("currentPage") currentPage: String,
        @Query("type") type: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseEntity<PageResult<NewAdRuleDetailBean>>>

    /**
     * Despite the name, this is a GET that reads CampaignManageInfo for the campaign rather than
     * changing any state.
     */
    @GET("/cpc/manage/campaignManageInfo/{campaignId}")
    fun enableBudgetHostingStatus(
        @Path("campaignId") campaignId: Long
    ): Observable<BaseEntity<CampaignManageInfo>>

    /**
     * [保存自动托管规则设置api]
     */
    @POST("cpc/operate/rule/bid/apply")
    fun saveNewAdRule(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * [编辑自动托管规则设置api]
     */
    @POST("cpc/operate/rule/bid/apply")
    fun saveNewAdRuleWithId(
        @Query("ruleId") ruleId: String,
        @Body body: HashMap<String, Any>
    ): Observable<BaseEntity<String>>

    /**
     * [编辑预算自动托管规则设置api]
     */
    @POST("cpc/operate/rule/budget/apply")
    fun saveBudgetRuleWithId(
        @Query("ruleId") ruleId: String,
        @Body body: HashMap<String, Any>
    ): Observable<BaseEntity<String>>

    /**
     * [删除广告托管规则设置api]
     */
    @DELETE("/cpc/operate/config/{objectId}/{type}")
    fun deleteNewAdRule(
        @Path("objectId") objectId: Long,
        @Path("type") objectType: Int
    ): Observable<BaseEntity<Int>>

    /**
     * [广告单元 - 调整关键字]
     */
    @POST("cpc/manage/keyword/update")
    fun saveAdManagerSetting(@Body body: AdManagerKeywordBody): Observable<BaseEntity<String>>

    /**
     * [广告单元 - 调整广告活动]
     */
    @POST("cpc/manage/campaign/update")
    fun saveAdManagerSetting(
        @Body body: AdManagerBody,
        @Query("version") version: String = "1.0"
    ): Observable<BaseEntity<String>>

    /**
     * The saveAdManagerSetting overloads route by body class: keyword, campaign, group, product,
     * target and negative-keyword bodies each post to their own update path. The campaign overload
     * defaults version to "1.0" only for Kotlin callers, since Java callers must pass it.
     */
    @POST("cpc/manage/group/update")
    fun saveAdManagerSetting(@Body body: AdGroupManagerBody): Observable<BaseEntity<String>>

    /**
     * [广告单元 - 调整广告商品]
     */
    @POST("cpc/manage/product/update")
    fun saveAdManagerSetting(@Body body: AdProductBody): Observable<BaseEntity<String>>

    /**
     * [广告单元 - 调整广告投放]
     */
    @POST("cpc/manage/target/update")
    fun saveAdManagerSetting(@Body body: AdTargetBody): Observable<BaseEntity<String>>

    /**
     * [广告单元 - 调整否定投放组别]
     */
    @POST("cpc/manage/groupNegativeKeyword/update")
    fun saveAdManagerSetting(@Body body: AdNeKeywordBody): Observable<BaseEntity<String>>

    /**
     * [在对应组中获取组级[添加否定Asin]和[添加否定投放文件夹]中操作]
     */
    @POST("cpc/manage/groupNegativeTarget/delete")
    fun delAdAsin(@Body ids: ArrayList<Long>): Observable<BaseEntity<String>>

    /**
     * [在对应组中获取组级[添加否定Asin]和[添加否定投放文件夹]中操作]
     */
    @GET("cpc/manage/groupNegativeTarget/{campaignId}/{groupId}/list")
    fun getAdNeAsin(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<NegAsin>>>

    /**
     * [在对应组中获取组级[添加否定关键词]中操作]
     */
    @GET("cpc/manage/groupNegativeKeyword/{campaignId}/{groupId}/list")
    fun getAdNeKeyword(
        @Path("campaignId") campaignId: Long,
        @Path("groupId") groupId: Long,
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<AdNeKeyWordBean>>>

    /**
     * [在对应组中获取活动级[添加否定关键词]中操作]
     */
    @HTTP(method = "DELETE", path = "cpc/manage/campaignNegativeKeyword/delete/{profileId}", hasBody = true)
    fun delAdNeKeyword(
        @Path("profileId") profileId: String,
        @Body ids: ArrayList<Long>
    ) : Observable<BaseEntity<String>>

    /**
     * [在对应组中获取活动级[添加否定关键词]中操作]
     */
    @GET("cpc/manage/campaignNegativeKeyword/{campaignId}/list")
    fun getAdNeKeyword(
        @Path("campaignId") campaignId: Long,
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseEntity<PageResult<AdNeKeyWordBean>>>

    /**
     * [在对应组中获取活动级[添加否定关键词]中操作]
     */
    @POST("cpc/manage/campaignNegativeKeyword/update")
    fun saveAdCampainManagerSetting(@Body body: AdNeKeywordBody): Observable<BaseEntity<String>>

    /**
     * Takes no arguments and decodes a single BudgetUsedCountBean.
     */
    @GET("cpc/manage/usedCount")
    fun getBudgetUsedCount(): Observable<BaseEntity<BudgetUsedCountBean>>

    /**
     * The reply is keyed by String, and HashMap gives no stable order, so look constraints up by
     * key.
     */
    @GET("/cpc/manage/bidConstraint")
    fun getBidConstraint(): Observable<BaseEntity<HashMap<String, AdBidBudgetConstraint>>>


    /**
     * Reads the settings that setAccountBudgetSetting below writes, on the same host-root path.
     */
    @GET("/cpc/manage/account-budget")
    fun getAccountBudgetSetting(): Observable<BaseEntity<AdAccountSettingBean>>

    /**
     * A PUT to the path the getter above reads. The body map supplies the new settings.
     */
    @PUT("/cpc/manage/account-budget")
    fun setAccountBudgetSetting(@Body body: HashMap<String,Any>): Observable<BaseEntity<String>>

    /**
     * Paged portfolios from a query map. The day and list variants below resolve from the host
     * root.
     */
    @GET("cpc/manage/portfolio")
    fun getAdPortfolio(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdPortfolioBean>>>

    /**
     * Per-day series returned as an Array of AdDayDashBoard.
     */
    @GET("/sponsored/portfolioPerformance/days")
    fun getAdPortfolioDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * Portfolio contents decoded as AdManagerBean rows.
     */
    @GET("/cpc/manage/portfolio/list")
    fun getAdPortfolioList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * portfolioId is one query parameter. setAdPortfolioSetting writes to the same path with a
     * PUT.
     */
    @GET("/cpc/manage/ad/portfolio")
    fun getAdPortfolioSetting(@Query("portfolioId") portfolioId: String): Observable<BaseEntity<AdPortfolioSettingBean>>

    /**
     * A PUT on the same path as the getter above, with the body map carrying the new values.
     */
    @PUT("/cpc/manage/ad/portfolio")
    fun setAdPortfolioSetting(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Target-level rows decoded as AdManagerBean, like the other manage lists that follow.
     */
    @GET("cpc/manage/keywordManage/list")
    fun getAdSpTarget(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * Product-level rows with the same bean and query-map shape.
     */
    @GET("cpc/manage/productManage/list")
    fun getAdProduct(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * The map-only overload of getAdManagerGroup lists groups. The overload with path ids reads a
     * single group.
     */
    @GET("cpc/manage/groupManage/list")
    fun getAdManagerGroup(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * The map-only getAdManager lists campaigns and returns a page.
     */
    @GET("cpc/manage/campaignManage/list")
    fun getAdManager(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * Targets listed through the targetManage path, again as AdManagerBean rows.
     */
    @GET("cpc/manage/targetManage/list")
    fun getAdSdAtTarget(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdManagerBean>>>

    /**
     * A nullable-valued query map, so null entries must be removed first or Retrofit throws.
     */
    @GET("/cpc/manage/campaign/audience/list")
    fun pullAdAudienceList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<PageResult<AdAudienceBean>>>

    /**
     * Per-day audience entries decoded as a list of the same AdAudienceBean.
     */
    @GET("/cpc/manage/campaign/audience/days")
    fun pullAdAudienceDays( @QueryMap params: Map<String, Any?>)
            : Observable<BaseEntity<ArrayList<AdAudienceBean>>>

    /**
     * type is URL-encoded into one path segment, so it cannot contain a slash.
     */
    @GET("/cpc/manage/{type}/remote")
    fun getAdServingStatusRemote(
        @Path("type") type: String,
        @QueryMap params: HashMap<String, Any>)
            : Observable<BaseEntity<ArrayList<AdServingStatusBean>>>

    /**
     * keywordIds is one String, so the caller joins several ids. The reply is keyed by Long, so
     * every key must parse as an integer.
     */
    @GET("cpc/manage/keyword/bidRecommendations")
    fun getAdBidRecommend(@Query("keywordIds") keywordIds: String): Observable<BaseEntity<HashMap<Long, AdBidRecommend>>>

    /**
     * Same merge/{type} shape as getFinance but without the posted prefix, decoding
     * SaleProfitBaseBean.
     */
    @GET("/profitInfo/merge/{type}")
    fun getProfit(
        @Path("type") type: String,
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseEntity<SaleProfitBaseBean>>

    /**
     * Returns the same rank bean as getMultiAdGeneralView, grouped by targeting type.
     */
    @GET("/sponsored/targetingType")
    fun pullAdPerformanceBySp(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<MultiAdOverViewRankBean>>>

    /**
     * Per-day keyword achievement series, decoded as AdDayDashBoard.
     */
    @GET("/sponsored/keywordAchievement/day")
    fun pullAdPerformanceKeywordDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>

    /**
     * 搜索词达成及趋势
     * 每日数据
     *
     */
    @GET("/sponsored/searchTermPerformance/days")
    fun pullAdPerformanceDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>


    /**
     * 目标达成及趋势
     * 每日数据
     *
     */
    @GET("/sponsored/targetAchievement/day")
    fun pullAdPerformanceTargetDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>

    /**
     * Paged search-term rows sharing the performance bean with the asin and target variants.
     */
    @GET("/sponsored/searchTermPerformance")
    fun pullAdPerformanceProductKeyword(@QueryMap params: HashMap<String, Any>):
            Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * A search-term list from the manage path, with the same row type.
     */
    @GET("/cpc/manage/searchTermList")
    fun getAdSearchTermList(@QueryMap params: HashMap<String, Any>):
            Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * 流量位置（每日）
     *
     */
    @GET("/sponsored/campaignPlacementPerformance/days")
    fun pullAdPlacementDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdPlacementBean>>>


    /**
     * asin达成
     *
     */
    @GET("/sponsored/asinSearchTermPerformance")
    fun pullAdPerformanceAsinProductKeyword(@QueryMap params: HashMap<String, Any>):
            Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * 流量位置（列表）
     *
     */
    @GET("/sponsored/campaignPlacementPerformance")
    fun pullAdPlacement(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<AdPlacementBean>>>

    /**
     * 目标达成
     *
     */
    @GET("/sponsored/asinTargetPerformance")
    fun pullAdPerformanceTargetKeyword(@QueryMap params: HashMap<String, Any>):
            Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * Returns a list of AdSuggestionBean rather than a single count.
     */
    @GET("/cpc/recommendation/count")
    fun getSuggestionCount(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdSuggestionBean>>>

    /**
     * Decodes an AdNoticeBean from the unread path.
     */
    @GET("/cpc/recommendation/unread")
    fun getAdSuggestionUnreadCount(): Observable<BaseEntity<AdNoticeBean>>

    /**
     * The body is a list of id Strings. An empty list still sends a PUT.
     */
    @PUT("/cpc/recommendation/read")
    fun readAdSuggestion(@Body ids: List<String>): Observable<BaseEntity<String>>

    /**
     * Paged suggestion rows from a query map.
     */
    @GET("/cpc/recommendation/list")
    fun getAdSuggestionList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdSuggestionListBean>>>

    /**
     * type travels in the query while budgets is an untyped body list, so the shape of each
     * element is set by the caller.
     */
    @POST("/cpc/recommendation/accept")
    fun applyAdSuggestion(@Query("type")type: Int, @Body budgets:ArrayList<Any>):Observable<BaseEntity<String>>

    /**
     * The setter for this status is setAmazonSuggestionStatus, which puts the value in the path.
     */
    @GET("/ad-recommendation-subscription/status")
    fun getAmazonSuggestionStatus():Observable<BaseEntity<AmazonFocusBean>>

    /**
     * Returns a single NewMyPackageBean, unlike the list returned by getUserPackageUsages.
     */
    @GET("/ad-recommendation-subscription/limit")
    fun getAdSuggestionPackageUsages():Observable<BaseEntity<NewMyPackageBean>>

    /**
     * Paged subscribed suggestions from a query map.
     */
    @GET("/ad-recommendation-subscription/list")
    fun getMySuggestionList(@QueryMap params: HashMap<String, Any>):Observable<BaseEntity<PageResult<AdMyFocusSuggestionBean>>>

    /**
     * Paged campaign rows sharing the subscription bean.
     */
    @GET("/ad-pop/campaign")
    fun getAdCampaign(@QueryMap params: HashMap<String, Any>):Observable<BaseEntity<PageResult<AdMyFocusSuggestionBean>>>

    /**
     * Returns an unpaged list of campaigns already added.
     */
    @GET("/ad-recommendation-subscription")
    fun getAdCampaignAdded():Observable<BaseEntity<ArrayList<AdMyFocusSuggestionBean>>>

    /**
     * POST on the subscription path. The PUT and DELETE on that path are separate methods.
     */
    @POST("/ad-recommendation-subscription")
    fun addAdCampaign(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * A PUT on the same path as addAdCampaign and delAdSuggestionFocus. Only the HTTP method tells
     * the three apart.
     */
    @PUT("/ad-recommendation-subscription")
    fun activateAdCampaign(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * recommendationId is URL-encoded into the path, and no body is sent.
     */
    @DELETE("/cpc/recommendation/{recommendationId}")
    fun deleteAdSuggestion(@Path("recommendationId") recommendationId:String): Observable<BaseEntity<String>>

    @HTTP(method = "DELETE", path = "/ad-recommendation-subscription", hasBody = true)
    fun delAdSuggestionFocus(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * The same DELETE-with-body technique; here the body is the list of Int ids.
     */
    @HTTP(method = "DELETE", path = "/search-query", hasBody = true)
    fun deleteSearchQueryAsins(@Body asinIds: ArrayList<Int>): Observable<BaseEntity<String>>

    /**
     * status fills the last path segment after URL-encoding.
     */
    @PUT("/ad-recommendation-subscription/{status}")
    fun setAmazonSuggestionStatus(@Path("status") status: String): Observable<BaseEntity<String>>

    /**
     * The path placeholder is the lower-case shopid, bound to the Kotlin argument shopId.
     */
    @GET("amz/init/ad/{shopid}")
    fun getAdSyncStatus(@Path("shopid") shopId: Int): Observable<BaseEntity<AdSyncStatusBean>>

    /**
     * Paged AI targets from a query map.
     */
    @GET("/cpc/ai")
    fun getAdAiTargetList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdAiTargetBean>>>

    /**
     * The two getAdAiTargetCount overloads share one path. This one adds the map's query
     * parameters, while the one below sends none.
     */
    @GET("/cpc/ai/planCount")
    fun getAdAiTargetCount(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<Int>>

    /**
     * PUT with a body map on the same path the paged GET reads.
     */
    @PUT("/cpc/ai")
    fun putAdAiTarget(@Body body: HashMap<String, Any>):Observable<BaseEntity<String>>

    /**
     * The no-argument overload sends the request without any query string.
     */
    @GET("/cpc/ai/planCount")
    fun getAdAiTargetCount(): Observable<BaseEntity<Int>>

    /**
     * Summed figures decoded as a single AdDayDashBoard.
     */
    @GET("/cpc/ai/sum")
    fun getAdAiTargetSum(@QueryMap params: HashMap<String, Any>):Observable<BaseEntity<AdDayDashBoard>>

    /**
     * Paged product rows using the shared performance bean.
     */
    @GET("/cpc/ai/products")
    fun getAdAiTargetProducts(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>>

    /**
     * Per-day series for the plan.
     */
    @GET("/cpc/ai/days")
    fun getAdAiTargetDay(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>

    /**
     * Per-day series at product level.
     */
    @GET("/cpc/ai/products/days")
    fun getAdAiTargetProductDays(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdDayDashBoard>>>

    /**
     * Returns an unpaged list of AdManagerBean.
     */
    @GET("/cpc/ai/campaigns")
    fun getAdAiTargetCampaignList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<AdManagerBean>>>

    /**
     * dasCurrentShop goes in the query and the sku list in the body. An empty list is still
     * posted.
     */
    @POST("/cpc/ai/isRunningSku")
    fun checkSkuIsRunning(@Query("dasCurrentShop") dasCurrentShop: Int, @Body skus: List<String>): Observable<BaseEntity<Boolean>>

    /**
     * startDate and endDate are Strings sent verbatim, so the caller formats them.
     */
    @GET("cpc/ai/report")
    fun getAdAiReport(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseEntity<AdAiReportContent>>

    /**
     * Decodes BaseEntity<Any>, leaving the payload untyped.
     */
    @POST("cpc/ai/report/regenerate")
    fun regenerateAdAiReport(@Body body: HashMap<String,String>): Observable<BaseEntity<Any>>

    /**
     * Same path and query as getPackageInfoAll, which decodes a single PackageInfo instead of this
     * String-keyed map. The method used must match the reply's shape, or decoding fails.
     */
    @GET("sellerPackage/info")
    fun getPackageInfoList(@Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<HashMap<String, PackageInfo>>>

    /**
     * 获取所有用户的套餐信息
     */
    @GET("sellerPackage/info")
    fun getPackageInfoAll(@Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<PackageInfo>>


    /**
     * accountId fills the path. The query and map shape are otherwise the same as
     * getPackageInfoList.
     */
    @GET("sellerPackage/info/{accountId}")
    fun getSellerPackageInfoList(@Path("accountId") accountId: Int, @Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<HashMap<String, PackageInfo>>>


    // 客户纠纷预警
    @GET("account-performance/detail")
    fun getCustomerWarn(
        @Query("sellerId") sellerId: String,
        @Query("marketplaceId") marketplaceId: String,
        @Query("type") type: String
    ): Observable<BaseEntity<CustomerWarnBean>>

    // 物流纠纷
    @GET("account-performance/detail")
    fun getShippingWarn(
        @Query("sellerId") sellerId: String,
        @Query("marketplaceId") marketplaceId: String,
        @Query("type") type: String
    ): Observable<BaseEntity<ShippingWarnBean>>

    // 政策合规预警
    @GET("account-performance/detail")
    fun getPolicyWarn(
        @Query("sellerId") sellerId: String,
        @Query("marketplaceId") marketplaceId: String,
        @Query("type") type: String
    ): Observable<BaseEntity<PolicyWarnBean>>

    // 账户表现
    @GET("account-performance/page")
    fun getAccountPerformance(
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseEntity<PageResult<AccountPerformanceBean>>>

    /**
     * A doubly nested map keyed by String at both levels, so callers look values up by key.
     */
    @GET("sellerPackage/current/user")
    fun getPackageUser(@Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<HashMap<String, HashMap<String,PackageInfo>>>>

    /**
     * dasPackageType is sent as a query parameter, unlike getMultiSellerStatus, which sends it as
     * a header.
     */
    @GET("sellerPackage/check-package")
    fun checkBuyPackage(@Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<BuyPackageCheckBean>>

    /**
     * expire is sent as the text true or false.
     */
    @GET("/userPackage/last")
    fun getLastPackage(@Query("expire") expire: Boolean): Observable<BaseEntity<CurrentPackageInfo>>

    /**
     * packageId is written in decimal, and the reply is a Boolean.
     */
    @GET("/payment/isFirstPay")
    fun isFirstPay(@Query("packageId")packageId: Int): Observable<BaseEntity<Boolean>>

    @get:GET("/credit/config")
    val creditsPackage:Observable<BaseEntity<ArrayList<CreditsPackageBean>>>

    /**
     * Takes no arguments and returns a CreditStatusBean.
     */
    @GET("/credit/first-purchase")
    fun getCreditsIsFirstBuy(): Observable<BaseEntity<CreditStatusBean>>

    /**
     * Takes no arguments and returns a single CurrencyRateBean.
     */
    @GET("mobile/fixer-rates")
    fun getCurrencyRate(): Observable<BaseEntity<CurrencyRateBean>>

    /**
     * POST with a body map, decoded as PriceCalculateBean.
     */
    @POST("/payment/price/calculate")
    fun getPriceCalculate(@Body body: HashMap<String, Any>): Observable<BaseEntity<PriceCalculateBean>>

    // 获取用户所有套餐信息
    @GET("/userPackage/list")
    fun getAllNewPackage():Observable<BaseEntity<ArrayList<CurrentPackageInfo>>>

    /**
     * Returns the current package, where getAllNewPackage returns the full list.
     */
    @GET("/userPackage/current")
    fun getCurrentNewPackage():Observable<BaseEntity<CurrentPackageInfo>>

    /**
     * The remaining days arrive as a String, so callers parse the number themselves.
     */
    @GET("/userPackage/currentPackageRemainingDays")
    fun getCurrentRemainingDay():Observable<BaseEntity<String>>


    /**
     * The no-argument overload sends no query. The map overload below shares the path and result
     * type.
     */
    @GET("/userPackage/usages")
    fun getUserPackageUsages():Observable<BaseEntity<ArrayList<NewMyPackageBean>>>

    /**
     * A nullable-valued map, so null entries must be removed before the call.
     */
    @GET("/userPackage/usages")
    fun getUserPackageUsages(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<NewMyPackageBean>>>

    /**
     * Both numbers are written in decimal. The reply maps String keys to Long values.
     */
    @GET("/userPackage/calcNextPeriod")
    fun getPackageEndTimeStamp(@Query("startTimeStamp") startTimeStamp: Long,
                               @Query("plusMonth") plusMonth: Int): Observable<BaseEntity<HashMap<String, Long>>>

    /**
     * The available credits are decoded as a Float.
     */
    @GET("/user/credits/available")
    fun getUserCredits():Observable<BaseEntity<Float>>

    /**
     * Takes no arguments and returns a SubsStatus.
     */
    @GET("/payment/subscription/status")
    fun getJudgeSubsPackage(): Observable<BaseEntity<SubsStatus>>

    /**
     * A paged list whose wrapper is MailPlanPageResult rather than the generic PageResult.
     */
    @GET("zenvovan/schedules")
    fun pullMailPlanList(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<MailPlanPageResult>>

    /**
     * The two pullMailPlanOverView overloads share a result type. This one puts the plan id in the
     * path; the one below has no id.
     */
    @GET("zenvovan/effects/{id}")
    fun pullMailPlanOverView(@Path("id")id: Int,
                             @Query("startTimestamp") startTimestamp: String,
                             @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<Array<MailStatusBean>>>

    /**
     * The two-argument overload sends only the range to the effects path.
     */
    @GET("zenvovan/effects")
    fun pullMailPlanOverView(@Query("startTimestamp") startTimestamp: String,
                             @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<Array<MailStatusBean>>>

    /**
     * Resolves from the host root and returns an unpaged list.
     */
    @GET("/region-distribution")
    fun getRegionDistribution(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<OrderRegionBean>>>

    /**
     * Detail rows for the region request above, with the same query-map shape.
     */
    @GET("/region-distribution/detail")
    fun getRegionDistributionDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<OrderRegionDetailBean>>>

/*****************************************Refund*****************************************/
    @GET("refundReport/shop")
    fun getRefundStore(@Query("startTimestamp") startTimestamp:String,
                       @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<StoreRefundBean>>

    /**
     * Per-day counterpart of getRefundStore, sending the same two timestamps.
     */
    @GET("refundReport/shop/days")
    fun getRefundStoreDay(@Query("startTimestamp") startTimestamp:String,
                       @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ArrayList<StoreRefundDayBean>>>

    /**
     * Map form of the shop refund summary. A null map value makes Retrofit throw.
     */
    @GET("refundReport/shop")
    fun getRefundDetail(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<StoreRefundBean>>

    /**
     * Map form of the per-day refund series.
     */
    @GET("refundReport/shop/days")
    fun getRefundDetailDay(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<StoreRefundDayBean>>>

    /**
     * The argument named asin is sent as the parentAsin query parameter.
     */
    @GET("refundReport/shop")
    fun getRefundParentAsinDetail(@Query("startTimestamp") startTimestamp:String,
                          @Query("endTimestamp") endTimestamp: String,
                          @Query("parentAsin") asin: String): Observable<BaseEntity<StoreRefundBean>>

    /**
     * Per-day form; again, asin is sent as parentAsin.
     */
    @GET("refundReport/shop/days")
    fun getRefundParentAsinDetailDay(@Query("startTimestamp") startTimestamp:String,
                          @Query("endTimestamp") endTimestamp: String,
                          @Query("parentAsin") asin: String): Observable<BaseEntity<ArrayList<StoreRefundDayBean>>>

    /**
     * The argument named asin is sent as the sku query parameter.
     */
    @GET("refundReport/shop")
    fun getRefundSkuDetail(@Query("startTimestamp") startTimestamp:String,
                          @Query("endTimestamp") endTimestamp: String,
                          @Query("sku") asin: String): Observable<BaseEntity<StoreRefundBean>>

    /**
     * Per-day form; asin is sent as sku here too.
     */
    @GET("refundReport/shop/days")
    fun getRefundSkuDetailDay(@Query("startTimestamp") startTimestamp:String,
                              @Query("endTimestamp") endTimestamp: String,
                              @Query("sku") asin: String): Observable<BaseEntity<ArrayList<StoreRefundDayBean>>>

    /**
     * Same as getRefundSkuDetailDay plus isPurchaseDate, which is written as true or false.
     */
    @GET("refundReport/shop/days")
    fun getRefundSkuDetailByPurchaseDateDay(@Query("startTimestamp") startTimestamp:String,
                              @Query("endTimestamp") endTimestamp: String,
                              @Query("sku") asin: String,
                              @Query("isPurchaseDate") isPurchaseDate: Boolean): Observable<BaseEntity<ArrayList<StoreRefundDayBean>>>

    /**
     * Shop-level refund reasons for the range, without an asin or sku filter.
     */
    @GET("refundReport/reason")
    fun getRefundStoreReason(@Query("startTimestamp") startTimestamp:String,
                        @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ArrayList<RefundReasonPercentBean>>>



    /**
     * Map form of the refund reasons. Null values must be removed first.
     */
    @GET("refundReport/reason")
    fun getRefundReason(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<RefundReasonPercentBean>>>

    /**
     * The four-argument overload leaves out sortColumn and sortType entirely. The six-argument one
     * below sends both.
     */
    @GET("refundReport/parentAsin")
    fun getRefundParentAsin(@Query("startTimestamp")startTimestamp: String,
                      @Query("endTimestamp") endTimestamp: String,
                      @Query("currentPage")page: Int,
                      @Query("pageSize") limit: Int): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * A sorted page. The Kotlin names page and limit map to currentPage and pageSize.
     */
    @GET("refundReport/parentAsin")
    fun getRefundParentAsin(@Query("startTimestamp")startTimestamp: String,
                      @Query("endTimestamp") endTimestamp: String,
                      @Query("currentPage")page: Int,
                      @Query("pageSize") limit: Int,
                      @Query("sortColumn")sortColumn: String,
                      @Query("sortType")sortType: String): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * An unsorted asin page, with page and limit sent as currentPage and pageSize.
     */
    @GET("refundReport/asin")
    fun getRefundAsin(@Query("startTimestamp")startTimestamp: String,
                            @Query("endTimestamp") endTimestamp: String,
                            @Query("currentPage")page: Int,
                            @Query("pageSize") limit: Int): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * The sorted asin page adds sortColumn and sortType.
     */
    @GET("refundReport/asin")
    fun getRefundAsin(@Query("startTimestamp")startTimestamp: String,
                            @Query("endTimestamp") endTimestamp: String,
                            @Query("currentPage")page: Int,
                            @Query("pageSize") limit: Int,
                            @Query("sortColumn")sortColumn: String,
                            @Query("sortType")sortType: String): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * An unsorted sku page.
     */
    @GET("refundReport/sku")
    fun getRefundSku(@Query("startTimestamp")startTimestamp: String,
                      @Query("endTimestamp") endTimestamp: String,
                      @Query("currentPage")page: Int,
                      @Query("pageSize") limit: Int): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * The sorted sku page.
     */
    @GET("refundReport/sku")
    fun getRefundSku(@Query("startTimestamp")startTimestamp: String,
                                 @Query("endTimestamp") endTimestamp: String,
                                 @Query("currentPage")page: Int,
                                 @Query("pageSize") limit: Int,
                                 @Query("sortColumn")sortColumn: String,
                                 @Query("sortType")sortType: String): Observable<BaseEntity<PageResult<RefundBean>>>

    /**
     * Fixed-argument refund orders. The map overload below hits the same path.
     */
    @GET("refundReport/detail")
    fun getRefundList(@Query("startTimestamp")startTimestamp: String,
                            @Query("endTimestamp") endTimestamp: String,
                            @Query("currentPage")page: Int,
                            @Query("pageSize") limit: Int): Observable<BaseEntity<PageResult<RefundOrderBean>>>

    /**
     * Map overload of the refund order list.
     */
    @GET("refundReport/detail")
    fun getRefundList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<RefundOrderBean>>>

    /**
     * java.util.ArrayList is written out in full; it is the same class the import provides.
     */
    @GET("refundReport/suggest")
    fun getRefundStoreSuggestions(@Query("startTimestamp")startTimestamp: String,
                            @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<java.util.ArrayList<RefundSuggestionsBean>>>

    /**
     * If params repeats startTimestamp or endTimestamp, Retrofit sends both copies.
     */
    @GET("refundReport/suggest")
    fun getRefundSuggestions(@Query("startTimestamp")startTimestamp: String,
                                  @Query("endTimestamp") endTimestamp: String,
                                  @QueryMap params: HashMap<String,String>): Observable<BaseEntity<java.util.ArrayList<RefundSuggestionsBean>>>

    /**
     * Map-only form of the refund suggestions. Null values must be removed first.
     */
    @GET("refundReport/suggest")
    fun getRefundSuggestions(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<java.util.ArrayList<RefundSuggestionsBean>>>

    /**
     * Filters by the asin query parameter, where the siblings use sku or parentAsin.
     */
    @GET("refundReport/shop")
    fun getRefundAsinDetail(@Query("startTimestamp")startTimestamp: String,
                      @Query("endTimestamp") endTimestamp: String,
                      @Query("asin") asin: String): Observable<BaseEntity<StoreRefundBean>>

    /**
     * Per-day form filtered by asin.
     */
    @GET("refundReport/shop/days")
    fun getRefundAsinDetailDay(@Query("startTimestamp")startTimestamp: String,
                            @Query("endTimestamp") endTimestamp: String,
                            @Query("asin") asin: String): Observable<BaseEntity<java.util.ArrayList<StoreRefundDayBean>>>

    /**
     * Reasons filtered by asin.
     */
    @GET("refundReport/reason")
    fun getRefundAsinReason(@Query("startTimestamp")startTimestamp: String,
                      @Query("endTimestamp") endTimestamp: String,
                      @Query("asin") asin: String): Observable<BaseEntity<java.util.ArrayList<RefundReasonPercentBean>>>

    /**
     * Reasons for the argument named asin, sent as parentAsin.
     */
    @GET("refundReport/reason")
    fun getRefundParentReason(@Query("startTimestamp")startTimestamp: String,
                              @Query("endTimestamp") endTimestamp: String,
                              @Query("parentAsin") asin: String): Observable<BaseEntity<java.util.ArrayList<RefundReasonPercentBean>>>

    /**
     * Reasons filtered by sku.
     */
    @GET("refundReport/reason")
    fun getRefundSkuReason(@Query("startTimestamp")startTimestamp: String,
                              @Query("endTimestamp") endTimestamp: String,
                              @Query("sku") sku: String): Observable<BaseEntity<java.util.ArrayList<RefundReasonPercentBean>>>

    /**
     * type is written into the path; for example, 1 gives /posted/profitInfo/version/1.
     * getProfitVersion reads the stored value.
     */
    @PUT("/posted/profitInfo/version/{type}")
    fun putProfitVersion(@Path("type") type: Int): Observable<BaseEntity<String>>

    /**
     * A nullable-valued map, so null entries must be removed first. Hourly entries reuse
     * AdDayDashBoard.
     */
    @GET("/cpc/manage/hourPerformance")
    fun pullAdHourPerformance(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Array<AdDayDashBoard>>>

    /**
     * Returns the same rank bean as pullAdPerformanceBySp, grouped by campaign type.
     */
    @GET("/sponsored/campaigntype")
    fun pullAdPerformance(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<ArrayList<MultiAdOverViewRankBean>>>

    /**
     * Paged log rows decoded as AdTargetRecordBean.
     */
    @GET("/cpc/log/amazon")
    fun getAdAmazonLogList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdTargetRecordBean>>>

    /**
     * Paged invoice rows from a query map.
     */
    @GET("/cpc/manage/invoice/list")
    fun pullInvoiceList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdvertisingInvoiceBean>>>

    /**
     * The three log requests share AdjustBudgetRecordBean rows and differ only in path.
     */
    @GET("/cpc/operate/bidLogList")
    fun pullBidLogList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdjustBudgetRecordBean>>>

    /**
     * Portfolio log on the same row type.
     */
    @GET("/cpc/operate/portfolio/operateLog")
    fun pullPortfolioLogList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdjustBudgetRecordBean>>>

    /**
     * Campaign log on the same row type.
     */
    @GET("/cpc/manage/campaign/operateLog")
    fun pullCampaignLogList(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<PageResult<AdjustBudgetRecordBean>>>

    /**
     * The last update time is decoded as a Long.
     */
    @GET("/review-management/lastUpdateTime")
    fun getReviewLastUpdateTime(@QueryMap params: HashMap<String,Any>): Observable<BaseEntity<Long>>

    /**
     * POST with a body map; the reply is a bare String.
     */
    @POST("/email-messages/user/feedback")
    fun emailAiFeedback(@Body body: HashMap<String,Any>): Observable<BaseEntity<String>>

    /**
     * A POST that reads rather than writes, decoding a list of BadOrderBean.
     */
    @POST("/review/orders")
    fun getAiSearchOrder(@Body body: HashMap<String,Any>): Observable<BaseEntity<ArrayList<BadOrderBean>>>

    /**
     * Creates the task from the body map; the reply is a String.
     */
    @POST("/review/order/task")
    fun createAiSearchOrder(@Body body: HashMap<String,Any>): Observable<BaseEntity<String>>

    /**
     * The body parameter is named keywordIds but is an AdKeywordBody object, not a list.
     */
    @POST("tracker/keyword-rank/asin/keywords")
    fun queryAdKeywordStatus(@Body keywordIds: AdKeywordBody): Observable<BaseEntity<KeyWordBean>>

    /**
     * Takes no arguments and returns a SearchTermCountBean.
     */
    @GET("/search-terms")
    fun getSearchTermUsages():Observable<BaseEntity<SearchTermCountBean>>

    /**
     * Same result type as getSearchTermUsages, filtered by the query map.
     */
    @GET("/search-terms/search")
    fun getSearchTermSearch(@QueryMap params: HashMap<String,Any>):Observable<BaseEntity<SearchTermCountBean>>

    /**
     * Returns the tracked asins as an unpaged list.
     */
    @GET("/search-query/asins")
    fun getSearchQueryAsins(): Observable<BaseEntity<ArrayList<AsinPoolBean>>>

    /**
     * A nullable-valued query map, so null entries must be removed first.
     */
    @GET("/search-query/list")
    fun getSearchQueryList(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<ShopPerformanceAsinBean>>>

    /**
     * A paged list, whereas the sum and day calls below return a single row or a plain list.
     */
    @GET("/search-query/list/query")
    fun getSearchQueryKeywordList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<ShopPerformanceAsinBean>>>

    /**
     * Totals decoded as one ShopPerformanceAsinBean.
     */
    @GET("/search-query/list/query/sum")
    fun getSearchQueryKeywordSum(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ShopPerformanceAsinBean>>

    /**
     * Per-day rows of the same bean.
     */
    @GET("/search-query/list/query/days")
    fun getSearchQueryKeywordDay(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<ArrayList<ShopPerformanceAsinBean>>>

    /**
     * The body is a list of maps, so each asin entry's fields are set by the caller.
     */
    @POST("/search-query")
    fun postSearchQueryAsins(@Body asins: ArrayList<HashMap<String, Any>>): Observable<BaseEntity<String>>

    /**
     * status goes in the query and the id list in the body. An empty list is still sent.
     */
    @PUT("/search-query")
    fun putSearchQueryAsins(@Query("status") status: Int, @Body asinIds: ArrayList<Int>): Observable<BaseEntity<String>>

    /**
     * Opening and stopping a shop use separate paths with the same body shape.
     */
    @POST("/shop/active")
    fun openShop(@Body hashMapOf: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Counterpart of openShop, on the inactive path.
     */
    @POST("/shop/inactive")
    fun stopShop(@Body hashMapOf: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * Sends dasPackageType as the Das-Package-Type request header instead of as a query parameter.
     * The reply maps String keys to Boolean.
     */
    @GET("sellerPackage/paySeller")
    suspend fun getMultiSellerStatus(@Header("Das-Package-Type") dasPackageType: String): BaseEntity<HashMap<String, Boolean>>

}
