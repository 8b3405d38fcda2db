/*
 * Plain result holder telling whether an ordered package exists and at what level, defaulting to
 * false and 0.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import com.garrotec.app.base.INoProguard

class BuyPackageCheckBean : INoProguard {

    var hasOrderlyPackage=false
    var packageLevel = 0

}
