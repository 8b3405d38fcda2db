/*
 * Requests one page of claim reports through CommonService on an IO thread and, on the main
 * thread, passes the page to the inherited postPageResult along with the page number that was
 * asked for. The class extends SalesPageViewModel under the alias ListViewModel. Errors get only
 * BaseObserver's default handling.
 */
package app.claim.report

import app.base.SalesPageViewModel as ListViewModel
import com.garrotec.app.module.claim.report.ClaimReport
import com.garrotec.app.base.PageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClaimReportRepository : ListViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    fun fetchClaimReports(queryMap: HashMap<String, Any>) {
        commonService.getClaimReport(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<ClaimReport>>() {
                    override fun onSuccess(`object`: PageResult<ClaimReport>) {
                        onPageResult(`object`)
                    }

                    private fun onPageResult(pageResult: PageResult<ClaimReport>) {
                        // queryMap must hold "currentPage" as an Int. The cast throws if the key
                        // is missing or holds another type.
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }
                })
    }
}
