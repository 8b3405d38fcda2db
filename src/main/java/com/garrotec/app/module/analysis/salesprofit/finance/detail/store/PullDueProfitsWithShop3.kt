/*
 * Provides a Throwable handler object whose invoke discards every error it receives.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

private object PullDueProfitsWithShop3 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}
