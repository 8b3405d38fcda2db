/*
 * Pairs a string key with a boolean flag.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class TagInfo (
    var key: String = "", var value: Boolean = false
) : INoProguard
