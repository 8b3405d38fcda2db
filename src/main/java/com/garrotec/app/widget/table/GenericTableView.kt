/*
 * Wraps a TableView in a frame that shows a tree of rows as a flat table and can move itself into
 * a rotated full-screen dialog. setup installs a fresh adapter and the column definitions, and
 * updateTable returns early until it has run, so data passed to setData only shows after setup.
 * The row tree is flattened with expanded children right after their parents, and a row-header
 * click toggles expansion in that same tree before rebuilding. Entering full screen detaches the
 * view and records its slot, layout params and padding, and exiting puts it back from that record.
 */
package com.garrotec.app.widget.table

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.evrencoskun.tableview.TableView

/**
 * Shorthands that pass dp values to ScreenUtils, so sizes can be written as 20.dp2pxInt().
 */
private fun Int.dp2pxInt(): Int = ScreenUtils.dp2pxInt(this)

private fun Float.dp2px(): Int = ScreenUtils.dp2px(this)

class GenericTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tableView: TableView
    private val fullScreenButton: ImageView

    // The list passed to setData, held as given; expansion toggles change its items in place, and
    // an element that is not an IExpandableRow is a single plain row.
    private var hierarchicalData: List<*> = emptyList<Any>()
    // Index 0 is the row-header column; indexes 1 and up become the table's cell columns.
    private var columnDefinitions: List<ColumnDefinition<Any?>>? = null
    // Pixel widths, one per column definition; null makes the next updateTable recalculate them.
    private var columnWidths: List<Int>? = null
    private var isFullScreen: Boolean = false
    private var fullScreenDialog: Dialog? = null
    private var originalParent: ViewGroup? = null
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    // Saved slot in the original parent; -1 means none, and addView with -1 appends at the end.
    private var originalIndexInParent: Int = -1
    private var originalPaddingLeft: Int = 0
    private var originalPaddingTop: Int = 0
    private var originalPaddingRight: Int = 0
    private var originalPaddingBottom: Int = 0
    // Given in dp and converted before it is subtracted from the available width.
    var marginValue:Int = 0

    // Registered on the original parent only while the table sits in the dialog, so the table
    // leaves full screen when that parent leaves its window.
    private val parentDetachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            setFullScreen(false)
        }
    }

    init {
        // attachToRoot is true, so the inflated children belong to this frame and findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_generic_table, this, true)
        tableView = findViewById(R.id.internal_table_view)
        fullScreenButton = findViewById(R.id.iv_fullscreen_toggle_internal)
        fullScreenButton.setOnClickListener {
            toggleFullScreen()
        }
        tableView.setSeparatorColor(ContextCompat.getColor(context, R.color.bg_table_separator))
        tableView.setShowVerticalSeparators(true)
        tableView.setShowHorizontalSeparators(true)
        tableView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setMargin(margin: Int) {
        this.marginValue = margin
    }

    fun hideFullButton() {
        fullScreenButton.isVisible = false
    }

    /**
     * 如果宽度小于屏幕，则将多余空间平均分配到第一列之后的所有列（只有一列时分配给该列）。
     * @param widths 当前的宽度列表（会被直接修改）
     * @param availableWidth 可供分配的总宽度
     */
    private fun adjustWidthsToFillScreen(widths: MutableList<Int>, availableWidth: Int) {
        // Example: widths [100, 50, 50] with 305 available leave 105 spare over columns 1 and 2,
        // 52 each with remainder 1, giving [100, 103, 102]; when the total already reaches the
        // available width, nothing changes.
        if (widths.isEmpty() || availableWidth <= 0) return

        val currentTotal = widths.sum()
        if (currentTotal < availableWidth) {
            val remainingWidth = availableWidth - currentTotal
            val startIndex = if (widths.size > 1) 1 else 0
            val columnsToDistribute = widths.size - startIndex
            if (columnsToDistribute <= 0) return

            val getAvgWidth = remainingWidth / columnsToDistribute
            val getRemainder = remainingWidth % columnsToDistribute

            for (i in startIndex until widths.size) {
                val poorInt = i - startIndex
                val getExtra = if (poorInt < getRemainder) getAvgWidth + 1 else getAvgWidth
                widths[i] += getExtra
            }
        }
    }

    private fun updateFullScreenState() {
        if (isFullScreen) {
            enterFullScreen()
        } else {
            exitFullScreen()
        }
    }

    private fun enterFullScreen() {
        // With no Activity in the context chain no dialog can be built, so the view stays where it
        // is.
        val activity = findActivity() ?: return

        // 保存原始布局属性和padding
        originalParent = parent as? ViewGroup
        originalPaddingLeft = paddingLeft
        originalPaddingTop = paddingTop
        originalPaddingRight = paddingRight
        originalPaddingBottom = paddingBottom

        // 从原始父容器中移除自己，并保存引用用于后续恢复
        val parent = parent as? ViewGroup
        if (parent != null) {
            originalParent = parent
            originalIndexInParent = parent.indexOfChild(this)
            originalLayoutParams = layoutParams
            // A view can have only one parent, so it must leave this one before the dialog's
            // setContentView can take it.
            parent.removeView(this)
            parent.addOnAttachStateChangeListener(parentDetachListener)
        }

        fullScreenDialog = FullScreenDialog(activity, this).apply {
            // Below API 33 the back key is caught here. From API 33 it reaches onBackPressed, or
            // the OnBackInvokedCallback when the app opts in to it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        toggleFullScreen()
                        true
                    } else false
                }
            }
        }
        fullScreenButton.setImageResource(R.drawable.icon_vertical_screen)
        // Showing the dialog runs FullScreenDialog.onCreate, which sets the table as its content.
        fullScreenDialog?.show()
        // 延迟以确保视图已附加到dialog中
        post { updateTable(true) }
    }

    private fun exitFullScreen() {
        // 1. 关闭 Dialog
        fullScreenDialog?.dismiss()
        fullScreenDialog = null

        // 2. 从可能的临时父容器中移除自己
        (parent as? ViewGroup)?.removeView(this)

        // 3. 恢复旋转
        rotation = 0f

        // 4. 将视图恢复到其原始位置
        originalParent?.let { parent ->
            if (this@GenericTableView.parent == null) { // 确保此时子视图已被移除
                // Reuses the saved index and layout params, which replace the centred params set
                // inside the dialog.
                parent.addView(this, originalIndexInParent, originalLayoutParams)
                // 恢复原始的padding
                setPadding(
                    originalPaddingLeft,
                    originalPaddingTop,
                    originalPaddingRight,
                    originalPaddingBottom
                )
                // 延迟以确保视图已重新附加
                post { updateTable(true) }
            }
        }
        // 清理引用
        originalParent?.removeOnAttachStateChangeListener(parentDetachListener)
        // Clearing the snapshot lets the next enterFullScreen record the current parent afresh.
        originalParent = null
        originalLayoutParams = null
        originalIndexInParent = -1

        fullScreenButton.setImageResource(R.drawable.icon_horizontal_screen)
    }

    // Walks baseContext links until it finds an Activity, for example through a theme wrapper
    // around one.
    private fun findActivity(): Activity? {
        var context = this.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun <T> setup(columnDefs: List<ColumnDefinition<T>>) {
        // The cast is unchecked, so cellDataExtractor receives rows as Any? and must handle the
        // row types it is given.
        this.columnDefinitions = columnDefs as List<ColumnDefinition<Any?>>
        // 创建新的 Adapter 实例
        val newAdapter = ProductTableAdapter(context).apply {
            columnDefinitions = columnDefs as List<ColumnDefinition<Any?>>

        }
        // Each call installs a new adapter, and setup itself does not call updateTable, so rows
        // only appear once setData or a later update runs.
        tableView.setAdapter(newAdapter)
        tableView.setHasFixedWidth(false)
        tableView.setIgnoreSelectionColors(true)
        // Receives the whole row object for the clicked header, so a click expands or collapses
        // that row.
        newAdapter.onRowHeaderClickedCallback = { position ->
            val item = newAdapter.getRowItem(position)
            if (item != null) {
                handleRowClick(item)
            }
        }
    }

    // Widths are reset to null so they are measured again against the new rows.
    fun <T> setData(data: List<T>) {
        // 在设置新数据时，清除已计算的列宽，以便重新计算。
        this.hierarchicalData = data
        this.columnWidths = null
        updateTable(false)
    }

    // Internal so that FullScreenDialog can call it from its back handlers.
    internal fun toggleFullScreen() {
        isFullScreen = !isFullScreen
        updateFullScreenState()
    }

    // Does nothing when the state already matches, so a detach of the parent after full screen has
    // ended has no effect.
    fun setFullScreen(fullScreen: Boolean) {
        if(isFullScreen == fullScreen){
            return
        }
        isFullScreen = fullScreen
        updateFullScreenState()
    }

    // Builds the flat row list, widths, headers, cells and row index map, then hands them all to
    // the adapter; with recalculateWidths false, the cached widths are reused.
    private fun updateTable(recalculateWidths: Boolean) {
        val currentAdapter = tableView.getAdapter() as? ProductTableAdapter ?: return
        val currentColumnDefinitions = columnDefinitions ?: return

        val flatList = createFlatList(hierarchicalData)

        if (this.columnWidths == null || recalculateWidths) {
            val newColumnWidths = mutableListOf<Int>()
            // In full screen the table is turned 90 degrees, so its width spans the screen height;
            // for example, a 2400 px height minus 60 px padding and margin leaves 2340 px.
            val availableWidth = (if (isFullScreen) ScreenUtils.getRealScreenHeight(context) else ScreenUtils.getRealScreenWidth(context) ) - paddingLeft - paddingRight - marginValue.dp2pxInt()
            val allRecursiveData = getAllDataRecursively(hierarchicalData)

            for ((index, colDef) in currentColumnDefinitions.withIndex()) {
                // Example: a widthDp of 0.25 on column 0 gives a quarter of the available width,
                // 20 on any column gives 20 dp, and 0.5 on column 2 or a null value falls through
                // to the auto measurement.
                val calculatedWidth = when {
                    // 第一列支持百分比，例如 0.25
                    index == 0 && colDef.widthDp != null && colDef.widthDp > 0 && colDef.widthDp < 1 -> (availableWidth * colDef.widthDp).toInt()
                    // 其他列或未设置百分比的第一列，大于等于1的数字作为dp值
                    colDef.widthDp != null && colDef.widthDp >= 1 -> colDef.widthDp.dp2px()
                    // 如果未设置宽度，则自动计算
                    else -> calculateAutoColumnWidth(index, currentColumnDefinitions, allRecursiveData)
                }
                newColumnWidths.add(calculatedWidth)
            }

            // Runs after all columns are sized, so percentage, dp and measured widths are all
            // stretched together.
            adjustWidthsToFillScreen(newColumnWidths, availableWidth)

            this.columnWidths = newColumnWidths
            Log.d("TableViewWidth", "Calculated widths: $newColumnWidths")
        }

        columnWidths?.let {
            currentAdapter.setColumnWidths(it)
            if (it.isNotEmpty()) {
                // Column 0 is drawn as the row header, so its width sets the header strip while
                // the full list goes to the adapter.
                tableView.setRowHeaderWidth(it[0])
            }
        }

        // Drops the first definition because its content is shown by the row header, not by a cell
        // column.
        val columnItems = currentColumnDefinitions.drop(1).map { it.header }

        val cellItems = flatList.map { row ->
            currentColumnDefinitions.drop(1).map { colDef ->
                colDef.cellDataExtractor(row)
            }
        }

        // Whole row objects go in as headers, so the click callback can get the row back.
        val rowHeaders = flatList

        // Only top-level IExpandableRow rows other than the one with id "total" are numbered, in
        // display order; sub-rows and other rows get no entry.
        val newRowIndexMap = mutableMapOf<String, Int>()
        var contentRowIndex = 0
        rowHeaders.forEach { row ->
            if (row is IExpandableRow<*>) {
                if (!row.isSubRow && row.id != "total") {
                    newRowIndexMap[row.id] = contentRowIndex++
                }
            }
        }
        currentAdapter.setRowIndexMap(newRowIndexMap)

        // 最后，将所有数据传递给适配器。
        // 注意：我们现在传递 rowHeaders 作为 rowItems，而不是 rowHeaderTexts。
        // 这使得 ExpandableTableAdapter 可以访问整个行对象。
        currentAdapter.setTableData(columnItems, rowHeaders, cellItems)
    }


    // Measures with the paint of a new TextView, so the result follows that default text size. It
    // checks every row, including collapsed children, so expanding never changes a width.
    private fun calculateAutoColumnWidth(columnIndex: Int, colDefs: List<ColumnDefinition<Any?>>, allRecursiveData: List<Any?>): Int {
        val headerPaint = TextView(context).paint

        val padding = 20.dp2pxInt()
        val expansionIconWidth = 24.dp2pxInt()

        // 1. 计算表头文字宽度
        val colDef = colDefs.getOrNull(columnIndex) ?: return 100
        var maxWidth = headerPaint.measureText(colDef.header).toInt()

        // 2. 遍历所有递归数据，找出该列内容的最大宽度 (已包含第一列)
        allRecursiveData.forEach { row ->
            val text = colDef.cellDataExtractor(row).displayValue
            val textWidth = headerPaint.measureText(text).toInt()
            if (textWidth > maxWidth) {
                maxWidth = textWidth
            }
        }

        // 3. 设置最终宽度，增加一些内边距
        var finalWidth = maxWidth + padding

        // 4. 如果是第一列，额外增加一个图标的宽度
        if (columnIndex == 0) {
            // Example: longest text 80 px with 20 dp padding plus 24 dp for column 0's expand
            // icon.
            finalWidth += expansionIconWidth
        }

        return finalWidth
    }

    // 扁平化列表，确保父行在前，子行紧随其后
    private fun createFlatList(data: List<*>): MutableList<Any?> {
        // Example: A expanded with a1 and a2, then B collapsed with b1, gives [A, a1, a2, B].
        val flatList = mutableListOf<Any?>()
        for (item in data) {
            flatList.add(item)
            if (item is IExpandableRow<*>) {
                if (item.isExpanded) {
                    val children = item.subRows
                    if (!children.isNullOrEmpty()) {
                        flatList.addAll(createFlatList(children))
                    }
                }
            }
        }
        return flatList
    }

    private fun handleRowClick(row: Any?) {
        if (row is IExpandableRow<*>) {
            // Toggles by id in the tree rather than the clicked object; with duplicate ids, only
            // the first match in depth-first order changes.
            findAndToggleExpansion(hierarchicalData, row.id)
            // Cached widths stay valid because they were measured over all rows, whether expanded
            // or not.
            updateTable(false)
        }
    }

    private fun findAndToggleExpansion(dataList: List<*>, targetId: String): Boolean {
        for (item in dataList) {
            if (item is IExpandableRow<*> && item.id == targetId) {
                item.isExpanded = !item.isExpanded
                // true stops the search in every enclosing call once one row has been toggled.
                return true
            }
            if (item is IExpandableRow<*>) {
                val children = item.subRows
                if(!children.isNullOrEmpty()){
                    if (findAndToggleExpansion(children, targetId)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // 递归获取所有数据（包括展开的和未展开的)
    private fun getAllDataRecursively(data: List<*>): List<Any?> {
        val allData = mutableListOf<Any?>()
        data.forEach { item ->
            allData.add(item)
            if (item is IExpandableRow<*>) {
                val children = item.subRows
                if (!children.isNullOrEmpty()) {
                    allData.addAll(getAllDataRecursively(children))
                }
            }
        }
        return allData
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理工作，关闭仍在显示的 Dialog
        if (fullScreenDialog?.isShowing == true) {
            // Closes a dialog left open when the table leaves its window.
            fullScreenDialog?.dismiss()
        }
    }

    /**
     * A custom Dialog to handle the fullscreen logic for the TableView.
     */
    private class FullScreenDialog(
        activity: Activity,
        private val table: GenericTableView
    ) : Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen) {

        /**
         * Routes the back key to the same toggle as the button, which dismisses this dialog.
         */
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            table.toggleFullScreen()
        }

        /**
         * Builds the full-screen content from the view handed in by enterFullScreen, which must
         * already have no parent.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // 显式地将表格视图设置为 Dialog 的内容
            setContentView(table)

            // Sets 10 dp of padding on every side; exitFullScreen restores the saved values.
            table.setPadding(10.dp2pxInt(),10.dp2pxInt(),10.dp2pxInt(),10.dp2pxInt())
            // 确保 Dialog 占据全屏
            window?.let {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.setBackgroundDrawable(
                    ColorDrawable(Color.WHITE)
                )
                val layoutH = ScreenUtils.getRealScreenHeight(context)
                val layoutW = ScreenUtils.getRealScreenWidth(context)
                // 将 Dialog 中的表格旋转90度以实现横屏
                table.rotation = 90f

                // 因为view旋转了 所以 传递的宽高置换 保证旋转后的视图与屏幕大小一致
                val params = FrameLayout.LayoutParams(layoutH, layoutW)
                // Rotation pivots on the view centre by default, so a centred view turns into the
                // screen bounds.
                params.gravity = android.view.Gravity.CENTER
                table.layoutParams = params

                // 沉浸式全屏
                WindowCompat.setDecorFitsSystemWindows(it, false)
                WindowCompat.getInsetsController(
                    it,
                    it.decorView
                )
                    ?.apply {
                        hide(WindowInsetsCompat.Type.statusBars())
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the back gesture is received here instead of through the key
                    // listener.
                    it.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT
                    ) {
                        table.toggleFullScreen()
                    }
                }
            }
        }
    }
}
