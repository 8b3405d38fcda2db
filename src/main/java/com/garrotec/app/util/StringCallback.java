/*
 * Callback interface that delivers a single string result to its listener.
 */
package com.garrotec.app.util;

public interface StringCallback {

    void onResult(String content);

}
