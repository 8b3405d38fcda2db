/*
 * Declares a callback with one argument-free method, usable as a lambda.
 */
package com.garrotec.app.util;

public interface OnCompleteListener {
    void onComplete();
}
