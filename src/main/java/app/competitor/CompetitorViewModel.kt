/*
 * Sends competitor requests through the shared network service and reports the results through
 * LiveData on the main thread. addCompetitors posts the ASIN list and sets the inherited pool flag
 * and a message. loadCompetitorLimit fetches the tracking limit into the inherited search
 * LiveData.
 */
package app.competitor

import androidx.lifecycle.MutableLiveData
import app.asin.AsinPoolRepository
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompetitorViewModel : AsinPoolRepository() {

    val messageLiveData = MutableLiveData<String>()

    /**
     * Created once for each view model instance and reused by both requests.
     */
    private val service = AuthApiClient.getInstance().createService(CommonService::class.java)

    fun addCompetitors(asins: ArrayList<String>) {
        val map = HashMap<String, Any>()
        // The whole list goes under a single key, and an empty list is sent as is.
        map["asin"] = asins
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // setValue requires.
        service.addCompetitor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {

                    override fun onSuccess(model: String) {
                        poolLiveData.setValue(true)
                        messageLiveData.value = model
                    }

                    override fun onError(e: Throwable) {
                        // After the base handling, observers get false, and messageLiveData keeps
                        // its previous value.
                        super.onError(e)
                        poolLiveData.setValue(false)
                    }
                }
                )
    }

    fun loadCompetitorLimit() {
        // This observer does not override onError, so a failed load leaves searchLiveData
        // unchanged.
        service.limitCompetitor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SaleTrackedBean>() {

                    override fun onSuccess(bean: SaleTrackedBean) {
                        searchLiveData.value = bean
                    }
                }
                )
    }
}
