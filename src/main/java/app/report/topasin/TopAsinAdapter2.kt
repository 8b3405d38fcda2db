/*
 * Shows a table of figures per ASIN as a flat RecyclerView list and, when a data cell is tapped,
 * fetches that ASIN's profit comparison and shows it in a popup. setData supplies the rows and the
 * ASINs. Each row is a list whose first entry is the row title, and a list position maps to a row
 * and column by dividing by the row width. A tap sends the column's ASIN and the stored date range
 * to pullReportProfit. On success, bindResult turns the returned map into seven comparison rows,
 * each a current value plus its change against the last cycle, which CostAdapter shows under seven
 * headers. The popup and its adapter are built on the first load and reused afterwards.
 */
package app.report.topasin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holder.StringDataHolder as BaseHolder
import app.holder.DataHolder as UpdownHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutReportPopupBinding
import com.garrotec.app.module.analysis.ad.bean.DueAsinProfitBody
import com.garrotec.app.module.report.bean.AsinProfit
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.Ama4sellerUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class TopAsinAdapter2(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for column 0 of each row; only the title text is read.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView? = itemView.findViewById(R.id.item_title)
        private val titleLayout: LinearLayout? = itemView.findViewById(R.id.asin_title_item)

        fun getTitleView() = titleText
    }

    /**
     * Holder for data cells; the up/down icon is looked up but bind always hides it.
     */
    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cellText: TextView? = itemView.findViewById(R.id.asin_cell)
        private val updownIcon: ImageView? = itemView.findViewById(R.id.cell_updown)
        private val cellLayout: LinearLayout? = itemView.findViewById(R.id.asin_item)

        fun getCellLayout() = cellLayout

        fun getCellText() = cellText

        fun getUpdownIcon() = updownIcon
    }

    /**
     * Null until the first successful load; from then on every tap reuses this same popup.
     */
    private var dialog: AlertDialog? = null
    /**
     * Assigned only together with dialog and rebound on every load, so it is never read before the
     * first popup is built.
     */
    private lateinit var mDialogView: View
    /**
     * Row-major table. The size of the first row sets the column count for all rows, so every row
     * must have the same length. Each entry must be a DataHolder.
     */
    private val cellRows: ArrayList<Any> = arrayListOf()
    /**
     * Holds one ASIN per data column. Column c maps to index c - 1, and entries are cast to
     * AsinProfit when a cell is tapped.
     */
    private val asinList: ArrayList<Any> = arrayListOf()
    /**
     * Written only by setData, and read when building the profit request body.
     */
    private lateinit var mStartDay: String
    private lateinit var mEndDay: String
    /**
     * Created with the dialog; bindResult pushes each new result into it.
     */
    private lateinit var mCostRowAdapter: CostAdapter

    /**
     * Builds seven headers, one for each row bindResult adds, in the same order. The sales, profit
     * and cost titles are formatted with the current account's currency symbol, and the !! throws
     * if no account is current.
     */
    private fun buildHeaders(): ArrayList<Any> {
        val headerList: ArrayList<Any> = arrayListOf()
        val titleTitle = BaseHolder(mContext.getString(R.string.report_view_title))
        val titleData = BaseHolder(mContext.getString(R.string.rank_detail_salesvolume_line_title))
        val titleSwitch = BaseHolder(mContext.getString(R.string.report_exchange_ratio_title))
        val titleSales = BaseHolder(String.format(mContext.getString(R.string.report_sales_title),UserAccountManager.findCurrentAccount()!!.currencySymbol))
        val titleProfit = BaseHolder(String.format(mContext.getString(R.string.report_profit_title), UserAccountManager.findCurrentAccount()!!.currencySymbol))
        val titleProfitRatio = BaseHolder(mContext.getString(R.string.report_profit_ratio_title))
        val all_cost = BaseHolder(String.format(mContext.getString(R.string.report_cost_all), UserAccountManager.findCurrentAccount()!!.currencySymbol))
        headerList.apply {
            add(titleTitle)
            add(titleData)
            add(titleSwitch)
            add(titleSales)
            add(titleProfit)
            add(titleProfitRatio)
            add(all_cost)
        }
        return headerList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_asin_data, parent, false)
            TitleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_asin_data1, parent, false)
            CellViewHolder(itemView)
        }
    }

    /**
     * The first column of every row uses view type 0. For example, with rows four entries wide,
     * positions 0, 4 and 8 are titles and all others are cells.
     */
    override fun getItemViewType(position: Int): Int {
        return if (cellRows.size == 0) {
            0
        } else {
            if (position % (cellRows[0] as ArrayList<*>).size == 0) {
                0
            } else {
                1
            }
        }
    }

    /**
     * Rows times row width; an empty table yields zero items, so bind and clicks never run before
     * setData fills it.
     */
    override fun getItemCount(): Int {
        return if (cellRows.size == 0) {
            0
        }else{
            cellRows.size * (cellRows[0] as ArrayList<*>).size
        }

    }

    /**
     * Appends a [value, change] pair for whole-number metrics. The change holder's state is 0 for
     * equal, 1 for a rise and -1 for a fall. Its data is the size of the change relative to the
     * last cycle.
     */
    fun addCountRow(bean: CompareBean, cellList: ArrayList<Any>) {
        // toInt truncates toward zero, so both the shown value and the comparison ignore
        // fractions; 12.9 becomes 12.
        val valueCurrent = bean.current.toInt()
        val valueLastCyc = bean.lastCyc.toInt()
        val rowList = arrayListOf<Any>()
        val currentBean = UpdownHolder(valueCurrent.toString())
        val updownIcon = UpdownHolder()
        when {
            valueCurrent == valueLastCyc -> {
                updownIcon.state = 0
            }
            valueCurrent > valueLastCyc -> {
                updownIcon.state = 1
            }
            else -> {
                updownIcon.state = -1
            }
        }
        // Only the magnitude is kept here; the direction lives in state.
        val subValueDouble = Ama4sellerUtils.roundDouble2(abs(valueCurrent.toDouble() - valueLastCyc.toDouble()))
        // With no previous value there is no base to divide by, so the change shows "-" whatever
        // the current value is.
        if (valueLastCyc.toDouble() == 0.toDouble()) {
            if (valueCurrent.toDouble() == 0.toDouble()) {
                updownIcon.data = "-"
            } else {
                updownIcon.data = "-"
            }
        }else {
            // Example: current 120 and last 100 give a difference of 20, and 20 / 100 = 0.2, shown
            // as 20 with a % suffix.
            val ratio = Ama4sellerUtils.roundDouble4(subValueDouble/valueLastCyc)*100
            updownIcon.data = Ama4sellerUtils.roundDouble2(ratio).toString() + "%"
        }
        rowList.add(currentBean)
        rowList.add(updownIcon)
        cellList.add(rowList)
    }

    /**
     * Appends a share row, numerator over total, for both periods. The shown value is the current
     * share as a percentage. The change is the relative change of the share, not the difference in
     * points.
     */
    fun addPercentRow(currentFloatValue: Double, lastCycFloatValue: Double, currentTotalValue: Double, lastCycTotalValue: Double, cellList: ArrayList<Any>) {
        // A zero numerator or zero total gives a share of 0 and avoids dividing by zero. The shown
        // text becomes "-".
        val ratioCurrentValue = if (currentFloatValue == 0.toDouble() || currentTotalValue == 0.toDouble()) {
            0.toDouble()
        } else {
            Ama4sellerUtils.roundDouble4(currentFloatValue / currentTotalValue)
        }
        val currentPercentage = if (currentFloatValue == 0.toDouble() || currentTotalValue == 0.toDouble()) {
            "-"
        } else {
            Ama4sellerUtils.roundDouble2(ratioCurrentValue * 100).toString() + "%"
        }
        val ratioLastCycValue = if (lastCycFloatValue == 0.toDouble() || lastCycTotalValue == 0.toDouble()) {
            0.toDouble()
        } else {
            Ama4sellerUtils.roundDouble4(lastCycFloatValue / lastCycTotalValue)
        }
        val rowList = arrayListOf<Any>()
        val currentBean = UpdownHolder(currentPercentage)
        val updownIcon = UpdownHolder()
        when {
            // States compare the shares, so a current "-" (share 0) against any positive last
            // share counts as a fall.
            ratioCurrentValue == ratioLastCycValue -> {
                updownIcon.state = 0
            }
            ratioCurrentValue > ratioLastCycValue -> {
                updownIcon.state = 1
            }
            else -> {
                updownIcon.state = -1
            }
        }
        val subSubValueDouble = Ama4sellerUtils.roundDouble4(abs(ratioCurrentValue - ratioLastCycValue))
        if (ratioLastCycValue == 0.toDouble()) {
            if (ratioCurrentValue == 0.toDouble()) {
                updownIcon.data = "-"
            } else {
                updownIcon.data = "-"
            }
        }else {
            // Example: 5 of 100 now against 4 of 100 before gives shares 0.05 and 0.04. 0.01 /
            // 0.04 = 0.25, shown as 25%.
            val subPercentage = Ama4sellerUtils.roundDouble4(subSubValueDouble/abs(ratioLastCycValue))*100
            updownIcon.data = Ama4sellerUtils.roundDouble2(subPercentage).toString() + "%"
        }
        rowList.add(currentBean)
        rowList.add(updownIcon)
        cellList.add(rowList)
    }

    /**
     * Appends a [value, change] pair for amounts that may be fractional or negative.
     */
    private fun addRatioRow(currentValue: Double, lastCycValue: Double, cellList: ArrayList<Any>) {
        val rowList = arrayListOf<Any>()
        // The raw Double is shown unrounded, for example "1234.5".
        val currentBean = UpdownHolder(currentValue.toString())
        val updownIcon = UpdownHolder()
        when {
            currentValue == lastCycValue -> {
                updownIcon.state = 0
            }
            currentValue > lastCycValue -> {
                updownIcon.state = 1
            }
            else -> {
                updownIcon.state = -1
            }
        }
        val subValueDouble = Ama4sellerUtils.roundDouble2(abs(currentValue - lastCycValue))
        if (lastCycValue == 0.toDouble()) {
            if (currentValue == 0.toDouble()) {
                updownIcon.data = "-"
            } else {
                updownIcon.data = "-"
            }
        }else{
            // Dividing by abs keeps the percentage positive when the last value was negative. Last
            // profit -50 and current 25 give 75 / 50 = 1.5, shown as 150% with state 1.
            val ratio = Ama4sellerUtils.roundDouble4(subValueDouble/ abs(lastCycValue))*100
            updownIcon.data = Ama4sellerUtils.roundDouble2(ratio).toString() + "%"
        }
        rowList.add(currentBean)
        rowList.add(updownIcon)
        cellList.add(rowList)
    }

    /**
     * A missing key reads as 0, which then shows as "-" through the zero-base rule. A present
     * value that is not a CompareBean throws.
     */
    private fun getCurrentValue(dataMap: HashMap<String, Any>, rowName: String): Double {
        return if (dataMap[rowName] == null) {
            0.toDouble()
        } else {
            val bean = dataMap[rowName] as CompareBean
            bean.current
        }
    }

    private fun getLastCycValue(dataMap: HashMap<String, Any>, rowName: String): Double {
        return if (dataMap[rowName] == null) {
            0.toDouble()
        } else {
            val bean = dataMap[rowName] as CompareBean
            bean.lastCyc
        }
    }

    /**
     * Adds four rows: sales, profit, profit over sales, and cost. Cost is read first but appended
     * last so the order matches the headers.
     */
    fun addProfitRows(result: HashMap<String, Any>, cellList: ArrayList<Any>) {
        val currentSaleTotalSales = getCurrentValue(result, "principal")
        val lastCycSaleTotalSales = getLastCycValue(result, "principal")
        val currentSaleTotalCost = getCurrentValue(result, "cost")
        val lastCycSaleTotalCost = getLastCycValue(result, "cost")
        val currentSaleTotalProfit = getCurrentValue(result, "profit")
        val lastCycSaleTotalProfit = getLastCycValue(result, "profit")
        addRatioRow(currentSaleTotalSales, lastCycSaleTotalSales, cellList)
        addRatioRow(currentSaleTotalProfit, lastCycSaleTotalProfit, cellList)
        addPercentRow(currentSaleTotalProfit, lastCycSaleTotalProfit, currentSaleTotalSales, lastCycSaleTotalSales, cellList)
        addRatioRow(currentSaleTotalCost, lastCycSaleTotalCost, cellList)
    }

    /**
     * Runs only when the table has items, so reading the first row is always possible here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: with rows four entries wide, position 9 is row 2, column 1.
        val rowIndex = position / (cellRows[0] as ArrayList<*>).size
        val colIndex = position % (cellRows[0] as ArrayList<*>).size
        if (holder is TitleViewHolder) {
            val title = holder.getTitleView()!!
            title.text = ((cellRows[rowIndex] as ArrayList<*>)[colIndex] as UpdownHolder).data.toString()
        } else if (holder is CellViewHolder) {
            // Even columns get one background and odd columns the other, banding the table by
            // column.
            if (colIndex % 2 == 0) {
                holder.getCellLayout()!!.setBackgroundResource(R.color.common_split_line2)
            } else {
                holder.getCellLayout()!!.setBackgroundResource(R.color.common_bg)
            }
            val cellBean = (cellRows[rowIndex] as ArrayList<*>)[colIndex] as UpdownHolder
            val cellText = holder.getCellText()!!
            cellText.text = cellBean.data.toString()
            val updownIcon = holder.getUpdownIcon()!!
            updownIcon.visibility = View.GONE

            // Only data cells get a click listener, so titles in column 0 never trigger a load.
            holder.itemView.setOnClickListener {
                onItemClick(colIndex, it)
            }
        }
    }

    // Column 0 holds the row titles, so column i belongs to asinList[i - 1]
    private fun onItemClick(column: Int, view: View) {
        // Any failure, such as an index outside asinList or an entry that is not AsinProfit, is
        // swallowed and the tap does nothing.
        try {
            val bean = asinList[column - 1] as AsinProfit
            loadAsinProfit(bean)
        } catch (e: Exception) {
        }
    }

    private fun loadAsinProfit(bean: AsinProfit) {
        // The request runs on the IO scheduler and is observed on the main thread, so bindResult
        // can touch views and the dialog.
        AuthApiClient.getInstance()
                .createService(AnalyticsService::class.java)
                .pullReportProfit(
                        DueAsinProfitBody(
                                bean.asin,
                                mStartDay,
                                mEndDay
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {

                    override fun onSuccess(t: Any?) {
                        // The response is taken to be a map of metric name to CompareBean; any
                        // other shape throws a ClassCastException here.
                        t as HashMap<String, Any>
                        bindResult(t)
                    }

                    private fun bindResult(result: HashMap<String, Any>) {
                        Ama4sellerUtils.logItemClick("周报", "23007","查看ASIN详细报告")
                        // The dialog, its view, the close button and the cost adapter are set up
                        // once. Later loads only refill the data.
                        if (dialog == null) {
                            mDialogView = View.inflate(mContext, R.layout.layout_report_popup, null)
                            val bind = LayoutReportPopupBinding.bind(mDialogView)
                            dialog =
                                    MaterialAlertDialogBuilder(mContext)
                                            .setView(mDialogView)
                                            .create()
                            // A transparent window background lets the popup layout draw its own
                            // shape.
                            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            bind.updateClose.setOnClickListener {
                                dismissDialog(it)
                            }
                            mCostRowAdapter = CostAdapter(2, mContext)
                            bind.itemReport.layoutManager = LinearLayoutManager(mContext)
                            bind.itemReport.adapter = mCostRowAdapter
                        }
                        // Rebinds to the kept view so the same widgets are updated on every load,
                        // not only on the first.
                        val bind = LayoutReportPopupBinding.bind(mDialogView)
                        // An exception from show is ignored and the rows are still filled.
                        try {
                            dialog!!.show()
                        } catch (e: Exception) {
                        }

                        bean.setHeader(bind.header.nameTwo, bind.header.nameThree, bind.header.nameFour, bind.header.nameOne, bind.header.asinImage)
                        bind.header.actionDel.visibility = View.GONE
                        val list = arrayListOf<Any>()
                        // Requires "visits" and "quantity" in the response, because the !! throws
                        // if either is missing. Profit keys, by contrast, fall back to 0.
                        addCountRow(result["visits"]!! as CompareBean, list)
                        addCountRow(result["quantity"]!! as CompareBean, list)
                        // The second share row is quantity over visits for both periods.
                        addPercentRow(
                                (result["quantity"]!! as CompareBean).current,
                                (result["quantity"]!! as CompareBean).lastCyc,
                                (result["visits"]!! as CompareBean).current,
                                (result["visits"]!! as CompareBean).lastCyc,
                                list)
                        addProfitRows(result,list)
                        // Headers and rows are both seven long and in matching order, so they stay
                        // aligned.
                        mCostRowAdapter.setData(buildHeaders(), list)
                    }
                })
    }

    private fun dismissDialog(view: View?) {
        // Only reachable from the close button, which exists only once the dialog has been built.
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }

    }

    /**
     * Must run before any tap, since it is the only writer of the date range. It replaces the
     * table and the ASIN list, then redraws everything.
     */
    fun setData(asins: ArrayList<Any>,rowHeaders :ArrayList<Any>,startDay: String, endDay: String) {
        mStartDay = startDay
        mEndDay = endDay
        cellRows.clear()
        cellRows.addAll(rowHeaders)
        asinList.clear()
        asinList.addAll(asins)
        notifyDataSetChanged()
    }
}
