package com.garrotec.app.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * Token refresh used by TokenRefreshInterceptor. It runs synchronously inside the interceptor,
 * so it returns a Call and the raw body, which the interceptor parses as a BaseEntity.
 */
interface TokenService {

    // 刷新token
    @GET("auth/token/refresh")
    fun refreshToken(): Call<ResponseBody>
}
