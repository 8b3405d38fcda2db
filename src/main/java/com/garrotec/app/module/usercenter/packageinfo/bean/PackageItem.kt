/*
 * Plain mutable holder for one package item, with zero and empty-string defaults so no field is
 * null.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import com.garrotec.app.base.INoProguard

class PackageItem :INoProguard{
    var id = 0
    var packageId = 0
    var name = ""
    var description = ""
    var stauts = 0
    var value  = 0
}
