/*
 * Lists one-time packages as rows, each with a title, an x-prefixed value and a buy button.
 * updateItems replaces the rows. Each bind reads the first item of the bean's first group for its
 * name and value. The button is disabled when the current package already holds 999999 or more of
 * that item. Otherwise its label and its click action follow canBuy: the click either calls the
 * select listener or opens customer service.
 */
package com.garrotec.app.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOneTimePackageItemBinding
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.auth.PackageState

class OneTimePackageAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set through setPackageSelectListener before any buy tap while canBuy is true, or the
     * lateinit access throws.
     */
    private lateinit var callBack: PackageSelectListener

    interface PackageSelectListener {
        fun onSelect(bean: PriceBean)
    }

    private var canBuy: Boolean = false

    private val items: ArrayList<PriceBean> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun setPackageSelectListener(back: PackageSelectListener) {
        callBack = back
    }

    /**
     * Only the flag changes and no rebind is requested. Clicks read the flag at tap time, but
     * button labels keep the value from their last bind.
     */
    fun updateCanBuy(canBuy: Boolean) {
        this.canBuy = canBuy
    }

    /**
     * Replaces the whole list and redraws every row, so duplicates in changes are shown as
     * separate rows.
     */
    fun updateItems(changes: List<PriceBean>) {
        items.clear()
        items.addAll(changes)

        notifyDataSetChanged()
    }

    inner class PackageViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutOneTimePackageItemBinding.bind(containerView)

        fun bindPosition(position: Int) {
            val bean = items[position]
            binding.tvTitle.text = FilterRadioLabels.getLocalizedStringByKey(bean.lk_key)
            // Only the first item of the first group is shown. An empty group or item list gives
            // an empty name, value 0 and a null label key.
            val packageName = bean.groups.firstOrNull()?.items?.firstOrNull()?.name ?: ""
            val value = bean.groups.firstOrNull()?.items?.firstOrNull()?.monthly_value ?: 0F
            val valueDes = bean.groups.firstOrNull()?.items?.firstOrNull()?.lk_monthly_value
            binding.tvValue.visibility = View.VISIBLE
            // The localized lk_monthly_value text is used as a format pattern and filled with the
            // formatted monthly value.
            binding.tvValue.text = "x" + String.format(FilterRadioLabels.getLocalizedStringByKey(valueDes), Ama4sellerUtils.formatFloat(value))
            // A null current package always takes the enabled branch. Otherwise a value of 999999
            // or more under packageName disables the button and shows the UnLimit label.
            if (PackageState.currentPackage != null && PackageState.currentPackage!!.getPackageItemValue(packageName) >= 999999) {
                binding.tvBuy.isEnabled = false
                binding.tvBuy.setBackgroundResource(R.color.white)
                binding.tvBuy.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
                binding.tvBuy.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit)
            } else {
                binding.tvBuy.isEnabled = true
                if (canBuy) {
                    binding.tvBuy.text = FilterRadioLabels.getLocalizedString(R.string.buy_now)
                } else {
                    binding.tvBuy.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM)
                }
                binding.tvBuy.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                binding.tvBuy.setBackgroundResource(R.drawable.bg_empty_button)
            }
            binding.tvBuy.setOnClickListener {
                onBuyClick(bean, it)
            }
        }

        /**
         * Reads canBuy from the adapter at tap time, so a later updateCanBuy changes the action
         * even before the row is rebound.
         */
        private fun onBuyClick(bean: PriceBean, it: View) {
            if (this@OneTimePackageAdapter.canBuy) {
                callBack.onSelect(bean)
            } else {
                Ama4sellerUtils.openCustomerService(mContext)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns PackageViewHolder, so this check passes for every
        // holder.
        if (holder is PackageViewHolder) {
            holder.bindPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_one_time_package_item, parent, false)
        return PackageViewHolder(view)
    }
}
