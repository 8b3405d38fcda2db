/*
 * Checks whether the user still has AI message quota and exposes the answer as LiveData.
 * checkQuota asks the common service for the usage of the "ai_message" package item, runs the call
 * on an IO thread and handles the result on the main thread, then posts to quotaAvailable. Only
 * the first list entry is read, and an error posts false, so observers get a value either way.
 */
package com.garrotec.app.module.notification.buyermessage

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BuyerMessageQuotaViewModel : DateRangeViewModel() {
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    // 是否有足够的AI额度
    val quotaAvailable = MutableLiveData<Boolean>()

    fun checkQuota() {
        val params = HashMap<String, Any>()
        params["includeItemNames"] = "ai_message"
        commonService.getUserPackageUsages(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    if (list.firstOrNull()?.usageUnlimited == true) {
                        quotaAvailable.postValue(true)
                    } else {
                        // With quota 50 and usage 50 the difference is 0, which gives false; an
                        // empty list or missing numbers count as 0 and also give false.
                        quotaAvailable.postValue((list.firstOrNull()?.quota ?: 0) - (list.firstOrNull()?.usage ?: 0) > 0)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    quotaAvailable.postValue(false)
                }
            })
    }
}
