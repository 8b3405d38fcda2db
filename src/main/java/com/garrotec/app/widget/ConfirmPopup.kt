/*
 * Shows a full-screen popup with a styled message and one confirm button that closes it. The init
 * block calls initView, which inflates pop_confirm, makes the window fill the screen and binds the
 * views. setDismissOnPageClick can also make a tap on the surrounding page close it. Taps inside
 * the dialog box are swallowed so they don't count as page taps.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrotec.app.R

class ConfirmPopup(ctx: Context, spanned: Spanned) : PopupWindow(ctx) {
    private var contentView: View? = null
    private var contentText: TextView? = null
    private var confirmButton: Button? = null
    private var pageLayout: RelativeLayout? = null
    private var dialogLayout: RelativeLayout? = null

    private fun initView(context: Context, content: String, spanned: Spanned?) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_confirm, null)
        setContentView(contentView)

        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        // Not focusable, so the window underneath keeps key focus and the popup gets no key
        // events.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog

        contentText = contentView?.findViewById(R.id.tv_content)
        confirmButton = contentView?.findViewById(R.id.btn_confirm)
        pageLayout = contentView?.findViewById(R.id.rl_page)
        dialogLayout = contentView?.findViewById(R.id.rl_dialog)

        // The plain content string is used only when no Spanned is given.
        if(spanned == null) {
            contentText?.text = content
        } else {
            contentText?.text = spanned
        }
        confirmButton?.setOnClickListener { dismiss() }
        // consume clicks on the dialog so they don't reach the page behind it
        dialogLayout?.setOnClickListener{}
    }

    /**
     * Only adds a listener; passing false leaves any page listener set before in place.
     */
    fun setDismissOnPageClick(isDismiss: Boolean) {
        if(isDismiss) {
            pageLayout?.setOnClickListener { dismiss() }
        }
    }

    /**
     * The fields are declared above this block, so their null initializers run first and can't
     * overwrite the views initView stores.
     */
    init {
        initView(ctx, "", spanned)
    }
}
