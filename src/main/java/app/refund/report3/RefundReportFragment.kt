/*
 * Refund report screen built on BaseAnalyticsFragment. It wires in a RefundReportPresenter and a
 * RefundReportAdapter, supplies the date and sort popup layouts, and anchors the popups to views
 * of the host RefundReportActivity.
 */
package app.refund.report3

import android.view.View
import com.garrotec.app.R
import analysis.filter.base.BaseAnalyticsFragment
import com.garrotec.app.module.refund.retport.RefundReportActivity
import com.garrotec.app.module.refund.retport.bean.RefundBean
import app.refund.RefundReportAdapter

class RefundReportFragment : BaseAnalyticsFragment<RefundBean, RefundReportAdapter, RefundReportPresenter>() {
    override fun bindFilterGroups() {
        setPresenter(RefundReportPresenter(this))
        setAdapter(RefundReportAdapter(requireActivity(), 2,dateBean))
    }

    override fun getDateLayoutRes(): Int {
        return R.layout.layout_sort_date_select
    }

    override fun getSortLayoutRes(): Int  = R.layout.layout_sort_refund_select

    /**
     * Casting the host means this fragment works only inside RefundReportActivity; any other host
     * throws ClassCastException.
     */
    override fun getDatePopupAnchor(): View = (activity as RefundReportActivity).toolBar
    override fun getPopupAnchor(): View {
        return (activity as RefundReportActivity).binding.mTab
    }

    override fun bindEmptyView(mEmptyView: View,isDateChange:Boolean) {

    }
}
