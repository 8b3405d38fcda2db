/*
 * Hosts HistoryTrackFragment for one ASIN. onPreInit reads the "asin" and "pushDate" extras,
 * defaulting each to an empty string. initData then adds a new fragment built from them, with
 * false as its second argument, into detail_content.
 */
package com.garrotec.app.module.competitor.history

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.FilterRadioLabels

/**
 * @Description: 历史追踪
 */
class HistoryTrackActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {

    private lateinit var mHistoryTrackFragment: HistoryTrackFragment
    private lateinit var asin: String
    private lateinit var searchTime: String
    /**
     * Both values must be set here because initData reads them when it builds the fragment.
     */
    override fun onPreInit() {
        super.onPreInit()
        asin = intent.getStringExtra("asin") ?: ""
        searchTime = intent.getStringExtra("pushDate")?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_track_history)
    }

    override fun initData() {
        mHistoryTrackFragment = HistoryTrackFragment.newInstance(asin, false, searchTime)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.detail_content, mHistoryTrackFragment)
        beginTransaction.commit()
    }
}
