/*
 * Pairs a dateScope number with a searchKey string in one mutable holder.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AdDaysBody(var dateScope: Int, var searchKey: String) : INoProguard
