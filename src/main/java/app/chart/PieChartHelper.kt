/*
 * Draws a ring-shaped PieChart from a list of PieEntry values. The constructor configures the
 * chart once, with the legend, description and transparent circle switched off. Each setEntries
 * call rebuilds the data set and its colors and then animates. Custom colors from setColorList are
 * only read during that rebuild, so they must be set before setEntries for them to show.
 */
package app.chart

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate

class PieChartHelper(private val context: Context, private val pieChart: PieChart) {
    private var entries: MutableList<PieEntry> = arrayListOf()
    private var colorList = arrayListOf<Int>()
    private var selectedColors = arrayListOf<Int>()

    init {
        initChart(pieChart)
    }

    private fun renderPie() {
        // Clears any highlighted slice before the data it points at is replaced.
        pieChart.highlightValues(null)
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setDrawIcons(false)
        // A text size of 0 keeps slice values from being drawn.
        pieDataSet.valueTextSize = 0f

        // add a lot of colors
        selectedColors.clear()
        // Custom colors go first, so slice i uses colorList[i] while that list lasts. The library
        // palettes appended below supply the rest, and the data set picks colors by slice index,
        // wrapping around the whole list.
        selectedColors.addAll(colorList)
        selectedColors.addAll(ColorTemplate.JOYFUL_COLORS!!.toList())
        selectedColors.addAll(ColorTemplate.PASTEL_COLORS!!.toList())
        selectedColors.addAll(ColorTemplate.COLORFUL_COLORS!!.toList())
        selectedColors.addAll(ColorTemplate.VORDIPLOM_COLORS!!.toList())
        selectedColors.addAll(ColorTemplate.MATERIAL_COLORS!!.toList())
        selectedColors.addAll(ColorTemplate.LIBERTY_COLORS!!.toList())

        pieDataSet.colors = selectedColors

        val data = PieData(pieDataSet)
        pieChart.data = data
        pieChart.invalidate()

        pieChart.animateXY(1000, 1000)
    }

    private fun initChart(pieChart: PieChart) {
        pieChart.highlightValues(null)
        val chartLegend = pieChart.legend
        chartLegend.isEnabled = false
        val description = pieChart.description
        description.isEnabled = false

        // A hole radius of 70 percent leaves only an outer ring of each slice visible.
        pieChart.holeRadius = 70f
        pieChart.setTransparentCircleRadius(0f)
        pieChart.invalidate()
    }

    /**
     * Returns the same list that renderPie clears and refills, so callers see the colors of the
     * latest render. It is empty before the first setEntries call.
     */
    fun getColors(): ArrayList<Int> {
        return selectedColors
    }

    fun setColorList(colorList: ArrayList<Int>) {
        // Only the reference is stored; it takes effect on the next setEntries call.
        this.colorList = colorList
    }

    fun setEntries(entries: MutableList<PieEntry>) {
        this.entries = entries
        renderPie()
    }
}
