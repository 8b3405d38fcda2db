/*
 * Describes a product variation, with its title, bullet points, type, status and member ASINs,
 * each defaulting to empty.
 */
package com.garrotec.app.module.keywords.search

import com.garrotec.app.base.INoProguard

data class Variation(
        var asins: List<Asin> = emptyList(),
        var bulletPoints: List<String> = emptyList(),
        var status: String = "",
        var title: String = "",
        var variationType: String = ""
) : INoProguard
