/*
 * Provides two static hooks, resetState and reportMessage, whose bodies do nothing.
 */
package com.garrotec.app.util;

public abstract class AppStateUtil {

    public static void resetState() {
    }

    public static void reportMessage(String message) {
    }


}
