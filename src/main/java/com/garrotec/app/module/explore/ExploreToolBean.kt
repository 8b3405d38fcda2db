/*
 * Mutable holder for one tool entry's image, title, description and new flag.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

class ExploreToolBean : INoProguard {
    var image = -1
    var title = ""
    var description = ""
    var isNew = false
}
