/*
 * Sets up push delivery through Umeng, with Xiaomi's MiPush channel and Alibaba's ACCS channel,
 * and skips setup on Huawei devices. initAccs configures ACCS and calls UMConfigure.preInit.
 * initUmeng calls UMConfigure.init, installs message and click handlers, registers for a device
 * token and, in the main process, sets up the vendor channel. A received token is stored in
 * default shared preferences and announced by a local broadcast. Notifications whose custom
 * payload carries an "echat" marker post a ChatVisibleEvent on the EventBus.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import app.push.PushNotifier;

import com.garrotec.app.util.DeviceUtils;
import com.google.gson.Gson;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

import app.event.ChatVisibleEvent;

import java.util.HashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 推送初始化工具类
 * <p>
 * 说明：1、阿里百川推送
 * 2、小米推送
 * 3、友盟推送
 */

public abstract class PushInitializer {

    private static final String TAG = "";

    /**
     * Parses msg.custom as a JSON object into a HashMap; a parse error leaves map null, so the
     * message is ignored. Only a top-level "notification" value whose string form is "echat"
     * counts, so {"notification":"echat"} posts ChatVisibleEvent(true), while a missing key or any
     * other value does nothing.
     */
    private static void handleCustomMessage(UMessage msg) {
        Gson gson = new Gson();
        HashMap map = null;
        if (!TextUtils.isEmpty(msg.custom)) {
            try {
                map = gson.fromJson(msg.custom, HashMap.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (map != null) {
                Object notificationObj = map.get("notification");
                if (notificationObj != null && TextUtils.equals("echat", notificationObj.toString())) {
                    EventBus.getDefault().post(new ChatVisibleEvent(true));
                }
            }
        }
    }

    /**
     * 初始化友盟推送并注册 deviceToken
     * @param context 上下文
     */
    public static void initUmeng(final Context context) {

        // On Huawei devices nothing below runs, so no handlers are installed and no token is
        // requested.
        if (!DeviceUtils.isHuawei()) {
            UMConfigure.init(context, "", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            PushAgent mPushAgent = PushAgent.getInstance(context);

            //设置消息同步回调
            setupMessageHandlers(context);

            //应用在前台时在通知栏显示通知
            mPushAgent.setNotificationOnForeground(true);

            // 注册友盟推送并获取token
            mPushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(final String deviceToken) {
                    Log.i(TAG,"deviceToken --> " + deviceToken);
                    /**
                     * 小米及华为设备不保存Umeng token
                     */
                    if (!DeviceUtils.isXiaomi() && !DeviceUtils.isHuawei()) {
                        // The token is stored under PUSH_UMENG_TOKEN in the default shared
                        // preferences, which are the same ones any reader using the default
                        // preferences sees.
                        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("PUSH_UMENG_TOKEN", deviceToken).apply();
                        editor.commit();
                        Log.e("Umeng", "device token: " + deviceToken);
                        // Sent after the write, so receivers of this local broadcast can read the
                        // new token from the preferences.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.garrotec.app.push.update_token"));
                    }
                }

                @Override
                public void onFailure(final String s, final String s1) {
                    // A failure is only logged; there is no retry, and any token saved by an
                    // earlier success stays in place.
                    Log.e(TAG ,"register failure：--> code:" + s + ",desc:" + s1);
                }
            });

            /**
             * 主进程初始化才进行以下操作
             */
            if (isMainProcess(context)) {

                // Vendor setup runs only in the main process: Xiaomi registers with MiPush, and
                // other devices get an extra click handler.
                if (DeviceUtils.isXiaomi()) {
                    //小米通道注册配置
                    MiPushClient.registerPush(context, "", "");
                } else if (DeviceUtils.isHuawei()) {
                    return;
                } else {
                    //其余厂商通道注册配置
                    PushAgent.getInstance(context).setNotificationClickHandler(new UmengNotificationClickHandler() {
                        // Installed after setupMessageHandlers has run, so on these devices this
                        // is the click handler set last. A custom-action click turns msg.custom
                        // into a map and hands it to PushNotifier to start an activity; an empty
                        // or unparseable payload is dropped.
                        @Override
                        public void dealWithCustomAction(Context context, final UMessage msg) {
                            Gson gson = new Gson();
                            HashMap map = null;
                            if (!TextUtils.isEmpty(msg.custom)) {
                                try {
                                    map = gson.fromJson(msg.custom, HashMap.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (map != null) {
                                    PushNotifier.INSTANCE.startActivityWithNumericParams(context, map);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置消息接收及通知点击回调
     * @param context 上下文
     */
    private static void setupMessageHandlers(Context context) {
        // Called from initUmeng before register, so the handlers are in place before any message
        // for the new token can arrive.
        PushAgent pushAgent = PushAgent.getInstance(context);

        /*
         *通知数量设为 0
         */
        pushAgent.setDisplayNotificationNumber(0);
        /*
         *此方法是自定义消息处理回调
         */
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The superclass call keeps the SDK's default custom-message handling; this
                // override only adds logging.
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());

            }

            @Override
            public void dealWithNotificationMessage(final Context context, final UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                // The echat check runs on notification messages, not custom ones, after the SDK's
                // default handling of the notification.
                handleCustomMessage(msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());

            }
        });

        /**
         * 此方法是点击通知回调
         */
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(final Context context, final UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());

            }

            @Override
            public void launchApp(final Context context, final UMessage msg) {
                // Each click override calls the superclass first, so the SDK's default action
                // still happens and only a log line is added.
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }
        });

    }

    /**
     * 判断是否主进程
     * @param context 上下文
     */
    public static boolean isMainProcess(Context context) {
        // Delegates to Umeng's UMUtils; initUmeng uses it so that vendor channel setup runs in the
        // main process only.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 初始化阿里百川推送并预初始化友盟
     * @param context 上下文
     */
    public static void initAccs(final Context context) {
        /**
         * 华为设备不进行初始化
         */
        if (DeviceUtils.isHuawei()) {
            // Returning here skips both ACCS setup and the Umeng preInit on Huawei devices.
            return;
        }
        try {
            //配置环境
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("");
            builder.setAppSecret("");
            builder.setTag("default");
            // ACCS is built with the "default" tag and TaobaoRegister is given the same tag, so
            // both refer to one configuration. An exception is printed and setup goes on.
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the ACCS block above threw.
        PushAgent.getInstance(context).setPushCheck(true);
        //初始化预加载
        UMConfigure.preInit(context, "", "Umeng");
    }

}
