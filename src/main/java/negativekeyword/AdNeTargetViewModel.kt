/*
 * Fetches one page of keyword beans, either for a campaign or for an ad group within it. The two
 * methods differ only in which getAdNeKeyword overload they call. Each writes pageSize 10 into the
 * caller's map, remembers currentPage, and posts the result with that page number through
 * postPageResult. Only success is overridden, so failures go to BaseObserver's default handling.
 */
package negativekeyword

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.AdNeKeyWordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdNeTargetViewModel : SalesPageViewModel() {


    fun fetchByCampaign(queryMap: HashMap<String, Any>, campaignId: Long) {
        // This changes the caller's map, so pageSize stays in it for later requests.
        queryMap["pageSize"] = 10
        val currentPage = queryMap["currentPage"]
        salesService.getAdNeKeyword(campaignId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdNeKeyWordBean>>() {
                override fun onSuccess(pageResult: PageResult<AdNeKeyWordBean>) {
                    // currentPage is read from the caller's map when the request is sent, not
                    // when the response arrives.
                    postPageResult(pageResult, currentPage as Int)
                }
            })
    }

    fun fetchByGroup(queryMap: HashMap<String, Any>, campaignId: Long, groupId: Long) {
        queryMap["pageSize"] = 10
        // The caller must have put an Int here, or the cast in onSuccess fails.
        val currentPage = queryMap["currentPage"]
        salesService.getAdNeKeyword(campaignId, groupId, queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AdNeKeyWordBean>>() {
                override fun onSuccess(pageResult: PageResult<AdNeKeyWordBean>) {
                    postPageResult(pageResult, currentPage as Int)
                }
            })
    }


}
