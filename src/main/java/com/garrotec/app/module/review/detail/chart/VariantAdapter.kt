/*
 * Lists variant names as a horizontal row of tabs and highlights the one whose key matches the
 * stored selection. The activity must call setOnVariantSelectListener before any tap, because the
 * listener is lateinit. It sets the initial selection with setSelectedItem before replaceItems so
 * that the first draw shows it. A tap stores the new selection, notifies the listener and redraws
 * every row.
 */
package com.garrotec.app.module.review.detail.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReviewVariantItemBinding
import com.garrotec.app.module.review.detail.VariantsStarDistributions

class VariantAdapter(val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun interface OnVariantSelectListener {
        fun onSelect(item: VariantsStarDistributions)
    }

    private val items= mutableListOf<VariantsStarDistributions>()
    /**
     * Starts as an empty item, so no row is highlighted until a selection is set.
     */
    private var selected=VariantsStarDistributions()
    private lateinit var listener: OnVariantSelectListener
    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnVariantSelectListener(back: OnVariantSelectListener){
        listener=back
    }

    /**
     * Does not redraw by itself, so it must come before replaceItems or another notify to show.
     */
    fun setSelectedItem(select: VariantsStarDistributions){
        selected=select
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun replaceItems(changes: ArrayList<VariantsStarDistributions>){
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only VariantViewHolder, so this check always passes here.
        if(holder is VariantViewHolder){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding=LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ai_review_variant_item,parent,false)
        return VariantViewHolder(binding)
    }

    inner class VariantViewHolder(containerView: View): RecyclerView.ViewHolder(containerView){
        val rootView: View=containerView
        private val binding= LayoutAiReviewVariantItemBinding.bind(rootView)
        fun bind(position: Int){
            val item=items[position]
            // Matching is by key, so every row sharing the selected key is highlighted.
            if(selected.key==item.key){
                binding.clContent.setBackgroundResource(R.drawable.bg_blue_radius)
                binding.tvStyle.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
            }else{
                binding.clContent.setBackgroundResource(R.drawable.bg_asin_unselect)
                binding.tvStyle.setTextColor(ContextCompat.getColor(context,R.color.black))
            }
            binding.tvStyle.text=item.name
            // The listener captures the bound item, so a reused holder always reports its current
            // row.
            binding.clContent.setOnClickListener { onItemClick(item,it) }
        }
    }

    private fun onItemClick(item: VariantsStarDistributions,view: View){
     // Selection is stored before notifying so the listener and the redraw both see the new item,
     // and the full redraw removes the highlight from the previous row.
     this.selected=item
        listener.onSelect(item)
        notifyDataSetChanged()
    }
}
