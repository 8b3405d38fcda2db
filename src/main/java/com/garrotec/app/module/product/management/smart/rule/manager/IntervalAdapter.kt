/*
 * Shows a list of time intervals, each with its time label and an editable price, and writes price
 * edits straight back into the Interval objects. replaceIntervals copies a new set into intervals
 * and redraws. Each bound row attaches one TextWatcher that parses the text, sets the interval's
 * price and isEnable, shows an error message and notifies the listener given to setChangeListener.
 * Callers read the edited values back from intervals.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category3.CategoryChangeListener
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutTimeRuleSettingsItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class IntervalAdapter(
    val context: Context,
    val marketplaceId: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list, but addAll copies references, so the Interval objects are the
     * caller's and edits in the rows show up wherever those objects are held.
     */
    val intervals: ArrayList<TimeRuleDetail.Interval> = ArrayList()

    /**
     * Optional: if it is never set, edits still update intervals but notify no one, because
     * afterTextChanged checks isInitialized first.
     */
    private lateinit var callback: CategoryChangeListener

    override fun getItemCount(): Int {
        return intervals.size
    }

    fun setChangeListener(back: CategoryChangeListener) {
        callback = back
    }

    fun replaceIntervals(intervals: ArrayList<TimeRuleDetail.Interval>) {
        // clear runs before addAll, so passing this adapter's own intervals list leaves it empty.
        this.intervals.clear()
        this.intervals.addAll(intervals)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true here, since onCreateViewHolder builds only IntervalViewHolder.
        if (holder is IntervalViewHolder) {
            holder.bindInterval(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_time_rule_settings_item, parent, false)
        return IntervalViewHolder(view)
    }

    inner class IntervalViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = LayoutTimeRuleSettingsItemBinding.bind(containerView)
        private var priceWatcher: TextWatcher? = null
        fun bindInterval(position: Int) {
            val interval = intervals[position]
            // this marketplace only takes whole-number prices
            val isIntegerPrice =
                marketplaceId == "A1VC38T7YXB528"
            val currency = Marketplace.getCurrencySymbol(marketplaceId)

            binding.etPrice.init(currency, "", if (isIntegerPrice) 2 else 8194)
            binding.etPrice.initEditFilters()
            // A recycled row still holds the watcher from its last bind. Without this removal,
            // that old watcher would keep writing into the interval the row showed before.
            priceWatcher?.let { binding.etPrice.edit.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val price = binding.etPrice.edit.text.toString()
                    // Text that doesn't parse becomes 0.0, so it is stored as price 0.0 and falls
                    // into the zero branch below, not the empty one.
                    val priceValue = price.toDoubleOrNull() ?: 0.0
                    interval.price = priceValue
                    // The checks run in order and the first match wins. "" disables the interval
                    // with the placeholder message, and "0" or "0.00" disables it with the enter
                    // message. For non-integer marketplaces, "12.345" disables it when
                    // hasAtMostTwoDecimals returns false. "12.5" enables it and clears the error.
                    if (TextUtils.isEmpty(price)) {
                        interval.isEnable = false
                        binding.etPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
                    }
                    else if (priceValue == 0.0) {
                        interval.isEnable = false
                        binding.etPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
                    }
                    else if (!isIntegerPrice && !Ama4sellerUtils.hasAtMostTwoDecimals(priceValue)) {
                        interval.isEnable = false
                        binding.etPrice.setError(context.getString(R.string.set_price_validate))
                    }
                    else {
                        interval.isEnable = true
                        binding.etPrice.setError("")
                    }
                    // Runs after every edit, valid or not, so the listener hears of each change to
                    // price and isEnable.
                    if (this@IntervalAdapter::callback.isInitialized) {
                        callback.onCategoryChanged()
                    }
                }

            }
            priceWatcher = watcher
            // The watcher is attached before setText, so filling in the stored price runs
            // afterTextChanged at once. Each bind therefore revalidates the interval, rewrites its
            // price from the formatted text and calls the listener.
            binding.etPrice.edit.addTextChangedListener(watcher)
            binding.etPrice.edit.setText(Ama4sellerUtils.formatCurrency(isIntegerPrice, interval.price))
            binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title9),
                interval.settingTime,
                R.color.common_3,
                true
            )
            // No value is passed, so this label carries only the localized title; the price itself
            // sits in etPrice.
            binding.tvPriceLabel.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_PRICE_CURRENT),
                    "",
                    R.color.common_3,
                    true
                )

        }
    }

}
