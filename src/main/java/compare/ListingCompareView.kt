package compare

import baseview.LoadStateView
import com.garrotec.app.module.notification.listingcompare.bean.ListingCompareDataBean

/** One shop's follow-sell message list as ListingComparePresenterImpl sees it. */
interface ListingCompareView : LoadStateView {
    fun setData(dataBeans: ArrayList<ListingCompareDataBean>)

    fun appendData(dataBeans: ArrayList<ListingCompareDataBean>)

    fun showEmpty()

    fun showEmptyLayout()

    fun showContent()
}
