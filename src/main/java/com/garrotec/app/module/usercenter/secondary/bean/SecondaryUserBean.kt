/*
 * Describes a secondary user with ids, login phone, names, an active flag defaulting to true, and
 * its accessible accounts.
 */
package com.garrotec.app.module.usercenter.secondary.bean

import com.garrotec.app.base.INoProguard

class SecondaryUserBean : INoProguard {
  var primaryId = 0
  var userId = 0
  var loginPhone = ""
  var name = ""
  var username = ""
  var accessAccountList: ArrayList<AccessBean> = arrayListOf()
  var active: Boolean = true
}
