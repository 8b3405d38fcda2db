// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain
// chart that keeps what the code sets and reads back; drawing is plain.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component (axes, legend, description) holds. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
