/*
 * Shows profit entries in a RecyclerView, one row each with a name, a colour tip, a signed
 * percentage and a currency amount. Callers set the colours, marketplace id and click listener,
 * then call replaceItems to load rows. ProfitViewHolder.bind reads those settings when a row is
 * bound, so a setter called later only shows once rows are bound again. Tapping a row passes its
 * entry to the listener. Tapping the name opens a dialog with clickContent only when canClick is
 * true.
 */
package app.multiproduct.cost

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiCostProfitItemBinding
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils

class MultiCostProfitAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ProfitInfoBean>()
    /**
     * lateinit: setClickListener must be called before any row is tapped, or notifyClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClickPosition: ProfitClickListener
    private var marketplaceId: String = ""
    private var colors = ArrayList<Int>()

    fun setClickListener(clickPosition: ProfitClickListener) {
        this.mClickPosition = clickPosition
    }

    /**
     * Keeps the caller's list by reference; bind asks colorAt for a colour by row position from
     * it.
     */
    fun setColors(colors: ArrayList<Int>) {
        this.colors = colors
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    override fun getItemCount() = items.size

    /**
     * Copies the contents, so later edits to the caller's list don't show until this is called
     * again; notifyDataSetChanged rebinds every row.
     */
    fun replaceItems(list: ArrayList<ProfitInfoBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfitViewHolder) holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_multi_cost_profit_item, parent, false)
        return ProfitViewHolder(view)
    }

    inner class ProfitViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutMultiCostProfitItemBinding.bind(itemView)

        fun getItemView() = itemView

        fun bind(position: Int) {
            val info = items[position]
            binding.tvName.text = info.name
            (binding.viewTip.background as GradientDrawable).setColor(Ama4sellerUtils.colorAt(colors, position))

            // Both branches set a colour because holders are recycled and would otherwise keep the
            // previous row's colour; zero counts as non-negative.
            if (info.proportion < 0) {
                binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.proportion_down))
            } else {
                binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            }
            // proportion is a fraction, so 0.125 becomes 12.5 before formatting.
            binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(info.proportion.toFloat() * 100)

            if (info.price < 0) {
                binding.tvCost.setTextColor(ContextCompat.getColor(mContext, R.color.proportion_down))
            } else {
                binding.tvCost.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            }

            binding.tvCost.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, info.price)

            binding.clItem.setOnClickListener {
                notifyClick(info, it)
            }
            // Both branches reset the icon and the listener so a recycled view doesn't keep the
            // help icon or dialog from an earlier row.
            if (info.canClick) {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_help_info)
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its minimum width and height first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvName.setCompoundDrawables(null, null, drawable, null)
                binding.tvName.setOnClickListener {
                    showClickContent(info, it)
                }
            } else {
                binding.tvName.setCompoundDrawables(null, null, null, null)
                // The listener does nothing, but it replaces any dialog listener left by a
                // recycled row.
                binding.tvName.setOnClickListener {
                    onNoClick(it)
                }
            }
        }

        private fun onNoClick(view: View) {}

        private fun showClickContent(info: ProfitInfoBean, view: View) {
            Ama4sellerUtils.showOkDialog(mContext, info.clickContent)
        }

        private fun notifyClick(info: ProfitInfoBean, view: View) {
            mClickPosition.onProfitClick(info)
        }

    }

    /**
     * Implemented by the caller to receive the entry of the row that was tapped.
     */
    interface ProfitClickListener {
        fun onProfitClick(info: ProfitInfoBean)
    }

}
