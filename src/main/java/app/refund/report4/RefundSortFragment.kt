/*
 * Configures BaseAnalyticsFragment for the refund report by supplying its sort and date layouts,
 * the views that popups anchor to, and its presenter and adapter. It must be hosted by
 * RefundReportActivity, because both anchor getters cast the activity to that type and throw
 * otherwise.
 */
package app.refund.report4

import android.view.View
import analysis.filter.base.BaseAnalyticsFragment
import app.refund.RefundReportAdapter
import com.garrotec.app.R
import com.garrotec.app.module.refund.retport.RefundReportActivity
import com.garrotec.app.module.refund.retport.bean.RefundBean

class RefundSortFragment :
    BaseAnalyticsFragment<RefundBean, RefundReportAdapter, RefundReportPresenter>() {

    override fun getSortLayoutRes(): Int {
        return R.layout.layout_sort_refund_select
    }

    override fun getDateLayoutRes(): Int {
        return R.layout.layout_sort_date_select
    }

    override fun getDatePopupAnchor(): View {
        return (activity as RefundReportActivity).toolBar
    }

    override fun getPopupAnchor(): View {
        return (activity as RefundReportActivity).mBinding.mTab
    }

    override fun bindEmptyView(view: View, isEmpty: Boolean) {

    }

    /**
     * The presenter gets this fragment as its AdSkuView, and the adapter gets whatever dateBean
     * holds at the moment this runs.
     */
    override fun bindFilterGroups() {
        presenter = RefundReportPresenter(this)
        adapter = RefundReportAdapter(requireActivity(), 3, dateBean)
    }

}
