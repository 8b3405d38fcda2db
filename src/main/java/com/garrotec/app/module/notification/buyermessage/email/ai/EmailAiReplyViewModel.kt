/*
 * Drives the AI buyer-email reply screen. It sends the buyer's message for AI generation or
 * optimization, translates text in 2000-character chunks, checks whether the ai_message package
 * still has quota, posts user feedback and sends a reply. Every request runs off the main thread
 * and reports back through LiveData fields exposed by getters, so a screen should observe a getter
 * before calling the matching request method. Generation and optimization also broadcast the
 * returned availableCredits as a PointsEvent on RxEventBus, and most failures share errorResult
 * while feedback failures go to feedbackError.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.CreditManager
import app.base.RxEventBus

import com.garrotec.app.network.StaticApiClient as ApiClientFactory

import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.translate.BaiduApiBody
import com.garrotec.app.util.translate.BaiduTransResultBean
import com.google.gson.Gson

import app.event.PointsEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.ceil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailAiReplyViewModel : CreditManager() {

    private val webApi: WebAPIService = ApiClientFactory.getInstance().createApi(WebAPIService::class.java)
    private val salesApi: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Holds the latest chunk's translation. With several chunks it is set once per response, in
     * the order the responses arrive.
     */
    private val translationResult = MutableLiveData<BaiduTransResultBean>()

    private val aiGenerateResult = MutableLiveData<EmailAiBean>()
    private val aiOptimizeResult = MutableLiveData<EmailAiBean>()
    private val quotaAvailable = MutableLiveData<Boolean>()
    private val aiFeedbackResult = MutableLiveData<String>()
    /**
     * Kept apart from errorResult so feedback failures can be observed on their own; it receives
     * "" when the server gives no message.
     */
    private val feedbackError = MutableLiveData<String>()

    fun submitAiFeedback(ids: ArrayList<Long>, content: String) {
        salesApi.emailAiFeedback(hashMapOf<String, Any>("ids" to ids, "content" to content))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // The payload is cast to String, so a null or non-String payload from the
                    // feedback endpoint throws here.
                    handleFeedbackResult(data as String)
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    feedbackError.postValue(msg ?: "")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    feedbackError.postValue(e.message)
                }

                private fun handleFeedbackResult(message: String) {
                    aiFeedbackResult.postValue(message)
                }
            })
    }

    fun getAiGenerateResult() = aiGenerateResult
    fun requestAiGenerate(buyerMessage: String, language: String, packagePriority: Boolean) {
        val body = HashMap<String, Any>()
        body["buyerMessage"] = buyerMessage
        // An empty language is left out of the body rather than sent as "".
        if (language.isNotEmpty()) {
            body["language"] = language
        }
        // The priority field is always present: "package" when packagePriority is true and
        // "credit" otherwise.
        if (packagePriority) {
            body["priority"] = "package"
        } else {
            body["priority"] = "credit"
        }
        api.getAiGenerate(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    handleGenerateResult(data as EmailAiBean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorResult.postValue(e.message)
                }

                private fun handleGenerateResult(bean: EmailAiBean) {
                    // Every successful generation publishes bean.availableCredits through
                    // RxEventBus before posting the bean, so subscribers to PointsEvent receive
                    // the new balance.
                    RxEventBus.instance.postEvent(PointsEvent(bean.availableCredits))
                    aiGenerateResult.postValue(bean)
                }
            })
    }

    fun getAiOptimizeResult() = aiOptimizeResult
    fun requestAiOptimize(buyerMessage: String, language: String, packagePriority: Boolean) {
        val body = HashMap<String, Any>()
        // Only the first 2000 characters are sent, so a 2500-character draft is cut to indices
        // 0–1999 and the rest dropped. Unlike requestAiGenerate, language is always set, even when
        // it is empty.
        if (buyerMessage.length > 2000) {
            body["response"] = buyerMessage.subSequence(0, 2000)
        } else {
            body["response"] = buyerMessage
        }
        if (packagePriority) {
            body["priority"] = "package"
        } else {
            body["priority"] = "credit"
        }
        body["language"] = language
        api.getAiOptimize(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    handleOptimizeResult(data as EmailAiBean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorResult.postValue(e.message)
                }

                private fun handleOptimizeResult(bean: EmailAiBean) {
                    RxEventBus.instance.postEvent(PointsEvent(bean.availableCredits))
                    aiOptimizeResult.postValue(bean)
                }
            })
    }

    fun getAiFeedbackResult() = aiFeedbackResult

    fun getFeedbackError() = feedbackError

    fun getQuotaAvailable() = quotaAvailable

    fun getTranslationResult() = translationResult
    fun translateContent(mContext: Context, content: String) {
        try {
            val length = content.length
            // This is the number of 2000-character chunks, rounded up. For example, 4500
            // characters gives ceil(2.25) = 3 chunks, [0,2000), [2000,4000) and [4000,4500), while
            // empty content gives 0 and sends nothing.
            var size = ceil(length / 2000.toDouble()).toInt()
            for (i in 0 until size) {
                var result = ""
                // Only the last chunk ends at length, so a short final piece is taken whole; every
                // other chunk ends on a multiple of 2000.
                val endPos = if (i == size - 1) {
                    length
                } else {
                    (i + 1) * 2000
                }

                val startPost = i * 2000
                if (endPos > 0) {
                    result = content.subSequence(startPost, endPos).toString()
                }
                val requestBody = BaiduApiBody()
                requestBody.q = result
                requestBody.to = LanguageUtil.getApiLanguageCode(mContext)
                requestBody.md5Query()
                // Each chunk is its own asynchronous call, so responses can arrive in any order.
                // Each response posts separately, so an observer sees one result per chunk, not a
                // joined text.
                webApi.getTranslate(
                    requestBody.q,
                    requestBody.from,
                    requestBody.to,
                    requestBody.appid,
                    requestBody.salt,
                    requestBody.sign
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        errorResult.postValue("error")
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // A null body, which Retrofit returns for unsuccessful HTTP codes, is
                        // reported as the generic "error" string, the same as a network failure.
                        if (response.body() == null) {
                            errorResult.postValue("error")
                        } else {
                            val translatedJson = response.body()!!.string()
                            val transResultBean = Gson().fromJson(translatedJson, BaiduTransResultBean::class.java)
                            translationResult.postValue(transResultBean)
                        }
                    }
                })
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * 查询 ai_message 套餐是否还有可用额度
     */
    fun checkPackageQuota() {
        salesApi.getUserPackageUsages(hashMapOf<String, Any>("includeItemNames" to "ai_message"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    handlePackageUsage(data as ArrayList<NewMyPackageBean>)
                }

                private fun handlePackageUsage(list: ArrayList<NewMyPackageBean>) {
                    // Only the first package in the list is considered, and unlimited usage counts
                    // as available whatever the numbers.
                    if (list.firstOrNull()?.usageUnlimited == true) {
                        quotaAvailable.postValue(true)
                    } else {
                        // Missing values count as 0, so an empty list gives 0 − 0 and posts false.
                        // Quota 10 with usage 10 also posts false, while usage 9 posts true.
                        quotaAvailable.postValue((list.firstOrNull()?.quota ?: 0) - (list.firstOrNull()?.usage ?: 0) > 0)
                    }
                }
            })
    }

    fun replyContent(messageID: Long, map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = api.noReplyEmail(messageID, map)
            // Status 1 with content posts "Reply" into errorResult, so observers of errorResult
            // must treat "Reply" as its own outcome. Status 1 without content posts nothing, any
            // other status posts "error", and thrown exceptions go to exceptionHandler.
            if (result.status == 1) {
                if (result.content != null) {
                    errorResult.postValue("Reply")
                }
            } else {
                errorResult.postValue("error")
            }
        }
    }
}
