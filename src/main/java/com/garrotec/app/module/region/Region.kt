/*
 * Pairs an origin string with an LC value; dictionary lookups match keys against origin and return
 * LC.
 */
package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

data class Region(var LC: String = "", var origin: String = ""):INoProguard
