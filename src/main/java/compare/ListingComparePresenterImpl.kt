/*
 * Fetches a page of follow-sell messages on the io scheduler and applies the result to the view on
 * the main thread.
 */
package compare

import com.garrotec.app.module.notification.listingcompare.bean.ListingCompareDataList
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads one shop's follow-sell messages page by page. Page 1 replaces the rows (or shows the empty
 * page), later pages are appended; a page shorter than pageSize is the last one.
 */
class ListingComparePresenterImpl(private val view: ListingCompareView) : ListingComparePresenter {
    override fun requestMessages(page: Int, pageSize: Int) {
        AuthApiClient.getInstance().createApi(CommonService::class.java)
            .pullListingCompareMessages(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListingCompareDataList?>() {
                override fun onSuccess(list: ListingCompareDataList?) {
                    // A null response or null data counts as an empty page.
                    val data = list?.data ?: arrayListOf()
                    if (page == 1) {
                        if (data.isEmpty()) {
                            view.showEmpty()
                            // This returns early, so an empty first page never reaches
                            // onNoMoreData.
                            return
                        }
                        view.showContent()
                        view.setData(data)
                    } else {
                        view.appendData(data)
                    }
                    // With pageSize 20, a page of 7 rows ends paging, while a full page of 20
                    // leaves it open. The next page may then come back empty; it appends nothing
                    // and then reports that there is no more data.
                    if (data.size < pageSize) view.onNoMoreData()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This runs after the base observer's own error handling; no rows are added or
                    // replaced.
                    view.onLoadFailed()
                }
            })
    }
}
