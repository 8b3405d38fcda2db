/*
 * Shows the detail of one ad suggestion that arrives as a JSON string in the "data" extra, with
 * the marketplace id in the "marketplaceId" extra. onPreInit copies both extras into fields, and
 * initData relies on them. initData parses the JSON into an AdSuggestionContent, attaches a
 * SuggestionDetailAdapter to the list and hands bindDays whichever 7, 30 and 60 day blocks are
 * present.
 */
package com.garrotec.app.module.analysis.ad.suggestion.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivitySellerSwitcherBinding
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionContent
import com.garrotec.app.module.analysis.ad.suggestion.list.Day
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import adsuggestion.SuggestionDetailAdapter

/**
 *@Desc 建议详情活动
 */
class AdSuggestionDetailDataActivity : BaseCoreActivity<ActivitySellerSwitcherBinding>() {

    private lateinit var mAdapter: SuggestionDetailAdapter
    /**
     * Raw JSON for one AdSuggestionContent; it falls back to an empty string when the extra is
     * absent, and initData then does nothing.
     */
    private var data = ""
    private var marketplaceId = ""

    override fun onPreInit() {
        super.onPreInit()
        data = intent.getStringExtra("data") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_VIEW)
    }

    override fun initData() {
        // mAdapter is only assigned inside this branch, so bindDays may only be called from here.
        if (data.isNotEmpty()) {
            val bean = Gson().fromJson(
                data, AdSuggestionContent::class.java
            )
            mAdapter = SuggestionDetailAdapter(this, marketplaceId)
            val list = binding.list
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = mAdapter
            bindDays(bean)
        }
    }

    /**
     * Collects the day blocks in the fixed order 7, 30, 60 and skips null ones; each kept Day has
     * its day label written onto the parsed object itself. Example: day7 null, day30 and day60 set
     * gives two rows labelled "30" and "60".
     */
    private fun bindDays(bean: AdSuggestionContent) {
        val days = arrayListOf<Day>()
        if (bean.day7 != null) {
            bean.day7!!.day = "7"
            days.add(bean.day7!!)
        }
        if (bean.day30 != null) {
            bean.day30!!.day = "30"
            days.add(bean.day30!!)
        }
        if (bean.day60 != null) {
            bean.day60!!.day = "60"
            days.add(bean.day60!!)
        }

        mAdapter.updateItems(days)
    }

}
