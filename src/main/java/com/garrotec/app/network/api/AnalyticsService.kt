package com.garrotec.app.network.api

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.ad.bean.CommonSkuBody
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.analysis.ad.bean.DueAsinProfitBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuProfitBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankPage
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.analysis.categoryrank.bean.AsinPoolResult
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordSingleBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordRankPage
import com.garrotec.app.module.analysis.keywordrank.detail.IdBody
import com.garrotec.app.module.analysis.keywordrank.detail.IdsBody
import com.garrotec.app.module.analysis.keywordrank.detail.manager.KeywordAmazonRecommendationBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.inventory.ship.ui.InventoryDayProfitBean
import com.garrotec.app.module.notification.comment.bean.StatisticBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackPage
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.report.bean.AsinProfit
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Analytics calls: category (BSR) rank and keyword rank tracking (under "tracker/", next to
 * SalesService's tracker/keyword-rank call), review monitoring, seller feedback, the weekly
 * report, the tax-rate setting, and the daily profit series. The daily series all post to
 * profitInfo/shop/days, as SalesService.pullDayProfit does; like SalesService's profitInfo/shop
 * overloads, they differ only in the filter body and in the class the answer is read into.
 */
interface AnalyticsService {

    /** Tracked categories of my products, one page. */
    @GET("tracker/category-rank/page")
    fun pullCategoryList(
        @Query("version") version: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<SaleRankPage>>

    /** Tracked categories of competitor ASINs, one page. */
    @GET("tracker/category-rank/competitor/page")
    fun pullCompetitionCategoryList(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<SaleRankPage>>

    /** Tracks a stopped entry again. */
    @PUT("tracker/category-rank/inactive/{id}")
    fun restoreCategory(@Path("id") id: Long): Observable<BaseEntity<String>>

    /** Removes a stopped entry; the body carries its "id". */
    @HTTP(method = "DELETE", path = "tracker/category-rank/inactive", hasBody = true)
    fun removeCategory(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** How many category entries are tracked, and the package limit. */
    @GET("tracker/category-rank/tracked")
    fun pullCategoryTracked(): Observable<BaseEntity<SaleTrackedBean>>

    @POST("tracker/category-rank")
    fun addCategoryRank(@Body body: AsinBody): Observable<BaseEntity<String>>

    /** Competitor ASINs to track, keyed by parent ASIN. */
    @POST("tracker/category-rank/competitor")
    fun addCategoryCpAsin(@Body body: HashMap<String, ArrayList<String>>): Observable<BaseEntity<String>>

    /** One ASIN's category ranks by category name. */
    @GET("tracker/category-rank/asin")
    fun pullAsinCategory(
        @Query("asin") asin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<HashMap<String, AsinSaleRankBean>>>

    @PUT("tracker/category-rank/top")
    fun topCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    @PUT("tracker/category-rank/untop")
    fun unTopCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    /** Stops tracking an entry. */
    @HTTP(method = "DELETE", path = "tracker/category-rank", hasBody = true)
    fun delCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    /** My ASIN pool, one page. */
    @GET("tracker/asin-pool")
    fun pullAsinPool(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<AsinPoolResult>>

    @GET("tracker/asin-pool")
    fun pullAsinPool(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchKey") searchKey: String
    ): Observable<BaseEntity<AsinPoolResult>>

    /** The same pool with currentPage, pageSize and an optional searchKey in the map. */
    @GET("tracker/asin-pool")
    fun pullAsinPool(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AsinPoolBean>>>

    /** Looks up a competitor ASIN on Amazon. */
    @GET("tracker/asin-pool/competitor/search")
    fun searchCompetionAsin(@Query("asin") asin: String): Observable<BaseEntity<AsinPoolBean>>

    /** How many keyword entries are tracked, and the package limit. */
    @GET("tracker/keyword-rank/tracked")
    fun pullKeywordTracked(): Observable<BaseEntity<KeywordTrackedBean>>

    /** My ASINs under keyword-rank tracking, one page (searchType "asin" or "parentAsin"). */
    @GET("tracker/keyword-rank/page")
    fun pullKeywordRankList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<KeywordRankPage>>

    /** Competitor ASINs under keyword-rank tracking, one page. */
    @GET("tracker/keyword-rank/competitor/page")
    fun pullCompetitionKeywordRankList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<KeywordRankPage>>

    /** The shop's parent ASINs for keyword tracking, one page. */
    @GET("tracker/keyword-rank/asin-pool/parent")
    fun pullShopKeywordAsinPool(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<AsinPoolResult>>

    /** The shop's child ASINs for keyword tracking, one page. */
    @GET("tracker/keyword-rank/asin-pool/child")
    fun pullShopKeywordChildAsinPool(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<AsinPoolResult>>

    /** Shop ASINs to track, under "parentAsinList" or "asinList". */
    @POST("tracker/keyword-rank/asin")
    fun addAsinKeywordRank(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<Any>>>

    @POST("tracker/keyword-rank/competitor")
    fun addKeywordCpAsin(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** One tracked ASIN with its keywords and their ranks. */
    @GET("tracker/keyword-rank/asin")
    fun pullAsinKeywordRank(
        @Query("asin") asin: String,
        @Query("keywordType") keywordType: Int,
        @Query("searchType") searchType: String
    ): Observable<BaseEntity<KeyWordBean>>

    @PUT("tracker/keyword-rank/top")
    fun topKeywordRank(@Body body: IdBody): Observable<BaseEntity<String>>

    @PUT("tracker/keyword-rank/untop")
    fun unTopKeywordRank(@Body body: IdBody): Observable<BaseEntity<String>>

    /** Stops tracking ASINs with all their keywords. */
    @HTTP(method = "DELETE", path = "tracker/keyword-rank/asin", hasBody = true)
    fun delKeywordRank(@Query("keywordType") keywordType: Int, @Body body: IdsBody): Observable<BaseEntity<String>>

    /** Keywords to track for one ASIN. */
    @POST("tracker/keyword-rank/keyword")
    fun addKeywordRank(@Body body: AsinKeywordBody): Observable<BaseEntity<String>>

    /** Keywords to add to a tracked entry. */
    @POST("tracker/keyword-rank/keyword")
    fun addKeywordRank(@Body body: AsinKeywordSingleBody): Observable<BaseEntity<String>>

    /** Amazon's keyword suggestions for an ASIN. */
    @GET("tracker/keyword-rank/keyword/recommendation")
    fun pullKeywordRecommendation(
        @Query("asin") asin: String,
        @Query("searchType") searchType: String
    ): Observable<BaseEntity<ArrayList<KeywordAmazonRecommendationBean>>>

    /** One keyword's rank history. */
    @GET("tracker/keyword-rank/keyword/detail")
    fun pullKeywordDetail(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<ArrayList<KeyWord>>>

    /** Tracks a stopped keyword again ("site", "keyword"). */
    @PUT("tracker/keyword-rank/keyword/active")
    fun activeKeyWord(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** Stops tracking keywords ("ids"). */
    @HTTP(method = "DELETE", path = "tracker/keyword-rank/keyword", hasBody = true)
    fun delAsinKeywordSingleRank(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** How many products are under review monitoring, and the package limit. */
    @GET("review-management/tracked")
    fun pullReviewRrackedList(): Observable<BaseEntity<KeywordTrackedBean>>

    @GET("review-management/tracked")
    fun pullReviewRrackedList(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<KeywordTrackedBean>>

    /** The ASINs that can be added to review monitoring, one page. */
    @GET("review-management/asin-pool")
    fun pullKeywordAsinPool(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<AsinPoolBean>>>

    @POST("review-management/asins")
    fun addAsinReview(@Body asins: ArrayList<String>): Observable<BaseEntity<String>>

    /** Rating statistics of the monitored products between startDate and endDate. */
    @GET("review-management/statistics")
    fun pullReviewStatistics(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<StatisticBean>>

    @HTTP(method = "DELETE", path = "review-management/statistics", hasBody = true)
    fun removeReviewStatistics(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @PUT("review-management/statistics/top")
    fun setReviewTop(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @PUT("review-management/statistics/untop")
    fun setReviewUnTop(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @PUT("review-management/statistics/{id}/active")
    fun activeReviewStatistics(@Path("id") id: Long): Observable<BaseEntity<String>>

    /** Seller feedback of the given ratings ("1,2,3"), one page. */
    @GET("shop/feedback/page")
    fun pullFeedBack(
        @Query("rating") rating: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<FeedBackPage>>

    /** One product's feedback over a time window, one page. */
    @GET("shop/feedback/search")
    fun pullFeedBackSearch(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<PageResult<FeedBackBean>>>

    /** Weekly report: shop metrics against the previous period, by metric name. */
    @POST("report/profit")
    fun pullReportProfit(@Body body: DueAdBody): Observable<BaseEntity<HashMap<String, CompareBean>>>

    /** Weekly report: the same metrics for one ASIN. */
    @POST("report/profit")
    fun pullReportProfit(@Body body: DueAsinProfitBody): Observable<BaseEntity<HashMap<String, CompareBean>>>

    @POST("report/profit/asin")
    fun pullReportProfitAsin(@Body body: DueAdBody): Observable<BaseEntity<ArrayList<AsinProfit>>>

    /** Weekly report: ad sales, spend and ACoS against the previous period. */
    @POST("report/ad")
    fun pullReprotAd(@Body body: DueAdBody): Observable<BaseEntity<HashMap<String, CompareBean>>>

    @GET("taxRate")
    fun getTaxRate(): Observable<BaseEntity<TaxRateBean>>

    @PUT("taxRate")
    fun setTaxRate(@Body body: TaxRateBean): Observable<BaseEntity<String>>

    /** Sends the local tax-rate setting to the server. */
    @POST("taxRate/sync")
    fun syncTaxRate(@Body body: TaxRateBean): Observable<BaseEntity<String>>

    /** Shop profit per day. */
    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: DueAdBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: AsinSProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: SkuProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    /** One SKU's profit per day, read into the inventory screen's bean. */
    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: CommonSkuBody): Observable<BaseEntity<ArrayList<InventoryDayProfitBean>>>

    @POST("profitInfo/shop/days")
    fun pullAsinDayProfit(@Body body: AsinSProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullDayDueProfit(@Body body: AsinSDueProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullFatherAsinDayProfit(@Body body: ParentAsinProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullFatherAsinDueDayProfit(@Body body: ParentAsinDueProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/shop/days")
    fun pullSkuDueProfit(@Body body: SkuDueProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>
}
