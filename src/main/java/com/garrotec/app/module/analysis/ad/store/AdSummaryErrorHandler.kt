/*
 * Error callback that ignores every Throwable, so a failure publishes nothing.
 */
package com.garrotec.app.module.analysis.ad.store

object AdSummaryErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
