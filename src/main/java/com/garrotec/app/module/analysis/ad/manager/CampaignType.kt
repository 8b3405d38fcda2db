/*
 * Lists three campaign types, SP, SB and SD, built with the codes 0, 1 and 2.
 */
package com.garrotec.app.module.analysis.ad.manager

enum class CampaignType(code: Int) {
    SP(0), SB(1), SD(2)
}
