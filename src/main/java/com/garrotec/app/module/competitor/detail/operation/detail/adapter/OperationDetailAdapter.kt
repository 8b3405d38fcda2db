/*
 * Lists operation-detail entries, one row per date. Each row shows a localized line with the date
 * and BSR, and below it a nested vertical list of that entry's changes. updateItems replaces the
 * whole list and redraws it. Binding a row first calls dealList with the adapter's marketplace id.
 * It then passes the bean's list to a newly built OperationDetailTypeAdapter, along with frequent,
 * unchanged.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOperationDetailItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

class OperationDetailAdapter(
    val mContext: Context,
    val marketplaceId: String,
    val frequent: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<OperationDetailBean>()
    private lateinit var mAdapter: OperationDetailTypeAdapter

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list is cleared and then copied, so later changes to the caller's list are not seen
     * here. An empty argument empties the adapter.
     */
    fun updateItems(changes: ArrayList<OperationDetailBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_operation_detail_item, parent, false)
        return OperationDetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OperationDetailViewHolder) {
            holder.bind(position)
        }
    }

    inner class OperationDetailViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutOperationDetailItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            // The localized template takes two arguments in order: the date converted from its
            // compact form to ISO form, and the BSR formatted by a helper that accepts null.
            binding.tvTime.text = java.lang.String.format(
                FilterRadioLabels.getLocalizedString(R.string.app_trackDetail_operationDetail_BSRtitle),
                DateFormatUtils.compactToIsoDate(bean.date),
                Ama4sellerUtils.formatIntegerNullable(bean.bsr)
            )
            // dealList runs before the child adapter gets bean.list, and it runs again every time
            // this row is rebound.
            bean.dealList(marketplaceId)
            // Each bind creates a new child adapter and layout manager for this row, so mAdapter
            // always points to the adapter of the most recently bound row.
            mAdapter = OperationDetailTypeAdapter(mContext, frequent)
            val manager = LinearLayoutManager(mContext)
            manager.orientation = RecyclerView.VERTICAL
            binding.rvList?.layoutManager = manager
            binding.rvList?.adapter = mAdapter
            mAdapter.updateItems(bean.list)
        }
    }
}
