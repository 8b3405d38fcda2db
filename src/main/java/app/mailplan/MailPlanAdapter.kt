/*
 * Renders MailPlanBean rows showing name, description and a status label colored by whether the
 * plan is active. Tapping a row opens MailPlanDetailActivity with the plan's fields as extras.
 * Items are held as Any and cast at bind time. The adapter must be built through the Context
 * constructor, because inflating and binding both read mContext. loadMore forwards a page request
 * to the base class's loadMoreListener when one is set.
 */
package app.mailplan

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMailPlanItemBinding
import com.garrotec.app.module.mailplan.bean.MailPlanBean
import com.garrotec.app.module.mailplan.item.MailPlanDetailActivity
import com.garrotec.app.util.Ama4sellerUtils

class MailPlanAdapter() : BaseRecyclerAdapter<Any>() {

    /**
     * Set only by the secondary constructor; using the no-argument constructor leaves it
     * uninitialized, and the first inflate or bind then throws.
     */
    lateinit var mContext: Context

    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList<Any>()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped without binding.
        if (holder !is MailPlanViewHolder) {
            return
        }
        // Every item at a MailPlanViewHolder position must be a MailPlanBean, or this cast throws.
        val item = this.items[position] as MailPlanBean
        holder.bind(item)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val layoutView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_mail_plan_item, parent, false)
        return MailPlanViewHolder(layoutView)
    }

    fun loadMore(position: Int) {
        loadMoreListener?.loadPage(position)
    }

    inner class MailPlanViewHolder constructor(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMailPlanItemBinding.bind(containerView)

        fun bind(item: MailPlanBean) {
            binding.name.text = item.name
            binding.content.text = item.description
            binding.status.text = item.getActiveStatus(mContext)
            // Only isActive == 1 gets the open color and background; any other value, including 0,
            // gets the paused styling.
            if (item.isActive == 1) {
                binding.status.setTextColor(
                        ContextCompat.getColor(mContext, R.color.status_open))
                binding.status.background = ContextCompat.getDrawable(mContext, R.drawable.bg_mail_open)
            } else {
                binding.status.setTextColor(
                        ContextCompat.getColor(mContext, R.color.status_paused))
                binding.status.background = ContextCompat.getDrawable(mContext, R.drawable.bg_mail_paused)
            }
            // The listener is replaced on each bind so that a recycled row opens the plan it
            // currently shows.
            containerView.setOnClickListener {
                val intent = Intent(mContext, MailPlanDetailActivity::class.java)
                intent.putExtra("name", item.name)
                intent.putExtra("id", item.id)
                intent.putExtra("description", item.description)
                intent.putExtra("isActive", item.isActive)
                // The integer flag is sent as a Boolean, so 1 becomes true and any other value
                // becomes false.
                intent.putExtra("isAmazonRequest", item.isAmazonRequest == 1)
                Ama4sellerUtils.logItemClick("自动索评", "31005", "单个计划详情")
                mContext.startActivity(intent)
            }
        }
    }
}
