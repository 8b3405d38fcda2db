/*
 * Loads product collections from CommonService and publishes either the list in collections or the
 * error message in the loadStateHolder inherited from DateRangeViewModel.
 */
package app.recommend

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.source.recommend.ProductCollectionBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindSourceViewModel : DateRangeViewModel() {

    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    val collections = MutableLiveData<ArrayList<ProductCollectionBean>>()

    /**
     * Each call starts a new request. It runs on an io thread and delivers results on the main
     * thread, so success can use setValue, while an error posts its message after the base handler
     * runs.
     */
    fun fetchCollections() {
        commonService.get1688ProductCollection()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<ProductCollectionBean>>() {
                override fun onSuccess(bean: ArrayList<ProductCollectionBean>) {
                    collections.setValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

}
