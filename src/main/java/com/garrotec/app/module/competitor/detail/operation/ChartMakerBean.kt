/*
 * Collects indicators with parallel x and y value lists held as strings; every list starts empty
 * and mutable.
 */
package com.garrotec.app.module.competitor.detail.operation

import com.garrotec.app.base.INoProguard

class ChartMakerBean(var typeList: MutableList<Indicator> = mutableListOf()
                     ,var xValueList: MutableList<String> = mutableListOf()
                     ,var yValueList: MutableList<String> = mutableListOf()) : INoProguard
