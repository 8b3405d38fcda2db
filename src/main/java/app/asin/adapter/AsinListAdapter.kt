/*
 * Lists AsinBean rows in a RecyclerView, showing each row's sub-ASIN, SKU, image, sessions, units
 * ordered and sales, and opens TrendViewActivity when a row is tapped. The secondary constructor
 * supplies the context, parent ASIN and time range, and it also snapshots the current account's
 * currency symbol and marketplace id. The holder reads all of these from the outer adapter when it
 * binds a row. Data arrives only through updateItems, which replaces the whole list and redraws
 * every row.
 */
package app.asin.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutAsinsItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.trendview.TrendViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader

class AsinListAdapter() : RecyclerView.Adapter<AsinListAdapter.AsinViewHolder>() {

    private lateinit var context: Context
    private var items = ArrayList<AsinBean>()
    private lateinit var parentAsin: String
    private var intentTime = IntentTimeBean()
    private var marketPlaceId: String = ""
    private var currencySymbol: String = ""

    /**
     * The currency symbol and marketplace id are read once here and fall back to an empty string
     * when there is no current account, so a later account switch does not reach this adapter.
     */
    constructor(context: Context, fasin: String, timeBean: IntentTimeBean) : this() {
        this.context = context
        this.parentAsin = fasin
        this.intentTime = timeBean
        currencySymbol = UserAccountManager.findCurrentAccount()?.currencySymbol
            ?: ""
        marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId
            ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsinViewHolder = AsinViewHolder(
        LayoutInflater.from(context).inflate(R.layout.layout_asins_item, parent, false)
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AsinViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show up until updateItems runs again; passing an empty list clears all rows.
     */
    fun updateItems(list: ArrayList<AsinBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Because this class is inner, bind can read the adapter's context, currency symbol,
     * marketplace id and parent ASIN directly.
     */
    inner class AsinViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAsinsItemBinding.bind(containerView)

        fun bind(data: AsinBean) {
            binding.apply {
                subAsin.text = String.format(
                    context.getString(R.string.percent_end_sub_asin),
                    data.asin
                )
                subSku.text = data.skuName
                // The field shows skuName, but its visibility depends on sku: when sku is null or
                // empty the field is hidden, whatever skuName holds.
                subSku.visibility = if (!TextUtils.isEmpty(data.sku)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                GlideImageLoader.loadRewrittenImage(context, data.imageHighQuantity, img)
                title3.text = String.format(
                    context.getString(R.string.rank_detail_sales_real),
                    currencySymbol
                )
                // Null counts are shown as 0 rather than left blank.
                visit.text = Ama4sellerUtils.formatIntString(data.sessions ?: 0)
                quantity.text = Ama4sellerUtils.formatIntString(data.unitsOrdered ?: 0)
                sales.text = Ama4sellerUtils.formatByMarketplace(
                    marketPlaceId,
                    data.orderedProductSales
                )
                // The listener is set again on every bind and replaces the one from the row's
                // previous item, so a recycled view opens the item it currently shows.
                itemView.setOnClickListener {
                    val intent = Intent(context, TrendViewActivity::class.java)
                    val bean = BaseAsinBean()
                    bean.asin = data.asin
                    bean.parentAsin = parentAsin
                    bean.imgUrl = data.imageHighQuantity
                    bean.title = data.title
                    bean.sku = data.sku
                    // The detail screen receives the row's ASIN under this adapter's parent ASIN,
                    // marked as not a SKU, along with the shared time range under "intent_time".
                    bean.isSku = false
                    intent.putExtra("intent_time", intentTime)
                    intent.putExtra("intent_head", bean)
                    context.startActivity(intent)
                }
            }
        }

    }

}
