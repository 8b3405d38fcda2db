/*
 * Fetches, for one ASIN in one marketplace, the keyword count, the keyword list for a ticket and
 * batch translations of keywords, and publishes each result as LiveData. Each of the three
 * requests runs on the io scheduler and delivers on the main thread through a BaseObserver.
 */
package com.garrotec.app.module.keywords.search

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Errors go to countErrorLiveData or to the inherited errorMessage depending on the call, so observers need
 * both.
 */
class KeywordsViewModel : DateRangeViewModel() {
    /**
     * Created once per view model and shared by the three requests.
     */
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val keywordsLiveData = MutableLiveData<AsinKeywordsBean>()
    val countLiveData = MutableLiveData<AsinKeywordsCountBean>()
    val countErrorLiveData = MutableLiveData<String>()
    var translationLiveData = MutableLiveData<HashMap<String, String>>()

    /**
     * 加载关键词个数
     */
    fun loadKeywordsCount(marketplaceId: String, asin: String) {
        // Fills countLiveData on success; both showError and onError write to countErrorLiveData,
        // so a failed count request can reach observers from either path.
        commonService.getKeywordsCount(marketplaceId, asin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AsinKeywordsCountBean>() {
            override fun showError(s: String?) {
                super.showError(s)
                countErrorLiveData.value = s
            }

            override fun onSuccess(bean: AsinKeywordsCountBean) {
                // Stamps the requested marketplaceId onto each variation Asin, since click
                // handlers such as AsinHistoryAdapter later read asin.marketplaceId.
                bean.variation.asins.forEach {
                    it.marketplaceId = marketplaceId
                }

                countLiveData.value = bean
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                countErrorLiveData.value = e.message
            }
        })
    }

    /**
     * 根据 ticket 加载asin的关键词列表
     */
    fun loadKeywords(marketplaceId: String, asin: String, ticket: String) {
        commonService.getKeywordsList(marketplaceId, asin, ticket).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AsinKeywordsBean?>() {
            // The body type is nullable, so observers of keywordsLiveData can receive null.
            override fun onSuccess(bean: AsinKeywordsBean?) {
                keywordsLiveData.value = bean
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // This request reports failures through errorMessage, not countErrorLiveData.
                errorMessage.value = e.message
            }
        })
    }

    /**
     * 翻译
     */
    fun translateKeywords(result: List<String>, marketplaceId: String) {
        // An empty list returns without a request, leaving translationLiveData unchanged.
        if (result.isEmpty()) {
            return
        }

        // The body bundles the marketplace, the keyword list as given and the user's current
        // language under fixed keys.
        val map = hashMapOf<String, Any>()
        map["marketplaceId"] = marketplaceId
        map["keywords"] = result
        map["languageTo"] = UserAccountManager.getCurrentLanguage()

        commonService.getTranslationBatch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseObserver<HashMap<String, String>>() {
                    override fun showError(s: String?) {
                        super.showError(s)
                        errorMessage.value = s!!
                    }

                    override fun onSuccess(map: HashMap<String, String>) {
                        // Observers can pass this map to SearchTermAdapter.applyTranslations,
                        // which looks values up by each term's searchTerm.
                        translationLiveData.postValue(map)
                    }
        })
    }
}
