/*
 * Holds a trend series with its date range and a status that the adapter uses to choose what a row
 * shows. Each derived list is rebuilt on every access by walking items in order, so it always has
 * one entry per item.
 */
package com.garrotec.app.module.volume

import com.garrotec.app.base.INoProguard

data class Trends(

    var endDate: String = "",

    var items: List<Item> = listOf(),

    var startDate: String = "",

    var status: String = ""
) : INoProguard {
    /**
     * Null values are kept, so positions line up with items.
     */
    val volumeList: ArrayList<Int?> get() {
        val volumeList = ArrayList<Int?>(items.size)
        for (item in items) {
            volumeList.add(item.v)
        }
        return volumeList
    }

    /**
     * Builds the float series the chart needs. For example, v values 120 and null give 120.0 and
     * -1.0.
     */
    fun getVolumeListFloat(): ArrayList<Float> {
        val volumeList = ArrayList<Float>(items.size)
        for (item in items) {
            // Missing volumes are charted as -1
            volumeList.add((item.v ?: -1).toFloat())
        }
        return volumeList
    }

    val rankList: ArrayList<Int?> get() {
        val rankList = ArrayList<Int?>(items.size)
        for (item in items) {
            rankList.add(item.r)
        }
        return rankList
    }

    /**
     * Despite the local name, this collects each item's s.
     */
    val timeList: ArrayList<String> get() {
        val rankList = ArrayList<String>(items.size)
        for (item in items) {
            rankList.add(item.s)
        }
        return rankList
    }
}
