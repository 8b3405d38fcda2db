/*
 * Reads and writes booleans in the app's default SharedPreferences. Writes use apply(), so
 * in-memory reads see the value at once while the disk write happens asynchronously.
 */
package com.garrotec.app.util

import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication

object BooleanPrefs {

    fun getBoolean2(default: Boolean, key: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance).getBoolean(key, default)
    }

    fun putBoolean2(value: Boolean, key: String) {
        PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance).edit().putBoolean(key, value).apply()
    }
}
