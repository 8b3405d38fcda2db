/*
 * Shows the refund report list on its own screen. initToolbar sets the localized title, and
 * initData adds a new RefundReportListFragment into the detail_content container.
 */
package com.garrotec.app.module.product.multi.detail.refund

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.FilterRadioLabels
import app.refund.RefundReportListFragment

class MultiRefundReportActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {

    private var reportFragment: RefundReportListFragment? = null

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_ORDER_LIST)
    }

    override fun initData() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        reportFragment = RefundReportListFragment()
        // The new fragment's tag is still null here, so it is added without a tag.
        fragmentTransaction.add(R.id.detail_content, reportFragment!!, reportFragment!!.tag)
        fragmentTransaction.commit()
    }
}
