/*
 * Groups height, length, weight and width, each its own Dimension.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class Dimensions : INoProguard{
    var height=Dimension()
    var length=Dimension()
    var weight=Dimension()
    var width=Dimension()
}
