/*
 * Delivers chat messages to in-app listeners through a broadcast limited to this app's package.
 * sendBroadcastSubscribeMsg posts a message, and each registerListener call registers its own
 * receiver paired with a callback. When a receiver gets the broadcast, it finds its paired
 * callback and calls it if the message type matches the mask set by subscribe. The singleton holds
 * the receiver/callback pairs and one shared type mask, so subscribe affects every listener.
 * Nothing is delivered until subscribe is called with a non-zero mask.
 */
package com.landaria.echatsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.landaria.echatsdk.core.model.SDKMessage;
import com.landaria.echatsdk.core.utils.LogUtils;

import java.util.LinkedList;

/**
 * 聊天内容广播管理器 外部通过注册此管理器接收已订阅类型的聊天消息
 */
public class EChatMsgSubManager {

    public static final String TAG = "EChat_Sub";

    /**
     * 文本消息
     */
    public static final int TEXT_MSG = 1;
    /**
     * 新闻消息
     */
    public static final int NEWS_MSG = 1 << 1;
    /**
     * 推送链接消息
     */
    public static final int PUSH_URL_MSG = 1 << 2;
    /**
     * 附件消息
     */
    public static final int FILE_MSG = 1 << 3;
    /**
     * 图片消息
     */
    public static final int IMAGE_MSG = 1 << 4;
    /**
     * 视频消息
     */
    public static final int VIDEO_MSG = 1 << 5;
    /**
     * 语音消息
     */
    public static final int VOICE_MSG = 1 << 6;
    /**
     * 排队消息
     */
    public static final int WAIT_MSG = 1 << 7;
    /**
     * 系统消息
     */
    public static final int SYSTEM_MSG = 1 << 8;
    /**
     * 位置消息
     */
    public static final int LOCATION_MSG = 1 << 9;

    /**
     * 订阅全类型消息
     */
    public static final int ALL_MSG = TEXT_MSG | NEWS_MSG | PUSH_URL_MSG | FILE_MSG | IMAGE_MSG | VIDEO_MSG | VOICE_MSG | WAIT_MSG | SYSTEM_MSG | LOCATION_MSG;

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see a partly constructed instance.
     */
    private static volatile EChatMsgSubManager instance;
    /**
     * One entry per successful registerListener call; changed only under the class lock in
     * register and unregister.
     */
    private final LinkedList<Manager> managerList = new LinkedList<>();
    /**
     * Bitmask of the type flags above. It defaults to 0, which makes isSubscribe reject every
     * message.
     */
    private int msgTypes;

    private EChatMsgSubManager() {
    }

    public static EChatMsgSubManager getInstance() {
        if (instance == null) {
            synchronized (EChatMsgSubManager.class) {
                if (instance == null) {
                    instance = new EChatMsgSubManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each receiver triggers only the callback it was registered with, matched by identity.
     * Registering the same callback twice yields two receivers and so two deliveries of each
     * message. Exceptions from the lookup or from the callback itself are logged, not rethrown.
     */
    private void handleCallback(SDKMessage message, UIListenerReceiver receiver) {
        try {
            if (managerList != null) {
                for (Manager manager : managerList) {
                    if (manager.receiver == receiver) {
                        if (isSubscribe(message.getMsgType())) {
                            final OnSubscribeCallback callback = manager.callback;
                            callback.onMessage(message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }
    }

    private boolean isSubscribe(int msgType) {
            // A message passes if its type shares any bit with the mask. For example,
            // subscribe(TEXT_MSG | IMAGE_MSG) sets the mask to 17: an image message (16) gives 16
            // & 17 = 16 and is delivered, while a news message (2) gives 0 and is dropped.
            return (msgType & msgTypes) > 0;
    }

    public static void sendBroadcastSubscribeMsg(Context context, SDKMessage sdkMessage) {
        Intent sendIntent = new Intent("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE");
        sendIntent.putExtra("extra_subscription_message", sdkMessage);
        String packageName = context.getPackageName();
        sendIntent.putExtra("extra_sdk_package_name", packageName);
        // setPackage restricts delivery to receivers inside this app, and UIListenerReceiver
        // checks the package name extra again before dispatching.
        sendIntent.setPackage(packageName);
        context.sendBroadcast(sendIntent);
    }

    /**
     * 注册广播接收器
     *
     * @param receiverContext 外部传入自己的context，用于注册广播
     * @param callback        回调
     * @return 当前实例
     */
    public EChatMsgSubManager registerListener(Context receiverContext, OnSubscribeCallback callback) {
        synchronized (EChatMsgSubManager.class) {
            Log.i(TAG, "registerListener content hashCode: " + receiverContext.hashCode());
            // A null callback registers nothing and just returns the instance.
            if (callback != null) {
                Manager manager = new Manager();
                manager.callback = callback;
                manager.receiver = new UIListenerReceiver();
                try {
                    // 添加需要响应的广播Action
                    IntentFilter intent = new IntentFilter("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE");
                    // From Android 13 (API 33) a runtime receiver must declare whether it is
                    // exported; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        receiverContext.registerReceiver(manager.receiver, intent, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        receiverContext.registerReceiver(manager.receiver, intent);
                    }
                    // Added only after registration succeeds, so a failed registerReceiver leaves
                    // no entry behind.
                    managerList.add(manager);
                } catch (Exception e) {
                    LogUtils.eTag(TAG, e);
                }
            }
            return this;
        }
    }

    /**
     * 配置订阅消息类型
     *
     * @param types 消息类型位掩码
     */
    public void subscribe(int types) {
        this.msgTypes = types;
    }

    /**
     * 注销该回调对应的广播接收器
     */
    public EChatMsgSubManager unregisterListener(Context context, OnSubscribeCallback callback) {
        synchronized (EChatMsgSubManager.class) {
            Log.i(TAG, "unregisterListener content hashCode: " + context.hashCode());
            if (callback != null) {
                // Removes every entry holding this callback; the i-- makes up for the shift after
                // remove, so the next element is not skipped.
                for (int i = 0; i < managerList.size(); i++) {
                    Manager manager = managerList.get(i);
                    if (manager.callback == callback) {
                        try {
                            // unregisterReceiver throws if the receiver is not registered with
                            // this context. That exception is ignored, and the entry is still
                            // removed from the list.
                            context.unregisterReceiver(manager.receiver);
                        } catch (Exception e) {
                            //  ignore;
                        }
                        manager.receiver = null;
                        managerList.remove(i);
                        i--;
                    }
                }
            }

            return this;
        }
    }



    class UIListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String packName = intent.getStringExtra("extra_sdk_package_name");
            String selfPackageName = context.getPackageName();
            // Broadcasts whose package extra does not match this app's package are dropped before
            // any callback runs.
            if (!selfPackageName.equals(packName)) {
                Log.w(TAG, "PackageName different, not work");
                return;
            }

            String action = intent.getAction();
            if ("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE".equals(action)) {
                SDKMessage sdkMessage = intent.getParcelableExtra("extra_subscription_message");
                handleCallback(sdkMessage, this);
            }
        }
    }

    /**
     * Pairs a callback with the receiver created for it; handleCallback matches on the receiver
     * reference.
     */
    class Manager {

        private OnSubscribeCallback callback;
        private UIListenerReceiver receiver;

        public OnSubscribeCallback getCallback() {
            return callback;
        }

        public UIListenerReceiver getReceiver() {
            return receiver;
        }

        public void setCallback(OnSubscribeCallback callback) {
            this.callback = callback;
        }

        public void setReceiver(UIListenerReceiver receiver) {
            this.receiver = receiver;
        }
    }

    public interface OnSubscribeCallback {
        /**
         * 返回聊天内容实体类
         * com.landaria.echatsdk.core.model.SDKMessage
         *
         * @param sdkMessage 聊天消息
         */
        void onMessage(SDKMessage sdkMessage);
    }
}
