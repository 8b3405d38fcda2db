/*
 * A menu row that inflates an icon and a label into itself and, when built from XML, fills them
 * from the MenuItem styleable attributes. initView must run before setValue or setTextValue,
 * because those methods dereference the nullable views with !!.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrotec.app.R

class MenuItem : LinearLayout {

    var mView: View? = null
    var mMenuIcon: ImageView? = null
    var mMenuText: TextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    fun initView() {
        mView = View.inflate(context, R.layout.layout_menu_item, this)
        mMenuIcon = mView!!.findViewById(R.id.menu_icon)
        mMenuText = mView!!.findViewById(R.id.menu_text)

    }

    fun setTextValue(value: String) {
        mMenuText!!.text = value
    }

    /**
     * Loops only over attributes actually present in attrs (indexCount). An icon attribute with no
     * resource id falls back to feature_inventory_list. The TypedArray is recycled once it has
     * been read.
     */
    fun setValue(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItem)
        for (i in 0 until typedArray.indexCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.MenuItem_menu_icon) {
                mMenuIcon!!.setImageResource(typedArray.getResourceId(index, R.drawable.feature_inventory_list))
            }
            if (index == R.styleable.MenuItem_menu_text) {
                mMenuText!!.text = typedArray.getString(index)
            }
        }
        typedArray.recycle()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        // attrs!! throws if null attrs arrive here; the one-argument constructor skips attribute
        // reading entirely.
        setValue(context, attrs!!)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        setValue(context, attrs)
    }
}
