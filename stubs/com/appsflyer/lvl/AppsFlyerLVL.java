// Stand-in for AppsFlyer's licence-verification module (com.appsflyer.lvl, not served): the
// AppsFlyer SDK links against it when it logs an event, and the JVM needs the classes it names.
// No licence service is reached: every check reports failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence service"));
    }
}
