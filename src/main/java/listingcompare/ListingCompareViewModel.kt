/*
 * Fetches one listing comparison's detail by id through CommonService, running the request on the
 * io scheduler and delivering the result on the main thread into listingCompareLiveData, which
 * outside code can only read. A null body is dropped, so observers keep whatever value they had
 * before.
 */
package listingcompare

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.notification.listingcompare.bean.CompareInfoBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListingCompareViewModel : DateRangeViewModel() {
    private var commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    var listingCompareLiveData = MutableLiveData<CompareInfoBean>()
        private set

    fun loadListingCompareDetail(id:Int){

        commonService.getListingCompareDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseObserver<CompareInfoBean?>(){

                    override fun onSuccess(it: CompareInfoBean?) {
                        if (it == null){
                            return
                        }
                        listingCompareLiveData.setValue(it)
                    }

                    // After the base observer has handled the error, an empty string is posted to
                    // the inherited loadStateHolder so that its observers hear of the failure.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }
                })
    }
}
