package com.garrotec.app.module

import app.auth.PackageState
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.packageinfo.group.GroupInfoBean
import com.garrotec.app.util.DeviceUtils

/**
 * Hands the purchase flow's beans from one screen to the next (package home -> package/group
 * screen -> payment -> payment done); the intents carry no extras.
 */
object PackageDataStore {

    private var priceList: ArrayList<PackagePriceBean>? = null
    private var priceBean: PackagePriceBean? = null
    private var groupBean: GroupInfoBean? = null
    private var packageRemain: PackageRemainBean? = null

    /** Prices of one package type, for the package screen's tabs. */
    fun setPriceList(list: ArrayList<PackagePriceBean>?) {
        priceList = list
    }

    fun getPriceList(): ArrayList<PackagePriceBean>? = priceList

    /** The package being bought (and, after payment, the one just paid). */
    fun setPriceBean(bean: PackagePriceBean?) {
        priceBean = bean
    }

    fun getPriceBean(): PackagePriceBean? = priceBean

    fun setGroupBean(bean: GroupInfoBean?) {
        groupBean = bean
    }

    fun getGroupBean(): GroupInfoBean? = groupBean

    /** What is left of the user's current package of the type being bought. */
    fun setPackageRemain(bean: PackageRemainBean?) {
        packageRemain = bean
    }

    fun getPackageRemain(): PackageRemainBean? = packageRemain

    /** The remain bean the package list screen shows (it reads PackageState.packageRemain). */
    fun setPackageListRemain(bean: PackageRemainBean?) {
        PackageState.packageRemain = bean
    }

    /** The coupon picked on the coupon screen. */
    fun getCoupon(): CouponBean? = PackageState.coupon

    /** In-app purchase needs Google Play; without it packages can only be bought through contact. */
    fun isOffline(): Boolean = !DeviceUtils.isGooglePlayInstalled(GarrotecApplication.getInstance())
}
