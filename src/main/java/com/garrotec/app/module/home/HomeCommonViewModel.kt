/*
 * Loads sales figures for a home screen and turns them into LiveData for profile cards and line
 * charts. In the hourly mode, one request returns today's and the previous shop day's summaries
 * and hourly maps. SummaryObserver fills profileData, stores the sorted hour maps in todayHours
 * and yesterdayHours, and draws two series. In the range mode, three zipped requests fill
 * summaryCache, from which renderSummary builds one card and one series, and renderChart redraws
 * from the stored state without a new request. demoLogin signs in a demo user, saves the account,
 * then fetches user info before posting true to loginState.
 */
package com.garrotec.app.module.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.home.profile.MultiHourProfileBean
import com.garrotec.app.module.home.profile.MultiHourSummaryProfitBean
import com.garrotec.app.module.home.profile.ProfileBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.User
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.LineChart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeCommonViewModel : BaseViewModel() {

    /**
     * The val keeps the service created when this view model is constructed; the client reset in
     * LoginObserver does not replace this reference.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)


    /**
     * Must be assigned before any chart is rendered, since every point tip is built with it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private val profileData = MutableLiveData<List<ProfileBean>>()



    private val loginState = MutableLiveData<Boolean>()



    /**
     * Holds one list per series: one series in the range mode, two (today, then the previous day)
     * in the hourly mode.
     */
    private val chartData = MutableLiveData<ArrayList<ArrayList<LineChart.DataPoint>>>()


    /**
     * Maps an hour key to its figures, kept by SummaryObserver in ascending numeric hour order, so
     * renderHourlyChart can place points by iteration position.
     */
    private var yesterdayHours: Map<String, MultiHourProfileBean> = hashMapOf()
    private var todayHours: Map<String, MultiHourProfileBean> = hashMapOf()


    /**
     * Set by loadData and read when an asynchronous response arrives to pick the metric: 0 sales,
     * 1 units, anything else orders.
     */
    private var chartType = 0


//  ==============================================汇总数据加载================================================================

    private var summaryCache = HashMap<String, Any>()

    // 加载多小时数据
    private fun loadRealtimeSummary() {
        val params = HashMap<String, Any>()
        // Both dates are needed as response keys; if either is null the method returns without a
        // request and nothing is updated.
        val now = DateUtils2.getShopDate() ?: return
        val pop = DateUtils2.getDaysAgoFromShopDate(1) ?: return

        // 多小时数据加载
        val tmpDates = "$now,$pop"
        // The dates are joined as "today,previous", and the same two strings are handed to
        // SummaryObserver to look up each day's entry in the response map.
        params["dates"] = tmpDates
        params["metrics"] = "summary,hours"
        val selectAccount = UserAccountManager.getCurrentAccount()
        // With no selected account, -1 is sent as the shop id.
        params["dasCurrentShops"] = selectAccount?.localShopId ?: -1
        params["dasEnableSingleMarketplace"] = 1

        salesService.pullRealtimeSummary(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SummaryObserver(now, pop, this))
    }

    /**
     * Handles the hourly response, whose map is keyed by the two date strings, and writes the
     * results back into the given view model.
     */
    class SummaryObserver(private val nowKey: String, private val popKey: String, private val model: HomeCommonViewModel) :
        BaseObserver<Any>() {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Clears any earlier error as soon as the request starts.
            model.errorMessage.value = ""
        }

        override fun onSuccess(obj: Any) {
            handleSummary(obj as HashMap<String, Any>?)
        }

        private fun handleSummary(result: HashMap<String, Any>?) {
            val nowData =
                (result?.get(nowKey) as MultiHourSummaryProfitBean?)?.hours
            val popData =
                (result?.get(popKey) as MultiHourSummaryProfitBean?)?.hours
            // Each card takes sales, orders and units from that day's summary. When the day key or
            // its summary is absent, each metric falls back to zero. The list posted below is
            // ordered today first, then the previous day.
            val profileNow = ProfileBean().apply {
                (result?.get(nowKey) as MultiHourSummaryProfitBean?)?.summary.apply {
                    totalPrincipal = this?.sales ?: 0.0f
                    totalOrderNum = this?.orders ?: 0
                    totalQuantityOrdered = this?.units ?: 0
                }
            }
            val profilePop = ProfileBean().apply {
                (result?.get(popKey) as MultiHourSummaryProfitBean?)?.summary.apply {
                    totalPrincipal = this?.sales ?: 0.0f
                    totalOrderNum = this?.orders ?: 0
                    totalQuantityOrdered = this?.units ?: 0
                }
            }
            model.getProfileData().value = mutableListOf(profileNow, profilePop)
            // Keys are parsed as integers so hours sort numerically, and associate keeps that
            // order: keys "10", "2", "0" become "0", "2", "10", where a string sort would put "10"
            // before "2". A missing map yields an empty one.
            val nowHour =
                nowData?.entries?.sortedWith { o1, o2 ->
                    (o1.key.toInt()).compareTo(o2.key.toInt())
                }?.associate { it.key to it.value } ?: hashMapOf()
            model.todayHours = nowHour
            val popHour = popData?.entries?.sortedWith { o1, o2 ->
                (o1.key.toInt()).compareTo(o2.key.toInt())
            }?.associate { it.key to it.value } ?: hashMapOf()
            model.yesterdayHours = popHour
            // Draws with the stored chartType from loadData, not a value carried by the response.
            model.renderHourlyChart(model.chartType)
        }

    }


    /**
     * Redraws from the data already held, so switching metric needs no request. In the range mode
     * nothing is drawn until loadProfits has filled the cache.
     */
    fun renderChart(isDay: Boolean, chartType: Int) {
        if (isDay) {
            renderHourlyChart(chartType)
        } else {
            renderSummary(chartType)
        }
    }

    //汇总数据最终加载
    @SuppressLint("CheckResult")
    private fun renderSummary(chartType: Int) {
        // All three entries come from one zipped response, so a missing one means no range data
        // has loaded yet; the error is cleared and nothing is drawn.
        if (summaryCache["now"] == null || summaryCache["pop"] == null || summaryCache["chart"] == null) {
            errorMessage.value = ""
            return
        }

        //profile renderSummary
        val todaySale = summaryCache["now"] as SalesProfitSummary
        val yesterdaySale = summaryCache["pop"] as SalesProfitSummary
        val summary = summaryCache["chart"] as ArrayList<DayAsinProfit>
        // 填充数据
        val list =  mutableListOf<ProfileBean>()
        // Only one card is produced here. Its Pop fields hold the growth value from
        // Ama4sellerUtils between the comparison range and the current range, multiplied by 100.
        val profile = ProfileBean()
        profile.totalPrincipal = todaySale.totalPrincipal.toFloat()
        profile.totalOrderNum = todaySale.orders
        profile.totalQuantityOrdered = todaySale.totalQuantity
        profile.totalPrincipalPop =
            100 * (Ama4sellerUtils.growthRateFloat(yesterdaySale.totalPrincipal.toFloat(), todaySale.totalPrincipal.toFloat()))
        profile.totalOrderNumPop =
            100 * (Ama4sellerUtils.growthRateFloat(yesterdaySale.orders, todaySale.orders))
        profile.totalQuantityOrderedPop =
            100 * (Ama4sellerUtils.growthRateFloat(yesterdaySale.totalQuantity, todaySale.totalQuantity))

        list.add(profile)
        profileData.value = list

        val labels = summary.map { it.date }
        val showTag = arrayListOf<String>()
        val daySize = labels.size

        // With up to seven days every point gets a label; beyond that only every step-th date
        // does. For 30 days step is 5, giving labels at indices 0, 5, 10, 15, 20 and 25. For 10
        // days step is 2, giving 0, 2, 4, 6 and 8.
        if (daySize > 7) {
            val step = when {
                daySize in 29..31 -> 5
                daySize in 24..28 -> 4
                daySize in 15..23 -> 3
                else -> 2
            }
            val ceil = daySize / step
            for (i in 0 until daySize step step) {
                if (showTag.size < ceil + 1) {
                    showTag.add(labels[i])
                }
            }
        }

        val chartItem = arrayListOf<LineChart.DataPoint>()

        for (i in summary.indices) {
            val point = when (chartType) {
                // The x value is the index in the response list, not the date, so the points sit
                // at consecutive positions whatever the gaps between dates.
                0 -> LineChart.DataPoint(i.toFloat(), summary[i].totalPrincipal.toFloat())
                1 -> LineChart.DataPoint(i.toFloat(), summary[i].totalQuantity.toFloat())
                else -> LineChart.DataPoint(i.toFloat(), summary[i].orders.toFloat())
            }

            if (summary.size <= 7) {
                point.label = DateUtils.toMonthDay(summary[i].date)
            } else {
                // Labels are matched by date string, and every other point gets an empty label.
                if (showTag.contains(summary[i].date)) {
                    point.label = DateUtils.toMonthDay(summary[i].date)
                } else {
                    point.label = ""
                }
            }
            point.tip = summary[i].getTodayTip(context)
            chartItem.add(point)
        }
        val listArray = arrayListOf<ArrayList<LineChart.DataPoint>>()
        listArray.add(chartItem)
        chartData.value = listArray
    }

    fun getChartData(): MutableLiveData<ArrayList<ArrayList<LineChart.DataPoint>>> {
        return chartData
    }


    /**
     * 小时数据渲染
     */
    fun renderHourlyChart(chartType: Int) {
        // X positions come from iteration order, not from the hour keys, so when hours are missing
        // a point's x differs from its hour key.
        val todayItem = arrayListOf<LineChart.DataPoint>()
        val yesterItem = arrayListOf<LineChart.DataPoint>()

        var len = 0
        todayHours.entries.forEach {
            val point = when (chartType) {
                0 -> LineChart.DataPoint(len.toFloat(), it.value.sales.toFloat())
                1 -> LineChart.DataPoint(len.toFloat(), it.value.units.toFloat())
                else -> LineChart.DataPoint(len.toFloat(), it.value.orders.toFloat())
            }
            // Odd positions get their number as a label. The last point gets "23h" only when there
            // are exactly 24 entries, so a full day shows 1, 3, ..., 21 and then 23h, while a
            // shorter series has no hour-suffixed label.
            if (len % 2 == 1) {
                point.label = len.toString()
            }
            if (len == todayHours.size - 1 && len == 23) {
                point.label = "${len}h"
            }
            // The tip receives the hour key itself, not the position.
            point.tip = it.value.getTodayTip(it.key, context)
            todayItem.add(point)
            len++
        }

        len = 0
        // Uses the same layout as today's series, with each tip built by getYesterdayTip.
        yesterdayHours.entries.forEach {
            val point = when (chartType) {
                0 -> LineChart.DataPoint(len.toFloat(), it.value.sales.toFloat())
                1 -> LineChart.DataPoint(len.toFloat(), it.value.units.toFloat())
                else -> LineChart.DataPoint(len.toFloat(), it.value.orders.toFloat())
            }
            if (len % 2 == 1) {
                point.label = len.toString()
            }
            if (len == yesterdayHours.size - 1 && len == 23) {
                point.label = "${len}h"
            }
            point.tip = it.value.getYesterdayTip(it.key, context)
            yesterItem.add(point)
            len++
        }

        // Index 0 holds today's series and index 1 the previous day's.
        val listArray = arrayListOf<ArrayList<LineChart.DataPoint>>()
        listArray.add(todayItem)
        listArray.add(yesterItem)
        chartData.value = listArray


    }


    fun getLoginState(): MutableLiveData<Boolean> {
        return loginState
    }



    fun getProfileData(): MutableLiveData<List<ProfileBean>> {
        return profileData
    }

    fun loadData(isDay: Boolean, sBean: IntentTimeBean, chartType: Int) {
        // Stores chartType before starting either load, because both response paths read the field
        // when drawing.
        this.chartType = chartType
        if (isDay) {
            loadRealtimeSummary()
        } else {
            loadProfits(sBean)
        }
    }

    fun demoLogin() {
        val userService = AuthApiClient.getInstance().createApi(UserService::class.java)
        val demoUser = User("DEMO_PASSWORD")
        demoUser.userName = UserAccountManager.DEMO_USER_NAME
        // Demo mode is switched on before the request. LoginObserver and UserInfoObserver switch
        // it off again if their request fails.
        AppSettings.setDemoMode(true)
        Ama4sellerUtils.logItemClick("查看DEMO", "46001", "查看DEMO演示")
        userService.login(demoUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginObserver(demoUser, this))
    }


    /**
     * 汇总数据请求
     */
@SuppressLint("CheckResult")
    fun loadProfits(timeBean: IntentTimeBean) {

        val nowParams = HashMap<String, Any>()
        val popParams = HashMap<String, Any>()
        setTimeBean(timeBean)

        // The current range goes to nowParams and the comparison range (startDate2, endDate2) to
        // popParams. The day-by-day breakdown is requested with the current range only.
        nowParams["startDate"] = startDate
        nowParams["endDate"] = endDate

        popParams["startDate"] = startDate2
        popParams["endDate"] = endDate2

        // get net data
        val windows = salesService.pullDueProfitsWithShop(nowParams).subscribeOn(Schedulers.io())
        val macos = salesService.pullDueProfitsWithShop(popParams).subscribeOn(Schedulers.io())
        val tsc = salesService.pullDayProfit(nowParams).subscribeOn(Schedulers.io())
        val pc = Function3 { todaySale : BaseEntity<SalesProfitSummary>,
                                yesterdaySale : BaseEntity<SalesProfitSummary>,
                                summary : BaseEntity<ArrayList<DayAsinProfit>> ->
            hashMapOf<String, Any>(
                "now" to todaySale.content!!,
                "pop" to yesterdaySale.content!!,
                "chart" to summary.content!!
            )
        }
        // zip emits only after all three requests return, so summaryCache is replaced with a
        // complete set. If any request fails, or any content is null and the !! throws inside the
        // zipper, the error callback shows the message instead.
        val mobile = Observable.zip(windows, macos, tsc,
            pc)
            .observeOn(AndroidSchedulers.mainThread())
        mobile.subscribe({ renderCardsData ->
            summaryCache = renderCardsData
            this.renderSummary(chartType)
        }, {
            errorMessage.value = it.message ?: it.toString()
        })
    }

    class LoginObserver(private val user: User, private val model: HomeCommonViewModel) : BaseObserver<Any>() {


        override fun onSuccess(obj: Any) {
            handleAuthToken(obj as AuthToken)
        }

        /**
         * The user name and id are read from the current account before saveAccount stores the
         * demo user's token and language. The client is then reset before the user-info request is
         * built from it.
         */
        private fun handleAuthToken(result: AuthToken) {
            // saving more detail to locale
            val account = UserAccountManager.findCurrentAccount()
            UserSession.setUserName(account?.userName ?: "")
            UserSession.setUserId(UserAccountManager.findCurrentAccount()?.getUserId() ?: 0)
            UserAccountManager.saveAccount(user.userName, result.token, result.language)
            AuthApiClient.getInstance().reset()
            // Get userInfo
            AuthApiClient.getInstance().createService(UserService::class.java).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoObserver(model))
        }

        override fun onError(e: Throwable) {
            // On login failure demo mode is turned off and loginState is left unchanged.
            AppSettings.setDemoMode(false)
        }

        class UserInfoObserver(private val model: HomeCommonViewModel) : BaseObserver<Any>() {

            override fun onSuccess(obj: Any) {
                handleUserInfo(obj as UserInfo)
            }

            private fun handleUserInfo(userInfo: UserInfo) {
                UserAccountManager.updateUserInfo(userInfo)
                // True reaches loginState only after both the login and the user-info request
                // succeeded and the info was stored.
                model.getLoginState().postValue(true)
            }

            override fun onError(e: Throwable) {
                AppSettings.setDemoMode(false)
            }
        }

    }

}
