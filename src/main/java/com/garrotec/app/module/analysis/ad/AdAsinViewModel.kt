/*
 * Loads advertising metrics for a campaign, an ad group, a parent ASIN or a SKU from the sales and
 * analytics services, then publishes them to LiveData for the screen to observe. Each volume load
 * first posts totals for the current range to saleVolumeLive. Only after that succeeds does it
 * request the same figures for the getPre* range and post them to preSaleVolumeLive. For parent
 * ASINs and SKUs, separate summary, profit and, when storeVolumeEnabled is set, store-volume
 * requests run on the IO scheduler and are joined with zip. The joined results are folded either
 * into one AdSaleVolumeBean or into per-day chart series in a SparseArray, whose integer keys fix
 * which line each list feeds. Every result is posted on the main thread, and the date range held
 * by BaseViewModel is shared state that each load either sets or reads.
 */
package com.garrotec.app.module.analysis.ad

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdSyncStatusBean
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.analysis.ad.bean.DueAdSkuBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuProfitBody
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.home.profile.ProfileSkuBody
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.widget.graph.LineChart2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Holds one set of LiveData outputs shared by every load method, so two loads running at once post
 * into the same fields and whichever finishes later replaces the earlier value.
 */
class AdAsinViewModel : BaseViewModel() {

    /**
     * Created once per view model from the shared ApiClient instance; it serves all the volume,
     * summary, dashboard and sync-status requests below.
     */
    val salesService: SalesService =
        ApiClient.getInstance()
            .createApi(SalesService::class.java)

    /**
     * Used only by the two lines loaders, for the per-day profit lists that the chart builders
     * search by date.
     */
    private val analyticsService: AnalyticsService =
        ApiClient.getInstance()
            .createApi(AnalyticsService::class.java)

    val summaryLive: MutableLiveData<BaseEntity<AdDashBoard>> = MutableLiveData()

    /**
     * Totals for the current range; it is written before the matching getPre* request starts, so
     * observers see this value first.
     */
    val saleVolumeLive: MutableLiveData<AdSaleVolumeBean> = MutableLiveData()

    /**
     * Totals for the getPre* range, posted only after the current-range request has succeeded; if
     * the first request fails, this value is left unchanged.
     */
    val preSaleVolumeLive: MutableLiveData<AdSaleVolumeBean> = MutableLiveData()

    /**
     * Chart series for the day charts, keyed by series index; an empty SparseArray is posted when
     * the summary has no days.
     */
    val linesLive: MutableLiveData<SparseArray<ArrayList<LineChart2.ChartPoint>>> = MutableLiveData()

    /**
     * Latest result of loadAdSyncStatus.
     */
    val syncStatusLive: MutableLiveData<AdSyncStatusBean> = MutableLiveData()

    /**
     * When false, no store-volume request is made for parent ASINs, so natural clicks and orders
     * come out as zero in the totals and the day charts get the NoAuth tip texts.
     */
    var storeVolumeEnabled: Boolean = false

    /**
     * Every chart builder needs this for tip texts; it must be assigned before any lines load
     * completes, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Loads campaign totals for the given number of days, then for the getPre* range; an empty id
     * or negative days returns without any request, while zero days passes the guard.
     */
    fun loadCampaignVolume(campaignId: String, days: Int) {
        if (TextUtils.isEmpty(campaignId) || days < 0) {
            return
        }
        // The range is stored before any date getter is read, so both requests below are built
        // from the days passed in.
        setDays(days)
        // subscribeOn moves the network call off the main thread and observeOn brings the result
        // back, because LiveData.setValue must run on the main thread.
        salesService.pullCampaignManage(campaignId, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(saleVolumeBean: AdSaleVolumeBean) {
                        handleCampaignVolume(saleVolumeBean)
                    }

                    private fun handleCampaignVolume(saleVolumeBean: AdSaleVolumeBean) {
                        saleVolumeLive.setValue(saleVolumeBean)
                        // Started only from the success callback, so the second range is requested
                        // strictly after the first has been posted; a failure of the first request
                        // ends the chain.
                        salesService.pullCampaignManage(campaignId, getPreStartDate(), getPreEndDate())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        handleSaleVolume(formerSaleVolumeBean)
                                    }

                                    private fun handleSaleVolume(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        preSaleVolumeLive.setValue(formerSaleVolumeBean)
                                    }
                                })
                    }
                })
    }

    /**
     * Same two-step flow as loadCampaignVolume but with an explicit start and end day; any empty
     * argument returns without a request.
     */
    fun loadCampaignVolumeByDays(campaignId: String, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        // Stores the explicit range before the date getters below are read.
        setStartEndDay(startDay, endDay)
        salesService.pullCampaignManage(campaignId, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(saleVolumeBean: AdSaleVolumeBean) {
                        handleCampaignVolume(saleVolumeBean)
                    }

                    private fun handleCampaignVolume(saleVolumeBean: AdSaleVolumeBean) {
                        saleVolumeLive.setValue(saleVolumeBean)
                        // Chained inside the success path like the days-based variant, so
                        // preSaleVolumeLive is always set after saleVolumeLive.
                        salesService.pullCampaignManage(campaignId, getPreStartDate(), getPreEndDate())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        handleSaleVolume(formerSaleVolumeBean)
                                    }

                                    private fun handleSaleVolume(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        preSaleVolumeLive.setValue(formerSaleVolumeBean)
                                    }
                                })
                    }
                })
    }

    /**
     * Loads the per-day campaign dashboard and posts six chart series. It sets no range, so it
     * reads whatever range the last setDays or setStartEndDay call left behind.
     */
    fun loadDashboardCampaignDates(campaign: String) {
        if (TextUtils.isEmpty(campaign)) {
            return
        }
        salesService.pullDashboardCampainDateData(campaign, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                    override fun onSuccess(dayResult: Array<AdDayDashBoard>) {
                        handleDayDashBoards(dayResult)
                    }

                    private fun handleDayDashBoards(dayResult: Array<AdDayDashBoard>) {
                        // buildSalesDayLines returns an empty SparseArray for an empty day list,
                        // and that empty result is still posted.
                        linesLive.setValue(buildSalesDayLines(dayResult))
                    }
                })
    }

    /**
     * Ad-group counterpart of loadCampaignVolume: the two-argument pullCampaignManage overload
     * scopes both requests to one group within the campaign.
     */
    fun loadAdGroupVolume(campaign: String, adGroup: String, days: Int) {
        if (TextUtils.isEmpty(campaign) || TextUtils.isEmpty(adGroup) || days < 0) {
            return
        }
        setDays(days)
        salesService.pullCampaignManage(campaign, adGroup, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(saleVolumeBean: AdSaleVolumeBean) {
                        handleCampaignVolume(saleVolumeBean)
                    }

                    private fun handleCampaignVolume(saleVolumeBean: AdSaleVolumeBean) {
                        saleVolumeLive.setValue(saleVolumeBean)
                        // Uses the same campaign and group as the first request; only the getPre*
                        // range differs.
                        salesService.pullCampaignManage(campaign, adGroup, getPreStartDate(), getPreEndDate())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        handleSaleVolume(formerSaleVolumeBean)
                                    }

                                    private fun handleSaleVolume(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        preSaleVolumeLive.setValue(formerSaleVolumeBean)
                                    }
                                })
                    }
                })
    }

    /**
     * Explicit-range counterpart of loadAdGroupVolume; all four strings must be non-empty or
     * nothing is requested.
     */
    fun loadAdGroupVolumeByDays(campaignId: String, groupId: String, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        setStartEndDay(startDay, endDay)
        salesService.pullCampaignManage(campaignId, groupId, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(saleVolumeBean: AdSaleVolumeBean) {
                        handleCampaignVolume(saleVolumeBean)
                    }

                    private fun handleCampaignVolume(saleVolumeBean: AdSaleVolumeBean) {
                        saleVolumeLive.setValue(saleVolumeBean)
                        salesService.pullCampaignManage(campaignId, groupId, getPreStartDate(), getPreEndDate())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        handleSaleVolume(formerSaleVolumeBean)
                                    }

                                    private fun handleSaleVolume(formerSaleVolumeBean: AdSaleVolumeBean) {
                                        preSaleVolumeLive.setValue(formerSaleVolumeBean)
                                    }
                                })
                    }
                })
    }

    fun loadAdGroupDashboard(campaign: String, adGroup: String) {
        if (TextUtils.isEmpty(campaign) || TextUtils.isEmpty(adGroup)) {
            return
        }
        // Per-day dashboard for one ad group over the currently stored range, charted with the
        // same six-series layout as the campaign dashboard.
        salesService.pullDashboardDateData(campaign, adGroup, getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                    override fun onSuccess(adDayDashBoards: Array<AdDayDashBoard>) {
                        handleDayDashBoards(adDayDashBoards)
                    }

                    private fun handleDayDashBoards(dayResult: Array<AdDayDashBoard>) {
                        linesLive.setValue(buildSalesDayLines(dayResult))
                    }
                })
    }

    /**
     * Loads totals for a parent ASIN or a SKU over the given days by zipping profit, summary and,
     * for a parent with storeVolumeEnabled, store-volume requests. Once the current totals are
     * posted, mergeAdSaleVolume starts the getPre* load.
     */
    fun loadAsinAdData(asinBean: BaseAsinBean, days: Int) {
        if (days < 0) {
            return
        }
        setDays(days)
        // isParent chooses type 1, keyed by parentAsin, or type 2, keyed by sku; loadAdData later
        // uses the same type to rebuild the requests for the getPre* range.
        if (asinBean.isParent) {
            val profitBody = ParentAsinProfitBody(days, asinBean.parentAsin)
            val profitFlowable = salesService.pullFatherAsinProfitsBase(profitBody).subscribeOn(Schedulers.io())
            val summaryFlowable = salesService.pullAdFasinSummary(asinBean.parentAsin, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            // A null volume source sends mergeAdSaleVolume down its two-source zip.
            val volumeFlowable = if (storeVolumeEnabled) {
                salesService.pullStoreVolumeData(1, asinBean.parentAsin, getStartDate(), getEndDate(), getStartDay(), getEndDay()).subscribeOn(Schedulers.io())
            } else null
            // sku is passed empty for type 1 because loadAdData's type 1 branch reads only
            // parentAsin.
            mergeAdSaleVolume(profitFlowable, summaryFlowable, volumeFlowable, asinBean.parentAsin, "", 1, false)
        } else {
            val profitBody = ProfileSkuBody(days.toString(), asinBean.sku)
            val profitFlowable = salesService.pullSalesProfitsBase(profitBody).subscribeOn(Schedulers.io())
            val summaryFlowable = salesService.pullAdSkuSummary(asinBean.sku, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            // Type 2 never gets a volume source, so SKU totals always have zero natural orders and
            // clicks.
            mergeAdSaleVolume(profitFlowable, summaryFlowable, null, "", asinBean.sku, 2, false)
        }
    }

    /**
     * Explicit-range version of loadAsinAdData: the profit bodies carry start and end days instead
     * of a day count, while the summary requests still take the date getters.
     */
    fun loadAsinDueAdData(asinBean: BaseAsinBean, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        setStartEndDay(startDay, endDay)
        if (asinBean.isParent) {
            val profitBody = ParentAsinDueProfitBody(getStartDay(), getEndDay(), asinBean.parentAsin)
            val profitFlowable = salesService.pullFatherAsinDueProfitsBase(profitBody).subscribeOn(Schedulers.io())
            val summaryFlowable = salesService.pullAdFasinSummary(asinBean.parentAsin, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            val volumeFlowable = if (storeVolumeEnabled) {
                salesService.pullStoreVolumeData(1, asinBean.parentAsin, getStartDate(), getEndDate(), getStartDay(), getEndDay()).subscribeOn(Schedulers.io())
            } else null
            mergeAdSaleVolume(profitFlowable, summaryFlowable, volumeFlowable, asinBean.parentAsin, "", 1, false)
        } else {
            val profitBody = DueAdSkuBody(getStartDay(), getEndDay(), asinBean.sku)
            val profitFlowable = salesService.pullSalesProfitsBase(profitBody).subscribeOn(Schedulers.io())
            val summaryFlowable = salesService.pullAdSkuSummary(asinBean.sku, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            // Type 2 here also forwards parentAsin, though loadAdData's type 2 branch uses only
            // sku.
            mergeAdSaleVolume(profitFlowable, summaryFlowable, null, asinBean.parentAsin, asinBean.sku, 2, false)
        }
    }

    /**
     * Builds the getPre* range requests for the given type and hands them to mergeAdSaleVolume
     * with isPre true, which posts to preSaleVolumeLive and chains no further. Type 0 requests
     * without an ASIN or SKU, type 1 uses parentAsin, and type 2 uses sku with no volume source.
     */
    private fun loadAdData(parentAsin: String, sku: String, type: Int) {
        var profitFlowable: Observable<BaseEntity<SaleProfitBaseBean>>? = null
        var summaryFlowable: Observable<BaseEntity<AdDashBoard>>? = null
        var volumeFlowable: Observable<BaseEntity<AsinBean>>? = null
        when (type) {
            0 -> {
                // Type 0 calls the date-only pullAdSkuSummary overload and a DueAdBody that holds
                // just the two getPre* days.
                summaryFlowable = salesService.pullAdSkuSummary(getPreStartDate(), getPreEndDate()).subscribeOn(Schedulers.io())
                val profitBody = DueAdBody(getPreStartDay(), getPreEndDay())
                profitFlowable = salesService.pullSalesProfitsBase(profitBody).subscribeOn(Schedulers.io())
                if (storeVolumeEnabled) {
                    volumeFlowable = salesService.pullStoreVolumeData(1, "", getPreStartDate(), getPreEndDate(), getPreStartDay(), getPreEndDay()).subscribeOn(Schedulers.io())
                }
            }
            1 -> {
                val profitBody = ParentAsinDueProfitBody(getPreStartDay(), getPreEndDay(), parentAsin)
                summaryFlowable = salesService.pullAdFasinSummary(parentAsin, getPreStartDate(), getPreEndDate()).subscribeOn(Schedulers.io())
                profitFlowable = salesService.pullFatherAsinDueProfitsBase(profitBody).subscribeOn(Schedulers.io())
                if (storeVolumeEnabled) {
                    volumeFlowable = salesService.pullStoreVolumeData(1, parentAsin, getPreStartDate(), getPreEndDate(), getPreStartDay(), getPreEndDay()).subscribeOn(Schedulers.io())
                }
            }
            2 -> {
                val profitBody = DueAdSkuBody(getPreStartDay(), getPreEndDay(), sku)
                summaryFlowable = salesService.pullAdSkuSummary(sku, getPreStartDate(), getPreEndDate()).subscribeOn(Schedulers.io())
                profitFlowable = salesService.pullSalesProfitsBase(profitBody).subscribeOn(Schedulers.io())
            }
        }
        mergeAdSaleVolume(profitFlowable, summaryFlowable, volumeFlowable, parentAsin, sku, type, true)
    }

    /**
     * Loads per-day chart series for the stored range. It reads getDays without setting it, so it
     * depends on an earlier setDays, for example through loadAsinAdData. Parents get eight series
     * and SKUs get six.
     */
    fun loadAsinLines(asinBean: BaseAsinBean) {
        if (asinBean.isParent) {
            val profitBody = ParentAsinProfitBody(getDays(), asinBean.parentAsin)
            val summaryFlowable = salesService.pullDashboardFAsinDateData(asinBean.parentAsin, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            val profitFlowable = analyticsService.pullFatherAsinDayProfit(profitBody).subscribeOn(Schedulers.io())
            val volumeFlowable = if (storeVolumeEnabled) {
                salesService.pullDashboardVolumeData(asinBean.parentAsin, 1, getStartDate(), getEndDate(), getStartDay(), getEndDay()).subscribeOn(Schedulers.io())
            } else null
            // The last argument is a layout code, not a day count: 1 selects the eight-series
            // layout in buildDayLines and 2 the six-series one.
            getLines(summaryFlowable, profitFlowable, volumeFlowable, 1)
        } else {
            // The SKU fills both SKU fields of the body.
            val profitBody = SkuProfitBody(getDays(), asinBean.sku, asinBean.sku)
            val summaryFlowable = salesService.pullDashboardDateData(asinBean.sku, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            val profitFlowable = analyticsService.pullDayProfit(profitBody).subscribeOn(Schedulers.io())
            getLines(summaryFlowable, profitFlowable, null, 2)
        }
    }

    /**
     * Explicit-range version of loadAsinLines; the profit lists come from the due-profit
     * endpoints, keyed by start and end day.
     */
    fun loadAsinLinesByDays(asinBean: BaseAsinBean, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        // Stores the range through updateStartEndDay before the date getters below are read.
        updateStartEndDay(startDay, endDay)
        if (asinBean.isParent) {
            val profitBody = ParentAsinDueProfitBody(getStartDay(), getEndDay(), asinBean.parentAsin)
            val summaryFlowable = salesService.pullDashboardFAsinDateData(asinBean.parentAsin, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            val profitFlowable = analyticsService.pullFatherAsinDueDayProfit(profitBody).subscribeOn(Schedulers.io())
            val volumeFlowable = if (storeVolumeEnabled) {
                salesService.pullDashboardVolumeData(asinBean.parentAsin, 1, getStartDate(), getEndDate(), getStartDay(), getEndDay()).subscribeOn(Schedulers.io())
            } else null
            getLines(summaryFlowable, profitFlowable, volumeFlowable, 1)
        } else {
            val profitBody = SkuDueProfitBody(getStartDay(), getEndDay(), asinBean.sku, asinBean.sku)
            val summaryFlowable = salesService.pullDashboardDateData(asinBean.sku, getStartDate(), getEndDate()).subscribeOn(Schedulers.io())
            val profitFlowable = analyticsService.pullSkuDueProfit(profitBody).subscribeOn(Schedulers.io())
            getLines(summaryFlowable, profitFlowable, null, 2)
        }
    }

    /**
     * Joins whichever sources were given into one AdSaleVolumeBean: summary alone, profit plus
     * summary, or all three. With isPre false it posts to saleVolumeLive and then calls loadAdData
     * for the getPre* range. With isPre true it posts to preSaleVolumeLive and stops, so each load
     * makes at most two rounds.
     */
    @SuppressLint("CheckResult")
    private fun mergeAdSaleVolume(
        profitFlowable: Observable<BaseEntity<SaleProfitBaseBean>>?, summaryFlowable: Observable<BaseEntity<AdDashBoard>>?, volumeFlowable: Observable<BaseEntity<AsinBean>>?,
        parentAsin: String, sku: String, type: Int, isPre: Boolean
    ) {
        // With no profit source only the summary is observed; the empty profit and volume wrappers
        // make buildAdSaleVolume fall back to zero principal and zero natural figures.
        if (profitFlowable == null) {
            summaryFlowable!!.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AdDashBoard>() {
                override fun onSuccess(adDashBoard: AdDashBoard) {
                    handleAdBean(adDashBoard)
                }

                private fun handleAdBean(adDashBoard: AdDashBoard) {
                    val summaryLiveBean = BaseEntity<AdDashBoard>()
                    summaryLiveBean.content = adDashBoard
                    val volumeLiveBean = BaseEntity<AsinBean>()
                    volumeLiveBean.content = null
                    val profitLiveBean = BaseEntity<SaleProfitBaseBean>()
                    profitLiveBean.content = null
                    if (isPre) {
                        preSaleVolumeLive.setValue(buildAdSaleVolume(summaryLiveBean, profitLiveBean, volumeLiveBean))
                    } else {
                        saleVolumeLive.setValue(buildAdSaleVolume(summaryLiveBean, profitLiveBean, volumeLiveBean))
                        // Posting first and requesting second keeps the order current range, then
                        // getPre* range, matching the campaign loaders.
                        loadAdData(parentAsin, sku, type)
                    }
                }
            })
        } else if (volumeFlowable == null) {
            // zip waits for one item from each source and emits nothing if either fails. Because
            // each source was given subscribeOn(io), the requests run concurrently rather than one
            // after another.
            Observable.zip(profitFlowable, summaryFlowable, BiFunction {
                profitBean: BaseEntity<SaleProfitBaseBean>,
                summaryBean: BaseEntity<AdDashBoard> ->
                val volumeBean = BaseEntity<AsinBean>()
                // The volume wrapper carries null content, which sends buildAdSaleVolume into its
                // no-volume branch.
                volumeBean.content = null
                buildAdSaleVolume(summaryBean, profitBean, volumeBean)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (isPre) {
                            preSaleVolumeLive.setValue(it)
                        } else {
                            saleVolumeLive.setValue(it)
                            loadAdData(parentAsin, sku, type)
                        }
                    }, {

                    })
        } else {
            // Three-way zip, reached only when a volume source exists; a failure in any of the
            // three ends it without posting.
            Observable.zip(profitFlowable, summaryFlowable, volumeFlowable, Function3 {
                profitBean: BaseEntity<SaleProfitBaseBean>,
                summaryBean: BaseEntity<AdDashBoard>, volumeBean: BaseEntity<AsinBean> ->
                buildAdSaleVolume(summaryBean, profitBean, volumeBean)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (isPre) {
                            preSaleVolumeLive.setValue(it)
                        } else {
                            saleVolumeLive.setValue(it)
                            loadAdData(parentAsin, sku, type)
                        }
                    }, {

                    })
        }
    }

    /**
     * Joins the per-day summary, profit and optional volume lists and posts the chart series to
     * linesLive. The days argument is the layout code passed on to buildDayLines; the shown
     * callers pass 1 for parents and 2 for SKUs.
     */
    @SuppressLint("CheckResult")
    private fun getLines(
        summaryFlowable: Observable<BaseEntity<Array<AdDayDashBoard>>>?, profitFlowable: Observable<BaseEntity<ArrayList<DayAsinProfit>>>?,
        volumeFlowable: Observable<BaseEntity<Array<AsinBean>>>?, days: Int
    ) {
        // Summary-only path: the chart is built with no profit or volume list, so every day gets
        // the NoPay tips, and in the eight-series layout the NoAuth tips as well.
        if (profitFlowable == null) {
            summaryFlowable!!.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                override fun onSuccess(adDayDashBoards: Array<AdDayDashBoard>) {
                    handleDayDashBoards(adDayDashBoards)
                }

                private fun handleDayDashBoards(adDayDashBoards: Array<AdDayDashBoard>) {
                    val summaryLiveBean = BaseEntity<Array<AdDayDashBoard>>()
                    summaryLiveBean.content = adDayDashBoards
                    val profitLiveBean = BaseEntity<ArrayList<DayAsinProfit>>()
                    profitLiveBean.content = null
                    val volumeLiveBean = BaseEntity<Array<AsinBean>>()
                    volumeLiveBean.content = null
                    linesLive.setValue(buildDayLines(adDayDashBoards, null, null, days))
                }
            })
        } else if (volumeFlowable == null) {
            // summaryBean.content!! throws inside the zipper when the summary content is null; the
            // stream then ends in the error callback and no chart is posted.
            Observable.zip(summaryFlowable, profitFlowable, BiFunction {
                summaryBean: BaseEntity<Array<AdDayDashBoard>>, profitBean: BaseEntity<ArrayList<DayAsinProfit>> ->
                val volumeBean = BaseEntity<Array<AsinBean>>()
                volumeBean.content = null
                // Profit content may be null here; buildDayLines then fills the second series with
                // zero points.
                buildDayLines(summaryBean.content!!, profitBean.content, volumeBean.content, days)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        linesLive.setValue(it)
                    }, {

                    })
        } else {
            // Only parents reach this branch, since SKU callers pass a null volume source.
            Observable.zip(summaryFlowable, profitFlowable, volumeFlowable, Function3 {
                summaryBean: BaseEntity<Array<AdDayDashBoard>>,
                profitBean: BaseEntity<ArrayList<DayAsinProfit>>,
                volumeBean: BaseEntity<Array<AsinBean>> ->
                buildDayLines(summaryBean.content!!, profitBean.content, volumeBean.content, days)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        linesLive.setValue(it)
                    }, {

                    })
        }
    }

    /**
     * Folds one summary, one profit and one volume result into totals. Ad fields come from the
     * summary, principal from the profit total, and natural orders and clicks are what remains
     * after subtracting the ad share from the store-volume figures. Each missing content leads to
     * zeros for the fields it supplies.
     */
    private fun buildAdSaleVolume(summaryBean: BaseEntity<*>, profitBean: BaseEntity<*>, volumeBean: BaseEntity<*>): AdSaleVolumeBean {
        val pull = AdSaleVolumeBean()
        // The cast is to a nullable type, so an absent summary reaches the zero branch instead of
        // throwing; content of any other type still throws ClassCastException.
        val dashBoard = summaryBean.content as AdDashBoard?
        if (dashBoard == null) {
            pull.acos = 0f
            pull.clicks = 0
            pull.orders = 0
            pull.sales = 0f
            pull.cpc = 0f
            pull.roas = 0f
            pull.spend = 0f
            pull.cr = 0f
        } else {
            pull.acos = dashBoard.acos
            pull.clicks = dashBoard.clicks
            // Ad orders are taken from the summary's quantity field.
            pull.orders = dashBoard.quantity
            pull.roas = dashBoard.roasValue
            pull.cpc = dashBoard.cpc
            pull.sales = dashBoard.sales
            pull.spend = dashBoard.spend
            pull.cr = dashBoard.cr
        }

        val profitBase = profitBean.content as SaleProfitBaseBean?
        if (profitBase == null) {
            pull.principal = 0f
        } else {
            pull.principal = profitBase.totalPrincipal.toFloat()
        }

        val asin = volumeBean.content as AsinBean?
        if (asin == null) {
            // Without a volume result only the two natural figures are set to zero; allClicks and
            // allOrder are not assigned in this branch.
            pull.natureOrder = 0
            pull.natureClicks = 0
        } else {
            val asinClick = asin.pageViews ?: 0
            pull.allClicks = asinClick
            // Ad orders and the profit quantity default to 0 when their content is missing, so
            // with volume data but no profit, natural orders come out as 0.
            val adOrder = dashBoard?.quantity ?: 0
            val totalOrder = profitBase?.quantity ?: 0
            pull.allOrder = totalOrder
            // Natural orders are total minus ad orders, clamped at zero: a total of 12 with 5 ad
            // orders gives 7, and a total of 3 with 5 ad orders gives 0.
            pull.natureOrder = if (totalOrder < adOrder) 0 else totalOrder - adOrder

            val adClick = dashBoard?.clicks ?: 0
            // Natural clicks are page views minus ad clicks, clamped the same way: 100 page views
            // with 40 ad clicks gives 60.
            pull.natureClicks = if (adClick > asinClick) 0 else asinClick - adClick
        }

        return pull
    }

    /**
     * Turns per-day summaries into chart series. Layout codes 0 and 1 build eight series in one
     * pass, matching each day to the profit list and the volume list by binary search. Code 2
     * delegates to buildOrderDayLines, and any other code returns an empty SparseArray.
     */
    private fun buildDayLines(
        summaryBean: Array<AdDayDashBoard>, profitBean: ArrayList<DayAsinProfit>?, volumeBean: Array<AsinBean>?,
        days: Int
    ): SparseArray<ArrayList<LineChart2.ChartPoint>> {
        var array: SparseArray<ArrayList<LineChart2.ChartPoint>> = SparseArray()
        when (days) {
            0, 1 -> {
                // An empty summary returns an empty SparseArray, so observers must handle a result
                // with no keys at all.
                if (summaryBean.isEmpty()) {
                    return array
                }
                val salesData = ArrayList<LineChart2.ChartPoint>()
                val formerSalesData = ArrayList<LineChart2.ChartPoint>()
                val spendData = ArrayList<LineChart2.ChartPoint>()
                val acosData = ArrayList<LineChart2.ChartPoint>()
                val clickData = ArrayList<LineChart2.ChartPoint>()
                val natureClickData = ArrayList<LineChart2.ChartPoint>()
                val orderData = ArrayList<LineChart2.ChartPoint>()
                val natureOrderData = ArrayList<LineChart2.ChartPoint>()
                for (bean in summaryBean) {
                    // The label keeps the second and third dash-separated parts of the date, so a
                    // value shaped a-b-c becomes b-c; every date must have at least three parts or
                    // the indexing throws.
                    val stamp = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val formatTime = "${stamp[1]}-${stamp[2]}"
                    val salesBean = LineChart2.ChartPoint(formatTime, bean.sales)
                    salesData.add(salesBean)
                    // 花费
                    val costBean = LineChart2.ChartPoint(formatTime, bean.spend)
                    // ACOS is multiplied by 100, so a ratio of 0.25 plots as 25.
                    val acosBean = LineChart2.ChartPoint(formatTime, bean.acos * 100)
                    costBean.setTipText(bean.getAcosTip(context))
                    acosBean.setTipText(bean.getAcosTip(context))
                    spendData.add(costBean)
                    acosData.add(acosBean)
                    // 广告点击量
                    val clickBean = LineChart2.ChartPoint(formatTime, bean.clicks.toFloat())
                    clickData.add(clickBean)
                    // 自然流量点击量
                    val clickTrendBean = LineChart2.ChartPoint(formatTime, 0f)
                    natureClickData.add(clickTrendBean)
                    // 广告点击量
                    clickTrendBean.setTipText(bean.getClickTip(context, 0))
                    clickBean.setTipText(bean.getClickTip(context, 0))
                    // 广告订单量
                    val orderBean = LineChart2.ChartPoint(formatTime, bean.quantity.toFloat())
                    // 自然流量订单量
                    val orderTrendBean = LineChart2.ChartPoint(formatTime, 0f)
                    orderTrendBean.setTipText(bean.getOrderTip(context, 0))
                    natureOrderData.add(orderTrendBean)
                    orderBean.setTipText(bean.getOrderTip(context, 0))
                    orderData.add(orderBean)
                    // A matching profit entry supplies this day's point in the second series; with
                    // no profit list at all, a zero point with the NoPay tip is added instead.
                    if (profitBean != null) {
                        // 二分法找date对应的数据
                        var low = 0
                        var high = profitBean.size - 1
                        while (low <= high) {
                            // low + (high - low) / 2 gives the midpoint; for low 0 and high 6 it
                            // picks index 3.
                            val middle = low + (high - low) / 2
                            val tempProfitBean = profitBean[middle]
                            if (bean.date == tempProfitBean.date) {
                                val salesFormerBean = LineChart2.ChartPoint(formatTime, tempProfitBean.totalPrincipal.toFloat())
                                salesBean.setTipText(bean.getSalesTip(context, tempProfitBean.totalPrincipal.toFloat()))
                                salesFormerBean.setTipText(bean.getSalesTip(context, tempProfitBean.totalPrincipal.toFloat()))
                                // A day with no matching profit entry adds no point, so
                                // formerSalesData can hold fewer points than salesData.
                                formerSalesData.add(salesFormerBean)
                                break
                            }
                            if (bean.date > tempProfitBean.date) {
                                low = middle + 1
                            }
                            if (bean.date < tempProfitBean.date) {
                                high = middle - 1
                            }
                        }
                    } else {
                        val salesFormerBean = LineChart2.ChartPoint(formatTime, 0f)
                        salesFormerBean.setTipText(bean.getSalesTipNoPay(context))
                        salesBean.setTipText(bean.getSalesTipNoPay(context))
                        formerSalesData.add(salesFormerBean)
                    }
                    // 二分法找date对应的数据
                    if (volumeBean != null) {
                        // The volume list must be sorted ascending by its formatted time, compared
                        // as strings against the summary date.
                        var low = 0
                        var high = volumeBean.size - 1
                        while (true) {
                            // Running out of range means no volume entry for this day: both
                            // natural points stay 0 and all four tips switch to the NoTrend
                            // variants.
                            if (low > high) {
                                // 没有找到对应天的数据
                                clickTrendBean.setValue(0f)
                                clickTrendBean.setTipText(bean.getClickTipNoTrend(context))
                                clickBean.setTipText(bean.getClickTipNoTrend(context))
                                orderTrendBean.setValue(0f)
                                orderBean.setTipText(bean.getOrderTipNoTrend(context))
                                orderTrendBean.setTipText(bean.getOrderTipNoTrend(context))
                                break
                            }
                            val middle = low + (high - low) / 2
                            val summary = volumeBean[middle]
                            // summary.time is turned into text and formatted by DateFormatUtils so
                            // it can be compared with the summary's date string; the time!! below
                            // requires that formatting to return a value.
                            val time = DateUtils.formatDate(summary.time.toString())
                            if (bean.date == time) {
                                val pageView = summary.pageViews?.toFloat() ?: 0f
                                // Natural clicks are page views minus this day's ad clicks,
                                // clamped at 0: 120 views with 30 clicks gives 90, and 20 views
                                // with 30 clicks gives 0.
                                val natureClick = pageView - clickBean.getValue()
                                if (natureClick < 0f) {
                                    clickTrendBean.setValue(0f)
                                } else {
                                    clickTrendBean.setValue(natureClick)
                                }
                                // The tips for both click points are rebuilt now that the natural
                                // count is known, replacing the 0 defaults.
                                clickTrendBean.setTipText(bean.getClickTip(context, clickTrendBean.getValue().toInt()))
                                clickBean.setTipText(bean.getClickTip(context, clickTrendBean.getValue().toInt()))
                                val quantity = summary.totalOrderItems ?: 0
                                // Natural orders are total order items minus ad quantity, clamped
                                // at 0: 8 items with 3 ad orders gives 5.
                                val natureOrder = if (quantity < bean.quantity) 0 else quantity - bean.quantity
                                orderTrendBean.setValue(natureOrder.toFloat())
                                orderBean.setTipText(bean.getOrderTip(context, natureOrder))
                                orderTrendBean.setTipText(bean.getOrderTip(context, natureOrder))
                                break
                            }
                            if (bean.date > time!!) {
                                low = middle + 1
                            } else {
                                high = middle - 1
                            }
                        }
                    } else {
                        // With no volume list the natural points stay 0 and the four tips use the
                        // NoAuth variants.
                        clickTrendBean.setTipText(bean.getClickTipNoAuth(context))
                        clickBean.setTipText(bean.getClickTipNoAuth(context))
                        orderTrendBean.setTipText(bean.getOrderTipNoAuth(context))
                        orderBean.setTipText(bean.getOrderTipNoAuth(context))
                    }
                }
                // The chart reads series by key: 0 ad sales, 1 principal from the profit list, 2
                // spend, 3 ACOS, 4 ad clicks, 5 natural clicks, 6 ad orders, 7 natural orders.
                array.put(0, salesData)
                array.put(1, formerSalesData)
                array.put(2, spendData)
                array.put(3, acosData)
                array.put(4, clickData)
                array.put(5, natureClickData)
                array.put(6, orderData)
                array.put(7, natureOrderData)
            }
            // Code 2 is the SKU layout, with six series and no volume data.
            2 -> {
                array = buildOrderDayLines(summaryBean, profitBean)
            }
        }
        return array
    }

    /**
     * Six-series layout for SKUs: sales paired with principal from the profit list, clicks paired
     * with conversion rate, and ad orders paired with ACOS. Both points of a pair get the same tip
     * text for the day.
     */
    private fun buildOrderDayLines(
        summaryBean: Array<AdDayDashBoard>, profitBean: ArrayList<DayAsinProfit>?
    ): SparseArray<ArrayList<LineChart2.ChartPoint>> {
        var array: SparseArray<ArrayList<LineChart2.ChartPoint>> = SparseArray()
        if (summaryBean.isEmpty()) {
            return array
        }
        val salesData = ArrayList<LineChart2.ChartPoint>()
        val formerSalesData = ArrayList<LineChart2.ChartPoint>()
        val orderData = ArrayList<LineChart2.ChartPoint>()
        val acosData = ArrayList<LineChart2.ChartPoint>()
        // 点击
        val clickData = ArrayList<LineChart2.ChartPoint>()
        val cvrData = ArrayList<LineChart2.ChartPoint>()
        for (bean in summaryBean) {
            val stamp = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val formatTime = "${stamp[1]}-${stamp[2]}"
            // 广告订单量
            val orderBean = LineChart2.ChartPoint(formatTime, bean.quantity.toFloat())
            orderData.add(orderBean)
            // acos
            val acosBean = LineChart2.ChartPoint(formatTime, bean.acos * 100)
            acosBean.setTipText(bean.getOrderAcosTip(context))
            orderBean.setTipText(bean.getOrderAcosTip(context))
            acosData.add(acosBean)
            // clicks
            val clickBean = LineChart2.ChartPoint(formatTime, bean.clicks.toFloat())
            clickData.add(clickBean)
            // cvr
            val cvrBean = LineChart2.ChartPoint(formatTime, bean.cr)
            cvrData.add(cvrBean)
            cvrBean.setTipText(bean.getClickCrTip(context))
            clickBean.setTipText(bean.getClickCrTip(context))
            // 销售额
            val salesBean = LineChart2.ChartPoint(formatTime, bean.sales)
            salesData.add(salesBean)
            // Same sorted binary search as in buildDayLines; an unmatched day adds no
            // formerSalesData point.
            if (profitBean != null) {
                // 二分法找date对应的数据
                var low = 0
                var high = profitBean.size - 1
                while (low <= high) {
                    val middle = low + (high - low) / 2
                    val tempProfitBean = profitBean[middle]
                    if (bean.date == tempProfitBean.date) {
                        val salesFormerBean = LineChart2.ChartPoint(formatTime, tempProfitBean.totalPrincipal.toFloat())
                        salesBean.setTipText(bean.getSalesTip(context, tempProfitBean.totalPrincipal.toFloat()))
                        salesFormerBean.setTipText(bean.getSalesTip(context, tempProfitBean.totalPrincipal.toFloat()))
                        formerSalesData.add(salesFormerBean)
                        break
                    }
                    if (bean.date > tempProfitBean.date) {
                        low = middle + 1
                    }
                    if (bean.date < tempProfitBean.date) {
                        high = middle - 1
                    }
                }
            } else {
                val salesFormerBean = LineChart2.ChartPoint(formatTime, 0f)
                salesFormerBean.setTipText(bean.getSalesTipNoPay(context))
                formerSalesData.add(salesFormerBean)
                salesBean.setTipText(bean.getSalesTipNoPay(context))
            }
        }
        // Keys: 0 sales, 1 principal, 2 clicks, 3 conversion rate, 4 orders, 5 ACOS.
        array.put(0, salesData)
        array.put(1, formerSalesData)
        array.put(2, clickData)
        array.put(3, cvrData)
        array.put(4, orderData)
        array.put(5, acosData)
        return array
    }

    /**
     * Six-series layout for the campaign and ad-group dashboards, built from the summary alone,
     * with no profit or volume lists.
     */
    private fun buildSalesDayLines(
        summaryBean: Array<AdDayDashBoard>
    ): SparseArray<ArrayList<LineChart2.ChartPoint>> {
        var array: SparseArray<ArrayList<LineChart2.ChartPoint>> = SparseArray()
        if (summaryBean.isEmpty()) {
            return array
        }
        val salesData = ArrayList<LineChart2.ChartPoint>()
        val formerSalesData = ArrayList<LineChart2.ChartPoint>()
        val orderData = ArrayList<LineChart2.ChartPoint>()
        val acosData = ArrayList<LineChart2.ChartPoint>()
        // 点击
        val clickData = ArrayList<LineChart2.ChartPoint>()
        val cvrData = ArrayList<LineChart2.ChartPoint>()
        for (bean in summaryBean) {
            val stamp = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val formatTime = "${stamp[1]}-${stamp[2]}"
            // 销售额
            val salesBean = LineChart2.ChartPoint(formatTime, bean.sales)
            salesBean.setTipText(bean.getSalesOrder(context))
            salesData.add(salesBean)
            // 广告订单量
            val orderBean = LineChart2.ChartPoint(formatTime, bean.quantity.toFloat())
            orderBean.setTipText(bean.getSalesOrder(context))
            orderData.add(orderBean)
            // spend
            val acosBean = LineChart2.ChartPoint(formatTime, bean.spend)
            formerSalesData.add(acosBean)
            acosBean.setTipText(bean.getAcosTip(context))
            // acos
            val costBean = LineChart2.ChartPoint(formatTime, bean.acos * 100)
            acosData.add(costBean)
            costBean.setTipText(bean.getAcosTip(context))
            // clicks
            val clickBean = LineChart2.ChartPoint(formatTime, bean.clicks.toFloat())
            clickData.add(clickBean)
            clickBean.setTipText(bean.getClickCrTip(context))
            // cvr
            val cvrBean = LineChart2.ChartPoint(formatTime, bean.cr * 100)
            cvrData.add(cvrBean)
            cvrBean.setTipText(bean.getClickCrTip(context))
        }
        // Keys: 0 sales, 1 orders, 2 spend, 3 ACOS, 4 clicks, 5 conversion rate. Sales and orders
        // share a tip, as do spend and ACOS, and clicks and conversion rate.
        array.put(0, salesData)
        array.put(1, orderData)
        array.put(2, formerSalesData)
        array.put(3, acosData)
        array.put(4, clickData)
        array.put(5, cvrData)
        return array
    }

    /**
     * Requests the sync status for adType and posts it to syncStatusLive; it neither reads nor
     * changes the stored date range.
     */
    fun loadAdSyncStatus(adType: Int) {
        salesService.getAdSyncStatus(adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSyncStatusBean>() {
                    override fun onSuccess(data: AdSyncStatusBean) {
                        handleSyncStatus(data)
                    }

                    private fun handleSyncStatus(data: AdSyncStatusBean) {
                        syncStatusLive.setValue(data)
                    }
                })
    }

}
