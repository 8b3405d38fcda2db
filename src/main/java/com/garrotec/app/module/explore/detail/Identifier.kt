/*
 * Pairs an identifier type with its value. ExtInfo searches these for the EAN.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class Identifier : INoProguard {
    /**
     * 識別類型
     */
    var identifierType: String = ""

    /**
     * 識別值
     */
    var identifier: String = ""
}
