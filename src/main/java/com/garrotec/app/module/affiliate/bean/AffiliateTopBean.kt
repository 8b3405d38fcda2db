/*
 * Holds one ranking entry's nickname and total revenue.
 */
package com.garrotec.app.module.affiliate.bean

import com.garrotec.app.base.INoProguard

class AffiliateTopBean : INoProguard{
   //用户昵称
    var username=""
    //总收益
    var revenues=0F
}
