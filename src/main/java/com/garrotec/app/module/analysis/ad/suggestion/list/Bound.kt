package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

/**
 * 提议的上下限格式
 */

data class Bound(val lower_bound: String = "",
                 val upper_bound: String = ""): INoProguard
