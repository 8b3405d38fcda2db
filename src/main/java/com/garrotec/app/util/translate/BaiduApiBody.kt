/*
 * Carries the fields of a Baidu translate request, and md5Query fills sign by hashing appid, q,
 * salt and the key joined together.
 */
package com.garrotec.app.util.translate

import com.garrotec.app.util.HashUtil

import com.garrotec.app.base.INoProguard

class BaiduApiBody:INoProguard {
    var q:String=""
    var from:String="auto"
    var to:String=""
    val appid:String="YOUR_BAIDU_APP_ID"
    val salt:String=System.currentTimeMillis().toString()
    private val securityKey:String="YOUR_BAIDU_SECURITY_KEY"
    var sign:String=""
    /**
     * Call this after setting q, because sign covers q.
     */
    fun md5Query(){
         sign=HashUtil.hash((appid+q+salt+securityKey).toByteArray())
    }
}
