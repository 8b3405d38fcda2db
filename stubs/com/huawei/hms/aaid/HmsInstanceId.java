// Stand-in for Huawei Mobile Services push (com.huawei.hms, not served by any registry; needs HMS
// Core on the device): no push token is ever issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** The token; empty, as when none has been issued yet (then it would come to onNewToken). */
    public String getToken(String appId, String scope) {
        return "";
    }
}
