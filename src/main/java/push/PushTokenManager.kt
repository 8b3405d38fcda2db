/*
 * Uploads this device's push information to the server, but only while a user is signed in. On
 * Huawei devices it first fetches an HMS push token on a background thread and saves it to default
 * shared preferences, then uploads. On other devices it uploads straight away. Both paths send the
 * same request built by DeviceUtils, and the reply is cast to String and then ignored.
 */
package push

import android.content.Context
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.DeviceUtils
import com.huawei.hms.aaid.HmsInstanceId
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

object PushTokenManager {
    /**
     * A single thread, so token fetches queued by repeated sync calls run one after another and
     * never in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    fun syncDeviceInfo(context: Context) {
        // An empty authorization means nothing is fetched or sent, on either device path.
        if (TextUtils.isEmpty(UserAccountManager.getAuthorization())) {
            return
        }

        if (DeviceUtils.isHuawei()) {
            // getToken blocks while it contacts the HMS service, so it runs on the executor
            // instead of the caller's thread.
            executor.submit { uploadHuaweiToken(context) }
        } else {
            // alpha 版本不上传，版本号含 "88" 的除外
            if (!"3.4.3".contains("alpha") || "3.4.3".contains("88")) {
                // With the literal "3.4.3" the check above holds, so this request is made;
                // subscribeOn puts it on the IO scheduler.
                commonService.pushDeviceInfo(DeviceUtils.buildCommonInformation()).subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(obj: Any) {
                                onResult(obj as String)
                            }

                            fun onResult(result: String) {}
                        })
            }
        }
    }

    private fun uploadHuaweiToken(context: Context) {
        val tag = "HCM"
        val appId = "YOUR_HMS_APP_ID"
        val token = HmsInstanceId.getInstance(context).getToken(appId, tag)
        // A null or empty token skips both the save and the upload.
        if (!TextUtils.isEmpty(token)) {
            // The token is saved whether or not the later upload succeeds; apply writes it to disk
            // asynchronously.
            PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().appContext)
                    .edit().putString("PUSH_HUAWEI_TOKEN", token).apply()
            // alpha 版本不上传，版本号含 "88" 的除外
            if (!"3.4.3".contains("alpha") || "3.4.3".contains("88")) {
                commonService.pushDeviceInfo(DeviceUtils.buildCommonInformation()).subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(obj: Any) {
                                onResult(obj as String)
                            }

                            fun onResult(result: String) {}
                        })
            }
        }
    }
}
