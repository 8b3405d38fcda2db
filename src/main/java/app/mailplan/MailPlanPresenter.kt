package app.mailplan

import app.base.BasePresenter

/**
 * Presenter side of the paged mail-plan list: loads one page of plans.
 */
interface MailPlanPresenter : BasePresenter {

    fun loadPage(page: Int)
}
