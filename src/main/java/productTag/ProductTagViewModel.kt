/*
 * Fetches one page of product tags on an IO thread, handles the reply on the main thread, cleans
 * the tag list and passes it to postPageResult together with the page number taken from the query
 * map. Service errors and thrown errors both go to errorMessage, with "error" used when no text is
 * given.
 */
package productTag

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductTagViewModel : SalesPageViewModel() {

    private val service =
        AuthApiClient.getInstance().createService(
            CommonService::class.java
        )

    fun fetchProductTags(queryMap: HashMap<String, Any>) {
        service.getProductTags(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun showError(s: String?) {
                    errorMessage.postValue(s ?: "error")
                }

                override fun onSuccess(o: Any?) {
                    // A null payload becomes an empty PageResult, so postPageResult still runs.
                    // Example: tags with ids 5, 5, 0 and a blank-named 7 reduce to just the first
                    // tag with id 5, because distinctBy keeps the first of each id.
                    val result = ((o as PageResult<ProductTagBean>?) ?: PageResult()).apply {
                        // Keep tags with a positive id and a non-blank name, one per id
                        this.result = (this.result ?: emptyList())
                            .filterNotNull()
                            .asSequence()
                            .filter { (it.id ?: 0L) > 0 && !it.name.isNullOrBlank() }
                            .distinctBy { it.id }
                            .toList()
                            .let(::ArrayList)
                    }
                    // The page number is read back from the same map that was sent to the service,
                    // so callers must put an Int under "currentPage".
                    postPageResult(result, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, and then the throwable's message is posted.
                    super.onError(e)
                    errorMessage.postValue(e.message ?: "error")
                }
            })
    }
}
