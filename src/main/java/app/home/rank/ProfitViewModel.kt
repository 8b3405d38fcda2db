/*
 * Fetches the last update time and a product ranking from the sales service and publishes each
 * result through its own LiveData for the UI to observe. Both load methods run the request on the
 * IO scheduler and deliver the result on the main thread, so the handlers can set LiveData.value
 * directly. Only onSuccess is overridden, so the handlers run only for responses that BaseObserver
 * treats as successful.
 */
package app.home.rank

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.home.rank.LastTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.rank.bean.ProfitRankBody
import com.garrotec.app.module.rank.bean.RankResultBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfitViewModel : DateRangeViewModel() {

    /**
     * Created once per ViewModel instance from the shared authenticated client and reused by both
     * load methods.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Holds only ranked products whose quantity is above zero; see handleProductRank.
     */
    val productList = MutableLiveData<ArrayList<ProductBean>>()
    val lastUpdateTime = MutableLiveData<LastTimeBean>()

    fun loadLastUpdateTime() {
        salesService.getLastUpdateTime("profit")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LastTimeBean>() {
                override fun onSuccess(bean: LastTimeBean) {
                    handleLastUpdateTime(bean)
                }
            })
    }

    private fun handleLastUpdateTime(bean: LastTimeBean?) {
        // Setting value rather than posting is valid here because observeOn delivers this call on
        // the main thread.
        lastUpdateTime.value = bean
    }

    /**
     * 商品销量排行
     */
    fun loadProductRank() {
        val param = ProfitRankBody(0, 1, 10, "totalQuantity", "desc", false)
        salesService.pullSingleProductRank(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RankResultBean<ProductBean>>() {
                override fun onSuccess(rankBeen: RankResultBean<ProductBean>) {
                    handleProductRank(rankBeen)
                }
            })
    }

    private fun handleProductRank(rankBeen: RankResultBean<ProductBean>) {
        val list = arrayListOf<ProductBean>()
        // Drops entries with zero or negative quantity and keeps the server's order, so quantities
        // 5, 0, 3 publish as 5, 3; a new list is built on each load so observers receive a fresh
        // instance.
        list.addAll(rankBeen.result.filter { it.quantity > 0 })
        productList.value = list
    }
}
