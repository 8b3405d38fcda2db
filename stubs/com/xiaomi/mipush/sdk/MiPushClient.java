// Stand-in for the Xiaomi push SDK, which no registry serves (a push service that cannot be reached
// here): registration is accepted and no message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
