/*
 * Holds one mail plan's fields and uses 0 or 1 ints as flags. getActiveStatus returns the open
 * label when isActive is 1 and the paused label for any other value.
 */
package com.garrotec.app.module.mailplan.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class MailPlanBean : INoProguard {
    var id = 0
    var isAmazonRequest = 0
    var shopId = 0
    var createTime: Long = 0
    var isActive = 0
    var description = ""
    var name = ""

    fun getActiveStatus(context: Context): String {
        return if (isActive == 1)
            context.getString(R.string.status_open) else context.getString(R.string.ad_manager_pause)
    }
}
