/*
 * Shows portfolios as a single-choice radio list. updateItems replaces the rows and the selected
 * id, then redraws; each bound row is checked when its portfolioId matches the selected id.
 * Clicking an unselected row stores its id, tells the callback and redraws all rows so the
 * previous choice clears.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdCampaignGroupItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdPortfolioBean

class PortfolioAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 until updateItems sets it, so no row is checked unless a portfolio has id 0.
     */
    private var selectedPortfolioId = 0L
    private val items = ArrayList<AdPortfolioBean>()

    /**
     * Unset until setCallBack runs; a click on a new row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: PortfolioSelectCallback

    fun setCallBack(back: PortfolioSelectCallback) {
        callBack = back
    }

    fun updateItems(changes: List<AdPortfolioBean>, selectedPortfolioId: Long) {
        items.clear()
        items.addAll(changes)
        this.selectedPortfolioId = selectedPortfolioId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PortfolioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_campaign_group_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PortfolioViewHolder) {
            holder.bind17(position)
        }
    }

    inner class PortfolioViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutAdCampaignGroupItemBinding = LayoutAdCampaignGroupItemBinding.bind(containerView)

        fun bind17(position: Int) {
            val item = items[position]

            binding.rbItem.isChecked = item.portfolioId == selectedPortfolioId
            binding.rbItem.text = item.name
            // The listener captures this row's item, so a click acts on the portfolio bound here
            // rather than on a position looked up later.
            binding.rbItem.setOnClickListener { v ->
                onRadioClicked(item, this@PortfolioAdapter, v)
            }
        }

        private fun onRadioClicked(item: AdPortfolioBean, adapter: PortfolioAdapter, view: View) {
            // A click on the already selected row returns early, so the callback fires only on a
            // change.
            if (item.portfolioId == adapter.selectedPortfolioId) {
                return
            }
            adapter.selectedPortfolioId = item.portfolioId
            adapter.callBack.onPortfolioSelected(item)
            adapter.notifyDataSetChanged()
        }
    }

    interface PortfolioSelectCallback {
        fun onPortfolioSelected(portfolio: AdPortfolioBean)
    }
}
