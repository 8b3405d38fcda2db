/*
 * Runs the pool screen's three network requests: loading tracked categories, searching for a
 * competitor ASIN, and adding one ASIN under its parent. Each method creates the service,
 * subscribes on the IO scheduler and delivers results on the Android main thread. On success it
 * passes the result to the matching view callback. On error it first runs BaseObserver's own
 * handling and then hides the view's loading state. The presenter keeps no state between calls
 * apart from the view reference.
 */
package app.asin.adjunction2

import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsinPoolPresenter(val view: AsinPoolView) : AsinPoolActions {
    override fun addAsinToCategory(asin: String, parentAsin: String) {
        val service = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        // The request body maps the parent ASIN to a one-element list, for example {"P1": ["A1"]}
        // for asin "A1" under parent "P1".
        val asinList = ArrayList<String>().apply {
            add(asin)
        }
        val map = HashMap<String, ArrayList<String>>().apply {
            put(parentAsin, asinList)
        }
        service.addCategoryCpAsin(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(msg: String) {
                    // Hands back parentAsin, not the added asin, along with the server message.
                    view.onAddSuccess(msg, parentAsin)
                }

                override fun onError(e: Throwable) {
                    // Only the error path calls hideLoading here, and it does so after the base
                    // observer has handled the error.
                    super.onError(e)
                    view.hideLoading()
                }
            })
    }

    override fun loadTrackedCategories() {
        val service = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        service.pullCategoryTracked()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SaleTrackedBean>() {
                override fun onSuccess(bean: SaleTrackedBean) {
                    // The tracked-categories result goes to the view as it is; this class does not
                    // extract the added ASINs from it.
                    view.onAddedAsinsLoaded(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                }
            })
    }

    override fun searchCompetitorAsin(asin: String) {
        val service = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        service.searchCompetionAsin(asin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AsinPoolBean>() {
                override fun onSuccess(bean: AsinPoolBean) {
                    // The search result is forwarded unchanged for the view to display as the
                    // pool.
                    view.showAsinPool(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                }
            })
    }


}
