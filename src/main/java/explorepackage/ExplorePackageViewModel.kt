/*
 * Two separate network loads feed the screen through LiveData. fetchData writes the server's map
 * into the shared PackageState and then fires the reload signal. reload fetches the
 * purchase-status bean through the authenticated client. Both run the request on the io scheduler
 * and deliver on the main thread, which is why plain value assignment is enough. Nothing here ties
 * one call to the other, so they can run in either order.
 */
package explorepackage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.PackageState
import com.garrotec.app.module.explore.ExplorePackageBean
import com.garrotec.app.module.newpackage.CreditStatusBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the explore packages into PackageState.sellerMap (then signals a reload) and whether the
 * account has bought credits before.
 */
class ExplorePackageViewModel : ViewModel() {

    /**
     * Only ever set to true, so observers treat it as a pulse; LiveData still notifies on a
     * repeated true.
     */
    private val reloadEventLiveData = MutableLiveData<Boolean>()

    private val purchaseStatusLiveData = MutableLiveData<CreditStatusBean>()

    fun reloadEvent(): LiveData<Boolean> = reloadEventLiveData

    fun purchaseStatus(): LiveData<CreditStatusBean> = purchaseStatusLiveData

    fun fetchData() {
        StaticApiClient.getInstance().createService(WebAPIService::class.java).getExplorePackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HashMap<String, ArrayList<ExplorePackageBean>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: HashMap<String, ArrayList<ExplorePackageBean>>) {
                    // The map is stored before the signal fires, so observers reading sellerMap on
                    // reload see the new data.
                    PackageState.sellerMap = bean
                    reloadEventLiveData.value = true
                }

                // Errors are swallowed: sellerMap keeps its previous value and no reload signal
                // fires.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun reload() {
        // Only a successful response reaches purchaseStatusLiveData; BaseObserver handles the
        // other outcomes.
        AuthApiClient.getInstance().createService(SalesService::class.java).getCreditsIsFirstBuy()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CreditStatusBean>() {
                override fun onSuccess(t: CreditStatusBean) {
                    purchaseStatusLiveData.value = t
                }
            })
    }
}
