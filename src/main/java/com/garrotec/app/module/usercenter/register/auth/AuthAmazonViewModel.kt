/*
 * Fetches an authorization value from WebAPIService and publishes it as text in authResult for
 * observers. A failed call and a response without a body are handled alike: "error" is posted to
 * the inherited loadStateHolder and authResult is set to an empty string. Otherwise the full body
 * text is published. CapImage is a holder with a time and a data string.
 */
package com.garrotec.app.module.usercenter.register.auth

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.base.INoProguard
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.network.api.WebAPIService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthAmazonViewModel : DateRangeViewModel() {

    private val userService: UserService = AuthApiClient.getInstance().createService(UserService::class.java)
    private val webApiService: WebAPIService = StaticApiClient.getInstance().createService(WebAPIService::class.java)
    val authResult = MutableLiveData<String>()
    var items = ArrayList<Any>()


    // 获取授权
    fun fetchAuthorization() {
        webApiService.getAuthorization().enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                loadStateHolder.postValue("error")
                authResult.setValue("")
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit returns a null body() for non-2xx responses, so HTTP errors also end up
                // in this branch.
                val body = response.body()
                if (body ==null) {
                    loadStateHolder.postValue("error")
                    authResult.setValue("")
                    return
                }
                // string() reads the entire body into memory and closes it, so the body can be
                // read only once.
                val result = body.string()
                authResult.setValue(result)
            }

        })
    }

    inner class CapImage : INoProguard {
        var time = 0L
        var data:String = ""
    }
}
