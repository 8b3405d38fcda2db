/*
 * Holds a mutable feature tag with defaults: empty strings, enabled true and an empty label group.
 */
package com.garrotec.app.module.features

import com.garrotec.app.base.INoProguard

class FeatureTagBean : INoProguard {
    var name: String = ""//标题
    var label: String? = ""
    var enable: Boolean = true
    var labelGroup = arrayListOf<String>()//标签组，如站点标签等
    var lk_key: String = ""
    var url: String = ""
}
