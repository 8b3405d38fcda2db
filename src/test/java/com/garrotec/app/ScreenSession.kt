package com.garrotec.app

import android.os.Looper
import app.auth.PackageState
import backend.BackendStandIn
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.util.AppState
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.File

/**
 * What the screen tests share: the backend stand-in (serving [folder], if given) with the app's clients pointed at it (the
 * clients are built once per process, so each is dropped and built again for this backend), the
 * signed-in account, and waiting for the app's answer on the main looper.
 */
class ScreenSession(folder: File? = null) : Closeable {

    val backend = BackendStandIn(folder)

    /** A screen that starts the app's crash reporter would leave it to end this JVM on a later test's stray error. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // ApiClient (device list, device logout) takes the fallback URL.
        AppState.fallbackUrl = backend.url
        for (client in listOf(PublicApiClient::class.java, AuthApiClient::class.java, StaticApiClient::class.java)) {
            client.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        forgetAccounts()
    }

    /** No account of one test stays on this device for the next. */
    private fun forgetAccounts() {
        UserAccountManager::class.java.getDeclaredField("accountList").apply { isAccessible = true }
            .set(null, ArrayList<Any>())
        UserAccountManager.clearCurrentAccount()
    }

    /** Signs [userName] in as the app does after login, with the user info the backend sent. */
    fun signIn(userName: String, userInfoJson: String = """{"userName":"$userName","displayLanguage":"zh_cn"}""") {
        UserAccountManager.loginAccount(userName, "tok-$userName", "zh_cn")
        UserAccountManager.updateUserInfo(Gson().fromJson(userInfoJson, UserInfo::class.java))
    }

    fun calls() = backend.requests.map { "${it.method} ${it.path}" }

    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    fun <T> waitFor(cap: Int = 500, probe: () -> T?): T {
        repeat(cap) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no effect after ${cap * 10} ms; backend got ${calls()}")
    }

    override fun close() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        forgetAccounts()
        PackageState.currentPackage = null
        backend.close()
    }
}
