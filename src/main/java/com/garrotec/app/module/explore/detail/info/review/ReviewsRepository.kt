/*
 * Requests one page of reviews for an asin and publishes the raw response text through
 * responseData, with failures posted to the inherited errorLiveData. Callers observe
 * getResponseData and then call loadReviews once per page.
 */
package com.garrotec.app.module.explore.detail.info.review

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.WebAPIService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewsRepository : DateRangeParams() {
    private val api: WebAPIService =
        ApiClient.getInstance().createApi(WebAPIService::class.java)

    private val responseData = MutableLiveData<Any>()


    fun getResponseData(): MutableLiveData<Any> {
        return responseData
    }

    fun loadReviews(page: Int, asin: String) {
        // Page 1 uses a fixed tag, and any other page n gets the next-paging tag ending in n; for
        // example, page 3 gives a tag ending in _next_3.
        val refTag = when (page) {
            1 -> "cm_cr_getr_d_paging_btm_prev_1"
            else -> "cm_cr_getr_d_paging_btm_next_$page"
        }
        // Page size is fixed at 10 and scope is zero-based, so page 3 sends reviewsAjax2.
        val params = hashMapOf<String, Any>(
            "sortBy" to "",
            "reviewerType" to "all_reviews",
            "formatType" to "",
            "mediaType" to "",
            "filterByStar" to "",
            "filterByAge" to "",
            "pageNumber" to page,
            "filterByLanguage" to "",
            "filterByKeyword" to "",
            "shouldAppend" to "true",
            "deviceType" to "desktop",
            "canShowIntHeader" to "true",
            "reftag" to refTag,
            "pageSize" to 10,
            "asin" to asin,
            "scope" to "reviewsAjax${page - 1}"

        )

        api.getAmazonReviewsAjx(refTag, params)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    errorLiveData.postValue("error")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // string() reads the body once. A missing body posts the error and also sets
                    // an empty string, so observers still receive a value.
                    response.body()?.run {
                        responseData.setValue(this.string())
                    } ?: run {
                        errorLiveData.postValue("error")
                        responseData.setValue("")
                    }
                }
            })
    }
}
