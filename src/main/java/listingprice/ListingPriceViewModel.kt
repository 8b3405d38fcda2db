/*
 * Sends a price update for one SKU to the common API and reports only whether it succeeded.
 * updateListingPrice packs the SKU and price into a request map and runs the call on an IO thread
 * with main-thread callbacks. It turns the outcome into true or false on updateResultLiveData.
 */
package listingprice

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ListingPriceViewModel : DateRangeViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private val stateLiveData = MutableLiveData<String>()
    val updateResultLiveData = MutableLiveData<Boolean>()

    /**
     * 更新价格
     */
    fun updateListingPrice(sku: String, price: Double) {
        val map = HashMap<String, Any>()
        map["sku"] = sku
        map["price"] = price
        commonService.updateListingPrice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    // The response string is ignored; any success just posts true.
                    override fun onSuccess(bean: String) {
                        updateResultLiveData.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Posts an empty message rather than e.message to the shared load state,
                        // then false so observers can tell the update failed.
                        loadStateHolder.postValue("")
                        updateResultLiveData.postValue(false)
                    }
                })
    }

}
