package com.garrotec.app.module.usercenter.register.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import com.garrotec.app.R
import app.marketplace2.Marketplace

class MarketplaceAdapter(private val context: Context, private val marketplaceIds: Array<String>, private val defaultMarketplace: String) : BaseAdapter() {

    /**
     * Holds the preset marketplace, which stays checked, and the ids the user has checked.
     * Unchecking removes one occurrence.
     */
    val selectedMarketplaces = marketplaceIds.filterTo(ArrayList()) { it == defaultMarketplace }

    override fun getCount() = marketplaceIds.size

    override fun getItem(position: Int): Any = marketplaceIds[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when given. The layout root must be a CheckBox or this cast throws.
        val view: CheckBox = (convertView
            ?: LayoutInflater.from(context).inflate(R.layout.auth_nation_checkbox, null)) as CheckBox
        val marketplaceId = marketplaceIds[position]
        val select = marketplaceId == defaultMarketplace
        // 来自哪个国家就默认选中并且禁用
        view.isEnabled = !select
        view.setOnCheckedChangeListener(null)
        view.isChecked = select || selectedMarketplaces.contains(marketplaceId)
        view.text = Marketplace.getMarketplaceName(marketplaceId, context)

        // The previous listener is cleared before isChecked and the new one attached after it, so the
        // restored state is not recorded as a user choice.
        view.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedMarketplaces.add(marketplaceId)
            } else {
                selectedMarketplaces.remove(marketplaceId)
            }
        }

        return view
    }
}
