package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A Spinner that tells a listener when its drop-down opens and when it closes again (the spinner
 * gets the window focus back once the pop-up is gone).
 */
class CustomSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    interface OnPopStatusListener {
        fun onPopOpened(height: Int)
        fun onPopClosed(height: Int)
    }

    private var popStatusListener: OnPopStatusListener? = null
    private var popOpen = false

    fun setSpinnerPopStatusListener(listener: OnPopStatusListener?) {
        popStatusListener = listener
    }

    override fun performClick(): Boolean {
        popOpen = true
        popStatusListener?.onPopOpened(height)
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (popOpen && hasWindowFocus) {
            popOpen = false
            popStatusListener?.onPopClosed(height)
        }
    }
}
