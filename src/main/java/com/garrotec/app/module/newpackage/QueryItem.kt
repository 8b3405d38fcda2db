/*
 * Holds a package id and a quantity, both defaulting to zero.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class QueryItem(
    var packageId: Int = 0,
    var quantity: Int = 0
) : INoProguard
