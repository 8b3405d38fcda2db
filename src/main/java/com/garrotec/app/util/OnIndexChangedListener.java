/*
 * Declares a single-method callback that receives an int index; it is usable as a lambda.
 */
package com.garrotec.app.util;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
