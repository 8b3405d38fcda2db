package com.garrotec.app.wxapi.bean

import com.garrotec.app.base.INoProguard

/**
 * 微信登录/注册
 */
class WxSignBody(val phone: String, val verificationCode: String, val openId: String, val source: String) : INoProguard
