package app.ad.negasin

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.sp.neg.NegAsin
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import app.base.SalesPageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NegAsinPageViewModel : SalesPageViewModel() {

    // 发起请求用的Service

    /**
     * 加载否定asin列表数据
     */
    fun loadNegAsinPage(queryMap: HashMap<String, Any>, startTime: Long, endTime: Long) {
        // This overwrites any pageSize from the caller and changes the caller's map.
        queryMap["pageSize"] = 10
        val requestedPage = queryMap["currentPage"]
        salesService.getAdNeAsin(startTime, endTime, queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<NegAsin>>() {
                    override fun onSuccess(t: PageResult<NegAsin>) {
                        handlePageResult(t)
                    }

                    private fun handlePageResult(pageResult: PageResult<NegAsin>) {
                        // The caller must put currentPage as an Int, or this cast fails. It is
                        // read when the request is sent, so later changes to the map are not seen.
                        postPageResult(pageResult, requestedPage as Int)
                    }
                })
    }

}
