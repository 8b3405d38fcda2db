/*
 * Draws a two-level treemap of shops. initTreeMap groups shops by seller, then sizes and sorts the
 * seller rectangles across the whole view. It then splits each seller's rectangle among that
 * seller's shops. treeNode, squarify and layoutRow write each bean's bound in place, and onDraw
 * paints those bounds while onTouchEvent hit-tests them. The first draw after new data renders
 * into a cached bitmap, and later draws reuse that bitmap and overlay a scrollable tooltip for the
 * touched shop.
 */
package com.garrotec.app.widget.graph.treemap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.max

class TreeMapLayout : View {
    //数据
    private var shopBeans = ArrayList<ShopSelectBean>()
    /**
     * Row end index shared by every squarify call. Each call resets it to its own min before use,
     * and a caller stops reading it as soon as its recursive call returns.
     */
    private var mid: Int = 0
    /**
     * Set by initTreeMap. It stays true until the next onDraw builds the cached bitmap; while it
     * is false, onDraw only copies the cache and adds the tooltip.
     */
    private var initDrawChart = true
    /**
     * Shops keyed by sellerId, each list in input order. The lists hold the same bean objects as
     * shopBeans, so the bounds laid out through them are the ones onTouchEvent tests.
     */
    val groupMap = HashMap<String, ArrayList<ShopSelectBean>>()
    /**
     * One synthetic bean per seller, whose value is the sum of that seller's shop values. These
     * beans set the outer rectangles.
     */
    val groupItems = ArrayList<ShopSelectBean>()
    private lateinit var mCacheBitMap: Bitmap

    //画笔
    private val rectFillPaint = Paint()
    private val rectStrokePaint = Paint()
    private val colors = ArrayList<Int>()
    private var isCountry = false

    //点击
    private var mTouchIndex = -1
    private var mHelpTextSize: Float = resources.getDimension(R.dimen.common_8)

    constructor(context: Context) : this(context, null)

    /**
     * Paint styles and the 12-colour palette are set up here; the one-argument constructor
     * delegates to this one.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rectFillPaint.style = Paint.Style.FILL
        rectStrokePaint.style = Paint.Style.STROKE
        rectStrokePaint.color = Color.WHITE
        rectStrokePaint.strokeWidth = 3f
        // Palette order fixes the group colours: onDraw uses colors[groupIndex % 12], so the
        // thirteenth seller reuses the first colour.
        colors.add(ContextCompat.getColor(context, R.color.compare_1))
        colors.add(ContextCompat.getColor(context, R.color.compare_2))
        colors.add(ContextCompat.getColor(context, R.color.compare_3))
        colors.add(ContextCompat.getColor(context, R.color.compare_4))
        colors.add(ContextCompat.getColor(context, R.color.compare_5))
        colors.add(ContextCompat.getColor(context, R.color.compare_6))
        colors.add(ContextCompat.getColor(context, R.color.compare_7))
        colors.add(ContextCompat.getColor(context, R.color.compare_8))
        colors.add(ContextCompat.getColor(context, R.color.compare_9))
        colors.add(ContextCompat.getColor(context, R.color.compare_10))
        colors.add(ContextCompat.getColor(context, R.color.compare_11))
        colors.add(ContextCompat.getColor(context, R.color.compare_12))
    }

    /**
     * Longer side over shorter side: 1 for a square, 4 for a 40x10 rectangle. squarify keeps the
     * worst such value in a row as low as it can.
     */
    private fun aspectRatio(r: RectF): Float {
        val width = r.width()
        val height = r.height()
        return max(width / height, height / width)
    }

    private fun drawTip(canvas: Canvas) {
        // Draws nothing when no shop is touched, or when the stored index is past the end of a
        // newer, smaller data set.
        if (mTouchIndex == -1 || (mTouchIndex != -1 && mTouchIndex >= shopBeans.size)) {
            return
        }
        val p = TextPaint()
        p.textSize = mHelpTextSize
        p.textAlign = Paint.Align.LEFT
        p.color = ContextCompat.getColor(context, R.color.help_key_color)
        p.isAntiAlias = true
        var text: String
        val item = if (mTouchIndex != -1)
            shopBeans[mTouchIndex] else null
        // Country mode gives "name: value" on one line, with "-" for a blank name; otherwise the
        // tip shows the seller shop name and the value on two lines.
        text = if (isCountry) {
            (if (item!!.shopName.isEmpty()) "-" else item.shopName) +
                    context.getString(R.string.colon) + Ama4sellerUtils.formatNumberNullable(item.value)
        } else {
            item!!.getSellerShopName() + "\n" +
                    Ama4sellerUtils.formatDoubleDefault(item.value)
        }
        // The tip is an off-screen ScrollView around a TextView. It is measured at most 200dp wide
        // and exactly 80dp tall, then laid out so draw() can paint it straight onto this canvas.
        val scrollView = ScrollView(context)
        val textView = TextView(context)
        textView.setBackgroundResource(R.drawable.drawtip)
        textView.setPadding(ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt())
        textView.visibility = View.VISIBLE
        textView.text = text
        textView.maxWidth = ScreenUtils.dp2pxFloat(200).toInt()
        scrollView.addView(textView)
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(200).toInt(), MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(80).toInt(), MeasureSpec.EXACTLY))
        val measureView = ScreenUtils.measureView(textView, false)
        scrollView.layout(0, 0,
                scrollView.measuredWidth,
                scrollView.measuredHeight)
        if (shopBeans.size > 0) {
            val item1 = shopBeans[0]
            // Shifts left by half the value ScreenUtils.measureView returned and aligns the top
            // with the first shop's bound. The translate is not undone, since nothing is drawn
            // after it.
            canvas.translate(width / 2f - measureView / 2f, item1.bound.top)
            scrollView.draw(canvas)
        }
    }

    /**
     * Lays out children min..max as one row, overwriting their bounds, and returns the worst
     * aspect ratio in that row.
     */
    private fun highestAspect(children: ArrayList<ShopSelectBean>, min: Int, max: Int, nodeRect: RectF): Float {
        layoutRow(children, min, max, nodeRect)
        var aspectRatio = 0f
        for (i in min..max) {
            val ls = aspectRatio(children[i].bound)
            if (ls > aspectRatio) {
                aspectRatio = ls
            }
        }
        return aspectRatio
    }


    /**
     * Places min..max as one strip along the shorter side. On a wide rect it is a left column;
     * otherwise it is a top band. Its thickness is the row's share of the total area, and each
     * item gets a slice proportional to its size. Example: for a 100x50 rect with a row totalling
     * 3750 of 5000, the ratio is 0.75, so the column is 75 wide.
     */
    private fun layoutRow(children: ArrayList<ShopSelectBean>, min: Int, max: Int, nodeRect: RectF): RectF {
        val isWide: Boolean = nodeRect.width() > nodeRect.height()
        val maxArea: Float = nodeRect.width() * nodeRect.height()
        val rectArea = totalSize(children, min, max)
        val rowHeightRatio = rectArea / maxArea
        val rWidth = nodeRect.right - nodeRect.left
        val rHeight = nodeRect.bottom - nodeRect.top
        // Fraction of the row already used, running from 0 to 1; it gives each item's offset along
        // the strip.
        var lastTop = 0.0
        for (idx in min..max) {
            val r = RectF()
            // This item's share of the row; the shares for min..max add up to 1.
            val width = children[idx].size / rectArea
            if (isWide) {
                r.left = nodeRect.left
                r.right = nodeRect.left + (rWidth * rowHeightRatio).toFloat()
                r.top = (nodeRect.top + rHeight * lastTop).toFloat()
                r.bottom = (r.top + rHeight * width).toFloat()
            } else {
                r.left = (nodeRect.left + rWidth * lastTop).toFloat()
                r.right = r.left + (rWidth * width).toFloat()
                r.top = nodeRect.top
                r.bottom = (nodeRect.top + rHeight * rowHeightRatio).toFloat()
            }
            children[idx].bound = r
            lastTop += width
        }

        // Return the area left over after laying out this row
        return if (isWide) {
            val left = (nodeRect.left + rWidth * rowHeightRatio).toFloat()
            val top: Float = nodeRect.top
            RectF(left, top, (left + rWidth - rWidth * rowHeightRatio).toFloat(), top + rHeight)
        } else {
            val top = (nodeRect.top + rHeight * rowHeightRatio).toFloat()
            val left: Float = nodeRect.left
            RectF(left, top, left + rWidth, (top + rHeight - rHeight * rowHeightRatio).toFloat())
        }
    }

    /**
     * Builds a row greedily from min, adding one item at a time while that lowers the worst aspect
     * ratio. It then fixes the row and recurses on the leftover rectangle with the remaining
     * items. This works best when children are sorted largest first.
     */
    private fun squarify(children: ArrayList<ShopSelectBean>, min: Int, max: Int, nodeRect: RectF) {
        if (min > max) {
            return
        }

        // A single item takes the whole rectangle. The loop then does not run, because mid starts
        // equal to max.
        if (min == max) {
            children[min].bound = nodeRect
        }

        mid = min
        while (mid < max) {
            val aspectMin = highestAspect(children, min, mid, nodeRect)
            val aspectMax = highestAspect(children, min, mid + 1, nodeRect)
            // Adding item mid+1 improved the worst ratio, so the row grows. If mid reaches max
            // this way, the bounds from the last highestAspect call (row min..max filling
            // nodeRect) are the final ones.
            if (aspectMin > aspectMax) {
                mid++
            } else {
                // Otherwise the row is fixed at min..mid and the rest are laid out in the leftover
                // rectangle.
                val newRect = layoutRow(children, min, mid, nodeRect)
                squarify(children, mid + 1, max, newRect)
                break
            }
        }
    }


    private fun totalSize(children: ArrayList<ShopSelectBean>, min: Int, max: Int): Double {
        var total = 0.0
        for (x in min..max) {
            total += children[x].size
        }

        return total
    }

    /**
     * Scales each value to an area so that the sizes sum to the node's area. Example: values 30
     * and 10 in a 100x50 node give sizes 3750 and 1250.
     */
    private fun treeNode(children: ArrayList<ShopSelectBean>, node: RectF) {
        val maxarea = (node.right - node.left) * (node.bottom - node.top)
        var factor = 0.0
        for (j in children.indices) {
            factor += children[j].value
        }
        for (j in children.indices) {
            val localsize = children[j].value * maxarea / factor
            children[j].size = localsize
        }
        squarify(children, 0, children.size - 1, node)
    }


    /**
     * Clears the selection. The cache already exists, so the redraw only copies it and shows no
     * tooltip.
     */
    fun hideComment() {
        mTouchIndex = -1
        postInvalidate()
    }


    /**
     * Replaces all data. Any later touch index refers to the new shopBeans.
     */
    fun initTreeMap(isCountry: Boolean, items: ArrayList<ShopSelectBean>) {
        this.isCountry = isCountry
        initDrawChart = true
        shopBeans.clear()
        shopBeans.addAll(items)
        //按 sellerId 分组处理，相同 sellerId 的放在一起
        groupMap.clear()
        // Shops with the same sellerId end up in one list, in their input order.
        items.forEach {
            if (groupMap.containsKey(it.sellerId)) {
                groupMap[it.sellerId]?.add(it)
            } else {
                val arrayList: ArrayList<ShopSelectBean> = ArrayList()
                arrayList.add(it)
                groupMap[it.sellerId] = arrayList
            }
        }
        groupItems.clear()
        groupMap.forEach {
            val sellerBean = ShopSelectBean()
            sellerBean.sellerId = it.key
            it.value.forEach { shopItem ->
                sellerBean.value = sellerBean.value + shopItem.value
            }
            groupItems.add(sellerBean)
        }
        //groupItems 根据value 排序
        if (groupItems.size > 1) {
            // Largest seller first, which is the order squarify expects.
            groupItems.sortWith(ValueComparator())
        }
        // The outer box comes from the current width and height, so this must run after the view
        // has been laid out.
        val mBoundBox = RectF(0f, 0f, width.toFloat(), height.toFloat())
        treeNode(groupItems, mBoundBox)
        // Second level: each seller's shops split that seller's rectangle in input order, without
        // sorting.
        groupItems.forEach {
            treeNode(groupMap[it.sellerId]!!, it.bound)
        }
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (groupItems.size == 0) return
        val p = TextPaint()
        p.textSize = mHelpTextSize
        p.textAlign = Paint.Align.CENTER
        p.color = if (isCountry) Color.WHITE else Color.BLACK
        p.isAntiAlias = true
        if (initDrawChart) {

            // Built only on the first draw after initTreeMap. Later frames reuse this bitmap, so a
            // resize or a colour change needs a new initTreeMap call.
            mCacheBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(mCacheBitMap)
            var groupItemIndex: Int = 0
            groupItems.forEach { item ->
                rectFillPaint.color = colors[0]
                // Setting the colour also resets alpha, so the first shop in a group uses the
                // palette colour's own alpha. Each group's colour comes from its position in
                // groupItems.
                rectFillPaint.color = colors[groupItemIndex % 12]
                val currentItemList = groupMap[item.sellerId] ?: return
                var alpha = 255
                currentItemList.forEachIndexed { index, itmItem ->
                    mCanvas.drawRect(itmItem.bound, rectFillPaint)
                    mCanvas.drawRect(itmItem.bound, rectStrokePaint)
                    // The alpha set here applies to the next shop: the second shop is drawn at
                    // 255, the third at 230, and so on, never below 0.
                    rectFillPaint.alpha = max(alpha, 0)
                    alpha -= 25
                    // Up to three lines per shop. In country mode only the middle line has text.
                    val list = if (isCountry) listOf("", itmItem.shopName, "")
                    else listOf(itmItem.getSellerNameWithId(), itmItem.shopName, Ama4sellerUtils.formatDoubleDefault(currentItemList[index].value))
                    list.forEachIndexed { i, text ->
                        val textHeight = textHeight(p, text)
                        val textWidth = textWidth(p, text)
                        val rHeight = currentItemList[index].bound.bottom - currentItemList[index].bound.top
                        val rWidth = currentItemList[index].bound.right - currentItemList[index].bound.left
                        when {
                            3 * textHeight < rHeight -> {
                                if (textWidth < rWidth) {
                                    when (i) {
                                        0 -> {
                                            mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY() - textHeight, p)
                                        }
                                        1 -> {
                                            mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY(), p)
                                        }
                                        2 -> {
                                            mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY() + textHeight, p)
                                        }
                                    }
                                }
                            }
                            2 * textHeight < rHeight -> {
                                if (textWidth < rWidth) {
                                    when (i) {
                                        0 -> {
                                            mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY() - textHeight, p)
                                        }
                                        1 -> {
                                            mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY(), p)
                                        }
                                    }
                                }
                            }
                            else -> if (textHeight < rHeight && textWidth < rWidth && i == 0) {
                                mCanvas.drawText(text, currentItemList[index].bound.centerX(), currentItemList[index].bound.centerY(), p)
                            }
                        }
                    }
                }
                groupItemIndex++
            }
            //最后cacheBitmap 不为空
            canvas.drawBitmap(mCacheBitMap, 0f, 0f, Paint())
            initDrawChart = false
        } else {
            canvas.drawBitmap(mCacheBitMap, 0f, 0f, Paint())
            drawTip(canvas)
        }
    }


    /**
     * On down or move, selects a shop and redraws. Returning true on down keeps the move events
     * coming.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (shopBeans.size == 0) return super.onTouchEvent(event)
            // If shapes overlap, the last shop containing the point wins, edges included. A touch
            // outside every shop keeps the previous selection.
            shopBeans.indices.forEach {
                if (shopBeans[it].bound.left <= event.x && shopBeans[it].bound.right >= event.x && shopBeans[it].bound.bottom >= event.y && shopBeans[it].bound.top <= event.y) {
                    mTouchIndex = it
                }
            }
            postInvalidate()
            return true
        }
        return result
    }


    companion object {
        /**
         * Height of the text's tight bounding box, so an empty string measures 0.
         */
        fun textHeight(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.height().toFloat()
        }

        fun textWidth(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.width().toFloat()
        }
    }

}
