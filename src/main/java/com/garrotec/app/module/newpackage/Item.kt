/*
 * Mutable data record of an amount, packageId and quantity, each defaulting to zero.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class Item(
        var amount: Float = 0.0f,
        var packageId: Int = 0,
        var quantity: Int =0
):INoProguard
