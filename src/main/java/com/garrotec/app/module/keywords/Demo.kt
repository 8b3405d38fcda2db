/*
 * Pairs an ASIN with a marketplace id; both are mutable.
 */
package com.garrotec.app.module.keywords

import com.garrotec.app.base.INoProguard

data class Demo(var asin:String="",var marketplaceId:String="") : INoProguard
