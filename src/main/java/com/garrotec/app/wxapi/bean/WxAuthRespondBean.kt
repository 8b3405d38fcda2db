/*
 * Holds four string fields and one flag, defaulting to empty strings and false.
 */
package com.garrotec.app.wxapi.bean

import com.garrotec.app.base.INoProguard

/**
 * 微信登录bean
 */
class WxAuthRespondBean : INoProguard {
    var openId = ""
    var avatar = ""
    var requireRegister = false
    var token = ""
    var trackerToken = ""
}
