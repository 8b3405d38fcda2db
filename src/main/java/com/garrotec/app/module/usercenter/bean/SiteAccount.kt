/*
 * Holds one seller account on a regional site together with its shops, and derives region checks,
 * display text and shop lookups from that state. The mutable shops list is the shared state: every
 * lookup, auth and activation check scans it in list order, and fillFullSites appends placeholder
 * shops to it, so later lookups see those entries once it has run. The regionType code picks the
 * default shop count, region label and seller text. All display strings come from resources of the
 * Context passed in.
 */
package com.garrotec.app.module.usercenter.bean

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 站点账号信息
 */
class SiteAccount : INoProguard {
    var isHidden: Boolean = false
    var id: Int = 0
    var shops: ArrayList<Shop> = arrayListOf()
    var regionType = 0
    var sync: Int = 0
    // seller id
    var sellerId: String = ""

    var authToken: String = ""

    // seller 名称
    var name: String? = ""

    //seller Id 授权邮箱
    var authorizeEmail: String = ""

    // 是否已经授权 sponsored 1 已授权
    var sponsoredAuth = 0

    // siteAccount 返回权限详情
    var userPermission: UserPermission = UserPermission()


    /**
     * True when at least one shop reports isShopCanSwitch; an empty list gives false.
     */
    fun canSwitchShop(): Boolean {
        return shops.any { it.isShopCanSwitch }
    }

    /**
     * Code 3 is the regionType that getDefaultShopCount maps to 8 shops.
     */
    fun isEuroSite(): Boolean {
        return regionType == 3
    }

    fun isNorthAmerica(): Boolean {
        return regionType == 1
    }

    // 名称（id）
    fun getSellerNameWithSellerId(): String {
        // A null name returns sellerId alone; otherwise sellerId comes first with the name in
        // parentheses, so sellerId "S1" and name "Main" give "S1(Main)".
        return name?.let {
            "$sellerId($it)"
        } ?: sellerId
    }

    // 名称
    fun getSellerName(): String {
        // Falls back to sellerId when name is null or empty, so the !! below only runs on a
        // non-empty name.
        return if (TextUtils.isEmpty(name))
            sellerId
        else
            name!!
    }

    // 名称
    fun getSellerName(context: Context): String {
        // Every branch starts with me_current_seller; a present name shows as name(sellerId), and
        // with neither name nor sellerId the auth_first text is appended.
        return if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(sellerId)) context.getString(R.string.me_current_seller) + context.getString(
                R.string.auth_first
            )
            else context.getString(R.string.me_current_seller) + sellerId
        } else context.getString(R.string.me_current_seller) + "$name($sellerId)"
    }

    fun containShop(shopId: Int): Boolean {
        val matchingShops = shops.filter { it.id == shopId }
        return matchingShops.isNotEmpty()
    }

    /**
     * Returns the first shop with a matching id, or null; later shops with the same id are
     * ignored.
     */
    fun getShopById(shopId: Int): Shop? {
        val result = shops.filter { it.id == shopId }
        if (result.isNotEmpty()) return result[0]
        return null
    }

    /**
     * Same check as isAuth: any shop flagged isAuthed.
     */
    fun isAuthed(): Boolean {
        return shops.any { it.isAuthed }
    }

    fun isSponsoredAuth(): Boolean{
        return sponsoredAuth == 1
    }

    fun getShopIds(): ArrayList<Int> {
        val shopIds= arrayListOf<Int>()
        (0..shops.size-1).forEach {
            val shopInfo=shops[it]
            // Only shops flagged isShopNormal contribute their ids, kept in list order.
            if (shopInfo.isShopNormal)
                shopIds.add(shopInfo.id)
        }
        return shopIds
    }


    fun getShopNameClaim(marketPlaceId: String, context: Context): String {
        // One fixed marketplace id gets the ur_reasion label instead of a shop name; any other id
        // returns the first matching shop's name, or an empty string when nothing matches or the
        // name is null.
        return if (marketPlaceId == "A13V1IB3VIYZZH") {
            context.getString(R.string.ur_reasion)
        } else {
            shops.firstOrNull { it.marketplaceId == marketPlaceId }?.name ?: ""
        }
    }

    fun canActive(): Boolean {
        return shops.any { it.active }
    }

    fun getDefaultShopCount(): Int {
        // Expected shop count per regionType; unknown codes give 0, which fillFullSites compares
        // against shops.size.
        return  when (regionType) {
            1 -> 3
            2->1
            3->8
            4->1
            5->1
            6->1
            7->1
            8->1

            else -> 0
        }
    }

    fun isAuth(): Boolean {
        return shops.any { it.isAuthed }
    }

    fun getDefaultSellerText(context: Context): SpannableStringBuilder {
        var regionName = ""
        var siteName=""
        // An unknown regionType leaves both strings empty, so the text is built from an empty
        // region and an empty bracketed site.
        when (regionType) {
            1 -> {
                regionName=context.getString(R.string.amazon_nation_title_na)
                siteName=context.getString(R.string.amazon_nation_sub_title_na)
            }
            2 -> {
                regionName=context.getString(R.string.amazon_nation_title_jp)
                siteName=context.getString(R.string.amazon_nation_sub_title_jp)
            }
            3 -> {
                regionName=context.getString(R.string.amazon_nation_title_eu)
                siteName=context.getString(R.string.amazon_nation_sub_title_eu)
            }
            4 -> {
                regionName=context.getString(R.string.amazon_nation_title_au)
                siteName=context.getString(R.string.amazon_nation_sub_title_au)
            }
            5 -> {
                regionName=context.getString(R.string.amazon_nation_title_ae)
                siteName=context.getString(R.string.amazon_nation_sub_title_ae)
            }
            6 -> {
                regionName=context.getString(R.string.amazon_nation_title_in)
                siteName=context.getString(R.string.amazon_nation_sub_title_in)
            }
            7 -> {
                regionName=context.getString(R.string.amazon_nation_title_ae)
                siteName=context.getString(R.string.amazon_nation_sub_title_sa)
            }
            8 -> {
                regionName=context.getString(R.string.amazon_nation_title_sg)
                siteName=context.getString(R.string.amazon_nation_sub_title_sg)
            }
        }
        val siteStr = String.format(context.getString(R.string.brackets),siteName)
        return Ama4sellerUtils.buildColoredText(context,regionName, siteStr, R.color.common_9, false)
    }

    fun fillFullSites(context:Context){
        // Runs only when the shop count differs from the region default; e.g. regionType 1 with 2
        // shops loads the region's sites from Marketplace.getRegions and appends one placeholder
        // per marketplaceId not yet present.
        if (shops.size!=getDefaultShopCount()){
            val defaultSites= Marketplace.getRegions(regionType,context)
            for (i in 0..defaultSites.size-1) {
                val currentShops = shops.filter {
                    it.marketplaceId == defaultSites[i].marketplaceId
                }
                if (currentShops.isEmpty()){
                    // Placeholder carries id -100 plus the default site's region code, label and
                    // marketplaceId, and is added to the same list the lookups scan.
                    val tempShop = Shop(defaultSites[i].regionCode,-100, defaultSites[i].label, defaultSites[i].marketplaceId)
                    shops.add(tempShop)
                }
            }
        }
    }

    /**
     * 获取激活的对应站点的店铺
     * */
    fun getDefaultShop(shopId: Int): Shop? {
        shops.forEach {
            // Needs both a matching id and active; an inactive shop with that id yields null.
            if (it.id == shopId && it.active) return it
        }
        return null
    }
    fun getSecondaryShop(): Shop? {
        // Returns the first shop in list order, or null when the list is empty.
        shops.forEach {
            return it
        }
        return null
    }
    fun getRegionName(context: Context): String{
        // Unknown regionType codes fall back to the same string as code 1.
        return when(regionType){
            1 -> context.getString(R.string.user_reasion)
            2 -> context.getString(R.string.jp_reasion)
            3 -> context.getString(R.string.ur_reasion)
            4 -> context.getString(R.string.aus_reasion)
            5 -> context.getString(R.string.uae_reasion)
            6 -> context.getString(R.string.india_reasion) //印度
            7 -> context.getString(R.string.sa_reasion) //沙特
            8 -> context.getString(R.string.amazon_nation_title_sg) //新加坡
            else -> context.getString(R.string.user_reasion)
        }
    }
}
