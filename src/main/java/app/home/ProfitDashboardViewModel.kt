/*
 * Loads sales figures for the selected shops and turns them into summary beans and line-chart
 * series for a dashboard screen, and also runs a demo-account login. loadAllShopData chooses the
 * path: a date scope of 0 requests today's and yesterday's realtime summary with hourly data,
 * while any other scope zips three range requests. Each path caches its raw result (the hour maps
 * or responseMap) and then publishes summaryLiveData and chartLiveData, so refreshChart can redraw
 * with another metric without a new request. Load failures end with loadStateHolder receiving an
 * empty string. demoLogin chains a login, an account save and a user-info fetch before
 * loginLiveData becomes true.
 */
package app.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.AppConfig
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.home.profile.MultiHourProfileBean
import com.garrotec.app.module.home.profile.MultiHourSummaryProfitBean
import com.garrotec.app.module.home.profile.ProfileBean
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.User
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.widget.graph.LineChart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfitDashboardViewModel : DateRangeParams() {
    /**
     * Holds two beans (today, yesterday) on the realtime path, but one bean carrying the Pop
     * growth fields on the range path.
     */
    val summaryLiveData = MutableLiveData<List<ProfileBean>>()
    val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Holds two series (today, yesterday) after buildHourlyChart and one series after
     * buildSummaryChart.
     */
    val chartLiveData = MutableLiveData<List<List<Any>>>()

    /**开始时间*/
    private val startDateLiveData = MutableLiveData<String>()

    /**结束时间*/
    private val endDateLiveData = MutableLiveData<String>()

    /**
     * Filled by SummarySubscriber from the second requested date; its iteration order decides the
     * x positions in buildHourlyChart.
     */
    private var yesterdayHours: Map<String, MultiHourProfileBean> = hashMapOf()
    private var todayHours: Map<String, MultiHourProfileBean> = hashMapOf()
    /**
     * Keys "now", "pop" and "chart" come from combineResponses; it is kept so buildSummaryChart
     * can run again from refreshChart.
     */
    private var responseMap = hashMapOf<String, Any?>()
    /**
     * Must be assigned before any response arrives, because the chart builders read it for tips,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val salesService: SalesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)

    /**
     * Stored by loadAllShopData so that a response arriving later is drawn with the metric chosen
     * at request time: 0 is sales, 1 is quantity, any other value is orders.
     */
    private var chartType: Int = 0

    private class SummarySubscriber(
        val firstDate: String,
        val secondDate: String,
        val viewModel: ProfitDashboardViewModel,
    ) :
        BaseObserver<Any>() {
        /**
         * Only resets the load state; the cached hour maps and LiveData keep their previous
         * values.
         */
        override fun onGenericError() {
            super.onGenericError()
            viewModel.loadStateHolder.setValue("")
        }

        override fun onSuccess(result: Any) {
            // Unchecked cast: the handler relies on the realtime endpoint returning a date-keyed
            // map, and a different type throws here.
            result as HashMap<String, MultiHourSummaryProfitBean>?
            handleSummary(result)
        }

        private fun handleSummary(result: HashMap<String, MultiHourSummaryProfitBean>?) {
            //封装数据
            val firstDayData = result?.get(firstDate)?.hours
            val secondDayData = result?.get(secondDate)?.hours
            val nowDayData = ProfileBean().apply {
                this.totalPrincipal = result?.get(firstDate)?.summary?.sales ?: 0f
                this.totalOrderNum = result?.get(firstDate)?.summary?.orders ?: 0
                this.totalQuantityOrdered = result?.get(firstDate)?.summary?.units ?: 0
            }
            val popDayData = ProfileBean().apply {
                this.totalPrincipal = result?.get(secondDate)?.summary?.sales ?: 0f
                this.totalOrderNum = result?.get(secondDate)?.summary?.orders ?: 0
                this.totalQuantityOrdered = result?.get(secondDate)?.summary?.units ?: 0
            }
            viewModel.summaryLiveData.setValue(arrayListOf(nowDayData, popDayData))
            //当日小时数据
            viewModel.todayHours = firstDayData?.entries
                ?.sortedWith(HourKeyComparator())
                ?.associate { it.key to it.value }
                ?: hashMapOf()
            //昨天小时数据
            viewModel.yesterdayHours = secondDayData?.entries
                ?.sortedWith(HourKeyOrderComparator())
                ?.associate { it.key to it.value }
                ?: hashMapOf()

            //刷新图表
            viewModel.buildHourlyChart(viewModel.chartType)
        }

        private class HourKeyComparator : Comparator<Map.Entry<String, MultiHourProfileBean>> {
            override fun compare(
                o1: Map.Entry<String, MultiHourProfileBean>,
                o2: Map.Entry<String, MultiHourProfileBean>,
            ): Int {
                // Keys are parsed as integers, so a non-numeric hour key throws
                // NumberFormatException during sorting.
                return (o1.key.toInt()).compareTo(o2.key.toInt())
            }
        }

        private class HourKeyOrderComparator : Comparator<Map.Entry<String, MultiHourProfileBean>> {
            override fun compare(
                o1: Map.Entry<String, MultiHourProfileBean>,
                o2: Map.Entry<String, MultiHourProfileBean>,
            ): Int {
                return (o1.key.toInt()).compareTo(o2.key.toInt())
            }
        }
    }

    /**
     * 加载实时汇总数据（今日及昨日）
     */
    private fun loadRealtimeSummary(shops: String, timeZone: String) {
        val params = hashMapOf<String, String>()
        val firstDate = DateUtil.getZoneToday(timeZone)
        // Both dates must resolve in the shop time zone; if either is null the request is silently
        // skipped and nothing is published.
        firstDate ?: return
        val secondDate = DateUtil.getDaysAgoInZone(1, timeZone)
        secondDate ?: return
        // Sent as "today,yesterday" and read back by the same two strings in SummarySubscriber.
        params["dates"] = "${firstDate},${secondDate}"
        params["metrics"] = "summary,hours"
        params["dasCurrentShops"] = shops
        salesService.pullRealtimeSummary(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SummarySubscriber(firstDate, secondDate, this))
    }

    /**
     * 加载店铺数据
     */
    fun loadAllShopData(dateTimeBean: IntentTimeBean, shopIds: String, chartType: Int) {
        this.chartType = chartType
        val account = UserAccountManager.findCurrentAccount()
        // Falls back to a fixed US zone when no current account or time zone is stored.
        val timeZone = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // Scope 0 returns early, so range fields such as startDate are not updated on the realtime
        // path.
        if (dateTimeBean.dateScope == 0) {
            //今日加载实时汇总数据
            loadRealtimeSummary(shopIds, timeZone)
            return
        }
        loadRangeData(dateTimeBean, shopIds, timeZone)
    }

    fun loadRangeData(
        dateTimeBean: IntentTimeBean,
        shopIds: String,
        timeZone: String,
    ) {
        val params = hashMapOf<String, Any>()
        val paramsPOP = hashMapOf<String, Any>()
        // Fills the inherited startDate/endDate and startDate2/endDate2 from the time bean; the
        // two pairs are the current period and the comparison period.
        setTimeBeanWithZone(dateTimeBean, timeZone)
        startDateLiveData.setValue(startDate)
        endDateLiveData.setValue(endDate)
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["dasCurrentShops"] = shopIds
        paramsPOP["startDate"] = startDate2
        paramsPOP["endDate"] = endDate2
        paramsPOP["dasCurrentShops"] = shopIds
        val sumObjectObservable = salesService.getMultiShopsSalesSum(params)
            .subscribeOn(Schedulers.io())
        val sumObjectObservablePOP = salesService.getMultiShopsSalesSum(paramsPOP)
            .subscribeOn(Schedulers.io())
        // The daily series is requested only for the current period, so the chart has no
        // comparison line.
        val dayObjectObservable = salesService.getMultiShopsSalesDay(params)
            .subscribeOn(Schedulers.io())
        // zip emits once, after all three requests succeed; any single failure goes to ignoreError
        // and no summary or chart is published.
        Observable.zip(
            sumObjectObservable,
            sumObjectObservablePOP,
            dayObjectObservable,
        ) { sumResp, popResp, dayResp -> combineResponses(sumResp, popResp, dayResp) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCombinedResult(it) }, { ignoreError(it) })
    }

    private fun onCombinedResult(response: HashMap<String, Any?>) {
        responseMap = response
        buildSummaryChart(chartType)
    }

    private fun ignoreError(it: Throwable?) {
        loadStateHolder.setValue("")
    }

    private fun combineResponses(
        sumObjectObservable: BaseEntity<*>,
        sumObjectObservablePOP: BaseEntity<*>,
        dayEntity: BaseEntity<*>,
    ): HashMap<String, Any?> {
        // content may be null for any of the three; buildSummaryChart checks all three before
        // using them.
        val bean = HashMap<String, Any?>()
        bean["now"] = sumObjectObservable.content
        bean["pop"] = sumObjectObservablePOP.content
        bean["chart"] = dayEntity.content
        return bean
    }

    private fun buildSummaryChart(chartType: Int) {
        // If any of the three parts is missing, only the load state is reset, so the screen keeps
        // whatever summary and chart it showed before.
        if (responseMap["now"] == null || responseMap["pop"] == null || responseMap["chart"] == null) {
            loadStateHolder.setValue("")
            return
        }
        val nowSum = (responseMap["now"] as MultiShopCompareCoreBean?
            ?: MultiShopCompareCoreBean()).sum
        val popSum =
            (responseMap["pop"] as MultiShopCompareCoreBean? ?: MultiShopCompareCoreBean()).sum
        val dayList = (responseMap["chart"] as MultiShopCompareCoreDayBean? ?: MultiShopCompareCoreDayBean()).sum

        //封装数据
        val beans = mutableListOf<ProfileBean>()
        val nowDayData = ProfileBean()
        nowDayData.totalPrincipal = nowSum.totalPrincipal.toFloat()
        nowDayData.totalOrderNum = nowSum.orders
        nowDayData.totalQuantityOrdered = nowSum.totalQuantity
        // Pop values are growthRateFloat results scaled by 100 to give percentages. popSum is
        // passed as last and nowSum as current.
        nowDayData.totalPrincipalPop = Ama4sellerUtils.growthRateFloat(
            popSum.totalPrincipal.toFloat(),
            nowSum.totalPrincipal.toFloat()
        ) * 100
        nowDayData.totalOrderNumPop = Ama4sellerUtils.growthRateFloat(
            popSum.orders.toFloat(),
            nowSum.orders.toFloat()
        ) * 100
        nowDayData.totalQuantityOrderedPop = Ama4sellerUtils.growthRateFloat(
            popSum.totalQuantity.toFloat(),
            nowSum.totalQuantity.toFloat()
        ) * 100
        beans.add(nowDayData)

        // 刷新view数据
        summaryLiveData.setValue(beans)
        // 折线图自定义坐标设置
        val tmpList = dayList.map { it.date }
        val showTextList = mutableListOf<String>()
        // Seven or fewer days label every point; longer ranges label only every interval-th date.
        // Example: 30 days gives interval 5, length 6, indices 0,5,…,25, so six labels; 10 days
        // gives interval 2, length 5, indices 0,2,4,6,8.
        if (tmpList.size > 7) {
            var length = tmpList.size
            // 按天数选择坐标文字的间隔
            val interval: Int
            if (length in 29..31) {
                interval = 5
            } else if (length in 24..28) {
                interval = 4
            } else if (length in 15..23) {
                interval = 3
            } else {
                interval = 2
            }
            length /= interval
            for (i in tmpList.indices step interval) {
                // Caps the number of labels at length+1, where length is the day count divided by
                // the interval.
                if (showTextList.size < length + 1) {
                    showTextList.add(tmpList[i])
                }
            }
        }
        // 折线图数据转换
        val list = mutableListOf<LineChart.DataPoint>()
        for (i in dayList.indices) {
            val data = when (chartType) {
                0 -> LineChart.DataPoint(i.toFloat(), dayList[i].totalPrincipal.toFloat())
                1 -> LineChart.DataPoint(i.toFloat(), dayList[i].totalQuantity.toFloat())
                else -> LineChart.DataPoint(i.toFloat(), dayList[i].orders.toFloat())
            }
            if (dayList.size <= 7) {
                data.label = DateUtils.toMonthDay(dayList[i].date)
            } else if (showTextList.contains(dayList[i].date)) {
                data.label = DateUtils.toMonthDay(dayList[i].date)
            } else {
                data.label = ""
            }
            //设置提示并添加到集合
            data.tip = dayList[i].getTodayTip(context)
            list.add(data)
        }
        chartLiveData.setValue(listOf(list))
    }

    /**
     * Reads only the cached hour maps, so it draws whatever the last realtime response left, or
     * empty series before any response.
     */
    fun buildHourlyChart(chartType: Int) {
        val listToday = mutableListOf<LineChart.DataPoint>()
        val listYesterday = mutableListOf<LineChart.DataPoint>()
        var now = 0
        var yesterday = 0
        //构造今日小时数据
        for (map in todayHours.entries) {
            val value = map.value
            // The x value is the position in the sorted map, not the hour key, so a gap in the
            // hours shifts later points left.
            val data = when (chartType) {
                //销售额
                0 -> LineChart.DataPoint(now.toFloat(), value.sales.toFloat())
                //销量
                1 -> LineChart.DataPoint(now.toFloat(), value.units.toFloat())
                //订单量
                else -> LineChart.DataPoint(now.toFloat(), value.orders.toFloat())
            }
            // Odd positions get a plain number label (1, 3, …, 23) and even positions keep the
            // DataPoint default.
            if (now % 2 == 1) {
                data.label = "$now"
            }
            // The "h" suffix replaces the label only when there are exactly 24 entries and this is
            // the last one, for example label "23h" at position 23.
            if (now == todayHours.size - 1 && now == 23) {
                data.label = "${now}h"
            }
            data.tip = value.getTodayTip(map.key, context, true)
            now++
            listToday.add(data)
        }
        for (map in yesterdayHours.entries) {
            val value = map.value
            val data = when (chartType) {
                0 -> LineChart.DataPoint(yesterday.toFloat(), value.sales)
                1 -> LineChart.DataPoint(yesterday.toFloat(), value.units.toFloat())
                else -> LineChart.DataPoint(yesterday.toFloat(), value.orders.toFloat())
            }
            if (yesterday % 2 == 1) {
                data.label = "$yesterday"
            }
            if (yesterday == yesterdayHours.size - 1 && yesterday == 23) {
                data.label = "${yesterday}h"
            }
            data.tip = value.getYesterdayTip(map.key, context, true)
            yesterday++
            listYesterday.add(data)
        }
        val dataList = mutableListOf<List<LineChart.DataPoint>>()
        dataList.add(listToday)
        dataList.add(listYesterday)
        chartLiveData.setValue(dataList)
    }

    fun demoLogin() {
        val userService =
            PublicApiClient.getInstance().createService(UserService::class.java)
        val demoUser = User("DEMO_PASSWORD")
        demoUser.userName = UserAccountManager.DEMO_USER_NAME
        // Set before the request and cleared again if either the login or the user-info call
        // fails.
        FeatureManager.setChecked(true)
        Ama4sellerUtils.logItemClick(
            "查看DEMO",
            "46001",
            "查看DEMO演示"
        )
        userService.login(demoUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginSubscriber(demoUser, this))
    }

    private class LoginSubscriber(
        private val user: User,
        private val viewModel: ProfitDashboardViewModel,
    ) :
        BaseObserver<Any>() {
        override fun onSuccess(result: Any) {
            result as AuthToken
            handleAuthToken(result)
        }

        private fun handleAuthToken(result: AuthToken) {
            var historyUserName = UserAccountManager.findCurrentAccount()?.userName ?: ""
            // Records the previous account's user name and id before saveAccount replaces the
            // current account, with "" and 0 when there was none.
            AppConfig.text = historyUserName
            AppConfig.counter = UserAccountManager.findCurrentAccount()?.userId ?: 0
            UserAccountManager.saveAccount(user.userName, result.token, result.language)
            // The user-info service is created after the reset, so it comes from the reset client
            // rather than the one used before the demo login.
            AuthApiClient.getInstance().reset()
            val userService = AuthApiClient.getInstance().createService(UserService::class.java)
            userService.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSubscriber(viewModel))
        }

        override fun onError(e: Throwable) {
            FeatureManager.setChecked(false)
        }

        private class UserInfoSubscriber(
            private val viewModel: ProfitDashboardViewModel,
        ) :
            BaseObserver<Any>() {
            override fun onSuccess(result: Any) {
                result as UserInfo
                handleUserInfo(result)
            }

            private fun handleUserInfo(result: UserInfo) {
                UserAccountManager.updateUserInfo(result)
                // postValue is used here, so observers get true on the main thread even if this
                // ran elsewhere.
                viewModel.loginLiveData.postValue(true)
            }

            override fun onError(e: Throwable) {
                FeatureManager.setChecked(false)
            }
        }
    }

    /**
     * 刷新折线图
     * @param isOneDay 为 true 时刷新小时图表
     */
    fun refreshChart(isOneDay: Boolean, chartType: Int) {
        // The caller must pass the same kind of view that was loaded last, because each branch
        // uses only its own cache.
        if (isOneDay) {
            buildHourlyChart(chartType)
        } else {
            buildSummaryChart(chartType)
        }
    }

}
