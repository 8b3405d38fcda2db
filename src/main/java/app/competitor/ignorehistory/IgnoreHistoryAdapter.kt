/*
 * Lists CompetitorWhiteBean items in a RecyclerView, one row per bean showing its seller name and
 * seller id. Each row offers two actions: opening the bean's seller URL, and handing the bean to
 * the listener's onAdd.
 */
package app.competitor.ignorehistory

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCompetitorIgnoreHistoryItemBinding
import com.garrotec.app.module.competitoralert.ignorehistory.CompetitorWhiteBean
import com.garrotec.app.util.Ama4sellerUtils

class IgnoreHistoryAdapter : RecyclerView.Adapter<IgnoreHistoryAdapter.IgnoreHistoryViewHolder> {

    inner class IgnoreHistoryViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutCompetitorIgnoreHistoryItemBinding.bind(containerView)
        fun bind(bean: CompetitorWhiteBean) {
            binding.actionAmazon.setOnClickListener {
                // mContext must be an Activity here, or the cast throws a ClassCastException.
                Ama4sellerUtils.openUrl(mContext as Activity, bean.getSellerUrl())
            }
            binding.actionAdd.setOnClickListener {
                mIdListener.onAdd(bean)
            }
            binding.name.text = bean.sellerName
            binding.sellerId.text = bean.sellerId
        }
    }

    /**
     * Both lateinit fields are set only by the two-argument constructor. With the no-argument
     * constructor they must be assigned before rows are created or clicked, or access throws.
     */
    lateinit var mContext: Context
    private val list = ArrayList<CompetitorWhiteBean>()
    lateinit var mIdListener: CompetitorWhiteListener
    constructor()

    constructor(context: Context, idListener: CompetitorWhiteListener) : this() {
        this.mContext = context
        mIdListener = idListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IgnoreHistoryViewHolder {
        return IgnoreHistoryViewHolder(
            LayoutInflater.from(this.mContext).inflate(
                R.layout.layout_competitor_ignore_history_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IgnoreHistoryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown, then redraws every row.
     */
    fun setList(list: ArrayList<CompetitorWhiteBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
