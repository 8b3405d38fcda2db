package mailplan

import app.base.BasePresenter

/**
 * Presenter side of one mail plan's send-status screen (MailPlanDetailActivity).
 */
interface MailPlanContract : BasePresenter {

    fun setOfficial(b: Boolean)

    /**
     * it is -1 for a custom range (startDate..endDate), 0 for today, otherwise a count of recent
     * days. mailType is the plan id the overview is asked for.
     */
    fun loadOverview(it: Int, startDate: String, endDate: String, mailType: Int)
}
