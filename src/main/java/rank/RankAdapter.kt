/*
 * Shows a best-seller ranking as a header row followed by at most three product rows. replaceItems
 * supplies the products. Row count, view type and binding all treat position 0 as the header and
 * map row n to product n-1. Product rows draw a coloured rank badge. Tapping one opens the product
 * detail screen, which receives the product as JSON and time settings built from the adapter's
 * dateScope.
 */
package rank

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemRankBinding
import com.garrotec.app.databinding.LayoutItemRankheadBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.google.gson.Gson

class RankAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into the time settings sent to the detail screen; it starts at 0, and the shown code
     * never changes it.
     */
    private var dateScope = 0
    private var items = arrayListOf<ProductBean>()

    /**
     * The count is one header row plus up to three products. Five products give 4 rows, two give
     * 3, and an empty list still shows the header alone.
     */
    override fun getItemCount(): Int {
        return if (items.size > 3) {
            4
        } else {
            items.size + 1
        }
    }

    /**
     * Type 0 is the header and type 1 is a product row; onCreateViewHolder and onBindViewHolder
     * rely on the same split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * Copies the given products into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row.
     */
    fun replaceItems(result: ArrayList<ProductBean>) {
        items.clear()
        items.addAll(result)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as RankHeaderViewHolder).bindHeader()
        } else {
            (holder as RankViewHolder).bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_rankhead, parent, false)
            return RankHeaderViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_rank, parent, false)
        return RankViewHolder(view)
    }

    inner class RankViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemRankBinding.bind(containerView)
        fun bindItem(position: Int) {
            // Positions are shifted by one for the header, so row 1 shows items[0] and row 3 shows
            // items[2].
            val bean = items[position - 1]
            binding.apply {
                rankAsin.text = bean.asin
                rankOrders.text = Ama4sellerUtils.formatIntString(bean.quantity)
                bean.setImage(mContext, rankImage)
                rankSale.text = Ama4sellerUtils.formatIntString(bean.totalQuantity)

                // The first product gets the red badge, the second gets the default badge, and any
                // later one gets the blue badge.
                when (position - 1) {
                    0 -> tvProductRank.setBackgroundResource(R.drawable.bg_product_rank_red)
                    1 -> tvProductRank.setBackgroundResource(R.drawable.bg_product_rank)
                    2 -> tvProductRank.setBackgroundResource(R.drawable.bg_product_rank_blue)
                    else -> tvProductRank.setBackgroundResource(R.drawable.bg_product_rank_blue)
                }
                // The badge shows the 1-based rank, which equals the row position.
                tvProductRank.text = position.toString()

                // only the top three entries open the product detail page
                when (position - 1) {
                    0, 1, 2 -> containerView.setOnClickListener { openProductDetail(bean, this@RankAdapter, it) }
                }
            }
        }

        /**
         * Writes shopId and shopName onto the product object itself from the current account. If
         * there is no account or shop, it falls back to 0 and an empty string.
         */
        private fun openProductDetail(bean: ProductBean, adapter: RankAdapter, view: View) {
            Ama4sellerUtils.logItemClick("商品详情页", "25007", "首页_畅销榜_商品详情页")
            val timeBean = IntentTimeBean()
            timeBean.dateScope = adapter.dateScope
            timeBean.scope = true
            val shop = UserAccountManager.findCurrentAccount()
            bean.shopId = shop?.shop?.id ?: 0
            bean.shopName = UserAccountManager.findCurrentAccount()?.shop?.name ?: ""

            val i = Intent(adapter.mContext, MultiProductDetailActivity::class.java)
            // The first-run flag is cleared before the detail screen is started.
            AppState.isFirstRun = false
            i.putExtra("intent_time", timeBean)
            // The detail screen receives the whole product as Gson JSON under this key, together
            // with the time settings and the type asin.
            i.putExtra("refund_rise_type", Gson().toJson(bean))
            i.putExtra("type", "asin")
            adapter.mContext.startActivity(i)
        }
    }

    inner class RankHeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemRankheadBinding.bind(containerView)
        fun bindHeader() {
            with(binding) {
                rankTitle.text = mContext.getString(R.string.rank_title_sells)
            }
        }
    }

}
