// Stand-in for Huawei Mobile Services push (com.huawei.hms, not served by any registry; needs HMS
// Core on the device): the push service base; no token or message ever arrives.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    /** Called when HMS issues a new push token; never called here. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
