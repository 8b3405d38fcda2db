/*
 * Request body pairing a shop id with its asin list.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard

class ShopAsinBody(var shopId: String, var asinList: ArrayList<String>) : INoProguard
