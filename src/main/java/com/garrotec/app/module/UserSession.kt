package com.garrotec.app.module

import app.auth.AppConfig

/**
 * Session flags of the home screens, kept in app.auth.AppConfig.
 */
object UserSession {

    /** Whether the announcement may still pop up (cleared once the user closes it). */
    var showAnnouncement: Boolean
        get() = AppConfig.primaryFlag
        set(value) { AppConfig.primaryFlag = value }

    var isRemindDismissed: Boolean
        get() = AppConfig.primaryFlag
        set(value) { AppConfig.primaryFlag = value }

    fun isLoggedIn(): Boolean = AppConfig.isLegacyMode

    fun needAccountAuth(): Boolean = AppConfig.isLegacyMode

    fun isAuthRequired(): Boolean = AppConfig.isLegacyMode

    fun setUserName(name: String) {
        AppConfig.text = name
    }

    fun setUserId(id: Int) {
        AppConfig.counter = id
    }
}
