package com.garrotec.app.module.analysis.ad.manager.placement.detail

/**
 * Ignores errors raised while pulling ad placement data.
 */
internal object PullAdPlacementErrorHandler : Function1<Throwable, Unit> {
    /**
     * Nothing is logged or rethrown, so the failure leaves no trace.
     */
    override fun invoke(exception: Throwable) = Unit
}
