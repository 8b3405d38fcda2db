/*
 * Lists sellers, one row each, showing the seller name and seller ID after localized titles, both
 * drawn in the same color by Ama4sellerUtils.buildColoredText. Rows read sellers by position at
 * bind time and keep no state of their own, and nothing here changes the list.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRuleSellerItemBinding
import com.garrotec.app.module.product.management.smart.rule.SmartRuleBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class SellerAdapter(
    var context: Context,
    var sellers: ArrayList<SmartRuleBean.Seller>
) : RecyclerView.Adapter<SellerAdapter.SellerViewHolder>() {

    override fun getItemCount() = sellers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        // Inflates with the adapter's context rather than the parent's, so the row takes that
        // context's theme.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rule_seller_item, parent, false)
        return SellerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        holder.bindPosition(position)
    }

    inner class SellerViewHolder (val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRuleSellerItemBinding.bind(containerView)
        /**
         * Both texts come from sellers[position], the same list getItemCount counts, so the list
         * must not shrink while bound rows can still be rebound.
         */
        fun bindPosition(position: Int) {
            binding.name.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_SHORTCUT_SHOP_NAME), sellers[position].sellerName, R.color.frequency_high, true)
            binding.sellerId.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._FOLLOW_SELLER_ID), sellers[position].sellerId, R.color.frequency_high, true)
        }
    }
}
