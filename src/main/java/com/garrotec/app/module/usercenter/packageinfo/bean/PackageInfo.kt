/*
 * Holds a user's package status code together with the current package and an optional
 * remaining-package summary. Limit, name, feature and subscription queries are forwarded to
 * current. The boolean helpers read only status: 1 and 3 count as in pay status, while 0 and 2
 * count as expired.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context

import com.garrotec.app.base.INoProguard

/**
 * 套餐信息
 * @property status Int
 * @property current CurrentPackageInfo
 * @property remainingUserPackageInfo PackageRemainBean?
 */
class PackageInfo :INoProguard {

    //0过期  1试用   2付费过期(付费了但过期了)    3付费

    var status = 0

    var current = CurrentPackageInfo()

    var remainingUserPackageInfo: PackageRemainBean? = null

    /**
     * 得到月额度限制
     */
    fun getMonthLimit():Int{
        return current.getMonthLimit()
    }

    /**
     * 得到标准月额度限制
     */
    fun getMonthStandardLimit():Int{
        return current.getMonthStandardLimit()
    }

    fun getRemainDay():Int{
        // Returns 0 when no remaining-package summary is set, so callers never deal with null
        // here.
        return remainingUserPackageInfo?.remainingDay ?: 0
    }

    /**
     * 用于显示当前套餐信息
     */
    fun getAllPackageName(context: Context):String{
        return current.getAllPackageName(context)
    }

    /**
     * 用于显示当前套餐信息
     */
    fun getPackageName(context: Context):String{
        return current.getPackageName(context)
    }

    /**
     * 用于判断用户的套餐是否允许使用该功能
     */
    fun isFeatureOpen(feature: String):Boolean{
        return current.isFeatureOpen(feature)
    }

    /**
     * 是否是升级后的套餐
     */
    fun isPackageUpToPackage():Boolean{
        // Forwards to current.isPackageUpToBasic; the result depends entirely on current.
        return current.isPackageUpToBasic()
    }

    /**
     * 是否处于付费或试用状态且不是订阅
     */
    fun inPayStatusNotSubscription():Boolean{
        // Needs both conditions: status 1 or 3, and current not reporting a subscription.
        return !current.isSubscription() && (status == 3 || status == 1)
    }

    fun inPayStatus():Boolean{
        return (status == 3 || status == 1)
    }

    fun isExpired():Boolean{
        return status == 2 || status == 0
    }

    fun isTry():Boolean{
        return status == 1
    }

    fun isFreeTry():Boolean{
        // True for status 0, 1 or 2. False for 3 and for any value outside those four.
        return isTry() || isExpired()
    }

    fun isPay():Boolean{
        return status == 3
    }

    fun getSelectMonthLimit():Int{
        return current.getSelectMonthLimit()
    }


}
