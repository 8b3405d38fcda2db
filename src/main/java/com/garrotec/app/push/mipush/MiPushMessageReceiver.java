/*
 * Handles the Xiaomi push SDK callbacks for registration, pass-through messages, notification
 * arrival and notification clicks. Both command and register results go to setRigId. It saves a
 * changed token in the default SharedPreferences under PUSH_XIAOMI_TOKEN and sends a local
 * broadcast so listeners can pick up the new token. Pass-through content is split into a map and
 * passed to PushNotifier.handleIncoming. An arriving notification whose extras mark it "echat"
 * posts a ChatVisibleEvent on EventBus, and a clicked notification hands its extras to
 * PushNotifier to open a screen.
 */
package com.garrotec.app.push.mipush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.util.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.event.ChatVisibleEvent;

import app.push.PushNotifier;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MiPushMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Acts only on a "register" command whose result code is 0, and treats the first command
     * argument as the token. Both onCommandResult and onReceiveRegisterResult call it, so the
     * stored-value check means a token delivered through both callbacks is written and broadcast
     * once.
     */
    private void setRigId(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String token = null;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                try {
                    // An empty argument list throws here, and the catch below swallows it, so
                    // nothing is stored or broadcast.
                    token = arguments.get(0);
                    Logger.logTagged("MiPush", token);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext());
                    String temp = preferences.getString("PUSH_XIAOMI_TOKEN", "");
                    // An unchanged token returns without writing or broadcasting. A first token
                    // compares against the "" default, so it is always saved.
                    if (TextUtils.equals(temp, token)) {
                        return;
                    }
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext()).edit();
                    editor.putString("PUSH_XIAOMI_TOKEN", token).apply();
                    editor.commit();
                    // LocalBroadcastManager delivers within this process, so only receivers
                    // registered locally for this action learn that the token changed.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.garrotec.app.push.update_token"));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 用来接收客户端向服务器发送命令后的响应结果
     *
     * @param context 上下文
     * @param message 响应消息
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        setRigId(context, message);
    }

    /**
     * 处理服务器推送的透传消息
     *
     * @param context 上下文
     * @param message 透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        HashMap<String, String> params = new HashMap<>();
        if (message != null) {
            String content = message.getContent();
            try {
                // Splitting on either colon or comma gives alternating keys and values:
                // "notification:order,title:Hi,body:Text,shopId:12" becomes eight pieces, and
                // indexes 1, 3, 5 and 7 are the values. A value that itself contains a colon or
                // comma shifts every later index.
                String[] temps = content.split(":|,");
                params.put("notification", temps[1]);
                params.put("title", temps[3]);
                params.put("body", temps[5]);
                params.put("shopId", temps[7]);
            } catch (Exception e) {
                // Null content or fewer than eight pieces throws inside the try and ends here
                // without notifying.
                return;
            }
            // Messages with an empty notification value are dropped after parsing.
            if (!TextUtils.isEmpty(params.get("notification"))) {
                PushNotifier.handleIncoming(context, (HashMap) params);
            }

        }
    }

    /**
     * 处理服务器推送的通知消息到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (message.getExtra() != null) {
            HashMap<String, String> params = null;
            try {
                // The cast throws ClassCastException if the extras map is not a HashMap; params
                // then stays null and no event is posted.
                params = (HashMap) message.getExtra();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Calling equals on the literal keeps a missing notification key from throwing.
            if (params != null && "echat".equals(params.get("notification"))) {
                EventBus.getDefault().post(new ChatVisibleEvent(true));
            }

        }
    }

    /**
     * 处理用户点击通知后跳转的内容，参数中包含服务器端设置的extra属性值
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (message.getExtra() != null) {
            HashMap<String, String> params = null;
            try {
                params = (HashMap) message.getExtra();
                Log.e("MiPush", params.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MiPushException", e.getMessage());
            }
            if (params != null) {
                // The whole extras map is passed on, so any key the server set reaches
                // PushNotifier.
                PushNotifier.INSTANCE.startActivityWithParams(context, (HashMap) params);
            }
        }
    }


    /**
     * 用来接收客户端向服务器发送注册命令后的响应结果
     *
     * @param context 上下文
     * @param message 响应消息
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        setRigId(context, message);
    }

}
