/*
 * Loads pages of ad groups, ten per page, from SalesService and publishes them through the
 * inherited postPageResult. Each public method first applies the time bean to the inherited state,
 * with or without a timezone. It then builds the request from the inherited timestamps or dates,
 * so that step must come first. Requests run on the io scheduler and results arrive on the Android
 * main thread. There the response is cast to PageResult<AdGroupBean> and posted together with the
 * page that was asked for.
 */
package app.adgroup

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdRelateCampaignGroupRepository: SalesPageViewModel() {
    /**
     * One API instance is created with the view model and shared by all three loaders.
     */
    private val salesService16: SalesService =AuthApiClient.getInstance().createApi(SalesService::class.java)
    fun pullRelateCampaignGroups(sBean: IntentTimeBean, parentAsin:String, page: Int){
        // Must run before the request is built, since the request reads startTimestamp and
        // endTimestamp from inherited state.
        applyIntentTime(sBean)
        salesService16.pullRelateAdCampaignGroup(parentAsin,startTimestamp,endTimestamp,page,10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseObserver<Any?>(){
            override fun onSuccess(t: Any?) {
                onPageResult(t as PageResult<AdGroupBean>)
            }

            protected fun onPageResult(pageResult: PageResult<AdGroupBean>) {
                // The page captured from the call is posted with the result, so each response is
                // tagged with the page it was requested for.
                postPageResult(pageResult,page)
            }
        })
    }

    /**
     * Sends the same request as pullRelateCampaignGroups; only the way the time range is applied
     * differs, here using the given timezone.
     */
    fun pullRelateCampaignGroupsWithTimezone(sBean: IntentTimeBean,parentAsin:String,page: Int,timezone:String){
        applyIntentTimeZone(sBean,timezone)
        salesService16.pullRelateAdCampaignGroup(parentAsin,startTimestamp,endTimestamp,page,10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseObserver<Any?>(){
            override fun onSuccess(t: Any?) {
                onPageResult(t as PageResult<AdGroupBean>)
            }

            protected fun onPageResult(pageResult: PageResult<AdGroupBean>) {
                postPageResult(pageResult,page)
            }
        })
    }

    fun pullSkuRelateCampaignGroups(sBean: IntentTimeBean,sku:String,page: Int,timezone:String){
        applyIntentTimeZone(sBean, timezone)
        // Unlike the asin loaders, this passes sku as both of the first two arguments and sends
        // startDate and endDate instead of timestamps.
        salesService16.pullSkuRelateAdCampaignGroup(sku,sku,startDate,endDate,page,10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseObserver<Any?>(){
            override fun onSuccess(t: Any?) {
                onPageResult(t as PageResult<AdGroupBean>)
            }
            protected fun onPageResult(pageResult: PageResult<AdGroupBean>){
                postPageResult(pageResult,page)
            }
        })
    }
}
