/*
 * Loads pages of collected explore entries and deletes collected entries through CommonService.
 * The network calls run on the io scheduler and deliver their results on the main thread. A loaded
 * page goes to the base class's postPageResult along with the requested page number. A delete
 * response is posted to deleteResult. If either call fails, base error handling runs first and
 * then the exception message is posted to errorLiveData.
 */
package app.explore

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.explore.detail.ExploreDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExploreCollectViewModel : SalesPageViewModel() {

    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)

    private val deleteResult: MutableLiveData<String> = MutableLiveData()
    fun getDeleteResult() = deleteResult

    /**
     * ids is passed to the service as one string, exactly as the caller gives it.
     */
    fun deleteCollect(ids: String) {
        api.deleteExploreCollect(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(content: String) {
                        getDeleteResult().postValue(content)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    fun loadCollectList(map: HashMap<String, Any>) {
        api.getExploreCollectList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<ExploreDetailBean>>() {
                    override fun onSuccess(pageResult: PageResult<ExploreDetailBean>) {
                        // map must hold an Int under "currentPage". If that value is missing or is
                        // not an Int, the cast throws inside onSuccess.
                        postPageResult(pageResult, map["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }
}
