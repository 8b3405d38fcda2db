package com.garrotec.app.network.api

import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankPage
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.analysis.categoryrank.bean.TelveLiaResult
import com.garrotec.app.module.analysis.ralrolix.setting.TaxRateBean
import com.garrotec.app.module.analysis.zennodex.bean.KeyWord
import com.garrotec.app.module.analysis.zennodex.bean.KeywordTrackedBean
import com.garrotec.app.module.analysis.zennodex.bean.ZennoDexPage
import com.garrotec.app.module.analysis.zennodex.detail.IdBody
import com.garrotec.app.module.asin.adjunction.TelveLiaBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Analytics calls: category (BSR) rank and keyword rank tracking, the tax-rate setting, and the
 * daily profit series they chart.
 */
interface AnalyticsService {

    /** Tracked categories of my products, one page. */
    @GET("categoryRank/list")
    fun pullCategoryList(
        @Query("version") version: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<SaleRankPage>>

    /** Tracked categories of competitor ASINs, one page. */
    @GET("categoryRank/competition/list")
    fun pullCompetitionCategoryList(
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<SaleRankPage>>

    @GET("categoryRank/restore")
    fun restoreCategory(@Query("id") id: Long): Observable<BaseEntity<String>>

    @POST("categoryRank/remove")
    fun removeCategory(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** How many category entries are tracked, and the package limit. */
    @GET("categoryRank/tracked")
    fun pullCategoryTracked(): Observable<BaseEntity<SaleTrackedBean>>

    @POST("categoryRank/add")
    fun addCategoryRank(@Body body: AsinBody): Observable<BaseEntity<String>>

    /** Competitor ASINs to track, keyed by parent ASIN. */
    @POST("categoryRank/competition/add")
    fun addCategoryCpAsin(@Body body: HashMap<String, ArrayList<String>>): Observable<BaseEntity<String>>

    /** One ASIN's category ranks by category name. */
    @GET("categoryRank/asin")
    fun pullAsinCategory(
        @Query("asin") asin: String,
        @Query("startTimestamp") startTimestamp: String,
        @Query("endTimestamp") endTimestamp: String
    ): Observable<BaseEntity<HashMap<String, AsinSaleRankBean>>>

    @POST("categoryRank/top")
    fun topCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    @POST("categoryRank/untop")
    fun unTopCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    @POST("categoryRank/delete")
    fun delCategory(@Body body: IdBody): Observable<BaseEntity<String>>

    /** My ASIN pool, one page. */
    @GET("asinPool/list")
    fun pullTelveLia(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<TelveLiaResult>>

    @GET("asinPool/list")
    fun pullTelveLia(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchKey") searchKey: String
    ): Observable<BaseEntity<TelveLiaResult>>

    /** Looks up a competitor ASIN on Amazon. */
    @GET("asinPool/competition/search")
    fun searchCompetionAsin(@Query("asin") asin: String): Observable<BaseEntity<TelveLiaBean>>

    /** How many keyword entries are tracked, and the package limit. */
    @GET("keywordRank/tracked")
    fun pullKeywordTracked(): Observable<BaseEntity<KeywordTrackedBean>>

    /** My ASINs under keyword-rank tracking, one page (searchType "asin" or "parentAsin"). */
    @POST("keywordRank/list")
    fun pullZennoDexList(@Body body: HashMap<String, Any>): Observable<BaseEntity<ZennoDexPage>>

    /** Competitor ASINs under keyword-rank tracking, one page. */
    @POST("keywordRank/competition/list")
    fun pullCompetitionZennoDexList(@Body body: HashMap<String, Any>): Observable<BaseEntity<ZennoDexPage>>

    /** The shop's parent ASINs for keyword tracking, one page. */
    @POST("keywordRank/asinPool/parent")
    fun pullShopKeywordTelveLia(@Body body: HashMap<String, Any>): Observable<BaseEntity<TelveLiaResult>>

    /** The shop's child ASINs for keyword tracking, one page. */
    @POST("keywordRank/asinPool/child")
    fun pullShopKeywordChildTelveLia(@Body body: HashMap<String, Any>): Observable<BaseEntity<TelveLiaResult>>

    @POST("keywordRank/asin/add")
    fun addAsinZennoDex(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<Any>>>

    @POST("keywordRank/competition/add")
    fun addKeywordCpAsin(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    /** One keyword's rank history. */
    @POST("keywordRank/detail")
    fun pullKeywordDetail(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<KeyWord>>>

    @POST("keywordRank/active")
    fun activeKeyWord(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @POST("keywordRank/delete")
    fun delAsinKeywordSingleRank(@Body body: HashMap<String, Any>): Observable<BaseEntity<String>>

    @GET("taxRate")
    fun getTaxRate(): Observable<BaseEntity<TaxRateBean>>

    @POST("taxRate")
    fun setTaxRate(@Body body: TaxRateBean): Observable<BaseEntity<String>>

    /** Sends the local tax-rate setting to the server. */
    @POST("taxRate/sync")
    fun syncTaxRate(@Body body: TaxRateBean): Observable<BaseEntity<String>>

    /** Shop profit per day. */
    @POST("profitInfo/shop/days")
    fun pullDayProfit(@Body body: HashMap<String, Any>): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    /** One ASIN's profit per day over a date scope. */
    @POST("profitInfo/asin/days")
    fun pullDayProfit(@Body body: AsinSProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    @POST("profitInfo/asin/days")
    fun pullAsinDayProfit(@Body body: AsinSProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>

    /** One ASIN's profit per day between two dates. */
    @POST("profitInfo/asin/dueDays")
    fun pullDayDueProfit(@Body body: AsinSDueProfitBody): Observable<BaseEntity<ArrayList<DayAsinProfit>>>
}
