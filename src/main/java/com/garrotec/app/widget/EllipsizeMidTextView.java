/*
 * Keeps the start and the end of a long text visible by cutting out its middle and inserting an
 * ellipsis when the text does not fit the view's height. setText records the full text, and
 * onMeasure puts it back before each measure. From the resulting Layout it then counts the lines
 * that fit and rebuilds the shown string. In EXACTLY width mode, each setText requests a new
 * layout so the cut is redone.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrotec.app.R;

/**
 * 首尾常显的自定义TextView
 */
public class EllipsizeMidTextView extends AppCompatTextView {
    private static final String DEFAULT_ELLIPSIZE_TEXT = "...";
    private CharSequence mOriginText;
    private CharSequence mEllipsizeText;

    private boolean mIsExactlyMode; // 宽度测量模式是否为 EXACTLY

    public EllipsizeMidTextView(Context context) {
        this(context, null);
    }

    public EllipsizeMidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsisTextView);
        mEllipsizeText = a.getText(R.styleable.EllipsisTextView_ellipsize_text);
        if (mEllipsizeText == null) {
            mEllipsizeText = DEFAULT_ELLIPSIZE_TEXT;
        }
        a.recycle();
    }
    private void adjustEllipsizeEndText(Layout layout) {
        CharSequence originText = mOriginText;
        int maxLineCount = computeMaxLineCount(layout);
        maxLineCount = Math.max(1, maxLineCount);
        // The text stays as is when the last fitting line is not ellipsized and at most two lines
        // fit or all lines fit.
        if (layout.getEllipsisCount(maxLineCount - 1) == 0 && (maxLineCount <= 2 || layout.getLineCount() <= maxLineCount)) {
            setText(originText);
            return;
        }
        //最后一行显示的最大字符index 往前推 插入省略号
        int subEnd = layout.getLineEnd(maxLineCount - 2);
        //获取到line的ellipsisStart 是被替换成省略号的第一个 lineStart+ellipsisStart就是被替换成省略号的第一个 length 就是被隐藏的字符 文字可能在中间 前面也正常显示了
        int ellipsisStart = layout.getEllipsisStart(maxLineCount - 1);
        String ellipsizeText = mEllipsizeText.toString();
        // The last nine characters are kept as the tail. For example, subEnd 40, ellipsisStart 15
        // and "..." keep the first 55 - 3 - 9 = 43 characters, then the ellipsis, then the tail.
        String latestText = originText.subSequence(originText.length() - 9, originText.length()).toString();
        String s = originText.subSequence(0, subEnd + ellipsisStart - ellipsizeText.length() - latestText.length()).toString() + ellipsizeText + latestText;//最后显示的文字
        setText(s);
        // setText(s) replaced mOriginText with the shortened string, so the full text is restored
        // for the next measure.
        mOriginText = originText;
    }

    private int computeMaxLineCount(Layout layout) {
        int measuredHeight = getMeasuredHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // This is the available content height. For example, height 100 with padding 10 and 10
        // leaves 80, and line bottoms 30, 60 and 90 give a count of 2.
        int widthSize = measuredHeight - paddingTop - paddingBottom;//可用内容高度
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (widthSize < layout.getLineBottom(i)) {
                return i;
            }
        }
        return layout.getLineCount();
    }

    /**
     * 主要进行一些测量和布局修改
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring starts from the full text, so an earlier shortening never feeds into the next
        // one.
        setText(mOriginText);

        // super内部对this.MaxLines有求min的计算逻辑 所以实际上可能更改了maxlines 如果没更改下面也不会插入...
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // 可能是wrap_content也可能是具体的宽度数值  getMeasureSpec会在内部应用父布局的父Mode限制
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            mIsExactlyMode = mode == MeasureSpec.EXACTLY;
            Layout layout = getLayout();
            if (layout != null) {
                adjustEllipsizeEndText(layout);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setMaxLines(int maxLines) {
        // Only a changed value is forwarded, so repeated calls with the same count do nothing.
        if (getMaxLines() != maxLines) {
            super.setMaxLines(maxLines);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every text that is set, including the shortened one, becomes mOriginText until
        // adjustEllipsizeEndText restores the full text.
        mOriginText = text;
        super.setText(text, type);
        if (mIsExactlyMode) {
            requestLayout();
        }

    }
}
