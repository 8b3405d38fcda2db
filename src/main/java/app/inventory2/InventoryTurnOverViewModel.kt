/*
 * Loads pages of inventory turnover rates in two steps. The first call fetches a shop inventory
 * review for the startMonth/endMonth range and caches it in turnoverBean, then calls itself again
 * to fetch the rate page. When the page is 1, the cached review is inserted at the head of the
 * list. Two further requests report, through their own LiveData, whether the turnover data is
 * being updated and whether a requested update succeeded.
 */
package app.inventory2

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.inventory.turnover.InventoryTurnOverBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class InventoryTurnOverViewModel : SalesPageViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * fetchUpdateStatus writes false both for a false or null answer and for a failed request.
     */
    val updateStatusLiveData = MutableLiveData<Boolean>()
    /**
     * This is true once updateTurnover gets any success response, and false on error.
     */
    val updateResultLiveData = MutableLiveData<Boolean>()

    /**
     * 库存回顾缓存，第一页时插入到周转率列表首位
     */
    var turnoverBean: InventoryTurnOverBean? = null

    /**
     * This observer needs the query map to read currentPage (as an Int) when the response arrives.
     */
    class TurnoverRateCallback(private val queryMap: HashMap<String, Any?>, private val viewModel: InventoryTurnOverViewModel)
        : BaseObserver<PageResult<InventoryTurnOverBean>>() {
        override fun onSuccess(result: PageResult<InventoryTurnOverBean>) {
            if ((queryMap["currentPage"] as Int) == 1) {
                // The review row takes index 0 of page 1 only, so later pages append plain rate
                // rows. If the cache is null, an empty bean is inserted in its place.
                result.result.add(0, viewModel.turnoverBean ?: InventoryTurnOverBean())
            }
            viewModel.postPageResult(result, queryMap["currentPage"] as Int)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            viewModel.errorLiveData.value = e.message
        }
    }

    fun loadInventoryTurnover(queryMap: HashMap<String, Any?>) {
        // 获取库存回顾
        if (turnoverBean == null) {
            val qm = HashMap<String, Any?>()
            // The caller's map must hold startMonth and endMonth as Int values. A missing or
            // non-Int value makes the cast throw before any request is sent.
            qm["startMonth"] = queryMap["startMonth"] as Int
            qm["endMonth"] = queryMap["endMonth"] as Int
            commonService.getShopInventory(qm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<InventoryTurnOverBean?>() {
                        override fun onSuccess(result: InventoryTurnOverBean?) {
                            // A null response is replaced by an empty bean, so the recursive call
                            // always takes the else branch and cannot loop.
                            turnoverBean = result ?: InventoryTurnOverBean()
                            // 接着加载周转率
                            loadInventoryTurnover(queryMap)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // On failure turnoverBean stays null, so the next call retries the
                            // review request before loading rates.
                            errorLiveData.value = e.message
                        }

                    })
        } else { // 获取库存周转率
            commonService.getInventoryTurnoverRate(queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TurnoverRateCallback(queryMap, this@InventoryTurnOverViewModel))
        }
    }

    fun fetchUpdateStatus(){
        commonService.getInventoryTurnOverUpdateStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseObserver<Boolean?>(){
                    override fun onSuccess(result: Boolean?) {
                        updateStatusLiveData.value = result?:false
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateStatusLiveData.value = false
                    }

                })
    }

    fun updateTurnover(startMonth:Int){
        commonService.updateInventoryTurnOver(startMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseObserver<String?>(){
                    override fun onSuccess(result: String?) {
                        // The response string is ignored. Only success or failure is reported.
                        updateResultLiveData.value = true
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateResultLiveData.value = false
                    }

                })
    }
}
