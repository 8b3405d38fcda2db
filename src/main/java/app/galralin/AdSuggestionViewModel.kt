/*
 * Holds the ad-suggestion focus state for a screen. Each method sends one SalesService request on
 * the IO scheduler and handles the result on the main thread. Successful results go into the
 * public LiveData fields that the screen observes. Failures go only to BaseObserver's own
 * handling, so a failed call leaves its LiveData unchanged.
 */
package app.galralin

import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.DelBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdSuggestionViewModel : DateRangeViewModel() {
    private var mService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val mySuggestionList = MutableLiveData<List<AdMyFocusSuggestionBean>>()
    val packageUsages = MutableLiveData<List<NewMyPackageBean>>()
    val delSuggestionFocus = MutableLiveData<String>()
    private val noticeMessage = MutableLiveData<String>()
    val activeSuggestionFocus = MutableLiveData<String>()

    /**
     * 啟用個人廣告推薦焦點。
     *
     * @param suggestionId 推薦的 ID。
     * @param campaignId 推薦的 campaignId。
     */
    fun activeMySuggestionFocus(suggestionId: Long, campaignId: Long) {
        // The request body is a single-element "items" list. Note that DelBean takes campaignId
        // first and suggestionId second, the reverse of this method's parameter order.
        val maps = hashMapOf<String, Any>(
            "items" to arrayListOf(DelBean(campaignId, suggestionId))
        )
        mService.activateAdCampaign(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(str: String) {
                    // Carries the server's response string, not a boolean, so the observer decides
                    // how to report it.
                    activeSuggestionFocus.value = str
                }
            })
    }

    /**
     * 刪除個人廣告推薦焦點。
     *
     * @param suggestionId 推薦的 ID。
     * @param campaignId 推薦的 campaignId。
     */
    fun delMySuggestionFocus(suggestionId: Long, campaignId: Long) {
        val maps = hashMapOf<String, Any>(
            "items" to arrayListOf(DelBean(campaignId, suggestionId))
        )
        mService.delAdSuggestionFocus(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(str: String) {
                    delSuggestionFocus.value = str
                }
            })
    }

    fun loadUserPackageUsages() {
        // The two package models use different endpoints. Both paths end by posting a list to
        // packageUsages, so observers handle one shape.
        if (PackageState.isNewPackageUser()) {
            val maps = HashMap<String, Any>()
            maps["includeItemNames"] = "ad_recommendation"
            mService.getUserPackageUsages(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                    override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                        packageUsages.postValue(list)
                    }
                })
        } else {
            mService.getAdSuggestionPackageUsages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<NewMyPackageBean>() {
                    override fun onSuccess(bean: NewMyPackageBean) {
                        // The legacy endpoint returns a single bean without an item name. Tagging
                        // it "ad_recommendation" makes it match the item the new-package request
                        // filters by.
                        bean.itemName = "ad_recommendation"
                        packageUsages.postValue(arrayListOf(bean))
                    }
                })
        }

    }

    /**
     * 獲取廣告個人焦點列表
     *
     */
    fun loadMySuggestionList(queryMap: HashMap<String, Any>) {
        // Asks for one very large page so the whole focus list arrives in one response. This
        // writes into the caller's map, so the caller's map keeps pageSize afterwards.
        queryMap["pageSize"] = 9999
        mService.getMySuggestionList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdMyFocusSuggestionBean>>() {
                override fun onSuccess(list: PageResult<AdMyFocusSuggestionBean>) {
                    mySuggestionList.value = list.result
                }
            })
    }
}
