/*
 * Holds one search response as string metadata plus a list of Result entries, which is empty by
 * default.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

data class ExploreSearchBean(var InstanceId: String = "", var MarketPlace: String = "",
                             var NumRecords: String = "", var results: List<Result> = emptyList()) : INoProguard
