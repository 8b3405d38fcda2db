/*
 * Binds follow-sell message rows and wires up paging for a list screen. With
 * setOnLoadMoreListener, each page request first reports loading to the LoadStateView given to
 * setListener and then asks the ListDataView for that page. showLoadFailed and showNoMore pass the
 * outcome on to the base adapter's paging state. Tapping a row opens the detail screen for that
 * message.
 */
package compare

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.event.LoadMoreListener
import baseview.ListDataView
import baseview.LoadStateView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemListCompareMessageBinding
import com.garrotec.app.module.notification.listingcompare.bean.ListingCompareDataBean
import com.garrotec.app.module.notification.listingcompare.detail.ListingCompareDetailActivity

/** One shop's follow-sell messages; a row opens the message's detail. */
class ListingCompareAdapter(private val context: Context) : BaseRecyclerAdapter<ListingCompareDataBean>() {
    private var listener: LoadStateView? = null

    fun setListener(listener: LoadStateView) {
        this.listener = listener
    }

    /** The view is told it is loading, then asked for the page after the last one loaded. */
    fun setOnLoadMoreListener(dataView: ListDataView) {
        setLoadMoreListener(object : LoadMoreListener {
            override fun loadPage(page: Int) {
                // If setListener has not been called, listener is null and only the page request
                // is made.
                listener?.onLoading()
                dataView.loadMore(page)
            }
        })
    }

    fun showLoading() {}

    /** The page may be asked for again. */
    fun showLoadFailed() = loadMoreComplete()

    fun showNoMore() = noMoreData()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(context).inflate(R.layout.layout_item_list_compare_message, parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val binding = (holder as Holder).binding
        binding.listingType.text = bean.getMessage(context)
        binding.listCpTime.text = bean.createTime
        // When data is null, the four fields are not set, so a reused holder keeps the text it
        // showed before.
        bean.data?.let {
            binding.listCpAsin.text = it.asin
            binding.listCpSeller.text = it.sellerName
            binding.listCpPrice.text = it.sellerPrice
            binding.listCpBuybox.text = it.getBuyBox(context)
        }
        binding.root.setOnClickListener {
            // The detail screen receives the message id under the extra key "id".
            context.startActivity(Intent(context, ListingCompareDetailActivity::class.java).putExtra("id", bean.id))
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LayoutItemListCompareMessageBinding.bind(view)
    }
}
