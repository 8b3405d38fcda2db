// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by any registry): a row whose
// last child (the surface) is dragged left to show the child under it (the bottom view).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown, PullOut
    }

    public enum Status {
        Middle, Open, Close
    }

    /** Told when the row has opened or closed. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private ShowMode mShowMode = ShowMode.PullOut;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private float mDownX;
    private float mStartOffset;
    private boolean mDragging;
    private final int mTouchSlop;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
    }

    /** The surface is the last child; what is under it shows when the row opens. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    public void addSwipeListener(SwipeListener l) {
        mListeners.add(l);
    }

    private float openDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0f : bottom.getWidth();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) return Status.Close;
        float x = -surface.getTranslationX();
        if (x <= 0f) return Status.Close;
        if (x >= openDistance()) return Status.Open;
        return Status.Middle;
    }

    /**
     * Moves the surface at once and calls every listener; the library's open() slides it with an
     * animation by default.
     */
    public void open() {
        moveSurface(openDistance());
        for (SwipeListener l : new ArrayList<>(mListeners)) l.onOpen(this);
    }

    public void close() {
        moveSurface(0f);
        for (SwipeListener l : new ArrayList<>(mListeners)) l.onClose(this);
    }

    private void moveSurface(float offset) {
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.setTranslationX(-offset);
        View bottom = getBottomView();
        if (bottom != null && mShowMode == ShowMode.PullOut) {
            bottom.setTranslationX(openDistance() - offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                View surface = getSurfaceView();
                mStartOffset = surface == null ? 0f : -surface.getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a leftward drag of the last child is followed here; the library can drag
                // toward the edges set on it.
                float offset = Math.max(0f, Math.min(openDistance(), mStartOffset + mDownX - ev.getX()));
                moveSurface(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the bottom view's width the row opens; otherwise it closes.
                View surface = getSurfaceView();
                float current = surface == null ? 0f : -surface.getTranslationX();
                if (current > openDistance() / 2f) open();
                else close();
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
