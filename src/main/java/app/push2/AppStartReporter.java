/*
 * Tells the Umeng PushAgent that the app has started, except on Xiaomi and Huawei devices; any
 * exception from the device checks or the SDK is printed and swallowed, so the caller never sees
 * it.
 */
package app.push2;

import android.content.Context;

import com.garrotec.app.util.DeviceUtils;
import com.umeng.message.PushAgent;

public abstract class AppStartReporter {

    /**
     * 通知友盟推送应用已启动
     * @param context 上下文
     */
    public static void reportAppStart(Context context) {
        try {
            /**
             * 小米及华为设备不调用该方法
             */
            if (!DeviceUtils.isXiaomi() && !DeviceUtils.isHuawei()) {
                PushAgent.getInstance(context).onAppStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
