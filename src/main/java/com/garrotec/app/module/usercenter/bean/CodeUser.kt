package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

// 填写验证码判断用户
class CodeUser(var loginPhone: String, var code: String, var channel: String) : INoProguard
