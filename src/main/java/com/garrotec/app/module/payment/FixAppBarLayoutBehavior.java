/*
 * AppBarLayout behavior that stops a fling-driven nested scroll once the app bar reaches either
 * end of its travel. Both nested-scroll callbacks run the stock handling first and then check the
 * offset that handling left behind. onNestedPreScroll passes its full dy to that check, and
 * onNestedScroll passes only the dy the target left unconsumed.
 */
package com.garrotec.app.module.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {


    public FixAppBarLayoutBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout's
     * layout_behavior attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                  AppBarLayout child,
                  View target,
                  int dxConsumed,
                  int dyConsumed,
                  int dxUnconsumed,
                  int dyUnconsumed,
                  int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixScrollState(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                  AppBarLayout child,
                  View target,
                  int dx,
                  int dy,
                  int[] consumed,
                  int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixScrollState(dy, child, target, type);
    }

    /**
     * Acts only on non-touch scrolls. When dy is negative and offset is 0, or dy is positive and
     * offset equals minus the child's total scroll range, it calls ViewCompat.stopNestedScroll on target with 1.
     */
    private void fixScrollState(int dy,
                                AppBarLayout child,
                                View target,
                                int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The offset is 0 when the bar is fully expanded and falls to minus the total scroll
            // range when collapsed; with a range of 200, an offset of -200 means fully collapsed.
            int offset = getTopAndBottomOffset();
            boolean cond1 = dy < 0 && offset == 0;
            boolean cond2 = dy > 0 && offset == -child.getTotalScrollRange();
            if (cond1 || cond2) {
                // The 1 is ViewCompat.TYPE_NON_TOUCH, so only the fling's nested scroll is stopped
                // and a touch scroll is left alone.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
