/*
 * Groups click, conversion and impression Bound values with a time period string, all with
 * defaults.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

/**
 * Because every parameter has a default, the class can be built with no arguments.
 */
data class MissedOpportunities(val clicks:Bound = Bound(),
                          val conversions:Bound = Bound(),
                          val impressions:Bound = Bound(),
                          val time_period:String = ""):INoProguard{

}
