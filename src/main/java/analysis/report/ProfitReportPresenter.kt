/*
 * Fetches the profit summary, per-ASIN profit, ad summary and daily profit for a start–end range
 * and turns them into CompareBean, AnalyticsCompareBean, DataHolder rows and chart points for the
 * ReportView. Each load method subscribes on the IO scheduler and delivers on the main thread. Its
 * anonymous BaseObserver casts the untyped response before formatting it. A successful loadProfit
 * pushes the headline figures, two ratio cards and the cost table, then starts loadAdReport with
 * the totalPrincipal entry, which serves as the base for the ad table's spend share. Every
 * comparison here shares one rule: equal gives 0, higher 1, lower -1, and a zero last-cycle value
 * shows "-" instead of a percentage.
 */
package analysis.report

import android.content.Context
import app.holder.DataHolder
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.report.bean.AnalyticsCompareBean
import com.garrotec.app.module.report.bean.AsinProfit
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.graph.LineChart2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The only state is the view, so each request stands alone, except that a successful loadProfit
 * also starts loadAdReport.
 */
class ProfitReportPresenter(mView: ReportView) : ReportPresenter {

    /**
     * The constructor sets this and the private setter keeps it from being reassigned outside the
     * class; all callbacks read it on the main thread.
     */
    var view: ReportView = mView
        private set

    /**
     * The success payload must be a HashMap<String, Any> whose values are CompareBean, otherwise a
     * cast inside the callback throws.
     */
    override fun loadProfit(start: String, end: String) {
        AuthApiClient
            .getInstance()
            .createService(AnalyticsService::class.java)
            .pullReportProfit(DueAdBody(start, end))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val hashMap = data as HashMap<String, Any>
                    showProfitSummary(hashMap)
                }

                // Timeouts end loading through onLoadingStop and generic errors through
                // onLoadingDone; the BaseObserver default runs first in both cases.
                override fun onTimeout() {
                    super.onTimeout()
                    view.onLoadingStop()
                }

                override fun onGenericError() {
                    super.onGenericError()
                    view.onLoadingDone()
                }

                // A missing key reaches the view as null for the five headline comparisons, while
                // the derived figures below treat it as 0.0.
                private fun showProfitSummary(result: HashMap<String, Any>) {
                    view.onCompareBean(result["visits"] as CompareBean?)
                    view.onSalesCountCompare(result["quantity"] as CompareBean?)
                    view.onOrderCompare(result["orders"] as CompareBean?)
                    view.onDaysCompare(result["quantityRefund"] as CompareBean?)
                    view.onReimburseMoney(result["refund"] as CompareBean?)

                    // Card 0 is quantity per visit and card 1 is quantityRefund per quantity; the
                    // view tells them apart by the type argument.
                    sendTrafficCompare(result, 0)
                    sendTrafficCompare(result, 1)
                    sendProfitSummary(result)

                    // A missing totalPrincipal is replaced by a new CompareBean, so the ad request
                    // is always started with a non-null base.
                    loadAdReport(start, end, result["totalPrincipal"] as CompareBean? ?: CompareBean())
                }
            })
    }

    /**
     * Same request pattern for the per-ASIN list, which goes to the view unchanged as an
     * ArrayList<AsinProfit>.
     */
    override fun loadProfitAsin(start: String, end: String) {
        AuthApiClient
            .getInstance()
            .createService(AnalyticsService::class.java)
            .pullReportProfitAsin(DueAdBody(start, end))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val hashMap = data as ArrayList<AsinProfit>
                    showAsinProfit(hashMap)
                }

                override fun onTimeout() {
                    super.onTimeout()
                    view.onLoadingStop()
                }

                override fun onGenericError() {
                    super.onGenericError()
                    view.onLoadingDone()
                }

                private fun showAsinProfit(result: ArrayList<AsinProfit>) {
                    view.onProfitData(result)
                }
            })
    }

    /**
     * bean is the sales base passed from loadProfit and is used only for the first ad row in
     * sendAdRows.
     */
    override fun loadAdReport(start: String, end: String, bean: CompareBean) {
        AuthApiClient
            .getInstance()
            .createService(AnalyticsService::class.java)
            .pullReprotAd(DueAdBody(start, end))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val hashMap = data as HashMap<String, Any>
                    showAdReport(hashMap)
                }

                override fun onTimeout() {
                    super.onTimeout()
                    view.onLoadingStop()
                }

                override fun onGenericError() {
                    super.onGenericError()
                    view.onLoadingDone()
                }

                private fun showAdReport(result: HashMap<String, Any>) {
                    view.onAdSales(result["sales"] as CompareBean?)
                    // The spend comparison is read under the key "spand", the same key sendAdRows
                    // uses for its first row.
                    view.onAdCost(result["spand"] as CompareBean?)
                    view.onAdAcos(result["acos"] as CompareBean?)

                    sendAdRows(result, bean)
                }
            })
    }

    /**
     * Builds one ratio card as orderItem divided by total, times 100, rounded by roundDouble2 for
     * the current and the last cycle, then sets the direction and the relative change. Example for
     * type 0: 10 items from 200 visits gives 5.0 and 10 from 250 gives 4.0, so the flag is 1 and
     * the change is 1.0/4.0*100 = 25.0%.
     */
    fun sendTrafficCompare(
        result: HashMap<String, Any>,
        type: Int
    ) {
        // These defaults equal the type-0 values, so a type outside 0, 1 and 2 still yields the
        // quantity-per-visit ratio.
        var totalCurrent = (result["visits"] as CompareBean?)?.current ?: 0.0
        var totalLastCyc = (result["visits"] as CompareBean?)?.lastCyc ?: 0.0
        var orderItemCurrent = (result["quantity"] as CompareBean?)?.current ?: 0.0
        var orderItemLastCyc = (result["quantity"] as CompareBean?)?.lastCyc ?: 0.0
        when (type) {
            0 -> {
                totalCurrent = (result["visits"] as CompareBean?)?.current ?: 0.0
                totalLastCyc = (result["visits"] as CompareBean?)?.lastCyc ?: 0.0
                orderItemCurrent = (result["quantity"] as CompareBean?)?.current ?: 0.0
                orderItemLastCyc = (result["quantity"] as CompareBean?)?.lastCyc ?: 0.0
            }
            1 -> {
                // For type 1 an absent quantity falls back to quantityRefund as the denominator.
                totalCurrent = (result["quantity"] as CompareBean?)?.current
                    ?: (result["quantityRefund"] as CompareBean?)?.current ?: 0.0
                totalLastCyc = (result["quantity"] as CompareBean?)?.lastCyc
                    ?: (result["quantityRefund"] as CompareBean?)?.lastCyc ?: 0.0
                orderItemCurrent =
                    (result["quantityRefund"] as CompareBean?)?.current ?: 0.0
                orderItemLastCyc =
                    (result["quantityRefund"] as CompareBean?)?.lastCyc ?: 0.0
            }
            2 -> {
                totalCurrent =
                    (result["refund"] as CompareBean?)?.current ?: (result["principal"] as CompareBean?)?.current ?: 0.0
                totalLastCyc =
                    (result["refund"] as CompareBean?)?.lastCyc ?: (result["principal"] as CompareBean?)?.lastCyc ?: 0.0
                orderItemCurrent = (result["refund"] as CompareBean?)?.current ?: 0.0
                orderItemLastCyc = (result["refund"] as CompareBean?)?.lastCyc ?: 0.0
            }
        }

        val compareBean = AnalyticsCompareBean()
        // A zero denominator gives 0.0 instead of dividing, which keeps Infinity and NaN out of
        // the displayed text.
        val realCurrent =
            if (totalCurrent == 0.0) 0.0 else Ama4sellerUtils.roundDouble2(orderItemCurrent / totalCurrent * 100)
        val realLastCyc =
            if (totalLastCyc == 0.0) 0.0 else Ama4sellerUtils.roundDouble2(orderItemLastCyc / totalLastCyc * 100)
        compareBean.value = "${realCurrent}%"
        if (realCurrent == realLastCyc) {
            compareBean.upDownFlg = 0
        } else if (realCurrent > realLastCyc) {
            compareBean.upDownFlg = 1
        } else {
            compareBean.upDownFlg = -1
        }
        val number = Ama4sellerUtils.roundDouble2(Math.abs(realCurrent - realLastCyc))
        // The change is taken from the absolute difference, so its sign lives only in upDownFlg.
        // Without a last-cycle ratio no percentage can be formed, so "-" is shown whether or not
        // the current ratio is zero.
        compareBean.upDown = when {
            realLastCyc != 0.0 -> {
                val value = number / realLastCyc * 100
                "${Ama4sellerUtils.roundDouble2(value)}%"
            }
            realCurrent != 0.0 -> "-"
            else -> "-"
        }

        view.onRatioCompare(compareBean, type)
    }

    /**
     * Reads every figure through currentValue and lastCycValue, so an absent key counts as 0.0.
     * The cost table is built in a fixed order: cost, costPurchase, costLogistics, costCommission,
     * promotion, costFbafee, costCpc, tax, costDefined, then the derived other fee. The view
     * receives all of them as one list, so it must map the rows by index.
     */
    fun sendProfitSummary(result: HashMap<String, Any>) {
        val principalCurrent = currentValue(result, "principal")
        val principalLastCyc = lastCycValue(result, "principal")
        val financePrincipalCurrent = currentValue(result, "financePrincipal")
        val financePrincipalLastCyc = lastCycValue(result, "financePrincipal")
        val costPurchaseCurrent = currentValue(result, "costPurchase")
        val costPurchaseLastCyc = lastCycValue(result, "costPurchase")
        val costLogisticsCurrent = currentValue(result, "costLogistics")
        val costLogisticsLastCyc = lastCycValue(result, "costLogistics")
        val costCommissionCurrent = currentValue(result, "costCommission")
        val costCommissionLastCyc = lastCycValue(result, "costCommission")
        val costFbafeeCurrent = currentValue(result, "costFbafee")
        val costFbafeeLastCyc = lastCycValue(result, "costFbafee")
        val costCpcCurrent = currentValue(result, "costCpc")
        val costCpcLastCyc = lastCycValue(result, "costCpc")
        val financeCostCurrent = currentValue(result, "financeCost")
        val financeCostLastCyc = lastCycValue(result, "financeCost")
        val otherCostCurrent = currentValue(result, "costOther")
        val otherCostLastCyc = lastCycValue(result, "costOther")
        val promotionCurrent = currentValue(result, "promotion")
        val promotionLastCyc = lastCycValue(result, "promotion")
        val taxCurrent = currentValue(result, "tax")
        val taxLastCyc = lastCycValue(result, "tax")
        val otherFeeCurrent = currentValue(result, "costDefined")
        val otherFeeLastCyc = lastCycValue(result, "costDefined")
        val shippingCurrent = currentValue(result, "shippingcharge")
        val shippingLastCyc = lastCycValue(result, "shippingcharge")
        val rows = ArrayList<ArrayList<DataHolder>>()

        val costCurrent = currentValue(result, "cost")
        // ======================sales===========================
        // 销售额
        val salesCurrent = Ama4sellerUtils.roundDouble2(principalCurrent)
        // 净利润
        val profitCurrent = currentValue(result, "profit")
        // 净利润率
        val profitRateCurrent = if (salesCurrent==0.0) 0.0 else currentValue(result, "profitRate")

        val costLastCyc = lastCycValue(result, "cost")

        // 销售额
        val salesLastCyc = Ama4sellerUtils.roundDouble2(principalLastCyc)
        // 净利润
        val profitLastCyc = lastCycValue(result, "profit")
        // 净利润率
        val profitRateLastCyc = if (salesLastCyc==0.0) 0.0 else lastCycValue(result, "profitRate")

        // Both profit-rate values above are forced to 0.0 when the matching sales figure is zero,
        // whatever profitRate the server sent, so no rate appears without sales.
        val profitSales = CompareBean()
        profitSales.current = salesCurrent
        profitSales.lastCyc = salesLastCyc
        view.onSalesCompare(profitSales)

        val profit = CompareBean()
        profit.current = profitCurrent
        profit.lastCyc = profitLastCyc
        view.onProfitCompare(profit)

        val profitRate = AnalyticsCompareBean()
        profitRate.value = "$profitRateCurrent%"
        // up down flag
        if (profitRateLastCyc == profitRateCurrent) {
            profitRate.upDownFlg = 0
        } else if (profitRateCurrent > profitRateLastCyc) {
            profitRate.upDownFlg = 1
        } else {
            profitRate.upDownFlg = -1
        }
        val number = Ama4sellerUtils.roundDouble2(
            Math.abs(
                profitRateCurrent - profitRateLastCyc
            )
        )

        // Unlike the traffic card, this divides by the absolute last-cycle rate, so a negative
        // previous rate still gives a positive change. Example: 12 against 10 gives flag 1 and
        // 2/10*100 = 20.0%.
        profitRate.upDown = when {
            profitRateLastCyc != 0.0 -> "${Ama4sellerUtils.roundDouble2(
                number / Math.abs(profitRateLastCyc) * 100
            )}%"
            profitRateCurrent != 0.0 -> "-"
            else -> "-"
        }
        view.onAnalyticsCompare(profitRate)

        // ========================= cost ===========================================
        addDoubleRow(costCurrent, costLastCyc, rows)
        addDoubleRow(costPurchaseCurrent, costPurchaseLastCyc, rows)
        addDoubleRow(costLogisticsCurrent, costLogisticsLastCyc, rows)
        addDoubleRow(costCommissionCurrent, costCommissionLastCyc, rows)
        addDoubleRow(promotionCurrent, promotionLastCyc, rows)
        addDoubleRow(costFbafeeCurrent, costFbafeeLastCyc, rows)
        addDoubleRow(costCpcCurrent, costCpcLastCyc, rows)
        addDoubleRow(taxCurrent, taxLastCyc, rows)
        addDoubleRow(otherFeeCurrent, otherFeeLastCyc, rows)

        // others fee 其他费用 = financeCost+otherCost-financePrincipal-shippingCost

        val otherPricCurrent = Ama4sellerUtils.roundDouble2(
            financeCostCurrent + otherCostCurrent - financePrincipalCurrent -
                    shippingCurrent
        )
        val otherPricLastCyc = Ama4sellerUtils.roundDouble2(
            financeCostLastCyc + otherCostLastCyc - financePrincipalLastCyc -
                    shippingLastCyc
        )

        // Worked other fee: financeCost 30 + costOther 20 - financePrincipal 5 - shippingcharge 10
        // = 35.0 for that cycle. This derived row is always the last cost row.
        addDoubleRow(otherPricCurrent, otherPricLastCyc, rows)
        // The view gets the list once, after all ten rows are appended.
        view.onCostRows(rows)
    }

    /**
     * Builds six ad rows in a fixed order: spand as a percent of bean, impressions, clicks, ctr,
     * quantity, cr. Each row's content follows the key string it reads, not the local variable
     * name. Example for the first row: spand 50 against a bean.current of 1000 gives 5.0%.
     */
    fun sendAdRows(result: HashMap<String, Any>, bean: CompareBean) {
        val sumSalesCurrent = currentValue(result, "spand")
        val sumSalesLastCyc = lastCycValue(result, "spand")
        val spandCurrent = currentValue(result, "impressions")
        val spandLastCyc = lastCycValue(result, "impressions")
        val impressionsCurrent = currentValue(result, "clicks")
        val impressionsLastCyc = lastCycValue(result, "clicks")
        val ctrCurrent = currentValue(result, "ctr")
        val ctrLastCyc = lastCycValue(result, "ctr")
        val clicksCurrent = currentValue(result, "quantity")
        val clicksLastCyc = lastCycValue(result, "quantity")
        val cpcCurrent = currentValue(result, "cr")
        val cpcLastCyc = lastCycValue(result, "cr")

        val rows = ArrayList<ArrayList<DataHolder>>()
        // ===========================================================================================
        addPercentRow(
            Ama4sellerUtils.roundDouble2(
                Ama4sellerUtils.safeDivide(
                    sumSalesCurrent,
                    bean.current
                ) * 100
            ),
            Ama4sellerUtils.roundDouble2(
                Ama4sellerUtils.safeDivide(
                    sumSalesLastCyc,
                    bean.lastCyc
                ) * 100
            ),
            rows
        )
        // toInt truncates toward zero, so a count such as 12.7 shows as 12 and is compared as 12.
        addIntRow(spandCurrent.toInt(), spandLastCyc.toInt(), rows)
        addIntRow(impressionsCurrent.toInt(), impressionsLastCyc.toInt(), rows)
        // ctr and cr are multiplied by 100 before display, so the server values are read as
        // fractions: 0.025 becomes 2.5%.
        addPercentRow(
            Ama4sellerUtils.roundDouble2(ctrCurrent * 100),
            Ama4sellerUtils.roundDouble2(ctrLastCyc * 100),
            rows
        )
        addIntRow(clicksCurrent.toInt(), clicksLastCyc.toInt(), rows)
        addPercentRow(
            Ama4sellerUtils.roundDouble2(cpcCurrent * 100),
            Ama4sellerUtils.roundDouble2(cpcLastCyc * 100),
            rows
        )
        view.onAdRows(rows)
    }

    /**
     * Turns each day into two chart points with the same x label. One carries principal for the
     * sales line and one carries profit, and both get the same tooltip text.
     */
    override fun loadDayProfit(start: String, end: String) {
        AuthApiClient
            .getInstance()
            .createService(AnalyticsService::class.java)
            .pullDayProfit(DueAdBody(start, end))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val hashMap = data as ArrayList<DayAsinProfit>
                    buildDayProfitSeries(hashMap)
                }

                override fun onTimeout() {
                    super.onTimeout()
                    view.onLoadingStop()
                }

                override fun onGenericError() {
                    super.onGenericError()
                    view.onLoadingDone()
                }

                private fun buildDayProfitSeries(result: ArrayList<DayAsinProfit>) {
                    val array1 = ArrayList<LineChart2.ChartPoint>()
                    val array2 = ArrayList<LineChart2.ChartPoint>()
                    for (value in result) {
                        val date = value.date
                        // month-day part of the date
                        val splitDate = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val xValue = splitDate[1] + "-" + splitDate[2]
                        // sales
                        val salesDataObj = LineChart2.ChartPoint(xValue, value.principal.toFloat())
                        // The view must also be a Context to resolve the string resource, so any
                        // other ReportView implementation throws ClassCastException here. The
                        // format fills in the date, salesText and profitText in that order.
                        val string1 = (view as Context).getString(R.string.report_store_sales_tip)
                        val tip1 = String.format(
                            string1,
                            value.date,
                            value.salesText,
                            value.profitText
                        )
                        salesDataObj.tipText = tip1
                        array1.add(salesDataObj)

                        // profit
                        val profitDataObj = LineChart2.ChartPoint(xValue, value.profit.toFloat())
                        val string = (view as Context).getString(R.string.report_store_sales_tip)
                        val tip2 = String.format(
                            string,
                            value.date,
                            value.salesText,
                            value.profitText
                        )
                        profitDataObj.tipText = tip2
                        array2.add(profitDataObj)
                    }
                    // Each series has one point per input day, in input order; an empty list sends
                    // two empty series.
                    view.onLineData(array1, array2)
                }
            })
    }

    /**
     * Appends a two-cell row: the current value as text, then the change cell. Unlike the other
     * helpers it has no last-cycle cell. The change is made non-negative by Math.abs; for example,
     * 120 against 100 gives state 1 and 20.0%.
     */
    private fun addDoubleRow(
        current: Double, lastCyc: Double,
        rows: ArrayList<ArrayList<DataHolder>>
    ) {
        val row = ArrayList<DataHolder>()
        val dataHolder1 = DataHolder(current.toString())
        val dataHolder3 = DataHolder()
        if (current == lastCyc) {
            dataHolder3.state = 0
        } else if (current > lastCyc) {
            dataHolder3.state = 1
        } else {
            dataHolder3.state = -1
        }
        val number = Ama4sellerUtils.roundDouble2(Math.abs(current - lastCyc))
        if (lastCyc == 0.0) {
            if (current == 0.0) {
                dataHolder3.data = "-"
            } else {
                dataHolder3.data = "-"
            }
        } else {
            dataHolder3.data = "${Ama4sellerUtils.roundDouble2(Math.abs(number / lastCyc * 100).toDouble())}%"
        }
        row.add(dataHolder1)
        row.add(dataHolder3)
        rows.add(row)
    }

    /**
     * Appends a three-cell row: current, last cycle, change. number is a Double, so dividing by
     * the Int lastCyc is not integer division. Example: 15 against 12 gives state 1 and 3.0/12*100
     * = 25.0%.
     */
    private fun addIntRow(current: Int, lastCyc: Int, rows: ArrayList<ArrayList<DataHolder>>) {
        val row = ArrayList<DataHolder>()
        val dataHolder1 = DataHolder(current.toString())
        val dataHolder2 = DataHolder(lastCyc.toString())
        val dataHolder3 = DataHolder()
        if (current == lastCyc) {
            dataHolder3.state = 0
        } else if (current > lastCyc) {
            dataHolder3.state = 1
        } else {
            dataHolder3.state = -1
        }
        val number = Ama4sellerUtils.roundDouble2(Math.abs(current.toDouble() - lastCyc.toDouble()))
        if (lastCyc == 0) {
            if (current == 0) {
                dataHolder3.data = "-"
            } else {
                dataHolder3.data = "-"
            }
        } else {
            dataHolder3.data = "${Ama4sellerUtils.roundDouble2(number / lastCyc * 100)}%"
        }
        row.add(dataHolder1)
        row.add(dataHolder2)
        row.add(dataHolder3)
        rows.add(row)
    }

    /**
     * Same three-cell layout for values already in percent, with a % suffix on the first two
     * cells. Example: 2.5 against 2.0 shows "2.5%" and "2.0%", state 1 and 0.5/2.0*100 = 25.0%.
     */
    private fun addPercentRow(
        current: Double,
        lastCyc: Double,
        rows: java.util.ArrayList<java.util.ArrayList<DataHolder>>
    ) {
        val row = ArrayList<DataHolder>()
        val dataHolder1 = DataHolder("${current}%")
        val dataHolder2 = DataHolder("${lastCyc}%")
        val dataHolder3 = DataHolder()
        if (current == lastCyc) {
            dataHolder3.state = 0
        } else if (current > lastCyc) {
            dataHolder3.state = 1
        } else {
            dataHolder3.state = -1
        }
        val number = Ama4sellerUtils.roundDouble2(Math.abs(current - lastCyc))
        if (lastCyc == 0.0) {
            if (current == 0.0) {
                dataHolder3.data = "-"
            } else {
                dataHolder3.data = "-"
            }
        } else {
            dataHolder3.data =
                "${Ama4sellerUtils.roundDouble2(
                    number / lastCyc * 100
                )}%"
        }
        row.add(dataHolder1)
        row.add(dataHolder2)
        row.add(dataHolder3)
        rows.add(row)
    }

    /**
     * A missing or null entry gives 0.0; a value of any type other than CompareBean throws
     * ClassCastException.
     */
    private fun currentValue(map: HashMap<String, Any>, key: String): Double =
        if (map[key] == null) 0.0 else (map[key] as CompareBean).current

    /**
     * Same rule as currentValue, applied to the last-cycle field.
     */
    private fun lastCycValue(map: HashMap<String, Any>, key: String): Double =
        if (map[key] == null) 0.0 else (map[key] as CompareBean).lastCyc
}
