/*
 * Loads the multi-site ad summary for a time bean. loadSummary starts four requests in parallel on
 * the io scheduler: totals for the current range, totals for the mPop and mYoy ranges, and daily
 * values for the current range. zip joins them into seven metric rows built by buildSummaryItems.
 * buildSummaryItems also stores the day dates, which the success callback pushes to datesLiveData
 * before it posts the rows. A failed request or null content ends in errorLiveData with the error
 * message.
 */
package com.garrotec.app.module.overview.core

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class MultiAdOverViewCoreViewModel : BaseViewModel() {

    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Each load posts seven rows in a fixed order: ad sales, ad costs, ACoS, CPC, ad order, ad
     * rate and CPA.
     */
    private var summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    private var datesLiveData = MutableLiveData<List<Any?>>()
    /**
     * Written by buildSummaryItems on the zipping thread and read in the main-thread success
     * callback; it keeps the previous load's dates until a new zip completes.
     */
    private var dates: List<Any?> = listOf()

    /**
     * Each row takes the current total, its change against mPop and mYoy times 100, and the
     * per-day series from mChart. The fourth argument is true only for ACoS and the rate row,
     * whose current value is also scaled by 100, so an acos of 0.25 becomes 25.0. The sixth
     * argument is true for sales, costs, CPC and CPA.
     */
    private fun buildSummaryItems(
        mCur: MultiAdSumBean,
        mPop: MultiAdSumBean,
        mYoy: MultiAdSumBean,
        mChart: MultiAdSumDayBean
        ): ArrayList<ProductSummaryItemBean> {
            // Dates and every series come from the same day list, so index i of dates lines up
            // with index i of each series.
            dates = mChart.sum.map { it.date }
            val list = arrayListOf<ProductSummaryItemBean>()
            list.add(
                ProductSummaryItemBean(
                    mCur.sum.sales,
                    Ama4sellerUtils.growthRate(mPop.sum.sales, mCur.sum.sales) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.sales, mCur.sum.sales) * 100,
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_SALES),
                    true,
                    mChart.sum.map { it.sales.toFloat() }
                )
            )
            list.add(
                ProductSummaryItemBean(
                    mCur.sum.spend,
                    Ama4sellerUtils.growthRate(mPop.sum.spend, mCur.sum.spend) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.spend, mCur.sum.spend) * 100,
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                    true,
                    mChart.sum.map { it.spend.toFloat() }
                )
            )
            // Rate metrics are shown as percentages and compared by rate change
            list.add(
                ProductSummaryItemBean(
                    (mCur.sum.acos * 100).toDouble(),
                    Ama4sellerUtils.growthRate(mPop.sum.acos, mCur.sum.acos) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.acos, mCur.sum.acos) * 100,
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS),
                    false,
                    mChart.sum.map { it.acos }
                )
            )
            list.add(
                ProductSummaryItemBean(
                    mCur.sum.cpc,
                    Ama4sellerUtils.growthRate(mPop.sum.cpc, mCur.sum.cpc) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.cpc, mCur.sum.cpc) * 100,
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_CPC),
                    true,
                    mChart.sum.map { it.cpc.toFloat() }
                )
            )
            list.add(
                ProductSummaryItemBean(
                    mCur.sum.quantity.toDouble(),
                    Ama4sellerUtils.growthRate(mPop.sum.quantity, mCur.sum.quantity) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.quantity, mCur.sum.quantity) * 100,
                    false,
                    ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                    false,
                    mChart.sum.map { it.quantity.toFloat() }
                )
            )
            list.add(
                ProductSummaryItemBean(
                    (mCur.sum.cr * 100).toDouble(),
                    Ama4sellerUtils.growthRate(mPop.sum.cr, mCur.sum.cr) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.cr, mCur.sum.cr) * 100,
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_RATE),
                    false,
                    mChart.sum.map { it.cr }
                )
            )
            list.add(
                ProductSummaryItemBean(
                    mCur.sum.cpa,
                    Ama4sellerUtils.growthRate(mPop.sum.cpa, mCur.sum.cpa) * 100,
                    Ama4sellerUtils.growthRate(mYoy.sum.cpa, mCur.sum.cpa) * 100,
                    false,
                    ResourceHelper.getString(R.string.global_ad_CPA),
                    true,
                    mChart.sum.map { it.cpa.toFloat() }
                )
            )
            return list
    }

    fun getSummaryLiveData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return summaryLiveData
    }

    fun loadSummary(timeBean: IntentTimeBean) {
        // Falls back to America/Los_Angeles when no account time zone is available.
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
            ?: "America/Los_Angeles"
        setTimeBeanWithZone(timeBean, timezone)
        val mCurParam = HashMap<String, Any>()
        val mPopParam = HashMap<String, Any>()
        val mYoyParam = HashMap<String, Any>()
        // startDate through endTime are inherited fields, read right after setTimeBeanWithZone
        // receives this bean and zone; mCurParam holds the current range, and mPopParam and
        // mYoyParam hold the two comparison ranges.
        mCurParam["startDate"] = startDate
        mCurParam["endDate"] = endDate
        mPopParam["startDate"] = startDate2
        mPopParam["endDate"] = endDate2
        mYoyParam["startDate"] = startTime
        mYoyParam["endDate"] = endTime

        val mCur = salesService.getMultiAdInfo(mCurParam).subscribeOn(Schedulers.io())
        val mPop = salesService.getMultiAdInfo(mPopParam).subscribeOn(Schedulers.io())
        val mYoy = salesService.getMultiAdInfo(mYoyParam).subscribeOn(Schedulers.io())
        // The daily request reuses mCurParam, so the chart covers the same range as the current
        // totals.
        val mDays = salesService.getMultiAdDayInfo(mCurParam).subscribeOn(Schedulers.io())
        // zip waits for all four responses; if any content is null, the !! throws inside the
        // zipper, and RxJava sends that to the error callback as it does for a failed request.
        Observable.zip(mCur, mPop, mYoy, mDays, Function4<BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumDayBean>, ArrayList<ProductSummaryItemBean>> { ent1, ent2, ent3, ent4 ->
            buildSummaryItems(
                ent1.content!!,
                ent2.content!!,
                ent3.content!!,
                ent4.content!!
            )
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The dates are set synchronously before the rows are posted, so the fragment's
                // summary observer finds the new dates.
                getDatesLiveData().setValue(dates)
                getSummaryLiveData().postValue(it)
            }, {
                // This runs on the main thread because of observeOn, so setValue can be used.
                errorLiveData.setValue(it.message)
            })
    }

    fun getDatesLiveData(): MutableLiveData<List<Any?>> {
        return datesLiveData
    }
}
