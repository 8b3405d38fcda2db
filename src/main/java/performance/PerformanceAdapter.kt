package performance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemPerformanceBinding
import com.garrotec.app.module.notification.performance.bean.PerformanceData
import com.garrotec.app.util.DateFormatUtils

/** Rows of account-performance notices: title, date, and an unread mark. */
class PerformanceAdapter(private val context: Context) : BaseRecyclerAdapter<PerformanceData>() {

    /** The view is told after each change whether any rows are left (content) or not (empty page). */
    fun setCallback(callback: PerformanceView) {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (itemCount == 0) callback.initRefreshAndEmpty() else callback.showContent()
            }
        })
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(context).inflate(R.layout.layout_item_performance, parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        val binding = (holder as Holder).binding
        binding.performanceContent.text = data.title
        // createdAt is in seconds, like PerformanceBean.createTime.
        binding.time.text = DateFormatUtils.formatDay(data.createdAt * 1000)
        binding.read.visibility = if (data.read == 0) View.VISIBLE else View.GONE
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LayoutItemPerformanceBinding.bind(view)
    }
}
