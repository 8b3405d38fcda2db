/*
 * Loads inventory warning pages and the latest push log through CommonService, with callbacks on
 * the main thread. loadInventory and loadInventoryRecency send different request bodies to the
 * same pullInventory call but follow one path. The reply is cast to a PageResult and handed, with
 * the caller's type, to the inherited postPageResult, while a failure sets loadStateHolder to an
 * empty string. loadLastPushLog publishes its reply to pushLogResult.
 */
package app.notification.inventory

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.inventory.bean.InventoryBody
import com.garrotec.app.module.notification.inventory.bean.InventoryRecencyBody
import com.garrotec.app.module.notification.inventory.multi.PushLogBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import app.base.SalesPageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InventoryViewModel : SalesPageViewModel() {
    private val commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    private val resultLiveData = MutableLiveData<Any>()
    val pushLogResult = MutableLiveData<PushLogBean>()
    fun loadInventory(type: Int) {
        // The body always carries the fixed values 1 and 10 around the caller's type, so repeated
        // calls with the same type send the same request.
        commonService.pullInventory(InventoryBody(1, type, 10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
            override fun onSuccess(bean: Any) {
                handlePage(bean as PageResult<Any>)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // setValue is allowed here because observeOn has already moved callbacks onto the
                // main thread.
                loadStateHolder.setValue("")
            }

            fun handlePage(pageResult: PageResult<Any>) {
                postPageResult(pageResult, type)
            }
        })
    }

    fun loadLastPushLog() {
        // There is no onError override, so a failed request leaves pushLogResult unchanged and
        // only BaseObserver's own error handling runs.
        commonService.getLastPushLog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
            override fun onSuccess(content: Any) {
                handleContent(content as PushLogBean)
            }

            fun handleContent(content: PushLogBean) {
                pushLogResult.setValue(content)
            }
        })
    }

    fun loadInventoryRecency(type: Int) {
        // Same flow as loadInventory; only the body type sent to pullInventory differs.
        commonService.pullInventory(InventoryRecencyBody(1, type, 10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
            override fun onSuccess(bean: Any) {
                handlePage(bean as PageResult<Any>)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadStateHolder.setValue("")
            }

            fun handlePage(pageResult: PageResult<Any>) {
                postPageResult(pageResult, type)
            }
        })
    }

}
