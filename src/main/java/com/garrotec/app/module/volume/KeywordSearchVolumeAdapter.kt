/*
 * Binds keyword search volume beans into RecyclerView rows. The two-argument constructor supplies
 * the context used for inflation and colors, an empty item list, and the row click listener. Each
 * holder fills the texts, then shows either the trend chart or an action label, chosen by the
 * trend status. applySearchTermTranslations writes translations into the beans already in the list
 * and redraws every row.
 */
package com.garrotec.app.module.volume

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.pay.PackageNavigator

class KeywordSearchVolumeAdapter() :
    BaseRecyclerAdapter<KeywordSearchVolumeBean>() {
    private lateinit var mContext: Context
    /**
     * Receives the bean of whichever row is tapped.
     */
    private lateinit var mClickPosition: OnItemClickListener
    /**
     * Build the adapter through this constructor, because the no-argument one leaves both lateinit
     * fields unset and inflating or binding would throw.
     */
    constructor(context: Context, clickPosition: OnItemClickListener) : this() {
        mContext = context
        items = ArrayList()
        mClickPosition = clickPosition

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bean is forced non-null, so a null entry throws here.
        val bean = items[position]
        (holder as ViewHolder).bindData(bean!!, mContext)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_keyword_search_volume_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val rootView = containerView
        private val binding = LayoutKeywordSearchVolumeItemBinding.bind(rootView)

        /**
         * Every view is reset on each bind because holders are recycled and would otherwise keep
         * the previous row's state.
         */
        fun bindData(bean: KeywordSearchVolumeBean, context: Context) {
            binding.tvLabelFour.text=Ama4sellerUtils.joinResourceStrings(R.string.aba_top3, R.string.reversecmp_sheetheader_clickshare)
            binding.tvLabelFive.text=Ama4sellerUtils.joinResourceStrings(R.string.aba_top3, R.string.reversecmp_sheetheader_conversionshare)
            binding.tvTitle.text = bean.searchTerm
            binding.tvSearch.text = Ama4sellerUtils.formatIntegerNullable(bean.searchVolume)
            binding.tvRank.text = Ama4sellerUtils.formatIntegerNullable(bean.searchFrequencyRank)
            binding.tvClick.text = Ama4sellerUtils.formatPercentageDouble(bean.totalClickShare)
            binding.tvTranslation.text = bean.searchTermTranslation
            // An empty translation hides the line, which collapses the row.
            binding.tvTranslation.visibility = if (bean.searchTermTranslation.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvConversion.text = Ama4sellerUtils.formatPercentageDouble(bean.totalConversionShare)
            // Each branch sets both visibilities. A status outside these three leaves whatever the
            // last row bound in this holder set.
            when (bean.trends.status) {
                "ENABLE" -> {
                    binding.thumbnail.visibility = View.VISIBLE
                    binding.tvAction.visibility = View.GONE
                }
                "INADEQUATE" -> {
                    binding.thumbnail.visibility = View.GONE
                    binding.tvAction.visibility = View.VISIBLE
                    binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.common_6))
                    binding.tvAction.text = FilterRadioLabels.getLocalizedString(R.string.aba_no_data)
                    // The empty listener replaces a plan-selection click that an earlier
                    // UNSUPPORTED row may have left on this recycled view.
                    binding.tvAction.setOnClickListener { }
                }
                "UNSUPPORTED" -> {
                    binding.thumbnail.visibility = View.GONE
                    binding.tvAction.visibility = View.VISIBLE
                    binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    binding.tvAction.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BP)
                    binding.tvAction.setOnClickListener { PackageNavigator.openPlanSelection(context) }
                }
            }
            // The chart gets its gradient and data for every status, including when it is hidden.
            binding.thumbnail.setGradient(R.color.cell_head)
            binding.thumbnail.init(
                bean.trends.getVolumeListFloat(),
                ScreenUtils.dp2pxFloat(16).toInt()
            )
            // The listener is replaced on each bind so it captures the current bean.
            rootView.setOnClickListener {
                mClickPosition.onItemClick(bean)
            }
        }
    }

    /**
     * Looks up each bean's searchTerm in the map, and a missing key stores an empty string. For
     * example, with terms "a" and "b" and a map holding only "a", the "b" row hides its
     * translation. The whole list is then redrawn.
     */
    fun applySearchTermTranslations(hashMap: HashMap<String, String>) {
        items.forEach { bean ->
            bean.searchTermTranslation = hashMap[bean.searchTerm] ?: ""
        }
        notifyDataSetChanged()
    }

    /**
     * As a fun interface, callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(bean:KeywordSearchVolumeBean)
    }


}
