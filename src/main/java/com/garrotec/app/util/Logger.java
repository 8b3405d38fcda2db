package com.garrotec.app.util;

/**
 * Logging entry points; all calls are no-ops in this build.
 */
public abstract class Logger {

    public static void logMessage(String message) {
    }

    public static void logTagged(String tag, String message) {
    }

    /**
     * The arguments are never formatted, so a bad pattern cannot throw here.
     */
    public static void logFormatted(String formatString, Object... params) {
    }
}
