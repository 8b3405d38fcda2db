/*
 * Plain data holder pairing a string key and value with an integer type.
 */
package com.garrotec.app.module.analysis.ad.manager.filter

import com.garrotec.app.base.INoProguard

data class AdRightFilterSpinnerBean(var key: String = "", var value: String = "", var type: Int = 0) : INoProguard
