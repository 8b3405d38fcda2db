/*
 * Holds one accessible account entry: a selected flag, seller, region, account id and module
 * names.
 */
package com.garrotec.app.module.usercenter.secondary.bean

import com.garrotec.app.base.INoProguard

class AccessBean : INoProguard {

  //选中状态
  var current: Boolean = false
  var sellerId: String = ""
  var regionType: Int = 0
  var accountId: Int = 0
  var modules: ArrayList<String> = arrayListOf()


}
