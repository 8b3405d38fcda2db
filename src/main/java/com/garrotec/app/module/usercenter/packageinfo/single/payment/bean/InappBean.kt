/*
 * Pairs an order number with a token; both are required at construction and stay mutable.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.payment.bean

import com.garrotec.app.base.INoProguard

class InappBean(var orderNo: String, var token: String) : INoProguard
