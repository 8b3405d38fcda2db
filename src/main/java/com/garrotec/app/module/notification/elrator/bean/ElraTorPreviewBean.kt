package com.garrotec.app.module.notification.elrator.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ElraTorPreviewBean : INoProguard {

    var count: Int = 0

    var data: ElraTorDataBean? = null

    /**
     * Same fallback as ElraTorDataBean: no data gives the no-tip text, otherwise the inner
     * message.
     */
    fun getMessage(context: Context): String {
        return if (data != null){
            data!!.getMessage(context)
        }else {
            context.getString(R.string.listing_compare_no_tip)
        }
    }

}
