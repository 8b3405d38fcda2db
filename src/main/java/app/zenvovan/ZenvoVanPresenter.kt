package app.zenvovan

import app.base.BasePresenter

/**
 * Presenter side of the paged mail-plan list: loads one page of plans.
 */
interface ZenvoVanPresenter : BasePresenter {

    fun loadPage(page: Int)
}
