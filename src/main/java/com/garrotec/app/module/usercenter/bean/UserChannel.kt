/*
 * Bundles user name, password and channel, all supplied at construction.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class UserChannel(var userName: String, var password: String, var channel: String): INoProguard  {

}
