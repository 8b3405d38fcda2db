package app.shop.switcher

import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean

/**
 * Told which track groups the user confirmed in the group picker (TrackerGroupSelectDialog).
 */
fun interface OnSelectCallBack {
    fun onSelect(list: ArrayList<MyTrackGroupBean>)
}
