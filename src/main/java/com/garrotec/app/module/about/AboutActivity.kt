/*
 * Shows the about screen: a title, a version label, a red dot when an update is already known, and
 * rows that log a click event before opening the terms or privacy page. The update row asks the
 * view model to fetch version info. The observer compares the reply's version code with 7060 and
 * either opens the update screen after two seconds or shows an up-to-date toast.
 */
package com.garrotec.app.module.about

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.me.PackageViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAboutBinding
import com.garrotec.app.module.lanuch.UpdateActivity
import com.garrotec.app.module.settings.privacy.PrivacyActivity
import com.garrotec.app.module.settings.terms.TermsActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AboutActivity : BaseCoreActivity<LayoutAboutBinding>() {
    private lateinit var viewModel: PackageViewModel
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_ABOUTUS)
    }

    override fun initData() {
        // NewInstanceFactory builds a plain instance that is not kept in this activity's
        // ViewModelStore, so a configuration change creates a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(PackageViewModel::class.java)
        // The observer below sets PackageState.versionInfo when a newer version arrives, so the
        // dot shows once one has been found.
        binding.redDot.visibility =
            if (PackageState.versionInfo == null) View.GONE else View.VISIBLE
        binding.currentVersion.text = "v3.4.3"
        //使用条款
        binding.menuUserIterm.setOnClickListener {
            val intent = Intent(this, TermsActivity::class.java)
            // Each row logs its own event id under the same tab label before navigating.
            Ama4sellerUtils.logItemClick("tab我", "14006", "使用条款")
            startActivity(intent)
        }
        //隐私协议
        binding.menuPrivacy.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14007", "隐私协议")
            startActivity(intent)
        }
        binding.menuUpdate.setOnClickListener {
            Ama4sellerUtils.logItemClick("tab我", "14003", "版本更新")
            if (::viewModel.isInitialized) {
                viewModel.fetchVersionInfo()
            }
        }
        viewModel.versionInfo.observe(this) {
            // Example: a versionCode of 7061 stores the info and opens the update screen after the
            // delay; 7060 or lower only shows the toast.
            if (7060 < it.versionCode) {
                //显示更新红点
                PackageState.versionInfo = it
                // 去版本更新
                Handler(Looper.getMainLooper()).postDelayed({
                    openUpdateActivity()
                }, 2000L)
            } else {
                Ama4sellerUtils.showToast(this, getString(R.string.update_newest))
            }
        }
    }

    private fun openUpdateActivity() {
        startActivity(Intent(this, UpdateActivity::class.java))
    }
}
