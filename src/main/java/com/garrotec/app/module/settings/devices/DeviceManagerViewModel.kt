/*
 * Fetches the device list and deletes devices through network services on the IO dispatcher, and
 * publishes the outcomes through LiveData. A response counts as a success only when its status is
 * 1. A successful load posts its content to devices, and a successful delete posts its content to
 * deleteResult. Any other status posts an empty message to loadStateHolder, which the screen
 * handles as an error, while thrown exceptions go to the inherited exceptionHandler.
 */
package com.garrotec.app.module.settings.devices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.DateRangeViewModel as BaseViewModel

class DeviceManagerViewModel: BaseViewModel(){
    val devices= MutableLiveData<ArrayList<Device>>()
    val deleteResult= MutableLiveData<String>()

    private val userService= ApiClient.getInstance().createService(UserService::class.java)

    fun deleteDevice(id:String){
        viewModelScope.launch (Dispatchers.IO+exceptionHandler){
            val service= ApiClient.getInstance().createService(CommonService::class.java)
            val map = HashMap<String, Any>()
            map["aid"] = id
            map["force"] = true
            val result = service.delDevice(map)
            if (1 == result.status){
                deleteResult.postValue(result.content)
            }else{
                loadStateHolder.postValue("")
            }
        }
    }

    fun loadDevices(){
        viewModelScope.launch (Dispatchers.IO+exceptionHandler){
            val result=userService.getDevices()
            if (1 == result.status){
                devices.postValue(result.content)
            }else{
                loadStateHolder.postValue("")
            }
        }
    }
}
