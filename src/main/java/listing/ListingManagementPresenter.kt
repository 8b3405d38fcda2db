/*
 * Loads one page of listings and, if the page is not empty, fetches the secondary-site records for
 * the same SKUs and attaches one to each listing. Both requests run on an IO thread and deliver on
 * the main thread. The second request starts only inside the first one's success callback. The
 * page is published through postPageResult with the queryMap's currentPage in three cases: an
 * empty page, a secondary success and a secondary failure.
 */
package listing

import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.module.product.management.ListingBeanVice
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListingManagementPresenter : SalesPageViewModel() {

    /**
     * Created once per presenter and reused for both the main request and the secondary request.
     */
    val commonService: CommonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)

    /**
     * queryMap is sent unchanged with the first request and must hold an Int under currentPage, or
     * the cast when publishing throws.
     */
    fun loadListingPage(queryMap: HashMap<String, Any>) {
        commonService.pullListingManagement(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<ListingBean>>() {

                    override fun onSuccess(pageResult: PageResult<ListingBean>) {
                        val result: ArrayList<ListingBean> = pageResult.result
                        // An empty page skips the secondary request and is published directly.
                        if (result.size > 0) {
                            val skuList = arrayListOf<String>()
                            // The SKU list follows the page's order and keeps any duplicate SKUs.
                            result.forEach { skuList.add(it.sku) }
                            val map = hashMapOf<String, Any>()
                            map["skuList"] = skuList
                            commonService.pullListingManagementVice(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : BaseObserver<ArrayList<ListingBeanVice>>() {
                                        override fun onSuccess(viceBeans: ArrayList<ListingBeanVice>?) {
                                            // 将辅站点的bean组合成map，并将map分别赋值给主侧
                                            val viceMap = viceBeans?.map { it.sku to it }?.toMap()
                                            // A listing with no matching secondary record gets a
                                            // blank ListingBeanVice, and so does every listing if
                                            // the response is null. With SKUs A and B and a
                                            // response holding only A, B gets the blank one. If
                                            // the response repeats a SKU, the last record wins.
                                            result.forEach {
                                                it.viceBean = viceMap?.get(it.sku)
                                                        ?: ListingBeanVice()
                                            }
                                            postPageResult(pageResult, queryMap["currentPage"] as Int)
                                        }

                                        // After the base error handling, the page is still
                                        // published, but its listings have no secondary data
                                        // attached.
                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            postPageResult(pageResult, queryMap["currentPage"] as Int)
                                        }

                                    })
                        } else {
                            postPageResult(pageResult, queryMap["currentPage"] as Int)
                        }
                    }

                })
    }

}
