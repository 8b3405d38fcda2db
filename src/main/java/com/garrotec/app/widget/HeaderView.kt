/*
 * Section header that inflates a title, a time label, a more icon with its tip, a split line and
 * an action view. Only the attribute-taking constructor inflates the layout. It reads
 * header_header into mTitle first, because initView copies mTitle into the title label and later
 * changes to mTitle are not shown. The setters then adjust visibility and text of the cached
 * views.
 */
package com.garrotec.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrotec.app.R

class HeaderView : LinearLayout {
    private lateinit var mHeaderTitle: TextView
    private lateinit var mMore: ImageView
    private lateinit var mMoreTip: TextView
    private lateinit var mActionKnow: TextView
    private lateinit var mView: View
    private lateinit var mTime: TextView
    private var mTitle: String = ""
    private lateinit var topView: View
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView)
        (0 until typedArray.indexCount).map {
            typedArray.getIndex(it)
        }.filter {
            it == R.styleable.HeaderView_header_header
        }.forEach {
            // If the attribute appears more than once, the last value wins; a null string becomes
            // an empty title.
            mTitle = typedArray.getString(it).orEmpty()
        }
        initView(context)
        // Recycled only after initView, though the title was already copied out.
        typedArray.recycle()
    }

    fun hideTopView(){
        topView.visibility = View.GONE
    }

    /**
     * Exposes the action view so callers can attach click handling.
     */
    val actionKnow: View
        get() = mActionKnow

    @SuppressLint("NewApi")
    fun initView(context: Context) {
        mView = View.inflate(context, R.layout.layout_header_view, this)
        mActionKnow = mView.findViewById(R.id.action_know)
        mHeaderTitle = mView.findViewById(R.id.header_title)
        mMore = mView.findViewById(R.id.action_del)
        mMoreTip = mView.findViewById(R.id.more_tip)
        mTime = mView.findViewById(R.id.time)
        topView = mView.findViewById(R.id.top_split)
        mHeaderTitle.text = mTitle
    }

    fun setTime(showTime: String) {
        mTime.visibility = View.VISIBLE
        mTime.text = showTime
    }

    fun setHeaderTitleSize(f: Float) {
        mHeaderTitle.textSize = f
    }

    /**
     * show is a View visibility constant applied to both the more icon and its tip together.
     */
    fun showViewMore(show: Int) {
        mMore.visibility = show
        mMoreTip.visibility = show
    }
}
