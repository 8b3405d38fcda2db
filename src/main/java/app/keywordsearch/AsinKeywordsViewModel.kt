/*
 * Loads keyword data and variation data for one ASIN through CommonService and publishes each
 * result through its own LiveData. Both loaders run the request on the IO scheduler and deliver
 * the result on the main thread. Failures go to different places: a failed keyword load posts its
 * message to the inherited loadStateHolder, while a failed nature load posts to the inherited
 * errorLiveData, which is exposed here as mErrorLiveData.
 */
package app.keywordsearch

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.keywords.search.Asin
import com.garrotec.app.module.keywords.search.AsinKeywordsBean
import com.garrotec.app.module.keywords.search.Variation
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsinKeywordsViewModel : DateRangeViewModel() {

    /**
     * Created once per view model from the shared client instance, and reused by both loaders.
     */
    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)

    private val keywordsLiveData = MutableLiveData<AsinKeywordsBean>()

    private val variationLiveData = MutableLiveData<Variation>()


    /**
     * Observers read variation results here; loadNatureKeywords writes through this same getter.
     */
    val variationBean: MutableLiveData<Variation> get() = variationLiveData
    val mErrorLiveData: MutableLiveData<String> get() = errorLiveData

    /**
     * The untyped success value is cast to AsinKeywordsBean, so a response of any other type
     * throws a ClassCastException inside onSuccess instead of reaching keywordsLiveData.
     */
    fun loadKeywords(marketplaceId: String, asin: String, ticket: String) {
        api.getKeywordsList(marketplaceId, asin, ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        handleKeywords(t as AsinKeywordsBean)
                    }

                    private fun handleKeywords(bean: AsinKeywordsBean) {
                        keywordsLiveData.postValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A Throwable without a message posts null to loadStateHolder.
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    fun loadNatureKeywords(marketplaceId: String, asin: String) {
        api.getKeywordsNatureList(marketplaceId, asin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    // Passes the text that BaseObserver reports here on to mErrorLiveData, after
                    // the base handling has run.
                    override fun showError(error: String?) {
                        super.showError(error)
                        mErrorLiveData.postValue(error)
                    }

                    override fun onSuccess(t: Any) {
                        handleVariation(t as Variation)
                    }

                    private fun handleVariation(bean: Variation) {
                        // Copies the requested marketplaceId onto every entry in asins before the
                        // bean is published. The mapped list is thrown away; only the assignments
                        // matter.
                        bean.asins.map { it.marketplaceId = marketplaceId }
                        variationBean.postValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mErrorLiveData.postValue(e.message)
                    }
                })
    }

    fun getKeywordsLiveData(): MutableLiveData<AsinKeywordsBean> {
        return keywordsLiveData
    }
}
