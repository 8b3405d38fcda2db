/*
 * Receives refreshed Huawei push tokens and stores each one in the default shared preferences
 * under PUSH_HUAWEI_TOKEN. It then reports common device information to the server through
 * CommonService, but only when UserAccountManager has a non-empty authorization. The request is
 * subscribed on the io scheduler, and its reply goes to DeviceInfoObserver.
 */
package com.garrotec.app.push.hw

import android.text.TextUtils
import android.util.Log
import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.module.common.CommonInformation
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.huawei.hms.push.HmsMessageService
import io.reactivex.schedulers.Schedulers

class HwPushService : HmsMessageService() {

    private val logTag = "Huawei Push"

    override fun onNewToken(token: String?) {
        Log.d(logTag, "Refreshed token: ${token!!}")
        PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().appContext)
                .edit()
                .putString("PUSH_HUAWEI_TOKEN", token)
                .apply()
        // Every token refresh triggers a new device-info upload, whether or not the token changed.
        uploadPushDeviceInfo()
    }

    private fun uploadPushDeviceInfo() {
        // 若未登录则不向服务器上传信息
        if (TextUtils.isEmpty(UserAccountManager.getAuthorization())) {
            return
        }
        if ("3.4.3".contains("alpha") && !"3.4.3".contains("88")) {
            return
        }
        // The service comes from AuthApiClient, so the call goes out with the authorized client
        // used for logged-in requests.
        val client = AuthApiClient.getInstance().createService(CommonService::class.java)
        val info: CommonInformation = ScreenUtils.buildCommonInformation()
        client.pushDeviceInfo(info).subscribeOn(Schedulers.io()).subscribe(DeviceInfoObserver())
    }

    class DeviceInfoObserver : BaseObserver<String>() {

        /**
         * The server's reply string is ignored here.
         */
        override fun onSuccess(s: String) {
        }
    }
}
