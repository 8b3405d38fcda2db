/*
 * Shows a title and price row with an optional divider line. The one-argument constructor skips
 * initView, which leaves binding null, so every setter on such an instance does nothing. Both
 * setContentValue overloads tint zero or negative fees with proportion_down and restore the
 * layout's original price colors for positive ones.
 */
package com.garrotec.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutListingSkuTitlePriceBinding
import com.garrotec.app.util.Ama4sellerUtils

class SkuFeeItem : ConstraintLayout {

    private var binding: LayoutListingSkuTitlePriceBinding? = null

    /**
     * Captured before any tint is applied, so reused rows can return to the layout's own colors.
     */
    private var defaultPriceColors: ColorStateList? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        binding = LayoutListingSkuTitlePriceBinding.bind(View.inflate(context, R.layout.layout_listing_sku_title_price, this))
        defaultPriceColors = binding?.tvPrice?.textColors
    }

    fun setContentValue(title: String, marketplaceId: String, fee: Double?) {
        binding?.run {
            tvTitle.text = title
            tvPrice.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, fee)
            // A null fee keeps the price color from the previous bind; for example, 0.0 or -3.5 is
            // tinted and 2.0 is restored.
            if (fee != null && fee <= 0) {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.proportion_down))
            } else if (fee != null) {
                defaultPriceColors?.let { tvPrice.setTextColor(it) }
            }
        }
    }

    fun showLine(isShow:Boolean){
        binding?.line?.visibility = if(isShow){
            View.VISIBLE
        }else{
            // INVISIBLE keeps the line's space in the layout, unlike GONE.
            View.INVISIBLE
        }

    }

    /**
     * Same coloring as the overload above, but the fee is formatted with formatPercentageDouble
     * instead of as a marketplace amount.
     */
    fun setContentValue(title: String,  fee: Double?) {
        binding?.run {
            tvTitle.text = title
            tvPrice.text = Ama4sellerUtils.formatPercentageDouble(fee)
            if (fee != null && fee <= 0) {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.proportion_down))
            } else if (fee != null) {
                defaultPriceColors?.let { tvPrice.setTextColor(it) }
            }
        }
    }

}
