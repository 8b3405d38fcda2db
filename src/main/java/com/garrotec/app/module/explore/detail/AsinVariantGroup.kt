/*
 * Plain holder pairing a title with a list of asin strings.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class AsinVariantGroup :INoProguard{
    var title:String =""
    var asinList:ArrayList<String> = ArrayList()
}
