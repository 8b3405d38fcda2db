/*
 * Fetches pages of ad campaigns linked to a parent ASIN or to a SKU, 10 per request, and hands
 * each page to postPageResult inherited from SalesPageViewModel. Each method first applies the
 * given time range, which sets the start and end fields that the request then reads. The time
 * range must be applied before the request is built. Requests run on the io scheduler and deliver
 * on the main thread. Only the success callback is overridden here.
 */
package adcampaign

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdCampaignViewModel : SalesPageViewModel() {

    private val salesService4: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    /**
     * 拉取单品关联广告活动的数据列表
     */
    fun loadCampaigns(sBean: IntentTimeBean, parentAsin: String, page: Int) {
        // This call sets startTimestamp and endTimestamp, which the request on the next line
        // reads.
        applyIntentTime(sBean)
        // Arguments after the timestamps are the page number and a fixed page size of 10.
        salesService4.pullRelateAdCampaign(parentAsin, startTimestamp, endTimestamp, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdCampaignBean>>() {
                    override fun onSuccess(pageResult: PageResult<AdCampaignBean>) {
                        postPageResult(pageResult, page)
                    }
                })
    }

    /**
     * 拉取单品关联广告活动的数据列表
     */
    fun loadCampaignsWithTimezone(sBean: IntentTimeBean, parentAsin: String, page: Int, timezone: String) {
        // Same as loadCampaigns, but the range is computed for the given timezone.
        applyIntentTimeZone(sBean, timezone)
        salesService4.pullRelateAdCampaign(parentAsin, startTimestamp, endTimestamp, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdCampaignBean>>() {
                    override fun onSuccess(pageResult: PageResult<AdCampaignBean>) {
                        postPageResult(pageResult, page)
                    }
                })
    }

    /**
     * 单个SKU的关联广告活动列表
     */
    fun loadSkuCampaigns(sBean: IntentTimeBean, sku: String, page: Int, timezone: String) {
        applyIntentTimeZone(sBean, timezone)
        // The SKU is passed as both of the first two arguments. This request uses startDate and
        // endDate rather than the timestamps.
        salesService4.pullSkuRelateAdCampaign(sku, sku, startDate, endDate, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdCampaignBean>>() {
                override fun onSuccess(pageResult: PageResult<AdCampaignBean>) {
                    // The requested page number is passed along so postPageResult can tell which
                    // page came back.
                    postPageResult(pageResult, page)
                }
            })
    }
}
