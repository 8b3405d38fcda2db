/*
 * Wraps an input field in a reusable row with optional left and right symbol labels, an error icon
 * and an error message line beneath it. The two attribute-taking constructors inflate the layout
 * and then apply XML attributes, so the cached child views exist before anything touches them. The
 * edit getter and init(type) inflate on demand when no constructor has done so. Callers toggle the
 * error look through setError, which also shows the message and icon, or through setErrorNotText,
 * which only swaps backgrounds. initEditFilters can add a filter that caps decimal places in the
 * input.
 */
package com.garrotec.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrotec.app.R

class ErrorEditTextView : LinearLayout {
    /**
     * Holds the context passed to whichever constructor ran.
     */
    private var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
        // attrs is declared nullable here but forced non-null, so this constructor needs a real
        // attribute set.
        setValue(context, attrs!!)
    }

    /**
     * Inflates the layout with this view as parent and caches each child; the other methods read
     * the cached fields, so this must run before them.
     */
    private fun initView() {
        mView = View.inflate(context, R.layout.layout_common_input_edit, this)
        mLeftSymbol = mView.findViewById(R.id.tv_left_symbol)
        mRightSymbol = mView.findViewById(R.id.tv_right_symbol)
        mImage = mView.findViewById(R.id.iv_image)
        mInput = mView.findViewById(R.id.et_input)
        mError = mView.findViewById(R.id.tv_error)
        mItem = mView.findViewById(R.id.cl_item)
    }

    private fun setValue(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorEditTextView)
        // Walks only the attributes actually set in XML, so an unset symbol attribute leaves that
        // label at the layout's own visibility.
        for (i in 0 until typedArray.indexCount) {
            val position = typedArray.getIndex(i);
            if (position == R.styleable.ErrorEditTextView_left_symbol) {
                mLeftSymbol.text = typedArray.getString(position);
                mLeftSymbol.visibility = View.VISIBLE
            }

            if (position == R.styleable.ErrorEditTextView_right_symbol) {
                mRightSymbol.text = typedArray.getString(position);
                mRightSymbol.visibility = View.VISIBLE
            }

            if (position == R.styleable.ErrorEditTextView_input_hint) {
                mInput.hint = typedArray.getString(position);
            }

            if (position == R.styleable.ErrorEditTextView_error_icon) {
                // If the resource cannot be resolved, falls back to icon_help_info.
                mImage.setImageResource(typedArray.getResourceId(position, R.drawable.icon_help_info));
            }
        }
        // Recycling returns the styled attribute array once all values are read.
        typedArray.recycle();
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
        setValue(context, attrs)
    }

    lateinit var mInput: EditText
    lateinit var mLeftSymbol: TextView
    lateinit var mRightSymbol: TextView
    lateinit var mImage: ImageView
    lateinit var mError: TextView
    lateinit var mView: View
    lateinit var mItem: ConstraintLayout

    /**
     * Exposes the input field, inflating the layout first when a constructor did not.
     */
    val edit: EditText
        get() {
            if (!this::mInput.isInitialized){
                initView()
            }
            return mInput
        }

    fun init(type: Int) {
        if (!this::mInput.isInitialized) {
            initView()
        }
        mInput.inputType = type
    }

    @SuppressLint("NewApi")
    fun init(leftText: String, rightText: String, type: Int) {
        // An empty label string hides that symbol, and setError will then leave its background
        // alone.
        mLeftSymbol.visibility = if (leftText.isNotEmpty()) View.VISIBLE else View.GONE
        mRightSymbol.visibility = if (rightText.isNotEmpty()) View.VISIBLE else View.GONE
        mRightSymbol.text = rightText
        mLeftSymbol.text = leftText
        mInput.inputType = type
    }

    /**
     * Does nothing until the layout is inflated. Assigning a new array replaces any filters
     * already on the input.
     */
    fun initEditFilters() {
        if (!this::mInput.isInitialized){
            return
        }
        mInput.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            //验证小数位精度是否正确
            var dotIndex = -1
            // Finds the first comma or period already in the text, treating both as the decimal
            // separator.
            for (i in dest.indices) {
                val c = dest[i]
                if (c == ',' || c == '.') {
                    dotIndex = i
                    break
                }
            }
            if (dotIndex >= 0) {
                // With a separator present, a second typed separator is dropped by returning an
                // empty string, and edits ending at or before the separator pass unchanged, since
                // null keeps the input.
                return@InputFilter if (source == "." || source == ",") {
                    ""
                } else if (dend <= dotIndex) {
                    null
                } else {
                    // Otherwise the edit lands in the fraction and is rejected once two digits
                    // follow the separator: for "1.2", 3 - 1 = 2 allows a keystroke giving "1.23";
                    // for "1.23", 4 - 1 = 3 blocks it.
                    if ((dest.length - dotIndex) > 2) {
                        ""
                    } else {
                        null
                    }
                }
            }
            // Text with no separator yet accepts any input.
            null
        })
    }

    /**
     * An empty string clears the error state; any other string shows it along with the icon on a
     * red background.
     */
    fun setError(error: String) {
        mError.text = error
        if (error.isNotEmpty()) {
            mItem.setBackgroundResource(R.drawable.bg_new_red_input)
            mImage.visibility = View.VISIBLE
            mError.visibility = View.VISIBLE
            // Symbol backgrounds change only for labels currently visible, so hidden labels keep
            // their prior drawable.
            if (mRightSymbol.visibility == View.VISIBLE) {
                mRightSymbol.setBackgroundResource(R.drawable.bg_new_red_input_fix)
            }
            if (mLeftSymbol.visibility == View.VISIBLE) {
                mLeftSymbol.setBackgroundResource(R.drawable.bg_new_red_input_fix)
            }
        } else {
            mItem.setBackgroundResource(R.drawable.bg_new_input)
            mImage.visibility = View.GONE
            mError.visibility = View.GONE
            if (mRightSymbol.visibility == View.VISIBLE) {
                mRightSymbol.setBackgroundResource(R.drawable.bg_new_input_fix)
            }
            if (mLeftSymbol.visibility == View.VISIBLE) {
                mLeftSymbol.setBackgroundResource(R.drawable.bg_new_input_fix)
            }
        }
    }




     /**
      * Switches between the red and normal backgrounds like setError, but leaves the message text,
      * error line and icon untouched.
      */
     fun setErrorNotText(error: String) {
        if (error.isNotEmpty()) {
            mItem.setBackgroundResource(R.drawable.bg_new_red_input)
            if (mRightSymbol.visibility == View.VISIBLE) {
                mRightSymbol.setBackgroundResource(R.drawable.bg_new_red_input_fix)
            }
            if (mLeftSymbol.visibility == View.VISIBLE) {
                mLeftSymbol.setBackgroundResource(R.drawable.bg_new_red_input_fix)
            }
        } else {
            mItem.setBackgroundResource(R.drawable.bg_new_input)
            if (mRightSymbol.visibility == View.VISIBLE) {
                mRightSymbol.setBackgroundResource(R.drawable.bg_new_input_fix)
            }
            if (mLeftSymbol.visibility == View.VISIBLE) {
                mLeftSymbol.setBackgroundResource(R.drawable.bg_new_input_fix)
            }
        }
    }
}
