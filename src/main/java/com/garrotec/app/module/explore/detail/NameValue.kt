/*
 * Holds one name and value string pair, both empty by default.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class NameValue : INoProguard {
    var name: String = ""
    var value: String = ""
}
