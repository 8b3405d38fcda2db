/*
 * Holds a keyword list together with a Long id value.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.base.INoProguard

class AsinKeywordSingleBody(var keyword: ArrayList<String>, var id: Long) :
        INoProguard
