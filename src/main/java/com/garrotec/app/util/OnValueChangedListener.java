/*
 * Declares a callback that passes an int type and an untyped Object value, which receivers must
 * cast.
 */
package com.garrotec.app.util;

public interface OnValueChangedListener {
    void onValueChanged(int type, Object value);
}
