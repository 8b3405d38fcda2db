/*
 * Loads the mail plan screen's data and hands it to a MailStatusView in two independent flows.
 * hideLoading fetches the plan's quota and period. For new-package accounts it chains a
 * remaining-day request into a usage request through MailPlanUsageCallback and its nested
 * UserPackageUsageCallback; other accounts read a single package-info response. Both paths end in
 * showSaveResult. pullMailPlanOverView turns a preset day count or a custom range into query
 * times, and MailStatusCallback builds a per-day chart skeleton, fills it from the response and
 * reports the totals. Every network call here subscribes on the io scheduler and delivers on the
 * main thread.
 */
package app.mailplanoverview

import android.text.TextUtils
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.module.mailplan.MailStatusBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.HistogramLineChart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MailPlanOverviewPresenter(val mView: MailStatusView) : MailPlanView {

    /**
     * Builds an empty chart bar for one day. The label keeps the second and third dash-separated
     * parts of date, so a year-month-day input gives month-day. The three counts start at zero for
     * MailStatusCallback to fill. An input with fewer than three parts makes the index access
     * throw.
     */
    private fun buildChartItem(date: String): HistogramLineChart.HistogramBean {
        val chartItem = HistogramLineChart.HistogramBean(
            date.split("-".toRegex()).toTypedArray().let { "${it[1]}-${it[2]}" },
            0,
            0,
            0
        )
        // Tip text is set only when the view is a MailPlanFragment. In shop mode it holds the full
        // date, a localized official-send label and a dash placeholder until real counts replace
        // it; outside shop mode it is cleared. Any other view keeps the bean's default tip.
        if (mView is MailPlanFragment) {
            if ((mView as MailPlanFragment).isShopMode)
                chartItem.tipText =
                    date + "\n" + (mView as MailPlanFragment).requireContext()
                        .getString(R.string.mail_sum_official_send) + ": -"
            else chartItem.tipText = ""
        }
        return chartItem
    }

    /**
     * 拉取邮件计划的套餐额度信息
     **/
    override fun hideLoading() {
        val apiService = AuthApiClient.getInstance().createApi(SalesService::class.java)
        // New-package accounts need two chained requests (remaining days, then usage quota),
        // handled by MailPlanUsageCallback; the other accounts get everything from one
        // package-info call.
        if (UserAccountManager.isNewPackageAccount()) {
            apiService.getCurrentRemainingDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MailPlanUsageCallback(apiService, this))
        } else {
            apiService.getPackageInfoAll("review")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PackageInfo>() {
                    override fun onSuccess(info: PackageInfo) {
                        showPackageInfo(info)
                    }

                    private fun showPackageInfo(data: PackageInfo) {
                        val currentPackageInfo = data.current
                        // The level comes from remainingUserPackageInfo when the response has one,
                        // else from the current package; on this path the unlimited flag passed
                        // last is always false.
                        val currentPackageLevel =
                            if (data.remainingUserPackageInfo == null) {
                                currentPackageInfo.myPackage.packageLevel
                            } else {
                                data.remainingUserPackageInfo!!.packageLevel
                            }
                        mView.showSaveResult(
                            currentPackageInfo.getMailPlanStartTime(),
                            currentPackageInfo.getMailPlanEndTime(),
                            currentPackageInfo.getRemainDay(),
                            currentPackageInfo.getMailPlanAllLimit(),
                            currentPackageInfo.getMailPlanRemain(),
                            currentPackageLevel,
                            false
                        )
                    }
                })
        }
    }

    override fun pullMailPlanOverView(
        days: Int,
        startTime: String,
        endTime: String,
    ) {
        var sTime = ""
        var eTime = ""
        var dd = 0

        // days == -1 marks a custom range: both bounds go through the shop-day helpers, and dd
        // holds the day count between them, which drives the chart loop in MailStatusCallback. Any
        // other value is a preset whose bounds come from days alone, and dd stays 0.
        when (days) {
            -1 -> {
                sTime = DateUtils.shopDayStartOf(startTime)
                eTime = DateUtils.shopEndOfNextDayMillis(endTime)
                dd = DateUtils.daysBetween(sTime, eTime).toInt()
            }

            else -> {
                sTime = DateUtils.dateMillisOrNow(days)
                eTime = DateUtils.endMillisOrYesterday(days)
            }
        }

        // The callback gets the raw startTime and endTime, not the converted values, because it
        // builds chart labels by splitting and shifting those date strings.
        AuthApiClient.getInstance().createApi(SalesService::class.java)
            .pullMailPlanOverView(sTime, eTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MailStatusCallback(days, startTime, endTime, this, dd))
    }

    /**
     * Builds the chart from the overview response. It first makes a skeleton with one zero bar per
     * day in the requested span, then fills the bars whose label matches a response row, sorts
     * them and reports totals. It keeps the request parameters so the skeleton matches what was
     * asked.
     */
    class MailStatusCallback(
        private val days: Int,
        private val startTime: String,
        private val endTime: String,
        private val presenter: MailPlanOverviewPresenter,
        private val dd: Int,
    ) : BaseObserver<Array<MailStatusBean>>() {
        override fun onSuccess(result: Array<MailStatusBean>) {
            onStatusLoaded(result)
        }

        private fun onStatusLoaded(data: Array<MailStatusBean>) {
            val chartData = arrayListOf<HistogramLineChart.HistogramBean>()

            when (days) {
                -1 -> {
                    // A single-day custom range gets one bar. Otherwise dd + 1 bars are made for
                    // offsets 0..dd from startTime, e.g. dd = 2 gives three bars.
                    if (TextUtils.equals(startTime, endTime)) {
                        chartData.add(
                            presenter.buildChartItem(startTime)
                        )
                    } else {
                        (0..dd).forEach { day ->
                            // 构建图表的日期
                            val str: String = DateUtils2.addDays(startTime, day)!!
                            chartData.add(presenter.buildChartItem(str))
                        }
                    }
                }

                // days == 0 shows only the current shop date.
                0 -> {
                    val date: String = DateUtils2.getShopDate()!!
                    chartData.add(
                        presenter.buildChartItem(date)
                    )
                }

                else -> {
                    // 构建图表的日期
                    var temp: Int = days
                    // Presets count down from days to 1, so days = 7 gives seven bars for offsets
                    // 7, 6, ... 1 from the shop date; a negative value other than -1 makes no bars
                    // at all.
                    while (temp > 0) {
                        val str = DateUtils2.getDaysAgoFromShopDate(temp)!!
                        chartData.add(presenter.buildChartItem(str))
                        temp--
                    }
                }
            }


            // With no rows the skeleton is still shown, so the chart keeps one bar per requested
            // day, and all totals are zero.
            if (data.isEmpty()) { //没邮件返回固定天数的空数据图表
                presenter.mView.showMailStatusList(chartData)
                presenter.mView.showMailStatus(MailStatusBean(0, 0, 0))
                return
            }

            var totalOfficial = 0
            var totalCustomize = 0

            // Each row is matched to bars by its month-day label; a row that matches no bar
            // changes neither the chart nor the totals.
            for (i in data.indices) {
                //日期
                val day = data[i].date
                val date = day.split("-".toRegex()).toTypedArray()
                    .let { "${it[1]}-${it[2]}" }

                val type1 = chartData.size
                for (index in 0 until type1) {
                    if (chartData[index].time == date) {
                        // e.g. a row with 3 customized and 5 official sets total 3, value 5 and
                        // rank 8.
                        chartData[index].total = data[i].customizeNumber
                        chartData[index].value = data[i].officialNumber
                        chartData[index].rank = data[i].customizeNumber + data[i].officialNumber

                        //店铺模式下，显示每日明细tip
                        if (presenter.mView is MailPlanFragment && (presenter.mView as MailPlanFragment).isShopMode) {
                            val context = (presenter.mView as MailPlanFragment).requireContext()
                            chartData[index].tipText = data[i].getShopTipText(context)
                        }

                        // 累计自定义数与官方数
                        totalCustomize += data[i].customizeNumber
                        totalOfficial = totalOfficial + data[i].officialNumber
                    }
                }
            }

            //避免日期图表顺序乱，按日期排序
            val firstLabel = chartData.firstOrNull()?.time ?: ""
            // Labels that sort lexically before the first bar's label get prefix 1 and the rest
            // prefix 0. This keeps a span that crosses into a new year in order: with a first
            // label in month 12, a month-01 label sorts after it. The empty fallback only applies
            // when the chart has no bars.
            chartData.sortBy { if (it.time < firstLabel) "1${it.time}" else "0${it.time}" }
            presenter.mView.showMailStatusList(chartData)

            // 回调显示邮件统计
            val mail = MailStatusBean(
                totalCustomize + totalOfficial,
                totalCustomize,
                totalOfficial,
            )

            presenter.mView.showMailStatus(mail)
        }
    }

    /**
     * 刷新用户套餐配额信息
     **/
    class MailPlanUsageCallback(
        private val apiService: SalesService,
        private val presenter: MailPlanOverviewPresenter,
    ) : BaseObserver<String>() {
        /**
         * The remaining-day string from the first request is carried into the usage request, so
         * both values reach showSaveResult together.
         */
        override fun onSuccess(str: String) {
            onMailPlanLoaded(str)
        }

        private fun onMailPlanLoaded(remainDay: String) {
            // 查询邮件计划的套餐用量
            val params = hashMapOf<String, Any>()
            // Usage is requested for one fixed item name, and UserPackageUsageCallback reads only
            // the first entry of the returned list.
            params["includeItemNames"] = "zenvovan_request_comment"
            apiService.getUserPackageUsages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserPackageUsageCallback(presenter, remainDay))
        }

        class UserPackageUsageCallback(
            private val presenter: MailPlanOverviewPresenter,
            private val remainDay: String,
        ) :
            BaseObserver<ArrayList<NewMyPackageBean>>() {

            override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                onUsageLoaded(list)
            }

            private fun onUsageLoaded(usageList: ArrayList<NewMyPackageBean>) {
                // Nothing is shown when PackageState holds no current package or the usage list is
                // empty.
                val info = PackageState.currentPackage ?: return
                val usageMailPlan =
                    usageList.firstOrNull() ?: return

                // Period and level come from the stored package, while quota, margin and the
                // unlimited flag come from the usage entry, with quota and margin turned into
                // strings.
                presenter.mView.showSaveResult(
                    info.getMailPlanStartTime(),
                    info.getMailPlanEndTime(),
                    remainDay, usageMailPlan.quota.toString(),
                    usageMailPlan.margin.toString(),
                    info.myPackage.packageLevel,
                    usageMailPlan.usageUnlimited,
                )
            }
        }
    }
}
