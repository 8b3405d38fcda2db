/*
 * Carries an ASIN keyword lookup result: a count, its search terms and a status.
 */
package com.garrotec.app.module.keywords.search

import com.garrotec.app.base.INoProguard

class AsinKeywordsBean : INoProguard {
    var resultNumber: Int = 0
    var searchTerms: List<SearchTerm> = emptyList()
    var status: String = ""
}
