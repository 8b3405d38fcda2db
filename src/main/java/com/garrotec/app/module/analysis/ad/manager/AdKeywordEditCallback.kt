/*
 * Applies the result of a keyword edit request to one adapter row. On success it copies state and
 * bid from the request body into the row, sets isEdited and clears showEdited. It then shows the
 * returned message and calls done with the caller's reload flag. On failure the row is left
 * unchanged.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.widget.Toast
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerKeywordBody
import com.garrotec.app.network.BaseObserver

class AdKeywordEditCallback(private val adapter: AdManagerAdapter, private val position: Int, private val body: AdManagerKeywordBody, private val reload: Boolean) : BaseObserver<String>() {
    override fun onSuccess(o: String) {
        handleResult(o)
    }

    protected fun handleResult(msg: String) {
        adapter.dataList[position].state = body.state
        adapter.dataList[position].bid = body.bid
        adapter.dataList[position].isEdited = true
        adapter.dataList[position].showEdited = false
        Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show()
        adapter.updateListener.done(reload)
        // With reload false, only this row is redrawn here. With reload true, nothing here redraws
        // it and the refresh is left to done(true).
        if (!reload) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The same reload flag is passed on failure, so the listener gets matching arguments
        // either way.
        adapter.updateListener.done(reload)
        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }
}
