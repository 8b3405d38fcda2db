/*
 * Declares account-side HTTP endpoints as a Retrofit interface, so Retrofit builds the
 * implementation and each method maps to one request: login and token refresh, registration and
 * password reset, third-party OAuth logins, shop and site management, announcements, notifications
 * and billing. Almost every method returns an RxJava Observable wrapping BaseEntity, which sends
 * the request only when subscribed and sends it again on each new subscription. getDevices instead
 * is a suspend function returning BaseEntity directly, so it must be called from a coroutine.
 * Several methods share a path and differ only by HTTP method, query parameter or body type.
 */
package com.garrotec.app.network.api

import com.garrotec.app.module.affiliate.bean.AffiliateBean
import com.garrotec.app.module.free.tool.fbacal.FbaCalSource
import com.garrotec.app.module.home.regionswitch.bean.ReBindShopBody
import com.garrotec.app.module.home.remind.MultiOrderRemindBean
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean
import com.garrotec.app.module.notification.annoucement.bean.AnnouncePageBean
import com.garrotec.app.module.settings.devices.Device
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.Billing
import com.garrotec.app.module.usercenter.bean.CodeUser
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.User
import com.garrotec.app.module.usercenter.bean.UserChannel
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.bean.UserPhone
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.forgot.pwd.PwdCodeBody
import com.garrotec.app.module.usercenter.forgot.pwd.ResetBody
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.module.usercenter.sync.bean.ShopDataBean
import com.garrotec.app.module.usercenter.userinfo.logout.LogoutBean
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.wxapi.bean.AuthCodeBody
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import com.garrotec.app.wxapi.bean.WxSignBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths without a leading slash resolve under the base URL's path. Paths starting with a slash,
 * such as the site show/hide and request-cancel calls, replace that path and resolve against the
 * host root, so changing the base URL's path moves only the first kind.
 */
interface UserService {

    //获取用户信息
    @GET("user/info")
    fun getUserInfo(): Observable<BaseEntity<UserInfo>>


    /**
     * Every entry of params becomes a query parameter with its value written out as text, so an
     * empty map sends no parameters; the keys the calculator expects are chosen by the caller.
     */
    @GET("ap/fba/calculate")
    fun calculatorFba(@QueryMap params: HashMap<String, Any>): Observable<BaseEntity<FbaCalSource>>

    // 获取亚马逊的挂号区域
    @GET("user/enable-marketplaces")
    fun getAllEnableMarketplaces(@Query(value = "filter") filter: String): Observable<BaseEntity<ArrayList<SiteAccount>>>

    /**
     * 获取所有二级账号
     */
    @GET("secondary-users")
    fun getSecondaryUsers(): Observable<BaseEntity<ArrayList<SecondaryUserBean>>>

    // 获取授权的亚马逊区域
    @GET("user/enable-marketplaces")
    fun getEnableMarketplaces(): Observable<BaseEntity<ArrayList<SiteAccount>>>

    /**
     * The body is serialized by the converter the Retrofit instance is built with, and the result
     * comes back only as a string inside BaseEntity.
     */
    @POST("irp/manual")
    fun reBindShop(@Body body: ReBindShopBody): Observable<BaseEntity<String>>

    @GET("irp/connecting ")
    fun irpConnect(): Observable<BaseEntity<String>>

    /**
     * accountId is substituted into the path as decimal text, for example 12 gives
     * user/account/remove-mws/12, and the POST carries no body.
     */
    @POST("user/account/remove-mws/{accountId}")
    fun unAuth(@Path("accountId") accountId: Int): Observable<BaseEntity<String>>

    /**
     * Uses the same accountId path substitution as unAuth, with params sent as the request body;
     * the keys it must hold are chosen by the caller.
     */
    @POST("user/account/rename/{accountId}")
    fun setSiteName(@Path("accountId") accountId: Int, @Body params: HashMap<String, Any>):Observable<BaseEntity<String>>

    @GET("shop/active")
    fun activeShop(): Observable<BaseEntity<String>>

    /**
     * The payload is decoded as a map of string keys to string values inside BaseEntity.
     */
    @GET("irp/links")
    fun getIrpLink(): Observable<BaseEntity<HashMap<String, String>>>

    /**
     * Addresses a shop by shopId, whereas setSiteName addresses an account, but the body map is
     * sent the same way.
     */
    @POST("user/shop/update/{shopId}")
    fun setShopName(@Path("shopId") shopId: Int, @Body params: HashMap<String, Any>):Observable<BaseEntity<String>>


    // 获取用户权限
    @GET("user/secondary-permissions")
    fun getUserPermissions(): Observable<BaseEntity<ArrayList<String>>>

    /**
     * Shares the auth/token path with loginWithCode; the two requests differ only in their body
     * type, User or CodeUser, and both return an AuthToken.
     */
    @POST("auth/token")
    fun login(@Body user: User): Observable<BaseEntity<AuthToken>>

    /**
     * Declares no parameters or headers, so the request carries only what the Retrofit client adds
     * to every call.
     */
    @GET("auth/token/refresh")
    fun refreshToken(): Observable<BaseEntity<AuthToken>>
    /**
     * 验证用户
     */
    @GET("user/mobile/checkUserName")
    fun checkUserName(@Query("userName") userName: String): Observable<BaseEntity<Int>>

    /**
     * 验证用户
     */
    @GET("user/mobile/checkUserName")
    fun checkPhone(@Query("loginPhone") loginPhone: String): Observable<BaseEntity<Int>>
    /**
     * 注册
     * version 版本号
     */
    @POST("user/mobile/register")
    fun register(@Header("X-API-VERSION") version: String, @Body userChannel: UserChannel): Observable<BaseEntity<AuthToken>>


    /**
     * 手机注册
     * version 版本号
     */
    @POST("user/mobile/register")
    fun register(@Header("X-API-VERSION") version: String, @Body userPhone: UserPhone): Observable<BaseEntity<AuthToken>>

    /**
     * 发送手机验证码
     */
    @GET("user/mobile/sms/{mobile}/{type}")
    fun sms(@Path("mobile") mobile: String, @Path("type") type: String): Observable<BaseEntity<String>>

    /**
     * 发送重置密码验证码
     */
    @POST("user/mobile/reset/sendCode")
    fun smsCode(@Body body: PwdCodeBody): Observable<BaseEntity<String>>


    /**
     * 重置密码
     */
    @POST("user/mobile/reset/password")
    fun resetPwd(@Body body: ResetBody): Observable<BaseEntity<String>>

    //关注站点
    @POST("/user/account/show/{id}")
    fun showSite(@Path("id") shopId: Int): Observable<BaseEntity<String>>

    //隐藏站点
    @POST("/user/account/hide/{id}")
    fun hideSite(@Path("id") shopId: Int): Observable<BaseEntity<String>>

    /**
     * Facebook登录
     */
    @GET("facebook/oauth/login")
    fun login(@Query("accessToken") accessToken: String,@Query("source") source : String): Observable<BaseEntity<AuthToken>>

    /**
     * Google登录
     */
    @GET("google/oauth/login")
    fun googleLogin(@Query("accessToken") accessToken: String,@Query("source") source : String): Observable<BaseEntity<AuthToken>>
    /**
     * Amazon登录
     */
    @GET("amazon/oauth/login")
    fun amazonLogin(@Query("accessToken") accessToken: String,@Query("source") source : String): Observable<BaseEntity<AuthToken>>

    /**
     * QQ登录
     */
    @GET("qq/oauth/login")
    fun qqLogin(@Query("accessToken") accessToken: String,@Query("source") source : String): Observable<BaseEntity<AuthToken>>

    /**
     * 推特登录
     */
    @GET("twitter/oauth/login")
    fun twitterLogin(@Query("accessToken") accessToken: String,@Query("source") source : String): Observable<BaseEntity<AuthToken>>

    /**
     * 切换商店
     */
    @GET("shop/switch/{shopId}")
    fun switchShop(@Path("shopId") shopId: Int): Observable<BaseEntity<String>>

    /**
     * 获取用户开通的账号
     */
    @GET("user/switchers")
    fun getUserSwitcher(): Observable<BaseEntity<ArrayList<UserToken>>>

    /**
     * 微信登录授权
     */
    @POST("ap/oauth/wechat")
    fun loginWX(@Body body: AuthCodeBody):Observable<BaseEntity<WxAuthRespondBean>>

    /**
     * 注册微信
     */
    @POST("ap/oauth/wechat/register")
    fun signWx(@Body body: WxSignBody):Observable<BaseEntity<WxAuthRespondBean>>

    /**
     * 注册QQ
     */
    @POST("ap/oauth/qq/register")
    fun signQQ(@Body body: WxSignBody):Observable<BaseEntity<WxAuthRespondBean>>

    /**
     * QQ登录授权
     */
    @POST("ap/oauth/qq")
    fun loginQQ(@Body body: AuthCodeBody):Observable<BaseEntity<WxAuthRespondBean>>

    /**
     * 用户信息同步
     */
    @GET("amz/init/shop/{shipid}")
    fun syncData(@Path("shipid") shipId: Int):Observable<BaseEntity<ShopDataBean>>

    /**
     * 获取新用户奖励
     */
    @GET("affiliates")
    fun getAffiliate():Observable<BaseEntity<AffiliateBean>>

    /**
     * 获取新用户Profit数据
     */
    @GET("affiliates/profiles")
    fun getAffiliateProfit():Observable<BaseEntity<AffiliateBean>>

    /**
     * 确认领取礼物
     */
    @POST("affiliates/get-beginner-gift")
    fun getAffiliateGift(): Observable<BaseEntity<String>>

    /**
     * Sends the same GET user/info request as getUserInfo and returns the same type; the two
     * differ only in name.
     */
    @GET("user/info")
    fun refreshUserInfo(): Observable<BaseEntity<UserInfo>>

    /**
     * The flag comes back as a Boolean inside BaseEntity.
     */
    @GET("sellerPackage/isPackYearUser")
    fun getAnnualPackageFlag(): Observable<BaseEntity<Boolean>>

    /**
     * Posts a CodeUser to the same endpoint as login, so the two requests differ only in their
     * body.
     */
    @POST("auth/token")
    fun loginWithCode(@Body codeUser: CodeUser): Observable<BaseEntity<AuthToken>>

    /**
     * 上传截图
     */
    @POST("device/screenshot/android/upload")
    fun reportCapture(@Body params: HashMap<String, Any>): Observable<BaseEntity<String>>

    /**
     * 获取活跃设备列表
     */
    @GET("device/active-list")
    suspend fun getDevices(): BaseEntity<ArrayList<Device>>

    /**
     * 获取所有公告
     *
     * @param pageSize 每一页大小
     * @param currentPage 当前页
     */
    @GET("announcements")
    fun pullAnnounces(@Query("pageSize") pageSize: Int, @Query("currentPage") currentPage: Int): Observable<BaseEntity<AnnouncePageBean>>

    /**
     * 获取顶部公告
     */
    @GET("announcements/top")
    fun pullTopAnnounce(): Observable<BaseEntity<ArrayList<AnnounceBean>>>

    /**
     * 清空指定ID的通知
     */
    @POST("shop/notifications/clear/{shopId}")
    fun readNotification(@Path("shopId") shopId: Int, @Body body: HashMap<String, String>): Observable<BaseEntity<String>>

    /**
     * 清空通知
     */
    @POST("shop/notifications/clear")
    fun readNotification(@Body body: HashMap<String, String>): Observable<BaseEntity<String>>

    /**
     * GET and POST share this root-absolute path: this one reads the cancellation state as a
     * LogoutBean, while requestCancel below submits the request with no body.
     */
    @GET("/user/request-cancel")
    fun getRequestCancel(): Observable<BaseEntity<LogoutBean>>

    @POST("/user/request-cancel")
    fun requestCancel(): Observable<BaseEntity<String>>
    /**
     * 保存账单信息
     */
    @POST("user/billing")
    fun setBillingInfo(@Body billing: Billing): Observable<BaseEntity<String>>


    /**
     * id and activity go out as query parameters in declaration order, for example id=5 and
     * activity=main give test/push?id=5&activity=main.
     */
    @GET("test/push")
    fun push(@Query("id") id: Int, @Query("activity") activity: String): Observable<BaseEntity<String>>


    /**
     * Unlike most paths here, this one starts with a slash, so it resolves against the host root
     * rather than the base URL's path.
     */
    @GET("/sellerPackage/amazonOrdersRemainder")
    fun getAmazonOrdersRemainder():  Observable<BaseEntity<MultiOrderRemindBean>>
}
