/*
 * Lists explore tool cards and reports which card was tapped, by its position, through an optional
 * OnIndexChangedListener. updateTools replaces the whole list and redraws every row. Clicks made
 * before setBackListener is called are ignored.
 */
package explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreToolItemBinding
import com.garrotec.app.module.explore.ExploreToolBean
import com.garrotec.app.util.OnIndexChangedListener

class ExploreToolAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var back: OnIndexChangedListener
    /**
     * The adapter keeps its own copy of the entries: updateTools copies them in, so later changes
     * to the caller's list don't reach the adapter until updateTools is called again.
     */
    private val tools = ArrayList<ExploreToolBean>()

    fun setBackListener(back: OnIndexChangedListener) {
        this.back = back
    }

    fun updateTools(data: ArrayList<ExploreToolBean>) {
        tools.clear()
        tools.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tools.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToolViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(parent.context).inflate(R.layout.layout_explore_tool_item, parent, false)
        return ToolViewHolder(holderView)
    }

    inner class ToolViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutExploreToolItemBinding.bind(containerView)
        fun bind(position: Int) {
            val bean = tools[position]
            binding.ivIcon.setImageResource(bean.image)
            binding.tvToolName.text = bean.title
            binding.tvToolLabel.text = bean.description
            // Set in both cases because rows are recycled; otherwise a reused row could keep the
            // tag of an earlier new tool.
            binding.tvTag.visibility = if (bean.isNew) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The reported index is the position at bind time, which follows the tool list order;
            // for example, the first entry of getExploreTools reports 0.
            containerView.setOnClickListener {
                if (this@ExploreToolAdapter::back.isInitialized) {
                    back.onIndexChanged(position)
                }
            }
        }
    }
}
