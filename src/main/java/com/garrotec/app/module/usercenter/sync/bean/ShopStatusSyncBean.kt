/*
 * Turns five shop-sync stage flags, stored as strings where "0" means unfinished, into progress
 * figures, a stage tip and per-feature readiness. Progress weights the stages 30, 10, 20, 20 and
 * 20, so all stages done gives 100. Progress counts any value other than "0", but the feature
 * checks need exactly "1". The permission checks read the current account and give false when
 * there is none.
 */
package com.garrotec.app.module.usercenter.sync.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class ShopStatusSyncBean : INoProguard {
  /**
   * Every flag starts at "0", so a fresh bean reports 0% and the base-sync tip.
   */
  private var listing_product = "0"
  private var listing_inventory = "0"
  private var order_item_finished = "0"
  private var orderfee_orderid_finished = "0"
  private var otherfee_group_hour_finished = "0"

  /**
   * Appends the localized detail label inside an HTML font tag; for example, products and
   * inventory done gives the order tip followed by "40%".
   */
  fun getSynTip(context: Context): String {
    return getSyncPointTip(context) + " " + getSyncPoint() + " <font color ='#FF9F43'>" + FilterRadioLabels.getLocalizedString(R.string.global_detail) + "</font>"
  }

  fun getSynTipWithout(context: Context): String {
    return getSyncPointTip(context) + " " + getSyncPoint()
  }

  /**
   * Adds up the weights of the stages that are not "0"; for example, products and order items done
   * give 30 + 20 = "50%".
   */
  fun getSyncPoint(): String {
    var percent = 0
    if (listing_product != "0") {
      percent += 30
    }
    if (listing_inventory != "0") {
      percent += 10
    }
    if (order_item_finished != "0") {
      percent += 20
    }
    if (orderfee_orderid_finished != "0") {
      percent += 20
    }
    if (otherfee_group_hour_finished != "0") {
      percent += 20
    }
    return "$percent%"
  }

  fun getSyncPercent(): Int {
    var percent = 0
    if (listing_product != "0") {
      percent += 30
    }
    if (listing_inventory != "0") {
      percent += 10
    }
    if (order_item_finished != "0") {
      percent += 20
    }
    if (orderfee_orderid_finished != "0") {
      percent += 20
    }
    if (otherfee_group_hour_finished != "0") {
      percent += 20
    }
    return percent
  }

  /**
   * Returns the tip for the first unfinished stage, checking products, then inventory, then
   * orders, then either fee stage; once all are done it returns the done text.
   */
  fun getSyncPointTip(context: Context): String {
    if (listing_product == "0") {
      return context.getString(R.string.sync_base)
    }
    if (listing_inventory == "0") {
      return context.getString(R.string.sync_inventory)
    }
    if (order_item_finished == "0") {
      return context.getString(R.string.sync_order)
    }
    if (orderfee_orderid_finished == "0" || otherfee_group_hour_finished == "0") {
      return context.getString(R.string.sync_fee)
    } else {
      return context.getString(R.string.sync_done)
    }
  }

  fun isFeatureSaleOk(): Boolean {
    return isFeatureRealTimeOk() && otherfee_group_hour_finished == "1"
  }

  fun isFeatureOrderOk(): Boolean {
    return isFeatureRealTimeOk()
  }

  /**
   * The order and rank checks reuse this one, and the sale and report checks also need the hourly
   * other-fee stage to be "1".
   */
  fun isFeatureRealTimeOk(): Boolean {
    return listing_product == "1" && order_item_finished == "1" && orderfee_orderid_finished == "1"
  }

  fun isFeatureInventoryOk(): Boolean {
    return listing_product == "1" && listing_inventory == "1" && order_item_finished == "1"
  }

  fun isFeatureAdOk(): Boolean {
    return listing_product == "1"
  }

  fun isFeatureKeywordOk(): Boolean {
    return listing_product == "1"
  }

  fun isFeatureRankOk(): Boolean {
    return isFeatureRealTimeOk()
  }

  fun isFeatureReportOk(): Boolean {
    return isFeatureRealTimeOk() && otherfee_group_hour_finished == "1"
  }
  fun isFeatureCategoryOk(): Boolean {
    return  listing_product == "1"
  }
  fun isFeatureFollowOk(): Boolean {
    return listing_product == "1"
  }

  /**
   * Needs a current account, finished products and rankPageViewPermission true; a missing account
   * gives false.
   */
  fun isFeatureTrendOk(): Boolean {
    return UserAccountManager.findCurrentAccount() != null && listing_product == "1" && (UserAccountManager.findCurrentAccount()?.rankPageViewPermission ?: false)
  }

  fun isAuthAd(): Boolean {
    return UserAccountManager.findCurrentAccount()?.adAnalysisPermission ?: false
  }

  fun isAuthFeedback(): Boolean {
    return UserAccountManager.findCurrentAccount()?.feedBackPermission ?: false
  }

  fun isDefault(): Boolean {
    return UserAccountManager.findCurrentAccount()?.defaultPermission ?: false
  }
}
