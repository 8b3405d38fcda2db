/*
 * Lists ad portfolios as single-choice radio rows. setItems replaces the rows and the selected id,
 * then redraws every row; each row is checked when its portfolioId equals that id. Tapping a row
 * only forwards its item to the listener, so the check mark moves only when the caller calls
 * setItems again. setCallBack must be called before any row is tapped.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutTrusteeshipItemBinding

class PortfolioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val items = ArrayList<AdPortfolioBean>()
    /**
     * Starts at 0, so before the first setItems only a portfolio whose id is 0 would show as
     * checked.
     */
    private var selectedPortfolioId: Long = 0
    private val context: Context

    private lateinit var callBack: OnPortfolioSelectedListener

    constructor(mContext: Context) : super() {
        this.context = mContext
    }

    inner class PortfolioViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutTrusteeshipItemBinding.bind(containerView)
        fun bind(position: Int) {
            val item = items[position]
            // Selection is matched by id rather than by position, so it holds when the order of
            // items changes.
            binding.rbItem.isChecked = item.portfolioId == selectedPortfolioId
            binding.rbItem.text = item.name
            // The click listener is set again on each bind because holders are reused for other
            // rows; a tap before setCallBack throws, since callBack is lateinit.
            binding.rbItem.setOnClickListener {
                callBack.onPortfolioSelected(item)
            }
        }
    }

    interface OnPortfolioSelectedListener {
        fun onPortfolioSelected(item: AdPortfolioBean)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setCallBack(back: OnPortfolioSelectedListener) {
        callBack = back
    }

    fun setItems(changes: List<AdPortfolioBean>, portfolioId: Long) {
        // The given items are copied into this adapter's own list, so later changes to the
        // caller's list do not show until the next setItems.
        items.clear()
        items.addAll(changes)
        selectedPortfolioId = portfolioId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is created as a PortfolioViewHolder, so this check always passes.
        if (holder is PortfolioViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_trusteeship_item, parent, false)
        return PortfolioViewHolder(itemView)
    }
}
