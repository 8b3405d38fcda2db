/*
 * Shows seller rows in a RecyclerView, one row per SellerBean, all built from a single layout.
 * setItems replaces the backing list and rebinds every row. The view holder looks up its bean by
 * position and fills in the seller name, feedback, star rating, price, country flag, condition and
 * shipping channel. A non-empty seller name becomes an underlined link that opens
 * H5WebViewActivity, with baseUrl plus sellerUrl passed as the "url" extra. Holders are recycled,
 * so each bind also undoes the underline, click listener and flag drawable when a row has no data
 * for them.
 */
package com.garrotec.app.module.explore.detail.info.seller

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreSellerItemBinding
import com.garrotec.app.module.explore.detail.SellerBean
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class SellerAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private val items = ArrayList<SellerBean>()

    fun setItems(list: ArrayList<SellerBean>) {
        items.clear()
        items.addAll(list)
        // Every visible row is rebound, because the change is not reported per item.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder ignores viewType and always returns a SellerViewHolder, so this check
        // always matches here.
        if (holder is SellerViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_explore_seller_item, parent, false)
        return SellerViewHolder(view)
    }

    inner class SellerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutExploreSellerItemBinding.bind(containerView)

        fun bind(position: Int) {
            with(items[position]) {
                // The seller label is joined with an empty value, so only the label and colon
                // appear.
                binding.tvBuyerTitle.text = Ama4sellerUtils.joinWithColon(mContext,FilterRadioLabels.getLocalizedString(R.string.global_asindetail_seller), "")
                binding.tvBuyer.text= sellerName.ifEmpty { "-" }
                if (sellerName.isNotEmpty()) {
                    // Underline the seller name to mark it as a link to the seller page
                    binding.tvBuyer.paint.flags = binding.tvBuyer.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                    binding.tvBuyer.setOnClickListener {
                        val intent = Intent(mContext, H5WebViewActivity::class.java)
                        intent.putExtra("url", baseUrl + sellerUrl)
                        mContext.startActivity(intent)
                    }
                } else {
                    // Clears any underline and click listener left over from the row this holder
                    // showed before.
                    binding.tvBuyer.paint.flags = binding.tvBuyer.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    binding.tvBuyer.setOnClickListener(null)
                }
                // Feedback shows just "-" when there are neither stars (empty or "0") nor ratings.
                // For stars "4.5" with empty ratings, it reads "4.5 / " plus the count format
                // filled with "-". If getStarsNumber gives 0f, the star part becomes "-".
                if ((stars.isEmpty() || stars == "0") && ratings.isEmpty()) {
                    binding.tvFeedBack.text = Ama4sellerUtils.joinWithColon(mContext,FilterRadioLabels.getLocalizedString(R.string.global_feedback), "-")
                } else {
                    binding.tvFeedBack.text = Ama4sellerUtils.joinWithColon(mContext,FilterRadioLabels.getLocalizedString(R.string.global_feedback),"${if (getStarsNumber()==0f) "-" else  stars} / ${String.format(FilterRadioLabels.getLocalizedString(R.string.ar_feedback_num), if (ratings.isEmpty()) "-" else ratings)}")
                }
                binding.mRate.rating=getStarsNumber()
                binding.tvPrice.text = getListingPriceValue()
                if (sellerCountry.isNotEmpty()) {
                    val resId = Marketplace.getFlagByCountryCode(sellerCountry)
                    // The flag is sized against the text as displayed, so an empty seller name is
                    // measured as "-".
                    val buyerName = binding.tvBuyer.text.toString()
                    Ama4sellerUtils.setDrawableSize(mContext, resId, buyerName, binding.tvBuyer, 30)
                } else {
                    // Removes a flag drawable that may remain from a recycled row.
                    binding.tvBuyer.setCompoundDrawables(null, null, null, null)
                }
                // Both views get the same text, and the new flag decides which one is visible.
                binding.tvNew.text=subCondition
                binding.tvOld.text= subCondition
                binding.tvNew.visibility= if (new) View.VISIBLE else View.GONE
                binding.tvOld.visibility= if (new) View.GONE else View.VISIBLE
                binding.tvShipType.text= Ama4sellerUtils.joinWithColon(mContext,FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_LABEL_SHIP_CHANNEL), getFbaValue())
            }
        }
    }

}
