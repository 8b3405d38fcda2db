/*
 * Loads one page of traffic-trend rows and fills in each row's profit before handing the page on.
 * loadFlow adds the time range to the request map and fetches the page on the io scheduler, with
 * results delivered on the main thread. TrendResultObserver then branches on the map's "isParent"
 * value: for 0 it asks for child profits by ASIN list, otherwise it asks for parent rank profits
 * by a comma-joined ASIN string. Both profit observers write into the same row objects the page
 * holds, then post the page with the map's "currentPage".
 */
package app.flow

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.TrendAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.ProfitPageData
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.rank.bean.ProfitRankBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesTrendRepository : SalesPageViewModel(){
    override val salesService: SalesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)

    fun loadFlow(time: IntentTimeBean, map: HashMap<String, Any>){
        // The same map object is kept by TrendResultObserver, so the time params added here and
        // "isParent" and "currentPage" must be present before the request is sent.
        putIntentTimeParams(time, map as HashMap<String, String>)
        salesService.pullFlow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrendResultObserver(map))
    }

    inner class TrendResultObserver(val map: HashMap<String, Any>) : BaseObserver<Any>(){
        override fun onSuccess(t: Any) {
            handleTrendResult(t as PageResult<AsinWithAdBean>)
        }

        private fun handleTrendResult(trendResult: PageResult<AsinWithAdBean>){
            // Only an Int 0 stored under "isParent" takes the child branch; any other value, or a
            // missing key, goes to the parent branch.
            if(map["isParent"] == 0){
                val asinList: ArrayList<String> = ArrayList<String>()
                // A cast, not a copy, so profits set on these rows later show up in trendResult
                // when it is posted.
                val list: ArrayList<AsinWithAdBean> = trendResult.result as ArrayList<AsinWithAdBean>
                for(asin in list){
                    asinList.add(asin.asin)
                }
                // The request is sent even when the page is empty, in which case the ASIN list and
                // its size are empty and 0.
                var requestProfitBody = TrendAsinDueProfitBody(startDate, endDate, 1, asinList.size, asinList)
                salesService.pullTrendSalesChildProfits(requestProfitBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ChildProfitObserver(trendResult, map, list))

            }else{
                val list: ArrayList<AsinWithAdBean> = trendResult.result as ArrayList<AsinWithAdBean>
                val asinBuilder = StringBuilder()
                for(item in list){
                    asinBuilder.append(item.asin).append(",")
                }

                // No comma means the page had no rows, so it is posted without a rank request.
                if(asinBuilder.lastIndexOf(",") == -1){
                    postPageResult(trendResult, map["currentPage"] as Int)
                }else {
                    // Drops the trailing comma, e.g. "A1,B2," becomes "A1,B2".
                    asinBuilder.deleteCharAt(asinBuilder.lastIndexOf(","))
                    salesService.pullFAsinRankPrevious(asinBuilder.toString(), startTimestamp, endTimestamp)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RankProfitObserver(list, trendResult, map))
                }
            }
        }

        inner class ChildProfitObserver(private val pageResult: PageResult<AsinWithAdBean>, private val map: HashMap<String, Any>, val list : ArrayList<AsinWithAdBean>) : BaseObserver<Any>() {
            override fun onSuccess(t: Any) {
                handleProfitPage(t as ProfitPageData)
            }

            private fun handleProfitPage(bean : ProfitPageData){
                // without profit data the trend page is still shown
                var result: ArrayList<SalesProfileBean> = bean.result ?: return postPageResult(pageResult,  map["currentPage"] as Int)

                if(bean.result == null){
                    postPageResult(pageResult,  map["currentPage"] as Int)
                }else{
                    // Matches by ASIN across both lists; if the result holds an ASIN twice, the
                    // later entry's profit is the one kept.
                    for(i in 0.. result.size - 1){
                        for(j in 0..list.size - 1){
                            if(result[i].asin == list[j].asin){
                                list[j].profit = result[i].profit
                            }
                        }
                    }
                    postPageResult(pageResult,  map["currentPage"] as Int)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure the page is still posted, just without profits.
                postPageResult(pageResult,  map["currentPage"] as Int)
            }
        }

        inner class RankProfitObserver(private val list : ArrayList<AsinWithAdBean>, private val pageResult: PageResult<AsinWithAdBean>, private val map: HashMap<String, Any>) : BaseObserver<Any>(){
            override fun onSuccess(t: Any) {
                handleRankResult(t as ArrayList<ProfitRankBean>)
            }

            private fun handleRankResult(result : ArrayList<ProfitRankBean>){
                for(i in 0..result.size - 1){
                    for(j in 0..list.size - 1) {
                        // Rank results are matched by parentAsin against the row's asin, since
                        // rows in this branch are parent ASINs.
                        if(result[i].parentAsin == list[j].asin){
                            list[j].profit = result[i].profit.toDouble()
                        }
                    }
                }
                postPageResult(pageResult,  map["currentPage"] as Int)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure the page is still posted, just without profits.
                postPageResult(pageResult,  map["currentPage"] as Int)
            }
        }
    }
}
