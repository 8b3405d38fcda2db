/*
 * Builds a bordered table: a header row of text views sits above a RecyclerView whose rows a
 * TableRowAdapter draws. The first column gets weight firstColumnWeight and every other column
 * weight 1. This holds both in the header built by setHeaders and, through setColumnWeight, in the
 * adapter's rows, so headers line up with cells. Row clicks pass from the adapter's callback to a
 * listener stored on this view, with title rows filtered out.
 */
package com.garrotec.app.widget.table.row

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.table.TableRowData
import app.ui.table.TableRowAdapter

class DynamicTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface RowClickListener {
        fun onRowClick(rowData: TableRowData)
    }

    private val headerContainer: LinearLayout
    private val recyclerView: RecyclerView
    private val tableAdapter: TableRowAdapter
    private var rowClickListener: RowClickListener? = null

    /**
     * The setter pushes the weight to the adapter, but a header row already built keeps the old
     * weight until setHeaders runs again. With weight 2 and three columns, the first column gets
     * 2/4 of the width and each other column gets 1/4.
     */
    var firstColumnWeight: Float = 2f
        set(value) {
            field = value
            tableAdapter.setColumnWeight(value)
        }

    var verticalPadding: Float = 4f
        set(value) {
            field = value
            tableAdapter.setRowPadding(value)
        }

    init {
        orientation = VERTICAL
        // The layout is inflated into this view itself, so the header container and the list can
        // be found only after this line.
        LayoutInflater.from(context).inflate(R.layout.view_custom_table, this, true)
        clipToOutline = true

        val padding = ScreenUtils.dp2pxInt(1)
        setPadding(padding, padding, padding, padding)

        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.recycler_view_table)

        // Title rows are not clickable
        tableAdapter = TableRowAdapter(context) {
            if (!it.isTitleRow) {
                rowClickListener?.onRowClick(it)
            }
        }
        // Kotlin does not call a property setter for its initial value, so the starting weight and
        // padding are handed to the adapter here.
        tableAdapter.setColumnWeight(firstColumnWeight)
        tableAdapter.setRowPadding(verticalPadding)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = tableAdapter
        // Nested scrolling is off, so a scrolling parent moves the list as part of its own
        // content.
        recyclerView.isNestedScrollingEnabled = false

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(context, R.drawable.table_bg)
        if (divider != null) {
            decoration.setDrawable(divider)
        }
        recyclerView.addItemDecoration(decoration)
    }

    fun setData(data: List<TableRowData>) {
        tableAdapter.updateRows(data)
    }

    /**
     * Each call rebuilds the header row from scratch. An empty list still yields one empty
     * first-column header.
     */
    fun setHeaders(headers: List<String>, addSpacer: Boolean = false) {
        headerContainer.removeAllViews()

        // First column header
        headerContainer.addView(TextView(context).apply {
            text = headers.firstOrNull().orEmpty()
            setTextColor(ContextCompat.getColor(context, R.color.common_3))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, firstColumnWeight)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            setTypeface(typeface, Typeface.BOLD)
        })

        // Remaining headers
        headers.drop(1).forEachIndexed { index, title ->
            headers.size
            // Each later header is right-aligned with weight 1, so each takes an equal share of
            // the width left after the first column.
            headerContainer.addView(TextView(context).apply {
                text = title
                setTextColor(ContextCompat.getColor(context, R.color.common_3))
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                setTypeface(typeface, Typeface.BOLD)
            })
        }

        // The spacer has a fixed pixel width and no weight. Its width is taken first, and the
        // weighted columns share what remains.
        if (addSpacer) {
            headerContainer.addView(TextView(context).apply {
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.DIMEN_8),
                    LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after setData. A later call
     * replaces it.
     */
    fun setOnRowClickListener(listener: RowClickListener) {
        rowClickListener = listener
    }
}
