package com.garrotec.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A map-style bottom sheet with three stops: collapsed at peekHeight (state 4), half expanded at
 * middleHeight (state 6) and expanded (state 3).
 */
public class GaoDeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private int middleHeight;

    public GaoDeBottomSheetBehavior() {
        super();
    }

    public GaoDeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callback for state changes and sliding of the sheet. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    /**
     * The behavior of a CoordinatorLayout child, set on it when it has none yet. A view outside a
     * CoordinatorLayout gets a behavior that only keeps the state it is given.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> GaoDeBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return new GaoDeBottomSheetBehavior<>();
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        if (lp.getBehavior() instanceof GaoDeBottomSheetBehavior) {
            return (GaoDeBottomSheetBehavior<V>) lp.getBehavior();
        }
        GaoDeBottomSheetBehavior<V> behavior = new GaoDeBottomSheetBehavior<>();
        lp.setBehavior(behavior);
        return behavior;
    }

    public int getMiddleHeight() {
        return middleHeight;
    }

    /** Height of the sheet in the half expanded state, in pixels. */
    public void setMiddleHeight(int middleHeight) {
        this.middleHeight = middleHeight;
        setFitToContents(false);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        int parentHeight = parent.getHeight();
        if (middleHeight > 0 && parentHeight > middleHeight) {
            setHalfExpandedRatio((float) middleHeight / parentHeight);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
