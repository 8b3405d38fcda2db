/*
 * Offers an app update at launch, then routes onward. It reads PackageState.versionInfo and shows
 * an update dialog; with no info or an empty URL it goes straight to openNextScreen. The update
 * button opens an app market or starts DownloadService, whose progress arrives in onResult. At 100
 * percent the button switches to installing the APK, which on Android 8.0+ may first need the
 * unknown-sources settings screen and onActivityResult. Closing the dialog routes to the main
 * screen, onboarding or pre-login, depending on stored login state.
 */
package com.garrotec.app.module.lanuch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.module.common.DownloadResultReceiver
import com.garrotec.app.module.common.DownloadService
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.InstallUtils
import com.garrotec.app.widget.ShadowButton
import dialog.DialogBuilder

/**
 *  更新
 */
class UpdateActivity : AppCompatActivity(), DownloadResultReceiver.ResultListener {

    /**
     * These views belong to the dialog's layout and are assigned only in showUpdateDialog; reading
     * them before that throws because they are lateinit.
     */
    private lateinit var contentText: TextView
    private lateinit var versionText: TextView
    private lateinit var closeButton: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var updateButton: ShadowButton

    // 升级文件下载地址
    private lateinit var downloadUrl: String

    private lateinit var dialog: AlertDialog

    /**
     *  apk的下载操作
     */
    private fun startDownload() {
        // The button stays hidden during the download; onResult shows it again once progress
        // reaches 100.
        progressBar.visibility = View.VISIBLE
        updateButton.visibility = View.GONE

        // The receiver gets a main-looper Handler and this activity as listener, so download
        // progress comes back through onResult.
        val resultReceiver = DownloadResultReceiver(Handler(Looper.getMainLooper()))
        resultReceiver.setListener(this)
        DownloadService.startDownload(this, downloadUrl, resultReceiver)
    }

    /**
     *  安装apk
     */
    private fun installApk() {
        // From Android 8.0 the app needs permission to install packages. Without it the user is
        // sent to this package's unknown-sources settings, and onActivityResult retries with
        // request code 10086.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                InstallUtils.install(this)
            } else {
                //  注意这个是8.0新API
                val packageURL = Uri.parse("package:$packageName")

                //  注意这个是8.0新API
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURL)

                startActivityForResult(intent, 10086)
            }
        } else {
            InstallUtils.install(this)
        }
    }

    /**
     * 打开下一个页面
     */
    private fun openNextScreen() {
        // A restored user goes to MainActivity with the normal-entry action. Otherwise
        // APP_HAVE_LOGIN, which defaults to false, chooses onboarding (false) or pre-login (true).
        // Every branch finishes this activity.
        if (UserAccountManager.restoreLastUser()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.action = "com.garrotec.app.main.normal"
            startActivity(intent)
            finish()
        } else {
            // 判定是否已经登陆过了
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            val haveLogin = sharedPref.getBoolean("APP_HAVE_LOGIN", false)
            if (!haveLogin) {
                startActivity(Intent(this, OnBoardingActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, PreLoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     *  需要升级的情况下显示的界面
     */
    private fun showUpdateDialog() {
        // No version info means there is no update to offer, so routing continues at once.
        if (PackageState.versionInfo == null) {
            openNextScreen()
            return
        }
        val info = PackageState.versionInfo ?: return
        downloadUrl = info.url.toString()
        if (TextUtils.isEmpty(downloadUrl)) {
            openNextScreen()
            return
        }
        // 升级的地址没有提供，就直接跳过显示
        dialog = DialogBuilder(this).setView(R.layout.layout_update).show()
        with(dialog) {
            // 指定内容的背景
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 监控的dismiss监听器
            setOnDismissListener { this@UpdateActivity.onBackPressedDispatcher.onBackPressed() }
            // 找到控件
            contentText = findViewById<TextView>(R.id.content)?.apply {
                movementMethod = ScrollingMovementMethod()
            } ?: return
            versionText = findViewById(R.id.version) ?: return
            updateButton = findViewById(R.id.download_install) ?: return
            progressBar = findViewById(R.id.down_progress) ?: return
            closeButton = findViewById<Button>(R.id.update_close)?.apply {
                setOnClickListener {
                    // Dismissing triggers the dismiss listener set below, which calls
                    // openNextScreen.
                    dialog.takeIf { it.isShowing }?.dismiss()
                    finish()
                }
            } ?: return
            // 关闭后打开下一个页面
            setOnDismissListener { openNextScreen() }

            // 版本号和更新内容
            versionText.text = info.getVersionName(this@UpdateActivity)
            contentText.text = info.msg
            // 显示出来
            show()
        }
        // 针对不同的升级进行处理
        val marketPkg = "com.tencent.android.qqdownloader"
        if (marketPkg == "googleplay") {
            if (DeviceUtils.isTabletDevice(this)) {
                updateButton.setTextName(getString(R.string.update_google))
                updateButton.setOnClickListener {
                    val pkgNames = packageName
                    try {
                        InstallUtils.openGooglePlay(this)
                    } catch (anfe: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkgNames"))
                        startActivity(intent)
                    }
                }
            } else {
                updateButton.setTextName(getString(R.string.update_google))
                updateButton.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
        } else if (TextUtils.isEmpty(marketPkg)) {
            updateButton.setTextName(getString(R.string.update_now))
            updateButton.setOnClickListener {
                // 开始下载操作
                startDownload()
            }
        } else {
            updateButton.setTextName(getString(R.string.update_market))
            updateButton.setOnClickListener {
                // Opens the market named by marketPkg; if that throws, it falls back to
                // downloading the APK directly.
                try {
                    DeviceUtils.openMarket(marketPkg, this)
                } catch (ex: Exception) {
                    startDownload()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 显示更新对话框
        showUpdateDialog()
    }

    /**
     * Called on each progress update; a missing bundle counts as 0. Only exactly 100 switches the
     * button to install mode and replaces its previous click handler.
     */
    override fun onResult(resultCode: Int, resultData: Bundle?) {
        // 下载进度更改通知
        val progress = resultData?.getInt("progress") ?: 0
        progressBar.progress = progress
        if (progress == 100) {
            progressBar.visibility = View.GONE
            updateButton.setTextName(getString(R.string.update_down_done_install))
            updateButton.visibility = View.VISIBLE
            // Downloaded and install
            updateButton.setOnClickListener {
                installApk()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Installs only when returning from the settings screen opened with 10086 and the
        // permission is now granted. Otherwise the install button stays so the user can try again.
        if (requestCode == 10086 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
            InstallUtils.install(this)
        }
    }
}
