/*
 * Adapter for the suggestion summary list. updateItems replaces the whole backing list and redraws
 * every row. Each row maps its numeric type to a logo, title and description, and shows either a
 * total or an unread count. Clicks go to the SuggestionCallback given to setCallBack, which has to
 * be set before any row is clicked because the field is lateinit. There is only one view type, so
 * every holder is a SuggestionViewHolder.
 */
package com.garrotec.app.module.analysis.ad.suggestion

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSuggestionItemBinding
import com.garrotec.app.util.FilterRadioLabels

@SuppressLint("SetTextI18n")
class AdSuggestionAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; changed only through updateItems.
     */
    private val items = arrayListOf<AdSuggestionBean>()

    inner class SuggestionViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        // Bound once per holder and reused on every rebind.
        private val binding = LayoutAdSuggestionItemBinding.bind(containerView)

        // Reads the adapter's items by position, so the position has to be within items when the
        // row is bound.
        fun bindItem(position: Int) {
            val item = items[position]
            // Codes 1 and 10 use one logo and codes 2 to 5 another. Any other code sets none of
            // these three views, so a recycled row keeps whatever it showed before.
            when (item.type) {
                1 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_amazon)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget_des)
                }
                2 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_tool4seller)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick_des)
                }
                3 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_tool4seller)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpProductPick)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpProductPick_des)
                }
                4 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_tool4seller)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_des)
                }
                5 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_tool4seller)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKProduct)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeProduct_des)
                }
                10 -> {
                    binding.ivLogo.setImageResource(R.drawable.icon_bg_amazon)
                    binding.tvTypeName.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid)
                    binding.tvDirections.text =
                        FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid_des)
                }
            }
            // An unRead of 0 shows the plain total. Otherwise both numbers go into the
            // global_unread format in this order and the result is parsed as HTML; for example,
            // recommendationCount 12 and unRead 3 are passed as 12 then 3.
            if (item.unRead == 0) {
                binding.tvSum.text = String.format(
                    FilterRadioLabels.getLocalizedString(R.string.AR_List_totalcount),
                    item.recommendationCount
                )
            } else {
                binding.tvSum.text = HtmlCompat.fromHtml(
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.global_unread),
                        item.recommendationCount, item.unRead
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // The group time and week views are always hidden in this list.
            binding.tvGroupTime.visibility = View.GONE
            binding.tvWeek.visibility = View.GONE
            // The listener is replaced on each bind so it holds the item now at this position.
            containerView.setOnClickListener {
                handleClick(it, item)
            }
        }

        private fun handleClick(v: View, bean: AdSuggestionBean) {
            // Throws if setCallBack was never called, since callBack is lateinit.
            callBack.onItemClick(bean)
        }
    }

    /**
     * The activity sets this right after creating the adapter.
     */
    private lateinit var callBack: SuggestionCallback

    fun setCallBack(back: SuggestionCallback) {
        callBack = back
    }

    /**
     * Any other holder type is ignored, though onCreateViewHolder only makes SuggestionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuggestionViewHolder -> holder.bindItem(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_ad_suggestion_item, parent, false
        )

        return SuggestionViewHolder(view)
    }

    /**
     * Copies the given elements into items instead of keeping the caller's list, then redraws all
     * rows; an empty list clears the view.
     */
    fun updateItems(changes: List<AdSuggestionBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    interface SuggestionCallback {
        fun onItemClick(bean: AdSuggestionBean)
    }

}
