/*
 * Holds a price calculation result: amounts as Float, a list of items, and start and end
 * timestamps as Long, all defaulting to zero or empty.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class PriceCalculateBean(var amount:Float=0.0f,
                              var items:List<Item> = listOf(),
                              var mainPackageAmount:Float=0.0f,
                              var supplyAmount:Float=0.0f,
                              var startTimestamp:Long=0,
                              var endTimestamp:Long=0):INoProguard
