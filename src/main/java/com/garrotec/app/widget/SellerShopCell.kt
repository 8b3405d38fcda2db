/*
 * Shows one seller row of a shop comparison: each constructor inflates the seller-with-shops
 * layout into this LinearLayout and keeps its binding. One setCell overload writes the seller
 * value, the other rebuilds one child row per shop under parentCell, and setCellTitle writes the
 * bean's title in place of a value. Values that begin with a single minus sign get the warning
 * color, and all others get common_3.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerWithShopsDataBinding
import com.garrotec.app.databinding.LayoutShopDataCellBinding
import com.garrotec.app.module.analysis.salesprofit.shops.CompareSellerShop

class SellerShopCell : LinearLayout {

    private lateinit var binding: LayoutSellerWithShopsDataBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        binding = LayoutSellerWithShopsDataBinding.bind(View.inflate(context, R.layout.layout_seller_with_shops_data, this))
    }

    fun setCell(bean: CompareSellerShop, index: Int) {
        // Row 0 hides layoutSeller and any other index shows it, so a reused cell must be set
        // again for its new index.
        if (index == 0) {
            binding.layoutSeller.visibility = View.GONE
        } else {
            binding.layoutSeller.visibility = View.VISIBLE
        }
        val sellerValue = bean.getSellerValue()
        // A leading "-" marks a negative value, but a value starting with "--" keeps the normal
        // color; for example "-12.5" gets the warning color, while "--" and "12" do not.
        if (sellerValue.startsWith("-") && !sellerValue.startsWith("--")) {
            binding.sellerName.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
        } else {
            binding.sellerName.setTextColor(ContextCompat.getColor(context, R.color.common_3))
        }
        binding.sellerName.text = sellerValue
    }

    fun setCellTitle(bean: CompareSellerShop, index: Int) {
        if (index == 0) {
            binding.layoutSeller.visibility = View.GONE
        } else {
            binding.layoutSeller.visibility = View.VISIBLE
        }
        binding.sellerName.text = bean.title
    }

    fun setCell(bean: CompareSellerShop, isParent: Boolean) {
        if (isParent) {
            binding.parentCell.visibility = View.VISIBLE
            val shops = bean.shops
            // Clearing first keeps repeated binds from stacking duplicate shop rows.
            binding.parentCell.removeAllViews()
            shops.forEach { shop ->
                val v = View.inflate(context, R.layout.layout_shop_data_cell, null)
                binding.parentCell.addView(v)
                // This local binding shadows the class field, so inside the loop it refers to the
                // shop cell just added, not to the seller layout.
                val binding = LayoutShopDataCellBinding.bind(v)
                val displayValue = shop.showText()
                if (displayValue.startsWith("-") && !displayValue.startsWith("--")) {
                    binding.shopName.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
                } else {
                    binding.shopName.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                }
                binding.shopName.text = displayValue
            }
        } else {
            binding.parentCell.visibility = View.GONE
        }
    }
}
