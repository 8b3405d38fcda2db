/*
 * Shows a list of OperationDetailData change records in a RecyclerView, drawing each record with
 * one of six row layouts. updateItems replaces the adapter's own list. getItemViewType takes each
 * record's view-holder type, onCreateViewHolder turns that number into a layout and holder class,
 * and onBindViewHolder passes the record to the holder matching that class. Every holder except
 * TwoTextViewHolder prints the record's update time in its marketplace's time zone, and shows it
 * only when the frequent value given at construction is "HIGH". Holders are recycled, so each bind
 * sets visibility, line limits and click listeners in both branches.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBgTextChangeItemBinding
import com.garrotec.app.databinding.LayoutDefaultTextChangeItemBinding
import com.garrotec.app.databinding.LayoutDiffTextChangeItemBinding
import com.garrotec.app.databinding.LayoutPicChangeItemBinding
import com.garrotec.app.databinding.LayoutTwoTextChangeItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.BuyboxSeller
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailData
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * frequent is read only by isHigh; mContext is used for colours, diff spans, image adapters and
 * opening the seller page.
 */
class OperationDetailTypeChildAdapter(val mContext: Context, private val frequent: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through updateItems; every position passed in by
     * RecyclerView indexes into it.
     */
    private var items: ArrayList<OperationDetailData> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * The returned number picks the holder in onCreateViewHolder; any value outside 0 to 5 falls
     * back to the default text row.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewHolderType()

    /**
     * This is an exact, case-sensitive comparison, so "high" or null counts as not high and hides
     * all time labels.
     */
    private fun isHigh():Boolean{
        return "HIGH" == frequent
    }

    /**
     * Elements are copied into the internal list, so later changes to datas do not show until the
     * next call; notifyDataSetChanged redraws every row.
     */
    fun updateItems(datas: List<OperationDetailData>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    inner class DefaultTextViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutDefaultTextChangeItemBinding = LayoutDefaultTextChangeItemBinding.bind(containerView)

        fun bind(bean: OperationDetailData) {
            binding.tvDefaultTime.text = DateUtils.formatHourMinute(bean.updatedAt, MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
            binding.tvDefaultTime.visibility = if (isHigh()) View.VISIBLE else View.GONE
            val changeNames = bean.getChangeName()
            // Only a list of exactly two names is shown, as old then new value; for any other size
            // the two text views are not written.
            if (changeNames.size == 2) {
                binding.tvDefaultFirstText.text = ListTextUtils.stringOrPlaceholder(changeNames[0])
                binding.tvDefaultSecondText.text = ListTextUtils.stringOrPlaceholder(changeNames[1])
            }
            // The arrow and percentage appear only for types OperationFieldUtils accepts, with a
            // non-zero margin and a percentage other than "0%". A tiny margin whose text rounds to
            // "0%" therefore stays hidden.
            if (OperationFieldUtils.isReviewNumOrPrice(bean.type)
                && bean.getMargin() != 0.0
                && bean.getMarginPercent() != "0%") {
                binding.ivCompared.visibility = View.VISIBLE
                binding.tvCompared.visibility = View.VISIBLE
                // Zero was excluded above, so a positive margin gets the green up icon and any
                // negative margin gets the red down icon with the line4 colour.
                if (bean.getMargin() > 0.0) {
                    binding.ivCompared.setBackgroundResource(R.drawable.icon_green_up)
                    binding.tvCompared.setTextColor(ContextCompat.getColor(mContext, R.color.up_green))
                } else {
                    binding.ivCompared.setBackgroundResource(R.drawable.icon_red_down)
                    binding.tvCompared.setTextColor(ContextCompat.getColor(mContext, R.color.line4))
                }
                binding.tvCompared.text = bean.getMarginPercent()
            } else {
                // Both views are hidden here so a recycled row does not keep the arrow from an
                // earlier record.
                binding.ivCompared.visibility = View.GONE
                binding.tvCompared.visibility = View.GONE
            }
        }
    }

    inner class DiffTextViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutDiffTextChangeItemBinding =LayoutDiffTextChangeItemBinding.bind(containerView)

        fun setUp(bean: OperationDetailData) {
            // For "feature" records both values are JSON arrays of strings; each array is joined
            // by ListTextUtils.joinLines into one text before the two texts are diffed. Other
            // types diff the raw from and to values.
            val diff = if(bean.type=="feature"){
                val gson = Gson()
                val fromList = gson.fromJson<ArrayList<String>>(bean.getFromValue(), object : TypeToken<ArrayList<String>>() {}.type)
                val toList = gson.fromJson<ArrayList<String>>(bean.getToValue(), object : TypeToken<ArrayList<String>>() {}.type)
                val formatOldFeature = ListTextUtils.joinLines(fromList, "")
                val formatNewFeature = ListTextUtils.joinLines(toList, "")
                ListTextUtils.buildDiffSpans(formatOldFeature,formatNewFeature,mContext)
            }else{
                ListTextUtils.buildDiffSpans(bean.getFromValue(),bean.getToValue(),mContext)
            }
            // Search terms may use any number of lines, while every other type is capped at two.
            // Both branches set the limit because a recycled row may carry either one.
            if(bean.type=="searchTerm"){
                binding.tvFirstText.maxLines = Int.MAX_VALUE
                binding.tvSecondText.maxLines = Int.MAX_VALUE
            }else{
                binding.tvFirstText.maxLines = 2
                binding.tvSecondText.maxLines = 2
            }
            binding.tvTime.text = DateUtils.formatHourMinute(bean.updatedAt, MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
            binding.tvTime.visibility = if (isHigh()) View.VISIBLE else View.GONE
            // Index 0 of the diff result is the old text and index 1 the new one;
            // textOrPlaceholder handles an empty side.
            binding.tvFirstText.text = ListTextUtils.textOrPlaceholder(diff[0])
            binding.tvSecondText.text = ListTextUtils.textOrPlaceholder(diff[1])
        }
    }

    /**
     * Reuses the diff text layout but sets its own text colour and 14sp size on every bind, and
     * shows seller names in place of a text diff.
     */
    inner class DiffBuyboxViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutDiffTextChangeItemBinding = LayoutDiffTextChangeItemBinding.bind(containerView)

        fun bind(bean: OperationDetailData) {
            binding.tvTime.text = DateUtils.formatHourMinute(bean.updatedAt, MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
            binding.tvTime.visibility = if (isHigh()) View.VISIBLE else View.GONE
            binding.tvFirstText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            binding.tvSecondText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            binding.tvFirstText.textSize = 14f
            binding.tvSecondText.textSize = 14f
            val gson = Gson()
            // Emptiness is tested with getFromValue(), while the seller JSON is parsed from
            // bean.from.
            if (TextUtils.isEmpty(bean.getFromValue())) {
                binding.tvFirstText.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                // The empty listener replaces any listener left from a recycled row, so tapping
                // the "no value" label does nothing.
                binding.tvFirstText.setOnClickListener {
                }
            } else {
                val buyboxSeller = gson.fromJson(bean.from, BuyboxSeller::class.java)
                binding.tvFirstText.text = buyboxSeller.sellerName
                binding.tvFirstText.setOnClickListener {
                    val domain = MarketplaceUtils.getAmazonDomainUrl(bean.marketplaceId)
                    // The seller page address is the marketplace's domain plus the sellerId query;
                    // H5WebViewActivity receives it under the "url" extra.
                    val url = "$domain/sp?_encoding=UTF8&seller=${buyboxSeller.sellerId}"
                    val intent = Intent(mContext, H5WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    mContext.startActivity(intent)
                }
            }
            if (TextUtils.isEmpty(bean.getToValue())) {
                binding.tvSecondText.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                binding.tvSecondText.setOnClickListener {
                }
            } else {
                // Same handling as the old seller: a "no value" label when empty, otherwise the
                // parsed seller name opening that seller's page.
                val buyboxSeller = gson.fromJson(bean.to, BuyboxSeller::class.java)
                binding.tvSecondText.text = buyboxSeller.sellerName
                binding.tvSecondText.setOnClickListener {
                    val domain = MarketplaceUtils.getAmazonDomainUrl(bean.marketplaceId)
                    val url = "$domain/sp?_encoding=UTF8&seller=${buyboxSeller.sellerId}"
                    val intent = Intent(mContext, H5WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    inner class PicChangeViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutPicChangeItemBinding = LayoutPicChangeItemBinding.bind(containerView)

        fun bind(bean: OperationDetailData) {
            // setChangePic is called first, before fromDiffImage and toDiffImage are read below.
            bean.setChangePic()
            binding.tvPicTime.text = DateUtils.formatHourMinute(bean.updatedAt, MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
            binding.tvPicTime.visibility = if (isHigh()) View.VISIBLE else View.GONE
            // Each non-empty list gets a new horizontal DiffImageAdapter on every bind. An empty
            // list clears the adapter so a recycled row shows no images from an earlier record.
            if (!bean.fromDiffImage.isEmpty()) {
                val oldAdapter = DiffImageAdapter(mContext, bean.fromDiffImage, bean)
                binding.rvOldPic.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                binding.rvOldPic.adapter = oldAdapter
            } else {
                binding.rvOldPic.adapter = null
            }
            if (!bean.toDiffImage.isEmpty()) {
                val newAdapter = DiffImageAdapter(mContext, bean.toDiffImage, bean)
                binding.rvNewPic.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                binding.rvNewPic.adapter = newAdapter
            } else {
                binding.rvNewPic.adapter = null
            }
        }
    }

    /**
     * 特殊格式的数据
     */
    inner class TwoTextViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutTwoTextChangeItemBinding = LayoutTwoTextChangeItemBinding.bind(containerView)

        /**
         * The four names are read as old time, old text, new time and new text, and each view is
         * hidden when its string is empty. Lists of any other size leave the row unchanged. Unlike
         * the other holders, this one shows no update time.
         */
        fun bind(bean: OperationDetailData) {
            val changeNames = bean.getChangeName()
            if (changeNames.size == 4) {
                binding.tvFormTime.text = changeNames[0]
                binding.tvFormText.text = changeNames[1]
                binding.tvToTime.text = changeNames[2]
                binding.tvToText.text = changeNames[3]
                binding.tvFormTime.visibility = if (changeNames[0].isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvFormText.visibility = if (changeNames[1].isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvToTime.visibility = if (changeNames[2].isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvToText.visibility = if (changeNames[3].isNotEmpty()) View.VISIBLE else View.GONE
                //四项都不为空时才显示图标
                val flag = changeNames.firstOrNull { it.isEmpty() } == null
                binding.ivIconNest.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    inner class BgTextViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutBgTextChangeItemBinding = LayoutBgTextChangeItemBinding.bind(containerView)

        fun bind(bean: OperationDetailData) {
            binding.tvBgTime.text = DateUtils.formatHourMinute(bean.updatedAt, MarketplaceUtils.getTimeZoneId(bean.marketplaceId))
            binding.tvBgTime.visibility = if (isHigh()) View.VISIBLE else View.GONE
            val changeNames = bean.getChangeName()

            // Unlike the default row, these names get no placeholder and are written only when
            // exactly two are present.
            if (changeNames.size == 2) {
                binding.tvBgFirstText.text = changeNames[0]
                binding.tvBgSecondText.text = changeNames[1]
            }
            // Each count follows its localized label after one space, for example the "add" label
            // followed by " 3" when addVariationNum is 3.
            binding.tvAdd.text =
                "${FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operationDetail_add)} ${bean.addVariationNum}"
            binding.tvDelete.text =
                "${FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operationDetail_del)} ${bean.delVariationNum}"
        }
    }

    /**
     * Type 0 uses the diff text row, 1 the default row, 2 the picture row, 3 the buybox row on the
     * same diff layout as 0, 4 the background row and 5 the two-text row. Any other number falls
     * back to the default row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            //文字的变更
            0 -> DiffTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_diff_text_change_item, parent, false)
            )
            1 -> DefaultTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_default_text_change_item, parent, false)
            )
            3 -> DiffBuyboxViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_diff_text_change_item, parent, false)
            )
            2 -> PicChangeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_pic_change_item, parent, false)
            )
            4 -> BgTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_bg_text_change_item, parent, false)
            )
            5 -> TwoTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_two_text_change_item, parent, false)
            )
            else -> DefaultTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_default_text_change_item, parent, false)
            )
        }

    /**
     * The holder classes are distinct, so exactly one check matches each holder. The diff text
     * holder is the only one whose method is setUp rather than bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultTextViewHolder) {
            holder.bind(items[position])
        }
        if (holder is DiffTextViewHolder) {
            holder.setUp(items[position])
        }
        if (holder is DiffBuyboxViewHolder) {
            holder.bind(items[position])
        }
        if (holder is PicChangeViewHolder) {
            holder.bind(items[position])
        }
        if (holder is BgTextViewHolder) {
            holder.bind(items[position])
        }
        if (holder is TwoTextViewHolder) {
            holder.bind(items[position])
        }
    }
}
