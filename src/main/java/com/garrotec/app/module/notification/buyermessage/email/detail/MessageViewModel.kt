/*
 * Loads and changes data for the email detail screen and publishes the results through LiveData.
 * Most calls run as coroutines on Dispatchers.IO with the inherited exceptionHandler, so they post
 * values rather than set them. checkQuota uses RxJava instead and reports its result on
 * quotaLiveData. Several actions share errorMessage as one status channel. They post "ok",
 * "Reply", "noReply" or "error", so an observer must tell the results apart by the string.
 */
package com.garrotec.app.module.notification.buyermessage.email.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.base.CreditManager

class MessageViewModel : CreditManager() {

    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    var detailLiveData = MutableLiveData<EmailMessageDetail>()
        private set
    var orderLiveData = MutableLiveData<Any?>()
        private set
    val quotaLiveData = MutableLiveData<Boolean>()

    //获取邮件详情
    fun getEmailMessage(msgId: Long) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.pullEmailMessage(msgId)
            // Only status 1 is used here. Any other status posts nothing, not even "error", unlike
            // the other calls.
            if (result.status == 1) {
                result.content?.apply {
                    detailLiveData.postValue(this)
                }
            }
        }
    }

    //获取邮件带的订单信息
    fun getOrder(orderId: String, marketplaceId: String, sellerId: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.getEmailOrder(sellerId, marketplaceId, orderId)
            if (result.status == 1) {
                result.content?.apply {
                    // Only the first order is published, and an empty list leaves orderLiveData
                    // unchanged.
                    if (this.size > 0)
                        orderLiveData.postValue(this[0])
                }
            } else {
                errorMessage.postValue("error")
            }
        }
    }

    //获取剩余额度
    fun checkQuota() {
        val params = HashMap<String, Any>()
        params["includeItemNames"] = "ai_message"
        commonService.getUserPackageUsages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The response body is cast to a raw list, and only its first element is
                        // read as a NewMyPackageBean.
                        handleList(data as ArrayList<*>)
                    }

                    fun handleList(list: ArrayList<*>) {
                        var usageUnlimited = (list.firstOrNull() as NewMyPackageBean?)?.usageUnlimited
                        // An unlimited package reports quota as available without looking at the
                        // counts.
                        if (usageUnlimited != null && usageUnlimited) {
                            quotaLiveData.postValue(true)
                            return
                        }
                        // Remaining count is quota minus usage, with a missing value taken as 0.
                        // For example, quota 10 and usage 3 leaves 7 and posts true, while quota
                        // 10 and usage 10 leaves 0 and posts false.
                        val leftTimes = ((list.firstOrNull() as NewMyPackageBean?)?.quota
                                ?: 0) - ((list.firstOrNull() as NewMyPackageBean?)?.usage
                                ?: 0)
                        quotaLiveData.postValue(leftTimes > 0)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed request is reported the same way as an exhausted quota, as
                        // false.
                        quotaLiveData.postValue(false)
                    }
                })
    }

    //标记邮件
    fun markEmail(ids: ArrayList<*>) {
        val params = HashMap<String, Any>()
        // The ids are sent under the "idList" key.
        params["idList"] = ids
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.markEmail(params)
            if (result.status == 1) {
                result.content?.apply {
                    // "ok" is posted only when the response has content, so a success with null
                    // content posts nothing.
                    errorMessage.postValue("ok")
                }
            } else {
                errorMessage.postValue("error")
            }
        }
    }

    //回复邮件
    fun replyContent(messageID: Long, map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Both reply methods call noReplyEmail with the caller's map. They differ only in the
            // string posted on success, "Reply" here.
            val result = commonService.noReplyEmail(messageID, map)
            if (result.status == 1) {
                result.content?.apply {
                    errorMessage.postValue("Reply")
                }
            } else {
                errorMessage.postValue("error")
            }
        }
    }

    //调用noReplyEmail接口，成功时通知noReply
    fun replyNoContent(messageID: Long, map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.noReplyEmail(messageID, map)
            if (result.status == 1) {
                result.content?.apply {
                    // This string lets the observer tell this success apart from replyContent's
                    // "Reply".
                    errorMessage.postValue("noReply")
                }
            } else {
                errorMessage.postValue("error")
            }
        }
    }
}
