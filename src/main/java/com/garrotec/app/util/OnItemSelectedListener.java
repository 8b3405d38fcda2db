/*
 * Declares a callback that reports a key, a value and an int type in one call.
 */
package com.garrotec.app.util;

public interface OnItemSelectedListener {
    void onItemSelected(String key,String value,int type);
}
