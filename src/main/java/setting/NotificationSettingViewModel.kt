/*
 * Reads this device's push settings from the server and writes them back, exposing the loaded
 * switches and the save outcome as LiveData. loadSetting keeps the whole PushSettingContent but
 * publishes only its notify part. uploadSetting wraps the new switches with the cached device
 * information and the kept notify_setting. If uploadSetting runs before any load has succeeded, it
 * sends the notify_setting of an empty PushSettingContent.
 */
package setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.notification.setting.bean.PushSettingBean
import com.garrotec.app.module.notification.setting.bean.PushSettingBody
import com.garrotec.app.module.notification.setting.bean.PushSettingContent
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.DeviceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads and saves the push switches (PushSettingContent.notify) of this device.
 * The loaded content is kept so that a save sends the per-shop lists back unchanged.
 */
class NotificationSettingViewModel : ViewModel() {

    private val service = AuthApiClient.getInstance()!!.createApi(CommonService::class.java)
    private val settingData = MutableLiveData<PushSettingBean>()
    private val saveResult = MutableLiveData<Boolean>()
    /**
     * Starts as an empty PushSettingContent and is replaced on each successful load.
     */
    private var content = PushSettingContent()

    fun getSettingData(): MutableLiveData<PushSettingBean> = settingData
    fun getSaveResult(): MutableLiveData<Boolean> = saveResult

    fun loadSetting() {
        // Without cached device information nothing is requested.
        val info = DeviceUtils.getCachedInformation() ?: return
        service.pullNotificationSetting(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PushSettingContent>() {
                override fun onSuccess(result: PushSettingContent) {
                    content = result
                    // Observers get only the notify switches; the rest stays in content for the
                    // next save.
                    settingData.value = result.notify
                }
            })
    }

    fun uploadSetting(setting: PushSettingBean) {
        val body = PushSettingBody().apply {
            // This may be null, unlike in loadSetting, which returns early in that case.
            deviceInfo = DeviceUtils.getCachedInformation()
            settings = PushSettingContent().apply {
                notify = setting
                notify_setting = content.notify_setting
            }
        }
        service.pushNotificationSetting(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(result: String) {
                    saveResult.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only onError posts false; a success posts true, so observers can tell the
                    // two outcomes apart.
                    saveResult.value = false
                }
            })
    }
}
