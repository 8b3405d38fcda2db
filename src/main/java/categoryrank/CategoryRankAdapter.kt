/*
 * Binds SaleRankBean rows of a category-rank list into item views and routes row actions. A row
 * whose bean is out of date shows an overlay. With tracker set, the overlay offers customer
 * service; otherwise its buttons call the CategoryTrackerListener to remove or restore the
 * category by id. Current rows show rank data with an up or down arrow, and tapping one opens
 * CategoryRankAsinActivity with a BaseAsinBean header. The listener is read only at click time, so
 * it may be set after rows are bound.
 */
package categoryrank

import app.base.BaseRecyclerAdapter
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutCategoryRankItemBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankBean
import com.garrotec.app.module.analysis.categoryrank.detail.CategoryRankAsinActivity
import com.garrotec.app.util.Ama4sellerUtils
import keywordrank.CategoryTrackerListener

class CategoryRankAdapter(private val context: Context) : BaseRecyclerAdapter<Any>() {
    /**
     * This is one flag for the whole adapter, not per row: when true, out-of-date rows offer
     * contact with customer service instead of remove and restore.
     */
    var tracker: Boolean = false
    /**
     * Stays unset until setTrackerListener is called; the click handlers check isInitialized, so
     * clicks before then do nothing instead of throwing.
     */
    private lateinit var trackerListener: CategoryTrackerListener

    init {
        // Starts empty, so the adapter shows no rows until data is added; bind casts every element
        // to SaleRankBean, so only those may be stored.
        items = ArrayList<Any>()
    }

    fun setTrackerListener(action: CategoryTrackerListener) {
        trackerListener = action
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_category_rank_item, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindItemViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val containerView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCategoryRankItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position] as SaleRankBean
            if (bean.isOutOfDate) {
                binding.coverTracker.visibility = View.VISIBLE
                if (tracker) {
                    binding.tipTrack.text = context.getString(R.string.tracker_need_update)
                    binding.actionRestore.text = context.getString(R.string.pk_contact_us)
                    binding.actionRestore.setOnClickListener {
                        Ama4sellerUtils.openCustomerService(context)
                    }
                } else {
                    binding.tipTrack.text = context.getString(R.string.restore_tracker_tip)
                    binding.actionRemove.setOnClickListener {
                        if (this@CategoryRankAdapter::trackerListener.isInitialized) {
                            trackerListener.removeCategory(bean.id)
                        }
                    }
                    binding.actionRestore.text = context.getString(R.string.track_restore)
                    binding.actionRestore.setOnClickListener {
                        if (this@CategoryRankAdapter::trackerListener.isInitialized) {
                            trackerListener.restoreCategory(bean.id)
                        }
                    }
                }
            } else {
                // Hidden explicitly because holders are reused, and a row bound earlier to an
                // out-of-date bean would otherwise keep its overlay.
                binding.coverTracker.visibility = View.GONE
            }
            //加载图片
            bean.setImage(context, binding.categoryRankImage)
            //标题
            binding.categoryRankTitle.text = bean.title
            //子ASIN
            binding.categoryRankSubAsin.text = bean.asin
            //父ASIN
            binding.categoryRankFatherAsin.text = bean.parentAsin
            //sku
            binding.categoryRankSku.text = bean.skuName
            //是否置顶
            if (bean.top == 1) {
                binding.top.visibility = View.VISIBLE
            } else {
                binding.top.visibility = View.GONE
            }
            //与昨日排名比较
            val upOrDown = bean.getUpOrDown()
            // Zero or negative counts as a rise: -3 shows the up arrow and "3" in the normal text
            // color, 0 shows the up arrow and "0", and 5 shows the down arrow and "5" in the
            // warning color.
            if (upOrDown <= 0) {
                binding.categoryUpOrDown.visibility = View.VISIBLE
                binding.categoryRankNew.setTextColor(ContextCompat.getColor(context, R.color.common_text))
                binding.categoryUpOrDown.setImageResource(R.drawable.category_rank_up)
                binding.categoryChange.visibility = View.VISIBLE
                binding.categoryChange.text = Math.abs(upOrDown).toString()
            } else {
                binding.categoryUpOrDown.visibility = View.VISIBLE
                binding.categoryChange.visibility = View.VISIBLE
                binding.categoryUpOrDown.setImageResource(R.drawable.category_rank_down)
                binding.categoryRankNew.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
                binding.categoryChange.text = Math.abs(upOrDown).toString()
            }
            //最新排名
            val defaultNewRank = bean.getDefaultNewRank()
            // Runs after the arrow block, so a missing rank ("-") hides the arrow and change count
            // that block just made visible.
            if (TextUtils.equals(defaultNewRank, "-")) {
                binding.categoryUpOrDown.visibility = View.GONE
                binding.categoryChange.visibility = View.GONE
            }
            binding.categoryRankNew.text = defaultNewRank
            //昨日排名
            binding.categoryRankYesterday.text = bean.getDefaultYesterdayRank()

            // The listener is replaced on each bind so it captures this row's bean; out-of-date
            // rows ignore taps, which leaves only the overlay buttons active.
            itemView.setOnClickListener {
                if (bean.isOutOfDate) {
                    return@setOnClickListener
                }
                Ama4sellerUtils.logItemClick("类目排名", "19002", "类目排名详情")
                val intent = Intent(context, CategoryRankAsinActivity::class.java)
                val head = BaseAsinBean()
                head.sku = bean.skuName
                head.parentAsin = bean.parentAsin
                head.asin = bean.asin
                head.imgUrl = bean.imageHighQuantity
                // An empty or null title is sent as "-", so the detail screen never gets a blank
                // title.
                if (TextUtils.isEmpty(bean.title)) {
                    head.title = "-"
                } else {
                    head.title = bean.title
                }
                intent.putExtra("intent_head", head)
                intent.putExtra("id", bean.id)
                // This is a literal false, whatever the adapter's tracker flag holds.
                intent.putExtra("isTracker", false)
                context.startActivity(intent)
            }
        }
    }
}
