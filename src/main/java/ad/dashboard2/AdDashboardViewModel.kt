/*
 * Loads an ad dashboard for a campaign, an ad group or a portfolio, and turns it into chart labels
 * and summary cards. Each load method builds query maps from the inherited date fields, sends four
 * or five SalesService requests in parallel on IO threads, and zips the answers into one map under
 * the keys now, pop, yoy, chart and hour. That map is posted to dashboardData, or the failure is
 * posted to loadError. publishChartData takes a map of that shape plus a date type, aggregates its
 * daily and hourly rows, publishes chartLabels and then fills productSummary. All load methods and
 * publishChartData call setValue, so they must run on the main thread; pending requests live in
 * one CompositeDisposable that is cleared with the ViewModel.
 */
package ad.dashboard2

import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import adchart.ChartAggregator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class AdDashboardViewModel : DateRangeParams() {

  /**
   * Created once per ViewModel from AuthApiClient.getInstance(); every request in this class goes
   * through it.
   */
  private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
  val productSummary = MutableLiveData<List<ProductSummaryItemBean>>()
  /**
   * Carries the five-key map from toDashboardMap or toDashboardMapWithOrders, which is the shape
   * publishChartData later casts key by key.
   */
  val dashboardData = MutableLiveData<Map<String, Any?>>()
  val chartLabels = MutableLiveData<List<String>>()
  val dateRange = MutableLiveData<String>()
  /**
   * Receives the Throwable from whichever zip pipeline fails, whether a network error or a failed
   * cast inside a builder; nothing here retries.
   */
  val loadError = MutableLiveData<Throwable>()
  private val disposables = CompositeDisposable()

  override fun onCleared() {
    // Disposes every pending zip subscription, so no response posts to the LiveData fields after
    // the ViewModel is cleared. clear() rather than dispose() leaves the container usable.
    disposables.clear()
    super.onCleared()
  }

  // Labels of the chart points last published
  private var currentLabels : List<String> = emptyList()

  fun loadCampaignDashboard(
    campaignId: String,
    campaignName: String,
    timeBean: IntentTimeBean,
    timeZone: String,
  ) {
    // Runs before any inherited date field below is read, so the maps and the range label are
    // built only after the range for this timeBean and timeZone has been set.
    setTimeBeanWithZone(timeBean, timeZone)
    // map serves the current range and the daily chart, hourMap the hourly query, and mapThis and
    // mapLast the two comparison requests.
    val map = HashMap<String, Any>()
    val hourMap = HashMap<String, Any>()
    val mapThis = HashMap<String, Any>()
    val mapLast = HashMap<String, Any>()

    map["campaignId"] = campaignId
    map["campaignName"] = campaignName
    map["startTimestamp"] = startTimestamp
    map["endTimestamp"] = endTimestamp

    hourMap["campaignId"] = campaignId
    // Every hyphen is removed, so the hourly endpoint receives the same dates without separators.
    hourMap["startDate"] = startDate.replace("-", "")
    hourMap["endDate"] = endDate.replace("-", "")

    // Published at once, before any request answers, so the range label changes even if the load
    // then fails. setValue throws off the main thread.
    dateRange.setValue(
      String.format(
        FilterRadioLabels.getLocalizedString(R.string.start_to_end),
        startDate,
        endDate
      )
    )

    mapThis["campaignId"] = campaignId
    mapThis["campaignName"] = campaignName
    // mapThis and mapLast reuse the startTimestamp and endTimestamp keys but fill them from
    // startLabel/endLabel and startTimeLabel/endTimeLabel. This gives getAdManager three
    // differently dated queries with identical key sets.
    mapThis["startTimestamp"] = startLabel
    mapThis["endTimestamp"] = endLabel

    mapLast["campaignId"] = campaignId
    mapLast["campaignName"] = campaignName
    mapLast["startTimestamp"] = startTimeLabel
    mapLast["endTimestamp"] = endTimeLabel

    // Each source has its own subscribeOn(Schedulers.io()), so the five requests run concurrently
    // once zip subscribes; nothing is sent before that.
    val now = salesService.getAdManager(campaignId, map).subscribeOn(Schedulers.io())
    val pop = salesService.getAdManager(campaignId, mapThis).subscribeOn(Schedulers.io())
    val yoy = salesService.getAdManager(campaignId, mapLast).subscribeOn(Schedulers.io())
    val chart = salesService.pullAdShopDay(map).subscribeOn(Schedulers.io())
    val hour = salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io())

    // zip emits once all five requests have answered. If any request fails, the error is posted to
    // loadError, nothing reaches dashboardData and the previous value stays.
    Observable.zip(now, pop, yoy, chart, hour,
      { now: BaseEntity<*>, pop: BaseEntity<*>, yoy: BaseEntity<*>, chart: BaseEntity<*>, hour: BaseEntity<*> ->
        buildCampaignDashboard(now, pop, yoy, chart, hour)
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ dashboardData.postValue(it) }, { loadError.postValue(it) }).also { disposables.add(it) }
  }

  /**
   * Unpacks the five zipped responses in argument order; the comparison beans and the chart arrays
   * pass to toDashboardMapWithOrders unchanged apart from the orders rewrite there.
   */
  private fun buildCampaignDashboard(
    now: BaseEntity<*>,
    pop: BaseEntity<*>,
    yoy: BaseEntity<*>,
    chart: BaseEntity<*>,
    hour: BaseEntity<*>
  ): HashMap<String, Any> {
    // These unchecked casts require the content shapes shown. A mismatch throws inside zip and
    // goes to the error consumer.
    val nowEntity = now.content as AdManagerBean
    val popEntity = pop.content as AdManagerBean
    val yoyEntity = yoy.content as AdManagerBean
    val chartEntity = chart.content as Array<AdDayDashBoard>
    val hourEntity = hour.content as Array<AdDayDashBoard>
    return toDashboardMapWithOrders(nowEntity, popEntity, yoyEntity, chartEntity, hourEntity)
  }

  /**
   * Same flow as loadCampaignDashboard, except the ids are addressed through getAdManagerGroup and
   * the group name is sent in place of the campaign id.
   */
  fun loadGroupDashboard(
    campaignId: String,
    campaignName: String,
    groupId: String,
    groupName: String,
    timeBean: IntentTimeBean,
    timeZone: String,
  ) {
    setTimeBeanWithZone(timeBean, timeZone)
    val map = HashMap<String, Any>()
    val hourMap = HashMap<String, Any>()
    val mapThis = HashMap<String, Any>()
    val mapLast = HashMap<String, Any>()

    // campaignId and groupId travel as path arguments of getAdManagerGroup, not in this map.
    // hourMap and the daily chart query still need them as fields.
    map["groupName"] = groupName
    map["campaignName"] = campaignName
    map["startTimestamp"] = startTimestamp
    map["endTimestamp"] = endTimestamp

    hourMap["campaignId"] = campaignId
    hourMap["groupId"] = groupId
    hourMap["startDate"] = startDate.replace("-", "")
    hourMap["endDate"] = endDate.replace("-", "")

    dateRange.setValue(
      String.format(
        FilterRadioLabels.getLocalizedString(R.string.start_to_end),
        startDate,
        endDate
      )
    )

    mapThis["groupName"] = groupName
    mapThis["campaignName"] = campaignName
    mapThis["startTimestamp"] = startLabel
    mapThis["endTimestamp"] = endLabel

    mapLast["groupName"] = groupName
    mapLast["campaignName"] = campaignName
    mapLast["startTimestamp"] = startTimeLabel
    mapLast["endTimestamp"] = endTimeLabel

    val now = salesService.getAdManagerGroup(campaignId, groupId, map).subscribeOn(Schedulers.io())
    val pop = salesService.getAdManagerGroup(campaignId, groupId, mapThis)
      .subscribeOn(Schedulers.io())
    val yoy = salesService.getAdManagerGroup(campaignId, groupId, mapLast)
      .subscribeOn(Schedulers.io())
    // map + mapOf(...) builds a new map, so map itself stays without campaignId and groupId for
    // the now request created above, while the daily chart query gets both.
    val chart = salesService.pullAdShopDay(map + mapOf("campaignId" to campaignId, "groupId" to groupId))
      .subscribeOn(Schedulers.io())
    val hour = salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io())

    Observable.zip(now, pop, yoy, chart, hour,
      { now: BaseEntity<*>, pop: BaseEntity<*>, yoy: BaseEntity<*>, chart: BaseEntity<*>, hour: BaseEntity<*> ->
        buildGroupDashboard(now, pop, yoy, chart, hour)
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ dashboardData.postValue(it) }, { loadError.postValue(it) }).also { disposables.add(it) }
  }

  /**
   * Same unpacking as buildCampaignDashboard, so group dashboards get the same orders rewrite.
   */
  private fun buildGroupDashboard(
    now: BaseEntity<*>,
    pop: BaseEntity<*>,
    yoy: BaseEntity<*>,
    chart: BaseEntity<*>,
    hour: BaseEntity<*>
  ): HashMap<String, Any> {
    val nowEntity = now.content as AdManagerBean
    val popEntity = pop.content as AdManagerBean
    val yoyEntity = yoy.content as AdManagerBean
    val chartEntity = chart.content as Array<AdDayDashBoard>
    val hourEntity = hour.content as Array<AdDayDashBoard>
    return toDashboardMapWithOrders(nowEntity, popEntity, yoyEntity, chartEntity, hourEntity)
  }

  /**
   * Unlike the campaign and group loads, the portfolio queries use plain dates instead of
   * timestamps and ask for a paged list.
   */
  fun loadPortfolioDashboard(
    portfolioId: String,
    timeBean: IntentTimeBean,
    timeZone: String,
  ) {
    setTimeBeanWithZone(timeBean, timeZone)
    val map = HashMap<String, Any>()
    val hourMap = HashMap<String, Any>()
    val mapThis = HashMap<String, Any>()
    val mapLast = HashMap<String, Any>()

    map["portfolioId"] = portfolioId
    map["startDate"] = startDate
    map["endDate"] = endDate
    // Only the first page of 10 is requested, and the builders keep just its first item.
    map["currentPage"] = 1
    map["pageSize"] = 10

    hourMap["portfolioId"] = portfolioId
    hourMap["startDate"] = startDate.replace("-", "")
    hourMap["endDate"] = endDate.replace("-", "")

    dateRange.setValue(
      String.format(
        FilterRadioLabels.getLocalizedString(R.string.start_to_end),
        startDate,
        endDate
      )
    )

    mapThis["portfolioId"] = portfolioId
    // The comparison queries take their ranges from startDate2/endDate2 and startTime/endTime
    // under the same startDate and endDate keys.
    mapThis["startDate"] = startDate2
    mapThis["endDate"] = endDate2
    mapThis["currentPage"] = 1
    mapThis["pageSize"] = 10

    mapLast["portfolioId"] = portfolioId
    mapLast["startDate"] = startTime
    mapLast["endDate"] = endTime
    mapLast["currentPage"] = 1
    mapLast["pageSize"] = 10

    val hasHighPackage = PackageState.hasHighPackageLevel()

    // Hourly data is only requested when the account may use the ad report stream
    if (!hasHighPackage &&
      UserAccountManager.getCurrentAccount()?.userInfo?.hasAdReportStream() == false
    ) {
      // Reached only when the package level is not high and hasAdReportStream() returns false. A
      // null account or userInfo makes the comparison null == false, which is false, so those
      // users take the five-request branch below.
      Observable.zip(
        salesService.getAdPortfolioList(map).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioList(mapThis).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioList(mapLast).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioDay(map).subscribeOn(Schedulers.io()),
        { now: BaseEntity<*>, pop: BaseEntity<*>, yoy: BaseEntity<*>, chart: BaseEntity<*> ->
          buildPortfolioDashboard(now, pop, yoy, chart)
        }
      )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ dashboardData.postValue(it) }, { loadError.postValue(it) }).also { disposables.add(it) }
    } else {
      // Identical to the branch above plus the hourly request, whose array is passed through to
      // the map instead of an empty one.
      Observable.zip(
        salesService.getAdPortfolioList(map).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioList(mapThis).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioList(mapLast).subscribeOn(Schedulers.io()),
        salesService.getAdPortfolioDay(map).subscribeOn(Schedulers.io()),
        salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io()),
        { now: BaseEntity<*>, pop: BaseEntity<*>, yoy: BaseEntity<*>, chart: BaseEntity<*>, hour: BaseEntity<*> ->
          buildPortfolioDashboardWithHours(now, pop, yoy, chart, hour)
        }
      )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ dashboardData.postValue(it) }, { loadError.postValue(it) }).also { disposables.add(it) }
    }
  }

  /**
   * Used by the four-request branch, so it has no hourly response to unpack.
   */
  private fun buildPortfolioDashboard(
    now: BaseEntity<*>,
    pop: BaseEntity<*>,
    yoy: BaseEntity<*>,
    chart: BaseEntity<*>
  ): HashMap<String, Any> {
    // The nullable cast means null content, a null result list or an empty page all fall back to a
    // default AdManagerBean(), so an empty portfolio shows default values instead of failing.
    val nowEntity = (now.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val popEntity = (pop.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val yoyEntity = (yoy.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val chartEntity = chart.content as Array<AdDayDashBoard>
    // The empty array keeps the hour key present with the right element type, so the
    // Array<AdDayDashBoard> cast in publishChartData still succeeds.
    return toDashboardMap(nowEntity, popEntity, yoyEntity, chartEntity, emptyArray())
  }

  private fun buildPortfolioDashboardWithHours(
    now: BaseEntity<*>,
    pop: BaseEntity<*>,
    yoy: BaseEntity<*>,
    chart: BaseEntity<*>,
    hour: BaseEntity<*>
  ): HashMap<String, Any> {
    val nowEntity = (now.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val popEntity = (pop.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val yoyEntity = (yoy.content as PageResult<AdManagerBean>?)?.result?.firstOrNull()
      ?: AdManagerBean()
    val chartEntity = chart.content as Array<AdDayDashBoard>
    val hourEntity = hour.content as Array<AdDayDashBoard>
    return toDashboardMap(nowEntity, popEntity, yoyEntity, chartEntity, hourEntity)
  }

  /**
   * Stores the five parts under now, pop, yoy, chart and hour; publishChartData reads back exactly
   * these keys.
   */
  private fun toDashboardMap(
    now: AdManagerBean,
    pop: AdManagerBean,
    yoy: AdManagerBean,
    chart: Array<AdDayDashBoard>,
    hour: Array<AdDayDashBoard>
  ): HashMap<String, Any> = hashMapOf<String, Any>().apply {
    put("now", now)
    put("pop", pop)
    put("yoy", yoy)
    put("chart", chart)
    put("hour", hour)
  }

  /**
   * Used only for campaign and group dashboards; portfolio data goes through toDashboardMap
   * without the orders rewrite.
   */
  private fun toDashboardMapWithOrders(
    now: AdManagerBean,
    pop: AdManagerBean,
    yoy: AdManagerBean,
    chart: Array<AdDayDashBoard>,
    hour: Array<AdDayDashBoard>
  ): HashMap<String, Any> = hashMapOf<String, Any>().apply {
    put("now", now)
    put("pop", pop)
    put("yoy", yoy)
    // 给orders赋值quantity
    chart.forEach { it.orders = it.quantity }
    // The loop above has already changed the elements in place, so the stored array and anything
    // later built from it see quantity in orders.
    put("chart", chart)
    put("hour", hour)
  }

  /**
   * Expects the map produced by the builders above. dateType picks the aggregation and labels; 3
   * means hourly points.
   */
  fun publishChartData(map: HashMap<String, Any?>, dateType: Int) {
    // A missing key gives null, and the cast to a non-null type then throws, so the map must carry
    // all five keys.
    val now = map["now"] as AdManagerBean
    val pop = map["pop"] as AdManagerBean
    val yoy = map["yoy"] as AdManagerBean
    val chart = map["chart"] as Array<AdDayDashBoard>
    val hour = map["hour"] as Array<AdDayDashBoard>
    // Both arrays go to ChartAggregator.aggregate, and its points feed the labels and every card
    // series below.
    val chartPoints = ChartAggregator.aggregate(chart.asList(), dateType, hour.asList())

    // Hourly labels for date type 3, dates otherwise
    val labels = if (dateType == 3) {
      // Each point's hour becomes a label, so a point with hour 14 is shown as "14:00".
      chartPoints.map { "${it.hour}:00" }
    } else {
      chartPoints.map { it.date }
    }
    currentLabels = labels
    // The labels are published before the cards, so an observer of chartLabels sees the x axis
    // before productSummary changes.
    chartLabels.setValue(labels)

    publishSummaryCards(now, pop, yoy, chartPoints, dateType)
  }

  /**
   * Builds one card per metric from the now bean, two growth figures against pop and yoy, and a
   * series taken from the aggregated chart points.
   */
  private fun publishSummaryCards(
    now: AdManagerBean,
    pop: AdManagerBean,
    yoy: AdManagerBean,
    chartPoints: ArrayList<AdDayDashBoard>,
    dateType: Int
  ) {
    // Each growth figure is the helper result times 100, so a returned 0.25 is stored as 25.0. The
    // ctr, acos and cr cards also scale the now value by 100 and pass true as the fourth argument,
    // while their series stay unscaled. The sixth argument is true for the sales, spend, cpc and
    // cpa cards only.
    val cards = mutableListOf<ProductSummaryItemBean>()

    // 广告曝光
    cards.add(
      ProductSummaryItemBean(
        now.impressions.toDouble(),
        Ama4sellerUtils.growthRate(pop.impressions, now.impressions) * 100.0,
        Ama4sellerUtils.growthRate(yoy.impressions, now.impressions) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
        false,
        chartPoints.map { it.impressions.toFloat() }
      )
    )

    // 广告点击
    cards.add(
      ProductSummaryItemBean(
        now.clicks.toDouble(),
        Ama4sellerUtils.growthRate(pop.clicks, now.clicks) * 100.0,
        Ama4sellerUtils.growthRate(yoy.clicks, now.clicks) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string.global_ad_click),
        false,
        chartPoints.map { it.clicks.toFloat() }
      )
    )

    // 广告点击率
    cards.add(
      ProductSummaryItemBean(
        now.ctr * 100.0,
        Ama4sellerUtils.growthRateFloat(pop.ctr, now.ctr) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.ctr, now.ctr) * 100.0,
        true,
        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
        false,
        chartPoints.map { it.ctr }
      )
    )

    // 广告订单量
    cards.add(
      ProductSummaryItemBean(
        now.orders.toDouble(),
        Ama4sellerUtils.growthRate(pop.orders, now.orders) * 100.0,
        Ama4sellerUtils.growthRate(yoy.orders, now.orders) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
        false,
        chartPoints.map { it.orders.toFloat() }
      )
    )

    // 广告销售额
    cards.add(
      ProductSummaryItemBean(
        now.sales.toDouble(),
        Ama4sellerUtils.growthRateFloat(pop.sales, now.sales) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.sales, now.sales) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
        true,
        chartPoints.map { it.sales }
      )
    )

    // 广告花费
    cards.add(
      ProductSummaryItemBean(
        now.spend.toDouble(),
        Ama4sellerUtils.growthRateFloat(pop.spend, now.spend) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.spend, now.spend) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
        true,
        chartPoints.map { it.spend }
      )
    )

    // 广告点击成本
    cards.add(
      ProductSummaryItemBean(
        now.cpc.toDouble(),
        Ama4sellerUtils.growthRateFloat(pop.cpc, now.cpc) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.cpc, now.cpc) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
        true,
        chartPoints.map { it.cpc }
      )
    )

    // 广告ROAS
    cards.add(
      ProductSummaryItemBean(
        now.roas.toDouble(),
        Ama4sellerUtils.growthRateFloat(pop.roas, now.roas) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.roas, now.roas) * 100.0,
        false,
        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
        false,
        chartPoints.map { it.roas }
      )
    )

    // 广告ACOS
    cards.add(
      ProductSummaryItemBean(
        now.acos * 100.0,
        Ama4sellerUtils.growthRateFloat(pop.acos, now.acos) * 100.0,
        Ama4sellerUtils.growthRateFloat(yoy.acos, now.acos) * 100.0,
        true,
        FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
        false,
        chartPoints.map { it.acos }
      )
    )

    // The cr and cpa cards are skipped for hourly points, so dateType 3 yields 9 cards and every
    // other type 11.
    if (dateType != 3) {
      // CVR（转化率）
      cards.add(
        ProductSummaryItemBean(
          now.cr * 100.0,
          Ama4sellerUtils.growthRateFloat(pop.cr, now.cr) * 100.0,
          Ama4sellerUtils.growthRateFloat(yoy.cr, now.cr) * 100.0,
          true,
          FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
          false,
          chartPoints.map { it.cr }
        )
      )

      // CPA
      cards.add(
        ProductSummaryItemBean(
          now.cpa.toDouble(),
          Ama4sellerUtils.growthRateFloat(pop.cpa, now.cpa) * 100.0,
          Ama4sellerUtils.growthRateFloat(yoy.cpa, now.cpa) * 100.0,
          false,
          FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),
          true,
          chartPoints.map { it.cpa }
        )
      )
    }

    // Replaces the whole card list in one main-thread setValue instead of updating cards one by
    // one.
    productSummary.setValue(cards)
  }
}
