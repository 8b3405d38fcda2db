/*
 * Singleton that holds three fixed module keys. getModules returns the same mutable list on every
 * call, so a change made by one caller is seen by all callers.
 */
package com.garrotec.app.module.notification;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class NotificationModules {
    public static final NotificationModules INSTANCE;

    static {
        INSTANCE = new NotificationModules();
    }

    private NotificationModules(){
    }

    private static final ArrayList<String> modules = CollectionsKt.arrayListOf( new String[]{
            "asin_tracker",
            "multi_shop_report",
            "ad_ai_report"
    });


    public final ArrayList<String> getModules(){
        return modules;
    }

}
