/*
 * Loads the rank data of a listing's keywords into keywordDetail and removes a tracked keyword,
 * setting deleteResult. Both calls run on the io scheduler and report on the main thread.
 */
package com.garrotec.app.module.at.spy.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.at.spy.bean.ATKeywordBean
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.KeywordRemoveBody
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** One tracked keyword of a listing (SpyKeywordActivity): its rank detail, and removing it. */
class ATSpyKeywordDetailViewModel : ViewModel() {

    private val service = AuthApiClient.getInstance().createApi(AtService::class.java)

    val keywordDetail = MutableLiveData<ATKeywordBean>()
    val deleteResult = MutableLiveData<Boolean>()

    /** Keywords are tracked on the parent ASIN when there is one, as in the removal body. */
    fun loadKeywordDetail(q: ATSpyDetailQueryBean) {
        // With parentAsin "" the asin is queried instead; a null body leaves keywordDetail
        // unchanged.
        service.getKeywordyInfo(q.parentAsin.ifEmpty { q.asin }, q.marketplaceId, q.startTimestamp, q.endTimestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ATKeywordBean>() {
                override fun onSuccess(content: ATKeywordBean?) {
                    if (content != null) keywordDetail.value = content
                }
            })
    }

    /**
     * The body is sent as given. Any success sets true whatever the server returns, and this
     * method never sets false, so observers see only completed removals.
     */
    fun delATSpyKeyword(body: KeywordRemoveBody) {
        service.removeAsinSpyKeyword(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    deleteResult.value = true
                }
            })
    }
}
