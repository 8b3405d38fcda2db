/*
 * Shows the list of value changes for one tracked operation. onPreInit reads a JSON-encoded
 * HandledOperationDetailBean from the launching intent, and initData hands its data list to
 * OperationDetailChangeAdapter in a vertical RecyclerView. The toolbar title starts as the generic
 * operation-detail title and is replaced in initData when the bean's type is "feature" or "title".
 * The bean field is set only when the extra is non-empty, so initData checks isInitialized and
 * otherwise leaves the list without an adapter.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.change

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutTrackOperationChangeActivityBinding
import com.garrotec.app.module.competitor.detail.operation.detail.HandledOperationDetailBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class OperationDetailChangeActivity : BaseCoreActivity<LayoutTrackOperationChangeActivityBinding>() {
    private lateinit var jsonString: String
    private lateinit var mAdapter: OperationDetailChangeAdapter
    private lateinit var operationDetailBean: HandledOperationDetailBean
    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, which skips parsing below and leaves
        // operationDetailBean uninitialized.
        jsonString = intent.getStringExtra("operation_detail_bean") ?: ""
        if (!TextUtils.isEmpty(jsonString)) {
            val gson = Gson()
            operationDetailBean = gson.fromJson<HandledOperationDetailBean>(jsonString, HandledOperationDetailBean::class.java)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operationDetail_title)
    }

    override fun initData() {
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.app_trackDetail_comment_tips)
        if (::operationDetailBean.isInitialized) {
            val dataList = operationDetailBean.data
            mAdapter = OperationDetailChangeAdapter(this, dataList)
            val manager = LinearLayoutManager(this)
            manager.orientation = RecyclerView.VERTICAL
            binding.list?.let {
                it.layoutManager = manager
                it.adapter = mAdapter
            }
            // Any other type keeps the title that initToolbar set.
            when (operationDetailBean.type) {
                "feature" -> {
                    titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_asinFeature)
                }
                "title" -> {
                    titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_title)
                }
            }
        }
    }
}
