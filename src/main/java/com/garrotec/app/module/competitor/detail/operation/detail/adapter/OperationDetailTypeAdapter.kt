/*
 * Shows the change groups for one operation-detail entry. Each row has a field label, an optional
 * "detail" link, and a nested vertical list of the group's entries handled by
 * OperationDetailTypeChildAdapter. updateItems replaces the list and redraws it. When a group
 * shows the link, a tap either opens OperationDetailChangeActivity with the group serialized as
 * JSON, or opens the product page of the group's first entry in the in-app web view.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOperationDetailChildItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.HandledOperationDetailBean
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.competitor.detail.operation.detail.change.OperationDetailChangeActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils

class OperationDetailTypeAdapter(
    val mContext: Context,
    val frequent: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<HandledOperationDetailBean>()
    private lateinit var mAdapter: OperationDetailTypeChildAdapter

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The changes are copied into the adapter's own list before a full redraw. An empty argument
     * clears the rows.
     */
    fun updateItems(changes: ArrayList<HandledOperationDetailBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_operation_detail_child_item, parent, false)
        return OperationDetailTypeChildViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OperationDetailTypeChildViewHolder) {
            holder.bind(position)
        }
    }

    inner class OperationDetailTypeChildViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutOperationDetailChildItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]

            // isShowMore decides when the row is bound whether the link and the tap are enabled.
            // canJumpMore is checked only at tap time and picks where the tap goes.
            if (bean.isShowMore()) {
                binding.tvMore.visibility = View.VISIBLE
                binding.tvMore.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
                binding.clContent.setOnClickListener {
                    if(bean.canJumpMore()){
                        val intent = Intent(mContext, OperationDetailChangeActivity::class.java)
                        // The bean is passed under "operation_detail_bean" as a JSON string made
                        // by Gson, so the receiving activity must parse it back into the same
                        // type.
                        intent.putExtra("operation_detail_bean", Gson().toJson(bean))
                        mContext.startActivity(intent)
                    } else {
                        // first() throws on an empty data list. Only the first entry is used: its
                        // marketplace domain and asin make the URL, as domain + "/dp/" + asin.
                        val data = bean.data.first()
                        val url =
                            MarketplaceUtils.getAmazonDomainUrl(data.marketplaceId) + "/dp/" + data.asin
                        val intent = Intent(mContext, H5WebViewActivity::class.java)
                        intent.putExtra("url", url)
                        mContext.startActivity(intent)
                    }
                }
            } else {
                binding.tvMore.visibility = View.GONE
                // The empty listener replaces any listener a recycled holder kept from an earlier
                // row, so a tap here does nothing.
                binding.clContent.setOnClickListener {  }
            }
            binding.tvTitle.text = OperationFieldUtils.getFieldLabel(bean.type)
            // Like the parent adapter, every bind builds a fresh child adapter and layout manager,
            // and mAdapter keeps only the latest one.
            mAdapter = OperationDetailTypeChildAdapter(mContext, frequent)
            val manager = LinearLayoutManager(mContext)
            manager.orientation = RecyclerView.VERTICAL
            binding.rvList?.layoutManager = manager
            binding.rvList?.adapter = mAdapter
            mAdapter.updateItems(bean.data)
        }
    }
}
