/*
 * Loads one page of competitor entries through pullMultiCompetitorList, asking for page c with 10
 * rows and an optional keyword. The request runs on an IO thread, and the result is observed on
 * the main thread. On success the response is adjusted before it is posted: its data list is
 * copied into result, and totalPage is derived from total. postPageResult then receives the page
 * that was requested.
 */
package app.listingcompare

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageData
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class MultiListingCompareViewModel : SalesPageViewModel() {

    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)

    private var pageLiveData2 = MutableLiveData<PageData<CompetitorBean>>()


    fun loadCompetitorPage(c: Int, keyword: String) {
        // A new map is built for each call, so a keyword from an earlier call can never leak into
        // this one.
        val map = HashMap<String, Any>()
        map["currentPage"] = c
        map["pageSize"] = 10
        // An empty keyword is left out entirely instead of being sent as an empty value.
        if (keyword.isNotEmpty()) {
            map["keyword"] = keyword
        }
        api.pullMultiCompetitorList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageData<CompetitorBean>>() {
                override fun onSuccess(pageResult: PageData<CompetitorBean>) {
                    handlePage(pageResult)
                }

                private fun handlePage(pageResult: PageData<CompetitorBean>) {
                    // Copies the row list into result before posting.
                    pageResult.result = pageResult.data
                    // Integer division rounded up, for example total 25 gives (25 + 9) / 10 = 3 pages.
                    pageResult.totalPage = (pageResult.total + 9) / 10
                    postPageResult(pageResult, c)
                }
            })
    }
}
