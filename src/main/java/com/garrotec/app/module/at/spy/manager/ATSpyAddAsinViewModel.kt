/*
 * Each call runs one AtService request on the io scheduler and reports on the main thread into its
 * own LiveData, exposed read-only. search and addAsins send server messages to error, with null
 * written as "". loadLimit handles only success and skips a null body.
 */
package com.garrotec.app.module.at.spy.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.at.spy.bean.ATAsinAddBody
import com.garrotec.app.module.at.spy.bean.ATAsinBean
import com.garrotec.app.module.at.spy.bean.ATSpyLimitBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Adding ASINs to the listing tracker: the tracker quota, the ASIN search on one site, and the
 * add request. Messages the server returns go to errorLiveData.
 */
class ATSpyAddAsinViewModel : ViewModel() {

    private val service = AuthApiClient.getInstance().createApi(AtService::class.java)

    private val limit = MutableLiveData<ATSpyLimitBean>()
    private val asinList = MutableLiveData<ArrayList<ATAsinBean>>()
    private val error = MutableLiveData<String>()
    private val addSuccess = MutableLiveData<String>()

    fun limitLiveData(): LiveData<ATSpyLimitBean> = limit
    fun asinListLiveData(): LiveData<ArrayList<ATAsinBean>> = asinList
    fun errorLiveData(): LiveData<String> = error
    fun addSuccessLiveData(): LiveData<String> = addSuccess

    fun loadLimit() {
        service.getATSpyLimit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ATSpyLimitBean>() {
                override fun onSuccess(content: ATSpyLimitBean?) {
                    // A null quota leaves limit unset, so no observer fires.
                    if (content != null) limit.value = content
                }
            })
    }

    fun search(asin: String, marketplaceId: String) {
        service.querySpyBean(asin, marketplaceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<ATAsinBean>>() {
                override fun onSuccess(content: ArrayList<ATAsinBean>?) {
                    // A null body becomes an empty list, so the screen still gets a result and can
                    // replace the previous one.
                    asinList.value = content ?: ArrayList()
                }

                override fun showError(message: String?) {
                    error.value = message ?: ""
                }
            })
    }

    fun addAsins(list: ArrayList<ATAsinAddBody>) {
        // The list is sent as it is; an empty list is not checked here.
        service.addATAsin(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    // A null body is posted as "", so observers fire on every success.
                    addSuccess.value = content ?: ""
                }

                override fun showError(message: String?) {
                    error.value = message ?: ""
                }
            })
    }
}
