/*
 * Shows a checkable list of shops with name, marketplace icon and check state. Only paid shops can
 * be toggled, and tapping an unpaid one shows a single shared dialog. Check changes are announced
 * with a payload, and the payload bind path only swaps the check icon instead of rebinding the
 * whole row. The adapter edits the caller's ShopSelectBean list in place, so the caller can read
 * the selection from that list.
 */
package app.shopselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import dialog.DialogBuilder
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutShopSelectItemBinding
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean

class ShopSelectAdapter(
    private val mContext: Context,
    private val shopBeans: ArrayList<ShopSelectBean>
) : RecyclerView.Adapter<ShopSelectAdapter.ShopSelectViewHolder>() {

    /**
     * Built the first time it is needed, then reused for every row.
     */
    private var unPayDialog: AlertDialog? = null

    inner class ShopSelectViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Used on payload binds; it reads the current bean so the icon follows its check flag.
         */
        fun updateCheckIcon(position: Int) {
            val bean = shopBeans[position]
            if (bean.check)
                binding.actionCheck.setImageResource(R.drawable.buy_select)
            else
                binding.actionCheck.setImageResource(R.drawable.buy_unselect)
        }

        private val binding = LayoutShopSelectItemBinding.bind(containerView)
        fun bindItem(position: Int) {
            val bean = shopBeans[position]
            binding.shopName.text = bean.getSellerShopName()
            binding.siteIcon.setImageResource(Marketplace.getRegionIconByMarketplace(bean.marketplaceId))
            if (bean.check)
                binding.actionCheck.setImageResource(R.drawable.buy_select)
            else
                binding.actionCheck.setImageResource(R.drawable.buy_unselect)
            // The listener captures this bean and position, flips the flag and sends it as a
            // payload so only the icon redraws.
            containerView.setOnClickListener {
                if (bean.pay) {
                    bean.check = !bean.check
                    notifyItemChanged(position, bean.check)
                } else {
                    showUnPayDialog()
                }
            }
        }

        private fun showUnPayDialog() {
            // Dismissing keeps the instance, so later taps show the same dialog again.
            if (unPayDialog == null)
                unPayDialog = DialogBuilder(mContext)
                    .setMessage(mContext.getString(R.string.shop_select_need_buy))
                    .setPositiveButton(mContext.getString(R.string.welcome_know)) { _, _ ->
                        unPayDialog!!.dismiss()
                    }
                    .create()
            unPayDialog!!.show()
        }

    }

    override fun getItemCount(): Int {
        return shopBeans.size
    }

    override fun onBindViewHolder(holder: ShopSelectViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun onBindViewHolder(
        holder: ShopSelectViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload, such as the flag from a tap or "check" from selectAll, updates
        // only the icon; an empty payload list falls back to the full bind.
        if (payloads.isNotEmpty()) {
            holder.updateCheckIcon(position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopSelectViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_shop_select_item, parent, false)
        return ShopSelectViewHolder(
            view
        )

    }

    /**
     * Unpaid shops keep their current flag; for example, selectAll(true) on three shops with one
     * unpaid checks two. Every row is still notified with the "check" payload.
     */
    fun selectAll(isCheck: Boolean) {
        shopBeans.forEach {
            if (it.pay)
                it.check = isCheck
        }
        notifyItemRangeChanged(0, shopBeans.size, "check")

    }
}
