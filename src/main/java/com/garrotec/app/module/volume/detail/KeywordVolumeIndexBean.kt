/*
 * One row for KeywordVolumeIndexAdapter: its title and value, an optional pop label, and flags
 * that choose the title view and label style.
 */
package com.garrotec.app.module.volume.detail

import android.text.SpannableStringBuilder
import com.garrotec.app.base.INoProguard

/**
 * <pre>
 * desc   : ASIN 关键词搜索量 情况
 * </pre>
 */
class KeywordVolumeIndexBean:INoProguard{
    var title = ""
    var value = ""
    var tip = ""
    var pop = SpannableStringBuilder()
    var isGradient: Boolean = false
    var showTip: Boolean = true
}
