/*
 * Shows a bottom-sheet form where the user ticks one or more of four numbered reasons and may type
 * free text, then hands both to a FeedbackSubmitListener on send. The constructor builds the sheet
 * once through initView. It wires the four checkable views and the text field so that each change
 * updates selectedReasons or the character counter and then re-runs updateSendButton. Send stays
 * enabled only while at least one reason is selected and the trimmed text is at most 2000
 * characters. Callers control visibility through show, hide and reset, and can change the title
 * with setTitle.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiFeedbackSheetBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog

class AiFeedbackDialog(
        mContent: Context,
        back : FeedbackSubmitListener
) {
    // 反馈提交
    interface FeedbackSubmitListener {
        /**
         * reasons holds the numbers 1 to 4 of the ticked options in the order they were ticked,
         * and text is trimmed and may be empty.
         */
        fun onSubmit(text : String, reasons: ArrayList<Int>)
    }

    private var dialogBinding: LayoutAiFeedbackSheetBinding? = null
    private var bottomSheet : AdjustableBottomSheetDialog? = null
    /**
     * Reason numbers currently ticked, without duplicates; setReasonSelected keeps it in step with
     * the checkable views, and updateSendButton reads whether it is empty.
     */
    private val selectedReasons =  ArrayList<Int>()
    /**
     * Kept so that reset, which takes no context argument, can still call updateSendButton.
     */
    private var context: Context? = null

    init {
        initView(mContent, back)
    }

    fun initView(mContent: Context, back : FeedbackSubmitListener) {
        this.context = mContent
        // The null check turns every call after the first into a no-op, so listeners are never
        // registered twice on the same views.
        if (bottomSheet == null) {
            bottomSheet = AdjustableBottomSheetDialog(mContent)
            dialogBinding = LayoutAiFeedbackSheetBinding.bind(View.inflate(mContent, R.layout.layout_ai_feedback_sheet, null))

            bottomSheet!!.setContentView(dialogBinding!!.root)
            bottomSheet!!.setPeekHeight(ScreenUtils.dp2pxFloat(300).toInt())
            // Runs once at build time so Send starts disabled, because no reason is selected yet.
            updateSendButton(mContent, dialogBinding!!)
            dialogBinding!!.cb1.setOnClickListener { onReason1Click(mContent, it) }
            dialogBinding!!.cb2.setOnClickListener {  onReason2Click(mContent, it) }
            dialogBinding!!.cb3.setOnClickListener {  onReason3Click(mContent, it) }
            dialogBinding!!.cb4.setOnClickListener {  onReason4Click(mContent, it) }
            dialogBinding!!.etFeedback.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Length is measured after trimming, so surrounding spaces are not counted. At
                    // 2001 characters the counter is built by buildSlashSpan with the
                    // proportion_down colour. At 2000 or fewer it is plain text from
                    // R.string.slant.
                    val text = dialogBinding!!.etFeedback.text.toString().trim()
                    if (text.length > 2000) {
                        dialogBinding!!.tvNumber.text = Ama4sellerUtils.buildSlashSpan(
                            mContent, text.length.toString(), "2000",
                            R.color.proportion_down
                        )
                    } else {
                        dialogBinding!!.tvNumber.text = String.format(
                            mContent.getString(R.string.slant), text.length, 2000
                        )
                    }
                    // Both the text limit and the reasons decide the Send state, so it is
                    // recomputed on every edit.
                    updateSendButton(mContent, dialogBinding!!)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            dialogBinding!!.tvCancel.setOnClickListener { onCancelClick(it) }
            dialogBinding!!.tvSend.setOnClickListener { onSendClick(back, it) }
        }
    }

    private fun updateSendButton(context: Context, binding: LayoutAiFeedbackSheetBinding) {
        // Example: with two reasons ticked and 2001 trimmed characters, Send is disabled. With one
        // reason ticked and empty text, Send is enabled, so the text is optional.
        if (binding.etFeedback.text.toString().trim().length > 2000) {
            binding.tvSend.isEnabled = false
        } else {
            binding.tvSend.isEnabled = selectedReasons.isNotEmpty()
        }
        // Styling follows the isEnabled value just set, so the button's look always matches its
        // state.
        if (binding.tvSend.isEnabled) {
            binding.tvSend.setBackgroundResource(R.drawable.bg_common_button)
            binding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.tvSend.setBackgroundResource(R.drawable.bg_common_back)
            binding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.un_enable_text))
        }
    }

    private fun onReason1Click(context: Context, v: View) {
        dialogBinding!!.run {
            // A click on a compound button toggles it before the listener runs, so isChecked
            // already holds the new state.
            setReasonSelected(dialogBinding!!.cb1.isChecked, 1)
            updateSendButton(context, dialogBinding!!)
        }
    }

    private fun onReason2Click(context: Context, v: View) {
        dialogBinding!!.run {
            setReasonSelected(dialogBinding!!.cb2.isChecked, 2)
            updateSendButton(context, dialogBinding!!)
        }
    }

    private fun onReason3Click(context: Context, v: View) {
        dialogBinding!!.run {
            setReasonSelected(dialogBinding!!.cb3.isChecked, 3)
            updateSendButton(context, dialogBinding!!)
        }
    }

    private fun onReason4Click(context: Context, v: View) {
        dialogBinding!!.run {
            setReasonSelected(dialogBinding!!.cb4.isChecked, 4)
            updateSendButton(context, dialogBinding!!)
        }
    }

    private fun onCancelClick(v: View) {
        if( bottomSheet!=null && bottomSheet!!.isShowing){
            bottomSheet!!.dismiss()
        }
    }

    private fun onSendClick(back: FeedbackSubmitListener, v: View) {
        if( bottomSheet!=null && bottomSheet!!.isShowing){
            val suggestion = dialogBinding!!.etFeedback.text.toString().trim()
            back.onSubmit(suggestion, selectedReasons)
        }
    }

    // 设置反馈选项
    private fun setReasonSelected(checked: Boolean, reason: Int) {
        // The contains checks keep each number at most once. On a MutableList of Int, remove takes
        // the value, not an index.
        if (checked) {
            if (!selectedReasons.contains(reason)) {
                selectedReasons.add(reason)
            }
        } else {
            if (selectedReasons.contains(reason)) {
                selectedReasons.remove(reason)
            }
        }
    }

    fun show() {
        bottomSheet?.show()
    }

    fun hide() {
        // hide keeps the dialog and its contents, so a later show brings back the same selections
        // and text.
        if( bottomSheet!=null && bottomSheet!!.isShowing){
            bottomSheet!!.hide()
        }

    }

    fun reset() {
        // The list is cleared directly because setting isChecked from code does not fire the click
        // listeners.
        selectedReasons.clear()
        dialogBinding?.let { b ->
            b.run {
                cb1.isChecked = false
                cb2.isChecked = false
                cb3.isChecked = false
                cb4.isChecked = false
                // Setting the text fires afterTextChanged, which resets the counter to zero
                // characters.
                etFeedback.setText("")
                context?.let {
                    // By now no reasons remain, so this always disables Send.
                    updateSendButton(it, b)
                }
            }
        }
    }

    fun setTitle(title: String) {
        dialogBinding?.let { b ->
            b.tvTitle.text = title
        }
    }
}
