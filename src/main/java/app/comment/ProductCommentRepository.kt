/*
 * Fetches a page of product comments for one parent ASIN and shop, with filters chosen by
 * rangeType. It stamps each returned comment with the shop id before posting the page. Failures
 * post their message to loadStateHolder. The caller's queryMap must already hold currentPage as an
 * Int, because it is read back to post the page.
 */
package app.comment

import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductCommentRepository : SalesPageViewModel(){
    private val salesService32:SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    fun loadComments(timeBean:IntentTimeBean,queryMap:HashMap<String,Any>,rangeType:Int,timezone:String,bean:ReviewStatistic){
        // Runs before the range switch, which reads the inherited startTimestamp and endTimestamp.
        applyIntentTimeZone(timeBean,timezone)
        // Example: rangeType 1 adds only type 0, 2 adds only the timestamp range, and 3 adds both;
        // any other value adds neither.
        when(rangeType){
            1 ->{
                queryMap["type"] = 0
            }
            2 ->{
                queryMap["startTimestamp"] = startTimestamp
                queryMap["endTimestamp"] = endTimestamp
            }
            3->{
                queryMap["startTimestamp"] = startTimestamp
                queryMap["endTimestamp"] = endTimestamp
                queryMap["type"] = 0
            }
        }

        // These keys are written into the caller's own map, so they stay in it for later calls.
        queryMap["parentAsin"] = bean.asin
        queryMap["dasCurrentShop"] = bean.shopId
        salesService32.pullProductCommentList(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>(){
            override fun onSuccess(t: Any?) {
                var list = t as PageResult<CommentBean>
                list.result.forEach {
                    // Comments from the response get the shop id of the statistic they were loaded
                    // for.
                    it.shop_id = bean.shopId
                }
                postPageResult(list,queryMap["currentPage"] as Int)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadStateHolder.postValue(e.message)
            }
        })
    }
}
