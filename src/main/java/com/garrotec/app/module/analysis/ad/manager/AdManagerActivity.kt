/*
 * Hosts AdManagerFragment on a portrait-only screen. The toolbar title is the campaignName extra,
 * or a localized ad manager label when that extra is missing or empty.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.FilterRadioLabels

class AdManagerActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {


    private var campaignName = ""
    override fun onPreInit() {
        super.onPreInit()
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initToolbar() {
        super.initToolbar()
        toolBar.setContentInsetsAbsolute(0, 0)
        toolBar.setContentInsetStartWithNavigation(0)

        // A missing extra becomes an empty string, so the title check below only has to test for
        // empty.
        campaignName = intent.getStringExtra("campaignName") ?: ""
        titleView.text = if (TextUtils.isEmpty(campaignName)) {
            FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_MANAGER)
        } else campaignName
    }

    override fun initData() {
        val fragment = AdManagerFragment()
        // replace removes any fragment already in detail_content before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.detail_content, fragment).commit()
    }
}
