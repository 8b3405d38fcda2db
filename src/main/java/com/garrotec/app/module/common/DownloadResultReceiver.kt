/*
 * Passes each result delivered to this ResultReceiver, on the given Handler's thread, to one
 * registered listener; results arriving before setListener is called are dropped.
 */
package com.garrotec.app.module.common

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * 通用下载获取结果
 */

class DownloadResultReceiver(handler:Handler) : ResultReceiver(handler) {
    private var listener:ResultListener?=null

    fun setListener(receiver: ResultListener) {
        listener = receiver
    }

    interface ResultListener{
        fun onResult(resultCode: Int, resultData: Bundle?)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        listener?.onResult(resultCode, resultData)
    }

}
