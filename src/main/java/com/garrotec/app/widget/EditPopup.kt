/*
 * Shows a full-screen popup with a text field prefilled with the given content, plus confirm and
 * cancel buttons. Confirm passes the field's current text to the InputCallback and then dismisses;
 * cancel only dismisses. The callback is read when confirm is clicked, so setCallback can be
 * called any time before that; without one, confirm just closes the popup.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import com.garrotec.app.R

class EditPopup(ctx: Context, content: String) : PopupWindow(ctx) {
    private var contentView: View? = null
    private var editText: EditText? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null
    private var content = ""
    /**
     * Null until setCallback is called.
     */
    private var callback: InputCallback? = null

    fun setCallback(callBack: InputCallback) {
        callback = callBack
    }

    private fun initView(context: Context, content: String) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_edit, null)
        setContentView(contentView)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        // Focusable so the EditText can receive keyboard input.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog

        editText = contentView?.findViewById(R.id.ed_content)
        confirmButton = contentView?.findViewById(R.id.btn_confirm)
        cancelButton = contentView?.findViewById(R.id.btn_cancel)

        editText?.setText(content)
        confirmButton?.setOnClickListener {
            // The callback runs before dismiss, so it still sees the popup as showing.
            callback?.onInput(editText?.text.toString())
            dismiss()
        }
        cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    interface InputCallback {
        fun onInput(input: String)
    }

    /**
     * content is declared above this block, so its "" initializer runs first and the assignment
     * here is not overwritten.
     */
    init {
        initView(ctx, content)
        this.content = content
    }
}
