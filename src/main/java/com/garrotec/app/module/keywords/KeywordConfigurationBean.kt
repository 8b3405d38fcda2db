/*
 * Wraps a list of Demo entries, empty by default.
 */
package com.garrotec.app.module.keywords

import com.garrotec.app.base.INoProguard

data class KeywordConfigurationBean(
    var demoList: List<Demo> = listOf(),
) : INoProguard
