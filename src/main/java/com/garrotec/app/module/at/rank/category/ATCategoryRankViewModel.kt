/*
 * Fetches the tracked-category quota, one category's best sellers and category lists through
 * AtService, each as an RxJava call subscribed on the io scheduler and observed on the main
 * thread, then publishes the outcome into LiveData. getLimit may chain into loadExample, which
 * appends the demo entry to the same limit object before publishing it, so a non-null limit is
 * published once, either directly or after the demo request. Every request reports failures into
 * the one errorLiveData, so an observer cannot tell which call failed. loadCategories and
 * searchCategories both end in postCategories and share categoriesLiveData, where the last
 * response to arrive wins.
 */
package com.garrotec.app.module.at.rank.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.at.rank.bean.ATCategoryLimitBean
import com.garrotec.app.module.at.rank.bean.BestSellerBean
import com.garrotec.app.module.at.rank.bean.CategoryBean
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Category best-seller ranking (ATCategoryRankActivity): the tracked categories and quota
 * (rank/monitored-categories; with none tracked but showExample set, the demo category from
 * rank/example-category), and the best sellers of one category (rank/best-sellers).
 */
class ATCategoryRankViewModel : ViewModel() {

    /**
     * One service proxy per view model instance, built from the shared authenticated client; every
     * request below goes through it.
     */
    private val service = AuthApiClient.getInstance().createApi(AtService::class.java)

    /**
     * Kept private and exposed read-only through getLimitLiveData and getBestSellerLiveData,
     * unlike errorLiveData and categoriesLiveData, which callers can also set.
     */
    private val limitLiveData = MutableLiveData<ATCategoryLimitBean>()
    private val bestSellerLiveData = MutableLiveData<BestSellerBean>()
    /**
     * Shared failure channel: "error" for generic failures, the server message or an empty string
     * from showError in getBestSeller, and an empty string when a best-seller response has no
     * body.
     */
    val errorLiveData = MutableLiveData<String>()
    val categoriesLiveData = MutableLiveData<ArrayList<CategoryBean>>()

    fun getLimitLiveData(): LiveData<ATCategoryLimitBean> = limitLiveData

    fun getBestSellerLiveData(): LiveData<BestSellerBean> = bestSellerLiveData

    /**
     * Requests the quota and the tracked categories; a null body publishes nothing at all, neither
     * a limit nor an error.
     */
    fun getLimit() {
        service.getATCategoryRankLimit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ATCategoryLimitBean>() {
                override fun onSuccess(content: ATCategoryLimitBean?) {
                    val limit = content ?: return
                    // Only an empty tracked list with showExample set takes the demo detour; for
                    // example 0 tracked and showExample true goes to loadExample, while 2 tracked,
                    // or showExample false, is published as it is.
                    if (limit.list.isEmpty() && limit.showExample) loadExample(limit) else limitLiveData.value = limit
                }

                override fun onGenericError() {
                    errorLiveData.value = "error"
                }
            })
    }

    /**
     * Adds the demo category to the caller's limit object in place, then publishes that object; on
     * a generic failure the limit is still published, with its list still empty, so observers
     * receive one value either way.
     */
    private fun loadExample(limit: ATCategoryLimitBean) {
        service.getATCategoryDemo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ATCategoryLimitBean.ATCategoryTrackedBean>() {
                override fun onSuccess(content: ATCategoryLimitBean.ATCategoryTrackedBean?) {
                    // A null demo body leaves the list empty, but the limit is still published on
                    // the next line.
                    if (content != null) limit.list.add(content)
                    limitLiveData.value = limit
                }

                override fun onGenericError() {
                    limitLiveData.value = limit
                }
            })
    }

    /**
     * All ten arguments are passed to the server unchanged; a body goes to bestSellerLiveData,
     * while a null body, a generic failure or a server message all land in errorLiveData.
     */
    fun getBestSeller(
        type: Int, categoryId: String, marketplaceId: String, startTimestamp: String, endTimestamp: String,
        standingRate: String, pricing: String, reviews: String, stars: String, releaseTime: String
    ) {
        service.getATCategoryBestSeller(type, categoryId, marketplaceId, startTimestamp, endTimestamp, standingRate, pricing, reviews, stars, releaseTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BestSellerBean>() {
                override fun onSuccess(content: BestSellerBean?) {
                    // A null body is reported as an empty string, which observers can tell apart
                    // from the generic "error" value.
                    if (content != null) bestSellerLiveData.value = content else errorLiveData.value = ""
                }

                override fun onGenericError() {
                    errorLiveData.value = "error"
                }

                override fun showError(message: String?) {
                    // A null message becomes an empty string.
                    errorLiveData.value = message ?: ""
                }
            })
    }

    /** Amazon's categories under parentId (SelectCategoryActivity, browse tab). */
    fun loadCategories(parentId: String, marketplaceId: String) = postCategories(service.getAmazonCategory(parentId, marketplaceId))

    /** Amazon's categories matching the keywords (SelectCategoryActivity, search tab). */
    fun searchCategories(keywords: String, marketplaceId: String) = postCategories(service.searchAmazonCategory(keywords, marketplaceId))

    /**
     * Shared by the browse and search calls; a null list is replaced by an empty one, so a
     * successful call always gives observers a non-null list and the screen is cleared rather than
     * left showing earlier rows.
     */
    private fun postCategories(call: Observable<BaseEntity<ArrayList<CategoryBean>>>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<CategoryBean>>() {
                override fun onSuccess(content: ArrayList<CategoryBean>?) {
                    categoriesLiveData.value = content ?: ArrayList()
                }

                override fun onGenericError() {
                    errorLiveData.value = "error"
                }
            })
    }
}
