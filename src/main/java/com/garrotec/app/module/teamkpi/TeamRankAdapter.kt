/*
 * Renders a list of TeamSales as team rows for a RecyclerView. setData replaces the whole list and
 * the currency symbol, then redraws every row. Each holder binds one team: it marks the first
 * three positions with a medal, fills sales, cost, profit and refund figures with
 * currency-labelled titles, and wires an edit button. That button opens TeamSettingsActivity with
 * the team parcelled under the "data" extra.
 */
package com.garrotec.app.module.teamkpi

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemTeamBinding
import com.garrotec.app.module.teamkpi.settings.TeamSettingsActivity

class TeamRankAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<TeamSales>()
    /**
     * lateinit and only set in setData; binding before that cannot happen because the list is
     * empty until setData, so getItemCount returns 0.
     */
    private lateinit var symbol : String

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_team,parent,false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TeamViewHolder.
        bindItem(holder as TeamViewHolder, position)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until setData runs again.
     */
    fun setData(data : ArrayList<TeamSales>,symbol : String) {
        items.clear()
        items.addAll(data)
        this.symbol = symbol
        notifyDataSetChanged()
    }

    fun bindItem(holder: TeamViewHolder, p: Int) {
        holder.bind(items[p],p)
    }

    inner class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LayoutItemTeamBinding.bind(itemView)
        private val context = itemView.context

        fun bind(teamSales: TeamSales, index : Int) {
            // Positions 0, 1 and 2 get gold, silver and copper; any other position hides the icon,
            // which recycled holders need so they do not keep a medal.
            if (index <= 2) {
                binding.teamFlg.visibility = View.VISIBLE
                when(index){
                    0->{
                        binding.teamFlg.setImageResource(R.drawable.ic_gold)
                    }
                    1->{
                        binding.teamFlg.setImageResource(R.drawable.ic_silver)
                    }
                    2->{
                        binding.teamFlg.setImageResource(R.drawable.ic_copper)
                    }
                }
            }else {
                binding.teamFlg.visibility = View.GONE
            }
            // Each title string takes the currency symbol as its format argument.
            binding.teamSaleTitle.text = String.format(context.getString(R.string.rank_detail_sales_real),symbol)
            binding.teamCostTitle.text = String.format(context.getString(R.string.report_cost_all),symbol)
            binding.teamProfitTitle.text = String.format(context.getString(R.string.analysis_sales_profit),symbol)
            binding.teamRefundTitle.text = String.format(context.getString(R.string.team_refund_title),symbol)
            binding.teamName.text = teamSales.teamName
            binding.teamSkuHold.text = teamSales.teamHoldSku
            binding.teamSale.text = teamSales.standardSales
            binding.teamCost.text = teamSales.standardCost
            binding.teamProfit.text = teamSales.standardProfit
            binding.teamRefund.text = teamSales.standardRefund
            binding.teamRefundRate.text = teamSales.refundRate_2
            // Set again on every bind so a recycled holder opens the team it now shows, not an
            // earlier one.
            binding.actionEdit.setOnClickListener {
                onEditClick(teamSales,it)
            }
        }

        /**
         * Works only because TeamSales is Parcelable; the receiving activity has to read it with
         * the same "data" key.
         */
        private fun onEditClick(teamSales: TeamSales, view: View) {
            val intent = Intent(context,TeamSettingsActivity::class.java)
            intent.putExtra("data",teamSales)
            context.startActivity(intent)
        }

    }

}
