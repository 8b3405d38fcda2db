/*
 * Shows product rows in a RecyclerView, where timeType picks one of three row layouts and the
 * action a tap takes. Each tap starts MultiProductDetailActivity with the current timeBean, the
 * product serialized to JSON, and a type string of "parentAsin", "asin" or "sku". Callers set
 * timeType and timeBean through their setters. Binding reads timeType, while timeBean is read only
 * at tap time, so a later setTimeBean also affects rows that are already on screen. Creating and
 * binding views needs the context that the secondary constructor sets.
 */
package app.productlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSearchItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson

class ProductAdapter() : BaseRecyclerAdapter<ProductBean>() {

    /**
     * Only the secondary constructor assigns this, so an adapter built with the no-argument
     * constructor throws on its first create or bind.
     */
    lateinit var context: Context
    /**
     * 0, 1 and 2 select the parent, asin and sku modes. Any other value makes bindProduct set only
     * the image, title and shop label.
     */
    private var timeType: Int = 0
    /**
     * Stays an empty bean until setTimeBean is called; it is read when a row is tapped, not when
     * it is bound.
     */
    private var timeBean: IntentTimeBean = IntentTimeBean()

    constructor(context: Context): this(){
        this.context = context
        this.items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hold = holder as ProductViewHolder
        // The position indexes straight into items, so the list must not change without the
        // adapter being notified.
        hold.bindProduct(items[position] as ProductBean)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.layout_search_item, parent, false)
            return ProductViewHolder(itemView)

    }

    fun setTimeBean(timeBean:IntentTimeBean){
        this.timeBean = timeBean
    }

    /**
     * Nothing is notified here, so rows already bound keep their old layout and tap action until
     * they are bound again.
     */
    fun setTimeType(type:Int){
        timeType = type
    }

    inner class ProductViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once per holder and reused each time the holder is recycled.
         */
        private val binding = LayoutSearchItemBinding.bind(containerView)

        fun bindProduct(bean: ProductBean) {
            bean.setImage(context, binding.img)
            binding.title.text = bean.title
            // Draws the region image for the product's marketplace next to the shop name on
            // labelFour, sized from 12 dp converted to pixels.
            Ama4sellerUtils.setDrawableSize(context, Marketplace.getRegionImageByMarketplace(bean.marketplaceId), bean.shopName, binding.labelFour, ScreenUtils.dp2pxFloat(12).toInt())
            // Both labels are made visible again on every bind because a recycled row may still
            // have them GONE from an earlier mode. For example, mode 0 hides both, and mode 1 then
            // shows labelTwo again.
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelThree.visibility = View.VISIBLE
            when (timeType) {
                0 -> {
                    binding.labelOne.text = bean.getFAsinName(context)
                    binding.labelTwo.visibility = View.GONE
                    binding.labelThree.visibility = View.GONE
                    // The listener is replaced on every bind, so a recycled row opens its current
                    // bean and not the one it showed before.
                    containerView.setOnClickListener {
                        openParentAsin(this@ProductAdapter, bean, it)
                    }
                }
                1 -> {
                    binding.labelOne.text = bean.getAsinName(context)
                    binding.labelTwo.text = bean.getFAsinName(context)
                    binding.labelThree.visibility = View.GONE
                    containerView.setOnClickListener {
                        openAsin(this@ProductAdapter, bean, it)
                    }
                }
                // Example: timeType 2 fills all three labels, from top to bottom the SKU, the ASIN
                // and the getFAsinName text.
                2 -> {
                    binding.labelOne.text = bean.getSkuName()
                    binding.labelTwo.text = bean.getAsinName(context)
                    binding.labelThree.text = bean.getFAsinName(context)
                    containerView.setOnClickListener {
                        openSku(this@ProductAdapter, bean, it)
                    }
                }
                else -> {
                }
            }
        }

        /**
         * The three openers differ only in the "type" extra. The product reaches the detail screen
         * as Gson JSON under the "refund_rise_type" key, not as a parcelable.
         */
        private fun openParentAsin(adapter: ProductAdapter, bean: ProductBean, it: View) {
            val intent = Intent(adapter.context, MultiProductDetailActivity::class.java)
            intent.putExtra("intent_time", adapter.timeBean)
            intent.putExtra("refund_rise_type", Gson().toJson(bean))
            intent.putExtra("type", "parentAsin")
            adapter.context.startActivity(intent)
        }

        private fun openAsin(adapter: ProductAdapter, bean: ProductBean, it: View) {
            val intent = Intent(adapter.context, MultiProductDetailActivity::class.java)
            intent.putExtra("intent_time", adapter.timeBean)
            intent.putExtra("refund_rise_type", Gson().toJson(bean))
            intent.putExtra("type", "asin")
            adapter.context.startActivity(intent)
        }

        private fun openSku(adapter: ProductAdapter, bean: ProductBean, it: View) {
            val intent = Intent(adapter.context, MultiProductDetailActivity::class.java)
            intent.putExtra("intent_time", adapter.timeBean)
            intent.putExtra("refund_rise_type", Gson().toJson(bean))
            intent.putExtra("type", "sku")
            adapter.context.startActivity(intent)
        }
    }
}
