/*
 * Holds auth and key strings plus a list of feature tag groups, each defaulting to empty, and
 * implements INoProguard.
 */
package com.garrotec.app.module.features.list

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.features.FeatureTagBean

data class FeatureListBean(
    var auth: String = "",
    var auth_lk_key: String = "",
    var group: ArrayList<FeatureTagBean> = ArrayList<FeatureTagBean>(),
    var lk_key: String = ""
) : INoProguard
