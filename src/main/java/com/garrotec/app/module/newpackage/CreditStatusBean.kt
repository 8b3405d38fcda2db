package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

/**
 * 积分充值状态
 */
data class CreditStatusBean(var purchased: Boolean = false): INoProguard
