package app.service;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds pending entries keyed by action id; an entry is removed once its result is delivered.
 */
public abstract class CallbackRegistry {

    public static final Map pending = new ConcurrentHashMap();

    public static long lastTime = -1L;

    public static void deliverResult(String action, int responseCode, String message, Bundle resultData) {
        pending.remove(action);
    }

}
