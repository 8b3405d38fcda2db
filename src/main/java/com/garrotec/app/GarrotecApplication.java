/*
 * Application subclass that sets up process-wide state when the process starts. onCreate stores
 * the static instance and the application context, creates the one shared toast, and starts push
 * setup. initServices, called separately, runs the Lokalise translation setup and crash reporting.
 * Outside debug mode it also starts Firebase with analytics, then logs a launch event.
 * getAnalytics creates FirebaseAnalytics lazily and caches it. The saved locale is applied again
 * on every configuration change.
 */
package com.garrotec.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.garrotec.app.util.Ama4sellerUtils;
import com.garrotec.app.util.LanguageUtil;
import com.garrotec.app.util.AppState;
import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lokalise.sdk.Lokalise;
import com.lokalise.sdk.LokaliseCallback;
import com.lokalise.sdk.LokaliseUpdateError;

import app.auth.AppConfig;
import app.crash.CrashReportInitializer;
import app.push2.PushInitializer;

public class GarrotecApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application is
     * created.
     */
    public static GarrotecApplication instance = null;
    public FirebaseAnalytics analytics = null;
    /**
     * A single Toast is reused, so repeated showToast calls replace the text instead of queueing
     * new toasts.
     */
    private static Toast toast;

    public static GarrotecApplication getInstance() {
        return instance;
    }

    private Context appContext = null;

    private void initCore() {
    }

    public boolean isDebugBuild() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }


    public Context getAppContext() {
        return appContext;
    }


    /**
     * If getInstance throws, the cache stays null and the next call tries again. In debug mode no
     * instance is created and null is returned.
     */
    public FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            try {
                if (!isDebugBuild()) {
                    analytics = FirebaseAnalytics.getInstance(this);
                    return analytics;
                }
            } catch (Exception e) {
                e.printStackTrace();
                analytics = null;
            }
        }
        return analytics;
    }

    public void initServices() {
        initCore();

        //初始化多语言
        initLokalise();

        try{
            // Debug模式启用
            if (isDebugBuild()) {
                Stetho.initializeWithDefaults(this);
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                // Analytics is enabled only when Firebase returns an app instance.
                if (FirebaseApp.initializeApp(this) != null) {
                    analytics = getAnalytics();
                    if (analytics != null) {
                        analytics.setAnalyticsCollectionEnabled(true);
                    }
                }
            }
        }catch (Exception e){
            // A failure in either branch is logged and swallowed, so the launch event below is
            // still sent.
            Log.e("Push", "init push fail");
        }

        Ama4sellerUtils.INSTANCE.logItemClick("app启动","10001","app启动");

    }

    public void initLokalise() {
        try{
            Lokalise.INSTANCE.init(this, "YOUR_LOKALISE_SDK_TOKEN", "YOUR_LOKALISE_PROJECT_ID");
            AppState.INSTANCE.setShowImages(true);
            Lokalise.INSTANCE.setPreRelease(false);

            // The callback drives the image flag: true after an update or when none is needed,
            // false when the update fails.
            Lokalise.INSTANCE.addCallback(new LokaliseCallback() {
                @Override
                public void onUpdated(long previousVersion, long currentVersion) {
                    AppState.INSTANCE.setShowImages(true);
                }

                @Override
                public void onUpdateFailed(LokaliseUpdateError error) {
                    Ama4sellerUtils.INSTANCE.logItemClick("Lokalise初始化失败","72130","Lokalise初始化失败_2_"+error.toString());
                    AppState.INSTANCE.setShowImages(false);
                }

                @Override
                public void onUpdateNotNeeded() {
                    AppState.INSTANCE.setShowImages(true);
                }

            });
            // The callback is registered before the update starts, so the update's outcome reaches
            // it.
            Lokalise.INSTANCE.updateTranslations();
        } catch (Exception e){
            // A failure during init or setup also disables images.
            Ama4sellerUtils.INSTANCE.logItemClick("Lokalise初始化失败","72130","Lokalise初始化失败_3");
            AppState.INSTANCE.setShowImages(false);
        }

        // Runs after the try block, so crash reporting starts even when Lokalise fails.
        CrashReportInitializer.INSTANCE.init(getApplicationContext());

    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    public void showToast(String text) {
        // Does nothing until onCreate has created the toast.
        if (toast != null) {
            toast.setText(text);
            toast.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset the locale, so the saved one is applied again.
        LanguageUtil.applySavedLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        appContext = getApplicationContext();

        // Created with empty text; showToast fills in each message.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

        PushInitializer.initAccs(this);

        AppConfig.primaryFlag = true;
    }

}
