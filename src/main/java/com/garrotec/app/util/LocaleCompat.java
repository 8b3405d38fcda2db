/*
 * Exposes a hook that LanguageUtil calls before applying locales on API 24+; it currently does
 * nothing.
 */
package com.garrotec.app.util;

public abstract class LocaleCompat {

    /**
     * 在 API 24+ 应用多语言之前调用，目前无操作
     */
    public static void ensureLocaleReady() {
    }
}
