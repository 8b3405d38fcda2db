/*
 * Shows the orders passed in as a JSON array under the "order" extra. onPreInit reads the extra,
 * then initData parses it with Gson, gives the list to AiOrderAdapter and writes the order count.
 */
package com.garrotec.app.module.notification.comment.multi.score

import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAiSearchOrderBinding
import com.garrotec.app.module.connection.ConnectionBuyerOrderBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @desc 查看相关订单
 */
class AiOrderActivity : BaseCoreActivity<LayoutAiSearchOrderBinding>() {
    private var orders = ArrayList<ConnectionBuyerOrderBean>()
    private lateinit var mAdapter: AiOrderAdapter
    private var orderJson = ""

    override fun onPreInit() {
        super.onPreInit()
        orderJson = intent.getStringExtra("order").orEmpty()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_RELATIVE_ORDER_LIST)
    }

    override fun initData() {
        // With no extra, the adapter is never created and the count text is never set.
        if (orderJson.isEmpty()) return
        orders = Gson().fromJson(orderJson, object : TypeToken<ArrayList<ConnectionBuyerOrderBean>>() {}.type)
        mAdapter = AiOrderAdapter(this)
        binding.rvOrder.layoutManager = LinearLayoutManager(this)
        binding.rvOrder.adapter = mAdapter
        mAdapter.setItems(orders)
        // The progress label is followed by the result string, formatted with orders.size as its
        // argument.
        binding.tvOrderNum.text = FilterRadioLabels.getLocalizedString(R.string.revieworder_progress)+
                String.format(FilterRadioLabels.getLocalizedString(R.string.revieworder_resultyes), orders.size)
    }

}
