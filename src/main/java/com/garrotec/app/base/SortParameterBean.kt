/*
 * Settings for a sort option, with per-key overrides for display text.
 */
package com.garrotec.app.base

class SortParameterBean : INoProguard {
    var type = 0
    var isMulti = false
    var inflaterLayoutId = 0
    var below = 0
    var outside = 0
    var height = 0
    var groupId = 0
    var mId = ""
    var hostActionId = 0

    var changeMap = hashMapOf<Int, CharSequence>()

    var outSideFlg = false

    var defaultSelectId = 0

    /**
     * Returns the changeMap entry for key when present, else the given text, which may be null.
     */
    fun getDisplayText(key: Int, text: CharSequence?): CharSequence? {
        val display = changeMap[key]
        if (display != null) {
            return display
        }
        return text
    }
}
