/*
 * Turns the user's language setting into a display name, an API code or an Android locale code,
 * and applies a locale to a Context. The setting comes from UserAccountManager: the last used
 * language when FeatureManager.isChecked() is true, otherwise the context-based value, which
 * getApiLanguageCode always uses. Each lookup overwrites the shared static currentLanguage.
 * switchLocale stores the chosen locale code under "language_key" so applySavedLocale can apply it
 * again at startup, and applyLocale changes the process defaults and returns the Context callers
 * should use.
 */
package com.garrotec.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.lokalise.sdk.Lokalise;

import java.util.Locale;

import app.home.FeatureManager;

public abstract class LanguageUtil {

    /**
     * Starts as "" and holds the raw string from whichever lookup ran last. If a source returns
     * null, the field becomes null and the following toLowerCase throws into that method's
     * fallback.
     */
    private static String currentLanguage = "";

    public static String getLanguageName(Context context) {
        try {
            if (FeatureManager.INSTANCE.isChecked()) {
                currentLanguage = UserAccountManager.INSTANCE.getLastUsedLanguage();
            } else {
                currentLanguage = UserAccountManager.INSTANCE.getLanguageWithContext(context);
            }
            // Matching is case-insensitive: "JA_JP" lowercases to ja_jp and gives "Japanese",
            // while an unlisted value such as ko_kr gives "English".
            switch (currentLanguage.toLowerCase()){
                case "zh_cn":
                case "zh_tw":
                    return "Chinese";
                case "ja_jp":
                    return "Japanese";
                case "de_de":
                    return "German";
                case "it_it":
                    return "Italian";
                case "es_es":
                    return "Spanish";
                case "fr_fr":
                    return "French";
                default:
                    return "English";
            }
        } catch (Exception e) {
            // Any failure here falls back to "Chinese", not to the "English" used for unknown
            // values.
            return "Chinese";
        }
    }

    private static String getSavedLanguage(Context context) {
        // With nothing saved, "zh" is used, which applyLocale turns into Locale.CHINA.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", "zh");
    }

    public static String getApiLanguageCode(Context context) {
        try {
            // Unlike the other two lookups, this one always reads the context-based language,
            // whatever FeatureManager reports.
            currentLanguage = UserAccountManager.INSTANCE.getLanguageWithContext(context);
            // For example, zh_tw gives "cht" and es_es gives "spa"; a bare "zh" is accepted here
            // as well as zh_cn.
            switch (currentLanguage.toLowerCase()){
                case "zh":
                case "zh_cn":
                    return "zh";
                case "zh_tw":
                    return "cht";
                case "ko_kr":
                    return "kor";
                case "fr_fr":
                    return "fra";
                case "de_de":
                    return "de";
                case "ja_jp":
                    return "jp";
                case "it_it":
                    return "it";
                case "es_es":
                    return "spa";
                default:
                    return "en";
            }
        } catch (Exception e) {
            return "zh";
        }
    }


    public static String getLocaleCode(Context context) {
        try {
            if (FeatureManager.INSTANCE.isChecked()) {
                currentLanguage = UserAccountManager.INSTANCE.getLastUsedLanguage();
            } else {
                currentLanguage = UserAccountManager.INSTANCE.getLanguageWithContext(context);
            }
            // The result feeds applyLocale: zh_cn gives "zh" and zh_tw stays "zh_tw", which are
            // the two codes it maps to full locales. Anything unlisted, including a bare "zh",
            // gives "en".
            switch (currentLanguage.toLowerCase()){
                case "zh_cn":
                    return "zh";
                case "zh_tw":
                    return "zh_tw";
                case "ko_kr":
                    return "ko";
                case "fr_fr":
                    return "fr";
                case "de_de":
                    return "de";
                case "ja_jp":
                    return "ja";
                case "it_it":
                    return "it";
                case "es_es":
                    return "es";
                default:
                    return "en";
            }
        } catch (Exception e) {
            // Any failure falls back to "zh", the same default getSavedLanguage uses.
            return "zh";
        }
    }

    public static String getCurrentLanguage() {
        return currentLanguage;
    }

    private static void saveLanguage(Context context, String languageCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", languageCode).apply();
    }

    /**
     * 用于Application，设置存储的语言
     */
    public static Context applySavedLocale(Context context) {
        return applyLocale(context, getSavedLanguage(context));
    }

    /**
     * 应用默认多语言
     */
    public static Context applyDefaultLocale(Context context) {
        return applyLocale(context, getLocaleCode(context));
    }

    /**
     * 设置多语言
     */
    public static Context switchLocale(Context context) {
        // Raising this flag makes the API 24+ branch of applyLocale also rebuild the application's
        // stored context, and that branch clears the flag again.
        AppState.INSTANCE.setOffline(true);
        String languageCode = getLocaleCode(context);
        // The value is saved before it is applied, so applySavedLocale reads this code on the next
        // start.
        saveLanguage(context, languageCode);
        return applyLocale(context, languageCode);
    }

    private static Context applyLocale(Context context, String languageCode) {
        Locale locale;
        // Only "zh" and "zh_tw" carry a country. Other codes become language-only locales, for
        // example "fr" gives Locale("fr") with an empty country.
        switch (languageCode) {
            case "zh":
                locale = Locale.CHINA;
                break;
            case "zh_tw":
                locale = Locale.TAIWAN;
                break;
            default:
                locale = new Locale(languageCode);
                break;
        }

        AppState state = AppState.INSTANCE;
        // Lokalise receives the locale only when AppState.isShowImages() is true; the platform
        // configuration below is updated either way.
        if (state.isShowImages()) {
            Lokalise.setLocale(locale.getLanguage(), locale.getCountry(), context);
        }


        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // On API 24+ the locale reaches resources through a new configuration context. Older
        // versions update the existing Resources in place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            LocaleCompat.ensureLocaleReady();
            LocaleList localeList = LocaleListHelper.fromLocales(new Locale[]{locale});
            // Both the LocaleList default and the Locale default are set, so code that formats
            // with Locale.getDefault() matches the resources.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            if (state.isOffline()) {
                // Builds a context for the new configuration from the application context and
                // stores it through setAppContext, so later getAppContext() callers get resources
                // in the new language.
                Context offlineContext = GarrotecApplication.getInstance().getAppContext().createConfigurationContext(configuration);
                GarrotecApplication.getInstance().setAppContext(offlineContext);
                state.setOffline(false);
            }
            // The caller must use this returned Context; the resources of the context passed in
            // are not replaced.
            return context.createConfigurationContext(configuration);
        } else {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            // Below API 24 the configuration is pushed into the existing Resources, so the same
            // context is returned.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }
    }

}
