/*
 * Quantity stepper that reads its bounds, step and start value from XML attributes and shows the
 * number in a TextView it adds to the inflated layout. Both image clicks go through changeTo,
 * which clamps the value and reports only real changes to the single listener.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonStepperBinding

/**
 * Quantity stepper: the add and minus images change the value by step_value within
 * [min_value, max_value], starting at default_value, and each change is reported to the listener.
 */
class CommonStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutCommonStepperBinding.inflate(LayoutInflater.from(context), this, true)
    private val valueView = TextView(context)
    private var minValue = 1
    private var maxValue = Int.MAX_VALUE
    private var stepValue = 1
    private var listener: ((Int) -> Unit)? = null

    private var value = 1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonStepper)
        minValue = a.getInt(R.styleable.CommonStepper_min_value, minValue)
        maxValue = a.getInt(R.styleable.CommonStepper_max_value, maxValue)
        stepValue = a.getInt(R.styleable.CommonStepper_step_value, stepValue)
        // With no default_value the stepper starts at min_value, and any start value is clamped;
        // for example, min 1, max 5 and default 9 start at 5. coerceIn throws when max_value is
        // below min_value.
        value = a.getInt(R.styleable.CommonStepper_default_value, minValue).coerceIn(minValue, maxValue)
        a.recycle()
        // The number sits between the add and minus images.
        valueView.gravity = Gravity.CENTER
        valueView.text = value.toString()
        binding.root.addView(valueView, 1)
        binding.ivAdd.setOnClickListener { changeTo(value + stepValue) }
        binding.ivMinus.setOnClickListener { changeTo(value - stepValue) }
    }

    private fun changeTo(newValue: Int) {
        val v = newValue.coerceIn(minValue, maxValue)
        // Clamping at a bound makes repeated clicks land on the same value, so this return keeps
        // the listener silent. For example, at 5 with max 5, add gives 6, which clamps to 5, and
        // nothing is reported.
        if (v == value) return
        value = v
        valueView.text = v.toString()
        listener?.invoke(v)
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. It is not called for
     * the start value.
     */
    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
