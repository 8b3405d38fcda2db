/*
 * Static helpers that read device, screen and locale facts and open store pages.
 * buildCommonInformation and buildCommonInformationNoPush gather the same device fields into a
 * CommonInformation; the former also adds a push channel and token chosen by manufacturer and
 * stores the result in cachedInfo for getCachedInformation. Screen and navigation-bar helpers read
 * window metrics, global settings and framework resources, and the dp conversions use the
 * application context's display density. Most helpers reach the system through
 * GarrotecApplication.getInstance(), so they assume the application instance already exists.
 */
package com.garrotec.app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.module.common.CommonInformation;

import java.util.Locale;
import java.util.TimeZone;

public abstract class DeviceUtils {
    /**
     * Null until buildCommonInformation runs; buildCommonInformationNoPush never writes it.
     */
    private static CommonInformation cachedInfo;
    /**
     * Set when the class is first loaded, so the first use of DeviceUtils must come after
     * GarrotecApplication.getInstance() can return the application; getAndroidId reads through
     * this resolver.
     */
    public static ContentResolver contentResolver = GarrotecApplication.getInstance().getApplicationContext().getContentResolver();

    public static int getRealScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        Point outPoint = new Point();
        // getRealSize includes areas taken by system bars, so this can be larger than
        // getScreenWidth.
        display.getRealSize(outPoint);
        return outPoint.x;
    }


    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        Point outPoint = new Point();
        display.getRealSize(outPoint);
        return outPoint.y;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) GarrotecApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display.getHeight is read without getRealSize, so the result can leave out system
        // decoration that getRealScreenHeight counts.
        return display.getHeight();
    }


    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) GarrotecApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }


    /**
     * True when the system is built with test keys or an "su" binary sits in one of the usual
     * places.
     */
    private static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Build.TAGS may be null, hence the check above; here the first existing path ends the
        // scan with true.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the device fields and then the push fields; the result also replaces cachedInfo for
     * getCachedInformation.
     */
    public static CommonInformation buildCommonInformation() {
        CommonInformation information = new CommonInformation();
        information.setAid(getAndroidId());
        information.setMac(getMacAddress());
        information.setChannel(Ama4sellerUtils.INSTANCE.getChannelName());

        // Root status is sent as 1 or 0 rather than as a boolean.
        information.setRoot(isRooted() ? 1 : 0);
        information.setGp(getGp());
        information.setApp_id(1);
        information.setCountry(getCountryIso());
        information.setLang(getLanguage2());
        information.setDevice_model(getDeviceModel());
        information.setOs("android");
        information.setOs_version(getOsVersion());
        information.setScreen_resolution(getScreenResolution());
        information.setTimezone(getTimezoneId());
        information.setManufacturer(Build.MANUFACTURER);

        // Manufacturer picks the push channel in this order; the final branch sets only a token
        // and leaves the push channel at CommonInformation's default, and each token reads as an
        // empty string when its preference key was never stored.
        if (isXiaomi()) {
            information.setPush_channel("mi");
            information.setPush_token(PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext()).getString("PUSH_XIAOMI_TOKEN", ""));
        } else if (isHuawei()) {
            information.setPush_channel("huawei");
            information.setPush_token(PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext()).getString("PUSH_HUAWEI_TOKEN", ""));
        } else {
            information.setPush_token(PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext()).getString("PUSH_UMENG_TOKEN", ""));
        }
        cachedInfo = information;
        return information;
    }

    /**
     * Same device fields as buildCommonInformation plus an empty gaid, but no push channel or
     * token, and cachedInfo is not updated, so getCachedInformation keeps returning the last full
     * build.
     */
    public static CommonInformation buildCommonInformationNoPush() {
        CommonInformation information = new CommonInformation();
        information.setAid(getAndroidId());
        information.setMac(getMacAddress());
        information.setChannel(Ama4sellerUtils.INSTANCE.getChannelName());
        information.setGaid("");
        information.setRoot(isRooted() ? 1 : 0);
        information.setGp(getGp());
        information.setApp_id(1);
        information.setCountry(getCountryIso());
        information.setLang(getLanguage2());
        information.setDevice_model(getDeviceModel());
        information.setOs("android");
        information.setOs_version(getOsVersion());
        information.setScreen_resolution(getScreenResolution());
        information.setTimezone(getTimezoneId());
        information.setManufacturer(Build.MANUFACTURER);
        return information;
    }


    public static boolean isTabletDevice(Context activityContext) {
        return false;
    }

    public static String getUserAgent() {
        // A fixed client prefix followed by manufacturer and model, joined by a hyphen inside
        // parentheses.
        return "DasAndroidClient tecent3.4.3" + " (" + getManufacturer() + "-" + getDeviceModel() + ")";
    }

    public static String getScreenResolution() {
        WindowManager wm = (WindowManager) GarrotecApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Formats as width, space, asterisk, space, height, for example "1080 * 2340", from the
        // same Display values as getScreenWidth and getScreenHeight.
        return display.getWidth() + " * " + display.getHeight();
    }

    public static String getAndroidId() {
        // Any exception from the lookup yields an empty string instead of reaching the caller.
        try {
            return Settings.Secure
                    .getString(contentResolver, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Returns an empty string when the Wi-Fi service throws or reports no connection info;
     * otherwise whatever WifiInfo reports.
     */
    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) GarrotecApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Get WiFi connection info
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getTimezoneId() {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        return defaultTimeZone.getID();
    }

    public static String getCountryIso() {
        // Unlike getAndroidId and getMacAddress there is no catch here, so an exception from the
        // telephony service reaches the caller.
        return ((TelephonyManager) GarrotecApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage2() {
        final Locale defaultLocale = Locale.getDefault();
        return defaultLocale.getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getGp() {
        return 0;
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        // TextUtils.isEmpty guards a null or empty Build.MANUFACTURER before the case-insensitive
        // exact match.
        return !TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("huawei");
    }


    public static boolean isXiaomi() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("Xiaomi");
    }


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the framework has no such dimen, which leaves the height at
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean openMarket(String packageName, Activity context) {
        // Opens the details page for the calling app's own package through the market scheme;
        // startActivity throws ActivityNotFoundException when nothing handles such links,
        // otherwise true is returned.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * True when the Google Play Store app is installed on this device.
     */
    public static boolean isGooglePlayInstalled(Context context) {
        try {
            // getPackageInfo throws when the store package is absent, so reaching the next line
            // means it is installed.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openAppStore(String packageName, Activity context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A non-empty packageName pins the intent to that app, which must then be installed or
        // startActivity throws; an empty one leaves the choice to the system.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * @param subscriptionId 订阅的 SKU，为空时打开订阅列表页
     */
    public static void openSubscriptionPage(String subscriptionId, Activity context) {
        String str = "https://play.google.com/store/account/subscriptions";
        // Without an id the Uri stays the plain subscriptions list; with one it gains sku and
        // package query parameters.
        if (!TextUtils.isEmpty(subscriptionId)) {
            str = str + "?sku=" + subscriptionId + "&package=" + context.getPackageName();
        }
        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the brand-specific global setting from getNavigationBarSettingKey, defaulting to 0
     * when absent; any non-zero value makes this true and makes getNavigationBarHeightAdjusted
     * return 0.
     */
    public static boolean isNavigationBarHidden(final Context context) {
        int hasNavBar = Settings.Global.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0);
        return hasNavBar != 0;
    }

    public static int getNavBarHeightRes(Context context) {
        Resources res = context.getResources();
        int navigation_bar_height = 0;
        // Reads the framework's navigation bar dimension whether or not a bar is showing, and
        // gives 0 when the resource is missing.
        int rid = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (rid > 0) {
            navigation_bar_height = res.getDimensionPixelSize(rid);
        }
        return navigation_bar_height;
    }

    public static int getNavigationBarHeight(final Activity activity) {
        // Only a visible navigation bar background view counts, so this returns 0 before the
        // window has that view or while it is hidden.
        if (!hasNavigationBar(activity)) {
            return 0;
        } else {
            return getNavBarHeightRes(activity);
        }
    }

    public static int getNavigationBarHeightAdjusted(final Context context) {
        if (isNavigationBarHidden(context)) {
            return 0;
        }
        // context must be an Activity because of this cast; any other Context type throws
        // ClassCastException unless the setting check has already returned 0.
        return getNavigationBarHeight((Activity) context);
    }

    /**
     * Gives the global settings key that isNavigationBarHidden reads: one brand has its own key,
     * two brands share another, and an empty brand, an unknown brand and one named brand all use
     * the default key.
     */
    public static String getNavigationBarSettingKey() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * 判断设备是否存在导航栏
     */
    public static boolean hasNavigationBar(Activity c) {
        // Looks up the window's navigation bar background view; when the window has none the
        // result is false.
        View v = c.findViewById(android.R.id.navigationBarBackground);
        if (v == null) {
            return false;
        }
        int vis = v.getVisibility();
        return vis != View.GONE && vis != View.INVISIBLE;
    }

    /**
     * 测量view的宽高
     *
     * @param isHeight true height, otherwise width
     */
    public static int measureView(View view, boolean isHeight) {
        if (view == null)
            return 0;
        // A MeasureSpec of 0 equals size 0 in UNSPECIFIED mode, so both specs let the view report
        // its preferred size without limit; only the requested dimension is returned.
        if (isHeight) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    0);
            return view.getMeasuredHeight();
        }

        view.measure(0, View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredWidth();
    }


    /**
     * Rounds half up by adding 0.5 before the int cast; 10 dp at density 2.75 is 27.5 + 0.5 = 28
     * px.
     */
    public static int dp2pxInt(int dp) {
        final float scale = GarrotecApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int dp2px(float dp) {
        final float scale = GarrotecApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding as dp2pxInt; the value is cast to int first, so the float result always holds
     * a whole pixel count.
     */
    public static float dp2pxFloat(int dp) {
        final float scale = GarrotecApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Also truncates to a whole number after rounding, so a fractional dp gives an integral float:
     * 1.5 dp at density 3 is 4.5 + 0.5 = 5.0.
     */
    public static float dp2pxRounded(float dp) {
        final float scale = GarrotecApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断是否为全面屏 通过比较屏幕宽高比与真机全面屏的幕比差值，来计算是否为全面屏
     */
    public static boolean isTallScreen() {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        // Returns true only when the width-to-height ratio is at least as close to 0.5624 as to
        // 0.45, that is at or above their midpoint 0.5062; a ratio of 0.5625 gives true, 0.4615
        // gives false, and a landscape ratio above 1 gives true.
        float screenRatio = (float) screenWidth / (float) screenHeight;
        float min = 0.5624f;
        float minAll = 0.45f;
        float dMax = Math.abs(screenRatio - min);
        return !(dMax > Math.abs(screenRatio - minAll));
    }


    /**
     * Null until buildCommonInformation has run at least once; after that, the most recent full
     * build.
     */
    public static final CommonInformation getCachedInformation() {
        return cachedInfo;
    }

}
