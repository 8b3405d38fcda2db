/*
 * Binds groups of features, one group per row, with the row title taken from the first feature's
 * type. Each feature in the group becomes a progress bar that shows its share of the group's total
 * score as a percentage. The fragment loads new data with updateItems and sets the translation
 * flag, which is read at bind time.
 */
package app.category.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailFeatureItemBinding
import com.garrotec.app.module.category.detail.Features
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.HorizontalProgressBar

class CategoryFeatureAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** 翻译是否开启 */
    private var translationVisible = false

    /**
     * Each inner list is one row and the outer order gives the row order.
     */
    private val items = ArrayList<List<Features>>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This does not notify the list, so it only affects rows that bind later.
     */
    fun setTranslationVisible(visible: Boolean) {
        translationVisible = visible
    }

    fun updateItems(changes: List<List<Features>>) {
        items.clear()
        items.addAll(changes)
        // Every row rebinds, so the current translation flag applies to all of them.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeatureViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_category_analysis_detail_feature_item,
            parent,
            false
        )
        return FeatureViewHolder(itemView)
    }

    inner class FeatureViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutCategoryAnalysisDetailFeatureItemBinding =
            LayoutCategoryAnalysisDetailFeatureItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            // 显示属性
            val features = items[position]
            // An empty type shows "-", while an empty group or a null type leaves the title null.
            binding.tvTitle.text = features.firstOrNull()?.type?.ifEmpty { "-" }

            // 处理翻译数据
            val translatedType = features.firstOrNull()?.translationType ?: ""
            binding.tvTranslation.text = if (translatedType.isNotEmpty()) translatedType else ""
            binding.tvTranslation.visibility =
                if (translationVisible && translatedType.isNotEmpty()) View.VISIBLE else View.GONE

            // Holders are recycled, so without clearing, the bars of a previous group would stay
            // in the row.
            binding.llItem.removeAllViews()

            // A null score counts as 0 in the total and in each bar.
            var scoreTotal = 0.0
            for (score: Features in features) {
                scoreTotal += score.score ?: 0.0
            }

            for (feature: Features in features) {
                val horizontalProgressBar = HorizontalProgressBar(mContext)
                val label = feature.label ?: ""
                // The share is truncated, not rounded: scores 1 and 2 give a total of 3, so the
                // bars show 33 and 66, and together they may not reach 100.
                val progress = (Ama4sellerUtils.safeDivide(feature.score ?: 0.0, scoreTotal) * 100).toInt()
                val translatedLabel = feature.translationLabel ?: ""
                horizontalProgressBar.setContentValue(label, progress, translationVisible, translatedLabel)
                binding.llItem.addView(horizontalProgressBar)
            }
        }
    }
}
