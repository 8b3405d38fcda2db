/*
 * Request body naming the keywords to remove for a parent ASIN in one marketplace.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

class KeywordRemoveBody(var parentAsin:String, var marketplaceId:String,var keyword:Array<String>) : INoProguard
