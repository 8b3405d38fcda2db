/*
 * Shows a product's history as four line charts over a date window picked with day buttons or a
 * date picker: category sale rank, price, rating with review count, and offer count. refresh
 * builds request parameters from the host activity's product and the window, then asks the view
 * model to load. The detail observer stores the result, picks the rank categories and redraws
 * every chart. Each chart maps x value i to xAxisDates[i], hides series whose checkbox is
 * unchecked and gets a marker built from per-date label lists. Selected categories, their
 * checkboxes and the rank series are matched by list index, so their order must stay the same.
 */
package app.competitor.track2

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment2
import app.competitor.detail.ChartSelectAdapter
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutExploreTrendBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.DefaultMakerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class ExploreTrendFragment : BaseBindingFragment2<LayoutExploreTrendBinding>(), FilterCallback {

    /**
     * Reused map whose four keys are overwritten on every refresh before it is passed to the view
     * model.
     */
    private val requestParams = hashMapOf<String, String>()
    private lateinit var viewModel: CompetitorDetailViewModel
    /**
     * Replaced from the host activity at each refresh; its marketplaceId picks the time zone for
     * date math and the currency symbol for empty price labels.
     */
    private var productDetails = Details()
    /**
     * When scope is true the window is the last dateScope days; when false it runs from startDate
     * to endDate, as set from the date picker result.
     */
    private var scopeTime = ScopeTimeBean()
    /**
     * Latest loaded data; every chart update method reads only this, so it must be assigned before
     * a redraw.
     */
    private var competitorDetail = CompetitorTrackDetailBean()

    /**
     * Internal so BsrSelectListener can read selectedList; created in initData, before the sheet
     * can be opened.
     */
    internal lateinit var bsrAdapter: ChartSelectAdapter
    private lateinit var bottomSheet: AdjustableBottomSheetDialog
    /**
     * Confirmed subset of bsrCategories shown on the rank chart; index k here is also index k in
     * bsrCheckBoxes and in the per-category rank lists.
     */
    private val selectedBsrCategories = arrayListOf<ChartBean>()
    /**
     * Date strings for the x axis; x value i on all four charts is xAxisDates[i].
     */
    private var xAxisDates: ArrayList<String> = arrayListOf()
    /**
     * Every category in the loaded data, rebuilt on each load; the sheet shows these and the
     * select-all box compares against their count.
     */
    internal var bsrCategories = arrayListOf<ChartBean>()
    /**
     * One checkbox per selected category, in the same order; cleared when the view is destroyed so
     * the next load notices the mismatch and rebuilds them.
     */
    private val bsrCheckBoxes = arrayListOf<CheckBox>()

    /**
     * Stays true until the checkboxes are first built, so the default selection of up to three
     * categories is made only once.
     */
    private var firstLoad = true

    /**
     * Shows the activity's loading state while a request runs; activity is null when the fragment
     * is not added, and the cast would then throw.
     */
    private fun requestParentRefresh() {
        if (!isAdded) {
            return
        }
        (activity as ExploreProductDetailActivity).showLoading()
    }

    /**
     * Hides the activity's loading state; called when detail data or a load state arrives.
     */
    private fun requestParentUpdate() {
        if (!isAdded) {
            return
        }
        (activity as ExploreProductDetailActivity).hideLoading()
    }

    /**
     * Rebuilds the rank chart from scratch on each call, so toggling a category checkbox just
     * calls this again.
     */
    private fun updateBsrChart() {
        val salesCategoryRanks: ArrayList<ArrayList<ArrayList<Entry>>> = arrayListOf()
        val highestsValues: ArrayList<ArrayList<String>> = arrayListOf()
        val xAxisValues = arrayListOf<Entry>()
        // Drops the old highlight before new data is set, so the marker is not left on an entry
        // from the previous data.
        binding.lcBsr.highlightValues(null)
        // Turns the x value into a month-day label; negative values or values past the last date,
        // such as axis padding, get a blank label.
        binding.lcBsr.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < xAxisDates.size) {
                    DateUtils.toMonthDay(xAxisDates[index])
                } else {
                    ""
                }
            }
        }

        // Gives every date an entry, so the x axis and the highlight cover the whole window even
        // where no category has a rank.
        for (index in xAxisDates.indices) {
            xAxisValues.add(Entry(index.toFloat(), 1f))
        }
        // Each category yields a list of line segments plus one label per date; a rank of 0 breaks
        // the line. For ranks [5, 0, 7, 8] the segments are [(0,5)] and [(2,7),(3,8)], with four
        // labels kept for the marker.
        competitorDetail.getAllCategorySaleRanks(selectedBsrCategories).forEach {
            var lineData = arrayListOf<Entry>()
            val saleRanks = arrayListOf<String>()
            var valuesList = arrayListOf<ArrayList<Entry>>()

            for (k in it.saleRanks.indices) {
                saleRanks.add(Ama4sellerUtils.formatIntegerNullable(it.saleRanks[k].rank))
                if (it.saleRanks[k].rank == 0) {
                    if (lineData.isNotEmpty()) {
                        valuesList.add(lineData)
                        lineData = arrayListOf()
                    }
                } else {
                    val value = it.saleRanks[k].rank.toFloat()
                    lineData.add(Entry(k.toFloat(), value))
                }
            }
            // Adds the segment still open after the last date, which no zero closed.
            if (lineData.isNotEmpty()) {
                valuesList.add(lineData)
            }
            salesCategoryRanks.add(valuesList)
            highestsValues.add(saleRanks)
        }

        binding.lcBsr.noDataText = FilterRadioLabels.getLocalizedString(
            R.string.global_nodata
        )
        // clear() empties the chart, so an early return below leaves the no-data text showing.
        binding.lcBsr.clear()
        // Stops when no category is selected or the first selected category has no ranks at all.
        if (highestsValues.isEmpty() || highestsValues.first().isEmpty()) {
            return
        }

        // The left axis is shown only while at least one category checkbox is checked.
        val hasSelectedCategories: Boolean = bsrCheckBoxes.any { checkbox -> checkbox.isChecked }
        binding.lcBsr.axisLeft.isEnabled = highestsValues.isNotEmpty() && hasSelectedCategories
        val lineDataSetList = ArrayList<ILineDataSet>()
        // Index k must line up with selectedBsrCategories and bsrCheckBoxes; a category with
        // several segments adds one data set per segment, all with its color and visibility.
        for (k in 0 until salesCategoryRanks.size) {
            for (lineData in salesCategoryRanks[k]) {
                val lineDataSet = LineDataSet(lineData, "")
                styleLineSet(
                    lineDataSet,
                    YAxis.AxisDependency.LEFT,
                    color = selectedBsrCategories[k].color,
                    drawCircles = lineData.size == 1,
                    visible = bsrCheckBoxes[k].isChecked
                )
                lineDataSetList.add(lineDataSet)
            }

        }

        // 添加x轴显示
        val lineDataSet = LineDataSet(xAxisValues, "")
        // Color 0 makes this placeholder line invisible; it is the only set here with highlight
        // on, so taps pick a date through it.
        styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = 0, drawCircles = xAxisValues.size == 1, visible = true)
        lineDataSet.isHighlightEnabled = true
        lineDataSetList.add(lineDataSet)

        // Marker rows: the dates first, then one row per selected category; an unchecked category
        // passes an empty list so it gets no values.
        val chartList = arrayListOf(ChartBean(R.color.common_9, "", "", xAxisDates))
        selectedBsrCategories.indices.forEach {
            chartList.add(ChartBean(selectedBsrCategories[it].color, selectedBsrCategories[it].label, "", if (bsrCheckBoxes[it].isChecked) highestsValues[it] else arrayListOf()))
        }
        // A new marker is attached on each redraw because the label lists change with the data and
        // checkbox state.
        binding.lcBsr.marker = DefaultMakerView(requireContext(), chartList)
        val data = LineData(lineDataSetList)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.lcBsr.data = data
        binding.lcBsr.animateXY(1000, 0)
    }

    /**
     * Passes true so the rating and offer charts notify their reused data sets of the new values.
     */
    private fun refreshCharts() {
        updateBsrChart()
        updateScoreChart(true)
        updatePriceChart()
        updateSellerChart(true)
    }

    /**
     * Builds the price chart from four histories: new, used, buy box and list price. Each is split
     * at 0.0 prices into segments, as on the rank chart, and given one label per date.
     */
    private fun updatePriceChart() {
        var newPriceLine = arrayListOf<Entry>()
        var oldPriceName = arrayListOf<String>()
        var oldPricesList = arrayListOf<ArrayList<Entry>>()
        var oldPriceLine = arrayListOf<Entry>()
        var oldPriceName2 = arrayListOf<String>()
        var oldPricesList2 = arrayListOf<ArrayList<Entry>>()
        var buyboxPriceLine = arrayListOf<Entry>()
        var buyboxPriceName = arrayListOf<String>()
        var buyboxPricesList = arrayListOf<ArrayList<Entry>>()
        var listingPriceLine = arrayListOf<Entry>()
        var listingPriceName = arrayListOf<String>()
        var listingPricesList = arrayListOf<ArrayList<Entry>>()

        var xAxisValues = arrayListOf<Entry>()

        binding.lcPrice.highlightValues(null)
        binding.lcPrice.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < xAxisDates.size) {
                    DateUtils.toMonthDay(xAxisDates[index])
                } else {
                    ""
                }
            }
        }

        for (index in xAxisDates.indices) {
            xAxisValues.add(Entry(index.toFloat(), 1f))
        }
        // A price of 0.0 ends the current segment and gives a currency symbol plus the empty-value
        // string as label; other prices are formatted and plotted at x = k.
        for (k in competitorDetail.newPriceHistory.indices) {
            if (competitorDetail.newPriceHistory[k].price == 0.0) {
                oldPriceName.add("${Marketplace.getCurrencySymbol(productDetails.marketplaceId)}${getString(R.string.default_empty)}")
                if (newPriceLine.isNotEmpty()) {
                    oldPricesList.add(newPriceLine)
                    newPriceLine = arrayListOf()
                }
            } else {
                oldPriceName.add(Ama4sellerUtils.formatCurrencySafe(competitorDetail.marketplaceId, competitorDetail.newPriceHistory[k].price))
                val value = competitorDetail.newPriceHistory[k].price.toFloat()
                newPriceLine.add(Entry(k.toFloat(), value))
            }
        }
        if (newPriceLine.isNotEmpty()) {
            oldPricesList.add(newPriceLine)
        }

        for (k in competitorDetail.usedPriceHistory.indices) {
            if (competitorDetail.usedPriceHistory[k].price == 0.0) {
                oldPriceName2.add("${Marketplace.getCurrencySymbol(productDetails.marketplaceId)}${getString(R.string.default_empty)}")
                if (oldPriceLine.isNotEmpty()) {
                    oldPricesList2.add(oldPriceLine)
                    oldPriceLine = arrayListOf()
                }
            } else {
                oldPriceName2.add(Ama4sellerUtils.formatCurrencySafe(competitorDetail.marketplaceId, competitorDetail.usedPriceHistory[k].price))
                val value = competitorDetail.usedPriceHistory[k].price.toFloat()
                oldPriceLine.add(Entry(k.toFloat(), value))
            }
        }
        if (oldPriceLine.isNotEmpty()) {
            oldPricesList2.add(oldPriceLine)
        }

        for (k in competitorDetail.buyBoxShippingPriceHistory.indices) {
            if (competitorDetail.buyBoxShippingPriceHistory[k].price == 0.0) {
                buyboxPriceName.add("${Marketplace.getCurrencySymbol(productDetails.marketplaceId)}${getString(R.string.default_empty)}")
                if (buyboxPriceLine.isNotEmpty()) {
                    buyboxPricesList.add(buyboxPriceLine)
                    buyboxPriceLine = arrayListOf()
                }
            } else {
                buyboxPriceName.add(Ama4sellerUtils.formatCurrencySafe(competitorDetail.marketplaceId, competitorDetail.buyBoxShippingPriceHistory[k].price))
                val value = competitorDetail.buyBoxShippingPriceHistory[k].price.toFloat()
                buyboxPriceLine.add(Entry(k.toFloat(), value))
            }
        }
        if (buyboxPriceLine.isNotEmpty()) {
            buyboxPricesList.add(buyboxPriceLine)
        }

        for (k in competitorDetail.listPriceHistory.indices) {
            if (competitorDetail.listPriceHistory[k].price == 0.0) {
                listingPriceName.add("${Marketplace.getCurrencySymbol(productDetails.marketplaceId)}${getString(R.string.default_empty)}")
                if (listingPriceLine.isNotEmpty()) {
                    listingPricesList.add(listingPriceLine)
                    listingPriceLine = arrayListOf()
                }
            } else {
                listingPriceName.add(Ama4sellerUtils.formatCurrencySafe(competitorDetail.marketplaceId, competitorDetail.listPriceHistory[k].price))
                val value = competitorDetail.listPriceHistory[k].price.toFloat()
                listingPriceLine.add(Entry(k.toFloat(), value))
            }
        }
        if (listingPriceLine.isNotEmpty()) {
            listingPricesList.add(listingPriceLine)
        }

        // Name lists get one entry per date, zero prices included, so this path runs only when all
        // four histories are empty.
        if (oldPriceName.isEmpty() && oldPriceName2.isEmpty() && buyboxPriceName.isEmpty() && listingPriceName.isEmpty()) {
            binding.lcPrice.noDataText = FilterRadioLabels.getLocalizedString(
                R.string.global_nodata
            )
            binding.lcPrice.clear()
            return
        }

        // The left axis is shown only when there is data and at least one of the four price
        // checkboxes is checked.
        binding.lcPrice.axisLeft.isEnabled = (buyboxPriceName.isNotEmpty() || oldPriceName.isNotEmpty() || oldPriceName2.isNotEmpty() || listingPriceName.isNotEmpty()) && (binding.cbPriceNew.isChecked || binding.cbPriceOld.isChecked || binding.cbBuyBox.isChecked || binding.cbListing.isChecked)
        val lineDataSetList = ArrayList<ILineDataSet>()

        // 添加x轴显示
        val lineDataSet = LineDataSet(xAxisValues, "")
        // The placeholder date line goes in first here; color 0 hides it and its highlight gives
        // the marker a hit on any date.
        styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = 0, drawCircles = xAxisValues.size == 1, visible = true)
        lineDataSet.isHighlightEnabled = true
        lineDataSetList.add(lineDataSet)

        // Each history's segments share one color and follow one checkbox: new uses chart color 2,
        // used color 0, buy box and list price use resource colors.
        for (lineData in oldPricesList) {
            val lineDataSet = LineDataSet(lineData, "")
            styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = Ama4sellerUtils.chartColor(requireContext(), 2), drawCircles = lineData.size == 1, visible = binding.cbPriceNew.isChecked)
            lineDataSetList.add(lineDataSet)
        }
        for (lineData in oldPricesList2) {
            val lineDataSet = LineDataSet(lineData, "")
            styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = Ama4sellerUtils.chartColor(requireContext(), 0), drawCircles = lineData.size == 1, visible = binding.cbPriceOld.isChecked)
            lineDataSetList.add(lineDataSet)
        }
        for (lineData in buyboxPricesList) {
            val lineDataSet = LineDataSet(lineData, "")
            styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = ContextCompat.getColor(requireContext(), R.color.frequency_high), drawCircles = lineData.size == 1, visible = binding.cbBuyBox.isChecked)
            lineDataSetList.add(lineDataSet)
        }
        for (lineData in listingPricesList) {
            val lineDataSet = LineDataSet(lineData, "")
            styleLineSet(lineDataSet, YAxis.AxisDependency.LEFT, color = ContextCompat.getColor(requireContext(), R.color.line4), drawCircles = lineData.size == 1, visible = binding.cbListing.isChecked)
            lineDataSetList.add(lineDataSet)
        }

        val data = LineData(lineDataSetList)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.lcPrice.data = data
        binding.lcPrice.animateXY(1000, 0)

        // Rows follow the data set order: dates, new, used, buy box, list price, with empty lists
        // for unchecked series.
        val chartList = arrayListOf(
            ChartBean(R.color.common_9, "", "", xAxisDates),
            ChartBean(Ama4sellerUtils.chartColor(requireContext(), 2), FilterRadioLabels.getLocalizedString(R.string.ar_product_new), "", if(binding.cbPriceNew.isChecked) oldPriceName else arrayListOf()),
            ChartBean(Ama4sellerUtils.chartColor(requireContext(),  0), FilterRadioLabels.getLocalizedString(R.string.ar_product_used), "", if(binding.cbPriceOld.isChecked) oldPriceName2 else arrayListOf()),
            ChartBean(ContextCompat.getColor(requireContext(), R.color.frequency_high), FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_SHOPPING_CAR_SHORT), "", if(binding.cbBuyBox.isChecked) buyboxPriceName else arrayListOf()),
            ChartBean(ContextCompat.getColor(requireContext(), R.color.line4), FilterRadioLabels.getLocalizedString(R.string.global_listing_price), "", if(binding.cbListing.isChecked) listingPriceName else arrayListOf())
        )
        binding.lcPrice.marker = DefaultMakerView(requireContext(), chartList)
    }

    /**
     * Draws rating on the left axis and review count on the right. The existing data sets are
     * reused when the chart has data, and refresh decides whether the chart is told that values
     * changed.
     */
    private fun updateScoreChart(refresh: Boolean) {
        val scoreList = arrayListOf<Entry>()
        val reviewsList = arrayListOf<Entry>()
        val scoreNames = arrayListOf<String>()
        val reviewsName = arrayListOf<String>()

        binding.lcScore.highlightValues(null)
        binding.lcScore.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < xAxisDates.size) {
                    DateUtils.toMonthDay(xAxisDates[index])
                } else {
                    ""
                }
            }
        }

        // Reviews and ratings are plotted point by point; zeros are not split out here as they are
        // on the rank and price charts.
        for (index in competitorDetail.historyReviews.indices) {
            reviewsList.add(
                Entry(
                    index.toFloat(),
                    competitorDetail.historyReviews[index].count.toFloat()
                )
            )
            reviewsName.add(Ama4sellerUtils.formatIntegerNullable(competitorDetail.historyReviews[index].count))
        }
        for (index in competitorDetail.historyStars.indices) {
            scoreList.add(
                Entry(
                    index.toFloat(),
                    competitorDetail.historyStars[index].rating.toFloat()
                )
            )
            // Ratings are labelled with their raw toString, while review counts go through the
            // integer formatter.
            scoreNames.add(competitorDetail.historyStars[index].rating.toString())
        }

        // When both histories are empty, clear() sets the chart's data to null, so the next load
        // takes the build branch below.
        if (scoreNames.isEmpty() && reviewsName.isEmpty()) {
            binding.lcScore.noDataText = FilterRadioLabels.getLocalizedString(
                R.string.global_nodata
            )
            binding.lcScore.clear()
            return
        }

        // Each axis is shown only when its series has data and its checkbox is checked.
        binding.lcScore.axisLeft.isEnabled = scoreNames.isNotEmpty() && binding.cbScore.isChecked
        binding.lcScore.axisRight.isEnabled = reviewsName.isNotEmpty() && binding.cbReview.isChecked

        val scoreLine: LineDataSet
        val reviewLine: LineDataSet
        // Reuse path: data set 0 is rating and 1 is reviews, the order LineData was built with
        // below; only values, circles and visibility change.
        if (binding.lcScore.data != null &&
            (binding.lcScore.data as LineData).dataSetCount > 0
        ) {
            scoreLine = (binding.lcScore.data as LineData).getDataSetByIndex(
                0
            ) as LineDataSet
            reviewLine = (binding.lcScore.data as LineData).getDataSetByIndex(
                1
            ) as LineDataSet
            scoreLine.values = scoreList
            scoreLine.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            scoreLine.setDrawCircles(scoreList.size == 1)
            reviewLine.values = reviewsList
            reviewLine.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            reviewLine.setDrawCircles(reviewsList.size == 1)
            scoreLine.isVisible = binding.cbScore.isChecked
            reviewLine.isVisible = binding.cbReview.isChecked
            // Checkbox clicks pass false and change only visibility; a data load passes true so
            // the chart recomputes its ranges from the new values.
            if (refresh) {
                (binding.lcScore.data as LineData).notifyDataChanged()
                binding.lcScore.notifyDataSetChanged()
            }
        } else {
            // First build: rating is tied to the left axis and reviews to the right, and both get
            // highlight turned back on after styleLineSet disables it.
            scoreLine = LineDataSet(scoreList, "")
            styleLineSet(scoreLine, YAxis.AxisDependency.LEFT, color = Ama4sellerUtils.chartColor(requireContext(), 3), drawCircles = scoreList.size == 1, visible = binding.cbScore.isChecked)
            scoreLine.isHighlightEnabled = true
            reviewLine = LineDataSet(reviewsList, "")
            styleLineSet(reviewLine, YAxis.AxisDependency.RIGHT, color = Ama4sellerUtils.chartColor(requireContext(), 2), drawCircles = reviewsList.size == 1, visible = binding.cbReview.isChecked)
            reviewLine.isHighlightEnabled = true
            val data = LineData(scoreLine, reviewLine)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            binding.lcScore.data = data
        }
        binding.lcScore.animateXY(1000, 0)
        // Marker colors come from the data sets, so they match in both the reuse and the build
        // path.
        val chartList = arrayListOf(
            ChartBean(R.color.common_9, "", "", xAxisDates),
            ChartBean(scoreLine.color, FilterRadioLabels.getLocalizedString(R.string.global_asin_rate), "", if(binding.cbScore.isChecked) scoreNames else arrayListOf()),
            ChartBean(reviewLine.color, FilterRadioLabels.getLocalizedString(R.string.global_asin_commentsNumber), "", if(binding.cbReview.isChecked) reviewsName else arrayListOf())
        )

        binding.lcScore.marker = DefaultMakerView(requireContext(), chartList)
    }

    /**
     * Same reuse-or-build flow as the rating chart, for new and used offer counts; both lines
     * share the left axis.
     */
    private fun updateSellerChart(refresh: Boolean) {
        val newList = arrayListOf<Entry>()
        val oldList = arrayListOf<Entry>()
        val newName = arrayListOf<String>()
        val oldName = arrayListOf<String>()

        binding.lcSeller.highlightValues(null)
        binding.lcSeller.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < xAxisDates.size) {
                    DateUtils.toMonthDay(xAxisDates[index])
                } else {
                    ""
                }
            }
        }

        for (index in competitorDetail.newOfferCountHistory.indices) {
            newList.add(
                Entry(
                    index.toFloat(),
                    competitorDetail.newOfferCountHistory[index].count.toFloat()
                )
            )
            newName.add(Ama4sellerUtils.formatIntegerNullable(competitorDetail.newOfferCountHistory[index].count))
        }
        for (index in competitorDetail.usedOfferCountHistory.indices) {
            oldList.add(
                Entry(
                    index.toFloat(),
                    competitorDetail.usedOfferCountHistory[index].count.toFloat()
                )
            )
            oldName.add(Ama4sellerUtils.formatIntegerNullable(competitorDetail.usedOfferCountHistory[index].count))
        }

        if (newName.isEmpty() && oldName.isEmpty()) {
            binding.lcSeller.noDataText = FilterRadioLabels.getLocalizedString(
                R.string.global_nodata
            )
            binding.lcSeller.clear()
            return
        }

        // The axis is shown while either series has data and either offer checkbox is checked.
        binding.lcSeller.axisLeft.isEnabled = (oldName.isNotEmpty() || newName.isNotEmpty()) && (binding.cbSellerNew.isChecked || binding.cbSellerOld.isChecked)
        val newLine: LineDataSet
        val oldLine: LineDataSet
        // Data set 0 is new offers and 1 is used offers, in the order they were added to LineData
        // below.
        if (binding.lcSeller.data != null &&
            (binding.lcSeller.data as LineData).dataSetCount > 0
        ) {
            newLine = (binding.lcSeller.data as LineData).getDataSetByIndex(
                0
            ) as LineDataSet
            oldLine = (binding.lcSeller.data as LineData).getDataSetByIndex(
                1
            ) as LineDataSet
            newLine.values = newList
            newLine.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            newLine.setDrawCircles(newList.size == 1)
            oldLine.values = oldList
            oldLine.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 0))
            oldLine.setDrawCircles(oldList.size == 1)
            newLine.isVisible = binding.cbSellerNew.isChecked
            oldLine.isVisible = binding.cbSellerOld.isChecked
            if (refresh) {
                (binding.lcSeller.data as LineData).notifyDataChanged()
                binding.lcSeller.notifyDataSetChanged()
            }
        } else {
            newLine = LineDataSet(newList, "")
            styleLineSet(newLine, YAxis.AxisDependency.LEFT, color = Ama4sellerUtils.chartColor(requireContext(), 2), drawCircles = newList.size == 1, visible = binding.cbSellerNew.isChecked)
            newLine.isHighlightEnabled = true
            oldLine = LineDataSet(oldList, "")
            styleLineSet(oldLine, YAxis.AxisDependency.LEFT, color = Ama4sellerUtils.chartColor(requireContext(), 0), drawCircles = oldList.size == 1, visible = binding.cbSellerOld.isChecked)
            oldLine.isHighlightEnabled = true
            val data = LineData(newLine, oldLine)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            binding.lcSeller.data = data
        }
        binding.lcSeller.animateXY(1000, 0)
        val chartList = arrayListOf(
            ChartBean(R.color.common_9, "", "", xAxisDates),
            ChartBean(newLine.color, FilterRadioLabels.getLocalizedString(R.string.ar_product_new), "", if(binding.cbSellerNew.isChecked) newName else arrayListOf()),
            ChartBean(oldLine.color, FilterRadioLabels.getLocalizedString(R.string.ar_product_used), "", if(binding.cbSellerOld.isChecked) oldName else arrayListOf())
        )
        binding.lcSeller.marker = DefaultMakerView(requireContext(), chartList)
    }

    /**
     * Rebuilds the row of category checkboxes from selectedBsrCategories, so the index order
     * matches the rank chart's series.
     */
    private fun rebuildBsrCheckBoxes() {
        bsrCheckBoxes.clear()
        binding.llBsr.removeAllViews()

        selectedBsrCategories.forEach {
            val checkBox = CheckBox(requireContext())
            checkBox.text = it.label
            checkBox.setButtonDrawable(R.drawable.icon_competitor_select)

            // 添加颜色代表不同种类
            checkBox.buttonTintList = ColorStateList.valueOf(it.color)
            checkBox.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.common_3)
            )
            // Every rebuilt checkbox starts checked, so confirming a new selection in the sheet
            // shows all chosen categories again.
            checkBox.isChecked = true
            checkBox.setPadding(dp2pxFloat(6).toInt(), 0, dp2pxFloat(6).toInt(), dp2pxFloat(4).toInt())
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            // Toggling a box only redraws the rank chart; the selection itself stays the same.
            checkBox.setOnClickListener {
                Ama4sellerUtils.updateCheckBoxIcon(checkBox)
                updateBsrChart()
            }
            bsrCheckBoxes.add(checkBox)
            binding.llBsr.addView(checkBox)
        }
        // The label takes the count of selected categories, for example 3 after the default pick.
        binding.tvSelectBsr.text = String.format(
            FilterRadioLabels.getLocalizedString(
                R.string.app_asindetail_categorySelection
            ), "${selectedBsrCategories.size}"
        )
        // Cleared here rather than in the observer, so when a load has no categories the default
        // pick is tried again on a later load.
        firstLoad = false
    }

    override fun initView() {
        setupCharts()
    }

    /**
     * Styles the four charts once and wires the series checkboxes; each checkbox redraws only its
     * own chart.
     */
    private fun setupCharts() {
        styleDualAxisChart(binding.lcScore)
        styleAxisChart(binding.lcBsr, 1f, true)
        // Price uses a 0.01 step on the left axis, while ranks and counts step by whole numbers.
        styleAxisChart(binding.lcPrice, 0.01f, false)
        styleAxisChart(binding.lcSeller, 1f, false)

        // Tapping the content area clears the highlight on all four charts.
        binding.llContent.setOnClickListener {
            binding.lcPrice.highlightValues(null)
            binding.lcScore.highlightValues(null)
            binding.lcBsr.highlightValues(null)
            binding.lcSeller.highlightValues(null)
        }

        // Passes false: only visibility and axes change, so the chart is not told of new values.
        binding.cbScore.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbScore)
            updateScoreChart(false)
        }
        binding.cbReview.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbReview)
            updateScoreChart(false)
        }

        binding.cbPriceNew.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbPriceNew)
            updatePriceChart()
        }
        binding.cbPriceOld.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbPriceOld)
            updatePriceChart()
        }
        binding.cbBuyBox.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbBuyBox)
            updatePriceChart()
        }
        binding.cbSellerNew.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbSellerNew)
            updateSellerChart(false)
        }
        binding.cbSellerOld.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbSellerOld)
            updateSellerChart(false)
        }
        binding.cbListing.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbListing)
            updatePriceChart()
        }

    }

    /**
     * Shared single-axis setup; inverted flips the left axis, used for ranks so that smaller
     * values are drawn higher.
     */
    private fun styleAxisChart(
        chart: LineChart,
        yGranularity: Float,
        inverted: Boolean
    ) {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)

        // 设置可拖拽缩放
        chart.isDragEnabled = true
        // Scaling is turned off and then on for X only, so users zoom along the date axis while
        // the value axis keeps its range.
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(true)
        chart.isDoubleTapToZoomEnabled = false

        chart.animateX(1000)
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(true)
        chart.setExtraOffsets(6f, 0f, 6f, 0f)
        // 设置标示，就是那个一组y的value的
        val l: Legend = chart.legend
        l.isEnabled = false
        val xAxis: XAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        xAxis.labelRotationAngle = 45f
        // A step of 1 matches the x values, which are whole indices into xAxisDates.
        xAxis.granularity = 1f
        val yAxisLeft: YAxis = chart.axisLeft
        yAxisLeft.textColor =
            ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(true)
        // The left axis starts at 1 when inverted and at 0 otherwise.
        yAxisLeft.axisMinimum = if (inverted) 1f else 0f
        yAxisLeft.granularity = yGranularity
        yAxisLeft.textSize = 10f
        yAxisLeft.isInverted = inverted
        yAxisLeft.zeroLineColor = Color.WHITE
        val yAxisRight: YAxis = chart.axisRight
        // Single-axis charts put every data set on the left axis, so the right axis is hidden.
        yAxisRight.isEnabled = false
    }

    /**
     * Like styleAxisChart but with both axes, starting at 0 with a step of 1; the rating chart
     * puts reviews on the right axis.
     */
    private fun styleDualAxisChart(chart: LineChart) {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)

        // 设置可拖拽缩放
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(true)
        chart.isDoubleTapToZoomEnabled = false

        chart.animateX(1000)
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(true)
        chart.setExtraOffsets(6f, 0f, 6f, 0f)
        // 设置标示，就是那个一组y的value的
        val l: Legend = chart.legend
        l.isEnabled = false
        val xAxis: XAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        xAxis.labelRotationAngle = 45f
        xAxis.granularity = 1f
        val yAxisLeft: YAxis = chart.axisLeft
        yAxisLeft.textColor =
            ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.granularity = 1f
        yAxisLeft.zeroLineColor = Color.WHITE

        yAxisLeft.textSize = 10f
        val yAxisRight: YAxis = chart.axisRight
        yAxisRight.textColor =
            ContextCompat.getColor(chart.context, R.color.ad_chart_line_color)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setDrawZeroLine(true)
        yAxisRight.axisMinimum = 0f
        yAxisRight.granularity = 1f
        yAxisRight.textSize = 10f
    }

    /**
     * Creates the view model and adapter, sets the default window, subscribes to results and then
     * starts the first load, which refresh skips until the view model exists.
     */
    override fun initData() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(CompetitorDetailViewModel::class.java)
        bsrAdapter = ChartSelectAdapter(requireContext())
        // Default window of 15 days; refresh turns this into a start offset of 14 and an end
        // offset of 0.
        scopeTime.dateScope = 15
        binding.date.daysGroup.setDayDateScope(scopeTime)
        // The day buttons call back into this fragment, through FilterCallback, when the window
        // changes.
        binding.date.daysGroup.setRefresh(binding.refresh, this)

        // Each result replaces the data and the date list before any chart is drawn, because every
        // update method reads both.
        viewModel.detailLiveData.observe(this) {
            requestParentUpdate()
            competitorDetail = it
            xAxisDates = it.getXAxis()
            // 添加筛选
            bsrCategories = competitorDetail.getBsrList(requireContext())
            // On first load, pick the first three categories, or all of them when there are three
            // or fewer; later loads keep the user's pick and rebuild the boxes only when their
            // count differs, such as after the view was recreated.
            if (firstLoad && bsrCategories.isNotEmpty()) {
                if (bsrCategories.size > 3) {
                    selectedBsrCategories.add(bsrCategories[0])
                    selectedBsrCategories.add(bsrCategories[1])
                    selectedBsrCategories.add(bsrCategories[2])
                } else {
                    selectedBsrCategories.addAll(bsrCategories)
                }
                rebuildBsrCheckBoxes()
            } else if (bsrCheckBoxes.size != selectedBsrCategories.size) {
                rebuildBsrCheckBoxes()
            }

            refreshCharts()
        }
        // Any load state hides the loading shown by requestParentRefresh, so a failed request does
        // not leave it showing.
        viewModel.loadStateHolder.observe(this) {
            requestParentUpdate()
        }

        // Opens the date picker with the marketplace time zone; the chosen range comes back
        // through onActivityResult.
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(requireContext(), DatePickerActivity::class.java).apply {
                // 给一个标记
                putExtra("arg_intent_package", "operation")
                putExtra("timezoneId", MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId))
            }
            startActivityForResult(intent, 1000)
        }

        binding.tvSelectBsr.setOnClickListener {
            showBsrSelectDialog()
        }
        refresh()
    }

    /**
     * Builds the bottom sheet once and reuses it; every call feeds the adapter all categories and
     * the confirmed selection before showing the sheet.
     */
    private fun showBsrSelectDialog() {
        if (!this::bottomSheet.isInitialized) {
            bottomSheet = AdjustableBottomSheetDialog(requireContext())
            val sheetView =
                View.inflate(requireContext(), R.layout.layout_bsr_select, null)
            val bindings = LayoutBsrSelectBinding.bind(sheetView)
            bottomSheet.setContentView(sheetView)
            bottomSheet.setPeekHeight(dp2pxFloat(450).toInt())

            bindings.btnCancel.setOnClickListener {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }

            // Confirm copies the adapter's selection into selectedBsrCategories, rebuilds the
            // checkboxes in that order and redraws the rank chart; cancel leaves the confirmed
            // selection alone.
            bindings.btnConfirm.setOnClickListener {
                if (bottomSheet.isShowing) {
                    if (this::bsrAdapter.isInitialized) {
                        selectedBsrCategories.clear()
                        selectedBsrCategories.addAll(bsrAdapter.selectedList)
                    }
                    rebuildBsrCheckBoxes()
                    updateBsrChart()
                    bottomSheet.dismiss()
                }
            }

            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.VERTICAL
            bindings.rvLsb?.apply {
                layoutManager = manager
                adapter = bsrAdapter
            }

            // The listener reads bsrAdapter and bsrCategories through this fragment on each
            // change, so it always sees the current lists.
            bsrAdapter.setCallback(BsrSelectListener(bindings, this))
            // Select-all pushes either every category or none into the adapter as its selection.
            bindings.cbAllSelect.setOnClickListener {
                if (this::bsrAdapter.isInitialized) {
                    if (bindings.cbAllSelect.isChecked) {
                        bsrAdapter.updateData(bsrCategories, bsrCategories)
                    } else {
                        bsrAdapter.updateData(bsrCategories, arrayListOf())
                    }
                }
            }

            // Syncs the select-all box with the confirmed selection each time the sheet opens.
            bottomSheet.setOnShowListener {
                bindings.cbAllSelect.isChecked = selectedBsrCategories.size == bsrCategories.size
            }
        }
        bsrAdapter.updateData(bsrCategories, selectedBsrCategories)
        bottomSheet.show()
    }

    /**
     * Reads the product from the host activity, works out the window in the marketplace time zone,
     * fills requestParams and starts a load; nothing happens while the fragment is detached.
     */
    override fun refresh() {
        if (isAdded) {
            productDetails =
                (activity as ExploreProductDetailActivity).getDetails()

            val startMillis: String
            val endMillis: String
            // Relative window: start is dateScope − 1 days back and end is the end of today, both
            // as millisecond strings, and the label shows both as dates.
            if (scopeTime.scope) {
                startMillis = DateUtils.dateMillisInZone(
                    scopeTime.dateScope - 1,
                    MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                )
                endMillis = DateUtils.dateEndMillisInZone(
                    0,
                    MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                )
                binding.date.selfDefineDay.text = String.format(
                    getString(R.string.start_to_end), DateUtils.formatDateInZone(
                        startMillis.toLong(),
                        MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                    ), DateUtils.formatDateInZone(
                        endMillis.toLong(),
                        MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                    )
                )
            } else {
                // Custom window: start of startDate through the end-of-day value dateEndOfNextDay
                // returns for endDate; the label was already set from the picker result.
                startMillis = DateUtils.dayStartMillis(
                    scopeTime.startDate,
                    MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                )
                endMillis = DateUtils.endOfNextDayMillis(
                    scopeTime.endDate,
                    MarketplaceUtils.getTimeZoneId(productDetails.marketplaceId)
                )
            }
            requestParams["marketplaceId"] = productDetails.marketplaceId
            requestParams["asin"] = productDetails.asin
            requestParams["startTimestamp"] = startMillis
            requestParams["endTimestamp"] = endMillis
            // refresh can run before initData has created the view model; the load then waits for
            // the call at the end of initData.
            if (this::viewModel.isInitialized) {
                requestParentRefresh()
                viewModel.loadExploreChart(requestParams)
            }
        }
    }

    /**
     * The pull spinner is stopped at once; the activity's loading state shows progress instead.
     */
    override fun onRefresh() {
        binding.refresh.isRefreshing = false
        refresh()
    }

    /**
     * Reads START_DATE and END_DATE from the picker result; only when both are present does it
     * show the range, switch to a custom window and reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000) {
            data?.let {
                val startDate = data.getStringExtra("START_DATE")
                if(startDate !=null){
                    val endDate = data.getStringExtra("END_DATE")
                    if(endDate !=null){
                        binding.date.selfDefineDay.text = String.format(
                            getString(R.string.start_to_end),
                            startDate,
                            endDate
                        )
                        scopeTime.scope=false
                        scopeTime.startDate=startDate
                        scopeTime.endDate=endDate
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * The checkbox views belong to the destroyed view; clearing the list makes the next load
     * rebuild them for the new layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bsrCheckBoxes.clear()
    }


    /**
     * 格式化线条
     */
    private fun styleLineSet(
        lineDateSet: LineDataSet,
        dependency: YAxis.AxisDependency,
        color: Int,
        drawCircles: Boolean,
        visible: Boolean
    ) {
        // Applies the shared line style; highlight is turned off here, so callers turn it back on
        // for the sets that should answer taps.
        lineDateSet.axisDependency = dependency
        // lineDateSet线条的颜色
        lineDateSet.color = color
        // 控制拐点的大小和颜色
        lineDateSet.setLineWidth(2f)
        lineDateSet.isHighlightEnabled = false
        lineDateSet.highlightLineWidth = 2f
        lineDateSet.setHighLightColor(Color.parseColor("#C8C8FF"))
        lineDateSet.setCircleColor(color)
        lineDateSet.setDrawCircles(drawCircles)
        // Stepped mode holds each value flat until the next date rather than drawing a slope
        // between points.
        lineDateSet.mode = LineDataSet.Mode.STEPPED
        // 控制折线上的点显示
        lineDateSet.setDrawValues(false)
        // 图标去掉标示为蓝色圈圈的部分
        lineDateSet.setDrawCircleHole(false)
        lineDateSet.setDrawHighlightIndicators(false)
        // Highlights draw only a vertical line at the chosen date, with no horizontal line.
        lineDateSet.setDrawVerticalHighlightIndicator(true)
        lineDateSet.isVisible = visible
    }

}
