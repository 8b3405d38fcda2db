/*
 * Wraps a Locale array in a LocaleList, an API 24 class, so callers must check the SDK level
 * first.
 */
package com.garrotec.app.util;

import android.annotation.TargetApi;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListHelper {

    @TargetApi(24)
    public static LocaleList fromLocales(Locale[] locale) {
        return new LocaleList(locale);
    }

}
