/*
 * Forwards every call to FeatureManager and keeps no state of its own, so each property getter
 * reads the manager's current value on every access. Several members are aliases for one call. The
 * four Boolean flags all return permissionMode. hasPermission, hasFeature, setDemoMode and
 * remindList each have a twin that calls the same method, so changing what one name means requires
 * editing its twin too.
 */
package com.garrotec.app.module.home

import android.content.Context
import app.home.FeatureManager
import com.garrotec.app.module.features.FeatureBean
import com.garrotec.app.module.features.FeatureTagBean
import com.garrotec.app.module.home.remind.PackageRemindBean

/**
 * The home screens' view of app.home.FeatureManager: permissions, demo mode and the package
 * reminders.
 */
object AppSettings {

    /** Permission mode (a sub-account): the cards follow the account's own feature list. */
    val isSubAccount: Boolean get() = FeatureManager.permissionMode
    /**
     * Always equal to isSubAccount, as are the two flags below it.
     */
    val simpleHome: Boolean get() = FeatureManager.permissionMode
    val isFullLayout: Boolean get() = FeatureManager.permissionMode
    val permissionCheckEnabled: Boolean get() = FeatureManager.permissionMode
    val permissionsLoaded: Boolean get() = FeatureManager.isLoaded()

    fun hasPermission(key: String): Boolean = FeatureManager.hasPermission(key)

    fun isPermissionEnabled(key: String): Boolean = FeatureManager.hasPermission(key)

    fun hasFeature(key: String): Boolean = FeatureManager.isFeatureEnabled(key)

    fun isModuleEnabled(key: String): Boolean = FeatureManager.isFeatureEnabled(key)

    fun hasRankPermission(): Boolean = FeatureManager.hasProductPermission()

    fun hasAnyPermission(): Boolean = FeatureManager.hasAnyFeatureEnabled()

    /** Demo account mode. */
    fun isGuestMode(): Boolean = FeatureManager.isChecked()

    /**
     * setDemoAccount below writes the same flag that isGuestMode reads back.
     */
    fun setDemoMode(demo: Boolean) = FeatureManager.setChecked(demo)

    fun setDemoAccount(demo: Boolean) = FeatureManager.setChecked(demo)

    fun remindList(): ArrayList<PackageRemindBean> = FeatureManager.packageRemindList

    fun getRemindBeans(): ArrayList<PackageRemindBean> = FeatureManager.packageRemindList

    fun getGroupItems(context: Context, isMulti: Boolean, features: ArrayList<FeatureTagBean>): ArrayList<FeatureBean> =
        FeatureManager.filterFeatures(context, isMulti, features)
}
