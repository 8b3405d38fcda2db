/*
 * Mutable holder pairing a user package id with its PackageItem and quantity counts, all
 * defaulting to zero.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import com.garrotec.app.base.INoProguard

class PackageItemBean :INoProguard{
    var id = 0
    var userPackageId = 0
    var packageItem = PackageItem()
    var quantity = 0
    var actualTotalQuantity = 0
    var status = 0
}
