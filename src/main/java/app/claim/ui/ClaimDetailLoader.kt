/*
 * Requests one page of claim details with the given query map. It hands the page to the inherited
 * `postPageResult` on the main thread, together with the page number taken from the same map.
 */
package app.claim.ui

import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.claim.detail.ClaimBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClaimDetailLoader : SalesPageViewModel() {
    private val service: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    fun loadClaimDetail(queryMap: HashMap<String, Any>) {
        service.getClaimDetail(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<ClaimBean>>() {
            override fun onSuccess(pageResult: PageResult<ClaimBean>) {
                // The map must hold an `Int` under "currentPage". A missing key or another type
                // makes this cast throw.
                postPageResult(pageResult, queryMap["currentPage"] as Int)
            }
        })
    }
}
