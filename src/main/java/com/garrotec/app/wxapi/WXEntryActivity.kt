/*
 * Receives callbacks from the WeChat SDK and turns them into an app login or into navigation. An
 * auth code is exchanged with the server for either a registration hand-off or a token, and a mini
 * program reply carries a token directly. Any token is used to fetch the user profile, which
 * UserInfoObserver stores before calling back dismissLoadingAndProceed. Messages shown from WeChat
 * are parsed into a PushBean and routed to MainActivity or to login. The static
 * PackageState.packageFlag is read along these paths and is cleared when this activity is
 * destroyed.
 */
package com.garrotec.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.login.social.SocialLoginCnActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.push.PushBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.wxapi.bean.AuthCodeBody
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dialog.DialogBuilder
import app.event.LoginEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.auth.PackageState
import app.wechat.WeChatLauncher

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var loadingDialog: AlertDialog? = null
    private lateinit var wxApi: IWXAPI
    /**
     * Built when the activity is constructed and used only for the auth-code exchange. The profile
     * request uses a separate client that carries the token.
     */
    private val userService = PublicApiClient.getInstance().createApi(UserService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        try {
            // Dispatches the launching intent to onReq or onResp. A failure here is only printed,
            // and the activity is not finished.
            wxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared on every destroy, so whatever mode it selects lasts only while this
        // activity lives.
        PackageState.packageFlag = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just handled when the running activity
        // is reused.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // Only show-message requests are handled; any other request is ignored.
        if (req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            handleWxShowMessage(req as ShowMessageFromWX.Req)
        }
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // A null code ends the flow with no request sent. Otherwise the code is sent to
                // the server, and both error callbacks close the activity.
                val authCode = (resp as SendAuth.Resp).code
                if (authCode == null) {
                    finish()
                } else {
                    userService.loginWX(AuthCodeBody(authCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleAuthResponse(data as WxAuthRespondBean)
                            }

                            override fun showError(message: String) {
                                super.showError(message)
                                finish()
                            }

                            override fun onError(throwable: Throwable) {
                                super.onError(throwable)
                                finish()
                            }

                            private fun handleAuthResponse(bean: WxAuthRespondBean) {
                                // When registration is required, the open id and avatar go to
                                // SocialLoginCnActivity, and packageFlag travels as the newaccount
                                // extra. Otherwise the returned token starts the profile login.
                                if (bean.requireRegister) {
                                    AppState.isReady = true
                                    val intent = Intent(this@WXEntryActivity, SocialLoginCnActivity::class.java)
                                    intent.putExtra("openId", bean.openId)
                                    intent.putExtra("avatar", bean.avatar)
                                    intent.putExtra("sns", "wx")
                                    intent.putExtra("newaccount", PackageState.packageFlag)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    loginWithToken(bean.token)
                                }
                            }
                        })
                }
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val extMsg = (resp as WXLaunchMiniProgram.Resp).extMsg
                // An empty extMsg starts WeChat authorization with a message string. A non-empty
                // one is used directly as the login token.
                if (extMsg.isEmpty()) {
                    val message = getString(R.string.login_wx_no_install)
                    WeChatLauncher.authorizeWeChat(this, message)
                } else {
                    loginWithToken(extMsg)
                }
            }
            else -> finish()
        }
    }

    /**
     * Parses messageExt as ampersand-separated key=value pairs. For "type=stock-warning&userId=5",
     * type becomes stock-warning, userId becomes 5 and shopId stays 0. Pieces without '=' are
     * skipped, ids that are not integers keep 0, and unknown keys are ignored.
     */
    private fun handleWxShowMessage(request: ShowMessageFromWX.Req) {
        val msg = request.message
        val action = msg.messageExt
        var userId = 0
        var shopId = 0
        var type = ""

        if (TextUtils.isEmpty(action)) {
            // With no message data, a restored user opens MainActivity normally, and otherwise the
            // login screen opens.
            if (!UserAccountManager.restoreLastUser()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                openMainActivity()
            }
        } else {
            for (param in action.split("&")) {
                val pair = param.split("=")
                if (pair.size < 2) continue
                when (pair[0]) {
                    "type" -> type = pair[1]
                    "userId" -> pair[1].toIntOrNull()?.let { userId = it }
                    "shopId" -> pair[1].toIntOrNull()?.let { shopId = it }
                }
            }

            if (!UserAccountManager.restoreLastUser()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = "com.garrotec.app.main.push"
                val pushBean = PushBean()

                // Zero means the id was absent or not an integer, so the bean keeps its own value.
                if (userId != 0) pushBean.userId = userId
                if (shopId != 0) pushBean.shopId = shopId

                // Only these three types set a flag on the bean. Any other type still opens
                // MainActivity with the bean but sets no flag.
                when (type) {
                    "amzqa-newmessages" -> pushBean.buyermessage = true
                    "stock-warning" -> {
                        pushBean.inventory = true
                        Ama4sellerUtils.logItemClick("转发微信小程序", "45003", "打开转发库存不足")
                    }
                    "reminder-cp-notice" -> {
                        pushBean.listingcp = true
                        Ama4sellerUtils.logItemClick("转发微信小程序", "45004", "打开转发跟卖提醒")
                    }
                }

                intent.putExtra("push_bean", pushBean)
                startActivity(intent)
            }
        }

        // Reached on every path, so this activity finishes after any shown message.
        finish()
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "com.garrotec.app.main.normal"
        // Clearing the task leaves MainActivity as the only activity in it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Called by UserInfoObserver once the profile is stored or a generic error occurs. A failed
     * dismissal is only printed and does not stop the steps that follow.
     */
    internal fun dismissLoadingAndProceed() {
        loadingDialog?.apply {
            if (isShowing) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // When the flag is false, MainActivity opens. When it is true, no screen opens here and a
        // LoginEvent is posted instead.
        if (!PackageState.packageFlag) {
            openMainActivity()
        } else {
            RxEventBus.postEvent(LoginEvent())
        }

        finish()
    }

    private fun loginWithToken(token: String) {
        // An empty token closes this activity with no request sent.
        if (TextUtils.isEmpty(token)) {
            loadingDialog?.dismiss()
            finish()
            return
        }
        // The dialog is built on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogBuilder(this)
                    .setContentLayout(R.layout.layout_common_load)
                    .setMessage(R.string.user_login_wait)
                    .create()
        }
        // The dialog is skipped when the activity is already finishing, so no window is shown over
        // a closing activity.
        if (!isFinishing) {
            loadingDialog?.show()
        }

        // The token is attached to the client for the profile request. The same token goes to
        // UserInfoObserver, which stores it with the account.
        AuthApiClient.createWithToken(token)
                .createService(UserService::class.java)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoObserver(token, this@WXEntryActivity))
    }
}
