/*
 * Shows refund figures by day, or merged into week or month ranges, in date order. updateData
 * sorts the raw day rows by their yyyy-MM-dd date. In modes 1 and 2 it groups them by a range
 * label from DateFormatUtils, summing the counts and amounts into new beans and recomputing the
 * rate. It then sorts the groups by the date before the "~" in their label. Each bind shows one
 * row's figures, with the current account's currency symbol in the titles.
 */
package app.refund.reason

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundDetailTrackItemBinding
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import java.text.SimpleDateFormat

class RefundTrackAdapter(val mContext: Context) : RecyclerView.Adapter<RefundTrackAdapter.TrackViewHolder>() {

    private val items = ArrayList<StoreRefundDayBean>()

    /**
     * The mode last passed to updateData. Binding does not read it.
     */
    private var sortMode: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_detail_track_item, parent, false)
        return TrackViewHolder(view)
    }

    /**
     * An empty beans list (no refund days in the range) just empties the track list. A sortMode other than 0, 1 or 2 leaves the list
     * empty, since items is already cleared.
     */
    fun updateData(beans: ArrayList<StoreRefundDayBean>, sortMode: Int ) {
        items.clear()
        // Days are put in date order first, so the first and last items give the range bounds, and
        // mode 0 shows them in order.
        val items1 = beans.sortedWith(Comparator { o1, o2 -> compareByDate(o1, o2) })
        this.sortMode = sortMode
        // The earliest and latest dates clip the week or month ranges. With an empty list the
        // loops below never run, so these defaults are never used.
        val dateStart = items1.firstOrNull()?.date ?: ""
        val dateEnd = items1.lastOrNull()?.date ?: ""
        // 0：按天显示；1、2：按日期区间合并
        when (sortMode) {
            0 -> {
                items.addAll(items1)
            }
            // Week mode. Each day falls into a bucket keyed by its week label, and each bucket is
            // a fresh bean, so the input beans are never changed.
            1 -> {
                val map = HashMap<String, StoreRefundDayBean>()
                for (item in items1) {
                    val weekRange = DateFormatUtils.weekRange(item.date, dateStart, dateEnd)
                    var bean = map[weekRange]
                    if (bean == null) {
                        bean = StoreRefundDayBean()
                    }
                    // Bucket totals are running sums. Example: days with quantity 10 /
                    // quantityRefund 1 and quantity 30 / quantityRefund 2 give a bucket with
                    // quantity 40 and quantityRefund 3.
                    bean.principal = bean.principal + item.principal
                    bean.quantityRefund = bean.quantityRefund + item.quantityRefund
                    bean.quantity = bean.quantity + item.quantity
                    bean.refund = bean.refund + item.refund
                    // The rate is recomputed from the summed totals, not averaged from daily
                    // rates. For 3 of 40 it is 3 * 100 / 40 = 7.5. A zero quantity gives 0 instead
                    // of a division by zero.
                    if (bean.quantity == 0) {
                        bean.refundRate = 0.0F
                    } else {
                        bean.refundRate = bean.quantityRefund * 100.0F / bean.quantity
                    }
                    // The range label replaces the date, so later sorting and display use the
                    // label.
                    bean.date = weekRange
                    map[weekRange] = bean
                }
                // HashMap order is arbitrary, so buckets are re-sorted by the start date parsed
                // from the part of the label before "~".
                val items2 = map.values.sortedWith(Comparator { o1, o2 -> compareRangeStart(o1, o2) })
                items.addAll(items2)
            }
            // Month mode works like week mode, with buckets keyed by the month label.
            2 -> {
                val map = HashMap<String, StoreRefundDayBean>()
                for (item in items1) {
                    val monthRange = DateFormatUtils.monthRange(item.date, dateStart, dateEnd)
                    var bean = map[monthRange]
                    if (bean == null) {
                        bean = StoreRefundDayBean()
                    }
                    bean.principal = bean.principal + item.principal
                    bean.quantityRefund = bean.quantityRefund + item.quantityRefund
                    bean.quantity = bean.quantity + item.quantity
                    bean.refund = bean.refund + item.refund
                    if (bean.quantity == 0) {
                        bean.refundRate = 0.0F
                    } else {
                        bean.refundRate = bean.quantityRefund * 100.0F / bean.quantity
                    }
                    bean.date = monthRange
                    map[monthRange] = bean
                }
                val items2 = map.values.sortedWith(Comparator { o1, o2 -> compareRangeStartDate(o1, o2) })
                items.addAll(items2)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Both dates must parse as yyyy-MM-dd, or parse throws ParseException and the whole update
     * fails. A new formatter is made on each call.
     */
    private fun compareByDate(o1: StoreRefundDayBean, o2: StoreRefundDayBean): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val pt1 = sdf.parse(o1.date)
        val pt2 = sdf.parse(o2.date)
        return pt1.time.compareTo(pt2.time)
    }

    /**
     * The date text before any "~" must parse as yyyy-MM-dd. A label without "~" is parsed whole.
     */
    private fun compareRangeStart(o1: StoreRefundDayBean, o2: StoreRefundDayBean): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val pt1 = sdf.parse(o1.date.split("~")[0])
        val pt2 = sdf.parse(o2.date.split("~")[0])
        return pt1.time.compareTo(pt2.time)
    }

    /**
     * Same rule as compareRangeStart: orders month buckets by the start date in their label.
     */
    private fun compareRangeStartDate(o1: StoreRefundDayBean, o2: StoreRefundDayBean): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val pt1 = sdf.parse(o1.date.split("~")[0])
        val pt2 = sdf.parse(o2.date.split("~")[0])
        return pt1.time.compareTo(pt2.time)
    }

    // 往viewHolder绑定数据
    inner class TrackViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRefundDetailTrackItemBinding.bind(containerView)
        fun bind(pos: Int) {
            val item = items[pos]
            // When there is no current account, the titles are formatted with an empty symbol.
            val nowAccount = UserAccountManager.findCurrentAccount()
            val currencySymbol = nowAccount?.currencySymbol ?: ""
            binding.salesRealTitle.text = String.format(mContext.getString(R.string.rank_detail_sales_real), currencySymbol)
            binding.refundAmountTitle.text = String.format(mContext.getString(R.string.reimburse_money_symbol), currencySymbol)
            // Amounts go through roundFloat2 and the rate through formatPercentageDouble. Counts
            // are shown as plain integers.
            binding.rankDetailSalesReal.text = Ama4sellerUtils.roundFloat2(item.principal).toString()
            binding.refundOrderQuantity.text = item.quantity.toString()
            binding.reimburseRatio.text = Ama4sellerUtils.formatPercentageDouble(item.refundRate.toDouble())
            binding.reimburseMoney.text = Ama4sellerUtils.roundFloat2(item.refund).toString()
            binding.reimburseNum.text = item.quantityRefund.toString()
            binding.date.text = item.date
        }
    }
}
