/*
 * Declares a Retrofit interface for requests outside the account API. These cover static JSON
 * assets (pricing, packages, the region dictionary and feature comparisons), order completion
 * reports for Google Play and Alipay, and raw calls to product, review, translation, AI chat and
 * support-chat endpoints. Asset methods return Observables of plain maps or lists decoded straight
 * from the JSON without BaseEntity, while the order reports keep BaseEntity. Methods returning
 * Call<ResponseBody> skip decoding entirely: the caller must execute or enqueue the call, read the
 * body and close it.
 */
package com.garrotec.app.network.api

import com.garrotec.app.module.explore.ExplorePackageBean
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.region.RegionDictionaryBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.module.usercenter.packageinfo.single.payment.bean.InappBean
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * Kotlin would otherwise emit wildcard types, such as Map<String, ? extends Object> for
 * Map<String, Any?>, and Retrofit cannot resolve those; suppressing them keeps parameter and
 * return types in a form Retrofit accepts. oneTimePricing is a property whose getter carries the
 * GET, so each read returns a new Observable.
 */
@JvmSuppressWildcards
interface WebAPIService {
    // 获取包名价格
    @GET("/assets/core/pricing.json")
    fun getPricing(): Observable<HashMap<String, ArrayList<PriceBean>>>
    // 获取一次性购买的包名价格
    @get:GET("/assets/core/one-time-pricing.json")
    val oneTimePricing: Observable<HashMap<String, ArrayList<PriceBean>>>
    // 获取ite包名价格
    @GET("/assets/core/pricing-beta.json")
    fun getItePricing(): Observable<HashMap<String, ArrayList<PriceBean>>>
    // 获取包对应的可用模块
    @GET("/assets/core/packages.json")
    fun getPackage(): Observable<ArrayList<PackageItem>>
    // 获取包信息
    @GET("/assets/core/package-items.json")
    fun getPackageItem(): Observable<ArrayList<PackageItem>>
    // 获取网站字典
    @GET("/assets/core/region.json")
    fun getRegionDictionary(): Observable<ArrayList<RegionDictionaryBean>>

    /**
     * With Observable<Any> the response has no fixed type, so the converter yields a generic
     * structure that the caller must inspect; no body is sent.
     */
    @POST("pay/unifiedorder")
    fun generateOrder(): Observable<Any>

    /**
     * The purchase details go as the body. This path is relative to the base URL, while the
     * subscription variant below starts with a slash and so resolves against the host root.
     */
    @POST("order/complete/report/gp")
    fun workInSysGp(@Body body: InappBean): Observable<BaseEntity<String>>

    @POST("/order/complete/report/gp/subscription")
    fun workInSysGpSubs(@Body body: InappBean): Observable<BaseEntity<String>>

    /**
     * The order number travels as the orderNo query parameter of a GET rather than in a body.
     */
    @GET("order/complete/report/alipay")
    fun workInSystem(@Query("orderNo") orderNo: String): Observable<BaseEntity<String>>


    /**
     * 获取其他费用
     */
    @GET("/assets/core/other-fees.json")
    fun getOtherFee(): Observable<HashMap<String, PriceBean>>

    /**
     * 获取功能对比详情
     */
    @GET("/assets/core/editions-v2.json")
    fun fullPkInfo(): Observable<HashMap<String, HashMap<String, PackagePriceBean>>>

    /**
     * 获取功能对比详情
     */
    @GET("/assets/core/editions-tracker.json")
    fun fullATPkInfo(): Observable<HashMap<String, HashMap<String, PackagePriceBean>>>


    /**
     * 获取功能对比详情
     */
    @GET("/assets/core/editions-v2.json")
    fun fullItePkInfo(): Observable<HashMap<String, HashMap<String, PackagePriceBean>>>

    /**
     * 获取功能对比详情
     */
    @GET("tr/pay/editions/output")
    fun fullATItePkInfo(): Observable<HashMap<String, HashMap<String, PackagePriceBean>>>


    // 获取explorepackage包信息
    @GET("/assets/core/credits.json")
    fun getExplorePackage(): Observable<HashMap<String, ArrayList<ExplorePackageBean>>>

    /**
     * 获取主页商品信息
     *
     * @param area 站点(us/uk/de)
     * @param params 参数
     */
    @GET("{area}/widgets/q")
    fun getAmazonAsinDetail(@Path("area") area: String, @QueryMap params: HashMap<String, Any>): Call<ResponseBody>

    /**
     * 获取评论
     *
     * @param ref 资源名称
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("/hz/reviews-render/ajax/reviews/get/ref={ref}")
    fun getAmazonReviewsAjx(@Path("ref") ref: String, @FieldMap params: Map<String, Any?>): Call<ResponseBody>


    /**
     * All six values go as application/x-www-form-urlencoded fields in the POST body, each encoded
     * by Retrofit; salt and sign are sent exactly as the caller passes them.
     */
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    fun getTranslate(@Field(value = "q") q: String,
                     @Field(value = "from") from: String,
                     @Field(value = "to") to: String,
                     @Field(value = "appid") appid: String,
                     @Field(value = "salt") salt: String,
                     @Field(value = "sign") sign: String): Call<ResponseBody>

    /**
     * The v3 and v2 feature lists are separate files, and both come back undecoded, so parsing is
     * left to the caller.
     */
    @GET("/assets/core/app-features-v3.json")
    fun getAppFeaturesList(): Call<ResponseBody>


    @GET("/assets/core/app-features-v2.json")
    fun getAppFeatures(): Call<ResponseBody>

    /**
     * Fetches a script as raw text, and the body is returned without any parsing here.
     */
    @GET("/assets/core/app-mws-authorization-fix.js")
    fun getAuthorization(): Call<ResponseBody>

    @GET("/assets/parse/xml-text.js")
    fun getXmlParse(): Call<ResponseBody>

    @Streaming
    @POST("/cbi/api/chat")
    fun getAiReportChat(@Body params: Map<String, Any?>): Call<ResponseBody>

    /**
     * 获取访客未读消息数
     */
    @GET("getVisitorUnReadMsgCount/1.2/")
    fun getEchatMessage(@QueryMap params: HashMap<String, Any>): Call<ResponseBody>

    /**
     * Uses the same raw-body pattern as getEchatMessage: every map entry becomes a query
     * parameter, and the JSON reply is left to the caller.
     */
    @GET("api/chat-user/get-contact-list")
    fun getSalesMartlyInfo(@QueryMap params: HashMap<String, Any>): Call<ResponseBody>

    /**
     * Differs from getSalesMartlyInfo only in its path.
     */
    @GET("api/chat-user/get-message-list")
    fun getSalesMartlyReadInfo(@QueryMap params: HashMap<String, Any>): Call<ResponseBody>




}
