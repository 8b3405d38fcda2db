package com.garrotec.app.module.features

import com.garrotec.app.base.INoProguard
import java.io.Serializable

class FeatureBean(
    var name: String,//标题
    var icRes: Int,//图标
    var enable: Boolean, // 是否开启
    var labels: ArrayList<String>,//标签组，如站点标签等
    var off: Boolean,
    var url: String,
    /** 使用当前功能所需要的 shop 级权限 key */
    var permissionKey: String = ""
) : INoProguard, Serializable
