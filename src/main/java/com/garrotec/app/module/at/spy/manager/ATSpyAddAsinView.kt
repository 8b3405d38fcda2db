package com.garrotec.app.module.at.spy.manager

/** What ATSpyAddAsinAdapter tells its screen when the selection changes. */
interface ATSpyAddAsinView {

    /** limitReached: a row could not be picked because the remaining quota is used up. */
    fun showLimitWarning(limitReached: Boolean)

    fun updateAddButton()
}
