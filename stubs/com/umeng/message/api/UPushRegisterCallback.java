// Stand-in for the Umeng push SDK (a push service that cannot be reached here): no device token is
// ever issued, registration reports failure, and no message arrives.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
