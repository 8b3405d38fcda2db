/*
 * Describes a package definition, meaning its level, VIP flag and feature values, and turns it
 * into display names and feature checks. Non-VIP names map fixed levels to string resources. VIP
 * names and getPackageName instead look up a localization key in PackageState.packageItemList by
 * id. Feature values in packageItemMap serve both as on/off flags, where 1 means open, and as
 * month limits.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context

import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

/**
 * @Desc 展示的套餐信息
 **/
class MyPackageBean : INoProguard {
    var id: Int = 0
    var packageLevel: Int = 0
    var vipPackage: Boolean = false
    var packageType: Int = 1
    /**
     * Keyed by feature name; isFeatureOpen and getMonthLimit read its value field.
     */
    var packageItemMap: HashMap<String, PackageItem> = hashMapOf()

    // 套餐等级对应的套餐id
    private fun getIdByLevel(): Int {
        // Levels 20 to 70 map to specific ids, e.g. level 40 gives 131; any other level, including
        // 0, gives 101.
        return when (packageLevel) {
            20 -> 103
            30 -> 105
            40 -> 131
            50 -> 133
            60 -> 135
            70 -> 137
            else -> 101
        }
    }
    /**
     * 获取完整的套餐名称
     */
    fun getAllPackageName(context: Context): String {
        return if (vipPackage) {
            // Without a loaded list this returns an empty string; with a list but no matching id,
            // a null key is passed to getLocalizedStringByKey.
            if (PackageState.packageItemList != null) {
                val result = PackageState.packageItemList!!.find { it.id == getIdByLevel() }
                FilterRadioLabels.getLocalizedStringByKey(result?.lk_key)
            } else {
                ""
            }
        }
        else {
            // Uses the same level-to-name mapping as getPkName; levels outside 0, 5, 10, 15, 20
            // and 30 give "-".
            when (packageLevel) {
                0 -> context.getString(R.string.package_free)
                5 -> context.getString(R.string.package_basic)
                10 -> context.getString(R.string.package_standard)
                15 -> context.getString(R.string.package_advance)
                20 -> context.getString(R.string.package_profession)
                30 -> context.getString(R.string.package_enterprise)
                else -> "-"
            }
        }
    }

    /**
     * 是否买过基础版以上套餐？
     */
    fun isPackageUpToBasic(): Boolean {
        // The comparison is strict, so level 5 returns false and level 10 or above returns true.
        return packageLevel > 5
    }

    /**
     * 获取套餐等级名称
     */
    fun getPkName(context: Context): String {
        return when (packageLevel) {
            0 -> {
                context.getString(R.string.package_free)
            }
            5 -> {
                context.getString(R.string.package_basic)
            }
            10 -> {
                context.getString(R.string.package_standard)
            }
            15 -> {
                context.getString(R.string.package_advance)
            }
            20 -> {
                context.getString(R.string.package_profession)
            }
            30 -> {
                context.getString(R.string.package_enterprise)
            }
            else -> "-"
        }
    }

    /**
     * 是否免费版？
     */
    fun isPackageFree(): Boolean {
        return packageLevel == 0
    }

    /**
     * 功能是否开启
     */
    fun isFeatureOpen(featureName: String): Boolean {
        // Only a value of exactly 1 counts as open; a missing feature or any other value counts as
        // closed.
        return (packageItemMap[featureName]?.value ?: 0) == 1
    }

    /**
     * 获取功能月份限制
     */
    fun getMonthLimit(featureName: String): Int {
        // A missing feature yields 6.
        return packageItemMap[featureName]?.value ?: 6
    }

    /**
     * 获取套餐名称
     */
    fun getPackageName(): String {
        val result = StringBuilder()
        // Unlike getAllPackageName, this matches on id rather than level, and a missing entry
        // passes an empty key.
        result.append(FilterRadioLabels.getLocalizedStringByKey(PackageState.packageItemList?.find { it.id == id }?.lk_key ?: ""))
        val isTrial = PackageState.currentPackage?.isTrial()
        // A null currentPackage counts as not on trial; when on trial the result reads
        // "<name>-<trial label>".
        if (isTrial ?: false) {
            result.append("-")
            result.append(FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_TRIAL))
        }
        return result.toString()
    }
}
