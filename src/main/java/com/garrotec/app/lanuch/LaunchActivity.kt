/*
 * Gates app start on privacy consent. Until the user agrees, a dialog that cannot be dismissed
 * shows a styled statement with tappable links to the terms, the privacy page and the third-party
 * SDK list. Agreeing starts push setup on a background thread, runs the application's service
 * init, records a channel property and clears the consent flag, then routes to onboarding or the
 * splash. Declining sends the user to the home screen and leaves the flag set, so the dialog
 * returns next launch. Once the flag is cleared, the same init runs at once and the splash opens.
 */
package com.garrotec.app.lanuch

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOnboardPrivacyBinding
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.lanuch.FullscreenSplashActivity
import com.garrotec.app.module.lanuch.OnBoardingActivity
import com.garrotec.app.module.settings.privacy.PrivacyActivity
import com.garrotec.app.module.settings.terms.TermsActivity
import com.garrotec.app.util.Ama4sellerUtils
import dialog.DialogBuilder
import app.push2.PushInitializer

class LaunchActivity : AppCompatActivity() {

    /**
     * Assigned only in the consent branch; both button listeners dismiss it, so it must exist
     * before they can run.
     */
    private lateinit var mDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the launcher theme is in place before the activity builds
        // its window.
        setTheme(R.style.Launcher)
        super.onCreate(savedInstanceState)
        showPrivacyDialogIfNeeded()
    }

    private fun showPrivacyDialogIfNeeded() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Defaults to true, so a fresh install with no stored value sees the dialog; only the
        // agree button writes false.
        val needAuth = preferences.getBoolean("NV_WA_LAUNCH_10", true)
        if (needAuth) {
            var dialogView = View.inflate(this, R.layout.layout_onboard_privacy, null)
            var binding = LayoutOnboardPrivacyBinding.bind(dialogView)
            mDialog = DialogBuilder(this).setView(dialogView).create()
            // Back press and outside taps cannot close it, so the user must pick cancel or agree.
            mDialog.setCancelable(false)
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.show()
            val tvStatement = binding.statement
            val simple = SpannableStringBuilder("感谢您信任和使用SampleSuite。应中国地区的法律法规要求，")
            simple.append("我们于2025年3月4日更新了《隐私条款》")
            // Every span is measured back from the current end, so it must be set right after its
            // append and the appends must keep this order. Here 21 is the length of the whole
            // phrase just appended, so all of it gets the warning colour.
            simple.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_warn_text_color)),
                simple.length - 21,
                simple.length, 0
            )
            simple.append("。如果您已经阅读、理解并同意上述协议和条款，请点击下方按钮接受我们的服务。\n\nExample Corp非常重视用户（包括个人、企业或其它组织）的据隐私和安全。请在使用我们的产品和服务之前，认真阅读我们的")
            simple.append("《用户协议》")
            // 6 is the length of the bracketed title just appended, so the tap target, underline
            // and colour cover exactly that title.
            simple.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@LaunchActivity, TermsActivity::class.java))
                }
            }, simple.length - 6, simple.length, 0)
            simple.setSpan(UnderlineSpan(), simple.length - 6, simple.length, 0)
            simple.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.histogram_color)), simple.length - 6, simple.length, 0)
            simple.append("和")
            simple.append("《隐私条款》")
            simple.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@LaunchActivity, PrivacyActivity::class.java))
                }
            }, simple.length - 6, simple.length, 0)
            simple.setSpan(UnderlineSpan(), simple.length - 6, simple.length, 0)
            simple.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.histogram_color)),
                simple.length - 6,
                simple.length, 0
            )
            simple.append("，来帮助您了解我们在收集、使用、存储您的信息情况，以及了解您享有的相关权力。\n\n为保障SampleSuite客户端相关功能的实现与应用安全稳定的运行，我们的产品可能会集成第三方的SDK或其他类似的应用程序。详细列表请查看")
            simple.append("《SampleSuite接入的第三方SDK清单》");
            // 24 is the character count of the bracketed SDK list title, from the opening to the
            // closing bracket. Editing that text means changing this offset and the colour span's
            // offset below.
            simple.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent =
                        Intent(this@LaunchActivity, H5WebViewActivity::class.java)
                    intent.putExtra("url", "https://www.app.example/privacy_sdk_mobile.html")
                    startActivity(intent)
                }
            }, simple.length - 24, simple.length, 0)
            simple.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.histogram_color)),
                simple.length - 24,
                simple.length, 0
            )
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            tvStatement.movementMethod = LinkMovementMethod.getInstance()
            tvStatement.setText(simple, TextView.BufferType.SPANNABLE)
            // Declining opens the home screen as a new task and finishes this activity without
            // touching the flag, so the dialog appears again on the next start.
            binding.actionCancel.setOnClickListener { v ->
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                mDialog.dismiss()
                finish()
            }
            binding.actionAgree.setOnClickListener { v ->
                initSdkInBackground()
                GarrotecApplication.getInstance().initServices()
                recordChannel()
                // Once stored, later launches take the else branch below.
                preferences.edit().putBoolean("NV_WA_LAUNCH_10", false).apply()
                // Users who have never logged in go to onboarding; others go to the splash, which
                // also finishes this activity.
                if (!preferences.getBoolean("APP_HAVE_LOGIN", false)) {
                    startActivity(Intent(this, OnBoardingActivity::class.java))
                    finish()
                } else {
                    openSplash()
                }
                mDialog.dismiss()
            }
        } else {
            // Consent was given on an earlier launch, so the same setup runs with no dialog.
            initSdkWithoutConsent()
            GarrotecApplication.getInstance().initServices()
            recordChannel()
            openSplash()
        }
    }

    private fun recordChannel() {
        Ama4sellerUtils.setUserProperty("channel", "tecent")
    }

    private fun openSplash() {
        startActivity(Intent(this, FullscreenSplashActivity::class.java))
        finish()
    }

    private fun initSdkInBackground() {
        // Runs the push setup off the main thread, so the caller returns at once and nothing waits
        // for it to finish.
        Thread {
            PushInitializer.initUmeng(applicationContext)
        }.start()
    }

    private fun initSdkWithoutConsent() {
        Thread {
            PushInitializer.initUmeng(applicationContext)
        }.start()
    }

}
