/*
 * Backs the ad campaign screens with three server calls that run on the IO scheduler and deliver
 * on the main thread: submitting chosen campaigns, loading a page of campaigns, and loading the
 * campaigns already added. Each success goes to a protected on… method that publishes it: the add
 * reply into messageLiveData, the page through postPageResult, and the added list into
 * addedLiveData.
 */
package app.ad.focus

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.DelBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdCampaignViewModel : SalesPageViewModel() {

    // 展示已添加广告活动
    val addedLiveData = MutableLiveData<ArrayList<*>>()
    // 添加广告活动后的提示信息
    val messageLiveData = MutableLiveData<String>()

    /**
     * Each element must be an AdMyFocusSuggestionBean, or the cast throws. Only campaignId and
     * profileId are sent, as DelBean entries under "items", so an empty list still posts an empty
     * items array.
     */
    fun addCampaigns(list: ArrayList<*>) {
        val map: HashMap<String, Any> = HashMap()
        val data = ArrayList<DelBean>()
        list.forEach {
            it as AdMyFocusSuggestionBean
            data.add(DelBean(it.campaignId, it.profileId))
        }
        map["items"] = data
        salesService.addAdCampaign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    // Only success is overridden, so a failed add leaves messageLiveData
                    // unchanged.
                    override fun onSuccess(data: String) {
                        onAdded(data)
                    }
                })
    }

    protected fun onAdded(str: String) {
        messageLiveData.value = str
    }

    fun loadCampaigns(queryMap: HashMap<String, Any>) {
        // This writes into the caller's map, so the page size is always 10 whatever was passed.
        queryMap["pageSize"] = 10
        salesService.getAdCampaign(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdMyFocusSuggestionBean>>() {
                    override fun onSuccess(data: PageResult<AdMyFocusSuggestionBean>) {
                        onPageLoaded(data, queryMap)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    protected fun onPageLoaded(data: PageResult<AdMyFocusSuggestionBean>, queryMap: HashMap<String, Any>) {
        // The caller must have put an Int under "currentPage"; a missing or non-Int value makes
        // this cast throw.
        postPageResult(data, queryMap["currentPage"] as Int)
    }

    // 获取已添加的广告活动
    fun loadAddedCampaigns() {
        salesService.getAdCampaignAdded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<*>>() {
                    override fun onSuccess(data: ArrayList<*>) {
                        onAddedLoaded(data)
                    }
                })
    }

    protected fun onAddedLoaded(adResult: ArrayList<*>) {
        addedLiveData.value = adResult
    }
}
