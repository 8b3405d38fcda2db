/*
 * Nullable name, city and country of one holder, each defaulting to empty.
 */
package com.garrotec.app.module.patent

import com.garrotec.app.base.INoProguard

data class Holder(var city: String? = "",
                  var country: String? = "",
                  var name: String? = "") : INoProguard
