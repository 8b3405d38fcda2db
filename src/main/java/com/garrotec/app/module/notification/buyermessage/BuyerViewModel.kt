/*
 * Loads the buyer-message email authorizations on the IO dispatcher, publishes the entries that
 * pass checkEmailOk, and classifies the account into an AuthType code posted to authTypeLiveData.
 * Nothing loads until getMailPlanAuth is called, and observers receive results through the
 * LiveData fields.
 */
package com.garrotec.app.module.notification.buyermessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import com.garrotec.app.module.notification.buyermessage.bean.BuyMessageAuth
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyerViewModel : DateRangeViewModel() {

    val authTypeLiveData = MutableLiveData<Int>()
    val emailListLiveData = MutableLiveData<ArrayList<BuyMessageAuth>>()
    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private val stateLiveData = MutableLiveData<Any>()


    fun getMailPlanAuth() {
        // Runs on IO, so results go out with postValue; thrown errors go to the inherited
        // exceptionHandler.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = commonService.getAuthBuyMessageEmail()
            // Any status other than 1 posts nothing at all.
            if (result.status == 1) {
                if (result.content != null) {
                    val shopList =
                        UserAccountManager.getEnableMarketplaces() ?: ArrayList()
                    val emailAuthList =
                        (result.content as ArrayList<BuyMessageAuth>?)?.filter { it.checkEmailOk() } as ArrayList<BuyMessageAuth>? ?: ArrayList()
                    emailListLiveData.postValue(emailAuthList)
                    when {
                        //判断是否为绑定的email或者订阅，
                        shopList.any { shop -> emailAuthList.any { it.isCurrent(shop.sellerId) } } -> {
                            authTypeLiveData.postValue(AuthType.EMAIL.type)
                        }
                        shopList.any { it.authorizeEmail == "1" } -> {
                            authTypeLiveData.postValue(AuthType.SUB.type)
                        }
                        else -> {
                            authTypeLiveData.postValue(AuthType.NOTHING.type)
                        }
                    }
                } else {
                    // A successful status with null content reports an empty error message.
                    errorLiveData.postValue("")
                }
            }
        }
    }

    enum class AuthType(val type: Int) {
        NOSET(-1),
        EMAIL(0),
        SUB(1),
        NOTHING(2)
    }


}
