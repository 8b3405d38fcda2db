/*
 * Reads and writes inventory settings through CommonService, running each call on IO and handling
 * results on the main thread. loadSettings publishes the bean to settingsLiveData. Load errors get
 * only the base observer's handling, so the previous value stays. saveSettings reports true on
 * saveResultLiveData plus the server's string on loadStateHolder, or false after the base error
 * handling.
 */
package app.inventory.settings

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.inventory.settings.InventorySettingsBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InventorySettingsViewModel : DateRangeViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val settingsLiveData = MutableLiveData<InventorySettingsBean>()
    val saveResultLiveData = MutableLiveData<Boolean>()


    fun loadSettings() {
        commonService.getInventorySettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<InventorySettingsBean>() {
                    override fun onSuccess(`object`: InventorySettingsBean) {
                        onSettingsLoaded(`object`)
                    }

                    private fun onSettingsLoaded(settings: InventorySettingsBean) {
                        // setValue is allowed because observeOn moves this callback to the main
                        // thread. It notifies observers synchronously.
                        settingsLiveData.setValue(settings)
                    }
                })
    }

    fun saveSettings(settings: InventorySettingsBean) {
        commonService.saveInventorySettings(settings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(`object`: String) {
                        onSettingsSaved(`object`)
                    }

                    private fun onSettingsSaved(settings: String) {
                        // saveResultLiveData is set synchronously, while the message on
                        // loadStateHolder is posted and reaches observers later.
                        saveResultLiveData.setValue(true)
                        loadStateHolder.postValue(settings)
                    }

                    // A failed save still goes through the base observer's error handling before
                    // observers see false.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        saveResultLiveData.setValue(false)
                    }
                })
    }
}
