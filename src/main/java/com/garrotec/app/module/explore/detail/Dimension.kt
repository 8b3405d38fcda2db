/*
 * Holds one measurement as a number with its unit text.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class Dimension : INoProguard{
    var value=0.0
    var unit=""
}
