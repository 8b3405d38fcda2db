package com.garrotec.app.module.usercenter.userinfo.exchange.account

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Listener that ignores the completed task.
internal class NoOpTaskListener : OnCompleteListener<Void> {
    /**
     * The empty body means NewAccountActivity logs in without awaiting this task's outcome.
     */
    override fun onComplete(task: Task<Void>) {
    }
}
