// Stand-in for the Umeng push SDK (a push service that cannot be reached here): no device token is
// ever issued, registration reports failure, and no message arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }

    public void onAppStart() {
    }

    public void setNotificationOnForeground(boolean show) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setPushCheck(boolean check) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
