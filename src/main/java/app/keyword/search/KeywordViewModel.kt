/*
 * Fetches paged keyword search-volume lists and batch keyword translations through one
 * CommonService instance, with results handled on the main thread. Page results go to
 * postPageResult from the base view model, together with the page number read back out of the
 * query map. Translations are stored in a LiveData exposed by getTranslations, and translation
 * errors are also posted to errorMessage.
 */
package app.keyword.search

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.volume.KeywordSearchVolumeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordViewModel : SalesPageViewModel() {
    private val commonService: CommonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)

    private var translations = MutableLiveData<HashMap<String, Any>>()

    /**
     * 查询关键字列表
     */
    fun loadSearchKeyVolume(
        queryMap: HashMap<String, Any>
    ) {

        commonService.getSearchKeyVolumeList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<KeywordSearchVolumeBean>>() {
                override fun onSuccess(pageResult: PageResult<KeywordSearchVolumeBean>) {
                    // queryMap must hold an Int under "currentPage", or this cast fails while the
                    // success callback runs.
                    postPageResult(pageResult, queryMap.get("currentPage") as Int)
                }
            })
    }

    fun translateKeywords(result: List<Any?>, marketplaceId: String) {
        // An empty list returns without a request, so translations keep their previous value.
        if (result.isEmpty()) return

        val map = HashMap<String, Any>()
        map["marketplaceId"] = marketplaceId
        map["keywords"] = result
        // The target language is read at call time, so a language change only affects later calls.
        map["languageTo"] = UserAccountManager.getCurrentLanguage()

        commonService.getTranslationBatch(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<HashMap<String, Any>>() {

                override fun showError(error: String?) {
                    super.showError(error)
                    // Besides the base handling, the message is posted to errorMessage so
                    // observers of the view model can show it.
                    errorMessage.postValue(error!!)
                }

                override fun onSuccess(map: HashMap<String, Any>) {
                    // setValue is allowed here because observeOn delivers on the main thread; the
                    // new map replaces any earlier translations.
                    getTranslations().setValue(map)
                }
            })
    }

    fun getTranslations(): MutableLiveData<HashMap<String, Any>> {
        return translations
    }

}
