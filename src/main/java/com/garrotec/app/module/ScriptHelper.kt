/*
 * Routes a protocol event string to an action: "External_URL" opens the H5 web view activity with
 * the content as its "url" extra, and "Script" opens customer service only when the content, with
 * every "()" removed, equals "contactUs". Any other event is ignored.
 */
package com.garrotec.app.module

import android.content.Context
import android.content.Intent
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.Ama4sellerUtils
import kotlin.LazyThreadSafetyMode

class ScriptHelper private constructor() {

    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val instance: ScriptHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScriptHelper()
        }
    }

    private val contactKey: String = "contactUs"

    /**
     * 处理事件协议
     * @param protocolEvent 事件协议
     * @param context 上下文
     * @param content 内容
     */
    fun handleEvent(protocolEvent: String, context: Context, content: String) {
        if (protocolEvent == "External_URL") {
            // 外链
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", content)
            context.startActivity(intent)
        } else if (protocolEvent == "Script") {
            // 脚本
            if (content.replace("()", "") == contactKey) {
                Ama4sellerUtils.openCustomerService(context)
            }
        }
    }

}
