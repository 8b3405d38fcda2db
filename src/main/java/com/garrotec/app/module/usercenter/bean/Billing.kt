/*
 * Holds a billing address and contact name, with each field starting as an empty string.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class Billing : INoProguard {
    var billingAddress: String = ""

    var country: String = ""

    var city: String = ""

    var companyAddress: String = ""

    // 账单联系人名称
    var contactName = ""

    var zip: String = ""

    var province = ""
}
