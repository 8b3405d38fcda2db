/*
 * Renders one row per search term with its volume, natural index, a small trend chart, the PPC
 * text and an optional translation. The owner supplies the marketplace with setMarketplaceId, the
 * terms with updateTerms and later the translation map with applyTranslations, which writes into
 * the held SearchTerm objects and redraws. Taps on the title or the more button both report the
 * term through TermClickListener, while the two help areas open tip dialogs with localized text.
 */
package com.garrotec.app.module.keywords.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAsinKeywordsItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class SearchTermAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var terms: ArrayList<SearchTerm> = arrayListOf()
    /**
     * Read by getPPC at bind time; set it before rows are bound, since changing it does not redraw
     * by itself.
     */
    private var marketplaceId = ""
    /**
     * lateinit: setClickListener must run before a title or more tap, or the tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClickPosition: TermClickListener
    override fun getItemCount() = terms.size


    fun setClickListener(clickPosition: TermClickListener) {
        this.mClickPosition = clickPosition
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    /**
     * Each term takes the value stored under its own searchTerm, or an empty string when missing;
     * e.g. a map holding only "shoe" to "zapato" fills the row for "shoe" and clears every other
     * row's translation, which bind then hides.
     */
    fun applyTranslations(hashMap: HashMap<String, String>) {
        terms.forEach {
            it.searchTermTranslation = hashMap[it.searchTerm] ?: ""
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the list; translations set earlier stayed on the old objects, so run
     * applyTranslations after this for the new terms to get theirs.
     */
    fun updateTerms(mBeans: List<SearchTerm>) {
        terms.clear()
        terms.addAll(mBeans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TermViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_asin_keywords_item, parent, false)
        return TermViewHolder(view)
    }

    interface TermClickListener {
        fun onTermClick(term: SearchTerm)
    }

    inner class TermViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAsinKeywordsItemBinding.bind(containerView)

        private fun onTitleClick(term: SearchTerm, view: View) {
            mClickPosition.onTermClick(term)
        }

        private fun onMoreClick(term: SearchTerm, view: View) {
            mClickPosition.onTermClick(term)
        }

        private fun onVolumeHelpClick(view: View) {
            Ama4sellerUtils.showTipDialog(mContext,
                    FilterRadioLabels.getLocalizedString(R.string.aba_volume_week_illus),
                    FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        private fun onNatureRankHelpClick(view: View) {
            Ama4sellerUtils.showTipDialog(mContext,
                    FilterRadioLabels.getLocalizedString(R.string.natureKeywordQuery_natureRank_illus),
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        fun bind(position: Int) {
            val term = terms[position]
            binding.tvTitle.text = term.searchTerm
            binding.tvMonth.text = Ama4sellerUtils.formatIntegerNullable(term.searchVolume)
            binding.tvNatural.text = term.naturalIdx.toString()

            // 趋势图表
            val volumeListFloat = term.trend.getVolumeListFloat()
            // The chart and the empty placeholder are mutually exclusive: an empty volume list
            // hides the chart and shows emptyLayout, and init still receives the list with a 16dp
            // size in pixels.
            binding.thumbnail.visibility = if (volumeListFloat.isNotEmpty()) View.VISIBLE else View.GONE
            binding.emptyLayout.visibility = if (volumeListFloat.isEmpty()) View.VISIBLE else View.GONE
            binding.thumbnail.setGradient(R.color.cell_head)
            binding.thumbnail.init(volumeListFloat, ScreenUtils.dp2pxFloat(16).toInt())

            // PPC
            binding.tvPpc.text = term.getPPC(mContext, marketplaceId)

            // 点击事件
            binding.tvTitle.setOnClickListener { onTitleClick(term, it) }
            binding.more.setOnClickListener { onMoreClick(term, it) }
            binding.llOne.setOnClickListener { onVolumeHelpClick(it) }
            binding.llTwo.setOnClickListener { onNatureRankHelpClick(it) }

            // 翻译
            binding.tvTranslation.text = term.searchTermTranslation
            // Hidden when the translation is empty, which is the case for terms missing from the
            // last applied map.
            binding.tvTranslation.visibility = if (term.searchTermTranslation.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
