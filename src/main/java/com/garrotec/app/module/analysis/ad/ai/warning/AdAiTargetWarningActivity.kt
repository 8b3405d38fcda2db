/*
 * Shows a read-only list of ad warnings passed in as JSON. onPreInit reads the JSON before
 * initData, which parses it into ChartBean items with Gson and gives them to a RecyclerView
 * adapter, with the filter bar hidden and pull-to-refresh turned off.
 */
package com.garrotec.app.module.analysis.ad.ai.warning

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFilterCommonContentSearchBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdAiTargetWarningActivity : BaseCoreActivity<LayoutFilterCommonContentSearchBinding>() {
    private lateinit var adapter: AdAiTargetWarningAdapter
    private var warningJson = ""

    override fun onPreInit() {
        super.onPreInit()
        // If the extra is missing, warningJson stays empty.
        warningJson = intent.getStringExtra("warning_list") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert)
    }

    override fun initData() {
        binding.filter.root.visibility = View.GONE
        // With no JSON the adapter is never created, so the list stays empty.
        if (warningJson.isEmpty()) {
            return
        }
        // An anonymous TypeToken keeps the generic element type, so Gson builds ChartBean objects
        // rather than plain maps.
        val warnings: ArrayList<ChartBean> = Gson().fromJson(
            warningJson,
            object : TypeToken<ArrayList<ChartBean>>() {}.type
        )
        adapter = AdAiTargetWarningAdapter(this)
        binding.refreshLoading.isEnabled = false
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.replaceItems(warnings)
    }
}
