/*
 * A Serializable description of one selectable nation, passed between the authorization screens as
 * the "shopInfo" extra.
 */
package com.garrotec.app.module.usercenter.register.auth

import java.io.Serializable

class StateBean(
    val marketplaces: Array<String>,
    val nationTitle: Int,
    val nationSubTitle: String,
    val nationValue: Int,
    val defaultMarketplace: String ,
    val developerId:String
) : Serializable
