package com.garrotec.app.module.common

import com.garrotec.app.base.INoProguard

/**
 * Common device and app information
 */
class CommonInformation:INoProguard {
    /*
     *应用id 固定值为1
     */
    var app_id:Int = 1
    /*
     *手机系型号
     */
    var device_model:String? = null
    /*
     *推送渠道 umeng
     */
    var push_channel:String = "umeng"
    /*
     *推送token
     */
    var push_token:String? = null
    /*
     *系统版本名如1.0
     */
    var os_version:String? = null
    /*
     *安卓gaid
     */
    var gaid:String? = null
    /*
     *安卓androidid
     */
    var aid:String? = null
    /*
     *安卓imei
     */
    var imei:String? = null
    /*
     *mac
     */
    var mac:String? = null
    /*
     *google play服务版本号,
     */
    var gp:Int = 0
    /**
     * Nullable with no default, unlike push_channel. Nothing in this class fills it, so it stays
     * null unless a caller assigns it.
     */
    var channel:String? = null
    /*
     *厂商
     */
    var manufacturer:String? = null
    /*
     *时区
     */
    var timezone:String? = null
    /*
     *语言
     */
    var lang:String? = null
    /*
     *操作系统,
     */
    var os:String ="android"
    /*
     *尺寸（4*6）
     */
    var screen_resolution:String? = null
    /*
     *国家code
     */
    var country:String ?= null
    /*
     *是否获取权限
     */
    var root:Int = 0
}
