/*
 * Lists related orders, one row per order, showing its order id and its similarity as a
 * percentage. setItems copies the given list into the adapter's own list and redraws. Tapping
 * contact opens ConnectionBuyerActivity with that order serialized back to JSON under "order".
 * Tapping the similarity shows a dialog explaining relevance.
 */
package com.garrotec.app.module.notification.comment.multi.score

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiSearchOrderItemBinding
import com.garrotec.app.module.connection.ConnectionBuyerActivity
import com.garrotec.app.module.connection.ConnectionBuyerOrderBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

/**
 * @desc 查看相关订单
 */
class AiOrderAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list; later changes to the list passed to setItems are not shown until
     * setItems is called again.
     */
    private val items = arrayListOf<ConnectionBuyerOrderBean>()
    fun setItems(list: List<ConnectionBuyerOrderBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() =
        items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AiOrderViewHolder is ever created, so this check always passes.
        if (holder is AiOrderViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AiOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_ai_search_order_item, parent, false))
    }

    inner class AiOrderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAiSearchOrderItemBinding.bind(containerView)

        fun bind(index: Int) {
            val item = items[index]
            binding.tvOrder.text = item.amazonOrderId
            // Similarity is scaled by 100 before formatting, so 0.87 is passed as 87.0.
            binding.tvSimilarity.text = Ama4sellerUtils.formatPercentageDouble(item.similarity * 100)

            binding.tvContact.setOnClickListener {
                // Starts the activity from mContext, the context the adapter was built with;
                // AiOrderActivity passes itself.
                mContext.startActivity(Intent(mContext, ConnectionBuyerActivity::class.java).apply {
                    // The whole bean is sent as Gson JSON, the same format AiOrderActivity parses
                    // from its own "order" extra.
                    putExtra("order", Gson().toJson(item))
                })
            }
            binding.tvSimilarity.setOnClickListener {
                Ama4sellerUtils.showTipDialog(mContext,
                    FilterRadioLabels.getLocalizedString(R.string.revieworder_relevance_illus_app),
                    FilterRadioLabels.getLocalizedString(R.string.revieworder_relevance),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE))
            }
        }
    }
}
