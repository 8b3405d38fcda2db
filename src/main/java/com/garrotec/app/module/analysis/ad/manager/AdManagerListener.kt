package com.garrotec.app.module.analysis.ad.manager

/**
 * Told by the ad manager rows around a change they send: cancel() when the request starts (the
 * screen shows its loading overlay), done() when it has finished, with whether to reload.
 */
interface AdManagerListener {
    fun done(needReload: Boolean = true)

    fun cancel()
}
