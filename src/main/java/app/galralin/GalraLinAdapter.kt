/*
 * Shows focus-suggestion beans as rows in a RecyclerView and passes row button taps to a callback.
 * The caller fills the list through updateItems and sets the listener through setCallback.
 * onCreateViewHolder inflates one layout for every row, so each row is a FocusViewHolder. Its bind
 * method reads the bean at that position, fills the status, type, campaign, portfolio and site
 * fields, and wires three click listeners. Each listener reports an action id and the bean.
 */
package app.galralin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSuggestionMyFocusItemBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper as ResUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace2.Marketplace

class GalraLinAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = mContext
    private val items = ArrayList<Any>()
    /**
     * Stays unset until setCallback runs, and reading it before then throws, so the tvCancel
     * listener checks it first.
     */
    private lateinit var callBack: FocusActionCallback

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list instead of appending, then redraws every row with no per-item change
     * animation.
     */
    fun updateItems(changes: List<Any>) {
        this.items.clear()
        this.items.addAll(changes)
        notifyDataSetChanged()
    }

    fun setCallback(back: FocusActionCallback) {
        this.callBack = back
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FocusViewHolder is handled, and since onCreateViewHolder creates nothing else,
        // every row gets bound.
        when (holder) {
            is FocusViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FocusViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_suggestion_my_focus_item, parent, false))

    inner class FocusViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAdSuggestionMyFocusItemBinding.bind(containerView)

        fun bind(position: Int) {
            // Every item must be an AdMyFocusSuggestionBean, or this cast throws.
            val bean = items[position] as AdMyFocusSuggestionBean
            binding.status.text = bean.getServiceStatus(context)
            binding.status.setBackgroundResource(bean.getAdStatusColor())
            binding.status.setTextColor(ContextCompat.getColor(context, bean.getAdStatusTextColor()))
            binding.typeTwo.text = bean.getAdTypeNameByCache(context)
            binding.typeOne.text = bean.getAdCampaignTypeName(context)
            binding.tvCampaign.text = Ama4sellerUtils.buildColoredText(context, ResUtils.getString(R.string.global_campaign), bean.campaignName ?: "-", R.color.black, true)
            binding.tvPortfolio.text = Ama4sellerUtils.buildColoredText(context, ResUtils.getString(R.string.global_ad_portfolio), bean.portfolioName ?: "-", R.color.black, true)
            // The label is joined with an empty value; the shop name goes into tvSite beside the
            // marketplace image.
            binding.tvSiteLabel.text = Ama4sellerUtils.joinWithColon(context, ResUtils.getString(R.string.global_asinTrack_marketplace), "")
            val shop = Ama4sellerUtils.matchShopByMarketplace(bean.marketplaceId, bean.sellerId)
            val marketplace = Marketplace.getRegionImageByMarketplace(bean.marketplaceId)
            val shopName = shop?.name ?: "-"
            // The icon is sized to 14dp converted to pixels.
            Ama4sellerUtils.setDrawableSize(context, marketplace, shopName, binding.tvSite, ScreenUtils.dp2pxFloat(14).toInt())
            binding.tvCancel.setOnClickListener {
                // The cancel button may be tapped before a callback has been set
                if (::callBack.isInitialized) {
                    // Action id 0 comes from tvCancel, 1 from actionCancel and 2 from actionAgree.
                    callBack.onItemAction(0, bean)
                }
            }
            // The gradient overlay is hidden for active beans and shown for all others.
            binding.llGradient.visibility = if (bean.isActive()) View.GONE else View.VISIBLE
            binding.actionCancel.setOnClickListener { callBack.onItemAction(1, bean) }
            binding.actionAgree.setOnClickListener { callBack.onItemAction(2, bean) }
        }
    }

    interface FocusActionCallback {
        fun onItemAction(actionId: Int, recommendBean: AdMyFocusSuggestionBean)
    }
}
