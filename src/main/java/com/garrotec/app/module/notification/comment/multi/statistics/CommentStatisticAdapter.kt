/*
 * Shows one card per ReviewStatistic in a RecyclerView, with product details, review counts,
 * period-over-period changes and top, delete and recover actions. setItems copies the caller's
 * list and redraws everything; onCreateViewHolder inflates a card and StatisticViewHolder.bind
 * fills it from the item at that position. Each card takes one of two looks, chosen by
 * item.isNormal(). Clicks go to the OnStatisticActionListener given through setCallBack, so
 * setCallBack must be called before any card can be tapped.
 */
package com.garrotec.app.module.notification.comment.multi.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommentStatisticeItemBinding
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

/**
 * mContext is used for resources, colors, drawables and image loading in every bind, so it should
 * be a context that lives as long as the list is shown.
 */
class CommentStatisticAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the list passed to setItems are not seen
     * until setItems is called again.
     */
    private val items = ArrayList<ReviewStatistic>()

    /**
     * The old contents are replaced rather than appended to. notifyDataSetChanged rebinds every
     * visible row, because no finer change is worked out.
     */
    fun setItems(list: List<ReviewStatistic>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This is lateinit with no default, so a click before setCallBack throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var back: OnStatisticActionListener

    fun setCallBack(back: OnStatisticActionListener) {
        this.back = back
    }

    /**
     * type: 0-3 the review count areas, 4 top, 5 delete, 6 recover.
     */
    fun interface OnStatisticActionListener {
        /**
         * Types 0 to 3 are sent only for items where isNormal() is true. Types 4, 5 and 6 are sent
         * for any item whose button is tapped, but bind hides the top button on non-normal items
         * and the recover button on normal ones.
         */
        fun onAction(type: Int, item: ReviewStatistic)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder only makes StatisticViewHolder, so the type check passes for every row
     * this adapter creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatisticViewHolder) {
            holder.bind(position)
        }
    }

    /**
     * viewType is ignored: all rows share one layout. attachToRoot is false because RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_comment_statistice_item, parent, false)
        return StatisticViewHolder(view)
    }

    /**
     * This is an inner class so bind can read the adapter's items, mContext and back.
     */
    inner class StatisticViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCommentStatisticeItemBinding.bind(containerView)

        /**
         * Views are recycled, so each branch below sets every property the other branch changes
         * (icon, colors, alpha, visibility, texts). If a setting is left out of one branch, a
         * reused card keeps the look of its previous item.
         */
        fun bind(pos: Int) {
            val item = items[pos]
            val shopInfo = UserAccountManager.findShopById(item.shopId)
            GlideImageLoader.loadRewrittenImage(
                mContext,
                item.imageHighQuantity,
                binding.clProduct.ivProduct
            )
            binding.clProduct.tvProductName.text = item.title
            binding.clProduct.more.visibility = View.GONE
            // The shop line gets the region image for the shop's marketplace as a drawable sized
            // from 12 dp; toInt drops any fraction of the pixel value.
            val shopIcon = Marketplace.getRegionImageByMarketplace(shopInfo.marketplaceId)
            val shopName = shopInfo.name
            Ama4sellerUtils.setDrawableSize(
                mContext,
                shopIcon,
                shopName,
                binding.clProduct.tvProductShop,
                DeviceUtils.dp2pxFloat(12).toInt()
            )
            binding.clProduct.tvProductAsin.text = Ama4sellerUtils.joinWithColon(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                item.asin
            )

            // The four totals are shown in both states; only their color and alpha depend on
            // isNormal.
            binding.tvReviewNum.text = item.totalReviewNum.toString()
            binding.tvBadReviewNum.text = item.criticalReviewNum.toString()
            binding.tvNewNum.text = item.thisPeriodReviewCount.toString()
            binding.tvNewBadNum.text = item.thisPeriodCriticalReviewCount.toString()

            // The change is this period minus last period. For example, 12 new reviews against 9
            // gives 3, and 4 critical against 6 gives -2. Both values are computed before the
            // branch because both states display them.
            val newPopComRes = item.thisPeriodReviewCount - item.lastPeriodReviewCount
            val newBadPopComRes =
                item.thisPeriodCriticalReviewCount - item.lastPeriodCriticalReviewCount
            // The label shows the action a tap would take: untop when the item is already on top,
            // top when it is not.
            binding.tvTop.text =
                if (item.isTop()) FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_UNTOP)
                else FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_TOP)
            // Normal items get full opacity, colored counts and trend colors, and the top button.
            // Other items are greyed to alpha 0.3, show the warning view, and offer recover in
            // place of top.
            if (item.isNormal()) {
                val top = ContextCompat.getDrawable(mContext, R.drawable.icon_del)
                // setCompoundDrawables draws a drawable using only the bounds it already has, so
                // without setBounds the icon would not appear. If getDrawable returns null, the
                // text is shown with no icon.
                top?.setBounds(0, 0, top.minimumWidth, top.minimumHeight)
                binding.tvDelete.setCompoundDrawables(top, null, null, null)
                binding.tvDelete.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                binding.tvTop.visibility = View.VISIBLE
                binding.tvRecover.visibility = View.GONE
                binding.clProduct.ivProduct.alpha = 1f
                binding.tvWaring.visibility = View.GONE
                binding.clProduct.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.black
                    )
                )
                binding.tvCurrentRating.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR),
                    item.rating.toString(), R.color.common_3, true
                )
                binding.tvAverageRating.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_DATE_REVIEW_AVERAGE),
                    item.latestStar.toString(), R.color.common_3, true
                )

                binding.tvReviewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    )
                )
                binding.tvBadReviewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    )
                )
                binding.tvNewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    )
                )
                binding.tvNewBadNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    )
                )
                binding.clReviewNum.alpha = 1f
                binding.clBadReviewNum.alpha = 1f
                binding.clNewNum.alpha = 1f
                binding.clNewBadNum.alpha = 1f

                // The two changes use different helpers, getDownColor and getChangeColor, so the
                // same number can be colored differently in the two fields.
                val newPopColor = Ama4sellerUtils.getDownColor(newPopComRes)
                val newBadPopColor = Ama4sellerUtils.getChangeColor(newBadPopComRes)
                binding.tvNewPop.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    "${FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD)} ",
                    Ama4sellerUtils.formatSignedInt(newPopComRes), newPopColor, false
                )
                binding.tvNewBadPop.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    "${FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD)} ",
                    Ama4sellerUtils.formatSignedInt(newBadPopComRes),
                    newBadPopColor,
                    false
                )
            } else {
                // This is the same bounds step as the normal branch, but with the blue delete icon
                // and colorPrimary text.
                val top = ContextCompat.getDrawable(mContext, R.drawable.icon_del_blue)
                top?.setBounds(0, 0, top.minimumWidth, top.minimumHeight)
                binding.tvDelete.setCompoundDrawables(top, null, null, null)
                binding.tvDelete.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    )
                )
                binding.tvTop.visibility = View.GONE
                binding.tvRecover.visibility = View.VISIBLE
                binding.clProduct.ivProduct.alpha = 0.3f
                binding.tvWaring.visibility = View.VISIBLE
                binding.clProduct.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_9
                    )
                )
                // In this state the ratings are plain joined text rather than colored spans, and
                // the change values below are forced to common_9 whatever their sign.
                binding.tvCurrentRating.text = Ama4sellerUtils.joinWithColon(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR),
                    item.rating.toString()
                )
                binding.tvAverageRating.text = Ama4sellerUtils.joinWithColon(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_DATE_REVIEW_AVERAGE),
                    item.latestStar.toString()
                )

                binding.tvReviewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_9
                    )
                )
                binding.tvBadReviewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_9
                    )
                )
                binding.tvNewNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_9
                    )
                )
                binding.tvNewBadNum.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_9
                    )
                )
                binding.clReviewNum.alpha = 0.3f
                binding.clBadReviewNum.alpha = 0.3f
                binding.clNewNum.alpha = 0.3f
                binding.clNewBadNum.alpha = 0.3f

                binding.tvNewPop.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    "${FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD)} ",
                    Ama4sellerUtils.formatSignedInt(newPopComRes),
                    R.color.common_9,
                    false
                )
                binding.tvNewBadPop.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    "${FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD)} ",
                    Ama4sellerUtils.formatSignedInt(newBadPopComRes),
                    R.color.common_9,
                    false
                )
            }

            // These listeners are set again on every bind, so each one captures the item now shown
            // and not a recycled one. The isNormal check makes taps on greyed count areas do
            // nothing.
            binding.clReviewNum.setOnClickListener {
                if (item.isNormal()) back.onAction(0, item)
            }
            binding.clBadReviewNum.setOnClickListener {
                if (item.isNormal()) back.onAction(1, item)
            }
            binding.clNewNum.setOnClickListener {
                if (item.isNormal()) back.onAction(2, item)
            }
            binding.clNewBadNum.setOnClickListener {
                if (item.isNormal()) back.onAction(3, item)
            }
            // These three have no isNormal check. Whether they can be tapped depends on the
            // visibility set above: a view that is GONE gets no clicks.
            binding.tvTop.setOnClickListener { back.onAction(4, item) }
            binding.tvDelete.setOnClickListener { back.onAction(5, item) }
            binding.tvRecover.setOnClickListener { back.onAction(6, item) }
        }
    }
}
