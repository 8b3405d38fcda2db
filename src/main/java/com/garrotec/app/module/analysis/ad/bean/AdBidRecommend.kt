/*
 * Holds bid suggestions: one suggested bid and its low-to-high range.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AdBidRecommend:INoProguard{
   //rangeEnd 建议的高竞价/高出价
   //rangeStart 建议的低竞价/低出价
   var rangeEnd = 0.0
   var rangeStart = 0.0
   var suggested = 0.0
}
