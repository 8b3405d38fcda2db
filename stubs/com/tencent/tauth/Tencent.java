// Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by any registry; QQ login needs
// the QQ app): there is never a session, and a login attempt reports an error to its listener
// without signing anyone in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Reports that QQ login is not available; returns the error code. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, "QQ login is not available", null));
        return -1;
    }

    /** No login activity is ever started, so no result is for QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
