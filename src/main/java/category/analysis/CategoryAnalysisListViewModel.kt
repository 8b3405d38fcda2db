/*
 * Loads pages of category-analysis rows and batch keyword translations through CommonService. Each
 * request runs on the io scheduler and delivers on the main thread. Page results go to
 * postPageResult tagged with the request's currentPage. Failures go to errorLiveData and
 * translation maps to translationLiveData, which the list fragment observes.
 */
package category.analysis

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryAnalysisListViewModel : SalesPageViewModel() {

    // region Dependencies & Data
    private val commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    /**
     * Emits one keyword-to-translation map per batch; the fragment merges it into its own cache.
     */
    val translationLiveData = MutableLiveData<HashMap<String, String>>()
    // endregion

    // region Data Loading
    fun loadDetailFocus(queryMap: HashMap<String, Any?>) {
        // Returns the same row type as loadDetailList, but every row is marked watched before it
        // is posted.
        commonService.getCategoryDetailFocus(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleResult(o as PageResult<CategoryAnalysisListBean>?)
                }

                private fun handleResult(result: PageResult<CategoryAnalysisListBean>?) {
                    // A null response or null row list skips the marking, but the result is still
                    // posted.
                    result?.result?.forEach { (it as CategoryAnalysisListBean).watched = true }
                    // queryMap must hold an Int under currentPage; the fragment stores pageNumber
                    // there. Any other type makes this cast throw.
                    this@CategoryAnalysisListViewModel.postPageResult(result, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@CategoryAnalysisListViewModel.errorLiveData.postValue(e.message)
                }
            })
    }

    fun loadDetailList(queryMap: HashMap<String, Any?>) {
        commonService.getCategoryDetailList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleResult(o as PageResult<CategoryAnalysisListBean>)
                }

                private fun handleResult(result: PageResult<CategoryAnalysisListBean>) {
                    // Passes the page number taken from the request map, not from the response, so
                    // results are filed under the page that was asked for.
                    this@CategoryAnalysisListViewModel.postPageResult(result, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@CategoryAnalysisListViewModel.errorLiveData.postValue(e.message)
                }
            })
    }

    fun translateKeywords(result: List<String>, marketplaceId: String) {
        // An empty list sends no request, so translationLiveData does not emit.
        if (result.isEmpty()) return

        val map = HashMap<String, Any>()
        map["marketplaceId"] = marketplaceId
        map["keywords"] = result
        // The translation target is the user's current language, read at request time.
        map["languageTo"] = UserAccountManager.getCurrentLanguage()

        commonService.getTranslationBatch(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(s1: String?) {
                    super.showError(s1)
                    // The error text BaseObserver reports is forwarded to errorLiveData.
                    this@CategoryAnalysisListViewModel.errorLiveData.postValue(s1!!)
                }

                override fun onSuccess(o: Any) {
                    handleTranslations(o as HashMap<String, String>)
                }

                private fun handleTranslations(map: HashMap<String, String>) {
                    // setValue is valid here because delivery is already on the main thread,
                    // unlike the postValue calls used for errors.
                    this@CategoryAnalysisListViewModel.translationLiveData.setValue(map)
                }
            })
    }
    // endregion
}
