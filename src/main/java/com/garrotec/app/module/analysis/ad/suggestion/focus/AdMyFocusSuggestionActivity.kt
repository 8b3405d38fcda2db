/*
 * Hosts one GalraLinSuggestionFragment in the detail_content container, reusing the instance the
 * fragment manager restored after recreation or adding a new one, then marks it visible; on
 * destroy it resets the selected shop ids to an empty string.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdSuggestionMyFocusBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import app.galralin.GalraLinSuggestionFragment

class AdMyFocusSuggestionActivity : BaseCoreActivity<LayoutAdSuggestionMyFocusBinding>() {

    /**
     * Assigned in initData, either from the restored fragment or from a newly added one.
     */
    private lateinit var tool4sellerFragment: GalraLinSuggestionFragment

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.AR_SourceDas)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭页面
        UserAccountManager.setSelectedShopIds("")
    }

    override fun initData() {
        // Looking up the container first keeps a recreated activity from stacking a second
        // fragment over the one the manager restored.
        val restoredFragment =
            supportFragmentManager.findFragmentById(R.id.detail_content) as? GalraLinSuggestionFragment
        if (restoredFragment != null) {
            tool4sellerFragment = restoredFragment
        } else {
            tool4sellerFragment = GalraLinSuggestionFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.detail_content,
                tool4sellerFragment, tool4sellerFragment.tag
            )
                .commit()
        }
        // The lazy fragment loads once it is marked visible; no pager does that here.
        @Suppress("DEPRECATION")
        tool4sellerFragment.userVisibleHint = true
    }
}
