/*
 * Extends the Material bottom sheet dialog so callers can fix the sheet's peek height and the
 * window height, and so that dragging the sheet to hidden closes the dialog. Sizes from the
 * secondary constructor or setPeekHeight are kept in fields and pushed to the sheet's
 * BottomSheetBehavior in onCreate. findBehavior looks that behavior up in the window by the
 * Material sheet id and caches it. Before onCreate, setPeekHeight only stores its value;
 * afterwards it applies it at once.
 */
package com.garrotec.app.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class AdjustableBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Cached by findBehavior; stays null while the sheet view can't be found.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Captured once, during construction, from the dialog's own window.
     */
    private var window: Window? = getWindow()
    /**
     * 0 or less means keep the Material default, because applyPeekHeight skips it.
     */
    private var peekHeight = 0
    /**
     * 0 or less leaves the window layout untouched, because applyWindowHeight returns early.
     */
    private var windowHeight = 0
    /**
     * Set in onCreate so that later setPeekHeight calls apply at once instead of waiting.
     */
    private var created = false

    // bottom sheet hide state
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Reaching the hidden state dismisses the dialog, then setState is called with
            // STATE_COLLAPSED.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
                // Putting the behavior back to collapsed keeps it out of the hidden state if the
                // same dialog is shown again.
                BottomSheetBehavior.from(bottomSheet).setState(
                    BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    constructor(context: Context, peekHeight: Int, windowHeight: Int) : this(context) {
        this.peekHeight = peekHeight
        this.windowHeight = windowHeight
    }

    private fun findBehavior(): BottomSheetBehavior<View>? {
        if (behavior != null) {
            return behavior
        }
        // A miss returns null without caching, so the next call searches again.
        val sheet = window!!.findViewById<View>(R.id.design_bottom_sheet) ?: return null
        behavior = BottomSheetBehavior.from(sheet)
        return behavior
    }

    private fun attachCallback() {
        if (findBehavior() != null) {
            behavior?.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun applyWindowHeight() {
        if (windowHeight <= 0) {
            return
        }
        // For example, windowHeight 800 gives a full-width window 800 px tall, pinned to the
        // bottom by the gravity set next.
        window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, windowHeight)
        window!!.setGravity(Gravity.BOTTOM)
    }

    private fun applyPeekHeight() {
        if (peekHeight > 0 && findBehavior() != null) {
            behavior?.setPeekHeight(peekHeight)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the apply calls so the stored sizes and any later setPeekHeight take the same
        // path.
        created = true
        applyPeekHeight()
        applyWindowHeight()
        attachCallback()
    }

    fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        if (created) {
            applyPeekHeight()
        }
    }

    /**
     * Does nothing when the sheet view isn't in the window yet.
     */
    fun setState(state: Int) {
        if (findBehavior() != null) {
            behavior?.setState(state)
        }
    }
}
