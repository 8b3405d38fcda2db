/*
 * Fills the grid cells of one placement row from metric beans, giving each cell a formatted value,
 * a label and an optional share line. updateItems replaces the whole list, and bind chooses one of
 * three value formats for each bean. Currency values read the current shop's marketplace id on
 * every bind.
 */
package ad.placement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPlacementItemItemBinding
import com.garrotec.app.module.analysis.ad.bean.AdPlacementIndexBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class PlacementIndexAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This adapter owns the list: updateItems fills it and bind reads it by position.
     */
    private val items = ArrayList<AdPlacementIndexBean>()


    /**
     * An empty list leaves the grid with no cells, and notifyDataSetChanged rebinds all of them.
     */
    fun updateItems(list: ArrayList<AdPlacementIndexBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IndexViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_placement_item_item, parent, false)
        return IndexViewHolder(view)
    }

    inner class IndexViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdPlacementItemItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            // The id is an empty string when no account or shop is set, and the currency and
            // country-code helpers receive it as is.
            val marketplaceId = UserAccountManager.getCurrentAccount()?.userInfo?.currentShop?.marketplaceId?:""
            // showPercentage is checked first, so a bean with both flags set is shown as a
            // percentage rather than as currency.
            when {
                bean.showPercentage -> {
                    binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(bean.value)
                    binding.tvLabel.text = bean.name
                }
                bean.showCurrency -> {
                    binding.tvValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId,bean.value.toDouble())
                    // For currency values the label joins the bean name with the marketplace's
                    // country code through formatBracketed.
                    binding.tvLabel.text = Ama4sellerUtils.formatBracketed(context, bean.name,Marketplace.getCountryCode(marketplaceId))
                }
                else -> {
                    binding.tvValue.text = Ama4sellerUtils.formatFloat(bean.value)
                    binding.tvLabel.text = bean.name
                }
            }
            // A share of exactly "0.00%" becomes "-" in the localized template; any other string,
            // such as "12.50%", goes in unchanged.
            binding.tvProportion.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ad_manage_placement_shareRate),if (bean.percentage=="0.00%"){"-"}else{bean.percentage})
            // An empty percentage hides the share line; the text is set first in either case.
            binding.tvProportion.visibility = if (bean.percentage.isNotEmpty()){ View.VISIBLE } else{ View.GONE }
        }
    }
}
