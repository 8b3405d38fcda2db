/*
 * Dispatches a protocol event string to an action: "External_URL" starts H5WebViewActivity with
 * the content as its url extra, and "Script" opens customer service when the content names the
 * fixed contactUs key. One lazily created, synchronized instance is shared through getInstance,
 * and the private constructor blocks other instances.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.Ama4sellerUtils

class ProtocolHandler private constructor() {

    private val contentType = "contactUs"

    /**
     * 协议处理
     */
    fun handleEvent(protocolEvent: String, context: Context, content: String) {
        when (protocolEvent) {
            "External_URL" -> {
                val intent = Intent(context, H5WebViewActivity::class.java)
                intent.putExtra("url", content)
                context.startActivity(intent)
            }
            "Script" -> {
                // Removing every "()" lets both "contactUs()" and "contactUs" match; other script
                // names and unknown events do nothing.
                when (content.replace("()", "")) {
                    contentType -> {
                        Ama4sellerUtils.openCustomerService(context)
                    }
                }
            }
        }
    }

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        fun getInstance() = sharedInstance

        private fun createInstance(): ProtocolHandler {
            return ProtocolHandler()
        }
    }
}
