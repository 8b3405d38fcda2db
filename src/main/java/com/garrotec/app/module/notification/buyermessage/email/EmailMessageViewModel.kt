/*
 * Loads paged email message lists and marks emails through CommonService, publishing results on
 * LiveData from IO coroutines. loadEmailMessages fills messages, page state through
 * postPageResult, and total. markEmails reports to requestResult. The adapter also calls
 * setMessages to republish the list after it edits selection.
 */
package com.garrotec.app.module.notification.buyermessage.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.SalesPageViewModel
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmailMessageViewModel : SalesPageViewModel() {

    val service = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val messages = MutableLiveData<ArrayList<EmailMessage>>()

    val total = MutableLiveData<Int>()
    val requestResult = MutableLiveData<String>()

    fun loadEmailMessages(queryMap: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = service.pullEmailMessageList(queryMap)
            if (result.status == 1) {
                result.content?.let {
                    setMessages(it.result)
                    // queryMap must hold currentPage as an Int, or this cast throws.
                    postPageResult(it, queryMap["currentPage"] as Int)
                    total.postValue(it.total)
                }
            }
        }
    }

    /**
     * 标记邮件
     */
    fun markEmails(ids: ArrayList<Long>) {
        val param = HashMap<String, Any>()
        param["idList"] = ids
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = service.markEmail(param)
            if (result.status == 1) {
                // Status 1 with null content posts nothing, and any other status posts error.
                result.content?.let {
                    requestResult.postValue("ok")
                }
            } else {
                requestResult.postValue("error")
            }
        }
    }

    fun setMessages(messages: ArrayList<EmailMessage>) {
        // postValue allows calls from IO coroutines and from the main thread alike.
        this.messages.postValue(messages)
    }

}
