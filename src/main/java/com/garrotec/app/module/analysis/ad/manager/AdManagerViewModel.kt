/*
 * Fetches ad-management data through one SalesService instance and publishes it to LiveData. Every
 * request runs on the io scheduler and delivers on the main thread. A list load posts the page
 * through postPageResult and then requests the serving status of that page's ids into
 * statusLiveData. A load by id instead stores the bean in AdManagerSelection.editingBean and posts
 * a NameChangeEvent. Portfolio and account-budget calls fill their own LiveData, and budget
 * failures go to loadStateHolder.
 */
package com.garrotec.app.module.analysis.ad.manager

import androidx.lifecycle.MutableLiveData
import app.base.RxEventBus
import app.base.SalesPageViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.FilterRadioLabels
import app.event.NameChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdManagerViewModel : SalesPageViewModel() {
    private val salesService7 = AuthApiClient.getInstance().createApi(SalesService::class.java)

    private val portfolioLiveData = MutableLiveData<List<AdPortfolioBean>>()

    private val statusLiveData = MutableLiveData<ArrayList<*>>()

    private val accountSettingLiveData = MutableLiveData<AdAccountSettingBean>()


    private val budgetUpdateLiveData = MutableLiveData<String>()


    private val extraLiveData = MutableLiveData<Any>()

    /**
     * As a nested class it cannot reach the ViewModel, so its only outputs are
     * AdManagerSelection.editingBean and the event bus. The payload must be an AdManagerBean for
     * the cast to succeed.
     */
    class AdManagerSubscriber : BaseObserver<Any?>() {
        override fun onSuccess(data: Any?) {
            handleResult(data as AdManagerBean)
        }

        protected fun handleResult(pageResult: AdManagerBean) {
            // The bean is stored before the event is posted, so a listener that reacts to
            // NameChangeEvent reads the new bean.
            AdManagerSelection.editingBean = pageResult
            RxEventBus.postEvent(NameChangeEvent())
        }

    }


    /**
     *
     * 按 id 加载广告信息
     * */
    fun loadAdManager(bean: IntentTimeBean?, timeZone: String, id: String) {
        // A null time bean means nothing is requested or posted.
        if (bean == null) {
            return
        }
        val param = HashMap<String, Any>()
        bean.apply {
            // This runs first, so the timestamps read next are the values it leaves for timeZone.
            applyIntentTimeZone(bean, timeZone)
            param["startTimestamp"] = startTimestamp
            param["endTimestamp"] = endTimestamp
        }
        salesService7.getAdManager(id, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdManagerSubscriber())
    }

    /**
     * 加载广告管理列表
     * */
    fun loadAdManagerList(bean: IntentTimeBean?, queryMap: HashMap<String, Any>, type: Int, timeZone: String) {
        // queryMap is the caller's map and is changed in place: the timestamps and pageSize 10 are
        // written into it. It must already hold currentPage as an Int, because the success
        // handlers read that value back. Type 1 requests groups, types 0 and 15 request campaigns,
        // and any other type requests nothing.
        if (bean == null) {
            return
        }
        bean.apply {
            applyIntentTimeZone(bean, timeZone)
            queryMap["startTimestamp"] = startTimestamp
            queryMap["endTimestamp"] = endTimestamp
        }
        queryMap["pageSize"] = 10
        when (type) {
            1 -> {
                salesService7.getAdManagerGroup(queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any?>() {
                        override fun onSuccess(data: Any?) {
                            handlePageResult(data as PageResult<AdManagerBean>)
                        }

                        protected fun handlePageResult(pageResult: PageResult<AdManagerBean>) {
                            val page = queryMap["currentPage"] as Int
                            // The page is posted before the status request starts, so statuses
                            // arrive after the rows.
                            postPageResult(pageResult, page)
                            loadGroupStatus(pageResult)
                        }
                    })
            }

            0, 15 -> {
                salesService7.getAdManager(queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any?>() {
                        override fun onSuccess(data: Any?) {
                            handlePageResult(data as PageResult<AdManagerBean>)
                        }

                        protected fun handlePageResult(pageResult: PageResult<AdManagerBean>) {
                            val page = queryMap["currentPage"] as Int
                            postPageResult(pageResult, page)
                            loadCampaignStatus(pageResult)
                        }
                    })
            }
        }

    }

    fun loadPortfolios() {
        val params = HashMap<String, Any>()
        // A page size of 999 fetches the portfolios in one request.
        params["pageSize"] = 999
        params["currentPage"] = 1

        salesService7.getAdPortfolio(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        handlePortfolios(data as PageResult<AdPortfolioBean>)
                    }

                    protected fun handlePortfolios(list: PageResult<AdPortfolioBean>) {
                        val result = mutableListOf<AdPortfolioBean>()
                        // A made-up entry with the localized all label and portfolioId 0 goes
                        // first. Index 0 is therefore always that entry, and an empty result still
                        // gives a one-item list.
                        val tempData = AdPortfolioBean()
                        tempData.name = FilterRadioLabels.getLocalizedString(R.string.global_all)
                        tempData.portfolioId = 0L
                        result.add(tempData)
                        result.addAll(list.result)
                        portfolioLiveData.setValue(result)
                    }

                })
    }

    /**
     * These getters return the mutable instances themselves, so callers can also set values on
     * them.
     */
    fun getPortfolioLiveData(): MutableLiveData<List<AdPortfolioBean>> {
        return portfolioLiveData
    }

    fun getAccountSettingLiveData(): MutableLiveData<AdAccountSettingBean> {
        return accountSettingLiveData
    }

    fun getStatusLiveData(): MutableLiveData<ArrayList<*>> {
        return statusLiveData
    }

    fun getBudgetUpdateLiveData(): MutableLiveData<String> {
        return budgetUpdateLiveData
    }


    fun loadAccountBudgetSetting() {
        salesService7.getAccountBudgetSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    // Server-reported errors and thrown errors both end in loadStateHolder, after
                    // the base handling has run.
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        loadStateHolder.setValue(msg)
                    }

                    override fun onSuccess(data: Any?) {
                        handleAccountSetting(data as AdAccountSettingBean)
                    }

                    protected fun handleAccountSetting(bean: AdAccountSettingBean) {
                        accountSettingLiveData.setValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    fun updateAccountBudgetSetting(checked: Boolean, budget: String) {
        val param = HashMap<String, Any>()
        // The checkbox state and budget text are sent as given. A success String is passed on
        // unchanged to budgetUpdateLiveData.
        param["isOptedOutForAverageDailyBudgetIncrease"] = checked
        param["dailyBudget"] = budget
        salesService7.setAccountBudgetSetting(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(data: Any?) {
                    handleBudgetUpdate(data as String)
                }

                protected fun handleBudgetUpdate(bean: String) {
                    budgetUpdateLiveData.setValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }


    private fun loadCampaignStatus(result: PageResult<AdManagerBean>) {
        // An empty page posts an empty list without making a request, so observers still get a
        // value that replaces the previous page's statuses.
        if (result.result.isEmpty()) {
            statusLiveData.postValue(arrayListOf<Any>())
            return
        }
        val param = HashMap<String, Any>()
        val ids = mutableListOf<String>()
        result.result.forEach {
            ids.add((it as AdManagerBean).id.toString())
        }
        // All ids on the page go into one campaignIds parameter, so each page makes one status
        // request.
        param["campaignIds"] = ListTextUtils.joinStrings(ids, "")
        salesService7.getAdServingStatusRemote("campaignManage", param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleStatusList(data as ArrayList<*>)
                }

                protected fun handleStatusList(list: ArrayList<*>) {
                    statusLiveData.postValue(list)
                }

                // Failure posts an empty list, so observers see the same shape as a page with no
                // statuses.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusLiveData.postValue(arrayListOf<Any>())
                }

            })
    }


    /**
     * Works like loadCampaignStatus but with groupIds and groupManage. Both write statusLiveData,
     * so observers see whichever response arrives last.
     */
    private fun loadGroupStatus(result: PageResult<AdManagerBean>) {
        if (result.result.isEmpty()) {
            statusLiveData.postValue(arrayListOf<Any>())
            return
        }
        val param = HashMap<String, Any>()
        val ids = mutableListOf<String>()
        result.result.forEach {
            ids.add((it as AdManagerBean).id.toString())
        }
        param["groupIds"] = ListTextUtils.joinStrings(ids, "")
        salesService7.getAdServingStatusRemote("groupManage", param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleStatusList(data as ArrayList<*>)
                }

                protected fun handleStatusList(list: ArrayList<*>) {
                    statusLiveData.postValue(list)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusLiveData.postValue(arrayListOf<Any>())
                }

            })
    }
}
