/*
 * Shows credit packages as a single-choice list in which each row gives the credits and the price,
 * and only the chosen row expands to show the balance before and after buying and any promotion
 * bonus. The choice is held in selectedPackage, which every row reads while binding. Clicking
 * either the checkbox or the row sets it and redraws all rows through notifyDataSetChanged, so the
 * old row unchecks and collapses. Setting balance also redraws every row, because the before and
 * after figures depend on it.
 */
package pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCreditsPackageItemBinding
import com.garrotec.app.module.newpackage.CreditsPackageBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class CreditsPackageAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<CreditsPackageBean>()
    var balance: Float = 0f
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null means nothing is chosen yet; the first row bound while it is null selects itself.
     * updateItems does not reset it, and matching is by productId, so if no new item shares that
     * id no row is checked.
     */
    var selectedPackage: CreditsPackageBean? = null

    fun updateItems(changes: List<CreditsPackageBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CreditsViewHolder -> {
                holder.bindItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_credits_package_item, parent, false)
        return CreditsViewHolder(view)
    }

    inner class CreditsViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutCreditsPackageItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val currentItem = items[position]
            // On promotion the headline shows originalCredits and the extra appears separately.
            // For example, credits 120 and originalCredits 100 show 100 here, +20 as the bonus,
            // and balance plus 120 as the total after buying.
            val price =
                if (currentItem.isOnPromotion()) currentItem.originalCredits else currentItem.credits
            binding.tvValue.text =
                Ama4sellerUtils.formatIntegerNullable(price) + " " + FilterRadioLabels.getLocalizedString(
                    R.string.tokenpoint_text
                )
            binding.tvPrice.text = currentItem.price
            // Whichever row is bound first while nothing is selected becomes the selection without
            // a click.
            if (selectedPackage == null) {
                selectedPackage = currentItem
                binding.cbSelect.isChecked = true
            } else {
                binding.cbSelect.isChecked =
                    selectedPackage?.productId == currentItem.productId
            }
            binding.clExpand.visibility = if (binding.cbSelect.isChecked) View.VISIBLE else View.GONE
            binding.tvNumLabel.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_thisbuy)
            binding.tvNum.text =  "+" + Ama4sellerUtils.formatIntegerNullable(price)
            binding.tvBeforeLabel.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_balance_buy)
            binding.tvBefore.text = Ama4sellerUtils.formatFloat(balance)
            binding.tvAfterLabel.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_purchasetitle)
            // Uses the full credits including any bonus, not the displayed price value.
            binding.tvAfter.text = Ama4sellerUtils.formatFloat(currentItem.credits + balance)
            binding.tvTime.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_validity)
            binding.tvGive.text = "+" + Ama4sellerUtils.formatIntegerNullable(currentItem.credits - currentItem.originalCredits)
            binding.tvGiveLabel.text = FilterRadioLabels.getLocalizedStringByKey(currentItem.getTip().promotionDesc)
            binding.tvGiveTip.text = FilterRadioLabels.getLocalizedStringByKey(currentItem.getTip().promotionLogo)
            // The bonus views appear only on the checked row, and only when it is on promotion.
            binding.tvGiveTip.visibility =
                if (binding.cbSelect.isChecked && currentItem.isOnPromotion()) View.VISIBLE else View.GONE
            binding.tvGiveLabel.visibility =
                if (binding.cbSelect.isChecked && currentItem.isOnPromotion()) View.VISIBLE else View.GONE
            binding.tvGive.visibility =
                if (binding.cbSelect.isChecked && currentItem.isOnPromotion()) View.VISIBLE else View.GONE
            // Listeners are set again on each bind so they capture this row's current item rather
            // than one from a recycled binding.
            binding.cbSelect.setOnClickListener {
                selectPackage(currentItem, it)
            }
            binding.clItem.setOnClickListener {
                onItemClick(currentItem, it)
            }
        }

        /**
         * Both click paths share this behaviour. A full redraw is needed because the previously
         * checked row also has to change.
         */
        private fun selectPackage(currentItem: CreditsPackageBean, it: View?) {
            selectedPackage = currentItem
            notifyDataSetChanged()
        }

        private fun onItemClick(currentItem: CreditsPackageBean, it: View?) {
            selectedPackage = currentItem
            notifyDataSetChanged()
        }
    }
}
