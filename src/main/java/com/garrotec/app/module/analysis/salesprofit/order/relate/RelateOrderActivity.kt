/*
 * Shows an order list screen: initToolbar sets the relate-order title, and initData creates the
 * list fragment and commits it into the layout's container.
 */
package com.garrotec.app.module.analysis.salesprofit.order.relate

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import app.order.ui.OrderListFragment

class RelateOrderActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {
    /**
     * Set only in initData, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContent: OrderListFragment

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.relate_order_title)
    }

    override fun initData() {
        mContent = OrderListFragment()
        supportFragmentManager.beginTransaction().apply {
            // Hosts a newly created OrderListFragment in the detail_content container of the
            // shared common-fragment layout.
            add(R.id.detail_content, mContent)
        }.commit()
    }
}
