/*
 * Holds one search term's statistics: its rank, volume and total click and conversion shares; the
 * three most-clicked products, each with its own click and conversion share; the same rank and
 * totals for the previous week, month and quarter; plus trends, supply and demand, listing
 * quantity and a translation. Every property has a default, so an instance can be built with no
 * arguments.
 */
package com.garrotec.app.module.volume

import com.garrotec.app.base.INoProguard

/**
 * The previous-period values, supplyDemand and listingQuantity are nullable but default to zero,
 * so callers must handle null as well as zero.
 */
data class KeywordSearchVolumeBean(
    var no1ClickShare: Double = 0.0,
    var no1ClickedAsin: String = "",
    var no1ClickedAsinImageUrl: String = "",
    var no1ClickedBrand: String = "",
    var no1ClickedCategory: String = "",
    var no1ConversionShare: Double = 0.0,
    var no2ClickShare: Double=0.0,
    var no2ClickedAsin: String = "",
    var no2ClickedAsinImageUrl: String = "",
    var no2ClickedBrand: String = "",
    var no2ClickedCategory: String = "",
    var no2ConversionShare: Double = 0.0,
    var no3ClickShare: Double = 0.0,
    var no3ClickedAsin: String = "",
    var no3ClickedAsinImageUrl: String ="",
    var no3ClickedBrand: String = "",
    var no3ClickedCategory: String = "",
    var no3ConversionShare: Double = 0.0,
    var prevMonthSearchFrequencyRank: Int? = 0,
    var prevMonthTotalClickShare: Double? = 0.0,
    var prevMonthTotalConversionShare: Double? = 0.0,
    var prevQuarterSearchFrequencyRank: Int? = 0,
    var prevQuarterTotalClickShare: Double? = 0.0,
    var prevQuarterTotalConversionShare: Double? = 0.0,
    var prevStatus: String = "",
    var prevWeekSearchFrequencyRank: Int? = 0,
    var prevWeekTotalClickShare: Double? = 0.0,
    var prevWeekTotalConversionShare: Double? = 0.0,
    var searchFrequencyRank: Int = 0,
    var searchTerm: String = "",
    var searchVolume: Int = 0,
    var totalClickShare: Double = 0.0,
    var totalConversionShare: Double = 0.0,
    var trends: Trends = Trends(),
    var supplyDemand:Float? = 0.0f,
    var listingQuantity:Int? = 0,
    var searchTermTranslation: String = ""
):INoProguard
