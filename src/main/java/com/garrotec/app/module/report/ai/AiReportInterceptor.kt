package com.garrotec.app.module.report.ai

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the AI report stream requests as AuthApiClient signs the app's own calls: the current
 * authorization, user agent, app version, display language and the selected shops.
 */
class AiReportInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val account = UserAccountManager.getCurrentAccount()
        val shopId = if (account == null || account.localShopId <= 0) "" else account.localShopId.toString()
        val request = original.newBuilder()
            .header("Authorization", UserAccountManager.getAuthorization())
            .header("User-Agent", DeviceUtils.getUserAgent())
            .header("Das-Current-Version", "3.4.3")
            .header("Das-Current-VersionCode", "7060")
            .header("DisplayLanguage", UserAccountManager.getCurrentLanguage())
            .header("Das-Current-Shops", UserAccountManager.getSelectedShopIds())
            .header("Das-Current-Shop", shopId)
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }
}
