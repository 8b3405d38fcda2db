/*
 * Holds a keyword list, an ASIN and an integer isChildAsin value.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.base.INoProguard

class AsinKeywordBody(var keyword: ArrayList<String>, var asin: String, var isChildAsin: Int) :
    INoProguard
