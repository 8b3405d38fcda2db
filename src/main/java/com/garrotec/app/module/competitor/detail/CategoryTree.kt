/*
 * Pairs a category id with its display name; both default to empty strings.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class CategoryTree(
    var catId: String = "",
    var name: String = ""
) : INoProguard
