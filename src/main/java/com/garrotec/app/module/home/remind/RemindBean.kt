/*
 * Groups a reminder's status and type with its multi-order usage, new package list and remaining
 * days; defaults are -1, empty or a fresh object.
 */
package com.garrotec.app.module.home.remind

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean

class RemindBean(var status: Int = -1,
                 var type: Int = -1,
                 var multiOrder: MultiOrderRemindBean = MultiOrderRemindBean(),
                 var newPackage: ArrayList<NewMyPackageBean> = ArrayList(),
                 var remainingDay: String = ""
) : INoProguard
