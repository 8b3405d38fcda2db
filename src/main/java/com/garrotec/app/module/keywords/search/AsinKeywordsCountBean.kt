/*
 * Pairs a ticket string with the variation data returned alongside it.
 */
package com.garrotec.app.module.keywords.search

import com.garrotec.app.base.INoProguard

data class AsinKeywordsCountBean(
        var ticket: String = "",
        var variation: Variation = Variation()
) : INoProguard
