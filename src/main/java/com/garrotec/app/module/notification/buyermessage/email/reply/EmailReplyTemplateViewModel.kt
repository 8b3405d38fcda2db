/*
 * Loads one page of reply templates. `getTemplate` calls `replyTemplate` on the IO dispatcher,
 * with the base class's `exceptionHandler` catching errors. Only a response with status 1 and
 * non-null content is passed, with its `currentPage`, to `postPageResult`; any other response
 * posts nothing.
 */
package com.garrotec.app.module.notification.buyermessage.email.reply

import androidx.lifecycle.viewModelScope
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import app.base.SalesPageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmailReplyTemplateViewModel : SalesPageViewModel() {

    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    /**
     * The map is passed unchanged as the request parameters.
     */
    fun getTemplate(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.replyTemplate(map)
            if (result.status == 1) {
                val data = result.content
                if (data != null) {
                    postPageResult(data, data.currentPage)
                }
            }
        }
    }
}
