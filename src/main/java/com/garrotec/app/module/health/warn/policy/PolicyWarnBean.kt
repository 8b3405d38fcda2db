/*
 * Holds the four policy-violation counts. Each defaults to 0, which PolicyWarnActivity treats as
 * leaving that row unchanged.
 */
package com.garrotec.app.module.health.warn.policy

import com.garrotec.app.base.INoProguard

class PolicyWarnBean : INoProguard {
    //侵害知识产权
    var intellectualDefectCount: Int = 0
    //产品安全
    var productSafetyDefectCount: Int = 0
    //侵害产品真实性
    var productAuthenticityDefectCount: Int = 0
    //listing条款
    var listingPolicyDefectCount: Int = 0
}
