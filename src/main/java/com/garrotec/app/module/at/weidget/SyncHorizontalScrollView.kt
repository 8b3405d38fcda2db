package com.garrotec.app.module.at.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that scrolls together with the other SyncHorizontalScrollViews of its
 * screen, so a table's header row (t_head) and body (t_body) stay lined up.
 */
class SyncHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private var partner: View? = null

    /** Links the view this one scrolls along with; once set, only that view follows. */
    fun setScrollView(view: View) {
        partner = view
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        syncOthers(partner ?: rootView, l)
    }

    private fun syncOthers(view: View, x: Int) {
        if (view is SyncHorizontalScrollView && view !== this) {
            if (view.scrollX != x) view.scrollTo(x, view.scrollY)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) syncOthers(view.getChildAt(i), x)
        }
    }
}
