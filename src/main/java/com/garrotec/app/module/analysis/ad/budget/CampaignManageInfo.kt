/*
 * Holds three mutable Int enabled flags, each defaulting to 0.
 */
package com.garrotec.app.module.analysis.ad.budget

import com.garrotec.app.base.INoProguard

data class CampaignManageInfo (
    var autoEnabled : Int = 0,
    var fixedEnabled : Int = 0,
    var ruleEnabled : Int = 0
): INoProguard
