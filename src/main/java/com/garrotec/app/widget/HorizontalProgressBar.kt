/*
 * A compound row that inflates one layout into itself and drives title texts, a value text and a
 * progress bar. Two setContentValue overloads choose between a title-plus-value display and a
 * title-plus-translation display. Every constructor calls initView, so the lateinit views are
 * bound before any setter can run.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garrotec.app.R

class HorizontalProgressBar : LinearLayout {

    lateinit var mTitle: TextView
    lateinit var mTitle1: TextView
    lateinit var mTitle2: TextView
    lateinit var mValue: TextView
    lateinit var mProgressBar: ProgressBar
    lateinit var mView: View

    constructor(context: Context) : super(context) {
        initView()
    }

    fun initView() {
        // Inflating with this as root attaches the layout to this LinearLayout and returns it, so
        // mView is the widget itself and the lookups below search its new children.
        mView = View.inflate(context, R.layout.layout_horizontal_progress_bar, this)
        mTitle = mView.findViewById(R.id.tv_title)
        mTitle1 = mView.findViewById(R.id.tv_title1)
        mTitle2 = mView.findViewById(R.id.tv_title2)
        mValue = mView.findViewById(R.id.tv_value)
        mProgressBar = mView.findViewById(R.id.sync_progress)
    }

    /**
     * Sets only text and progress and leaves visibility alone, so if the translation overload ran
     * earlier, mTitle and mValue stay GONE.
     */
    fun setContentValue(title: String, value: String, progress: Int) {
        mTitle.text = title
        mValue.text = value
        mProgressBar.progress = progress
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    /**
     * 多语言翻译
     */
    fun setContentValue(title: String, progress: Int, showTranslation: Boolean, translation: String) {
        // mTitle2 is shown only when showTranslation is true and translation is non-empty; for
        // example (true, "") hides it, and so does (false, "text").
        if (showTranslation && translation.isNotEmpty()) {
            mTitle2.visibility = View.VISIBLE
        } else {
            mTitle2.visibility = View.GONE
        }
        mTitle.visibility = View.GONE
        mTitle1.visibility = View.VISIBLE
        mTitle1.text = title
        mTitle2.text = translation
        mValue.visibility = View.GONE
        mProgressBar.progress = progress
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
}
