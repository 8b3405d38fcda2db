/*
 * Static shared state for one service binding: a bound flag, the connection and a weakly held
 * context.
 */
package app.service;

import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

public abstract class ConnectionHolder {

    public static boolean bound;

    public static ServiceConnection serviceConnection;
    public static WeakReference contextRef;

}
