/*
 * Sends the source search query built by the fragment to the server on an IO thread and handles
 * the reply on the main thread. A successful page publishes its imageId for the fragment to store,
 * then passes the page on tagged with the requested page number; a failure posts the exception
 * message to errorLiveData.
 */
package app.source.search

import androidx.lifecycle.MutableLiveData
import findsource.CollectViewModel
import com.garrotec.app.module.source.recommend.list.Page1688Result
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 *   搜索结果
 * */
class FindSourceSearchViewModel : CollectViewModel() {

    val imageIdLiveData = MutableLiveData<String>()

    /**
     * 加载数据
     * */
    fun searchProducts(queryMap: HashMap<String, Any>) {
        commonService.search1688Source(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(obj: Any) {
                    handlePageResult(obj as Page1688Result<FindSourceProductBean>)
                }

                private fun handlePageResult(pageResult: Page1688Result<FindSourceProductBean>) {
                    // setValue is valid here because observeOn moved delivery to the main thread.
                    imageIdLiveData.setValue(pageResult.imageId)
                    // The cast throws if currentPage is missing or not an Int; the fragment's
                    // setupView always sets it.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }
}
