/*
 * Binds table rows into a RecyclerView, each row being a title row, a total row or a data row.
 * updateRows replaces the whole data set. For every position, onBindViewHolder works out a stripe
 * index that counts only data rows and checks whether any row shows an arrow, then hands these
 * values, together with the weight and padding settings, to TableRowViewHolder.bind. Each bind
 * rebuilds one value TextView per cell inside valuesContainer. Changes made through
 * setColumnWeight and setRowPadding apply only to rows bound after the call.
 */
package app.ui.table

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemTableRowBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData

class TableRowAdapter(
    private val context: Context,
    private var showTotalRow: Boolean = false,
    private val onRowClick: (TableRowData) -> Unit
) : RecyclerView.Adapter<TableRowAdapter.TableRowViewHolder>() {

    private val rows = mutableListOf<TableRowData>()
    /**
     * This is the label column's weight, set against value cells that have weight 1 each.
     */
    private var columnWeight: Float = 2.0f
    private var rowPadding: Float = 4.0f
    /**
     * Title rows add this to the label weight so the label can take space from the hidden value
     * cells.
     */
    private val extraWeight: Float = 2.0f

    fun updateRows(newData: List<TableRowData>) {
        rows.clear()
        rows.addAll(newData)
        // This is taken from the first row only and is false for an empty list.
        showTotalRow = newData.firstOrNull()?.isTotalRow ?: false
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so rows already on screen keep their old weight until they are
     * bound again.
     */
    fun setColumnWeight(weight: Float) {
        columnWeight = weight
    }

    fun setRowPadding(padding: Float) {
        rowPadding = padding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableRowViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_table_row, parent, false)
        return TableRowViewHolder(view, onRowClick)
    }

    override fun onBindViewHolder(holder: TableRowViewHolder, position: Int) {
        // Title and total rows do not move the stripe. For example, with rows [title, total, a,
        // b], a gets 0 and is white, and b gets 1 and uses home_bg_color.
        val displayPosition = rows.subList(0, position).count { !it.isTitleRow && !it.isTotalRow }
        // Any visible arrow anywhere in the table changes the right padding of every row, which
        // keeps the columns lined up.
        val hasArrow = rows.any { it.arrowState == ArrowState.VISIBLE }
        holder.bind(rows[position], displayPosition, columnWeight, rowPadding, extraWeight, hasArrow)
    }

    override fun getItemCount(): Int = rows.size

    class TableRowViewHolder(
        itemView: View,
        private val onRowClick: (TableRowData) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemTableRowBinding.bind(itemView)
        private val context: Context = itemView.context

        /**
         * Holders are reused across row types, so each branch must reset what the other branch
         * sets: listeners, compound drawables, visibility and typeface.
         */
        fun bind(rowData: TableRowData, rowIndex: Int, weight: Float, rowPadding: Float, extraWeight: Float, hasArrow: Boolean) {
            if (rowData.isTitleRow) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_table_header))
                itemView.setOnClickListener(null)
                binding.firstColumnContainer.setOnClickListener(null)
                binding.colorDot.visibility = View.GONE
                binding.valuesContainer.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.tvLabel.text = rowData.label
                binding.tvLabel.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvLabel.setCompoundDrawables(null, null, null, null)
                val params = binding.firstColumnContainer.layoutParams as LinearLayout.LayoutParams
                // For example, with the default weights the title label gets 2 + 2 = 4.
                params.weight = weight + extraWeight
                return
            }

            itemView.setOnClickListener { onRowClick(rowData) }

            // When a tip is present, a help icon appears to the right of the label and tapping the
            // label column opens a dialog. setBounds is needed because setCompoundDrawables does
            // not size the drawable.
            if (rowData.tip.isNotEmpty()) {
                val tipIcon = ContextCompat.getDrawable(context, R.drawable.icon_help_info)
                tipIcon?.setBounds(0, 0, tipIcon.minimumWidth, tipIcon.minimumHeight)
                binding.tvLabel.setCompoundDrawables(null, null, tipIcon, null)
                binding.firstColumnContainer.setOnClickListener {
                    Ama4sellerUtils.showTipDialog(context, rowData.tip, rowData.label,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE), Gravity.LEFT)
                }
            } else {
                binding.tvLabel.setCompoundDrawables(null, null, null, null)
                binding.firstColumnContainer.setOnClickListener(null)
            }

            binding.valuesContainer.visibility = View.VISIBLE

            val labelParams = binding.firstColumnContainer.layoutParams as LinearLayout.LayoutParams
            // This resets the weight, because a holder that last showed a title row still has the
            // enlarged weight.
            labelParams.weight = weight

            if (rowData.isTotalRow) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_table_sum))
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(context, if (rowIndex % 2 == 0) R.color.white else R.color.home_bg_color)
                )
            }

            binding.tvLabel.text = rowData.label
            binding.tvLabel.setTypeface(if (rowData.isLabelBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            binding.tvLabel.setTextColor(rowData.labelColorInt ?: ContextCompat.getColor(context, R.color.common_3))

            // The dot is tinted only when its background is a GradientDrawable; otherwise it keeps
            // its existing color.
            if (rowData.colorInt != null) {
                binding.colorDot.visibility = View.VISIBLE
                (binding.colorDot.background as? GradientDrawable)?.setColor(rowData.colorInt)
            } else {
                binding.colorDot.visibility = View.GONE
            }

            // Old cell views are removed first so that a reused holder does not keep cells from
            // its previous row.
            binding.valuesContainer.removeAllViews()
            rowData.values.forEach { cellValue ->
                val textView = TextView(context).apply {
                    text = cellValue.displayValue
                    val numericValue = cellValue.numericValue
                    // 优先用 textColorInt，否则按数值判断红/灰
                    setTextColor(rowData.textColorInt ?: if (numericValue != null && numericValue < 0)
                        ContextCompat.getColor(context, R.color.proportion_down)
                    else
                        ContextCompat.getColor(context, R.color.common_3))
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // A width of zero with weight 1 gives every value column an equal share of the
                    // leftover width.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                }
                binding.valuesContainer.addView(textView)
            }

            binding.ivArrow.visibility = when (rowData.arrowState) {
                ArrowState.VISIBLE -> View.VISIBLE
                // INVISIBLE keeps the arrow's space so this row's cells line up with rows that
                // show an arrow, while GONE gives that space back.
                ArrowState.INVISIBLE -> View.INVISIBLE
                ArrowState.GONE -> View.GONE
            }

            val leftRight = ScreenUtils.dp2pxInt(10)
            val top = ScreenUtils.dp2pxInt(4)
            val right = ScreenUtils.dp2pxInt(2)

            // Total rows use a fixed 4dp of vertical padding, and other rows use rowPadding
            // converted from dp.
            val vertical = if (rowData.isTotalRow) top else ScreenUtils.dp2px(rowPadding)
            // When arrows are present, the right padding shrinks to 2dp; otherwise both sides use
            // 10dp.
            if (hasArrow) {
                itemView.setPadding(leftRight, vertical, right, vertical)
            } else {
                itemView.setPadding(leftRight, vertical, leftRight, vertical)
            }
        }
    }
}
