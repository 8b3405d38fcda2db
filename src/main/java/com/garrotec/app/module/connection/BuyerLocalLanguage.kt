/*
 * Wraps a buyer locale string, which is empty unless one is given.
 */
package com.garrotec.app.module.connection

import com.garrotec.app.base.INoProguard

data class BuyerLocalLanguage(var locale:String = "") : INoProguard
