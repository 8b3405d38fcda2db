/*
 * Holds a category's performance metrics for three time windows (12 months, 30 days, 90 days) and
 * turns them into display strings or lists, chosen by the window key "l12m", "l30d" or "l90d".
 * Every getter switches on that key. Ratio getters format a stored value or average through
 * Ama4sellerUtils. The conversion and click-rate getters first sum per-entry values and then
 * divide. Any other key yields "-%", "-‰" or an empty list. Return reasons are sorted in
 * descending order of value by private comparators that delegate to CompareUtils.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import compare.CompareUtils

/**
 * Every property is a nullable var with an empty default, so getters must cope with both a null
 * container and an empty one.
 */
data class Performance(
  var asinCountLast12M: LongAsinCountLast? = LongAsinCountLast(),
  var asinCountLast30D: LongAsinCountLast? = LongAsinCountLast(),
  var asinCountLast90D: LongAsinCountLast? = LongAsinCountLast(),
  var glaceViewsPr: List<LongFunnelData>? = emptyList(),
  var glaceViewsPv: List<LongFunnelData>? = emptyList(),
  var glanceViewLast12M: List<LongFunnelData>? = emptyList(),
  var glanceViewLast30D: List<LongFunnelData>? = emptyList(),
  var glanceViewLast90D: List<LongFunnelData>? = emptyList(),
  var netSaleLast12M: List<LongFunnelData>? = emptyList(),
  var netSaleLast30D: ArrayList<LongFunnelData>? = arrayListOf(),
  var netSaleLast90D: List<LongFunnelData>? = emptyList(),

  var newAsinCountLast12M: LongAsinCountLast? = LongAsinCountLast(),
  var newAsinCountLast30D: LongAsinCountLast? = LongAsinCountLast(),
  var newAsinCountLast90D: LongAsinCountLast? = LongAsinCountLast(),
  var newBrandCountLast12M: LongAsinCountLast? = LongAsinCountLast(),
  var newBrandCountLast30D: LongAsinCountLast? = LongAsinCountLast(),
  var newBrandCountLast90D: LongAsinCountLast? = LongAsinCountLast(),

  var returnRatioLast12M: AsinCountLast? = AsinCountLast(),
  var returnRatioLast30D: AsinCountLast? = AsinCountLast(),
  var returnRatioLast90D: AsinCountLast? = AsinCountLast(),
  var returnReasonsLast12M: List<FunnelData>? = emptyList(),
  var returnReasonsLast30D: List<FunnelData>? = emptyList(),
  var returnReasonsLast90D: List<FunnelData>? = emptyList(),

  var searchToPurchaseRatioLast12M: AsinCountLast? = AsinCountLast(),
  var searchToPurchaseRatioLast30D: AsinCountLast? = AsinCountLast(),
  var searchToPurchaseRatioLast90D: AsinCountLast? = AsinCountLast(),
  var sellerCountLast12M: AsinCountLast? = AsinCountLast(),
  var sellerCountLast30D: AsinCountLast? = AsinCountLast(),
  var sellerCountLast90D: AsinCountLast? = AsinCountLast(),

  var starRatingsLast12M: List<LongFunnelData>? = emptyList(),
  var starRatingsLast30D: List<LongFunnelData>? = emptyList(),
  var starRatingsLast90D: List<LongFunnelData>? = emptyList(),
  var unitSoldLast12M: List<LongFunnelData>? = emptyList(),
  var unitSoldLast30D: List<LongFunnelData>? = emptyList(),
  var unitSoldLast90D: List<LongFunnelData>? = emptyList(),
  var unitSoldPr: List<LongFunnelData>? = emptyList(),
  var unitSoldPv: List<LongFunnelData>? = emptyList(),

  //Search terms
  var clickCountLast12M: List<FunnelData>? = emptyList(),
  var clickCountLast30D: ArrayList<FunnelData>? = arrayListOf(),
  var clickCountLast90D: List<FunnelData>? = emptyList(),
  var searchVolumeLast12M: List<FunnelData>? = emptyList(),
  var searchVolumeLast30D: List<FunnelData>? = emptyList(),
  var searchVolumeLast90D: List<FunnelData>? = emptyList()
) : INoProguard {
  // Conversion rate is the total units sold divided by the total glance views, times 100. For
  // example, views of 200 and 300 with 25 units give 25 / 500 = 0.05, which becomes 5.0 before
  // formatting. Null entries count as 0, and a null list leaves its sum at 0.
  fun getCRValue(type: String): String {
    return when (type) {
      "l12m" -> {
        // The glance-view total serves as the session count (the divisor).
        var totalSessions = 0L
        glanceViewLast12M?.forEach {
          val value = if (it.value == null) 0L else it.value!!
          totalSessions += value
        }
        var units = 0L
        unitSoldLast12M?.forEach {
          units += if (it.value == null) 0L else it.value!!
        }
        // A zero session total is left to safeDivideLong. The multiplication by 100 happens after
        // the division, so the ratio is computed before it is scaled to a percentage.
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivideLong(units, totalSessions) * 100)
      }
      "l30d" -> {
        // Same computation as the 12-month branch, but over the 30-day lists.
        var totalSessions = 0L
        glanceViewLast30D?.forEach {
          val value = if (it.value == null) 0L else it.value!!
          totalSessions += value
        }
        var units = 0L
        unitSoldLast30D?.forEach {
          units += if (it.value == null) 0L else it.value!!
        }
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivideLong(units, totalSessions) * 100)
      }
      "l90d" -> {
        // Same computation as the 12-month branch, but over the 90-day lists.
        var totalSessions = 0L
        glanceViewLast90D?.forEach {
          val value = if (it.value == null) 0L else it.value!!
          totalSessions += value
        }
        var units = 0L
        unitSoldLast90D?.forEach {
          units += if (it.value == null) 0L else it.value!!
        }
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivideLong(units, totalSessions) * 100)
      }
      else -> "-%"
    }
  }

  // Formats the stored return ratio as is, with no recomputation. A null container or value
  // reaches the formatter as null.
  fun getReturnRatioLastValue(type: String): String {
    return when (type) {
      "l12m" -> Ama4sellerUtils.formatPercentageDouble(returnRatioLast12M?.value)
      "l30d" -> Ama4sellerUtils.formatPercentageDouble(returnRatioLast30D?.value)
      "l90d" -> Ama4sellerUtils.formatPercentageDouble(returnRatioLast90D?.value)
      else -> "-%"
    }
  }

  // Uses the Float percentage formatter on averageValue, unlike the Double formatter used for
  // value above.
  fun getReturnRatioLastAverageValue(type: String): String{
    return when (type) {
      "l12m" -> Ama4sellerUtils.formatPercentageFloat(returnRatioLast12M?.averageValue)
      "l30d" -> Ama4sellerUtils.formatPercentageFloat(returnRatioLast30D?.averageValue)
      "l90d" -> Ama4sellerUtils.formatPercentageFloat(returnRatioLast90D?.averageValue)
      else -> "-%"
    }
  }

  // Click rate is the total clicks divided by the total search volume, times 100, summed as
  // Doubles. For example, 30 clicks over 1200 searches gives 0.025, which becomes 2.5. Null
  // entries add 0.
  fun getSearchClickRateValue(type: String): String {
    return when (type) {
      "l12m" -> {
        var clicks = 0.0
        clickCountLast12M?.forEach {
          clicks += if (it.value == null) 0.0 else it.value!!
        }
        var searchs = 0.0
        searchVolumeLast12M?.forEach {
          searchs += if (it.value == null) 0.0 else it.value!!
        }
        // A zero search total is left to safeDivide.
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivide(clicks, searchs) * 100)
      }
      "l30d" -> {
        // Same computation over the 30-day click and search-volume lists.
        var clicks = 0.0
        clickCountLast30D?.forEach {
          clicks += if (it.value == null) 0.0 else it.value!!
        }
        var searchs = 0.0
        searchVolumeLast30D?.forEach {
          searchs += if (it.value == null) 0.0 else it.value!!
        }
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivide(clicks, searchs) * 100)
      }
      "l90d" -> {
        // Same computation over the 90-day click and search-volume lists.
        var clicks = 0.0
        clickCountLast90D?.forEach {
          clicks += if (it.value == null) 0.0 else it.value!!
        }
        var searchs = 0.0
        searchVolumeLast90D?.forEach {
          searchs += if (it.value == null) 0.0 else it.value!!
        }
        Ama4sellerUtils.formatPercentageDouble(Ama4sellerUtils.safeDivide(clicks, searchs) * 100)
      }
      else -> "-%"
    }
  }

  // sortedWith returns a new sorted list, so the stored list keeps its order. A null list yields
  // an empty list.
  fun getReturnReasonsLast(type: String): List<FunnelData> {
    return when (type) {
      "l12m" -> return returnReasonsLast12M?.sortedWith(ReturnReasonsValueComparatorLast12M()) ?: emptyList()
      "l30d" -> return returnReasonsLast30D?.sortedWith(ReturnReasonsValueComparatorLast30D()) ?: emptyList()
      "l90d" -> return returnReasonsLast90D?.sortedWith(ReturnReasonsValueComparatorLast90D()) ?: emptyList()
      else -> emptyList()
    }
  }

  // Formats the stored search-to-purchase ratio as per mille, not percent, so the fallback for an
  // unknown key is "-‰".
  fun getSearchToPurchaseRatioValue(type: String): String {
    return when (type) {
      "l12m" -> Ama4sellerUtils.formatPermilleDouble(searchToPurchaseRatioLast12M?.value)
      "l30d" -> Ama4sellerUtils.formatPermilleDouble(searchToPurchaseRatioLast30D?.value)
      "l90d" -> Ama4sellerUtils.formatPermilleDouble(searchToPurchaseRatioLast90D?.value)
      else -> "-‰"
    }
  }

  // Average variant of the per-mille formatting, using the Float formatter on averageValue.
  fun getSearchToPurchaseRatioAverageValue(type: String): String {
    return when (type) {
      "l12m" -> Ama4sellerUtils.formatPermilleFloat(searchToPurchaseRatioLast12M?.averageValue)
      "l30d" -> Ama4sellerUtils.formatPermilleFloat(searchToPurchaseRatioLast30D?.averageValue)
      "l90d" -> Ama4sellerUtils.formatPermilleFloat(searchToPurchaseRatioLast90D?.averageValue)
      else -> "-‰"
    }
  }

  // Returns the stored star-rating list unsorted, substituting an empty list for null.
  fun getStarRatingsLast(type: String): List<LongFunnelData> {
    return when (type) {
      "l12m" -> starRatingsLast12M ?: emptyList()
      "l30d" -> starRatingsLast30D ?: emptyList()
      "l90d" -> starRatingsLast90D ?: emptyList()
      else -> emptyList()
    }
  }

  /**
   * 退货原因 l30d 倒序排列
   */
  private class ReturnReasonsValueComparatorLast30D : Comparator<FunnelData> {
    /**
     * Passing o2 before o1 reverses the natural order, so values 0.2 and 0.5 sort as 0.5, 0.2. How
     * null values compare is left to CompareUtils.compareDoubles.
     */
    override fun compare(o1: FunnelData, o2: FunnelData): Int {
      return CompareUtils.compareDoubles(o2.value, o1.value)
    }
  }

  /**
   * 退货原因 l90d 倒序排列
   */
  private class ReturnReasonsValueComparatorLast90D : Comparator<FunnelData> {
    /**
     * Identical logic to the 30-day comparator. Only the window it is used for differs.
     */
    override fun compare(o1: FunnelData, o2: FunnelData): Int {
      return CompareUtils.compareDoubles(o2.value, o1.value)
    }
  }

  /**
   * 退货原因 l12m 倒序排列
   */
  private class ReturnReasonsValueComparatorLast12M : Comparator<FunnelData> {
    /**
     * Identical logic again, used for the 12-month return reasons.
     */
    override fun compare(o1: FunnelData, o2: FunnelData): Int {
      return CompareUtils.compareDoubles(o2.value, o1.value)
    }
  }
}
