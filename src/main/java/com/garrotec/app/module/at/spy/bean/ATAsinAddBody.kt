package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

/**
 * 添加asin body
 */
class ATAsinAddBody(var asin: String, var marketplaceId: String):INoProguard
