/*
 * Sends two network requests on behalf of an AsinView and routes their results back to it.
 * addKeywordAsin submits one parent ASIN through addKeywordCpAsin, and searchCompetitorAsin looks
 * up competitor ASINs. Each method creates an AnalyticsService from the shared AuthApiClient, runs
 * the call on the io scheduler and delivers the result on the main thread to the view given at
 * construction. On failure, both methods run BaseObserver's own error handling first and then hide
 * the view's loading indicator.
 */
package app.asin.presenter

import com.garrotec.app.module.analysis.categoryrank.bean.ShopAsinBody
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsinKeywordPresenter(private var mView: AsinView)  : AsinPresenter {

    fun getView(): AsinView {
        return mView
    }

    override fun addKeywordAsin(parentAsin:String) {
        val analyticsService: AnalyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        val asins = ArrayList<String>()
        asins.add(parentAsin)
        // The shop id comes from the current account's localShopId; if there is no account or no
        // shop id, an empty string is sent instead.
        val shopAsinBody = ShopAsinBody(UserAccountManager.getCurrentAccount()?.localShopId?.toString()?:"", asins)
        val params = HashMap<String, Any>()
        // The body wraps a single ShopAsinBody holding a one-element list, so each call submits
        // exactly the given parentAsin.
        params["parentAsinList"] = listOf(shopAsinBody)
        analyticsService.addKeywordCpAsin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {

                    override fun onSuccess(t: String) {
                        // parentAsin is passed back along with the response so the view knows
                        // which ASIN the result belongs to.
                        getView().onAddSuccess(t,parentAsin)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().hideLoading()
                    }
                })
    }

    override fun searchCompetitorAsin(asin: String) {
        var analyticsService: AnalyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        analyticsService.searchCompetionAsin(asin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AsinPoolBean>() {
                    override fun onSuccess(t: AsinPoolBean) {
                        getView().onAsinPoolLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().hideLoading()
                    }
                })
    }

}
