/*
 * Handles a tap on an offline-message notification. It reads the company ID from the launching
 * intent, clears that company's notification, opens its chat and then finishes.
 */
package com.landaria.echatsdk.ui.notificationGoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager;

/**
 * 用于拦截点击离线消息通知栏
 */
public class NotificationGotoActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The ID may have been stored as a long or as an int. Bundle.getLong returns 0 when
            // the key holds an int, so a zero result falls back to getInt before the ID is treated
            // as missing.
            Long companyID = bundle.getLong("activity_extra_companyid");
            if (companyID == 0) {
                companyID = (long) bundle.getInt("activity_extra_companyid");
            }
            // Still zero means there is no usable company ID, so the user sees a toast and the
            // activity finishes without opening a chat.
            if (companyID == 0) {
                ToastUtils.showLong(R.string.echat_open_chat_from_notification);
                finish();
                return;
            }

            // The notification manager is looked up by the ID narrowed to int, while openChat
            // receives the full long value.
            EChatNotificationManager.getInstance(companyID.intValue()).cancel();
            EChatCore.z().openChat(NotificationGotoActivity.this, companyID, null, null);
        }
        // Reached both after opening the chat and when there was no intent, so the activity closes
        // right after handling the tap.
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
