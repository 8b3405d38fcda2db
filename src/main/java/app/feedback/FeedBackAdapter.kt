/*
 * Builds the feedback list rows. Each item is cast to FeedBackBean and handed to
 * FeedBackViewHolder, which fills in the order id, star count, review time and comment text.
 * Tapping a row logs the click, stores the bean in PackageState.feedBack and opens
 * FeedBackDetailActivity. onPageChange passes a size on to the base adapter's load-more listener.
 * Use the context constructor, because inflating and binding read the lateinit mContext.
 */
package app.feedback

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFeedbackItemBinding
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.notification.feedback.detail.FeedBackDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils

class FeedBackAdapter : BaseRecyclerAdapter<Any> {
    lateinit var mContext: Context

    /**
     * items starts as an empty ArrayList. The no-arg constructor leaves mContext unset, so
     * onCreateItemViewHolder would throw UninitializedPropertyAccessException.
     */
    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }
    constructor() : super()

    fun onPageChange(size: Int) {
        loadMoreListener?.loadPage(size)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterData = items[position]
        val itemView: FeedBackViewHolder = holder as FeedBackViewHolder
        // Every item must be a FeedBackBean; any other type throws ClassCastException here.
        val feedBaclbean = adapterData as FeedBackBean
        itemView.bind113(feedBaclbean,mContext)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_feedback_item, parent, false)
        return FeedBackViewHolder(contentView)
    }

    @Suppress("UNCHECKED_CAST")
    class FeedBackViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutFeedbackItemBinding.bind(containerView)
        fun bind113(
            bean: FeedBackBean, context: Context
        ) {
            bean.setDate()
            binding.header.mOrderId.text="${context.getString(R.string.feedback_order_id)}${bean.orderId}"
            // The number of stars drawn is set straight from rating.
            binding.header.mRate.setNumStars(bean.rating)
            binding.header.mReviewTime.text = DateFormatUtils.formatShopDateString(bean.commentTime.toString())
            binding.mContent.text = context.getString(R.string.feedback_content) + bean.comment
            containerView.setOnClickListener {
                Ama4sellerUtils.logItemClick("反馈信息","28002","反馈_详情")
                val intent= Intent(context, FeedBackDetailActivity::class.java)
                // The bean is handed over through shared PackageState rather than intent extras.
                // It is set before startActivity, so the field holds this row's bean when the
                // activity launches.
                PackageState.feedBack = bean
                context.startActivity(intent)
            }
        }

    }
}
