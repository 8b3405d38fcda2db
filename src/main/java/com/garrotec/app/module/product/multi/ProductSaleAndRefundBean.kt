/*
 * Maps string keys to Details and carries rise and fall counts, defaulting to empty and zero.
 */
package com.garrotec.app.module.product.multi

import com.garrotec.app.base.INoProguard

import java.util.HashMap

data class ProductSaleAndRefundBean(
  var details: HashMap<String, Details> = hashMapOf(),
  var fallCount: Int = 0,
  var riseCount: Int = 0
) : INoProguard
