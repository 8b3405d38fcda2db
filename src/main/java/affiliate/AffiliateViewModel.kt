/*
 * Loads the user's affiliate profit summary once per loadProfit call and publishes it through
 * profitLiveData. The request runs on the io scheduler and delivers on the main thread. No date
 * range is passed to the request.
 */
package affiliate

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.affiliate.bean.AffiliateBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AffiliateViewModel : DateRangeViewModel() {
    private val userService = AuthApiClient.getInstance().createService(UserService::class.java)

    val profitLiveData = MutableLiveData<AffiliateBean>()

    fun loadProfit() {
        userService.getAffiliateProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AffiliateBean>() {
                    override fun onSuccess(bean: AffiliateBean) {
                        // setValue is called on the main thread because of observeOn above.
                        profitLiveData.setValue(bean)
                    }
                })
    }
}
