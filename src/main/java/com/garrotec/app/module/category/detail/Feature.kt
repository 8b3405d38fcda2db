/*
 * Holds feature rows as a nullable list of Features lists, empty by default.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard

data class Feature(
        var featuresList: List<List<Features>>? = emptyList()
) : INoProguard
