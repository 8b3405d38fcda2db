/*
 * Fetches a paged list of ad portfolios for a date range, and reads and saves one portfolio's
 * settings. Each request runs on the io scheduler and delivers its result on the main thread. List
 * pages go to the inherited postPageResult, settings go to settingResult and save replies go to
 * saveResult. Every error callback posts its message to the inherited errorLiveData.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.base.SalesPageViewModel

class AdPortfolioViewModel : SalesPageViewModel() {

    /**
     * Built once per view model from the shared authenticated client, and all three requests go
     * through it.
     */
    private val salesApi: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    val settingResult = MutableLiveData<AdPortfolioSettingBean>()
    val saveResult = MutableLiveData<String>()
    private var errorResult = MutableLiveData<String>()
    private var startDateLiveData = MutableLiveData<String>()
    private var adList = MutableLiveData<Any?>()
    private var portfolioList: List<Any> = emptyList()

    /**
     * Precondition: queryMap must hold an Int under "currentPage", because onSuccess casts it back
     * to file the page. A missing key or another type makes that cast throw.
     */
    fun loadAdPortfolio(queryMap: HashMap<String, Any>, timeBean: IntentTimeBean, timeZone: String) {
        // This is called before startDate and endDate are read below, so the range written into
        // the query is the one in effect after this call.
        applyIntentTimeZone(timeBean,timeZone)
        // Every hyphen is removed, so a dashed date string is sent as digits only. These keys
        // overwrite any startDate or endDate already in the caller's map.
        queryMap["startDate"] = startDate.replace("-", "")
        queryMap["endDate"] = endDate.replace("-", "")
        salesApi.getAdPortfolioList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<*>>() {
                    override fun onSuccess(pageResult: PageResult<*>) {
                        postPageResult(pageResult,queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }

                    override fun showError(message: String?) {
                        super.showError(message)
                        errorLiveData.postValue(message)
                    }
                })
    }

    fun loadAdPortfolioSetting(portfolioId: Long) {
        salesApi.getAdPortfolioSetting(portfolioId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdPortfolioSettingBean>() {
                    override fun onSuccess(bean: AdPortfolioSettingBean) {
                        // Direct assignment works here because observeOn delivers this callback on
                        // the main thread.
                        settingResult.value = bean
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }

                    override fun showError(message: String?) {
                        super.showError(message)
                        errorLiveData.postValue(message)
                    }
                })
    }

    /**
     * queryMap is sent unchanged, and the server's string reply is published through saveResult.
     */
    fun saveAdPortfolioSetting(queryMap: HashMap<String, Any>) {
        salesApi.setAdPortfolioSetting(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(bean: String) {
                        saveResult.value = bean
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }

                    override fun showError(message: String?) {
                        super.showError(message)
                        errorLiveData.postValue(message)
                    }
                })
    }
}
