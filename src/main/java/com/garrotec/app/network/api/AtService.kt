/*
 * Declares the Retrofit endpoints the app uses for tracked Amazon listings, category best-seller
 * ranks, Amazon and Google keyword trends, user packages and payment pre-orders. Each method maps
 * one HTTP call to a relative path, which Retrofit resolves against the base URL of the Retrofit
 * instance that creates the interface. Request data travels either as query parameters or as a
 * body object serialized by the configured converter. Every reply is wrapped in BaseEntity and
 * delivered through an RxJava Observable. As with Retrofit's RxJava call adapter, nothing is sent
 * until a caller subscribes.
 */
package com.garrotec.app.network.api

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.target.detail.AdTargetAsinStatusBean
import com.garrotec.app.module.analysis.ad.target.detail.AdTargetQueryStatusBody
import com.garrotec.app.module.at.rank.bean.ATCategoryLimitBean
import com.garrotec.app.module.at.rank.bean.BestSellerBean
import com.garrotec.app.module.at.rank.bean.CategoryBean
import com.garrotec.app.module.at.spy.bean.ATAsinAddBody
import com.garrotec.app.module.at.spy.bean.ATAsinBean
import com.garrotec.app.module.at.spy.bean.ATCategoryBean
import com.garrotec.app.module.at.spy.bean.ATKeywordBean
import com.garrotec.app.module.at.spy.bean.ATPriceBean
import com.garrotec.app.module.at.spy.bean.ATReviewBean
import com.garrotec.app.module.at.spy.bean.ATSpyAddKeywordBody
import com.garrotec.app.module.at.spy.bean.ATSpyLimitBean
import com.garrotec.app.module.at.spy.bean.KeywordRemoveBody
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.at.spy.bean.SpyChange
import com.garrotec.app.module.free.tool.volume.bean.KeywordGoogleBody
import com.garrotec.app.module.free.tool.volume.bean.KeywordTrendBean
import com.garrotec.app.module.free.tool.volume.bean.KeywordTrendBody
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.packageinfo.single.paydone.Evaluation
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentOrderBean
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Several methods share one path and differ only in which query parameters they send. The four
 * listing queries all call tracked-listings/list, and the two generateOrder overloads both call
 * payment/prepay/mobile-third-party. Each parameter is a non-null Kotlin type, so a caller cannot
 * leave a filter out by passing null; to drop marketplaceId, searchKey or coupon, it must pick the
 * variant that lacks that parameter. Time ranges go out as the strings callers pass in. The
 * remove, top and untop calls send their listing ids as the whole request body.
 */
interface AtService {

    /**
     * 添加监控ASIN
     */
    @POST("tracked-listings/add-listing")
    fun addATAsin(@Body body: ArrayList<ATAsinAddBody>): Observable<BaseEntity<String>>

    /**
     * 添加监控关键词
     */
    @POST("tracked-listings/add-keyword")
    fun addATKeyword(@Body body: ATSpyAddKeywordBody): Observable<BaseEntity<String>>

    /**
     * 移除关键词
     */
    @POST("tracked-listings/remove-keyword")
    fun removeAsinSpyKeyword(@Body body: KeywordRemoveBody): Observable<BaseEntity<String>>

    /**
     * select tracked listing info
     */
    @GET("tracked-listings/query-info")
    fun querySpyBean(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String): Observable<BaseEntity<ArrayList<ATAsinBean>>>

    /**
     * select tracked listing paging
     */
    @GET("tracked-listings/list")
    fun homeListings(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<PageResult<SpyAsinBean>>>

    /**
     * select tracked listing paging
     */
    @GET("tracked-listings/list")
    fun homeListings(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int, @Query("marketplaceId") marketplaceId: String, @Query("searchKey") searchKey: String): Observable<BaseEntity<PageResult<SpyAsinBean>>>

    /**
     * select tracked listing paging
     */
    @GET("tracked-listings/list")
    fun homeListingsOnlyMarketplaceId(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int, @Query("marketplaceId") marketplaceId: String): Observable<BaseEntity<PageResult<SpyAsinBean>>>

    /**
     * select tracked listing paging
     */
    @GET("tracked-listings/list")
    fun homeListingsOnlySearch(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int, @Query("searchKey") searchKey: String): Observable<BaseEntity<PageResult<SpyAsinBean>>>

    /**
     * 获取Asin变化信息
     */
    @GET("tracked-listings/changes")
    fun getChanges(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ArrayList<SpyChange>>>

    /**
     * 获取PackageInfo功能对应的套餐信息
     */
    @GET("userPackage/info")
    fun getATPackage(@Query("dasPackageType") dasPackageType: String): Observable<BaseEntity<PackageInfo>>

    /**
     * Sends the service id typed after paying for an AT package, with its order id.
     */
    @POST("order/evaluation")
    fun evaluate(@Body body: Evaluation): Observable<BaseEntity<String>>

    /**
     * preOrder
     */
    @GET("payment/prepay/gp")
    fun generateInAppOrder(@Query("gpProductId") gpProductId: String, @Query("localizedPrice") localizedPrice: String): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * preOrder
     */
    @GET("payment/prepay/mobile-third-party")
    fun generateOrder(@Query("packageId") packageId: Int, @Query("quantity") quantity: Int, @Query("payType") payType: Int): Observable<BaseEntity<PaymentOrderBean>>

    /**
     * preOrder
     */
    @GET("payment/prepay/mobile-third-party")
    fun generateOrder(@Query("packageId") packageId: Int, @Query("quantity") quantity: Int, @Query("coupon") coupon: Int, @Query("payType") payType: Int): Observable<BaseEntity<PaymentOrderBean>>


    /**
     * category rank detail
     */
    @GET("tracked-listings/sale-rank-detail")
    fun getCategoryInfo(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ATCategoryBean>>

    /**
     * 获取Asin关键字信息
     */
    @GET("tracked-listings/keyword-detail")
    fun getKeywordyInfo(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ATKeywordBean>>

    /**
     * get suggested keywords list
     */
    @GET("tracked-listings/suggested-keyword")
    fun getSuggestKeyword(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String): Observable<BaseEntity<ArrayList<String>>>

    /**
     * 获取类目限制数量
     */
    @GET("rank/monitored-categories")
    fun getATCategoryRankLimit(): Observable<BaseEntity<ATCategoryLimitBean>>

    /**
     * best sellers
     */
    @GET("rank/best-sellers")
    fun getATCategoryBestSeller(@Query("type") type: Int, @Query("categoryId") categoryId: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String, @Query("standingRate") standingRate: String, @Query("pricing") pricing: String, @Query("reviews") reviews: String, @Query("stars") stars: String, @Query("releaseTime") releaseTime: String): Observable<BaseEntity<BestSellerBean>>

    /**
     * 获取Asin评论信息
     */
    @GET("tracked-listings/reviews")
    fun getReivewTrend(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ArrayList<ATReviewBean>>>

    /**
     * 获取Asin价格信息
     */
    @GET("tracked-listings/pricing")
    fun getPriceTrend(@Query("asin") asin: String, @Query("marketplaceId") marketplaceId: String, @Query("startTimestamp") startTimestamp: String, @Query("endTimestamp") endTimestamp: String): Observable<BaseEntity<ArrayList<ATPriceBean>>>

    /**
     * 获取默认演示类目
     */
    @GET("rank/example-category")
    fun getATCategoryDemo(): Observable<BaseEntity<ATCategoryLimitBean.ATCategoryTrackedBean>>

    /**
     * select tracked listing limit
     */
    @GET("tracked-listings/tracked")
    fun getATSpyLimit(): Observable<BaseEntity<ATSpyLimitBean>>

    /**
     * get amazon category
     */
    @GET("amazon-categories")
    fun getAmazonCategory(@Query("parentId") parentId: String, @Query("marketplaceId") marketplaceId: String): Observable<BaseEntity<ArrayList<CategoryBean>>>

    /**
     * search amazon category
     */
    @GET("amazon-categories/search")
    fun searchAmazonCategory(@Query("keywords") keywords: String, @Query("marketplaceId") marketplaceId: String): Observable<BaseEntity<ArrayList<CategoryBean>>>

    /**
     * get Amazon keyword trend
     */
    @POST("amazon-search-terms/amazon-trends")
    fun getAmazonSearchTrend(@Body body: KeywordTrendBody): Observable<BaseEntity<LinkedHashMap<String, ArrayList<KeywordTrendBean>>>>

    /**
     * get Google keyword trend
     */
    @POST("amazon-search-terms/google-trends")
    fun getGoogleSearchTrend(@Body body: KeywordGoogleBody): Observable<BaseEntity<ArrayList<KeywordTrendBean>>>

    /**
     * remove listing
     */
    @POST("tracked-listings/remove-listing")
    fun delAsinSpy(@Body ids: List<Int>): Observable<BaseEntity<String>>

    /**
     * top listing
     */
    @POST("tracked-listings/top-listing")
    fun topAsinSpy(@Body ids: List<Int>): Observable<BaseEntity<String>>

    /**
     * untop listing
     */
    @POST("tracked-listings/untop-listing")
    fun unTopAsinSpy(@Body ids: List<Int>): Observable<BaseEntity<String>>

    /**
     * 查询当前是否已经购买了年度套餐
     */
    @GET("userPackage/isPackYearUser")
    fun getAnnualPackageFlag(): Observable<BaseEntity<Boolean>>

    /**
     * 查询Asin对应的状态
     */
    @POST("tracked-listings/asin-sales")
    fun getAdCategoryStatus(@Body body: AdTargetQueryStatusBody): Observable<BaseEntity<HashMap<String, AdTargetAsinStatusBean>>>
}
