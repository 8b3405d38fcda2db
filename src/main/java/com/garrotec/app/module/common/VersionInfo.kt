/*
 * Holds the fields of a version-update check response; getVersionName prefixes latestVersion with
 * "v" and appends the localized update_name text, so "1.0.0" becomes "v1.0.0" followed by a space
 * and that text.
 */
package com.garrotec.app.module.common

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

//检查版本更新接口bean
class VersionInfo : INoProguard {
    /*
     *升级操作系统名(ios/android),
     */
    var os:String?=null
    /*
     *当前版本号(1),
     */
    var versionCode:Int=0
    /*
     *升级地址
     */
    var url:String?=null
    /*
     *升级信息,
     */
    var msg:String?=null
    /*
     *最新版本名字(1.0.0),
     */
    var latestVersion:String?=null

    fun getVersionName(context: Context):String{
        return "v$latestVersion ${context.getString(R.string.update_name)}"
    }
}
