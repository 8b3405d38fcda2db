/*
 * Loads dashboard figures for a set of shops and turns them into summary cards and line-chart
 * series, published through LiveData. loadDashboard picks one of two paths from the time bean's
 * dateScope. Scope 0 asks for an hourly summary of today and the prior day. Any other scope zips
 * three range requests: the current total, a comparison total and a daily series. Results are
 * cached in resultMap or in the two hour maps, so updateChart can redraw the chart for another
 * metric without a new request. loginDemoAccount runs a separate chain: it logs in, saves the
 * token, fetches user info and then posts to loginLiveData.
 */
package com.garrotec.app.module.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.UserSession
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
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.LineChart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MultiHomeCommonViewModel:BaseViewModel() {
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val profileLiveData = MutableLiveData<ArrayList<ProfileBean>>()
    val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Must be assigned before any response arrives or updateChart is called, because both chart
     * builders read it for point tips; a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val chartLiveData = MutableLiveData<ArrayList<ArrayList<LineChart.DataPoint>>>()
    /**
     * Metric index shared by both chart builders: 0 is sales, 1 is units or quantity, and any
     * other value is orders. Only loadDashboard sets it, and it is used when fresh data arrives;
     * updateChart passes its own index without changing this field.
     */
    private var chartType=0
    /**
     * Holds the last zipped response under the keys now, pop and chart. resolveData reads it both
     * when the response arrives and on later updateChart calls, and treats a missing key as an
     * error.
     */
    private var resultMap = HashMap<String, Any?>()
    private val salesLiveData = MutableLiveData<String>()
    private val popLiveData = MutableLiveData<String>()

    fun pullDueProfitsWithShop(timeBean: IntentTimeBean, shopIds: String, timeZone: String) {
        val params1 = HashMap<String, Any>()
        val params2 = HashMap<String, Any>()
        // Called before the dates are read below. The first pair goes into params1, which feeds
        // the current totals and the daily series, and the second pair goes into params2, which
        // feeds the comparison totals.
        setTimeBeanWithZone(timeBean, timeZone)
        salesLiveData.setValue(startDate)
        popLiveData.setValue(endDate)
        params1["startDate"] = startDate
        params1["endDate"] = endDate
        params1["dasCurrentShops"] = shopIds
        params2["startDate"] = startDate2
        params2["endDate"] = endDate2
        params2["dasCurrentShops"] = shopIds
        // The two sum requests differ only in their date range, while the daily series reuses the
        // current range; all three are subscribed on the io scheduler.
        val todaySales = salesService.getMultiShopsSalesSum(params1).subscribeOn(Schedulers.io())
        val yesterdaySales = salesService.getMultiShopsSalesSum(params2).subscribeOn(Schedulers.io())
        val salesChart = salesService.getMultiShopsSalesDay(params1).subscribeOn(Schedulers.io())
        // zip emits only once all three requests have succeeded. Any single failure reaches the
        // error handler, which posts the error message.
        val combinedRequest = Observable.zip(todaySales, yesterdaySales, salesChart, Function3 { t1, t2, t3 ->
            val map = HashMap<String, Any?>()
            map["now"] = t1.content
            map["pop"] = t2.content
            map["chart"] = t3.content
            return@Function3 map
        })
            .observeOn(AndroidSchedulers.mainThread())

        // On success the map replaces resultMap, and resolveData draws it with the metric saved in
        // chartType.
        combinedRequest.subscribe(
            { response ->
                resultMap = response
                resolveData(chartType)

            },
            {
                errorMessage.setValue(it.message ?: "")
            })

    }

    private fun resolveData(index: Int) {
        // If any part is missing, the whole update stops and posts an empty error message, so the
        // cards and chart keep their previous values.
        if (resultMap["now"] == null || resultMap["pop"] == null || resultMap["chart"] == null) {
            errorMessage.setValue("")
            return
        }
        val current = (resultMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val pop = (resultMap["pop"] ?:MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        // sum is the list of per-day entries of the daily series; it drives both the label
        // thinning and the points.
        val productsProfit = ((resultMap["chart"] ?:MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean).sum
        val list = ArrayList<ProfileBean>()
        val item1 = ProfileBean()
        item1.totalPrincipal = current.sum.totalPrincipal.toFloat()
        item1.totalOrderNum = current.sum.orders
        item1.totalQuantityOrdered = current.sum.totalQuantity
        // The comparison value is passed first and the current value second, and each rate is
        // multiplied by 100 before it is stored.
        item1.totalPrincipalPop = Ama4sellerUtils.growthRateFloat(pop.sum.totalPrincipal.toFloat(), current.sum.totalPrincipal.toFloat()) * 100
        item1.totalOrderNumPop = Ama4sellerUtils.growthRateFloat(pop.sum.orders, current.sum.orders) * 100
        item1.totalQuantityOrderedPop = Ama4sellerUtils.growthRateFloat(pop.sum.totalQuantity, current.sum.totalQuantity) * 100
        list.add(item1)
        // This path posts a single card, while the hourly path posts two cards, today and the
        // prior day.
        profileLiveData.setValue(list)
        val localList1 = productsProfit.map { it.date }
        val currentIndexList = ArrayList<String>()
        val count = localList1.size
        // With up to 7 days every point is labelled; above that, only every part-th date keeps a
        // label. Example: 30 days gives part 5 and labels at positions 0, 5, 10, 15, 20 and 25,
        // while 10 days gives part 2 and labels at 0, 2, 4, 6 and 8. Counts above 31 also fall
        // back to part 2.
        if (count > 7) {
            val part = when {
                count in 29..31 -> 5
                count in 24..28 -> 4
                count in 15..23 -> 3
                else -> 2
            }
            val i = count / part
            for (index_i in 0 until count step part) {
                // Caps the kept dates at count / part + 1.
                if (currentIndexList.size < i + 1) {
                    currentIndexList.add(localList1[index_i])
                }
            }
        }
        val list3 = ArrayList<LineChart.DataPoint>()
        val list2 = ArrayList<ArrayList<LineChart.DataPoint>>()
        // x is the position in the list, not a date, so the list order sets the order on the axis.
        for (position in productsProfit.indices) {
            val chartPoint = when (index) {
                0 -> LineChart.DataPoint(position.toFloat(), productsProfit[position].totalPrincipal.toFloat())
                1 -> LineChart.DataPoint(position.toFloat(), productsProfit[position].totalQuantity.toFloat())
                else -> LineChart.DataPoint(position.toFloat(), productsProfit[position].orders.toFloat())
            }
            if (productsProfit.size <= 7) {
                chartPoint.label = DateUtils.toMonthDay(productsProfit[position].date)
            } else if (currentIndexList.contains(productsProfit[position].date)) {
                chartPoint.label = DateUtils.toMonthDay(productsProfit[position].date)
            } else {
                chartPoint.label = ""
            }
            chartPoint.tip = productsProfit[position].getTodayTip(context)
            list3.add(chartPoint)
        }
        list2.add(list3)
        // The ranged path emits exactly one series.
        chartLiveData.setValue(list2)
    }


    /**
     * 更新图表
     * @param hour Boolean
     * @param index Int
     */
    fun updateChart(hour: Boolean, index: Int) {
        // Neither branch fetches data. The hourly branch redraws from todayHours and
        // yesterdayHours, and the other branch redraws from resultMap, so nothing new appears
        // until the matching load has completed.
        if (hour) {
            buildHourlyChart(index)
        } else {
            resolveData(index)
        }
    }




    /**
     * 登录测试账号
     */
    fun loginDemoAccount() {
        val userService = AuthApiClient.getInstance().createApi(UserService::class.java)
        val user = User("<demo-password>")
        user.userName = UserAccountManager.DEMO_USER_NAME
        // Demo mode is flagged before the request is sent; both LoginObserver and UserInfoObserver
        // clear the flag again on failure.
        AppSettings.setDemoAccount(true)
        Ama4sellerUtils.logItemClick("查看DEMO", "46001", "查看DEMO演示")
        userService.login(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            LoginObserver(user,this)
        )
    }

    /**
     * 用户登录
     * @property user User
     * @constructor
     */
    class LoginObserver (private val user: User,private val model: MultiHomeCommonViewModel): BaseObserver<Any>() {
        /**
         * The result is cast to AuthToken, and any other type throws a ClassCastException here.
         */
        override fun onSuccess(result: Any) {
            val authToken = result as AuthToken
            handleAuthToken(authToken)
        }

        override fun onError(e: Throwable) {
            AppSettings.setDemoAccount(false)
        }

        private fun handleAuthToken(result: AuthToken) {
            // The session name and id are read from the current account before saveAccount below
            // stores the new token.
            UserSession.setUserName(UserAccountManager.getCurrentAccount()?.userName ?: "")
            UserSession.setUserId(UserAccountManager.getCurrentAccount()?.userId ?: 0)
            UserAccountManager.saveAccount(user.userName, result.token, result.language)
            // Runs after the token is saved, so the user-info service created in getUserInfo is
            // built after this reset.
            AuthApiClient.getInstance().reset()
            getUserInfo()
        }

        private fun getUserInfo() {
            AuthApiClient.getInstance().createService(UserService::class.java).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoObserver(model))
        }


        class UserInfoObserver(private val model: MultiHomeCommonViewModel) : BaseObserver<Any>() {
            override fun onSuccess(result: Any) {
                val userInfo = result as UserInfo
                handleUserInfo(userInfo)
            }

            override fun onError(e: Throwable) {
                AppSettings.setDemoAccount(false)
            }

            private fun handleUserInfo(userInfo: UserInfo) {
                UserAccountManager.updateUserInfo(userInfo)
                // This is the last step of the demo login: loginLiveData receives true only after
                // both the login and the user-info request have succeeded.
                model.loginLiveData.postValue(true)
            }
        }
    }

    /**
     * 根据时间范围判断是请求sum还是summary
     *
     *
     * @param shopIds String
     */
    fun loadDashboard(sBean: IntentTimeBean, shopIds: String, index: Int) {
        chartType = index
        // Falls back to America/Los_Angeles when there is no current account, user info or
        // timezone.
        val timeZone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        // dateScope 0 takes the hourly path, and any other value takes the ranged path.
        if (sBean.dateScope == 0) {
            loadRealtimeSummary(shopIds, timeZone)
        } else {
            pullDueProfitsWithShop(sBean, shopIds, timeZone)
        }
    }



    /**
     * 查询今天与昨天的日内总量监控
     * @param shopIds String
     */
    private fun loadRealtimeSummary(shopIds: String, timeZone: String) {
        val params = HashMap<String, Any>()
        // If either date cannot be computed, the method returns without sending a request or
        // posting any error message.
        val today = DateUtils2.getTodayInZone(timeZone) ?: return
        // tomorrow holds the date from getDaysAgoInZone(1, ...), and SummaryObserver stores it as
        // the prior-day card and series.
        val tomorrow = DateUtils2.getDaysAgoInZone(1, timeZone) ?: return
        // Both dates go into one comma-separated value, and a single call asks for both the
        // summary and the hourly metrics.
        params["dates"] = "$today,$tomorrow"
        params["metrics"] = "summary,hours"
        params["dasCurrentShops"] = shopIds

        salesService.pullRealtimeSummary(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SummaryObserver(today, tomorrow,this))
    }



    /**
     * 日内监控查询回调
     * @property today String
     * @property tomorrow String
     * @constructor
     */
    class SummaryObserver(private val today: String, private val tomorrow: String,private val model: MultiHomeCommonViewModel) : BaseObserver<Any>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Clears the error message as soon as the request is subscribed.
            model.errorMessage.setValue("")
        }

        override fun onSuccess(result: Any) {
            // Unchecked cast: the response is expected as a map from date string to summary, keyed
            // by the same today and tomorrow strings passed into this observer.
            val summary = result as HashMap<String, MultiHourSummaryProfitBean>
            handleSummary(summary)
        }

        private fun handleSummary(summary: HashMap<String, MultiHourSummaryProfitBean>?) {
            val todaySummary = summary?.get(today)?.hours
            val profileToday = ProfileBean()
            // A missing date or summary leaves that card at zero instead of failing.
            profileToday.totalPrincipal = summary?.get(today)?.summary?.sales ?: 0f
            profileToday.totalOrderNum = summary?.get(today)?.summary?.orders ?: 0
            profileToday.totalQuantityOrdered = summary?.get(today)?.summary?.units ?: 0

            val profileYesterday = ProfileBean()
            profileYesterday.totalPrincipal = summary?.get(tomorrow)?.summary?.sales ?: 0f
            profileYesterday.totalOrderNum = summary?.get(tomorrow)?.summary?.orders ?: 0
            profileYesterday.totalQuantityOrdered = summary?.get(tomorrow)?.summary?.units ?: 0
            val list = ArrayList<ProfileBean>()
            list.add(profileToday)
            list.add(profileYesterday)
            // Cards are posted with today first, then the tomorrow entry.
            model.profileLiveData.setValue(list)
            // Hour keys are sorted numerically, and associate keeps that order because it builds a
            // LinkedHashMap. buildHourlyChart relies on this iteration order for the x positions.
            model.todayHours = todaySummary?.entries?.sortedWith(HourKeyAscComparator())?.associate { it.key to it.value } ?: HashMap()
            val tomorrowSummary = summary?.get(tomorrow)?.hours
            model.yesterdayHours = tomorrowSummary?.entries?.sortedWith(HourKeyDescComparator())
                ?.associate { it.key to it.value } ?: HashMap()
            // Draws with the metric saved by loadDashboard.
            model.buildHourlyChart(model.chartType)
        }

        class HourKeyAscComparator : Comparator<Map.Entry<String, MultiHourProfileBean>> {
            /**
             * Keys are parsed as integers, so 9 sorts before 10, which plain string order would
             * reverse; a non-numeric key throws NumberFormatException.
             */
            override fun compare(o1: Map.Entry<String, MultiHourProfileBean>, o2: Map.Entry<String, MultiHourProfileBean>): Int =
                compareValues(o1.key.toInt(), o2.key.toInt())
        }

        class HourKeyDescComparator : Comparator<Map.Entry<String, MultiHourProfileBean>> {
            override fun compare(o1: Map.Entry<String, MultiHourProfileBean>, o2: Map.Entry<String, MultiHourProfileBean>): Int =
                compareValues(o1.key.toInt(), o2.key.toInt())
        }
    }

    /**
     * Prior-day hourly data keyed by hour string. Each summary response replaces it, and
     * buildHourlyChart reads it; it stays empty until the first hourly load, which leaves that
     * series with no points.
     */
    private var yesterdayHours: Map<String, MultiHourProfileBean> = HashMap()


    /**
     * Today's hourly data, kept in ascending numeric hour order.
     */
    private var todayHours: Map<String, MultiHourProfileBean> = HashMap()

    /**
     * 加载图表数据

     * @param chartType Int
     */
    fun buildHourlyChart(chartType: Int) {
        val list2 = ArrayList<ArrayList<LineChart.DataPoint>>()
        val list = ArrayList<LineChart.DataPoint>()
        val list1 = ArrayList<LineChart.DataPoint>()
        var index = 0
        // x counts 0, 1, 2 and so on in iteration order, not by hour key, so a missing hour shifts
        // every later point one step left.
        for (item in todayHours) {
            val chartPoint = when (chartType) {
                0 -> LineChart.DataPoint(index.toFloat(), item.value.sales)
                1 -> LineChart.DataPoint(index.toFloat(), item.value.units.toFloat())
                else -> LineChart.DataPoint(index.toFloat(), item.value.orders.toFloat())
            }
            // Only odd positions get a label, so the labels read 1, 3, 5 and so on up to 23.
            if (index % 2 == 1) {
                chartPoint.label = "" + index
            }
            // The last point gets an h suffix only when there are exactly 24 entries, which turns
            // its label 23 into 23h.
            if (index == todayHours.size - 1) {
                if (index == 23) {
                    chartPoint.label = "$index" + "h"
                }
            }
            chartPoint.tip = item.value.getTodayTip(item.key, context, true)
            list.add(chartPoint)
            index++
        }
        index = 0
        // The prior-day series is built the same way, except that its tips come from
        // getYesterdayTip.
        for (chartPoint in yesterdayHours) {
            val chartPoint2 = when (chartType) {
                0 -> LineChart.DataPoint(index.toFloat(), chartPoint.value.sales)
                1 -> LineChart.DataPoint(index.toFloat(), chartPoint.value.units.toFloat())
                else -> LineChart.DataPoint(index.toFloat(), chartPoint.value.orders.toFloat())
            }
            if (index % 2 == 1) {
                chartPoint2.label = "" + index
            }
            if (index == yesterdayHours.size - 1) {
                if (index == 23) {
                    chartPoint2.label = "$index" + "h"
                }
            }
            chartPoint2.tip = chartPoint.value.getYesterdayTip(chartPoint.key, context, true)

            list1.add(chartPoint2)
            index++
        }
        // Today is series 0 and the prior day is series 1.
        list2.add(list)
        list2.add(list1)
        chartLiveData.setValue(list2)
    }
}
