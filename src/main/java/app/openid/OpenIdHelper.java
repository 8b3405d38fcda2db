/*
 * Checks whether OpenID can be used, and fetches it, through the OpenIdManager singleton.
 * isOpenIdSupported needs no Context argument: it gets the process's Application by reflectively
 * calling ActivityThread.currentApplication. getOpenId uses a Context from the caller and asks for
 * the manager's default ID type.
 */
package app.openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * OpenID Helper Class
 */
public abstract class OpenIdHelper {
    
    /**
     * Filled on the first successful lookup so later calls skip Class.forName and getMethod; it is
     * public static state shared by every caller.
     */
    public static Method currentApplicationMethod;

    /**
     * OpenID 是否可用
     * 
     * @return true 表示 OpenID 可用，false 表示 OpenID 不可用
     */
    public static final boolean isOpenIdSupported() {

        Context context = null;

        try {
            if (currentApplicationMethod == null) {
                Class<?> atClass = Class.forName("android.app.ActivityThread");

                currentApplicationMethod = atClass.getMethod("currentApplication");

                currentApplicationMethod.setAccessible(true);
            }

            // currentApplication is static, so invoke takes a null receiver; any reflection
            // failure is logged and reported as unsupported.
            context = (Context)currentApplicationMethod.invoke(null);

        } catch (Exception e) {

            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());

            return false;
        }

        if (context == null) {
            return false;

        } else {
            return OpenIdManager.getInstance().isAvailable(context, false);
        }
    }

    /**
     * 获得 OpenID
     * 
     * @return OpenID
     */
    public static String getOpenId(Context context) {

        OpenIdManager oim = OpenIdManager.getInstance();

        return oim.getId(context.getApplicationContext(), oim.defaultIdType);
    }
}
