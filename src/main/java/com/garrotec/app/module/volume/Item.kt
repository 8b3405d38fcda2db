/*
 * Mutable data holder whose nullable ints r and v default to 0 and whose s defaults to "".
 */
package com.garrotec.app.module.volume

import com.garrotec.app.base.INoProguard

data class Item(var r: Int? = 0,
                var s: String = "",
                var v: Int? = 0): INoProguard
