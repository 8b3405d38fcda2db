/*
 * Shows a single TrackTabFragment in the detail_content container, with a toolbar whose right icon
 * logs an event and opens AddTrackActivity. The fragment reference is set in initData and read by
 * the back-navigation listener: if the fragment reports a current track popup, back only dismisses
 * that popup, and otherwise, or while the reference is still null, back finishes the screen.
 */
package com.garrotec.app.module.competitor

import android.content.Intent
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.competitor.track.TrackTabFragment

class NewCompetitorActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {
  private var competitorFragment: TrackTabFragment? = null

  override fun initToolbar() {
    super.initToolbar()
    titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_track_main_title)
    rightIcon.visibility = View.VISIBLE
    rightIcon.setImageResource(R.drawable.icon_track_add)
    rightIcon.setOnClickListener {
      Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_searchMain")
      startActivity(Intent(this@NewCompetitorActivity, AddTrackActivity::class.java))
    }

    toolBar.setNavigationOnClickListener {
      // 如果有 PopupWindow 则关闭它，不关闭页面
      if (competitorFragment != null && competitorFragment!!.getCurrentTrackInfo() != null) {
        competitorFragment!!.getCurrentTrackInfo()!!.dismiss()
        return@setNavigationOnClickListener
      }
      onBeforeFinish()
      hideKeyboard()
      finish()
    }
  }

  override fun initData() {
    val transaction = supportFragmentManager.beginTransaction()
    competitorFragment = TrackTabFragment()
    // The fragment has not been added yet, so its tag is still null here and the fragment is added
    // without one.
    transaction.add(R.id.detail_content, competitorFragment!!, competitorFragment!!.tag)
    transaction.commit()
    // Sets the visibility hint by hand, since no pager adapter manages this fragment.
    competitorFragment!!.userVisibleHint = true
  }
}
