/*
 * Shows one selectable purchase option. initView inflates layout_buy_item into this layout and
 * caches its item, month, price and symbol views. setView fills the three texts, and checkItem
 * records the selection in mCheck and swaps the item background to match.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrotec.app.R

class BuyItem : RelativeLayout {
    var mContext: Context? = null
    var mItem: View? = null
    /**
     * Written only by checkItem, so it matches the background that was set last.
     */
    var mCheck = false
    var mMonth: TextView? = null
    var mPrice: TextView? = null
    var mSymbol: TextView? = null
    var mView: View? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context,attr: AttributeSet?) : super(context,attr) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }
    /**
     * Needs mItem from initView; the two- and three-argument constructors call initView, the
     * one-argument one does not.
     */
    fun checkItem(checked: Boolean) {
        mCheck = checked
        if (checked) {
            mItem!!.setBackgroundResource(R.drawable.bg_warning_no_work)
        } else {
            mItem!!.setBackgroundResource(R.color.buy_unselect)
        }
    }

    fun initView() {
        mView = View.inflate(context, R.layout.layout_buy_item, this)
        mItem = mView!!.findViewById(R.id.item)
        mMonth = mView!!.findViewById<TextView>(R.id.month)
        mPrice = mView!!.findViewById<TextView>(R.id.price)
        mSymbol = mView!!.findViewById<TextView>(R.id.symbol)
    }

    /**
     * Each text view must already have been found by initView, because the !! assertions throw on
     * null.
     */
    fun setView(symbol: String, month: String, price: String) {
        mMonth!!.text = month
        mPrice!!.text = price
        mSymbol!!.text = symbol
    }
}
