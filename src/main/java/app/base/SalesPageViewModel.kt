/*
 * Base view model for paged sales lists: it builds a SalesService from the authenticated client
 * and publishes pages as PageLiveData through pageLiveData, also exposed as pageData. postValue
 * lets postPageResult run from any thread.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.base.PageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService

/**
 * 分页加载 VM
 */
open class SalesPageViewModel : DateRangeParams() {
    open val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    val pageLiveData: MutableLiveData<PageLiveData<*>> = MutableLiveData()
    val pageData: MutableLiveData<PageLiveData<*>> get() = pageLiveData

    /**
     * 把 PageResult 转成 LiveData，并处理 pageStatus 与空集合
     */
    fun <T> postPageResult(result: PageResult<T>?, pageStatus: Int) {
        // 状态为 0 或 1 且结果为空时，发送空列表
        if ((pageStatus == 1 || pageStatus == 0)
            && (result?.result == null || result.result!!.isEmpty())
        ) {
            // Status 0 or 1 with a null or empty result always posts an empty list with status 0.
            pageLiveData.postValue(PageLiveData<T>().apply {
                mBeans = ArrayList()
                this.pageStatus = 0
            })
        } else {
            pageLiveData.postValue(PageLiveData<T>().apply {
                mBeans = result?.result ?: ArrayList()
                // A null result keeps the caller's status and posts an empty list.
                this.pageStatus = result?.getPageStatus(pageStatus) ?: pageStatus
            })
        }
    }
}
