/*
 * Sends requests to the WeChat app through one shared IWXAPI, which either entry point creates on
 * first use. authorizeWeChat asks for a login authorization and shows a toast if WeChat is not
 * installed. openCustomerService opens a mini program, or starts AddWorkChatActivity when WeChat
 * is not installed.
 */
package app.wechat

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.garrotec.app.module.workchat.AddWorkChatActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom

/**
 * Singleton, so api and checked are shared by every caller in the process.
 */
object WeChatLauncher {
    private var checked = false

    /**
     * Only stores the flag; the shown methods never read it.
     */
    fun setChecked(c: Boolean) {
        checked = c
    }

    /**
     * Created by whichever entry point runs first, using that caller's context.
     */
    private lateinit var api: IWXAPI

    fun authorizeWeChat(context: Context, unInstallWarning: String) {
        // isInitialized prevents creating and registering the API a second time.
        if (!this::api.isInitialized) {
            api = WXAPIFactory.createWXAPI(context, null)
            api.registerApp("YOUR_WECHAT_APP_ID")
        }
        // Checked on every call, so a later install is noticed without making a new api.
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, unInstallWarning, Toast.LENGTH_SHORT).show()
            return
        }
        // A new request with a new random state is built for each attempt.
        val req = buildAuthRequest()
        api.sendReq(req)
    }

    fun openCustomerService(context: Context) {
        if (!this::api.isInitialized) {
            api = WXAPIFactory.createWXAPI(context, null)
            api.registerApp("YOUR_WECHAT_APP_ID")
        }
        if (!api.isWXAppInstalled) {
            // Fallback screen shown instead of the mini program when WeChat is absent.
            context.startActivity(Intent(context, AddWorkChatActivity::class.java))
            return
        }
        val req = buildMiniProgramRequest()
        api.sendReq(req)
    }

    private fun buildAuthRequest(): SendAuth.Req {
        val req = SendAuth.Req()
        // Requests the user-info authorization scope rather than the base scope.
        req.scope = "snsapi_userinfo"
        // Random Int written as a string; it may be negative, for example "-123456".
        req.state = SecureRandom().nextInt().toString()
        return req
    }

    private fun buildMiniProgramRequest(): WXLaunchMiniProgram.Req {
        val req = WXLaunchMiniProgram.Req()
        // Targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "/pages/wechat-qrcode/webchat-qrcode"
        return req
    }
}
