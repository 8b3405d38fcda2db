/*
 * An open holder for a date scope string and a SKU, both mutable.
 */
package com.garrotec.app.module.home.profile

import com.garrotec.app.base.INoProguard

open class ProfileSkuBody(var dateScope: String, var sku: String)  : INoProguard
