/*
 * Configures the shared analytics list screen for refund data. Popups anchor to views of the
 * hosting RefundReportActivity and use refund-specific date and sort layouts. bindFilterGroups
 * creates the presenter and adapter.
 */
package app.refund.report2

import android.view.View
import analysis.filter.base.BaseAnalyticsFragment
import app.refund.RefundReportAdapter
import com.garrotec.app.R
import com.garrotec.app.module.refund.retport.RefundReportActivity
import com.garrotec.app.module.refund.retport.bean.RefundBean

class RefundReportFragment : BaseAnalyticsFragment<RefundBean, RefundReportAdapter, RefundReportPresenter>() {
    override fun getPopupAnchor(): View {
        // The cast requires this fragment to be hosted by RefundReportActivity, or a
        // ClassCastException is thrown.
        return (activity as RefundReportActivity).binding.mTab
    }

    override fun getDatePopupAnchor(): View {
        return (activity as RefundReportActivity).toolBar
    }

    override fun getDateLayoutRes(): Int {
        return R.layout.layout_sort_date_select
    }

    override fun getSortLayoutRes(): Int {
        return R.layout.layout_sort_refund_select
    }

    override fun bindFilterGroups() {
        // The presenter receives this fragment as the view it reports results to.
        mPresenter = RefundReportPresenter(this)
        adapter = RefundReportAdapter(requireActivity(), 4, dateBean)
    }

    override fun bindEmptyView(view: View, show: Boolean) {
    }
}
