/*
 * Fetches the app feature list asynchronously and parses the raw JSON body with Gson into a map
 * from group key to a list of FeatureListBean. A parsed map is posted to featuresLiveData. A null
 * body, blank text, a parse exception or a network failure posts "error" to loadStateHolder
 * instead. In that case featuresLiveData keeps its previous value.
 */
package com.garrotec.app.module.features

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.features.list.FeatureListBean
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.WebAPIService
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeatureViewModel : DateRangeViewModel() {

    /**
     * One API instance is built per view model.
     */
    private val api = StaticApiClient.getInstance().createApi(WebAPIService::class.java)

    /**
     * Only this class can replace the LiveData. postValue lets the Retrofit callback deliver from
     * any thread.
     */
    var featuresLiveData: MutableLiveData<LinkedTreeMap<String, ArrayList<FeatureListBean>>> = MutableLiveData()
        private set

    fun loadFeaturesList() {

        try {
            // enqueue returns at once. The outer try only catches exceptions thrown while starting
            // the call, not those inside the callbacks.
            api.getAppFeaturesList().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val body = response.body()
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors end here.
                    if (body == null) {
                        loadStateHolder.postValue("error")
                        return
                    }

                    val type = object :
                        TypeToken<LinkedTreeMap<String, ArrayList<FeatureListBean>>>() {}.type
                    if (type == null) {
                        loadStateHolder.postValue("error")
                        return
                    }
                    val gson = Gson()
                    // string() reads and consumes the body stream, so it is read only once.
                    val str = body?.string()
                    if (!TextUtils.isEmpty(str)) {
                        // Malformed JSON posts "error" and returns without touching
                        // featuresLiveData.
                        val results = try {
                            // For example, {"A":[{...}]} yields a map whose key "A" holds a
                            // one-element list.
                            gson.fromJson<LinkedTreeMap<String, ArrayList<FeatureListBean>>>(
                                str,
                                type
                            )
                        } catch (e: Exception) {
                            loadStateHolder.postValue("error")
                            return
                        }
                        featuresLiveData.postValue(results)
                    } else {
                        loadStateHolder.postValue("error")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    loadStateHolder.postValue("error")
                }
            })
        } catch (e: Exception) {
            loadStateHolder.postValue("error")
        }

    }
}
