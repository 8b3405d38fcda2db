/*
 * Applies the result of an ad state request to the adapter row at position. On success it copies
 * the body's state into that row, shows the returned message, then calls the update listener. On
 * error it calls the listener and shows a generic failure tip.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.widget.Toast
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerBody
import com.garrotec.app.network.BaseObserver

class AdManagerBodyCallback(private val position: Int, private val adapter: AdManagerAdapter, private val body: AdManagerBody) : BaseObserver<String>() {
    override fun onSuccess(o: String) {
        handleResult(o)
    }

    protected fun handleResult(msg: String) {
        // If the list has shrunk since the request, the position may be stale. For example,
        // position 5 with 5 rows is treated as a failure instead of indexing past the end. The
        // listener still runs first.
        if (position >= adapter.dataList.size) {
            adapter.updateListener.done()
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            return
        }
        adapter.dataList[position].state = body.state
        Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show()
        adapter.updateListener.done()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        adapter.updateListener.done()
        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }
}
