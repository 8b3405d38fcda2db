/*
 * Lists top-selling ASINs, one row per item, where `setItems` replaces the whole list and redraws.
 * The constructor flags pick what each row shows. `mode` picks the metric: 0 is the sales amount
 * with `symbols` as prefix, 1 is quantity, 2 is sales volume. `period` picks the headings: 0 is
 * last/previous N days, 1 is weeks, 2 is months. Position picks the rank color. A comparison with
 * the previous period is drawn only when `compareBean` exists, and a chart only when `listBeans`
 * exists. Tapping a title opens the product page built from the current account.
 */
package app.salesprofit.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAsinDayItemBinding
import com.garrotec.app.module.analysis.salesprofit.day.single.TopAsinSalesBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

/*
day week month mode type -> charts
 */
class TopAsinAdapter(val mContext: Context, val mode: Int, val days: Int, val period: Int, val symbols: String) : RecyclerView.Adapter<TopAsinAdapter.ViewHolder>() {

    /**
     * Kept private and filled only by copying in `setItems`, so later changes to a caller's list
     * do not reach the adapter.
     */
    private var items = ArrayList<TopAsinSalesBean>()
    /**
     * Captured once at construction, so switching accounts afterwards is not reflected in existing
     * rows.
     */
    val account = UserAccountManager.findCurrentAccount()
    /**
     * Empty when there is no current account. It is used only to format the sales amount.
     */
    private val marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_asin_day_item, parent, false))
    }

    /**
     * Clears and copies rather than keeping the caller's list, then redraws every row.
     */
    fun setItems(beans: ArrayList<TopAsinSalesBean>) {
        items.clear()
        items.addAll(beans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAsinDayItemBinding.bind(containerView)

        fun bind(position: Int) {
            // 首先设置商品的基础信息
            val salesBean = items[position].salesBean ?: return

            salesBean.setImage(mContext, binding.img)

            // Ranks are 1-based: position 0 shows "1".
            binding.rankValue.text = "${position + 1}"
            // Positions 0 to 4 use `percent_1` to `percent_5`. Position 5 and beyond reuse
            // `percent_1`, so position 7 shows rank 8 in the first color.
            when (position) {
                0 -> {
                    binding.chart.setBaseEventColor(R.color.percent_1, R.color.percent_1_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_1))
                }
                1 -> {
                    binding.chart.setBaseEventColor(R.color.percent_2, R.color.percent_2_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_2))
                }
                2 -> {
                    binding.chart.setBaseEventColor(R.color.percent_3, R.color.percent_3_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_3))
                }
                3 -> {
                    binding.chart.setBaseEventColor(R.color.percent_4, R.color.percent_4_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_4))
                }
                4 -> {
                    binding.chart.setBaseEventColor(R.color.percent_5, R.color.percent_5_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_5))
                }
                else -> {
                    binding.chart.setBaseEventColor(R.color.percent_1, R.color.percent_1_event)
                    binding.rank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.percent_1))
                }
            }

            // 设置当前数值
            when (mode) {
                0 -> {
                    binding.name.text = mContext.getString(R.string.report_sales_real) + ":"
                    // The principal is formatted for the account's marketplace and then prefixed
                    // with the currency `symbols`.
                    binding.value.text = symbols + Ama4sellerUtils.formatByMarketplace(marketPlaceId, salesBean.principal)
                }
                1 -> {
                    // 数量
                    binding.name.text = mContext.getString(R.string.product_quantity_head)
                    binding.value.text = salesBean.quantityText
                }
                2 -> {
                    binding.name.text = mContext.getString(R.string.rank_detail_sales_volume)
                    binding.value.text = salesBean.totalQuantityText
                }
            }

            /*
            商品名称
             */
            binding.asinTitle.text = salesBean.title
            /*
            根据返回的type，设置标题名称
             */
            when (period) {
                0 -> {
                    // The day count fills both templates, so `days` 7 goes into the last and
                    // previous headings alike.
                    binding.currentTitle.text = String.format(mContext.getString(R.string.last_template), days.toString())
                    binding.previousTitle.text = String.format(mContext.getString(R.string.previous_template), days.toString())
                }
                1 -> {
                    binding.currentTitle.text = mContext.getString(R.string.current_week)
                    binding.previousTitle.text = mContext.getString(R.string.previous_week)
                }
                2 -> {
                    binding.currentTitle.text = mContext.getString(R.string.current_month)
                    binding.previousTitle.text = mContext.getString(R.string.previous_month)
                }
            }

            /*
            点击跳转到亚马逊商品页
             */
            binding.asinTitle.setOnClickListener {
                // The tap requires `mContext` to be an Activity and a current account. Otherwise
                // the cast or `!!` throws.
                Ama4sellerUtils.openUrl(mContext as Activity, account!!.getAmazonUrl(salesBean.asin))
            }

            // 与上期比较的
            if (items[position].compareBean != null) {
                when (mode) {
                    0 -> {
                        // 本金的比较
                        binding.currentValue.text = items[position].compareBean!!.getStandardCurrent(symbols)
                    }
                    1 -> {
                        // 数量
                        binding.currentValue.text = items[position].compareBean!!.standardIntCurrent
                    }
                    2 -> {
                        binding.currentValue.text = items[position].compareBean!!.standardIntCurrent
                    }
                }
                // A change of zero counts as up and takes the up color and arrow.
                if (items[position].compareBean!!.upOrDown >= 0) {
                    binding.previousValue.setTextColor(ContextCompat.getColor(mContext, R.color.up))
                    binding.upDown.setImageResource(R.drawable.category_rank_up)
                } else {
                    binding.previousValue.setTextColor(ContextCompat.getColor(mContext, R.color.down))
                    binding.upDown.setImageResource(R.drawable.category_rank_down)
                }
                binding.previousValue.text = items[position].compareBean!!.upOrDownPercent
            }

            // 显示图表
            if (items[position].listBeans != null) {
                // The flag is true for modes 1 and 2, which are counts, and false for mode 0, the
                // money amount.
                binding.chart.initChart(items[position].listBeans!!, mode != 0)
            }
        }
    }
}
