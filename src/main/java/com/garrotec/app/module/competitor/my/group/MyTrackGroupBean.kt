/*
 * Gives a group its display name and count text from its type: types 1 and 2 get fixed localized
 * names and are reported as not editable, while any other type uses the stored name.
 */
package com.garrotec.app.module.competitor.my.group

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class MyTrackGroupBean(
    var id: String = "",
    var userId: String = "",
    var name: String = "",
    var type: Int = 0,
    var quantity: Int = 0
) : INoProguard {


    fun getNameValue(): String {
        return when (type) {
            1 -> FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_MY_PRODUCT)
            2 -> FilterRadioLabels.getLocalizedString(R.string.asin_track_group_default)
            else -> name
        }
    }


    fun getNum(context: Context): String {
        // Type 2 shows no count. Every other type, including 1, puts quantity into the brackets
        // format string.
        if (type == 2) return ""
        return String.format(context.getString(R.string.brackets), quantity)
    }

    /**
     * True only for the two fixed types, 1 and 2.
     */
    fun unEdit() = type == 1 || type ==2





}
