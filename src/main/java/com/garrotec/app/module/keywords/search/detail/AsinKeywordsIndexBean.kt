package com.garrotec.app.module.keywords.search.detail

import com.garrotec.app.base.INoProguard

/**
 * 实体类
 */
data class AsinKeywordsIndexBean(
    var title: String = "",//title
    var value: String = "",//值
    var tip: String = "",//tip
    var other: String = ""
) : INoProguard
