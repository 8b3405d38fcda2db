/*
 * Mutable package record of integer codes plus a name, all defaulted.
 */
package com.garrotec.app.module.coupon.bean

import com.garrotec.app.base.INoProguard

class PackageIdBean:INoProguard {
    var id = 0
    var name = ""
    var packageLevel = 0
    var packageType = 0
    var status = 0
}
