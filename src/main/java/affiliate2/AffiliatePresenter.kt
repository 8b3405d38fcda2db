/*
 * Fetches affiliate data through a UserService taken from AuthApiClient's shared instance. Each
 * request runs on the io scheduler and its result is delivered on the Android main thread before
 * it reaches the view. Profit responses are shown, while gift responses only trigger a refresh.
 */
package affiliate2

import com.garrotec.app.module.affiliate.bean.AffiliateBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AffiliatePresenter(val view: AffiliateView)  : AffiliateContract {
    override fun loadAffiliateProfit() {
        AuthApiClient.getInstance().createService(UserService::class.java).getAffiliateProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        // The response arrives untyped, and anything other than an AffiliateBean
                        // makes this cast throw.
                        handleProfit(o as AffiliateBean)
                    }

                    private fun handleProfit(bean: AffiliateBean) {
                        view.showAffiliateData(bean)
                    }
                })
    }

    override fun getAffiliateGift() {
        AuthApiClient.getInstance().createService(UserService::class.java).getAffiliateGift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        handleGiftResult(o as String)
                    }

                    private fun handleGiftResult(result: String) {
                        // The returned string is not read; success alone triggers the refresh.
                        view.refreshData()
                    }
                })
    }
}
