/*
 * Holds one keyword trend point: a read-only float value and time text.
 */
package com.garrotec.app.module.free.tool.volume.bean

import com.garrotec.app.base.INoProguard

class KeywordTrendBean : INoProguard {
    var value: Float = 0f
        private set
    val time: String = ""
}
