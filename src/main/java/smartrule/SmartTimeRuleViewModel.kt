/*
 * Loads one page of scheduled (time) rules through CommonService.getSmartTimeRules and hands it to
 * the paging LiveData of SalesPageViewModel. The call runs on the io scheduler and is observed on
 * the main thread. postPageResult receives the page together with the requested page number. An
 * error posts an empty string to errorLiveData after the base observer's handling.
 */
package smartrule

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.management.smart.rule.TimeRuleBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartTimeRuleViewModel : SalesPageViewModel() {

    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)


    fun loadTimeRules(currentPage: Int) {
        // Each request carries the given page and a fixed page size of 10.
        val params = HashMap<String, Any>().apply {
            put("currentPage", currentPage)
            put("pageSize", 10)

        }
        api.getSmartTimeRules(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(pageResult: Any) {
                    // Generics are erased, so this cast does not check that the elements are
                    // TimeRuleBean.
                    handlePageResult(pageResult as PageResult<TimeRuleBean>)
                }
            protected fun handlePageResult(pageResult: PageResult<TimeRuleBean>) {
                // The page number comes from the request map. For example, loadTimeRules(2)
                // results in postPageResult(result, 2).
                val mCurrentPage=params["currentPage"]as Int
                postPageResult(pageResult, mCurrentPage)
            }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue("")
                }
            })
    }


}
