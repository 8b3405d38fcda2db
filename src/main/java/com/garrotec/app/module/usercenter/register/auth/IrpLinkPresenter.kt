/*
 * When authorization succeeds, fetches a map of IRP links from UserService on the IO scheduler and
 * hands the result to the AuthSubmitCallback view on the Android main thread. A non-empty map goes
 * to onAuthSubmitted, while an empty map or a request error ends in hideLoading.
 */
package com.garrotec.app.module.usercenter.register.auth

import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * @description: IRP链接Presenter
 */
class IrpLinkPresenter(val view: AuthSubmitCallback) : AuthCallback {

    override fun onAuthSuccess() {
        // The !! throws NullPointerException here if getInstance returns null, before any request
        // is made.
        AuthApiClient.getInstance()!!.createService(UserService::class.java)
            .getIrpLink().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<HashMap<String, String>>() {
                    override fun onSuccess(irpLinks: HashMap<String, String>) {
                        handleIrpLinks(irpLinks)
                    }

                    private fun handleIrpLinks(irpLinks: HashMap<String, String>) {
                        // An empty map counts as failure, so the view gets hideLoading instead
                        // of onAuthSubmitted.
                        if (irpLinks.size == 0) {
                            view.hideLoading()
                        } else {
                            view.onAuthSubmitted(irpLinks)
                        }
                    }

                    // Request errors end in the same hideLoading callback as an empty result.
                    override fun onError(e: Throwable) {
                        // The BaseObserver error handling runs before the trace is printed and
                        // before the view is told to stop loading.
                        super.onError(e)
                        e.printStackTrace()
                        view.hideLoading()
                    }
                }
            )
    }

}
