/*
 * Lists the sellers being compared, each row showing the seller name, a value and a colour swatch.
 * The colours are read once in init into a palette of twelve. Each row picks its colour by
 * position, so colours repeat after every twelve sellers.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerValueBinding

/**
 * sellers is kept as passed, not copied, so the row count follows that list.
 */
class CompareSellerAdapter(private val context: Context,val sellers: ArrayList<CompareSellerShop>) : RecyclerView.Adapter<CompareSellerAdapter.CompareSellerViewHolder>() {

    /**
     * Palette order matters because the row at position p uses entry p mod 12.
     */
    private val colors = ArrayList<Int>()

    init {
        colors.add(ContextCompat.getColor(context, R.color.compare_1))
        colors.add(ContextCompat.getColor(context, R.color.compare_2))
        colors.add(ContextCompat.getColor(context, R.color.compare_3))
        colors.add(ContextCompat.getColor(context, R.color.compare_4))
        colors.add(ContextCompat.getColor(context, R.color.compare_5))
        colors.add(ContextCompat.getColor(context, R.color.compare_6))
        colors.add(ContextCompat.getColor(context, R.color.compare_7))
        colors.add(ContextCompat.getColor(context, R.color.compare_8))
        colors.add(ContextCompat.getColor(context, R.color.compare_9))
        colors.add(ContextCompat.getColor(context, R.color.compare_10))
        colors.add(ContextCompat.getColor(context, R.color.compare_11))
        colors.add(ContextCompat.getColor(context, R.color.compare_12))
    }

    override fun onBindViewHolder(holder: CompareSellerViewHolder, position: Int) {
        holder.bindSeller(position)
    }

    override fun getItemCount(): Int {
        return sellers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareSellerViewHolder {
        val sellerView = LayoutInflater.from(context).inflate(R.layout.layout_seller_value, parent, false)
        return CompareSellerViewHolder(sellerView)
    }

    inner class CompareSellerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutSellerValueBinding.bind(containerView)

        fun bindSeller(position: Int) {
            binding.sellerName.text = sellers[position].sellerName
            // The value is prefixed with a colon so it reads as following the name.
            binding.sale.text = ": ${sellers[position].getSellerValue()}"
            // The modulus wraps positions past the palette's end: position 13 takes index 1, the
            // same colour as position 1.
            binding.icon.setBackgroundColor(colors[position % 12])
        }
    }
}
