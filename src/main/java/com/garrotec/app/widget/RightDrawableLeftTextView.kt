/*
 * Text view that, when a right compound drawable is set and the text fits on one line, lays out
 * text and drawable with right gravity, then shifts the canvas left so they sit together.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class RightDrawableLeftTextView : AppCompatTextView {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    init()
  }

  private fun init() {
  }

  override fun onDraw(canvas: Canvas) {
    val drawable = compoundDrawables[2]
    if (drawable != null) {
      if ((layout?.lineCount ?: 1) > 1) { // display as before
        gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        super.onDraw(canvas)
        return
      }
      gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
      val textWidth = paint.measureText(text.toString())

      // the width of the '...'
      val threeDotWidth = paint.measureText("...")
      val totalWidth = textWidth + drawable.minimumWidth + compoundDrawablePadding + paddingLeft + paddingRight

      // When the line is ellipsized, the shift is only the width of '...'.
      if (layout.getEllipsisCount(0) > 0) {
        canvas.translate(-threeDotWidth, 0f)
      } else { // if small size, use normal
        // totalWidth minus width is negative when the content is narrower than the view. For
        // example, 200 - 300 moves everything 100 px left.
        canvas.translate(totalWidth - width, 0f)
      }
    } else {
      gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
    }
    super.onDraw(canvas)
  }

}
