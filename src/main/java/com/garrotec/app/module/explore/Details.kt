/*
 * Holds a scanned product's category, image URL and title, all empty by default.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

class Details : INoProguard {

    var category: String = ""

    var imageUrl: String = ""

    var title: String = ""

}
