/*
 * Handler whose messages run on the thread of the Looper passed to its constructor.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler  {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainThreadHandler(
        Looper looper) {
        super(looper);
    }
}
