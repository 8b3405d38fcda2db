/*
 * Renders ShopPerformanceAsinBean rows as search-query keyword cards in a RecyclerView. Each row
 * hides the product block and shows the keyword block. It then fills four metric tiles
 * (search-query volume, impression count, click rate and purchase rate). Each tile gets a
 * localized title, an info icon that opens a tip dialog, a formatted value and a hidden pop view.
 * Tapping the keyword block forwards the row's bean to the listener set through setBackListener.
 * The Context constructor must be used, because inflation and the tip dialogs read mContext.
 */
package app.performance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutShopPerformanceItemBinding
import com.garrotec.app.module.performance.ShopPerformanceAdapter
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import app.base.BaseRecyclerAdapter

class ShopPerformanceDetailAdapter : BaseRecyclerAdapter<ShopPerformanceAsinBean> {
    /**
     * Set only by the Context constructor; reading it after the no-arg constructor throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Stays null until setBackListener is called; while null, keyword taps do nothing because of
     * the safe call.
     */
    private var back: ShopPerformanceAdapter.OnAsinClickListener? = null

    /**
     * Leaves mContext uninitialized and items as the base class sets them.
     */
    constructor()

    constructor(context: Context) : this() {
        this.mContext = context
        // Each adapter starts with its own empty list.
        this.items = ArrayList<ShopPerformanceAsinBean>()
    }

    fun setBackListener(back: ShopPerformanceAdapter.OnAsinClickListener) {
        this.back = back
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false gives correct layout params, while
        // letting RecyclerView attach the view itself.
        return ShopPerformanceViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_shop_performance_item, parent, false)
        )
    }

    inner class ShopPerformanceViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is made once per holder and reused each time the holder is rebound.
         */
        private val binding: LayoutShopPerformanceItemBinding =
            LayoutShopPerformanceItemBinding.bind(containerView)

        /**
         * Each tip helper opens a dialog from localized strings, passed as the tip text, then the
         * metric title, then the close label.
         */
        private fun showSearchQueryVolumeTip(adapter: ShopPerformanceDetailAdapter, view: View) {
            Ama4sellerUtils.showTipDialog(
                adapter.mContext,
                FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume_tip),
                FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        private fun showAsinImpressionCountTip(adapter: ShopPerformanceDetailAdapter, view: View) {
            Ama4sellerUtils.showTipDialog(
                adapter.mContext,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount_tip),
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }
        private fun showAsinClickRateTip(adapter: ShopPerformanceDetailAdapter, view: View) {
            Ama4sellerUtils.showTipDialog(
                adapter.mContext,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp_tip),
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }
        private fun showAsinPurchaseRateTip(adapter: ShopPerformanceDetailAdapter, view: View) {
            Ama4sellerUtils.showTipDialog(
                adapter.mContext,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click_tip),
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }


        private fun onKeywordClick(
            adapter: ShopPerformanceDetailAdapter,
            bean: ShopPerformanceAsinBean,
            view: View
        ) {
            // The listener always receives the constant 0 with the bean, whatever position the row
            // has.
            adapter.back?.onAsinSelected(0, bean)
        }

        fun bind(bean: ShopPerformanceAsinBean) {
            // The layout holds both a product block and a keyword block; this adapter always shows
            // only the keyword block.
            binding.icProduct.root.visibility = View.GONE
            binding.llKeyword.visibility = View.VISIBLE

            // A null or empty searchQuery shows "-" instead of a blank.
            binding.tvKeyword.text = if (bean.searchQuery.isNullOrEmpty()) "-" else bean.searchQuery
            binding.icSearch.tvTitle.text =
                FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume)
            // setOnClickListener replaces the previous listener, so a recycled holder never keeps
            // handlers from an earlier row.
            binding.icSearch.ivIcon.setOnClickListener {
                showSearchQueryVolumeTip(this@ShopPerformanceDetailAdapter, it)
            }
            binding.icSearch.tvValue.text =
                Ama4sellerUtils.formatIntegerNullable(bean.searchQueryVolume)
            // The pop view is hidden in all four tiles.
            binding.icSearch.tvPop.visibility = View.GONE

            binding.icCount.tvTitle.text =
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount)
            binding.icCount.ivIcon.setOnClickListener {
                showAsinImpressionCountTip(this@ShopPerformanceDetailAdapter, it)
            }
            binding.icCount.tvValue.text =
                Ama4sellerUtils.formatIntegerNullable(bean.asinImpressionCount)
            binding.icCount.tvPop.visibility = View.GONE

            binding.icCr.tvTitle.text =
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp)
            binding.icCr.ivIcon.setOnClickListener {
                showAsinClickRateTip(this@ShopPerformanceDetailAdapter, it)
            }
            // Click-through and purchase rates are doubles and are formatted as percentages, while
            // volume and impressions are formatted as integers.
            binding.icCr.tvValue.text =
                Ama4sellerUtils.formatPercentageDouble(bean.asinCtr)
            binding.icCr.tvPop.visibility = View.GONE

            binding.icPr.tvTitle.text =
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click)
            binding.icPr.ivIcon.setOnClickListener {
                showAsinPurchaseRateTip(this@ShopPerformanceDetailAdapter, it)
            }
            binding.icPr.tvValue.text =
                Ama4sellerUtils.formatPercentageDouble(bean.asinPurchaseRate)
            binding.icPr.tvPop.visibility = View.GONE

            // The lambda captures this bind's bean, so after recycling a tap reports the row now
            // shown, not the one before.
            binding.llKeyword.setOnClickListener {
                onKeywordClick(this@ShopPerformanceDetailAdapter, bean, it)
            }
        }

    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both casts assume every holder came from onCreateItemViewHolder and every item is a
        // ShopPerformanceAsinBean; anything else throws ClassCastException.
        val viewHolder = holder as ShopPerformanceViewHolder
        viewHolder.bind(items[position] as ShopPerformanceAsinBean)
    }
}
