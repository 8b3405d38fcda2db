/*
 * Turns a list of daily ad dashboard entries into the series for one of four views chosen by mode:
 * the days unchanged, weekly totals, monthly totals, or a separate hourly list. For weeks and
 * months, entries are bucketed by a period key from DateUtils2. Each bucket is folded into one
 * entry whose counts are summed and whose ratios come from the summed counts. That entry gets a
 * display label in place of its date, and the series is sorted by that label.
 */
package adchart

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels

object ChartAggregator {

    /**
     * Returns a new list on every call, and a mode other than 0 to 3 gives an empty list. byOrders
     * picks whether cr and cpa use orders or quantity.
     */
    fun aggregate(
        chart: List<AdDayDashBoard>,
        mode: Int,
        hour: List<AdDayDashBoard> = emptyList(),
        byOrders: Boolean = true,
    ): java.util.ArrayList<AdDayDashBoard> {
        val result = java.util.ArrayList<AdDayDashBoard>()
        when (mode) {
            // Day mode copies only the references, so the returned entries are the caller's own
            // objects.
            0 -> result.addAll(chart)
            1 -> {
                // groupBy never yields an empty bucket, so the reduce and first() below never run
                // on an empty list.
                val groups = chart.groupBy { DateUtils2.getYearWeek(it.date) }
                groups.forEach { (week, list) ->
                    // entries of one period are summed and their ratios recomputed from the totals
                    val merged = list.groupBy { it.javaClass }
                        .mapValues { (_, v) ->
                            v.reduce { acc, item ->
                                AdDayDashBoard().apply {
                                    // Each step rebuilds the ratios from the running totals, so
                                    // the final ratio is a ratio of sums, not an average. Clicks
                                    // of 10 and 30 over impressions of 100 and 200 give a ctr of
                                    // 40/300, not the mean of 0.1 and 0.15.
                                    ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + item.clicks, acc.impressions + item.impressions)
                                    spend = acc.spend + item.spend
                                    cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + item.spend, acc.clicks + item.clicks)
                                    clicks = acc.clicks + item.clicks
                                    orders = acc.orders + item.orders
                                    roas = Ama4sellerUtils.safeDivideFloat(acc.sales + item.sales, acc.spend + item.spend)
                                    impressions = acc.impressions + item.impressions
                                    acos = Ama4sellerUtils.safeDivideFloat(acc.spend + item.spend, acc.sales + item.sales)
                                    sales = acc.sales + item.sales
                                    quantity = acc.quantity + item.quantity
                                    // With byOrders true the conversion rate is orders over
                                    // clicks; otherwise it is quantity over clicks, so 8 units
                                    // from 40 clicks give 8/40.
                                    cr = Ama4sellerUtils.safeDivideFloat(
                                        if (byOrders) acc.orders + item.orders else acc.quantity + item.quantity,
                                        acc.clicks + item.clicks
                                    )
                                    // The same switch applies to cost per acquisition: spend 50
                                    // with 5 orders and 8 units gives 50/5 with byOrders and 50/8
                                    // without.
                                    cpa = Ama4sellerUtils.safeDivideFloat(
                                        acc.spend + item.spend,
                                        if (byOrders) acc.orders + item.orders else acc.quantity + item.quantity
                                    )
                                }
                            }
                        }
                    // A one-element bucket reduces to that same input object, unchanged. Only the
                    // first class group's totals are used, and because groupBy keeps encounter
                    // order, that is the class of the bucket's first entry.
                    val board = merged.values.first()
                    // Copying into a fresh entry means setting its date below never alters an
                    // input object, which a one-element bucket would otherwise hand back.
                    val item = AdDayDashBoard()
                    item.ctr = board.ctr
                    item.spend = board.spend
                    item.cpc = board.cpc
                    item.clicks = board.clicks
                    item.orders = board.orders
                    item.roas = board.roas
                    item.impressions = board.impressions
                    item.acos = board.acos
                    item.sales = board.sales
                    item.quantity = board.quantity
                    item.cr = board.cr
                    item.cpa = board.cpa
                    // The label puts the key's text from index 4 onward into the localized
                    // year-week string, so a key printing as 202407 yields 07. Keys of four
                    // characters or fewer get an empty label.
                    item.date = "".run { if (week.toString().length > 4) String.format(FilterRadioLabels.getLocalizedString(R.string.ae_year_week), week.toString().substring(4, week.toString().length)) else "" }
                    result.add(item)
                }
                // Sorting compares the label strings set above, not the period keys.
                result.sortWith(DateComparator())
            }
            2 -> {
                // Monthly mode repeats the weekly fold with a year-month key.
                val groups = chart.groupBy { DateUtils2.toYearMonthFormat(it.date) }
                groups.forEach { (month, list) ->
                    val merged = list.groupBy { it.javaClass }
                        .mapValues { (_, v) ->
                            v.reduce { acc, item ->
                                AdDayDashBoard().apply {
                                    ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + item.clicks, acc.impressions + item.impressions)
                                    spend = acc.spend + item.spend
                                    cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + item.spend, acc.clicks + item.clicks)
                                    clicks = acc.clicks + item.clicks
                                    orders = acc.orders + item.orders
                                    roas = Ama4sellerUtils.safeDivideFloat(acc.sales + item.sales, acc.spend + item.spend)
                                    impressions = acc.impressions + item.impressions
                                    acos = Ama4sellerUtils.safeDivideFloat(acc.spend + item.spend, acc.sales + item.sales)
                                    sales = acc.sales + item.sales
                                    quantity = acc.quantity + item.quantity
                                    cr = Ama4sellerUtils.safeDivideFloat(
                                        if (byOrders) acc.orders + item.orders else acc.quantity + item.quantity,
                                        acc.clicks + item.clicks
                                    )
                                    cpa = Ama4sellerUtils.safeDivideFloat(
                                        acc.spend + item.spend,
                                        if (byOrders) acc.orders + item.orders else acc.quantity + item.quantity
                                    )
                                }
                            }
                        }
                    val board = merged.values.first()
                    // A fresh copy is needed for the same reason as in weekly mode: a one-element
                    // bucket's result is an input entry.
                    val item = AdDayDashBoard()
                    item.ctr = board.ctr
                    item.spend = board.spend
                    item.cpc = board.cpc
                    item.clicks = board.clicks
                    item.orders = board.orders
                    item.roas = board.roas
                    item.impressions = board.impressions
                    item.acos = board.acos
                    item.sales = board.sales
                    item.quantity = board.quantity
                    item.cr = board.cr
                    item.cpa = board.cpa
                    // The month key becomes its abbreviation, which then also serves as the sort
                    // field.
                    item.date = DateUtils2.getMonthAbbreviationOfMonth(month)
                    result.add(item)
                }
                result.sortWith(DateOrderComparator())
            }
            // Hour mode ignores chart and copies the hour list as given, unsorted.
            3 -> result.addAll(hour)
        }
        return result
    }

    /**
     * Orders entries by date with compareValues, which ranks a null date before any non-null one.
     */
    private class DateOrderComparator : Comparator<AdDayDashBoard> {
        override fun compare(o1: AdDayDashBoard, o2: AdDayDashBoard): Int =
            compareValues(o1.date, o2.date)
    }

    private class DateComparator : Comparator<AdDayDashBoard> {
        override fun compare(o1: AdDayDashBoard, o2: AdDayDashBoard): Int =
            compareValues(o1.date, o2.date)
    }
}
