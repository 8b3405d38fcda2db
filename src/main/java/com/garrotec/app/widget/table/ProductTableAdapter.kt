/*
 * Feeds a TableView with the corner, column headers, row headers and cells, sizing each view from
 * a pixel width list and a per-row height. Callers set columnDefinitions, the row index map and
 * the column widths before binding, because every bind call reads them. Row headers use one of two
 * view types: product rows get a ranked, image-bearing layout, and other rows get a label with an
 * expand arrow. Cells and row headers take their background from the row header item at the same
 * position, so a row's stripe color matches across columns. Row header taps are forwarded as
 * adapter positions.
 */
package com.garrotec.app.widget.table

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import app.marketplace2.Marketplace
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

class ProductTableAdapter(private val context: Context) :
    AbstractTableAdapter<Any?, Any?, Any?>() {

    private val inflater = LayoutInflater.from(context)

    /** 列定义列表，index 0 对应 headers[0] (行头列) */
    var columnDefinitions: List<ColumnDefinition<Any?>> = emptyList()

    /** 行 id → 数据索引映射，用于行背景色交替 */
    private var rowIndexMap: Map<String, Int> = emptyMap()

    /**
     * Only stores the map; rows already on screen keep their colors until they are bound again.
     */
    fun setRowIndexMap(map: Map<String, Int>) {
        rowIndexMap = map
    }

    /** 各列像素宽度，index 0 为行头列宽度 */
    private var columnWidths: List<Int> = emptyList()

    /**
     * Widths are read during binding, so set them before rows bind; with an empty list, views keep
     * their inflated widths.
     */
    fun setColumnWidths(widths: List<Int>) {
        columnWidths = widths
    }

    /**
     * Stays uninitialized until the caller assigns it; the click listener checks isInitialized, so
     * taps before then are ignored.
     */
    lateinit var onRowHeaderClickedCallback: (Int) -> Unit

    /**
     * Items that are not IExpandableRow are white, sub rows and the row with id "total" get their
     * own colors, and other rows alternate by their index in rowIndexMap; index 3 is odd and gets
     * home_bg_color, while index 2 or a missing id stays white.
     */
    private fun getRowBackgroundColor(rowData: Any?): Int {
        val row = rowData as? IExpandableRow<*> ?: return Color.WHITE
        if (row.isSubRow) return ContextCompat.getColor(context, R.color.bg_table_sub_row)
        if (row.id == "total") return ContextCompat.getColor(context, R.color.bg_table_sum)
        val index = rowIndexMap[row.id]
        return if (index != null && index % 2 != 0) ContextCompat.getColor(context, R.color.home_bg_color)
        else Color.WHITE
    }

    /**
     * Stacks the row color under the left/right line drawable so the borders stay visible; if
     * getDrawable returns null, the plain color is used instead.
     */
    private fun createRowBackground(rowData: Any?): Drawable {
        val colorDrawable = ColorDrawable(getRowBackgroundColor(rowData))
        val lineDrawable = ContextCompat.getDrawable(context, R.drawable.bg_text_left_right_line)
        return if (lineDrawable != null) LayerDrawable(arrayOf(colorDrawable, lineDrawable)) else colorDrawable
    }

    /**
     * Heights are in dp and converted to pixels when measured; product rows are taller so their
     * header layout fits.
     */
    private val productRowHeight = 40
    private val rowHeight = 36

    /**
     * Row headers and cells both call this, so every view in a row gets the same height, chosen by
     * the row header item's type.
     */
    private fun measureRowHeight(position: Int): Int {
        return if (getRowHeaderItem(position) is IProductRow) DeviceUtils.dp2pxInt(productRowHeight) else DeviceUtils.dp2pxInt(rowHeight)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = inflater.inflate(R.layout.table_view_cell_layout, parent, false)
        return CellViewHolder(layout)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = inflater.inflate(R.layout.table_view_column_header_layout, parent, false)
        return ColumnHeaderViewHolder(layout)
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        // viewType 1 is what getRowHeaderItemViewType returns for IProductRow items.
        val viewHolder: AbstractViewHolder = if (viewType == 1) {
            val layout = inflater.inflate(R.layout.layout_table_product_row_header, parent, false)
            ProductRowViewHolder(layout)
        } else {
            val layout = inflater.inflate(R.layout.table_view_row_header_layout, parent, false)
            RowHeaderViewHolder(layout)
        }
        // The listener is attached once per holder, so the position is read at click time rather
        // than captured when the holder is created.
        viewHolder.itemView.setOnClickListener {
            if (::onRowHeaderClickedCallback.isInitialized) {
                val position = viewHolder.adapterPosition
                // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no
                // adapter position.
                if (position != -1) {
                    onRowHeaderClickedCallback.invoke(position)
                }
            }
        }
        return viewHolder
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
        val corner = inflater.inflate(R.layout.table_view_corner_layout, parent, false)
        // The first column definition's header labels the corner, which is the column the row
        // headers display; the label is empty when no definitions are set.
        val cornerLabel = columnDefinitions.firstOrNull()?.header ?: ""
        corner.findViewById<TextView>(R.id.corner_textView).text = cornerLabel
        return corner
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: Any?, columnPosition: Int, rowPosition: Int) {
        // Cell items must be CellValue or null; any other type fails the cast.
        bindCell(holder, cellItemModel as CellValue?, columnPosition, rowPosition)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: Any?, columnPosition: Int) {
        bindColumnHeader(holder, columnHeaderItemModel as String?, columnPosition)
    }

    override fun getRowHeaderItemViewType(rowPosition: Int): Int {
        // Must agree with the viewType branch in onCreateRowHeaderViewHolder.
        return if (getRowHeaderItem(rowPosition) is IProductRow) 1 else 0
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: Any?, rowPosition: Int) {
        // columnWidths[0] is the row header column; layout params are reassigned only when a value
        // changes, since setting them requests a new layout.
        val layoutParams = holder.itemView.layoutParams
        if (columnWidths.isNotEmpty() && layoutParams.width != columnWidths[0]) {
            layoutParams.width = columnWidths[0]
            holder.itemView.layoutParams = layoutParams
        }
        val rowH = measureRowHeight(rowPosition)
        if (layoutParams.height != rowH) {
            layoutParams.height = rowH
            holder.itemView.layoutParams = layoutParams
        }
        // Sizing runs before this check, so a null item still keeps the row's width and height.
        if (rowHeaderItemModel == null) return

        holder.itemView.background = createRowBackground(rowHeaderItemModel)
        if (holder is ProductRowViewHolder && rowHeaderItemModel is IProductRow) {
            bindProductRowHeader(holder, rowHeaderItemModel, rowPosition)
        } else if (holder is RowHeaderViewHolder) {
            // The label is the first column definition's extractor applied to the row item; a null
            // result leaves the text empty.
            val labelText = columnDefinitions.firstOrNull()?.cellDataExtractor?.invoke(rowHeaderItemModel)
                ?.displayValue
            (holder as RowHeaderViewHolder).labelView.text = labelText
            holder.labelView.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            if (rowHeaderItemModel is IExpandableRow<*>) {
                (holder as RowHeaderViewHolder).arrowImage.visibility = when {
                    rowHeaderItemModel.isSubRow -> View.INVISIBLE
                    rowHeaderItemModel.subRows.isNullOrEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
                // The arrow points up while the row is expanded and down while it is collapsed.
                if (rowHeaderItemModel.subRows?.isNotEmpty() == true) {
                    val arrowRes = if (rowHeaderItemModel.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                    (holder as RowHeaderViewHolder).arrowImage.setImageResource(arrowRes)
                }
            } else {
                (holder as RowHeaderViewHolder).arrowImage.visibility = View.GONE
            }
        }
    }

    // ---- 绑定分发方法 ----
    fun bindCell(holder: AbstractViewHolder, value: CellValue?, columnPosition: Int, rowPosition: Int) {
        val layoutParams = holder.itemView.layoutParams
        // Cell columns are offset by one because columnWidths[0] belongs to the row header, so
        // column 0 uses columnWidths[1].
        if (columnWidths.size > columnPosition + 1) {
            val targetWidth = columnWidths[columnPosition + 1]
            if (layoutParams.width != targetWidth) {
                layoutParams.width = targetWidth
            }
        }
        val rowH = measureRowHeight(rowPosition)
        if (layoutParams.height != rowH) {
            layoutParams.height = rowH
            holder.itemView.layoutParams = layoutParams
        }

        val cellHolder = holder as CellViewHolder
        cellHolder.textView.text = value?.displayValue ?: ""
        // The color is looked up from the row header item, so each cell's stripe matches its row
        // header.
        holder.itemView.setBackgroundColor(getRowBackgroundColor(getRowHeaderItem(rowPosition)))

        val numericValue = value?.numericValue
        // Negative numbers use proportion_down; zero, positive and non-numeric cells use common_3.
        val textColor = if (numericValue != null && numericValue < 0.0) {
            ContextCompat.getColor(context, R.color.proportion_down)
        } else {
            ContextCompat.getColor(context, R.color.common_3)
        }
        cellHolder.textView.setTextColor(textColor)
    }

    fun bindColumnHeader(holder: AbstractViewHolder, headerText: String?, columnPosition: Int) {
        // Uses the same offset as the cells, so each header is as wide as its column.
        if (columnWidths.size > columnPosition + 1) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams.width != columnWidths[columnPosition + 1]) {
                layoutParams.width = columnWidths[columnPosition + 1]
                holder.itemView.layoutParams = layoutParams
            }
        }
        (holder as ColumnHeaderViewHolder).textView.text = headerText
    }

    private fun bindProductRowHeader(holder: ProductRowViewHolder, productRow: IProductRow, rowPosition: Int) {
        holder.asinView.text = productRow.asin

        // The rank is the one-based row position: position 0 shows 1 on the red badge, and ranks
        // from 3 up share the blue badge.
        val rank = rowPosition + 1
        holder.rankView.text = rank.toString()
        when (rank) {
            1 -> holder.rankView.setBackgroundResource(R.drawable.bg_product_rank_red)
            2 -> holder.rankView.setBackgroundResource(R.drawable.bg_product_rank)
            3 -> holder.rankView.setBackgroundResource(R.drawable.bg_product_rank_blue)
            else -> holder.rankView.setBackgroundResource(R.drawable.bg_product_rank_blue)
        }

        // A null image URL is passed on as an empty string.
        GlideImageLoader.loadRewrittenImage(context, productRow.imageUrl ?: "", holder.rankImage)

        // Puts the marketplace's region flag beside the shop name, sized to 12dp.
        val flagRes = Marketplace.getRegionImageByMarketplace(productRow.marketplaceId)
        Ama4sellerUtils.setDrawableSize(context, flagRes, productRow.shopName, holder.shopView, DeviceUtils.dp2pxFloat(12).toInt())
    }

    // ---- ViewHolder 类 ----
    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.cell_data)
    }

    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.column_header_textView)
    }

    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.row_header_textview)
        val arrowImage: ImageView = itemView.findViewById(R.id.row_header_image)
    }

    /**
     * Views from layout_table_product_row_header, bound only for IProductRow items.
     */
    class ProductRowViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val rankImage: ImageView = itemView.findViewById(R.id.rank_image)
        val rankView: TextView = itemView.findViewById(R.id.tv_product_rank)
        val asinView: TextView = itemView.findViewById(R.id.rank_asin)
        val shopView: TextView = itemView.findViewById(R.id.tv_shop)
    }

    companion object
}
