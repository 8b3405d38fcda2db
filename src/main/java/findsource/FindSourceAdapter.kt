/*
 * Shows product beans as RecyclerView cards with an image, a localized name, sales, price, seller
 * badges, rating and a favorite toggle. Items are stored as Any and cast to FindSourceProductBean
 * on bind and in updateCollected, so the list must hold only that type. A tap on the favorite
 * button is passed to the ItemSelectListener. The result can later be applied through
 * updateCollected, which flips the bean's flag or drops the row and then redraws the list. A tap
 * anywhere else on a row opens the detail screen with the bean serialized as JSON.
 */
package findsource

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceProductItemBinding
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.detail.FindSourceProductDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

/**
 * Only the two-argument constructor sets mContext and items. Inflating and binding rows depend on
 * mContext being set.
 */
class FindSourceAdapter() : BaseRecyclerAdapter<Any>() {

    lateinit var mContext: Context

    /**
     * This listener is optional. Favorite taps do nothing until setItemSelectListener is called.
     */
    private lateinit var back: ItemSelectListener

    /**
     * The language code is passed to the bean's translation and price getters. It is empty unless
     * the secondary constructor supplies one.
     */
    private var language = ""

    constructor(context: Context, language: String) : this() {
        this.mContext = context
        this.language = language
        items = ArrayList()
    }

    fun setItemSelectListener(back: ItemSelectListener) {
        this.back = back
    }

    /**
     * Forwards to the base class's itemListener, and does nothing when that listener is null.
     */
    override fun onItemClick(index: Int) {
        itemListener?.onItemClick(index)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders made by onCreateItemViewHolder reach this method, so the cast holds.
        holder as ViewHolder
        holder.bind(items[position] as FindSourceProductBean, position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_find_source_product_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutFindSourceProductItemBinding.bind(containerView)
        fun bind(bean: FindSourceProductBean, position: Int) {
            // The image is loaded only when isActivityAlive returns true for mContext. Otherwise a
            // recycled row keeps whatever image it last showed.
            if (Ama4sellerUtils.isActivityAlive(mContext)) {
                Glide.with(mContext)
                    .load(bean.imageUrl)
                    .placeholder(R.drawable.new_loading)
                    .error(R.drawable.down_error)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dp2pxFloat(8).toInt())))
                    .thumbnail(0.1f)
                    .into(binding.ivProduct)
            }
            binding.tvName.text = bean.getSubjectTrans(language)
            binding.tvSales.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string.ps_annual_sales),
                Ama4sellerUtils.formatIntegerNullable(bean.monthSold),
                R.color.frequency_high,
                true
            )
            // The price line has three parts: the label plus a colon, the yuan price in
            // frequency_high, and the price for the current language in common_6.
            binding.tvPrice.text = Ama4sellerUtils.buildThreePartSpan(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string.ps_wholesale_price) + mContext.getString(R.string.colon),
                bean.priceInfo.getYuanPriceByLang(language),
                R.color.frequency_high,
                bean.priceInfo.getPriceByLang(language),
                R.color.common_6)
            // Each badge appears only when sellerIdentities contains its exact tag. A seller with
            // all three tags shows all three badges.
            binding.tvMerchant.visibility = if (bean.sellerIdentities.contains("powerful_merchants")) View.VISIBLE else View.GONE
            binding.tvFactory.visibility = if (bean.sellerIdentities.contains("super_factory")) View.VISIBLE else View.GONE
            binding.tvMember.visibility = if (bean.sellerIdentities.contains("tp_member")) View.VISIBLE else View.GONE

            binding.tvRate.text = Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string.ae_overall_rating), bean.sellerDataInfo.getRate(), R.color.frequency_high, true)
            // The listener is set again on every bind, so it always captures the bean now in this
            // row.
            binding.tvAddCollect.setOnClickListener {
                if (::back.isInitialized) {
                    back.onSelect(bean)
                }
            }
            // The icon and label follow the bean's collected flag, so a redraw after
            // updateCollected switches them.
            if (bean.collected ) {
                Ama4sellerUtils.setLeftDrawable(mContext, R.drawable.icon_collect_on, FilterRadioLabels.getLocalizedString(R.string.ps_unfavorite), binding.tvAddCollect)
            } else {
                Ama4sellerUtils.setLeftDrawable(mContext, R.drawable.icon_collect_off, FilterRadioLabels.getLocalizedString(R.string.ps_add_to_favorites), binding.tvAddCollect)
            }
            binding.tvTag.visibility = if (bean.is1688Xy) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                val intent = Intent(mContext, FindSourceProductDetailActivity::class.java)
                // A new Gson serializes the whole bean on each tap. The detail screen must read it
                // back under the key "detail".
                intent.putExtra("detail", Gson().toJson(bean))
                mContext.startActivity(intent)
            }
        }

    }

    /**
     * Example: with offerId 42, collected=false and removeIfUncollected=true, the row is removed.
     * The same call with the default of false keeps the row and switches it to "add to favorites".
     */
    fun updateCollected(offerId: Long, collected: Boolean, removeIfUncollected: Boolean = false) {
        // Only the first match is changed. If no item has this offerId, the method returns without
        // redrawing.
        val bean = items.firstOrNull { (it as FindSourceProductBean).offerId == offerId } as FindSourceProductBean? ?: return
        if (!collected && removeIfUncollected) {
            items.remove(bean)
        } else {
            bean.collected = collected
        }
        // The whole list is refreshed because a removal shifts the positions of every later row.
        notifyDataSetChanged()
    }


    /**
     * Receives the bean whose favorite button was tapped.
     */
    interface ItemSelectListener {
        fun onSelect(bean: FindSourceProductBean)
    }
}
