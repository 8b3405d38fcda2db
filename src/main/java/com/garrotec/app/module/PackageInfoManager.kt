package com.garrotec.app.module

import android.content.Context
import android.util.SparseBooleanArray
import app.auth.PackageState
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo

/**
 * The home screens' view of app.auth.PackageState: the current package, its feature flags and
 * the expiry warnings.
 */
object PackageInfoManager {

    fun getCurrentPackage(): CurrentPackageInfo? = PackageState.currentPackage

    fun getCurrentPackageInfo(): CurrentPackageInfo? = PackageState.currentPackage

    fun currentPackageInfo(): CurrentPackageInfo? = PackageState.currentPackage

    fun hasCurrentPackage(): Boolean = PackageState.currentPackage != null

    /** Entitlement list of all packages (id, lk_key, name). */
    fun getPackageItems(): ArrayList<PackageItem>? = PackageState.packageItemList

    /** The newer app version waiting to be installed; the "me" tab shows a red dot for it. */
    fun getUnreadMessage(): VersionInfo? = PackageState.versionInfo

    /** Only paying users are asked to rate the app. */
    fun isRateEnabled(): Boolean = PackageState.isPaid()

    /** Paid packages don't use explore points, so their points row is hidden. */
    fun isPointsHidden(): Boolean = PackageState.isPaid()

    fun hasPackageInfo(): Boolean = PackageState.currentPackage != null

    /** Every package of the user is free. */
    fun isNewPackage(): Boolean = PackageState.isFreeAll()

    fun isNewPackageMode(): Boolean = PackageState.isFreeAll()

    fun isFreeVersion(): Boolean = PackageState.hasHighPackageLevel()

    fun hasFeature(feature: String): Boolean = PackageState.isFeatureOpen(feature)

    fun hasPermission(feature: String): Boolean = PackageState.isFeatureOpen(feature)

    fun featureFlags(): SparseBooleanArray = PackageState.getPayStatusArray()

    fun getFeaturePermissions(): SparseBooleanArray = PackageState.getPayStatusArray()

    fun getPayWarning(context: Context): String = PackageState.getExpiringPackagesMessage(context)

    fun getOldPackageWarning(context: Context): String = PackageState.getExpiringPackagesMessage(context)

    fun getMultiOrderWarning(context: Context): String = PackageState.getExpiringPackageMessage(context)

    /** The order the order-detail screen shows next. */
    fun setCurrentOrder(order: Orders) {
        PackageState.orderHistory = order
    }
}
