/*
 * Binds each SpyAsinBean into a LayoutHomeSpyItemBinding row: title, price, category and rank, a
 * top marker, an optional latest-change pair and a Glide image. A tap stores the bean in
 * SpyAsinManager, then starts the detail screen with request code 9002; the intent carries no
 * extras.
 */
package com.garrotec.app.module.at.spy

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.garrotec.app.databinding.LayoutHomeSpyItemBinding
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Rows of ATListActivity: a tracked listing with price, category rank and its latest change.
 * A tap opens ATSpyActivity for the listing (it answers 9003 after a delete).
 */
class ATSpyAdapter(private val activity: Activity) : BaseRecyclerAdapter<SpyAsinBean>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutHomeSpyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val binding = (holder as Holder).binding
        binding.name.text = bean.title
        binding.price.text = bean.priceInfo
        binding.categoryRank.text = "${bean.getCategoryName(activity)} #${bean.categoryRank}"
        // Both branches set visibility, so a recycled row never keeps the marker from an earlier
        // item.
        binding.topimg.visibility = if (bean.isTop) View.VISIBLE else View.GONE
        val change = bean.latestChange
        // With no latest change, both the title and trend views are hidden rather than left
        // holding another row's text.
        if (change == null) {
            binding.newTrendTitle.visibility = View.GONE
            binding.newTrend.visibility = View.GONE
        } else {
            binding.newTrendTitle.visibility = View.VISIBLE
            binding.newTrend.visibility = View.VISIBLE
            binding.newTrendTitle.text = change.getName(activity)
            // getNewTrend returns HTML markup; flag 0 parses it in legacy mode.
            binding.newTrend.text = HtmlCompat.fromHtml(change.getNewTrend(activity), 0)
        }
        // Glide.with fails on a destroyed activity, so the image is skipped once the activity is
        // gone.
        if (Ama4sellerUtils.isActivityAlive(activity)) {
            Glide.with(activity).load(bean.imageHighQuantity).into(binding.img)
        }
        // The bean is put in SpyAsinManager before the start, because the detail screen has no
        // extras to read it from.
        holder.itemView.setOnClickListener {
            onItemClick(position)
            SpyAsinManager.setSpyAsinBean(bean)
            activity.startActivityForResult(Intent(activity, ATSpyActivity::class.java), 9002)
        }
    }

    class Holder(val binding: LayoutHomeSpyItemBinding) : RecyclerView.ViewHolder(binding.root)
}
