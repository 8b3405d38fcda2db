/*
 * Shares a WeChat mini-program card for the current account's current shop. The page path is
 * basePath plus userId, shopId, launch flag, web token and share time, then the caller's extra
 * pairs. Title, description and a thumbnail decoded from a drawable resource are added, and the
 * message goes to a chat session. The IWXAPI instance is created and registered on the first share
 * and kept in this singleton. A missing account, shop, token list or matching token ends the call
 * with no message, and if WeChat is not installed a toast is shown.
 */
package com.garrotec.app.module.notification

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast

import com.garrotec.app.R
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.util.Ama4sellerUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatShareHelper {

    /**
     * Created lazily inside shareMiniProgram and reused for later shares.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Millisecond time makes each request id distinct, e.g. the prefix followed by the current
     * epoch millis.
     */
    private fun buildTransaction(): String {
        val nowTime = System.currentTimeMillis()
        return "webpage$nowTime"
    }

    fun shareMiniProgram(basePath:String,queryMap:HashMap<String,Any>,head:String,desc:String,reSourceId:Int, context: Context) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_placeholder"  // 小程序原始id
        // Each early return below sends nothing and gives the user no feedback.
        val bean = UserAccountManager.findCurrentAccount()?:return
        val shop = bean.userInfo.currentShop?:return

        val tokens = bean.userTokens?:return
        // Only tokens whose user name matches the current account are kept, and the first match
        // supplies the web token.
        val userTokens = arrayListOf<UserToken>()
        for (userToken in tokens) {
            if (userToken.isSameUser(bean.currentUserName)) {
                userTokens.add(userToken)
            }
        }
        if (userTokens.isEmpty()) {
            return
        }
        val token = userTokens[0].webToken
        val userId = bean.userId
        val sb = StringBuilder()
        sb.append(basePath)
        sb.append("?userId=").append(userId).append("&shopId=").append(shop.id).append("&launchFromApp=true")
                .append("&token=").append(token)
                .append("&shareTime=").append(System.currentTimeMillis())
        // Extra pairs are appended as key=value using each value's toString, in HashMap iteration
        // order.
        queryMap.forEach {
            val key = it.key
            val value = it.value
            sb.append("&").append(key).append("=").append(value)
        }
        val path = sb.toString()
        miniProgramObj.path =  path// 拉起来的小程序页面
        val msg = WXMediaMessage(miniProgramObj)
        //小程序消息title
        msg.title = head
        //小程序消息desc
        msg.description = desc
        val bmp = BitmapFactory.decodeResource(context.resources, reSourceId)
        //小程序消息封面图片
        msg.thumbData = Ama4sellerUtils.bitmapToPng(bmp, true)

        // Registration happens only once, when the instance is first created.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null)
            wxApi?.registerApp("wx_app_id_placeholder")
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // 目前支持会话
        // With the safe call, a null result is not false, so no toast is shown and sendReq below
        // is also skipped.
        val weChartInstall = wxApi?.isWXAppInstalled
        if (weChartInstall == false) {
            Toast.makeText(context, context.getString(R.string.login_wx_no_install), Toast.LENGTH_SHORT).show()
            return
        }
        wxApi?.sendReq(req)

    }


}
