/*
 * Name and value pair describing one format attribute of a review.
 */
package com.garrotec.app.module.explore.detail.info.review

import com.garrotec.app.base.INoProguard

class FormatStrips : INoProguard {
    var name: String = ""
    var value: String = ""
}
