/*
 * Spins itself continuously at constant speed, one full turn per second, while it is visible. The
 * animator is created on the first visibility callback and then started whenever the view becomes
 * visible and ended whenever it is hidden, so no rotation runs off screen.
 */
package com.landaria.echatsdk.core.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RotateView extends View {

    private ObjectAnimator headerAnimator;

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAnimator() {
        headerAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        headerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        headerAnimator.setInterpolator(new LinearInterpolator());
        headerAnimator.setRepeatMode(ObjectAnimator.RESTART);
        headerAnimator.setDuration(1_000L);
        headerAnimator.start();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // initAnimator already starts the animator, so the branch below either restarts it or ends
        // it at once, and a view first reported hidden never spins.
        if (headerAnimator == null) {
            initAnimator();
        }
        if (visibility == View.VISIBLE) {
            headerAnimator.start();
        } else {
            headerAnimator.end();
        }
    }
}
