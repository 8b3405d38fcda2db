/*
 * Backs the ad manager screens: it fetches the list of ad portfolios and sends five kinds of
 * setting bodies to the same save endpoint of SalesService. Every request runs on the io scheduler
 * and delivers its result on the main thread, where it is written into LiveData for the UI to
 * observe. Portfolios land in portfolioLiveData with a leading no-portfolio entry. Every
 * successful save, whatever its body type, lands in the single shared saveResultLiveData, while
 * save failures go as the error message to loadStateHolder, inherited from DateRangeViewModel.
 */
package admanager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.AdPortfolioBean
import com.garrotec.app.module.analysis.ad.manager.settings.AdGroupManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerKeywordBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdProductBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdTargetBody
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdManagerViewModel : DateRangeViewModel() {
    lateinit var context: Context
    /**
     * The service is created once per view model and reused by every request below.
     */
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val portfolioLiveData = MutableLiveData<ArrayList<AdPortfolioBean>>()
    /**
     * All five save methods share this, so an observer sees the latest message without knowing
     * which save produced it; the private setter stops callers from swapping the LiveData, though
     * they can still set its value.
     */
    var saveResultLiveData = MutableLiveData<String>()
        private set

    /**
     *查询广告组合
     */
    fun loadPortfolios() {
        // Asks for one page of up to 999 portfolios; no later page is ever requested, so entries
        // beyond the first page the server returns are never loaded.
        val map= hashMapOf<String,Any> (
            "pageSize" to 999,
            "currentPage" to 1
        )
        salesService.getAdPortfolio(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdPortfolioBean>>() {
                // setValue works here because observeOn moves delivery to the main thread;
                // LiveData.setValue throws when called from any other thread.
                override fun onSuccess(list: PageResult<AdPortfolioBean>) {
                    val ret = ArrayList<AdPortfolioBean>()
                    // A synthetic entry with portfolioId 0 and a localized label is always placed
                    // first, so three portfolios from the server give a four-item list whose index
                    // 0 means no portfolio.
                    val noPortfolio = AdPortfolioBean()
                    noPortfolio.name = FilterRadioLabels.getLocalizedString(R.string.ad_manager_no_portfolio)
                    noPortfolio.portfolioId = 0
                    ret.add(noPortfolio)
                    ret.addAll(list.result)
                    portfolioLiveData.setValue(ret)
                }
            })
    }

    /**
     * Each save method differs only in the body type it hands to saveAdManagerSetting; success and
     * failure handling is the same in all five.
     */
    fun saveAdGroupSetting(setting:AdGroupManagerBody){
        salesService.saveAdManagerSetting(setting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(msg: String) {
                    saveResultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Runs after the base class handling in super.onError; postValue, unlike
                    // setValue, may be called from any thread and delivers the message later on
                    // the main thread.
                    loadStateHolder.postValue(e.message)
                }
            })
    }


    fun saveAdManagerSetting(setting:AdManagerBody){
        salesService.saveAdManagerSetting(setting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(msg: String) {
                    saveResultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun saveKeywordSetting(settings:AdManagerKeywordBody){
        salesService.saveAdManagerSetting(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(msg: String) {
                    saveResultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun saveProductSetting(setting:AdProductBody){
        salesService.saveAdManagerSetting(setting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(msg: String) {
                    saveResultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun saveTargetSetting(setting:AdTargetBody){
        salesService.saveAdManagerSetting(setting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(msg: String) {
                    saveResultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
