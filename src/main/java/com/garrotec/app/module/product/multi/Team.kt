/*
 * Mutable team record whose fields all default to zero or empty, so it can be built without
 * arguments.
 */
package com.garrotec.app.module.product.multi

import com.garrotec.app.base.INoProguard

data class Team(
  var shop_id: Int = 0,
  var teamId: Int = 0,
  var name: String = "",
  var description: String = "",
  var sku: String = "",
) : INoProguard
