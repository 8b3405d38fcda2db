/*
 * Binds each SaleRankBean into one category-rank row and turns taps on the row into actions. The
 * owner creates the adapter through the Context constructor and sets permitted and trackerAction.
 * The base adapter calls onCreateItemViewHolder and onBindItemViewHolder, and the latter hands the
 * item to the holder's bindItem. bindItem lays an overlay over out-of-date items, with buttons
 * that depend on permitted, then fills in the image, title, ASINs and rank-change badge. Remove
 * and restore taps go to trackerAction, and taps on a current row open the rank detail screen.
 */
package categoryrank3

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutCategoryRankItemBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankBean
import com.garrotec.app.module.analysis.categoryrank.detail.CategoryRankAsinActivity
import com.garrotec.app.util.Ama4sellerUtils
import tracker.TrackerAction
import kotlin.math.abs

class CategoryRankAdapter() : BaseRecyclerAdapter<SaleRankBean>() {
    /**
     * Use this constructor, because it sets the lateinit context and an empty item list. Reading
     * context before it is set throws UninitializedPropertyAccessException.
     */
    constructor(context: Context) : this() {
        this.context = context
        items = ArrayList()
    }

    /**
     * 创建viewholder的上下文
     */
    lateinit var context: Context
    /**
     * 为true时，过期的tracker提示需要更新订阅，并显示联系我们
     */
    var permitted: Boolean = false

    /**
     * Receives the remove and restore requests from the overlay buttons. While it is null, those
     * taps do nothing.
     */
    var trackerAction: TrackerAction? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_category_rank_item, parent, false)
        return CategoryRankViewHolder(itemView)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryRankViewHolder) {
            // Only CategoryRankViewHolder instances are bound here. Any other holder type is left
            // untouched.
            holder.bindItem(items[position], context)
        }
    }

    inner class CategoryRankViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCategoryRankItemBinding.bind(containerView)

        fun bindItem(categoryRankItem: SaleRankBean, context: Context) {
            // tracker过期了
            if (categoryRankItem.isOutOfDate) {
                // 展示过期覆盖层
                binding.coverTracker.visibility = View.VISIBLE
                // permitted is read at bind time, so a changed flag only shows on rows bound after
                // the change.
                if (permitted) {
                    // 显示更新订阅，并显示联系我们。
                    binding.tipTrack.text = context.getString(R.string.tracker_need_update)
                    binding.actionRestore.text = this@CategoryRankAdapter.context.getString(R.string.pk_contact_us)
                    binding.actionRestore.setOnClickListener { contactUs(context) }
                } else {
                    // 显示恢复按钮，删除按钮
                    binding.tipTrack.text = context.getString(R.string.restore_tracker_tip)
                    binding.actionRestore.text = this@CategoryRankAdapter.context.getString(R.string.track_restore)
                    binding.actionRemove.setOnClickListener { onRemoveClick(categoryRankItem) }
                    binding.actionRestore.setOnClickListener { onRestoreClick(categoryRankItem) }
                }
            } else {
                // The overlay is hidden explicitly because holders are recycled. Without this, an
                // overlay left from an earlier out-of-date item would stay on a current one.
                binding.coverTracker.visibility = View.GONE
            }

            if (categoryRankItem.top == 1) {
                binding.top.visibility = View.VISIBLE
            } else {
                binding.top.visibility = View.GONE
            }

            categoryRankItem.setImage(context, binding.categoryRankImage)
            binding.categoryRankTitle.text = categoryRankItem.title
            binding.categoryRankSubAsin.text = categoryRankItem.asin
            binding.categoryRankFatherAsin.text = categoryRankItem.parentAsin
            binding.skuContent.visibility = View.GONE
            val upOrDown = categoryRankItem.getUpOrDown()
            // A value of zero or below takes the up branch. For example, -3 shows the up icon with
            // 3 in normal text colour. A value of 5 takes the else branch and shows the down icon
            // with 5, and the new rank turns to the warning colour.
            if (upOrDown <= 0) {
                // 展示上升标签  展示无涨降的标签
                binding.categoryUpOrDown.visibility = View.VISIBLE
                binding.categoryChange.visibility = View.VISIBLE
                binding.categoryRankNew.setTextColor(ContextCompat.getColor(context, R.color.common_text))
                // 更新上升，下降的视图
                binding.categoryUpOrDown.setImageResource(R.drawable.category_rank_up)
                binding.categoryChange.text = abs(upOrDown).toString()
            } else {
                // Both badge views are made visible again in each branch. This undoes the hiding
                // done below for a recycled row that had no rank.
                binding.categoryUpOrDown.visibility = View.VISIBLE
                binding.categoryChange.visibility = View.VISIBLE
                // 展示下降标签
                binding.categoryUpOrDown.setImageResource(R.drawable.category_rank_down)
                binding.categoryRankNew.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
                // 更新上升，下降的视图
                binding.categoryChange.text = abs(upOrDown).toString()
            }
            // When the new rank is "-", the badge is hidden after being shown above, so no change
            // icon or count appears beside an unranked row.
            val rankNew = categoryRankItem.getDefaultNewRank()
            // 没排名的情况下，隐藏上升和下降图标
            if (TextUtils.equals(rankNew, "-")) {
                binding.categoryUpOrDown.visibility = View.GONE
                binding.categoryChange.visibility = View.GONE
            }
            binding.categoryRankNew.text = rankNew
            binding.categoryRankYesterday.text = categoryRankItem.getDefaultYesterdayRank()
            // The whole row opens the detail screen. openRankDetail ignores taps on out-of-date
            // items, which the overlay buttons handle instead.
            containerView.setOnClickListener { openRankDetail(categoryRankItem, context) }
        }

        private fun contactUs(context: Context) {
            Ama4sellerUtils.openCustomerService(context)
        }

        /**
         * 删除列表中列表，需要页面刷新
         */
        private fun onRemoveClick(item: SaleRankBean) {
            // The owner decides how removal is confirmed. In this module, the fragment shows a
            // dialog before it asks the presenter to remove the item.
            trackerAction?.confirmRemove(item.id)
        }

        /**
         * 恢复数据
         */
        private fun onRestoreClick(item: SaleRankBean) {
            trackerAction?.restoreCategory(item.id)
        }

        /**
         * 打开排名详情
         */
        private fun openRankDetail(item: SaleRankBean, context: Context) {
            if (!item.isOutOfDate) {
                Ama4sellerUtils.logItemClick("类目排名", "19002", "类目排名详情")
                // The detail screen receives the header fields as a BaseAsinBean under
                // "intent_head", plus the item id and isTracker set to true.
                val intent = Intent(context, CategoryRankAsinActivity::class.java)
                val asinHead = BaseAsinBean().apply {
                    asin = item.asin
                    sku = item.skuName
                    imgUrl = item.imageHighQuantity
                    title = item.title
                }
                intent.putExtra("intent_head", asinHead)
                intent.putExtra("id", item.id)
                intent.putExtra("isTracker", true)
                context.startActivity(intent)
            }
        }
    }
}
