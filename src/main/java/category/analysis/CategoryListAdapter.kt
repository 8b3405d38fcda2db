/*
 * Binds category-analysis rows to the keyword item layout. Each row shows the keyword, its
 * translation, category and product-type labels, view and sales totals, and a sales-trend
 * thumbnail. Tapping a row opens the detail activity with the row passed as JSON.
 * updateTranslations writes translations into the row beans and redraws everything, so bind only
 * reads them back.
 */
package category.analysis

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeItemBinding
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class CategoryListAdapter(private val mContext: Context) : BaseRecyclerAdapter<Any>() {

    /** Whether the account is on the free package; set by the list screen, which limits free accounts to one row. */
    private var freePackage = true

    /**
     * The list fragment sets this before loading, from the current package's free flag.
     */
    fun setFreePackage(free: Boolean) {
        freePackage = free
    }

    override fun onBindItemViewHolder(mholder: RecyclerView.ViewHolder, i: Int) {
        val holder = mholder as ItemViewHolder
        holder.bind(i)
    }

    fun updateTranslations(hashMap: HashMap<String, String>) {
        // Every bean is overwritten, and a keyword missing from the map gets "". That hides its
        // translation line, so an empty map clears all translations.
        for (bean in items) {
            bean as CategoryAnalysisListBean
            bean.searchTermTranslation = hashMap[bean.locateKeyword] ?: ""
        }
        // Redraws all rows, since any bean's translation may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        // Inflated without attaching, because RecyclerView adds the row itself.
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_keyword_search_volume_item, parent, false)
        return ItemViewHolder(rootView)
    }

    inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutKeywordSearchVolumeItemBinding =
            LayoutKeywordSearchVolumeItemBinding.bind(containerView)

        private fun initThumbnail(list: ArrayList<Float>) {
            binding.thumbnail.init(list)
        }

        private fun openDetail(bean: CategoryAnalysisListBean, view: View) {
            val intent = Intent(mContext, CategoryAnalysisDetailActivity::class.java)
            // Passes the whole bean as a Gson JSON string under the "keyword" extra.
            intent.putExtra("keyword", Gson().toJson(bean))
            mContext.startActivity(intent)
        }

        fun bind(i: Int) {
            val bean = items[i] as CategoryAnalysisListBean

            // Visibility is reset on every bind because holders are reused for other rows.
            binding.llFour.visibility = View.GONE
            binding.llFive.visibility = View.GONE
            binding.flex.visibility = View.VISIBLE

            binding.tvTitle.text = bean.locateKeyword
            binding.tvTranslation.text = bean.searchTermTranslation
            // An empty translation hides the line instead of leaving a blank gap.
            binding.tvTranslation.visibility = if (bean.searchTermTranslation.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvLabel1.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.ci_category), bean.locateCategory)
            binding.tvLabel2.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.ci_product_type), bean.locateProductType)
            binding.tvSearchLabel.text = FilterRadioLabels.getLocalizedString(R.string.ae_glance_views)
            binding.tvRankLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_COUNT)
            binding.thumbnailLabel.text = FilterRadioLabels.getLocalizedString(R.string.ae_sales_trend)

            binding.tvSearch.text = Ama4sellerUtils.formatLong(bean.glanceViewsSum)
            binding.tvRank.text = Ama4sellerUtils.formatLong(bean.unitSoldSum)

            // Converts each trend point to a Float. A null list, or no points, takes the else
            // branch.
            val list = bean.unitSoldArrValList?.map { it.value.toFloat() }?.let { ArrayList(it) }
            if (!list.isNullOrEmpty()) {
                binding.thumbnail.visibility = View.VISIBLE
                binding.tvAction.visibility = View.GONE
                // The thumbnail is drawn on the main thread 300 ms after binding, using the list
                // captured in this call.
                Handler(Looper.getMainLooper()).postDelayed({ initThumbnail(list) }, 300)
            } else {
                // Rows without trend data show tvAction in the thumbnail's place.
                binding.tvAction.visibility = View.VISIBLE
                binding.thumbnail.visibility = View.GONE
            }

            // The listener is replaced on every bind so it opens the bean currently shown in this
            // holder.
            itemView.setOnClickListener { openDetail(bean, it) }
        }
    }
}
