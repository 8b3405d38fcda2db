/*
 * Describes one feature entry: label, score, type, value and translation fields, each nullable
 * with an empty or zero default.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard

data class Features(
    var label: String? = "",
    var score: Double? = 0.0,
    var type: String? = "",
    var value: String? = "",
    var translationType: String? = "",
    var translationLabel: String? = ""
) : INoProguard
