package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garrotec.app.R

/**
 * TextView that, when its text needs more lines than maxLines, cuts it at the end of the last
 * line that fits and ends it with the ellipsize_text attribute ("..." when absent).
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val ellipsisText: CharSequence
    private var fullText: CharSequence = ""
    private var cutting = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EllipsisTextView)
        ellipsisText = a.getText(R.styleable.EllipsisTextView_ellipsize_text) ?: "..."
        a.recycle()
        fullText = text ?: ""
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!cutting) fullText = text ?: ""
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        val lines = maxLines
        if (lines <= 0 || lines == Int.MAX_VALUE || layout.lineCount <= lines) return
        // Drops characters from the end of the last fitting line until the ellipsis fits on it.
        var end = layout.getLineEnd(lines - 1)
        val width = layout.width.toFloat()
        val lineStart = layout.getLineStart(lines - 1)
        while (end > lineStart &&
            paint.measureText(fullText, lineStart, end) + paint.measureText(ellipsisText, 0, ellipsisText.length) > width
        ) {
            end--
        }
        cutting = true
        setText(fullText.subSequence(0, end).toString().trimEnd('\n') + ellipsisText)
        cutting = false
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
