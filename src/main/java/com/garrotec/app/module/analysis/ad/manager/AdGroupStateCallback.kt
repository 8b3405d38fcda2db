/*
 * Applies the result of an ad group state request to the adapter's list. On success it copies the
 * requested state into the row, shows the returned message, then calls the update listener. On
 * failure it leaves the row as it was.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.widget.Toast
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.settings.AdGroupManagerBody
import com.garrotec.app.network.BaseObserver

class AdGroupStateCallback(private val adapter: AdManagerAdapter, private val position: Int, private val body: AdGroupManagerBody) : BaseObserver<String>() {
    override fun onSuccess(o: String) {
        handleResult(o)
    }

    protected fun handleResult(msg: String) {
        // The position must still index dataList. Only the state field changes, and nothing here
        // redraws the row.
        adapter.dataList[position].state = body.state
        Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show()
        adapter.updateListener.done()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The listener is called on failure too, before the generic failure tip is shown.
        adapter.updateListener.done()
        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }
}
